/*
 * Keeps a process-wide in-memory text log and hands it out as a zip archive with a single text
 * entry. init must run once with a non-null context before getLogData, because the log buffer is
 * only created inside init.
 */
package app.crashlog;

import android.content.Context;

import appstate.AppStateManager;

import java.text.SimpleDateFormat;
import java.util.concurrent.Executors;

public final class CrashLogger {
	
	
	static {
		try {
			new SimpleDateFormat("MM-dd HH:mm:ss");
		} catch (Throwable e) {
			LogUtil.logError(e.getCause());
		}
	}
	public static Context context;
	public static boolean enabled = true;
	public static byte[] getLogData() {
		
		// When logging is disabled, callers get null instead of an archive, so they must handle a
		// missing log.
		if (!enabled) {
			return null;
		}
		
		return CrashUtils.toZipBytes(null, logBuffer.toString(), "BuglyLog.txt");
		
	}
	public static StringBuilder logBuffer;
	public static final Object lock = new Object();
	public static boolean initialized;
	
	public static synchronized void init(Context appContext) {
		
		// The early return below leaves initialized false, so a later call with a non-null context
		// while still enabled can finish setup.
		if (!initialized) {
			
			if ( (appContext == null) || !enabled) {
				return;
			}
			
			try {
				Executors.newSingleThreadExecutor();
				logBuffer = new StringBuilder(0);
				
				context = appContext;
				
				String str = AppStateManager.getInstance(context).processName;
				
				String filesDir = context.getFilesDir().getPath();
				
				int pid = android.os.Process.myPid();
			} catch (Throwable e) {
				// setup failures are ignored; the logger still counts as initialized
			}
			
			initialized = true;
			
		}
	}
	
}

/*
 * Builds one crash-handling setup for a process: it stores the process id in a static, wraps the
 * given context through CrashUtils.getAppContext, creates a CrashDb over the shared DeviceInfo,
 * DbManager and RemoteConfigManager instances, and a CrashStore that works through that CrashDb. A
 * NativeCrashHandler and an AnrMonitor are created on first construction under their class locks
 * and reused by later instances. flags is a bit set tested by isModuleEnabled.
 */
package crashreport;

import android.content.Context;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

import anr.AnrMonitor;
import appinfo.AppStateManager;
import callback.Callbacks.CrashCallback;
import config.RemoteConfigManager;
import app.crashlog.CrashListenerBean;
import app.crashlog.CrashUtils;
import app.crashlog.DbManager;
import app.crashlog.DeviceInfo;
import app.crashlog.UserInfoBean;

public final class CrashManager
{
    public static CrashManager sInstance = null;

    public final CrashStore crashStore;

    public RemoteConfigManager remoteConfig;

    public final CrashDb crashDb;

    public final AnrMonitor anrHandler;

    public UserInfoBean strategy;

    public static boolean sEnableNative = true;
    public static int sProcessId;
    public static boolean sEnableAnr = true;
    public final NativeCrashHandler nativeHandler;

    public final Context context;
    public int flags = 31;

    /**
     * crashDb is built first because crashStore, the native handler and the ANR monitor each
     * receive it.
     */
    public CrashManager(int processId,Context context, UserInfoBean strategy, boolean isRiskyPlatform, CrashCallback crashCallback, CrashListenerBean crashThreadListener, String soName)
    {
        sProcessId = processId;
        this.context = CrashUtils.getAppContext(context);
        this.remoteConfig = RemoteConfigManager.getInstance();
        this.strategy = strategy;
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        DbManager dbManager = DbManager.getInstance();
        this.crashDb = new CrashDb(processId,this.context, deviceInfo, dbManager, this.remoteConfig, crashCallback, null);
        AppStateManager stateManager = AppStateManager.getInstance(this.context);
        this.crashStore = new CrashStore(this.context, this.crashDb, this.remoteConfig, stateManager);
        // Locking on the class makes check-and-create atomic, so concurrent constructions share
        // one handler; a later CrashManager gets the existing handler even if passed a different
        // strategy or isRiskyPlatform.
        synchronized (NativeCrashHandler.class)
        {
            if (NativeCrashHandler.k == null)
            {
                NativeCrashHandler.k = new NativeCrashHandler(this.context, stateManager, this.crashDb, strategy, isRiskyPlatform, null);
            }
            this.nativeHandler = NativeCrashHandler.k;
        }
        // Registers the handler on the shared AppStateManager so code holding that state can reach
        // it.
        stateManager.nativeCrashHandler = this.nativeHandler;
        synchronized (AnrMonitor.class)
        {
            if (AnrMonitor.instance == null) {
                AnrMonitor.instance = new AnrMonitor(this.context, stateManager, strategy, this.crashDb);
            }
            this.anrHandler = AnrMonitor.instance;
        }
    }

    /**
     * Returns whatever sInstance currently holds, which is null until something assigns it.
     */
    public static synchronized CrashManager getInstance()
    {
        return sInstance;
    }

    /**
     * Tests bit 0x10: with the default flags of 31 (binary 11111) the result is true, while flags
     * 15 would give false.
     */
    public final boolean isModuleEnabled()
    {
        return (this.flags & 0x10) > 0;
    }
}

/*
 * Processes a leftover native crash record while holding a cross-process file lock, then prunes
 * the record folder. run takes the lock named native_record_lock with a 10000 ms limit and reads
 * rqd_record.eup from the handler's directory. If the header matches, it pairs the following
 * entries into a key-value map and passes that map, the handler's context and its h0_2 value to
 * a_2.c. A resulting CrashDetail is handed to handler.j and the record files are deleted. Every
 * file in the directory whose modification time falls outside a fixed window is then removed, and
 * the lock is released.
 */
package app.crash;

import android.content.Context;

import androidx.fragment.app.h0_2;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;
import com.tencent.bugly.crashreport.crash.jni.a_2;

import app.crashlog.CrashUtils;
import app.crashlog.LogUtil;

import crashreport.CrashDetail;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class NativeRecordTask implements Runnable {
    /**
     * Holds everything run reads: the context (a), the record directory path (e), the h0_2 value
     * (d) and the object j that receives a parsed crash.
     */
    public NativeCrashHandler handler;

    public NativeRecordTask(NativeCrashHandler nativeCrashHandler) {
        this.handler = nativeCrashHandler;
    }

    @Override
    public final void run() {
        // If the lock is not obtained within the limit, nothing is read or deleted, and unlock is
        // not called because nothing is held.
        if (!CrashUtils.tryLock(this.handler.a, "native_record_lock", 10000L)) {
            LogUtil.info("[Native] Failed to lock file for handling native crash record.");
            return;
        }
        CrashDetail crashDetail = null;
        NativeCrashHandler nativeCrashHandler = this.handler;
        Context context = nativeCrashHandler.a;
        String recordDir = nativeCrashHandler.e;
        h0_2 handlerData = nativeCrashHandler.d;
        List<File> list = a_2.a;
        // Any missing input skips parsing and leaves crashDetail null, but the age-based cleanup
        // further down still runs.
        if (context == null || recordDir == null || handlerData == null) {
            LogUtil.warn("get eup record file args error");
        } else {
            File file = new File(recordDir, "rqd_record.eup");
            // A missing or unreadable record file is treated the same as having no crash to
            // report.
            if (file.exists() && file.canRead()) {
                BufferedInputStream bufferedInputStream = null;
                try {
                    bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                    String header = a_2.a(bufferedInputStream);
                    // Only a record whose first entry equals NATIVE_RQD_REPORT is parsed further;
                    // any other header is just logged.
                    if (header == null || !header.equals("NATIVE_RQD_REPORT")) {
                        LogUtil.warn("record read fail! %s", header);
                    } else {
                        HashMap hashMap = new HashMap();
                        // 记录内容按键、值交替排列
                        String key = null;
                        // The loop ends when a_2.a returns null. For example, entries A,1,B,2 give
                        // {A=1, B=2}, and a repeated key keeps its last value because HashMap.put
                        // replaces it.
                        while (true) {
                            String line = a_2.a(bufferedInputStream);
                            if (line == null) {
                                break;
                            } else if (key == null) {
                                key = line;
                            } else {
                                hashMap.put(key, line);
                                key = null;
                            }
                        }
                        // An odd count such as A,1,B leaves B pending, and the whole record is
                        // dropped, not just the last key.
                        if (key != null) {
                            LogUtil.warn("record not pair! drop! %s", key);
                        } else {
                            crashDetail = a_2.c(context, hashMap, handlerData);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The stream is closed whether parsing finished or threw, and a failure while
                    // closing is only printed.
                    if (bufferedInputStream != null) {
                        try {
                            bufferedInputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        if (crashDetail != null) {
            LogUtil.info("[Native] Get crash from native record.");
            // handler.j.f is called with 3000L and false only when handler.j.g returns false for
            // this detail.
            if (!this.handler.j.g(crashDetail)) {
                this.handler.j.f(crashDetail, 3000L, false);
            }
            String dir = this.handler.e;
            // The four record file names are appended to the static list a_2.a, so the loop below
            // deletes them together with any files that list already held.
            if (dir != null) {
                List<File> eupList = a_2.a;
                ((ArrayList) eupList).add(new File(dir, "rqd_record.eup"));
                List<File> regList = a_2.a;
                ((ArrayList) regList).add(new File(dir, "reg_record.txt"));
                List<File> mapList = a_2.a;
                ((ArrayList) mapList).add(new File(dir, "map_record.txt"));
                List<File> backupList = a_2.a;
                ((ArrayList) backupList).add(new File(dir, "backup_record.txt"));
            }
            List<File> recordFiles = a_2.a;
            if (recordFiles != null && ((ArrayList) recordFiles).size() > 0) {
                Iterator it = ((ArrayList) a_2.a).iterator();
                while (it.hasNext()) {
                    File recordFile = (File) it.next();
                    // Absent or non-writable files are skipped silently, and the result of delete
                    // is not checked before the debug log.
                    if (recordFile.exists() && recordFile.canWrite()) {
                        recordFile.delete();
                        LogUtil.debug("Delete record file %s", recordFile.getAbsoluteFile());
                    }
                }
            }
        }
        NativeCrashHandler crashHandler = this.handler;
        Objects.requireNonNull(crashHandler);
        // The window keeps files modified within the last 7 days (604800000 ms) and up to one day
        // (86400000 ms) ahead of the current time.
        long minModified = CrashUtils.now() - 604800000L;
        long maxModified = CrashUtils.now() + 86400000L;
        File recordFolder = crashHandler.e == null ? null : new File(crashHandler.e);
        if (recordFolder != null && recordFolder.exists() && recordFolder.isDirectory()) {
            try {
                File[] listFiles = recordFolder.listFiles();
                if (listFiles != null && listFiles.length != 0) {
                    int length = listFiles.length;
                    int overdue = 0;
                    int deleted = 0;
                    for (int i = 0; i < length; i++) {
                        File recordFile = listFiles[i];
                        long lastModified = recordFile.lastModified();
                        // Example: with the current time T, a file dated T minus 8 days or T plus
                        // 2 days is removed, while one dated T minus 1 hour stays. Every file in
                        // the folder is tested, not only the record files.
                        if (lastModified < minModified || lastModified >= maxModified) {
                            LogUtil.info("[Native] Delete record file: %s", recordFile.getAbsolutePath());
                            // overdue counts the matches and deleted counts the successful
                            // deletes, so the two numbers in the log show how many files could not
                            // be removed.
                            overdue++;
                            if (recordFile.delete()) {
                                deleted++;
                            }
                        }
                    }
                    LogUtil.debug("[Native] Number of record files overdue: %d, has deleted: %d", Integer.valueOf(overdue), Integer.valueOf(deleted));
                }
            } catch (Throwable th) {
                LogUtil.error(th);
            }
        }
        CrashUtils.unlock(this.handler.a, "native_record_lock");
    }
}

/*
 * Runnable that reports one Java throwable through the manager's CrashStore and, when
 * clearUserData is set, afterwards empties the shared user-data map.
 */
package crashreport;

import appinfo.AppStateManager;
import app.crashlog.LogUtil;

public final class CrashPostTask
        implements Runnable
{
    public CrashManager manager;
    public Throwable throwable = null;
    public Thread thread = null;
    public boolean clearUserData;

    public CrashPostTask(CrashManager crashManager, boolean isNative, Thread thread, Throwable throwable, String detail, byte[] data, boolean clearUserData)
    {
        this.manager = crashManager;
        this.thread = thread;
        this.throwable = throwable;
        this.clearUserData = clearUserData;
    }

    public final void run()
    {
        try
        {
            LogUtil.info("post a throwable %b", new Object[]{Boolean.valueOf(false)});
            // Clearing happens only after handleException returns normally; if it throws, the
            // catch below runs and the map is left intact.
            this.manager.crashStore.handleException(this.thread, this.throwable, false, null, null);
            if (this.clearUserData)
            {
                LogUtil.debug("clear user datas", new Object[0]);
                AppStateManager stateManager = AppStateManager.getInstance(this.manager.context);
                // Clearing under userDataLock keeps it from overlapping any other block
                // synchronized on that same lock.
                synchronized (stateManager.userDataLock)
                {
                    stateManager.userDatas.clear();
                }
            }
        }
        catch (Throwable ex)
        {
            // Every failure is swallowed: the stack trace is printed only when warnThrowable
            // returns false, and an error line naming the posted throwable is logged either way.
            if (!LogUtil.warnThrowable(ex)) {
                ex.printStackTrace();
            }
            LogUtil.error("java catch error: %s", new Object[]{this.throwable.toString()});
        }
    }
}

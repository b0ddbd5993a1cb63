/*
 * Background thread that prunes stored crashes and uploads what is left. It holds the file lock
 * local_crash_lock for the whole pass and gives up at once if the lock is not obtained. Nothing is
 * uploaded when remote config is missing or has crash reporting switched off. Otherwise it loads
 * CrashRecord rows, deletes stale ones, loads full CrashDetail objects for the rest, deletes
 * details from other app versions, keeps at most the 20 newest and passes them to CrashDb.upload.
 */
package crashreport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import appinfo.AppStateManager;
import config.RemoteConfigBean;
import config.RemoteConfigManager;
import app.crashlog.CrashUtils;
import app.crashlog.DbManager;
import app.crashlog.LogUtil;

public final class LocalCrashUploader extends Thread
{
    public CrashManager manager;

    public LocalCrashUploader(CrashManager crashManager)
    {
        this.manager = crashManager;
    }

    public final void run()
    {
        // The 10000 timeout goes to CrashUtils.lockFile; on failure the method returns before
        // unlockFile, as it holds no lock to release.
        boolean locked = CrashUtils.lockFile(this.manager.context, "local_crash_lock", 10000L);
        if (!locked)
        {
            LogUtil.info("Failed to lock file for uploading local crash.", new Object[0]);
            return;
        }
        CrashDb crashDb = this.manager.crashDb;
        RemoteConfigBean remoteConfig = RemoteConfigManager.getInstance().getRemoteConfig();
        List crashDetails;
        // Both config checks set crashDetails to null, which leads to the "no crash" log and the
        // unlock at the end.
        if (remoteConfig == null)
        {
            LogUtil.warn("have not synced remote!", new Object[0]);
            crashDetails = null;
        }
        else if (!remoteConfig.crashReportEnabled)
        {
            LogUtil.warn("Crashreport remote closed, please check your APP ID correct and Version available, then uninstall and reinstall your app.", new Object[0]);
            LogUtil.printWarning("[init] WARNING! Crashreport closed by server, please check your APP ID correct and Version available, then uninstall and reinstall your app.", new Object[0]);
            crashDetails = null;
        }
        else
        {
            long now = System.currentTimeMillis();
            // The seven-day cutoff is measured from CrashUtils.getBaseTime, the one-day cutoffs
            // from the current wall-clock time.
            long baseTime = CrashUtils.getBaseTime();
            List<CrashRecord> crashRecords = crashDb.loadCrashRecords();
            LogUtil.info("Size of crash list loaded from DB: %s", new Object[]{Integer.valueOf(crashRecords.size())});
            if (crashRecords.size() > 0)
            {
                ArrayList<CrashRecord> toDelList = new ArrayList<CrashRecord>();
                // Records chosen by CrashDb.selectRecordsToDelete are taken out first, so the loop
                // only sees the rest.
                toDelList.addAll(CrashDb.selectRecordsToDelete(crashRecords));
                crashRecords.removeAll(toDelList);
                Iterator<CrashRecord> iterator = crashRecords.iterator();
                while (iterator.hasNext())
                {
                    CrashRecord crashRecord = iterator.next();
                    // older than seven days
                    if (crashRecord.timestamp < baseTime - 604800000L)
                    {
                        iterator.remove();
                        toDelList.add(crashRecord);
                    }
                    else if (crashRecord.isLocal)
                    {
                        // within the last day
                        if (crashRecord.timestamp >= now - 86400000L)
                        {
                            iterator.remove();
                        }
                        else if (!crashRecord.isUploaded)
                        {
                            iterator.remove();
                            toDelList.add(crashRecord);
                        }
                    }
                    else if ((crashRecord.retryCount >= 3) && (crashRecord.timestamp < now - 86400000L))
                    {
                        iterator.remove();
                        toDelList.add(crashRecord);
                    }
                }

                if (toDelList.size() > 0) {
                    // Deletion happens in one call after the loop, so the database is not changed
                    // while iterating.
                    CrashDb.deleteRecords(toDelList);
                }
                ArrayList otherVersionDetails = new ArrayList();
                // Full details are loaded only for records that survived pruning.
                crashDetails = crashDb.loadCrashDetails(crashRecords);
                String str;
                if ((crashDetails != null) && (crashDetails.size() > 0))
                {
                    str = AppStateManager.current().appVersion;
                    Iterator detailIterator = crashDetails.iterator();
                    while (detailIterator.hasNext())
                    {
                        CrashDetail crashDetail = (CrashDetail) detailIterator.next();
                        // Details whose appVersion differs from the current app's are moved aside
                        // to be deleted rather than uploaded.
                        if (!str.equals(crashDetail.appVersion))
                        {
                            detailIterator.remove();
                            otherVersionDetails.add(crashDetail);
                        }
                    }
                }
                if (otherVersionDetails.size() > 0) {
                    try
                    {
                        if (otherVersionDetails.size() != 0)
                        {
                            StringBuilder sb = new StringBuilder();
                            Iterator otherIterator = otherVersionDetails.iterator();
                            while (otherIterator.hasNext())
                            {
                                CrashDetail crashDetail = (CrashDetail) otherIterator.next();
                                // Builds an OR-joined WHERE clause on _id: rowIds 5 and 9 give "
                                // or _id = 5 or _id = 9", and dropping the first four characters
                                // leaves "_id = 5 or _id = 9".
                                sb.append(" or _id");
                                sb.append(" = ");
                                sb.append(crashDetail.rowId);
                            }
                            str = sb.toString();
                            if (str.length() > 0) {
                                str = str.substring(4);
                            }
                            sb.setLength(0);
                            DbManager dbManager = DbManager.getInstance();
                            Object[] args = new Object[2];
                            args[0] = "t_cr";
                            // Rows are deleted from table t_cr and the count returned by delete is
                            // logged.
                            args[1] = Integer.valueOf(dbManager.delete("t_cr", str, null, null));
                            LogUtil.info("deleted %s data %d", args);
                        }
                    }
                    catch (Throwable ex)
                    {
                        // A failure deleting other-version rows is only logged; the upload of
                        // current-version details still goes ahead.
                        if (!LogUtil.errorThrowable(ex)) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
            else
            {
                crashDetails = null;
            }
        }
        if ((crashDetails != null) && (crashDetails.size() > 0))
        {
            LogUtil.info("Size of crash list: %s", new Object[]{Integer.valueOf(crashDetails.size())});
            int size = crashDetails.size();
            // keep only the 20 newest crashes
            if (size > 20L)
            {
                ArrayList newest = new ArrayList();
                // Collections.sort relies on CrashDetail.compareTo, leaving the list oldest first
                // by crashTime, so reading from the end takes the newest first: with 25 details,
                // indices 24 down to 5 are kept.
                Collections.sort(crashDetails);
                for (int index = 0; index < 20L; index++) {
                    newest.add(crashDetails.get(size - 1 - index));
                }
                crashDetails = newest;
            }
            this.manager.crashDb.upload(crashDetails, 0L, false, false, false);
        }
        else
        {
            LogUtil.info("no crash need to be uploaded at this start", new Object[0]);
        }
        // The lock is released on both the upload and the no-upload path once the pass finishes.
        CrashUtils.unlockFile(this.manager.context, "local_crash_lock");
    }
}

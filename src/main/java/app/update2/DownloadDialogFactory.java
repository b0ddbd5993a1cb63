/*
 * Supplies the update library with a download UI: a non-cancelable 0–100 progress dialog, shown at
 * once. The returned callback advances it, dismisses it on completion, and on failure replaces it
 * with a retry dialog on the top activity. The retry dialog's buttons go to UpdateCancelListener,
 * kind 0 for cancel or exit and kind 1 for retry.
 */
package app.update2;

import android.app.Activity;
import android.app.ProgressDialog;

import com.fenmedex.uehome.R;

import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.ActivityManager;
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;

import java.io.File;
import java.util.Objects;

public class DownloadDialogFactory extends DownloadNotifier {

    @Override
    public DownloadCallback create(Update updateInfo, Activity activity) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(1);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        SafeDialogHandle.safeShowDialog(progressDialog);

        return new DownloadCallback() {
            @Override
            public void onDownloadComplete(File file) {
                // Completion only dismisses the progress dialog; the file is not touched here.
                SafeDialogHandle.safeDismissDialog(progressDialog);
            }

            @Override
            public void onDownloadError(Throwable error) {
                SafeDialogHandle.safeDismissDialog(progressDialog);
                DownloadDialogFactory downloadDialogFactory = DownloadDialogFactory.this;
                Objects.requireNonNull(downloadDialogFactory);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ActivityManager.get().topActivity());
                boolean cancelable = false;
                // The failure dialog can be dismissed only when the update is not forced. A forced
                // update also swaps the cancel label for exit.
                if (!downloadDialogFactory.update.isForced()) {
                    cancelable = true;
                }

                builder.setCancelable(cancelable);
                builder.setTitle(R.string.app_update_title_download_failure);
                builder.setMessage(R.string.app_update_msg_ask_to_retry);
                // The neutral button exits the app for a forced update and dismisses otherwise;
                // the button labelled OK restarts the download.
                builder.setNeutralButton(downloadDialogFactory.update.isForced() ? R.string.app_update_button_exit : android.R.string.cancel, new UpdateCancelListener(downloadDialogFactory, 0));
                builder.setNegativeButton(android.R.string.ok, new UpdateCancelListener(downloadDialogFactory, 1));
                builder.show();
            }

            @Override
            public void onDownloadProgress(long downloaded, long total) {
                // Percent from bytes in float math, truncated: 512 of 2048 gives 25.
                float current = ((float) downloaded) * 1.0f;
                progressDialog.setProgress((int) (current / ((float) total) * 100.0f));
            }

            @Override
            public void onDownloadStart() {
            }
        };
    }
}

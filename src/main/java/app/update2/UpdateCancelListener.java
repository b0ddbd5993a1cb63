/*
 * Click handler for the download-failure dialog, acting by kind. Kind 0 exits the process for a
 * forced update and just dismisses otherwise; any other kind restarts the download through the
 * notifier.
 */
package app.update2;

import android.content.DialogInterface;

import java.util.Objects;

import org.lzh.framework.updatepluginlib.base.DownloadNotifier;

public final class UpdateCancelListener implements DialogInterface.OnClickListener {
    public final int which;
    public final DownloadDialogFactory owner;

    public UpdateCancelListener(DownloadDialogFactory downloadDialogFactory, int which) {
        this.which = which;
        this.owner = downloadDialogFactory;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        switch (this.which) {
            default: {
                DownloadNotifier prompter = this.owner;
                Objects.requireNonNull(prompter);
                prompter.restartDownload();
                return;
            }
            case 0: {
                // For a forced update this button ends the process instead of returning to the
                // app.
                if (this.owner.getUpdate().isForced()) {
                    System.exit(0);
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else {
                    dialogInterface.dismiss();
                }
            }
        }
    }
}

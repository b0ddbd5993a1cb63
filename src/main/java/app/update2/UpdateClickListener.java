/*
 * Click handler for UpdateDialog's buttons: kind 0 asks for the download, 1 reports ignore, and
 * any other kind cancels; every branch then dismisses the dialog through SafeDialogHandle.
 */
package app.update2;

import android.app.Dialog;
import android.content.DialogInterface;

import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;

public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final UpdateDialog dialog;

    public UpdateClickListener(UpdateDialog updateDialog, int which) {
        this.which = which;
        this.dialog = updateDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        switch (this.which) {
            default: {
                // Kind 2, the cancel button, lands here.
                this.dialog.sendUserCancel();
                SafeDialogHandle.safeDismissDialog((Dialog) dialogInterface);
                return;
            }
            case 0: {
                // OK requests the download before the dialog is dismissed.
                this.dialog.sendDownloadRequest();
                SafeDialogHandle.safeDismissDialog((Dialog) dialogInterface);
                return;
            }
            case 1: {
                this.dialog.sendUserIgnore();
                SafeDialogHandle.safeDismissDialog((Dialog) dialogInterface);
            }
        }
    }
}

package app.update2;

import android.app.Dialog;
import android.content.DialogInterface;

import java.lang.reflect.Field;

import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;

/**
 * which 0 is OK, 1 is ignore, and anything else (2) is cancel, matching ForceUpdateDialog.
 */
public final class ForceUpdateClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final ForceUpdateDialog dialog;

    public ForceUpdateClickListener(ForceUpdateDialog forceUpdateDialog, int which) {
        this.which = which;
        this.dialog = forceUpdateDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        switch (this.which) {
            default: {
                this.dialog.sendUserCancel();
                SafeDialogHandle.safeDismissDialog((Dialog) dialogInterface);
                return;
            }
            case 1: {
                this.dialog.sendUserIgnore();
                SafeDialogHandle.safeDismissDialog((Dialog) dialogInterface);
                return;
            }
            case 0: {
                ForceUpdateDialog prompt = this.dialog;
                // When the update is forced, clearing Dialog's private mShowing makes the dismiss
                // that follows a button click return early, so the dialog stays up. The field is looked
                // up on Dialog itself (the AppCompat dialog's direct superclass has none), and a
                // lookup failure is silently dropped.
                if (prompt.getUpdate().isForced()) {
                    try {
                        Field field = Dialog.class.getDeclaredField("mShowing");
                        field.setAccessible(true);
                        field.set(dialogInterface, false);
                    } catch (Exception exception) {
                    }
                } else {
                    SafeDialogHandle.safeDismissDialog((Dialog) dialogInterface);
                }
                // The installer opens in both branches.
                prompt.sendToInstall();
            }
        }
    }
}

package app.update2;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * which 0 is OK, 1 is ignore, and any other value (2) is cancel, matching UpdateDialog.
 */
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
                xa.a_2 listener = this.dialog.c;
                if (listener != null) {
                    listener.g();
                }
                bb.c_2.b((Dialog) dialogInterface);
                return;
            }
            case 0: {
                // OK runs dialog.b() before the dialog is passed on.
                this.dialog.b();
                bb.c_2.b((Dialog) dialogInterface);
                return;
            }
            case 1: {
                xa.b_2 prompt = this.dialog;
                xa.a_2 listener = prompt.c;
                if (listener != null) {
                    listener.e(prompt.b);
                }
                bb.d_2.b(prompt.b.e);
                bb.c_2.b((Dialog) dialogInterface);
            }
        }
    }
}

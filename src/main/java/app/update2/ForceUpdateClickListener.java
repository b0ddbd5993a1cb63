package app.update2;

import android.app.Dialog;
import android.content.DialogInterface;

import java.lang.reflect.Field;

import xa.o_2;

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
                ya.a_2 listener = this.dialog.a.m;
                if (listener != null) {
                    listener.g();
                }
                bb.c_2.b((Dialog) dialogInterface);
                return;
            }
            case 1: {
                o_2 prompt = this.dialog;
                ya.a_2 listener = prompt.a.m;
                if (listener != null) {
                    listener.e(prompt.b);
                }
                bb.d_2.b(prompt.b.e);
                bb.c_2.b((Dialog) dialogInterface);
                return;
            }
            case 0: {
                o_2 prompt = this.dialog;
                // When b.a is set, clearing Dialog's private mShowing makes the dismiss that
                // follows a button click return early, so the dialog stays up. The field is looked
                // up on the direct superclass, and a lookup failure is silently dropped.
                if (prompt.b.a) {
                    try {
                        Field field = dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing");
                        field.setAccessible(true);
                        field.set(dialogInterface, false);
                    } catch (Exception exception) {
                    }
                } else {
                    bb.c_2.b((Dialog) dialogInterface);
                }
                // b() runs in both branches.
                prompt.b();
            }
        }
    }
}

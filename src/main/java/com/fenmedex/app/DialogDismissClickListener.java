/*
 * View click listener that dismisses the AlertDialog it was built with. Every kind, including any
 * value above 3, reaches the same dismiss call, so the kind does not change what a click does.
 */
package com.fenmedex.app;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * The listener holds this dialog for its whole lifetime and calls dismiss on it at each click.
     */
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogDismissClickListener(androidx.appcompat.app.AlertDialog dialog, int kind) {

        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            case 3: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}

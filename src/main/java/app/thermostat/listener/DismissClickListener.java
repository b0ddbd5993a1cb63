/*
 * Dismisses one BottomSheetColorDialog when a view is clicked. The kind passed at construction
 * picks a case in onClick, and cases 0 to 28 and the default branch each make the same dismiss
 * call.
 */
package app.thermostat.listener;

import app.dialog.BottomSheetColorDialog;

/**
 * Closes the dialog it was created for. Every kind does the same; the kind only tells the call sites apart.
 */
public final class DismissClickListener implements android.view.View.OnClickListener {
    /**
     * Fixed at construction. Any int is accepted, because values outside 0 to 28 fall through to
     * the default branch, which gives the same result.
     */
    public final int kind;
    /**
     * The dialog is held for the listener's lifetime, so every click on a view wired to this
     * listener dismisses this same dialog instance.
     */
    public final BottomSheetColorDialog dialog;

    public DismissClickListener(BottomSheetColorDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View v) {
        // No branch reads the clicked view v, so one listener instance can serve several views of
        // the same dialog with identical effect.
        switch (kind) {
            case 0: {
                dialog.dismiss();
                return;
            }
            case 1: {
                dialog.dismiss();
                return;
            }
            case 2: {
                dialog.dismiss();
                return;
            }
            case 3: {
                dialog.dismiss();
                return;
            }
            case 4: {
                dialog.dismiss();
                return;
            }
            case 5: {
                dialog.dismiss();
                return;
            }
            case 6: {
                dialog.dismiss();
                return;
            }
            case 7: {
                dialog.dismiss();
                return;
            }
            case 8: {
                dialog.dismiss();
                return;
            }
            case 9: {
                dialog.dismiss();
                return;
            }
            case 10: {
                dialog.dismiss();
                return;
            }
            case 11: {
                dialog.dismiss();
                return;
            }
            case 12: {
                dialog.dismiss();
                return;
            }
            case 13: {
                dialog.dismiss();
                return;
            }
            case 14: {
                dialog.dismiss();
                return;
            }
            case 15: {
                dialog.dismiss();
                return;
            }
            case 16: {
                dialog.dismiss();
                return;
            }
            case 17: {
                dialog.dismiss();
                return;
            }
            case 18: {
                dialog.dismiss();
                return;
            }
            case 19: {
                dialog.dismiss();
                return;
            }
            case 20: {
                dialog.dismiss();
                return;
            }
            case 21: {
                dialog.dismiss();
                return;
            }
            case 22: {
                dialog.dismiss();
                return;
            }
            case 23: {
                dialog.dismiss();
                return;
            }
            case 24: {
                dialog.dismiss();
                return;
            }
            case 25: {
                dialog.dismiss();
                return;
            }
            case 26: {
                dialog.dismiss();
                return;
            }
            case 27: {
                dialog.dismiss();
                return;
            }
            case 28: {
                dialog.dismiss();
                return;
            }
            // Reached for negative kinds and for kinds above 28, for example 40, and it still
            // dismisses the dialog.
            default: {
                dialog.dismiss();
                return;
            }
        }
    }
}

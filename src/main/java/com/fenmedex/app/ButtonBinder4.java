/*
 * Makes a click on the button run a DialogDismissListener built from the given sheet dialog and
 * the which index.
 */
package com.fenmedex.app;

import android.widget.Button;

import app.dialog.BottomSheetColorDialog;

public final class ButtonBinder4 {
    public static void bindClickListener(BottomSheetColorDialog actionSheetDialog, int which, Button button) {
        button.setOnClickListener(new DialogDismissListener(actionSheetDialog, which));
    }
}

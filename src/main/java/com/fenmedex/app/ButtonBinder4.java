package com.fenmedex.app;

import android.widget.Button;

import widget.ActionSheetDialog;

public final class ButtonBinder4 {
    /**
     * Clicking the button runs a DialogDismissListener built from the dialog and which.
     */
    public static void bindClickListener(ActionSheetDialog actionSheetDialog, int which, Button button) {
        button.setOnClickListener(new DialogDismissListener(actionSheetDialog, which));
    }
}

/*
 * Makes a text view's click run a DialogDismissListener built from the given bottom-sheet dialog
 * and action id.
 */
package com.fenmedex.app;

import android.widget.TextView;

import app.dialog.BottomSheetColorDialog;

public final class TextViewBinder {
    public static void bindClick(final BottomSheetColorDialog dialog, final int actionId, TextView textView) {

        textView.setOnClickListener(new DialogDismissListener(dialog,actionId));

    }
}

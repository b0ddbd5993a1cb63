/*
 * Wires a text view so that clicking it hands the dialog and a result code to a
 * DismissClickListener.
 */
package app.base;

import android.widget.TextView;

import app.dialog.BottomSheetColorDialog;
import app.thermostat.listener.DismissClickListener;

public final class ViewClickBinder {

    public static void setDismissOnClick(BottomSheetColorDialog dialog, int result, TextView text) {
        text.setOnClickListener(new DismissClickListener(dialog, result));
    }
}

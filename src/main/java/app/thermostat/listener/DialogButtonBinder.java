/*
 * Attaches to the given button a DismissClickListener built from the dialog and the action number.
 */
package app.thermostat.listener;

import android.widget.Button;
import app.dialog.BottomSheetColorDialog;

public final class DialogButtonBinder {
    public static void bind(BottomSheetColorDialog dialog, final int action, Button button) {
        button.setOnClickListener(new DismissClickListener(dialog, action));
    }
}

/*
 * Handles a tap on one of the two mode items of a bottom-sheet menu. It closes the sheet, swaps
 * the screen between the automatic and manual layouts, and saves the matching auto_set value
 * through the activity's saveSettings. RealTimePowerClickListener builds one instance per item,
 * passing action 0 for the first item and 1 for the third.
 */
package app.device.thermostat;

import android.view.View;
import android.widget.LinearLayout;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631RealTimePower;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;
import app.dialog.BottomSheetColorDialog;
import androidx.appcompat.app.AppCompatDialog;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final ActivityDeviceThermostatKD05P0631RealTimePower activity;
    public final BottomSheetColorDialog dialog;
    /**
     * 0 picks the automatic path; every other value picks the manual path.
     */
    public final int action;

    public DialogButtonClickListener(ActivityDeviceThermostatKD05P0631RealTimePower activity, BottomSheetColorDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View paramView) {
        switch (this.action) {
            case 0: {
                ActivityDeviceThermostatKD05P0631RealTimePower activity = this.activity;
                AppCompatDialog dialog = this.dialog;

                // The sheet is dismissed first, so it is already closed even if a later step
                // throws.
                dialog.dismiss();
                activity.binding.modeText.setText(activity.getString(R.string.text_automatic_acquisition));
                ((LinearLayout) activity.binding.autoLayout).setVisibility(View.VISIBLE);
                ((LinearLayout) activity.binding.manualLayout).setVisibility(View.GONE);

                // The automatic choice saves auto_set 0, and the default branch below saves 1 for
                // the manual choice.
                ObjectNode request = JsonUtils.newObjectNode().put("auto_set", 0);
                activity.saveSettings(request);
                return;
            }
            default: {
                ActivityDeviceThermostatKD05P0631RealTimePower activity = this.activity;
                AppCompatDialog dialog = this.dialog;

                dialog.dismiss();
                // Any action other than 0 lands here, showing the manual layout and hiding the
                // automatic one.
                activity.binding.modeText.setText(activity.getString(R.string.text_manual_enter));
                ((LinearLayout) activity.binding.autoLayout).setVisibility(View.GONE);
                ((LinearLayout) activity.binding.manualLayout).setVisibility(View.VISIBLE);

                ObjectNode request = JsonUtils.newObjectNode().put("auto_set", 1);
                activity.saveSettings(request);
            }
        }
    }
}

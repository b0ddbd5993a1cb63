/*
 * Applies a choice from the power-mode bottom sheet: it dismisses the sheet, writes the chosen
 * mode's label into textMode, and gives the activity's two input layouts opposite visibility. Mode
 * 0 selects the automatic-acquisition label and layout; every other mode selects manual entry.
 */
package thermostat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032RealTimePower;
import com.fenmedex.uehome.R;

import app.dialog.BottomSheetColorDialog;

public final class PowerModeClickListener implements View.OnClickListener {

    public final int mode;
    public final ActivityDeviceThermostatKD05P6032RealTimePower owner;
    /**
     * The sheet that offered this choice; both branches dismiss it before touching the activity's
     * views.
     */
    public final BottomSheetColorDialog dialog;

    public PowerModeClickListener(ActivityDeviceThermostatKD05P6032RealTimePower activityDeviceThermostatKD05P6032RealTimePower, BottomSheetColorDialog bottomSheetColorDialog, int i) {
        this.mode = i;
        this.owner = activityDeviceThermostatKD05P6032RealTimePower;
        this.dialog = bottomSheetColorDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ActivityDeviceThermostatKD05P6032RealTimePower activityDeviceThermostatKD05P6032RealTimePower = this.owner;
                androidx.appcompat.app.AppCompatDialog popupDialog = this.dialog;
                // Dismissing first closes the menu even if a later view update throws.
                popupDialog.dismiss();
                ((TextView) activityDeviceThermostatKD05P6032RealTimePower.binding.textMode).setText(activityDeviceThermostatKD05P6032RealTimePower.getString(R.string.text_automatic_acquisition));
                ((LinearLayout) activityDeviceThermostatKD05P6032RealTimePower.binding.layoutAuto).setVisibility(0);
                ((LinearLayout) activityDeviceThermostatKD05P6032RealTimePower.binding.layoutManual).setVisibility(8);
                return;
            default:
                ActivityDeviceThermostatKD05P6032RealTimePower activityDeviceThermostatKD05P6032RealTimePower2 = this.owner;
                androidx.appcompat.app.AppCompatDialog popupDialog2 = this.dialog;
                popupDialog2.dismiss();
                ((TextView) activityDeviceThermostatKD05P6032RealTimePower2.binding.textMode).setText(activityDeviceThermostatKD05P6032RealTimePower2.getString(R.string.text_manual_enter));
                ((LinearLayout) activityDeviceThermostatKD05P6032RealTimePower2.binding.layoutAuto).setVisibility(8);
                ((LinearLayout) activityDeviceThermostatKD05P6032RealTimePower2.binding.layoutManual).setVisibility(0);
                return;
        }
    }
}

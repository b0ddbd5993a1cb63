package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fenmedex.uehome.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the KD5P8 thermostat parameter screen.
 */
public final class ActivityDeviceThermostatParamSettingBinding {

    private final LinearLayout rootView;
    public final ImageView imageComplete;
    public final RelativeLayout layoutAntifreezeTemp;
    public final RelativeLayout layoutCoolMinTemp;
    public final RelativeLayout layoutCorrectionTemp;
    public final RelativeLayout layoutFanCloseDelay;
    public final RelativeLayout layoutHeatMaxTemp;
    public final RelativeLayout layoutSeasonSelection;
    public final RelativeLayout layoutTempAlw;
    public final TextView textAntifreezeTemp;
    public final TextView textCoolMinTemp;
    public final TextView textFanCloseDelay;
    public final TextView textHeatMaxTemp;
    public final TextView textSeasonSelection;
    public final TextView textTempAlw;
    public final TextView textTempCorrection;
    public final MaterialToolbar toolbar;

    public ActivityDeviceThermostatParamSettingBinding(LinearLayout rootView, ImageView imageComplete, RelativeLayout layoutAntifreezeTemp, RelativeLayout layoutCoolMinTemp, RelativeLayout layoutCorrectionTemp, RelativeLayout layoutFanCloseDelay, RelativeLayout layoutHeatMaxTemp, RelativeLayout layoutSeasonSelection, RelativeLayout layoutTempAlw, TextView textAntifreezeTemp, TextView textCoolMinTemp, TextView textFanCloseDelay, TextView textHeatMaxTemp, TextView textSeasonSelection, TextView textTempAlw, TextView textTempCorrection, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.imageComplete = imageComplete;
        this.layoutAntifreezeTemp = layoutAntifreezeTemp;
        this.layoutCoolMinTemp = layoutCoolMinTemp;
        this.layoutCorrectionTemp = layoutCorrectionTemp;
        this.layoutFanCloseDelay = layoutFanCloseDelay;
        this.layoutHeatMaxTemp = layoutHeatMaxTemp;
        this.layoutSeasonSelection = layoutSeasonSelection;
        this.layoutTempAlw = layoutTempAlw;
        this.textAntifreezeTemp = textAntifreezeTemp;
        this.textCoolMinTemp = textCoolMinTemp;
        this.textFanCloseDelay = textFanCloseDelay;
        this.textHeatMaxTemp = textHeatMaxTemp;
        this.textSeasonSelection = textSeasonSelection;
        this.textTempAlw = textTempAlw;
        this.textTempCorrection = textTempCorrection;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDeviceThermostatParamSettingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_device_thermostat_param_setting, null, false));
    }

    /**
     * Binds the views of R.layout.activity_device_thermostat_param_setting. Throws NullPointerException naming the first id
     * that the layout lacks.
     */
    private static ActivityDeviceThermostatParamSettingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image_complete;
            ImageView imageComplete = ViewBindings.findChildViewById(rootView, id);
            if (imageComplete == null) {
                break missingId;
            }
            id = R.id.layout_antifreeze_temp;
            RelativeLayout layoutAntifreezeTemp = ViewBindings.findChildViewById(rootView, id);
            if (layoutAntifreezeTemp == null) {
                break missingId;
            }
            id = R.id.layout_cool_min_temp;
            RelativeLayout layoutCoolMinTemp = ViewBindings.findChildViewById(rootView, id);
            if (layoutCoolMinTemp == null) {
                break missingId;
            }
            id = R.id.layout_correction_temp;
            RelativeLayout layoutCorrectionTemp = ViewBindings.findChildViewById(rootView, id);
            if (layoutCorrectionTemp == null) {
                break missingId;
            }
            id = R.id.layout_fan_close_delay;
            RelativeLayout layoutFanCloseDelay = ViewBindings.findChildViewById(rootView, id);
            if (layoutFanCloseDelay == null) {
                break missingId;
            }
            id = R.id.layout_heat_max_temp;
            RelativeLayout layoutHeatMaxTemp = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeatMaxTemp == null) {
                break missingId;
            }
            id = R.id.layout_season_selection;
            RelativeLayout layoutSeasonSelection = ViewBindings.findChildViewById(rootView, id);
            if (layoutSeasonSelection == null) {
                break missingId;
            }
            id = R.id.layout_temp_alw;
            RelativeLayout layoutTempAlw = ViewBindings.findChildViewById(rootView, id);
            if (layoutTempAlw == null) {
                break missingId;
            }
            id = R.id.text_antifreeze_temp;
            TextView textAntifreezeTemp = ViewBindings.findChildViewById(rootView, id);
            if (textAntifreezeTemp == null) {
                break missingId;
            }
            id = R.id.text_cool_min_temp;
            TextView textCoolMinTemp = ViewBindings.findChildViewById(rootView, id);
            if (textCoolMinTemp == null) {
                break missingId;
            }
            id = R.id.text_fan_close_delay;
            TextView textFanCloseDelay = ViewBindings.findChildViewById(rootView, id);
            if (textFanCloseDelay == null) {
                break missingId;
            }
            id = R.id.text_heat_max_temp;
            TextView textHeatMaxTemp = ViewBindings.findChildViewById(rootView, id);
            if (textHeatMaxTemp == null) {
                break missingId;
            }
            id = R.id.text_season_selection;
            TextView textSeasonSelection = ViewBindings.findChildViewById(rootView, id);
            if (textSeasonSelection == null) {
                break missingId;
            }
            id = R.id.text_temp_alw;
            TextView textTempAlw = ViewBindings.findChildViewById(rootView, id);
            if (textTempAlw == null) {
                break missingId;
            }
            id = R.id.text_temp_correction;
            TextView textTempCorrection = ViewBindings.findChildViewById(rootView, id);
            if (textTempCorrection == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new ActivityDeviceThermostatParamSettingBinding((LinearLayout) rootView, imageComplete, layoutAntifreezeTemp, layoutCoolMinTemp, layoutCorrectionTemp, layoutFanCloseDelay, layoutHeatMaxTemp, layoutSeasonSelection, layoutTempAlw, textAntifreezeTemp, textCoolMinTemp, textFanCloseDelay, textHeatMaxTemp, textSeasonSelection, textTempAlw, textTempCorrection, toolbar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

package binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the KD05P6032 thermostat parameter screen.
 */
public final class ActivityDeviceThermostatKd05p6032ParamBinding {

    private final LinearLayout rootView;
    public final Button buttonCancel;
    public final Button buttonSave;
    public final LinearLayout layoutAntifreezeTemp;
    public final LinearLayout layoutCorrectionTemp;
    public final LinearLayout layoutProtectTemp;
    public final LinearLayout layoutProtectTime;
    public final LinearLayout layoutTolerance;
    public final LinearLayout layoutTriggerProtectTime;
    public final LinearLayout layoutUpperLimit;
    public final TextView textAntifreezeTemp;
    public final TextView textCorrectionTemp;
    public final TextView textProtectTemp;
    public final TextView textProtectTime;
    public final TextView textTolerance;
    public final TextView textTriggerProtectTime;
    public final TextView textUpperLimit;
    public final MaterialToolbar toolbar;

    public ActivityDeviceThermostatKd05p6032ParamBinding(LinearLayout rootView, Button buttonCancel, Button buttonSave, LinearLayout layoutAntifreezeTemp, LinearLayout layoutCorrectionTemp, LinearLayout layoutProtectTemp, LinearLayout layoutProtectTime, LinearLayout layoutTolerance, LinearLayout layoutTriggerProtectTime, LinearLayout layoutUpperLimit, TextView textAntifreezeTemp, TextView textCorrectionTemp, TextView textProtectTemp, TextView textProtectTime, TextView textTolerance, TextView textTriggerProtectTime, TextView textUpperLimit, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.layoutAntifreezeTemp = layoutAntifreezeTemp;
        this.layoutCorrectionTemp = layoutCorrectionTemp;
        this.layoutProtectTemp = layoutProtectTemp;
        this.layoutProtectTime = layoutProtectTime;
        this.layoutTolerance = layoutTolerance;
        this.layoutTriggerProtectTime = layoutTriggerProtectTime;
        this.layoutUpperLimit = layoutUpperLimit;
        this.textAntifreezeTemp = textAntifreezeTemp;
        this.textCorrectionTemp = textCorrectionTemp;
        this.textProtectTemp = textProtectTemp;
        this.textProtectTime = textProtectTime;
        this.textTolerance = textTolerance;
        this.textTriggerProtectTime = textTriggerProtectTime;
        this.textUpperLimit = textUpperLimit;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Wraps the KD05P6032 parameter screen's views: seven parameter rows, each a LinearLayout with a
 * TextView of the same suffix, plus cancel and save buttons and the toolbar. The seven value texts
 * can also be reached a second time through ordinal aliases, so code can address them by position
 * instead of by name.
 */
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
    // ParamUpdateConsumer names the value texts by their order in this list.
    public final TextView firstValueText;
    public final TextView secondValueText;
    public final TextView thirdValueText;
    public final TextView fourthValueText;
    public final TextView fifthValueText;
    public final TextView sixthValueText;
    public final TextView seventhValueText;

    /**
     * The 18 arguments are positional and most share a type, so swapping two TextView arguments
     * still compiles but shows a value in the wrong row, and through the aliases it also moves
     * that value to a different position.
     */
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
        // The aliases follow the alphabetical order of the named texts, with antifreeze first and
        // upper limit seventh; changing this order changes which row each position writes, for
        // example fifthValueText is the tolerance text.
        this.firstValueText = textAntifreezeTemp;
        this.secondValueText = textCorrectionTemp;
        this.thirdValueText = textProtectTemp;
        this.fourthValueText = textProtectTime;
        this.fifthValueText = textTolerance;
        this.sixthValueText = textTriggerProtectTime;
        this.seventhValueText = textUpperLimit;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

package app.binding2;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the parameter screens of the KD05P0631 and KD05P6036 thermostats, which share one set of views.
 */
public final class ElectricityFragment {

    /**
     * Which of the layouts built this binding, as its caller numbered them.
     */
    public final int variant;
    public final LinearLayout rootView;
    public final Button buttonCancel;
    public final Button buttonSave;
    public final LinearLayout layoutAntifreezeTemp;
    public final LinearLayout layoutCorrectionTemp;
    public final LinearLayout layoutLowerLimit;
    public final LinearLayout layoutPowerOffMemory;
    public final LinearLayout layoutProtectTemp;
    public final LinearLayout layoutProtectTime;
    public final LinearLayout layoutProtectTolerance;
    public final LinearLayout layoutRelayReverse;
    public final LinearLayout layoutTolerance;
    public final LinearLayout layoutTriggerProtectTime;
    public final LinearLayout layoutUpperLimit;
    public final TextView textAntifreezeTemp;
    public final TextView textCorrectionTemp;
    public final TextView textLowerLimit;
    public final TextView textPowerOffMemory;
    public final TextView textProtectTemp;
    public final TextView textProtectTime;
    public final TextView textProtectTolerance;
    public final TextView textRelayReverse;
    public final TextView textTolerance;
    public final TextView textTriggerProtectTime;
    public final TextView textUpperLimit;
    public final MaterialToolbar toolbar;

    public ElectricityFragment(LinearLayout rootView, Button buttonCancel, Button buttonSave, LinearLayout layoutAntifreezeTemp, LinearLayout layoutCorrectionTemp, LinearLayout layoutLowerLimit, LinearLayout layoutPowerOffMemory, LinearLayout layoutProtectTemp, LinearLayout layoutProtectTime, LinearLayout layoutProtectTolerance, LinearLayout layoutRelayReverse, LinearLayout layoutTolerance, LinearLayout layoutTriggerProtectTime, LinearLayout layoutUpperLimit, TextView textAntifreezeTemp, TextView textCorrectionTemp, TextView textLowerLimit, TextView textPowerOffMemory, TextView textProtectTemp, TextView textProtectTime, TextView textProtectTolerance, TextView textRelayReverse, TextView textTolerance, TextView textTriggerProtectTime, TextView textUpperLimit, MaterialToolbar toolbar, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.layoutAntifreezeTemp = layoutAntifreezeTemp;
        this.layoutCorrectionTemp = layoutCorrectionTemp;
        this.layoutLowerLimit = layoutLowerLimit;
        this.layoutPowerOffMemory = layoutPowerOffMemory;
        this.layoutProtectTemp = layoutProtectTemp;
        this.layoutProtectTime = layoutProtectTime;
        this.layoutProtectTolerance = layoutProtectTolerance;
        this.layoutRelayReverse = layoutRelayReverse;
        this.layoutTolerance = layoutTolerance;
        this.layoutTriggerProtectTime = layoutTriggerProtectTime;
        this.layoutUpperLimit = layoutUpperLimit;
        this.textAntifreezeTemp = textAntifreezeTemp;
        this.textCorrectionTemp = textCorrectionTemp;
        this.textLowerLimit = textLowerLimit;
        this.textPowerOffMemory = textPowerOffMemory;
        this.textProtectTemp = textProtectTemp;
        this.textProtectTime = textProtectTime;
        this.textProtectTolerance = textProtectTolerance;
        this.textRelayReverse = textRelayReverse;
        this.textTolerance = textTolerance;
        this.textTriggerProtectTime = textTriggerProtectTime;
        this.textUpperLimit = textUpperLimit;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

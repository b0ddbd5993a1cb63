/*
 * Holds the views of a thermostat parameter screen: cancel and save buttons, eleven row layouts
 * and eleven value texts. Each view is stored once under its layout name and again under one or
 * two other field names. Handlers that read different names therefore touch the same view objects,
 * so changing text or visibility through any alias changes what the screen shows for that row.
 */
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
    /**
     * Of these row containers, only layoutProtectTolerance and layoutAntifreezeTemp get other
     * names below, so they are the only two rows the handlers reach as rows rather than through
     * their texts.
     */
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
    /**
     * All eleven value texts are aliased below, most of them twice.
     */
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
    /**
     * The same rows under the names the KD05P6036 and KD05P0631 parameter handlers read.
     * layoutOptional is the row that only shows while over-temperature protection is on.
     */
    public final TextView textOverTempProt;
    public final TextView textOverheatProtectionTolerance;
    public final TextView textHeaterProtTime;
    public final TextView textHeaterProtTriggerTime;
    public final TextView textLowerLimitTemp;
    public final TextView textUpperLimitTemp;
    public final TextView textTempCorrection;
    public final TextView textFreezeProtectionTemp;
    public final LinearLayout layoutOptional;
    /**
     * FREEZE_LAYOUT is the antifreeze row container itself, while TIME_TEXT below is that row's
     * value text.
     */
    public final LinearLayout FREEZE_LAYOUT;
    /**
     * The KD05P0631 parameter rows under the names ThermostatConsumer reads, by the listener code
     * the screen binds them with: 0 tolerance, 1 protection temperature, 2 the protection rows'
     * visibility, 3 protection time, 4 relay direction, 5 upper limit, 13 antifreeze, 6 trigger time, 9
     * correction, 10 protection tolerance, 11 lower limit, 12 power-off memory.
     */
    public final TextView POWER_CHECK;
    /**
     * SCHEDULE_CHECK is the same view as textOverTempProt, so both sets of handlers write the
     * protection temperature into one TextView.
     */
    public final TextView SCHEDULE_CHECK;
    /**
     * STATUS_FORMAT and layoutOptional are both layoutProtectTolerance, so a visibility change
     * made under either name applies to what the other reader sees.
     */
    public final LinearLayout STATUS_FORMAT;
    public final TextView VALUE_TEXT;
    public final TextView WINTER_FLAG;
    public final TextView WEEK_TEXT;
    public final TextView COOL_MODE_CHECK;
    public final TextView MODE_FLAG;
    public final TextView ENABLED_FLAG;
    public final TextView VISIBLE_FLAG;
    public final TextView SELECTED_FLAG;
    public final TextView TIME_TEXT;

    /**
     * Takes only the layout-named views and the variant; every alias is assigned from these
     * parameters here, so adding a row means adding both a parameter and its alias assignments.
     */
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
        // Each alias takes a constructor parameter, not a field, so the order of these assignments
        // does not matter.
        this.textOverTempProt = textProtectTemp;
        this.textOverheatProtectionTolerance = textProtectTolerance;
        this.textHeaterProtTime = textProtectTime;
        this.textHeaterProtTriggerTime = textTriggerProtectTime;
        this.textLowerLimitTemp = textLowerLimit;
        this.textUpperLimitTemp = textUpperLimit;
        this.textTempCorrection = textCorrectionTemp;
        this.textFreezeProtectionTemp = textAntifreezeTemp;
        this.layoutOptional = layoutProtectTolerance;
        this.FREEZE_LAYOUT = layoutAntifreezeTemp;
        // For example, listener code 9 reaches MODE_FLAG, which is textCorrectionTemp, the same
        // view the other handlers read as textTempCorrection.
        this.POWER_CHECK = textTolerance;
        this.SCHEDULE_CHECK = textProtectTemp;
        this.STATUS_FORMAT = layoutProtectTolerance;
        this.VALUE_TEXT = textProtectTime;
        this.WINTER_FLAG = textRelayReverse;
        // The KD05P0631 screen hands its upper limit to WEEK_TEXT; the antifreeze row, shown on request, gets TIME_TEXT.
        this.WEEK_TEXT = textUpperLimit;
        this.COOL_MODE_CHECK = textTriggerProtectTime;
        this.MODE_FLAG = textCorrectionTemp;
        // ENABLED_FLAG is code 10 and the third name for textProtectTolerance, after
        // textOverheatProtectionTolerance.
        this.ENABLED_FLAG = textProtectTolerance;
        this.VISIBLE_FLAG = textLowerLimit;
        // SELECTED_FLAG is the only other name for textPowerOffMemory, as WINTER_FLAG and
        // POWER_CHECK are for the relay and tolerance texts; every other value text has two.
        this.SELECTED_FLAG = textPowerOffMemory;
        this.TIME_TEXT = textAntifreezeTemp;
    }

    /**
     * getRoot and the public rootView field give the same LinearLayout.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}

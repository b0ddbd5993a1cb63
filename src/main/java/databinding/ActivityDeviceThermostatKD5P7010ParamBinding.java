package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the KD5P7010 thermostat parameter screen.
 */
public final class ActivityDeviceThermostatKD5P7010ParamBinding {

    private final LinearLayout rootView;
    public final Button cancelButton;
    public final Button okButton;
    public final LinearLayout antifreezeLayout;
    public final LinearLayout correctionTempLayout;
    public final LinearLayout protectTempLayout;
    public final LinearLayout protectTimeLayout;
    public final LinearLayout toleranceLayout;
    public final LinearLayout triggerProtectTimeLayout;
    public final LinearLayout upperLimitLayout;
    public final SwitchCompat showFloorTempSwitch;
    public final TextView antifreezeText;
    public final TextView correctionTempText;
    public final TextView protectTempText;
    public final TextView protectTimeText;
    public final TextView toleranceText;
    public final TextView triggerProtectTimeText;
    public final TextView upperLimitText;
    public final MaterialToolbar toolbar;
    /**
     * The same texts under the names ThermostatTextUpdater reads.
     */
    public final TextView textUpperLimitTemp;
    public final TextView textOverTempProtection;
    public final TextView textFreezeProtectionTemp;
    public final TextView textTempCorrection;
    public final TextView textTolerance;
    public final TextView textProtectionTriggerTime;
    public final TextView textHeaterProtectionTime;

    public ActivityDeviceThermostatKD5P7010ParamBinding(LinearLayout rootView, Button cancelButton, Button okButton, LinearLayout antifreezeLayout, LinearLayout correctionTempLayout, LinearLayout protectTempLayout, LinearLayout protectTimeLayout, LinearLayout toleranceLayout, LinearLayout triggerProtectTimeLayout, LinearLayout upperLimitLayout, SwitchCompat showFloorTempSwitch, TextView antifreezeText, TextView correctionTempText, TextView protectTempText, TextView protectTimeText, TextView toleranceText, TextView triggerProtectTimeText, TextView upperLimitText, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.antifreezeLayout = antifreezeLayout;
        this.correctionTempLayout = correctionTempLayout;
        this.protectTempLayout = protectTempLayout;
        this.protectTimeLayout = protectTimeLayout;
        this.toleranceLayout = toleranceLayout;
        this.triggerProtectTimeLayout = triggerProtectTimeLayout;
        this.upperLimitLayout = upperLimitLayout;
        this.showFloorTempSwitch = showFloorTempSwitch;
        this.antifreezeText = antifreezeText;
        this.correctionTempText = correctionTempText;
        this.protectTempText = protectTempText;
        this.protectTimeText = protectTimeText;
        this.toleranceText = toleranceText;
        this.triggerProtectTimeText = triggerProtectTimeText;
        this.upperLimitText = upperLimitText;
        this.toolbar = toolbar;
        this.textUpperLimitTemp = upperLimitText;
        this.textOverTempProtection = protectTempText;
        this.textFreezeProtectionTemp = antifreezeText;
        this.textTempCorrection = correctionTempText;
        this.textTolerance = toleranceText;
        this.textProtectionTriggerTime = triggerProtectTimeText;
        this.textHeaterProtectionTime = protectTimeText;
    }
}

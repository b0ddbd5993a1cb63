/*
 * Holds the views of a real-time power screen so callers reach them as fields instead of looking
 * them up. The constructor takes every view once and also exposes six of them under a second name,
 * so two fields can point at the same view object; getRoot hands back the root layout.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the KD05P0631 thermostat real-time power screen.
 */
public final class RealTimePowerBinding {

    /**
     * Kept private; callers reach it only through getRoot.
     */
    private final LinearLayout rootView;
    public final LinearLayout layoutAuto;
    public final LinearLayout layoutAutoV;
    public final LinearLayout layoutManual;
    public final LinearLayout layoutManualP;
    public final LinearLayout layoutManualV;
    public final LinearLayout layoutMode;
    public final LinearLayout expandLayout;
    public final LinearLayout expandLayoutExtra;
    public final TextView textAutoI;
    public final TextView textAutoP;
    public final TextView textAutoV;
    public final TextView textManualP;
    public final TextView textManualV;
    public final TextView textMode;
    public final TextView textOverPower;
    public final TextView textOverVoltage;
    public final MaterialToolbar toolbar;
    public final LinearLayout layoutAutoGroup;
    public final LinearLayout layoutManualGroup;
    /** The same views under the names the mode dialog and the live readings use. */
    public final TextView modeText;
    public final LinearLayout autoLayout;
    public final LinearLayout manualLayout;
    public final TextView textPower;
    public final TextView textVoltage;
    public final TextView textCurrent;

    /**
     * Stores each reference as given, with no null checks; the alias fields are filled from these
     * same parameters, not from separate views.
     */
    public RealTimePowerBinding(LinearLayout rootView, LinearLayout layoutAuto, LinearLayout layoutAutoV, LinearLayout layoutManual, LinearLayout layoutManualP, LinearLayout layoutManualV, LinearLayout layoutMode, LinearLayout expandLayout, LinearLayout expandLayoutExtra, TextView textAutoI, TextView textAutoP, TextView textAutoV, TextView textManualP, TextView textManualV, TextView textMode, TextView textOverPower, TextView textOverVoltage, MaterialToolbar toolbar, LinearLayout layoutAutoGroup, LinearLayout layoutManualGroup) {
        this.rootView = rootView;
        this.layoutAuto = layoutAuto;
        this.layoutAutoV = layoutAutoV;
        this.layoutManual = layoutManual;
        this.layoutManualP = layoutManualP;
        this.layoutManualV = layoutManualV;
        this.layoutMode = layoutMode;
        this.expandLayout = expandLayout;
        this.expandLayoutExtra = expandLayoutExtra;
        this.textAutoI = textAutoI;
        this.textAutoP = textAutoP;
        this.textAutoV = textAutoV;
        this.textManualP = textManualP;
        this.textManualV = textManualV;
        this.textMode = textMode;
        this.textOverPower = textOverPower;
        this.textOverVoltage = textOverVoltage;
        this.toolbar = toolbar;
        this.layoutAutoGroup = layoutAutoGroup;
        this.layoutManualGroup = layoutManualGroup;
        // modeText and textMode are one object, so text set through either shows in the same view;
        // autoLayout and manualLayout alias the group layouts, not layoutAuto or layoutManual.
        this.modeText = textMode;
        this.autoLayout = layoutAutoGroup;
        this.manualLayout = layoutManualGroup;
        // textPower is the automatic-mode power view, the same object as textAutoP.
        this.textPower = textAutoP;
        // RealTimePowerUpdater writes the formatted over-power and over-voltage limits through these two.
        this.textVoltage = textOverPower;
        this.textCurrent = textOverVoltage;
    }

    /**
     * Returns the root layout passed to the constructor.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}

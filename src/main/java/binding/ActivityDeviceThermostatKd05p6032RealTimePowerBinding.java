/*
 * Wraps the KD05P6032 real-time power screen's views: a mode row, an auto group with three texts
 * and a manual group with two, where each group also has its own LinearLayout.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the KD05P6032 thermostat real-time power screen.
 */
public final class ActivityDeviceThermostatKd05p6032RealTimePowerBinding {

    private final LinearLayout rootView;
    public final LinearLayout layoutAuto;
    public final LinearLayout layoutManual;
    /**
     * layoutManualP is a separate field from layoutManual, which gives the textManualP row a
     * layout of its own.
     */
    public final LinearLayout layoutManualP;
    public final LinearLayout layoutMode;
    public final TextView textAutoI;
    public final TextView textAutoP;
    public final TextView textAutoV;
    public final TextView textManualP;
    public final TextView textManualV;
    public final TextView textMode;
    public final MaterialToolbar toolbar;

    /**
     * The arguments are positional, with the layouts first and the texts after, each in
     * alphabetical order; swapping two arguments of the same type still compiles.
     */
    public ActivityDeviceThermostatKd05p6032RealTimePowerBinding(LinearLayout rootView, LinearLayout layoutAuto, LinearLayout layoutManual, LinearLayout layoutManualP, LinearLayout layoutMode, TextView textAutoI, TextView textAutoP, TextView textAutoV, TextView textManualP, TextView textManualV, TextView textMode, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.layoutAuto = layoutAuto;
        this.layoutManual = layoutManual;
        this.layoutManualP = layoutManualP;
        this.layoutMode = layoutMode;
        this.textAutoI = textAutoI;
        this.textAutoP = textAutoP;
        this.textAutoV = textAutoV;
        this.textManualP = textManualP;
        this.textManualV = textManualV;
        this.textMode = textMode;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

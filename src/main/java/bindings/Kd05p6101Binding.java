/*
 * Wraps the KD05P6101 parameter screen's views: five rows (correction temperature, lower limit,
 * power-off memory, tolerance and upper limit), each a LinearLayout with a TextView of the same
 * suffix, plus cancel and save buttons and the toolbar.
 */
package bindings;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the KD05P6101 thermostat parameter screen.
 */
public final class Kd05p6101Binding {

    private final LinearLayout rootView;
    public final Button buttonCancel;
    public final Button buttonSave;
    public final LinearLayout layoutCorrectionTemp;
    /**
     * Unlike the KD05P6032 and KD5P602 bindings, this one has a lower limit row and a power-off
     * memory row and no protection rows.
     */
    public final LinearLayout layoutLowerLimit;
    public final LinearLayout layoutPowerOffMemory;
    public final LinearLayout layoutTolerance;
    public final LinearLayout layoutUpperLimit;
    public final TextView textCorrectionTemp;
    public final TextView textLowerLimit;
    public final TextView textPowerOffMemory;
    public final TextView textTolerance;
    public final TextView textUpperLimit;
    public final MaterialToolbar toolbar;

    /**
     * The five layouts come first and then the five texts, each group in alphabetical order;
     * swapping two arguments of the same type still compiles but wires the wrong row.
     */
    public Kd05p6101Binding(LinearLayout rootView, Button buttonCancel, Button buttonSave, LinearLayout layoutCorrectionTemp, LinearLayout layoutLowerLimit, LinearLayout layoutPowerOffMemory, LinearLayout layoutTolerance, LinearLayout layoutUpperLimit, TextView textCorrectionTemp, TextView textLowerLimit, TextView textPowerOffMemory, TextView textTolerance, TextView textUpperLimit, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.layoutCorrectionTemp = layoutCorrectionTemp;
        this.layoutLowerLimit = layoutLowerLimit;
        this.layoutPowerOffMemory = layoutPowerOffMemory;
        this.layoutTolerance = layoutTolerance;
        this.layoutUpperLimit = layoutUpperLimit;
        this.textCorrectionTemp = textCorrectionTemp;
        this.textLowerLimit = textLowerLimit;
        this.textPowerOffMemory = textPowerOffMemory;
        this.textTolerance = textTolerance;
        this.textUpperLimit = textUpperLimit;
        this.toolbar = toolbar;
    }

    /**
     * Returns the LinearLayout passed first to the constructor.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}

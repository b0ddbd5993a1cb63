/*
 * Wraps the timer V2 detail screen's views: seven setting rows (fan, mode, power, swing,
 * temperature, time and week), each a ConstraintLayout paired with the TextView of the same
 * suffix, plus cancel and save buttons and the toolbar.
 */
package binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the timer V2 detail screen.
 */
public final class ActivityDeviceTimerV2DetailBinding {

    private final LinearLayout rootView;
    public final Button buttonCancel;
    public final Button buttonSave;
    /**
     * The row fields are typed ConstraintLayout, unlike the LinearLayout rows of the thermostat
     * parameter bindings.
     */
    public final ConstraintLayout layoutFan;
    public final ConstraintLayout layoutMode;
    public final ConstraintLayout layoutPower;
    public final ConstraintLayout layoutSwing;
    public final ConstraintLayout layoutTemp;
    public final ConstraintLayout layoutTime;
    public final ConstraintLayout layoutWeek;
    /**
     * Each text shares its suffix with a row, so textFan goes with layoutFan; the binding links
     * the two by nothing but the name.
     */
    public final TextView textFan;
    public final TextView textMode;
    public final TextView textPower;
    public final TextView textSwing;
    public final TextView textTemp;
    public final TextView textTime;
    public final TextView textWeek;
    public final MaterialToolbar toolbar;

    /**
     * The seven layouts and the seven texts each come in alphabetical order of their suffixes;
     * passing two arguments of the same type in swapped order still compiles, so keep the caller's
     * order matched to this list.
     */
    public ActivityDeviceTimerV2DetailBinding(LinearLayout rootView, Button buttonCancel, Button buttonSave, ConstraintLayout layoutFan, ConstraintLayout layoutMode, ConstraintLayout layoutPower, ConstraintLayout layoutSwing, ConstraintLayout layoutTemp, ConstraintLayout layoutTime, ConstraintLayout layoutWeek, TextView textFan, TextView textMode, TextView textPower, TextView textSwing, TextView textTemp, TextView textTime, TextView textWeek, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.layoutFan = layoutFan;
        this.layoutMode = layoutMode;
        this.layoutPower = layoutPower;
        this.layoutSwing = layoutSwing;
        this.layoutTemp = layoutTemp;
        this.layoutTime = layoutTime;
        this.layoutWeek = layoutWeek;
        this.textFan = textFan;
        this.textMode = textMode;
        this.textPower = textPower;
        this.textSwing = textSwing;
        this.textTemp = textTemp;
        this.textTime = textTime;
        this.textWeek = textWeek;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of a timer detail screen as fields: a row layout and a text view for each of
 * mode, power, temperature, time and week, plus cancel and save buttons and a toolbar. The
 * constructor only stores the references it gets, and getRoot returns the root layout.
 */
package bindings;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the KD5P602 thermostat timer detail screen.
 */
public final class TimerDetailBinding {

    /**
     * Root of the screen, private and reached only through getRoot.
     */
    private final LinearLayout rootView;
    public final Button buttonCancel;
    public final Button buttonSave;
    /**
     * Each ConstraintLayout row matches by name a TextView below, for example layoutTemp with
     * textTemp.
     */
    public final ConstraintLayout layoutMode;
    public final ConstraintLayout layoutPower;
    public final ConstraintLayout layoutTemp;
    public final ConstraintLayout layoutTime;
    public final ConstraintLayout layoutWeek;
    public final TextView textMode;
    public final TextView textPower;
    public final TextView textTemp;
    public final TextView textTime;
    public final TextView textWeek;
    public final MaterialToolbar toolbar;

    /**
     * Stores each reference as given, without null checks.
     */
    public TimerDetailBinding(LinearLayout rootView, Button buttonCancel, Button buttonSave, ConstraintLayout layoutMode, ConstraintLayout layoutPower, ConstraintLayout layoutTemp, ConstraintLayout layoutTime, ConstraintLayout layoutWeek, TextView textMode, TextView textPower, TextView textTemp, TextView textTime, TextView textWeek, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.layoutMode = layoutMode;
        this.layoutPower = layoutPower;
        this.layoutTemp = layoutTemp;
        this.layoutTime = layoutTime;
        this.layoutWeek = layoutWeek;
        this.textMode = textMode;
        this.textPower = textPower;
        this.textTemp = textTemp;
        this.textTime = textTime;
        this.textWeek = textWeek;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root LinearLayout given to the constructor.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}

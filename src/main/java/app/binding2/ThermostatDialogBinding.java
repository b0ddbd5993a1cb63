/*
 * Holds references to the views of two layouts behind one type. The settings sheet is built by
 * inflate and bind through the first constructor, while the detail screen passes its own views to
 * the second constructor. Each constructor fills its own group of fields and leaves the other
 * group null, and nothing in the object records which one ran, so callers must know which layout
 * they hold. bind checks each of the sheet's twelve ids in a fixed order and throws on the first
 * one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fenmedex.app.widget.CustomHorizontalPicker;
import com.fenmedex.uehome.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the sheet that sets temperature, mode or fan speed, and the views of the smart
 * configuration detail screen, which builds this binding itself.
 */
public final class ThermostatDialogBinding {

    /**
     * Root of whichever layout the binding came from; getRoot is the only way to read it.
     */
    private LinearLayout rootView;
    /**
     * Set only by the first constructor, the one bind uses; these are null after the second.
     */
    public LinearLayout layoutFanSpeed;
    public LinearLayout layoutMode;
    public LinearLayout layoutTemperature;
    public CustomHorizontalPicker pickerTemperature;
    public TextView textCancel;
    public TextView textConfirm;
    public TextView textModeOne;
    public TextView textModeZero;
    public TextView textSpeedOne;
    public TextView textSpeedThree;
    public TextView textSpeedTwo;
    public TextView textSpeedZero;
    /**
     * Set only by the second constructor; they stay null for a binding from inflate, since bind
     * never fills them.
     */
    public Button buttonCancel;
    public Button buttonSave;
    public CheckBox checkBoxFriday;
    public CheckBox checkBoxMonday;
    public CheckBox checkBoxSaturday;
    public CheckBox checkBoxSunday;
    public CheckBox checkBoxThursday;
    public CheckBox checkBoxTuesday;
    public CheckBox checkBoxWednesday;
    public ImageButton imageButtonAdd;
    public RecyclerView recyclerView;
    public MaterialToolbar toolbar;

    /**
     * Stores the twelve views bind found along with the root, without null checks of its own.
     */
    public ThermostatDialogBinding(LinearLayout rootView, LinearLayout layoutFanSpeed, LinearLayout layoutMode, LinearLayout layoutTemperature, CustomHorizontalPicker pickerTemperature, TextView textCancel, TextView textConfirm, TextView textModeOne, TextView textModeZero, TextView textSpeedOne, TextView textSpeedThree, TextView textSpeedTwo, TextView textSpeedZero) {
        this.rootView = rootView;
        this.layoutFanSpeed = layoutFanSpeed;
        this.layoutMode = layoutMode;
        this.layoutTemperature = layoutTemperature;
        this.pickerTemperature = pickerTemperature;
        this.textCancel = textCancel;
        this.textConfirm = textConfirm;
        this.textModeOne = textModeOne;
        this.textModeZero = textModeZero;
        this.textSpeedOne = textSpeedOne;
        this.textSpeedThree = textSpeedThree;
        this.textSpeedTwo = textSpeedTwo;
        this.textSpeedZero = textSpeedZero;
    }

    /**
     * This class has no lookup for these views, so whoever calls this must find them; the sheet
     * fields stay null.
     */
    public ThermostatDialogBinding(LinearLayout rootView, Button buttonCancel, Button buttonSave, CheckBox checkBoxFriday, CheckBox checkBoxMonday, CheckBox checkBoxSaturday, CheckBox checkBoxSunday, CheckBox checkBoxThursday, CheckBox checkBoxTuesday, CheckBox checkBoxWednesday, ImageButton imageButtonAdd, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.checkBoxFriday = checkBoxFriday;
        this.checkBoxMonday = checkBoxMonday;
        this.checkBoxSaturday = checkBoxSaturday;
        this.checkBoxSunday = checkBoxSunday;
        this.checkBoxThursday = checkBoxThursday;
        this.checkBoxTuesday = checkBoxTuesday;
        this.checkBoxWednesday = checkBoxWednesday;
        this.imageButtonAdd = imageButtonAdd;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates thermostat_dialog with no parent, so the caller must place the root itself, and
     * bind throws before returning if any required id is absent.
     */
    public static ThermostatDialogBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.thermostat_dialog, null, false));
    }

    /**
     * Binds the views of R.layout.thermostat_dialog. Throws NullPointerException naming the first id
     * that the layout lacks.
     */
    private static ThermostatDialogBinding bind(View rootView) {
        // Updated before each lookup, so after a break it names the view that was missing.
        int id;
        // Any failed check breaks out past the return to the throw, so a binding is built only
        // once every view is found.
        missingId: {
            id = R.id.layout_fan_speed;
            LinearLayout layoutFanSpeed = ViewBindings.findChildViewById(rootView, id);
            if (layoutFanSpeed == null) {
                break missingId;
            }
            id = R.id.layout_mode;
            LinearLayout layoutMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutMode == null) {
                break missingId;
            }
            id = R.id.layout_temperature;
            LinearLayout layoutTemperature = ViewBindings.findChildViewById(rootView, id);
            if (layoutTemperature == null) {
                break missingId;
            }
            id = R.id.picker_temperature;
            // The generic result is cast to CustomHorizontalPicker, so a view of another class
            // under picker_temperature throws ClassCastException rather than breaking out.
            CustomHorizontalPicker pickerTemperature = ViewBindings.findChildViewById(rootView, id);
            if (pickerTemperature == null) {
                break missingId;
            }
            id = R.id.text_cancel;
            TextView textCancel = ViewBindings.findChildViewById(rootView, id);
            if (textCancel == null) {
                break missingId;
            }
            id = R.id.text_confirm;
            TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
            if (textConfirm == null) {
                break missingId;
            }
            id = R.id.text_mode_one;
            TextView textModeOne = ViewBindings.findChildViewById(rootView, id);
            if (textModeOne == null) {
                break missingId;
            }
            id = R.id.text_mode_zero;
            TextView textModeZero = ViewBindings.findChildViewById(rootView, id);
            if (textModeZero == null) {
                break missingId;
            }
            id = R.id.text_speed_one;
            TextView textSpeedOne = ViewBindings.findChildViewById(rootView, id);
            if (textSpeedOne == null) {
                break missingId;
            }
            id = R.id.text_speed_three;
            TextView textSpeedThree = ViewBindings.findChildViewById(rootView, id);
            if (textSpeedThree == null) {
                break missingId;
            }
            id = R.id.text_speed_two;
            TextView textSpeedTwo = ViewBindings.findChildViewById(rootView, id);
            if (textSpeedTwo == null) {
                break missingId;
            }
            id = R.id.text_speed_zero;
            TextView textSpeedZero = ViewBindings.findChildViewById(rootView, id);
            if (textSpeedZero == null) {
                break missingId;
            }
            // The cast of rootView to LinearLayout happens only here, after all lookups. The speed
            // views are passed in the order one, three, two, zero, which is the order the
            // constructor declares.
            return new ThermostatDialogBinding((LinearLayout) rootView, layoutFanSpeed, layoutMode, layoutTemperature, pickerTemperature, textCancel, textConfirm, textModeOne, textModeZero, textSpeedOne, textSpeedThree, textSpeedTwo, textSpeedZero);
        }
        // Reached only by a break; getResourceName gives the package:id/name form, for example
        // ending in id/text_speed_two when that view is absent.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

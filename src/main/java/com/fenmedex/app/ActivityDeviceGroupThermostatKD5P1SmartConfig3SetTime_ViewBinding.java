/*
 * Binds the thermostat time-setting screen using butterknife's own helpers. It stores the time
 * list on the target and attaches debounced click listeners to the complete and add buttons. It
 * also collects the seven weekday check boxes into one array on the target. unbind may run only
 * once; it nulls the list and array fields and detaches both listeners.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.fenmedex.uehome.R;

public class ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime_ViewBinding implements Unbinder {
    public ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime target;

    public View viewImageButtonComplete;

    public View viewImageButtonAdd;

    public ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime_ViewBinding(final ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime target, View source) {
        this.target = target;

        View view;
        // butterknife's findRequiredView throws IllegalStateException when the id is not found
        // under source, and the description given here appears in that message.
        target.mListViewTime = Utils.castView(Utils.findRequiredView(source, R.id.listViewTime, "field 'mListViewTime'"), R.id.listViewTime, "field 'mListViewTime'", ListView.class);
        view = Utils.findRequiredView(source, R.id.imageButtonComplete, "method 'onClick'");
        viewImageButtonComplete = view;
        // DebouncingOnClickListener ignores clicks until the re-enable it posts after each
        // accepted click has run, so a rapid double tap on complete reaches the target once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The generic onClick handler receives the clicked view, so the target can tell
                // which view fired it.
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageButtonAdd, "method 'onButtonAddClicked'");
        viewImageButtonAdd = view;
        // The add button uses the same debouncing listener, but its handler takes no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonAddClicked();
            }
        });
        // The array runs Sunday first: index 0 is Sunday, 1 is Monday, and so on to 6 for
        // Saturday. Every element comes from the required lookup, which throws if a box is not
        // found, so the null filter leaves all seven in place.
        target.checkBoxes = Utils.arrayFilteringNull(new CheckBox[]{Utils.castView(Utils.findRequiredView(source, R.id.checkBoxSunday, "field 'checkBoxes'"), R.id.checkBoxSunday, "field 'checkBoxes'", CheckBox.class), Utils.castView(Utils.findRequiredView(source, R.id.checkBoxMonday, "field 'checkBoxes'"), R.id.checkBoxMonday, "field 'checkBoxes'", CheckBox.class), Utils.castView(Utils.findRequiredView(source, R.id.checkBoxTuesday, "field 'checkBoxes'"), R.id.checkBoxTuesday, "field 'checkBoxes'", CheckBox.class), Utils.castView(Utils.findRequiredView(source, R.id.checkBoxWednesday, "field 'checkBoxes'"), R.id.checkBoxWednesday, "field 'checkBoxes'", CheckBox.class), Utils.castView(Utils.findRequiredView(source, R.id.checkBoxThursday, "field 'checkBoxes'"), R.id.checkBoxThursday, "field 'checkBoxes'", CheckBox.class), Utils.castView(Utils.findRequiredView(source, R.id.checkBoxFriday, "field 'checkBoxes'"), R.id.checkBoxFriday, "field 'checkBoxes'", CheckBox.class), Utils.castView(Utils.findRequiredView(source, R.id.checkBoxSaturday, "field 'checkBoxes'"), R.id.checkBoxSaturday, "field 'checkBoxes'", CheckBox.class)});
    }

    @Override
    public void unbind() {
        ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListViewTime = null;
        // The array is dropped as a whole; the check boxes have no listeners here, so nothing else
        // needs detaching for them.
        target.checkBoxes = null;

        viewImageButtonComplete.setOnClickListener(null);
        viewImageButtonComplete = null;
        viewImageButtonAdd.setOnClickListener(null);
        viewImageButtonAdd = null;
    }
}

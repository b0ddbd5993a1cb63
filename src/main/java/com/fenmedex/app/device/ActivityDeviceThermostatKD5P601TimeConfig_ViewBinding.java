/*
 * Binds the weekly time-configuration screen: a list view, a name text, two clickable buttons, and
 * seven day-of-week checkboxes gathered into one array on the activity. It uses ButterKnife's own
 * Utils and DebouncingOnClickListener. Because of that, a second tap that comes in quickly on
 * either button is dropped while the first is still being handled. unbind clears the three
 * activity fields and both listeners, and it may be called only once.
 */
package com.fenmedex.app.device;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityDeviceThermostatKD5P601TimeConfig_ViewBinding implements Unbinder {
    public ActivityDeviceThermostatKD5P601TimeConfig target;

    public View buttonCompleteView;
    public View buttonAddView;

    public ActivityDeviceThermostatKD5P601TimeConfig_ViewBinding(ActivityDeviceThermostatKD5P601TimeConfig target, View source) {
        this.target = target;

        target.mListViewTime = Utils.castView(Utils.findRequiredView(source, R.id.listViewTime, "field 'mListViewTime'"), R.id.listViewTime, "field 'mListViewTime'", ListView.class);
        target.mTextViewName = Utils.castView(Utils.findRequiredView(source, R.id.textViewName, "field 'mTextViewName'"), R.id.textViewName, "field 'mTextViewName'", TextView.class);

        // Only a handler is bound here, not a field, so the activity gets no reference to this
        // button. Its handler is the general onClick, which receives the tapped view so the
        // activity can tell which source fired.
        View linkA = Utils.findRequiredView(source, R.id.imageButtonComplete, "method 'onClick'");
        buttonCompleteView = linkA;
        linkA.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // The add button is also bound only as a click source, and taps go to onButtonAddClicked.
        View linkB = Utils.findRequiredView(source, R.id.imageButtonAdd, "method 'onButtonAddClicked'");
        buttonAddView = linkB;
        linkB.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonAddClicked();
            }
        });

        // The array is in Sunday-to-Saturday order: index 0 is Sunday, index 3 is Wednesday and
        // index 6 is Saturday. findRequiredView throws when a view is missing, so no entry is null
        // and the filtered array always holds seven checkboxes.
        target.checkBoxes = Utils.arrayFilteringNull(new CheckBox[]{
            Utils.castView(Utils.findRequiredView(source, R.id.checkBoxSunday, "field 'checkBoxes'"), R.id.checkBoxSunday, "field 'checkBoxes'", CheckBox.class),
            Utils.castView(Utils.findRequiredView(source, R.id.checkBoxMonday, "field 'checkBoxes'"), R.id.checkBoxMonday, "field 'checkBoxes'", CheckBox.class),
            Utils.castView(Utils.findRequiredView(source, R.id.checkBoxTuesday, "field 'checkBoxes'"), R.id.checkBoxTuesday, "field 'checkBoxes'", CheckBox.class),
            Utils.castView(Utils.findRequiredView(source, R.id.checkBoxWednesday, "field 'checkBoxes'"), R.id.checkBoxWednesday, "field 'checkBoxes'", CheckBox.class),
            Utils.castView(Utils.findRequiredView(source, R.id.checkBoxThursday, "field 'checkBoxes'"), R.id.checkBoxThursday, "field 'checkBoxes'", CheckBox.class),
            Utils.castView(Utils.findRequiredView(source, R.id.checkBoxFriday, "field 'checkBoxes'"), R.id.checkBoxFriday, "field 'checkBoxes'", CheckBox.class),
            Utils.castView(Utils.findRequiredView(source, R.id.checkBoxSaturday, "field 'checkBoxes'"), R.id.checkBoxSaturday, "field 'checkBoxes'", CheckBox.class)});

    }

    @Override
    public void unbind() {
        ActivityDeviceThermostatKD5P601TimeConfig cast = target;
        if(cast == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields, so a repeat call fails at the null check.
            target = null;

            cast.mListViewTime = null;
            cast.mTextViewName = null;
            // Drops the whole array at once. The checkboxes have no listeners from this binding,
            // so nothing more needs detaching for them.
            cast.checkBoxes = null;

            // Both stored buttons are non-null here because the constructor set their listeners.
            // Removing those listeners releases the captured activity.
            buttonCompleteView.setOnClickListener(null);
            buttonCompleteView = null;
            buttonAddView.setOnClickListener(null);
            buttonAddView = null;

        }

    }
}

/*
 * Binds the thermostat configuration list screen. The list and the message text are stored on the
 * target, and the add button gets a click listener that calls the target's no-argument add
 * handler. Call unbind once, after construction; it clears both fields, detaches the listener and
 * drops the stored references.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import binding.ClickHandler;
import binding.ViewBindUtils;
import butterknife.Unbinder;

import com.fenmedex.uehome.R;

public class ActivityDeviceGroupThermostatKD5P1SmartConfig3_ViewBinding implements Unbinder {
    public ActivityDeviceGroupThermostatKD5P1SmartConfig3 target;

    public View viewImageButtonAdd;

    public ActivityDeviceGroupThermostatKD5P1SmartConfig3_ViewBinding(final ActivityDeviceGroupThermostatKD5P1SmartConfig3 target, View source) {
        this.target = target;

        View view;
        // The list and the message text are field-only bindings with no listeners, so unbind only
        // nulls them.
        target.mListView = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'", ListView.class);
        target.mTextMsg = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textMsg, "field 'mTextMsg'"), R.id.textMsg, "field 'mTextMsg'", TextView.class);
        view = ViewBindUtils.findRequiredView(source, R.id.imageButtonAdd, "method 'onButtonAddClicked'");
        viewImageButtonAdd = view;
        // The anonymous listener captures the target, which is why unbind removes it from the add
        // button.
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onButtonAddClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityDeviceGroupThermostatKD5P1SmartConfig3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is nulled before the fields, so a repeated call fails at the check above.
        this.target = null;

        target.mListView = null;
        target.mTextMsg = null;

        viewImageButtonAdd.setOnClickListener(null);
        viewImageButtonAdd = null;
    }
}

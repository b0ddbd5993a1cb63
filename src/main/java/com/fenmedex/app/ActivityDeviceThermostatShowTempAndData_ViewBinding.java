/*
 * Wires a radio group, two radio buttons and a frame layout from an inflated layout into the
 * activity's fields, and clears them again. The constructor looks each view up in source by
 * resource id and casts it to its widget type before assigning it. unbind() nulls the same four
 * fields, and the target field is the only state the two calls share.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import binder.ViewBindUtils;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

public class ActivityDeviceThermostatShowTempAndData_ViewBinding implements Unbinder {
    public ActivityDeviceThermostatShowTempAndData target;

    public ActivityDeviceThermostatShowTempAndData_ViewBinding(ActivityDeviceThermostatShowTempAndData target, View source) {
        this.target = target;

        target.radioGroupShow = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.radioGroupShow, "field 'radioGroupShow'"), R.id.radioGroupShow, "field 'radioGroupShow'", RadioGroup.class);
        target.radioTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.radioTemp, "field 'radioTemp'"), R.id.radioTemp, "field 'radioTemp'", RadioButton.class);
        target.radioDate = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.radioDate, "field 'radioDate'"), R.id.radioDate, "field 'radioDate'", RadioButton.class);
        target.fragment_show = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.fragment_show, "field 'fragment_show'"), R.id.fragment_show, "field 'fragment_show'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ActivityDeviceThermostatShowTempAndData target = this.target;
        // Clearing this.target before the fields are nulled makes a second unbind() stop here with
        // IllegalStateException instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroupShow = null;
        target.radioTemp = null;
        target.radioDate = null;
        target.fragment_show = null;
    }
}

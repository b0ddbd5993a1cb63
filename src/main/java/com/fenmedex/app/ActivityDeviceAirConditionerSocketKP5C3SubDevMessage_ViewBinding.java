/*
 * Binds the sub-device message screen, putting a radio group and an alarm recycler list onto the
 * activity and wiring the clean button to onButtonCleanClicked. The activity keeps no field for
 * the clean button, so the binding holds it in order to detach the listener on unbind.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ClickHandler;
import bindings.ViewBindUtils;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

public class ActivityDeviceAirConditionerSocketKP5C3SubDevMessage_ViewBinding implements Unbinder {
    public ActivityDeviceAirConditionerSocketKP5C3SubDevMessage target;

    /**
     * This is the only view the binding references directly; it is null after unbind.
     */
    public View cleanButton;

    public ActivityDeviceAirConditionerSocketKP5C3SubDevMessage_ViewBinding(ActivityDeviceAirConditionerSocketKP5C3SubDevMessage target, View source) {
        this.target = target;

        target.mRadioGroup = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.radioGroup, "field 'mRadioGroup'"), R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.mAlarmRecycle = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.alarmRecycle, "field 'mAlarmRecycle'"), R.id.alarmRecycle, "field 'mAlarmRecycle'", RecyclerView.class);

        View view;
        view = ViewBindUtils.findView(source, R.id.buttonClean, "method 'onButtonCleanClicked'");
        cleanButton = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonCleanClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityDeviceAirConditionerSocketKP5C3SubDevMessage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set before the rest, so calling unbind twice throws at the check above.
        this.target = null;

        target.mRadioGroup = null;
        target.mAlarmRecycle = null;

        // Without this, the button would keep the handler, and through it the activity, after
        // unbind returns.
        cleanButton.setOnClickListener(null);
        cleanButton = null;
    }
}

/*
 * Inflates one layout and binds four child views: a RecyclerView, a clean button, a RadioGroup and
 * a toolbar. inflate hands the new tree to bind, which looks them up in order and builds the
 * binding only if each one exists. getRoot then returns the root as a LinearLayout.
 */
package com.fenmedex.uehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fenmedex.uehome.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the KP5C3 socket screen that lists sub-device messages.
 */
public final class ActivityDeviceAirConditionerSocketKp5c3SubDevMessageBinding {

    private final LinearLayout rootView;
    public final RecyclerView alarmRecycle;
    public final Button buttonClean;
    public final RadioGroup radioGroup;
    public final MaterialToolbar toolbar;

    public ActivityDeviceAirConditionerSocketKp5c3SubDevMessageBinding(LinearLayout rootView, RecyclerView alarmRecycle, Button buttonClean, RadioGroup radioGroup, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.alarmRecycle = alarmRecycle;
        this.buttonClean = buttonClean;
        this.radioGroup = radioGroup;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDeviceAirConditionerSocketKp5c3SubDevMessageBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the returned root stays detached until the caller places it.
        return bind(inflater.inflate(R.layout.activity_device_air_conditioner_socket_kp5c3_sub_dev_message, null, false));
    }

    /**
     * Binds the views of R.layout.activity_device_air_conditioner_socket_kp5c3_sub_dev_message. Throws NullPointerException naming the first id
     * that the layout lacks.
     */
    private static ActivityDeviceAirConditionerSocketKp5c3SubDevMessageBinding bind(View rootView) {
        // Set before each lookup; once a lookup comes back null, the break leaves this holding the
        // id that failed.
        int id;
        // A break from anywhere inside skips the return and lands on the error path below.
        missingId: {
            id = R.id.alarm_recycle;
            RecyclerView alarmRecycle = ViewBindings.findChildViewById(rootView, id);
            if (alarmRecycle == null) {
                break missingId;
            }
            id = R.id.button_clean;
            Button buttonClean = ViewBindings.findChildViewById(rootView, id);
            if (buttonClean == null) {
                break missingId;
            }
            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }
            // Looked up last, so it is reported only if the three views before it were all found.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new ActivityDeviceAirConditionerSocketKp5c3SubDevMessageBinding((LinearLayout) rootView, alarmRecycle, buttonClean, radioGroup, toolbar);
        }
        // For example, if radio_group is absent, the checks stop there, toolbar is never looked
        // up, and this resolves radio_group's id for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

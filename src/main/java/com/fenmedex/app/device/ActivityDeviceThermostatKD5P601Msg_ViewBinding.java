/*
 * Binds an ActivityDeviceThermostatKD5P601Msg to the RecyclerView with id recyclerView, storing it
 * in mRecyclerView; no listeners are set, so unbind only nulls fields.
 */
package com.fenmedex.app.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import viewbind.ViewBindUtils;

public class ActivityDeviceThermostatKD5P601Msg_ViewBinding implements Unbinder {
    public ActivityDeviceThermostatKD5P601Msg target;

    public ActivityDeviceThermostatKD5P601Msg_ViewBinding(ActivityDeviceThermostatKD5P601Msg target, View source) {
        this.target = target;
        // The lookup result is cast to the androidx RecyclerView, the type of the target field.
        target.mRecyclerView = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ActivityDeviceThermostatKD5P601Msg target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so a second unbind reaches the IllegalStateException above.
        this.target = null;
        target.mRecyclerView = null;
    }
}

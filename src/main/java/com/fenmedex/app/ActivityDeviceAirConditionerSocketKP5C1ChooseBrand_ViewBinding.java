/*
 * Binds the brand-selection screen's recycler list onto the activity when constructed and releases
 * it on unbind. The constructor must run before unbind, and unbind may run only once.
 */
package com.fenmedex.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ViewBindUtils;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

public class ActivityDeviceAirConditionerSocketKP5C1ChooseBrand_ViewBinding implements Unbinder {
    /**
     * Activity receiving the binding. It is set to null on unbind, which is how a second unbind
     * call is detected.
     */
    public ActivityDeviceAirConditionerSocketKP5C1ChooseBrand target;

    public ActivityDeviceAirConditionerSocketKP5C1ChooseBrand_ViewBinding(ActivityDeviceAirConditionerSocketKP5C1ChooseBrand target, View source) {
        this.target = target;

        target.chooseRecycler = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.chooseRecycler, "field 'chooseRecycler'"), R.id.chooseRecycler, "field 'chooseRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ActivityDeviceAirConditionerSocketKP5C1ChooseBrand target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chooseRecycler = null;
    }
}

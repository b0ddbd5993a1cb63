/*
 * Assigns the six views of the thermostat data fragment from its inflated layout and nulls them in
 * unbind(). The ids match the @BindView annotations on the fragment's fields, and each view is
 * cast to its declared type: Toolbar, TabLayout, three TextViews and a LinearLayout. No click
 * listeners are wired here, so unbind() only has to clear fields.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import binder.ViewBindUtils;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.fenmedex.uehome.R;

public class FragmentDeviceThermostatShowData_ViewBinding implements Unbinder {
    public FragmentDeviceThermostatShowData target;

    public FragmentDeviceThermostatShowData_ViewBinding(FragmentDeviceThermostatShowData target, View source) {
        this.target = target;

        target.tb = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.toolbar, "field 'tb'"), R.id.toolbar, "field 'tb'", Toolbar.class);
        target.tabLayout = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.textViewInstance = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textViewInstance, "field 'textViewInstance'"), R.id.textViewInstance, "field 'textViewInstance'", TextView.class);
        target.textViewTotal = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textViewTotal, "field 'textViewTotal'"), R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
        target.mTextTotalPrice = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textTotalPrice, "field 'mTextTotalPrice'"), R.id.textTotalPrice, "field 'mTextTotalPrice'", TextView.class);
        // The total-price layout is always bound here, whatever the device type; the fragment
        // decides later whether to show it.
        target.mLayoutTotalPrice = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.layoutTotalPrice, "field 'mLayoutTotalPrice'"), R.id.layoutTotalPrice, "field 'mLayoutTotalPrice'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FragmentDeviceThermostatShowData target = this.target;
        // Clearing this.target first means a repeated unbind() throws here instead of nulling
        // fields on a fragment that has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tb = null;
        target.tabLayout = null;
        target.textViewInstance = null;
        target.textViewTotal = null;
        target.mTextTotalPrice = null;
        target.mLayoutTotalPrice = null;
    }
}

package com.fenmedex.app;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.fenmedex.uehome.R;

/**
 * Copies views found by id in source onto target's fields; unbind() clears them again.
 */
public class FragmentDeviceThermostatShowTemp_ViewBinding implements Unbinder {

    public FragmentDeviceThermostatShowTemp target;

    public FragmentDeviceThermostatShowTemp_ViewBinding(FragmentDeviceThermostatShowTemp target, View source) {
        this.target = target;

        // Each description string names the target field bound to that id.
        target.tb = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.toolbar, "field 'tb'"), R.id.toolbar, "field 'tb'", Toolbar.class);
        target.tabLayout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.textAverageTemp = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.textAverageTemp, "field 'textAverageTemp'"), R.id.textAverageTemp, "field 'textAverageTemp'", TextView.class);
        target.textMinTemp = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.textMinTemp, "field 'textMinTemp'"), R.id.textMinTemp, "field 'textMinTemp'", TextView.class);
        target.textMaxTemp = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.textMaxTemp, "field 'textMaxTemp'"), R.id.textMaxTemp, "field 'textMaxTemp'", TextView.class);
    }

    @Override
    public void unbind() {
        FragmentDeviceThermostatShowTemp target = this.target;
        // unbind() may run once only; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tb = null;
        target.tabLayout = null;
        target.textAverageTemp = null;
        target.textMinTemp = null;
        target.textMaxTemp = null;
    }
}

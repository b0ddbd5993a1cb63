/*
 * Binds the five views of the thermostat temperature screen onto
 * FragmentDeviceThermostatShowTemp's fields and nulls them again. The constructor resolves each id
 * in source through r1.d_2 and assigns the result. unbind() may follow once; after it, the
 * fragment's view fields are null.
 */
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

    /**
     * Held only until unbind(), which nulls it and uses that null as its already-unbound marker.
     */
    public FragmentDeviceThermostatShowTemp target;

    public FragmentDeviceThermostatShowTemp_ViewBinding(FragmentDeviceThermostatShowTemp target, View source) {
        this.target = target;

        // The id and a description string naming the field are handed to both r1.d_2 calls.
        target.tb = r1.d_2.b(r1.d_2.c(source, R.id.toolbar, "field 'tb'"), R.id.toolbar, "field 'tb'", Toolbar.class);
        target.tabLayout = r1.d_2.b(r1.d_2.c(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.textAverageTemp = r1.d_2.b(r1.d_2.c(source, R.id.textAverageTemp, "field 'textAverageTemp'"), R.id.textAverageTemp, "field 'textAverageTemp'", TextView.class);
        target.textMinTemp = r1.d_2.b(r1.d_2.c(source, R.id.textMinTemp, "field 'textMinTemp'"), R.id.textMinTemp, "field 'textMinTemp'", TextView.class);
        target.textMaxTemp = r1.d_2.b(r1.d_2.c(source, R.id.textMaxTemp, "field 'textMaxTemp'"), R.id.textMaxTemp, "field 'textMaxTemp'", TextView.class);
    }

    @Override
    public void unbind() {
        FragmentDeviceThermostatShowTemp target = this.target;
        // unbind() may run once only; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these drops the fragment's references to the views assigned in the constructor.
        target.tb = null;
        target.tabLayout = null;
        target.textAverageTemp = null;
        target.textMinTemp = null;
        target.textMaxTemp = null;
    }
}

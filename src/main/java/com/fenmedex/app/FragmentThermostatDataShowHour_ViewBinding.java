/*
 * Binds the hour screen's single chart view onto FragmentThermostatDataShowHour.mChart and clears
 * it in unbind(). unbind() may run once only, after the constructor.
 */
package com.fenmedex.app;

import android.view.View;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.fenmedex.uehome.R;

public class FragmentThermostatDataShowHour_ViewBinding implements Unbinder {

    public FragmentThermostatDataShowHour target;

    public FragmentThermostatDataShowHour_ViewBinding(FragmentThermostatDataShowHour target, View source) {
        this.target = target;

        // The id and a description naming mChart are handed to both r1.d_2 calls.
        target.mChart = r1.d_2.b(r1.d_2.c(source, R.id.chart, "field 'mChart'"), R.id.chart, "field 'mChart'", LineChart.class);
    }

    @Override
    public void unbind() {
        FragmentThermostatDataShowHour target = this.target;
        // A second unbind() call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChart = null;
    }
}

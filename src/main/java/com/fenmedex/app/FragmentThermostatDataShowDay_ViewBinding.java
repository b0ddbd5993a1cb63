/*
 * Connects the day-history screen's five views and three click handlers to
 * FragmentThermostatDataShowDay. For the three buttons, the constructor keeps the found view and
 * sets an r1.b_2 listener whose a(View) forwards to the matching handler. unbind() nulls the
 * fragment's fields, then removes those listeners and drops the kept views. After unbind() the
 * fragment holds no bound views, and a second call throws.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.fenmedex.uehome.R;

public class FragmentThermostatDataShowDay_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind(); null means the bindings are already gone.
     */
    public FragmentThermostatDataShowDay target;

    /**
     * The found views are kept so unbind() can remove their click listeners.
     */
    public View buttonSelectDateView;
    public View buttonYesterdayView;
    public View buttonTodayView;

    public FragmentThermostatDataShowDay_ViewBinding(final FragmentThermostatDataShowDay target, View source) {
        this.target = target;

        // The assignment inside the call stores the found view in buttonSelectDateView before it
        // is passed on, so the listener below is attached to that found view.
        target.mButtonSelectDate = r1.d_2.b(buttonSelectDateView = r1.d_2.c(source, R.id.buttonSelectDate, "field 'mButtonSelectDate' and method 'onSelectDateClick'"),
                R.id.buttonSelectDate, "field 'mButtonSelectDate'", Button.class);
        // Each click is forwarded to onSelectDateClick, which opens the date picker.
        buttonSelectDateView.setOnClickListener(new r1.b_2() {
            @Override
            public void a(View v) {
                target.onSelectDateClick();
            }
        });

        target.mButtonYesterday = r1.d_2.b(buttonYesterdayView = r1.d_2.c(source, R.id.buttonYesterday, "field 'mButtonYesterday' and method 'onYesterdayClick'"),
                R.id.buttonYesterday, "field 'mButtonYesterday'", Button.class);
        // Clicks go to onYesterdayClick, which resets the buttons and loads the previous day.
        buttonYesterdayView.setOnClickListener(new r1.b_2() {
            @Override
            public void a(View v) {
                target.onYesterdayClick();
            }
        });

        target.mButtonToday = r1.d_2.b(buttonTodayView = r1.d_2.c(source, R.id.buttonToday, "field 'mButtonToday' and method 'onTodayClick'"),
                R.id.buttonToday, "field 'mButtonToday'", Button.class);
        // Clicks go to onTodayClick, which resets the buttons and reloads the current day.
        buttonTodayView.setOnClickListener(new r1.b_2() {
            @Override
            public void a(View v) {
                target.onTodayClick();
            }
        });

        // The chart and the day label have no click handler, so only their fields are bound.
        target.mChart = r1.d_2.b(r1.d_2.c(source, R.id.chart, "field 'mChart'"), R.id.chart, "field 'mChart'", LineChart.class);
        target.mTextShowDay = r1.d_2.b(r1.d_2.c(source, R.id.textShowDay, "field 'mTextShowDay'"), R.id.textShowDay, "field 'mTextShowDay'", TextView.class);
    }

    @Override
    public void unbind() {
        FragmentThermostatDataShowDay target = this.target;
        // A second unbind() call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonSelectDate = null;
        target.mButtonYesterday = null;
        target.mButtonToday = null;
        target.mChart = null;
        target.mTextShowDay = null;

        // Listeners are removed through the kept views because the fragment's button fields were
        // already nulled above.
        buttonSelectDateView.setOnClickListener(null);
        buttonSelectDateView = null;
        buttonYesterdayView.setOnClickListener(null);
        buttonYesterdayView = null;
        buttonTodayView.setOnClickListener(null);
        buttonTodayView = null;
    }
}

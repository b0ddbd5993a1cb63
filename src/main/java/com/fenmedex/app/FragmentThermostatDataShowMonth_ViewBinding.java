/*
 * Connects FragmentThermostatDataShowMonth to the views of an inflated layout. The constructor
 * looks up the three date buttons, the line chart and the month label by resource id, stores them
 * in the fragment's fields, and attaches click handlers that call the fragment's selection
 * methods. The three clickable views are also kept in this object, so unbind can detach their
 * listeners after clearing the fragment's fields. unbind may run once per instance; a second call
 * throws.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.fenmedex.uehome.R;

import viewbind.ClickHandler;
import viewbind.ViewBindUtils;

public class FragmentThermostatDataShowMonth_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null value marks the binding as
     * already released.
     */
    public FragmentThermostatDataShowMonth target;

    /**
     * Kept separately from the fragment's button fields because unbind nulls those before it
     * removes the listeners.
     */
    public View buttonSelectDateView;
    public View buttonPreviousView;
    public View buttonCurrentView;

    public FragmentThermostatDataShowMonth_ViewBinding(FragmentThermostatDataShowMonth target, View source) {
        this.target = target;

        View view;
        // The same found view serves both the field and the click handler, so the description
        // names both.
        view = ViewBindUtils.findRequiredView(source, R.id.buttonSelectDate, "field 'mButtonSelectDate' and method 'onSelectDateClick'");
        target.mButtonSelectDate = ViewBindUtils.castView(view, R.id.buttonSelectDate, "field 'mButtonSelectDate'", Button.class);
        buttonSelectDateView = view;
        // The anonymous handler captures the constructor's target parameter, not this.target, so
        // it keeps the fragment reachable until unbind removes the listener.
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onSelectDateClick();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.buttonPrevious, "field 'mButtonPrevious' and method 'onPreviousClick'");
        target.mButtonPrevious = ViewBindUtils.castView(view, R.id.buttonPrevious, "field 'mButtonPrevious'", Button.class);
        buttonPreviousView = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onPreviousClick();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.buttonCurrent, "field 'mButtonCurrent' and method 'onCurrentClick'");
        target.mButtonCurrent = ViewBindUtils.castView(view, R.id.buttonCurrent, "field 'mButtonCurrent'", Button.class);
        buttonCurrentView = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onCurrentClick();
            }
        });

        // The chart and month label are not clickable, so they are bound without keeping a
        // reference here.
        target.mChart = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.chart, "field 'mChart'"), R.id.chart, "field 'mChart'", LineChart.class);
        target.mTextShowMonth = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textShowMonth, "field 'mTextShowMonth'"), R.id.textShowMonth, "field 'mTextShowMonth'", TextView.class);
    }

    @Override
    public void unbind() {
        FragmentThermostatDataShowMonth target = this.target;
        // Reading target into a local and nulling the field before any other work makes a second
        // unbind hit this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonSelectDate = null;
        target.mButtonPrevious = null;
         target.mButtonCurrent = null;
         target.mChart = null;
        target.mTextShowMonth = null;
         buttonSelectDateView.setOnClickListener(null);
         buttonSelectDateView = null;
         buttonPreviousView.setOnClickListener(null);
         buttonPreviousView = null;
         buttonCurrentView.setOnClickListener(null);
         buttonCurrentView = null;
    }
}

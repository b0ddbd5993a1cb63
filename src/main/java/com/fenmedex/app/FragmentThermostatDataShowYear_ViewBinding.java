/*
 * Wires FragmentThermostatDataShowYear to its inflated layout, matching the @BindView ids declared
 * on that fragment. The constructor finds the select-date, previous and current buttons, the line
 * chart and the year label, casts each to its expected widget class and assigns it to the
 * fragment. Each button gets a ClickHandler whose doClick calls onSelectDateClick, onPreviousClick
 * or onCurrentClick. unbind reverses this: it clears the fragment fields, then detaches and drops
 * the three listeners held here.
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

public class FragmentThermostatDataShowYear_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses it as a guard against double
     * release.
     */
    public FragmentThermostatDataShowYear target;

    public View buttonSelectDateView;
    public View buttonPreviousView;
    public View buttonCurrentView;

    public FragmentThermostatDataShowYear_ViewBinding(FragmentThermostatDataShowYear target, View source) {
        this.target = target;

        View view;
        view = ViewBindUtils.findRequiredView(source, R.id.buttonSelectDate, "field 'mButtonSelectDate' and method 'onSelectDateClick'");
        target.mButtonSelectDate = ViewBindUtils.castView(view, R.id.buttonSelectDate, "field 'mButtonSelectDate'", Button.class);
        buttonSelectDateView = view;
        // Each click forwards to the fragment with no argument, so the handler ignores the clicked
        // view it is given.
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

        // The chart and year label get no listener, so no View reference is kept for them.
        target.mChart = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.chart, "field 'mChart'"), R.id.chart, "field 'mChart'", LineChart.class);
        target.mTextShowYear = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textShowYear, "field 'mTextShowYear'"), R.id.textShowYear, "field 'mTextShowYear'", TextView.class);
    }

    @Override
    public void unbind() {
        FragmentThermostatDataShowYear target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonSelectDate = null;
        target.mButtonPrevious = null;
         target.mButtonCurrent = null;
         target.mChart = null;
        target.mTextShowYear = null;
         // Listeners are removed only after the fragment fields are nulled; the saved views here
         // are what still reach the buttons at this point.
         buttonSelectDateView.setOnClickListener(null);
         buttonSelectDateView = null;
         buttonPreviousView.setOnClickListener(null);
         buttonPreviousView = null;
         buttonCurrentView.setOnClickListener(null);
         buttonCurrentView = null;
    }
}

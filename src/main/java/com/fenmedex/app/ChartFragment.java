/*
 * Day-view chart screen for one device: onCreateView inflates the binding, and onViewCreated wires
 * three date buttons, styles the chart and, if the fragment is visible to the user, requests
 * today's statistics. loadDayStatistics reads the device from the fragment arguments and
 * subscribes two ChartDataCallback instances, index 0 for the result and index 1 for an error.
 * Every method uses the binding field, so onCreateView must run before any of them.
 */
package com.fenmedex.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.api.request.DeviceStatsApi;
import app.base.BaseProgressFragment;
import app.binding2.ThermostatDataChartBinding;
import app.choose.DeviceEntry;
import util.DisplayUtils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

@SuppressLint("DefaultLocale")
public class ChartFragment extends BaseProgressFragment {
    public static final int DEFAULT_TYPE = 0;
    public ThermostatDataChartBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created with attachToParent false, because the fragment framework adds the returned root
        // view itself.
        this.binding = ThermostatDataChartBinding.inflateDay(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Marks the lifecycle callback as handled, as the base implementation does
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The three date buttons share one listener class, told apart by index: buttonFirst gets
        // 0, buttonThird 1 and buttonSecond 2.
        this.binding.buttonFirst.setOnClickListener(new DatePickClickListener(this, 0));
        this.binding.buttonThird.setOnClickListener(new DatePickClickListener(this, 1));
        this.binding.buttonSecond.setOnClickListener(new DatePickClickListener(this, 2));
        this.binding.chart.setHardwareAccelerationEnabled(true);
        // Zoom works on the horizontal axis only and double-tap zoom is off, so the user can
        // stretch and drag along the time axis without changing the value scale.
        this.binding.chart.setScaleXEnabled(true);
        this.binding.chart.setScaleYEnabled(false);
        this.binding.chart.setDragEnabled(true);
        this.binding.chart.setDoubleTapToZoomEnabled(false);
        this.binding.chart.setNoDataText(getString(com.fenmedex.uehome.R.string.label_no_data));
        this.binding.chart.setDescription(null);
        this.binding.chart.setDrawGridBackground(false);
        this.binding.chart.setViewPortOffsets(DisplayUtils.dpToPx(1), DisplayUtils.dpToPx(2), DisplayUtils.dpToPx(7), DisplayUtils.dpToPx(2));
        this.binding.chart.getLegend().setWordWrapEnabled(true);
        this.binding.chart.setMarker(new FloatValueFormatter3(this, getContext()));
        XAxis xAxis = this.binding.chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.enableGridDashedLine(10.0f, 10.0f, 0.0f);
        xAxis.setAvoidFirstLastClipping(true);
        this.binding.chart.getAxisRight().setEnabled(false);
        YAxis leftAxis = this.binding.chart.getAxisLeft();
        leftAxis.setMinWidth(DisplayUtils.dpToPx(7));
        leftAxis.enableGridDashedLine(10.0f, 10.0f, 0.0f);
        // Calendar.MONTH is zero-based, so 1 is added before the call; for example, March comes
        // back as 2 and is sent as 3.
        if (getUserVisibleHint()) {
            Calendar c = Calendar.getInstance();
            loadDayStatistics(c.get(1), c.get(2) + 1, c.get(5));
        }
        resetDateButtons();
        this.binding.buttonSecond.setSelected(true);
    }

    /**
     * Does nothing if the fragment has no arguments or no device parcelable under the key device.
     * Otherwise it asks for that device's stats for one day, using the device name.
     */
    public final void loadDayStatistics(int year, int month, int day) {
        Bundle data = getArguments();
        if (data != null) {
            DeviceEntry device = (DeviceEntry) data.getParcelable("device");
            if (device != null) {
                DeviceStatsApi.getStats(device.name, year, month, day, null).to(bindUntilDestroy()).subscribe(new ChartDataCallback(this, 0), new ChartDataCallback(this, 1));
            }
        }
    }

    public final void resetDateButtons() {
        this.binding.buttonSecond.setSelected(false);
        this.binding.buttonThird.setSelected(false);
        this.binding.buttonFirst.setSelected(false);
        // Style 2 is DateFormat.MEDIUM, so the label follows the medium date form of the default
        // locale.
        this.binding.buttonFirst.setText(DateFormat.getDateInstance(2).format(new Date()));
    }
}

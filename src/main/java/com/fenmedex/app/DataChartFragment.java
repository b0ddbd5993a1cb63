/*
 * Shows a monthly statistics chart for the device passed in the fragment arguments. onCreateView
 * inflates the binding, and onViewCreated then sets it up: it gives the three month buttons their
 * listeners, sets the chart's zoom, axis and marker options, and requests the current month's data
 * if the fragment is visible. loadMonthData sends the request, and EnergyChartConsumer receives
 * both the result and the error until the fragment is destroyed. refreshDateLabel resets the
 * button selection and labels the third button with the current month.
 */
package com.fenmedex.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenmedex.uehome.R;

import app.api.request.DeviceStatsApi;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import app.base.BaseProgressFragment;
import app.binding2.ThermostatDataChartBinding;
import app.choose.DeviceEntry;
import util.DisplayUtils;

import java.util.Calendar;
import java.util.Date;

@SuppressLint("DefaultLocale")
public class DataChartFragment extends BaseProgressFragment {
    /**
     * Assigned 0 in the static block below.
     */
    public static final int DEFAULT_INDEX;
    public ThermostatDataChartBinding binding;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        this.binding = ThermostatDataChartBinding.inflateMonth(layoutInflater,viewGroup,false);

        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {

        binding.buttonThird.setOnClickListener(new MonthPickerClickListener(this,0));
        binding.buttonSecond.setOnClickListener(new MonthPickerClickListener(this,1));
        binding.buttonFirst.setOnClickListener(new MonthPickerClickListener(this,2));

        // Only horizontal zoom and drag are allowed, and double-tap zoom is off, so the user can
        // scroll through the month's values along the x axis only.
        binding.chart.setHardwareAccelerationEnabled(true);
        binding.chart.setScaleXEnabled(true);
        binding.chart.setScaleYEnabled(false);
        binding.chart.setDragEnabled(true);
        binding.chart.setDoubleTapToZoomEnabled(false);

        binding.chart.setNoDataText(getString(R.string.label_no_data));
        binding.chart.setDescription(null);

        binding.chart.setDrawGridBackground(false);
        // The offsets are left, top, right and bottom in that order, so the right edge gets the
        // widest margin of 7dp.
        binding.chart.setViewPortOffsets(
            DisplayUtils.dpToPx(1),
            DisplayUtils.dpToPx(2),
            DisplayUtils.dpToPx(7),
            DisplayUtils.dpToPx(2)
        );

        binding.chart.getLegend().setWordWrapEnabled(true);

        binding.chart.setMarker(new TwoDecimalValueFormatter2(this, getContext()));

        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setDrawGridLines(false);
        // Dashes are 10 long with 10-unit gaps and no phase shift; the left axis uses the same
        // pattern.
        xAxis.enableGridDashedLine(10.0F, 10.0F, 0.0F);
        xAxis.setAvoidFirstLastClipping(true);

        // With the right axis disabled, the left axis alone carries the value labels.
        binding.chart.getAxisRight().setEnabled(false);

        YAxis leftAxis = binding.chart.getAxisLeft();
        leftAxis.setMinWidth(DisplayUtils.dpToPx(7));
        leftAxis.enableGridDashedLine(10.0F, 10.0F, 0.0F);

        // Calendar.MONTH counts from 0, so the +1 is needed; in January, for example, get returns
        // 0 and the request asks for month 1.
        if (getUserVisibleHint()) {
            Calendar calendar = Calendar.getInstance();
            loadMonthData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        }

        // This must run before buttonFirst is selected, because refreshDateLabel clears the
        // selection of all three buttons.
        refreshDateLabel();

        binding.buttonFirst.setSelected(true);
    }

    /**
     * If the arguments or their "device" entry is missing, the method returns without sending a
     * request, and the chart keeps its no-data text.
     */
    public final void loadMonthData(int year, int month) {

        Bundle bundle = getArguments();

        if (bundle == null) return;

        DeviceEntry device = bundle.getParcelable("device");

        if (device == null) return;

        // The device's name, year and month go to getStats; bindUntilDestroy ends the subscription
        // when the fragment is destroyed, so neither consumer runs after that.
        DeviceStatsApi.getStats(device.name, year, month, null, null)
                .to(bindUntilDestroy())
                .subscribe(new EnergyChartConsumer(this, 0),
                        new EnergyChartConsumer(this, 1));

    }

    /**
     * Clears the button selection and shows the current month on the third button.
     */
    public final void refreshDateLabel() {

        binding.buttonFirst.setSelected(false);
        binding.buttonSecond.setSelected(false);
        binding.buttonThird.setSelected(false);

        String dataLabel;
        // The label comes from the current clock rather than from any year and month passed to
        // loadMonthData; it shows the abbreviated month and the year, without a day.
        dataLabel = DateUtils.formatDateTime(getContext(), new Date().getTime(), DateUtils.FORMAT_SHOW_YEAR|DateUtils.FORMAT_NO_MONTH_DAY|DateUtils.FORMAT_ABBREV_MONTH);
        binding.buttonThird.setText(dataLabel);
    }



}

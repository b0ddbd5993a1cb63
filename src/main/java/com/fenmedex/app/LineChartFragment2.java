/*
 * Sets up a line chart once its view exists and requests statistics for the device passed in the
 * fragment arguments. The chart zooms horizontally only, can be dragged, shows a float label
 * marker and has only the left axis. The request uses the year, month, day and hour at which the
 * view was created. Two ChartDataConsumer instances, with kinds 0 and 1, receive the success and
 * error callbacks.
 */
package com.fenmedex.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.fenmedex.uehome.R;

import java.util.Calendar;

import app.api.request.DeviceStatsApi;
import app.base.BaseProgressFragment;
import databinding.FragmentLineChartBinding;
import app.choose.DeviceEntry;
import util.DisplayUtils;

@SuppressLint("DefaultLocale")
public class LineChartFragment2 extends BaseProgressFragment {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onViewCreated and read only there, to take the date and hour sent with the stats
     * request.
     */
    public Calendar calendar;
    public FragmentLineChartBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the fragment system adds the returned root view to the
        // container itself.
        binding = FragmentLineChartBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {

        // A new instance is taken each time the view is created, so a recreated view asks for the
        // hour current at that moment.
        calendar = Calendar.getInstance();

        ((LineChart) binding.chart).setHardwareAccelerationEnabled(true);
        ((LineChart) binding.chart).setScaleXEnabled(true);
        ((LineChart) binding.chart).setScaleYEnabled(false);
        ((LineChart) binding.chart).setDragEnabled(true);
        ((LineChart) binding.chart).setDoubleTapToZoomEnabled(false);
        ((LineChart) binding.chart).setNoDataText(getString(R.string.label_no_data));
        ((LineChart) binding.chart).setDescription(null);

        ((LineChart) binding.chart).setDrawGridBackground(false);
        ((LineChart) binding.chart).setViewPortOffsets(DisplayUtils.dpToPx(1), DisplayUtils.dpToPx(2), DisplayUtils.dpToPx(7), DisplayUtils.dpToPx(2));
        ((LineChart) binding.chart).getLegend().setWordWrapEnabled(true);

        ((LineChart) binding.chart).setMarker(new FloatLabelFormatter(this, getContext()));


        XAxis xAxis = ((LineChart) binding.chart).getXAxis();
        xAxis.setDrawGridLines(false);
        // Dashes are 10 px on and 10 px off with phase 0; on this axis they take effect only if
        // grid lines are turned back on.
        xAxis.enableGridDashedLine(10.0f, 10.0f, 0.0f);
        // Shifts the first and last x labels inward so they are not clipped at the chart edges.
        xAxis.setAvoidFirstLastClipping(true);

        ((LineChart) binding.chart).getAxisRight().setEnabled(false);

        YAxis leftYAxis = ((LineChart) binding.chart).getAxisLeft();
        // Keeps the left axis at least 7 dp wide, so its width does not shrink to fit narrow
        // labels.
        leftYAxis.setMinWidth(DisplayUtils.dpToPx(7));
        leftYAxis.enableGridDashedLine(10.0f, 10.0f, 0f);


        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the third month is sent as 2 + 1 = 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // HOUR_OF_DAY gives 0 to 23, so an evening hour is sent as, for example, 20.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // Without arguments or a "device" entry no request is made, and the chart keeps showing
        // its no-data text.
        Bundle arg = getArguments();
        if (arg != null) {
            DeviceEntry e = arg.getParcelable("device");
            if (e != null) {

                // The device is identified by its name; the result is routed through
                // bindUntilDestroy before subscribing.
                DeviceStatsApi.getStats(e.name, year, month, day, hour)
                    .to(bindUntilDestroy())
                    .subscribe(new ChartDataConsumer(this, 0), new ChartDataConsumer(this, 1));
            }
        }
    }
}

/*
 * A fragment that shows a device's yearly statistics in a chart. Once the view exists, it wires
 * three year buttons to YearPickerClickListener2. It sets up the chart for horizontal scaling and
 * dragging, with a dashed-grid left axis and a FloatValueFormatter2 marker. When the fragment is
 * visible to the user, it requests the current year's stats. loadYearData reads the device from
 * the arguments and subscribes StatisticsCallback for both results and errors, bound to the
 * fragment's destruction.
 */
package com.fenmedex.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.api.request.DeviceStatsApi;
import app.base.BaseProgressFragment;
import app.choose.DeviceEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.fenmedex.uehome.R;
import app.binding2.ThermostatDataChartBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import util.DisplayUtils;

@SuppressLint("DefaultLocale")
public class YearStatisticsFragment extends BaseProgressFragment {

    public static final int DEFAULT_INDEX = 0;
    public ThermostatDataChartBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ThermostatDataChartBinding.inflateYear(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The listeners get indexes in reverse button order: the third button gets 0, the second
        // 1, and the first 2.
        binding.buttonThird.setOnClickListener(new YearPickerClickListener2(this, 0));
        binding.buttonSecond.setOnClickListener(new YearPickerClickListener2(this, 1));
        binding.buttonFirst.setOnClickListener(new YearPickerClickListener2(this, 2));
        binding.chart.setHardwareAccelerationEnabled(true);
        binding.chart.setScaleXEnabled(true);
        binding.chart.setScaleYEnabled(false);
        binding.chart.setDragEnabled(true);
        binding.chart.setDoubleTapToZoomEnabled(false);

        binding.chart.setNoDataText(getString(R.string.label_no_data));
        binding.chart.setDescription(null);
        binding.chart.setDrawGridBackground(false);
        // Offsets are left, top, right and bottom in pixels converted from dp. The right offset
        // and the left axis minimum width are both 7 dp.
        binding.chart.setViewPortOffsets(DisplayUtils.dpToPx(1), DisplayUtils.dpToPx(2), DisplayUtils.dpToPx(7), DisplayUtils.dpToPx(2));
        binding.chart.getLegend().setWordWrapEnabled(true);
        binding.chart.setMarker(new FloatValueFormatter2(this, getContext()));
        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.enableGridDashedLine(10F, 10F, 0F);
        xAxis.setAvoidFirstLastClipping(true);

        binding.chart.getAxisRight().setEnabled(false);
        YAxis axisLeft = binding.chart.getAxisLeft();
        axisLeft.setMinWidth(DisplayUtils.dpToPx(7));
        axisLeft.enableGridDashedLine(10F, 10F, 0F);

        // Data is requested only when the user-visible hint is set; otherwise this method starts
        // no request.
        if (getUserVisibleHint()) {
            loadYearData(Calendar.getInstance().get(Calendar.YEAR));
        }

        // refreshYearSelection clears all three buttons, so the first button ends up selected only
        // because this call comes before the setSelected line.
        refreshYearSelection();

        binding.buttonFirst.setSelected(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public final void loadYearData(int year) {
        Bundle bundle = getArguments();

        // Without arguments or a device parcelable, the method returns without making a request.
        if (bundle == null) {
            return;
        }

        DeviceEntry deviceInfo = bundle.getParcelable("device");
        if (deviceInfo == null) {
            return;
        }

        // bindUntilDestroy ties the subscription to the fragment's lifetime. StatisticsCallback
        // kind 0 receives results and kind 1 receives errors.
        DeviceStatsApi.getStats(deviceInfo.name, year, null, null, null)
                .to(bindUntilDestroy())
                .subscribe(new StatisticsCallback(this, 0),
                        new StatisticsCallback(this, 1));
    }

    public final void refreshYearSelection() {
        binding.buttonFirst.setSelected(false);
        binding.buttonSecond.setSelected(false);
        binding.buttonThird.setSelected(false);

        SimpleDateFormat mdFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        String now = mdFormat.format(new Date());
        // Only the third button gets text: the current year, formatted as four digits with the
        // default locale.
        binding.buttonThird.setText(now);
    }
}

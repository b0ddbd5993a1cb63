/*
 * Shows one device statistic for a year as a chart. onViewCreated wires three year buttons to
 * YearPickerClickListener, sets the chart up for horizontal zoom and drag with a custom marker,
 * and, when the fragment is visible, loads the current year. loadYearData reads the "device" and
 * "key" arguments and runs a DeviceStatsApi request. DataChartResultConsumer, ResponseConsumer and
 * ActionDispatcher handle its start, result, error and end, and each is given this fragment.
 */
package com.fenmedex.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.action.ActionDispatcher;
import app.api.request.DeviceStatsApi;
import app.base.BaseProgressFragment;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.fenmedex.uehome.R;
import app.binding2.ThermostatDataChartBinding;
import app.choose.DeviceEntry;
import util.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;

@SuppressLint("DefaultLocale")
public class DataChartFragment2 extends BaseProgressFragment {

    public static final int DEFAULT_MODE = 0;

    public final HashMap<String, JSONArray> dataCache = new HashMap<>();

    public ThermostatDataChartBinding binding;

    public static DataChartFragment2 newInstance(Bundle bundle) {

        DataChartFragment2 fragment = new DataChartFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = ThermostatDataChartBinding.inflateYear(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {

        // 设置按钮点击释放
        binding.buttonThird.setOnClickListener(new YearPickerClickListener(this, 0));
        // Kinds are 0 for buttonThird, 1 for buttonFirst and 2 for buttonSecond, so the kind
        // numbers do not follow the First/Second/Third names.
        binding.buttonFirst.setOnClickListener(new YearPickerClickListener(this, 1));
        binding.buttonSecond.setOnClickListener(new YearPickerClickListener(this, 2));

        // 图表视图尺寸设置
        binding.chart.setHardwareAccelerationEnabled(true);
        // Only the X axis zooms, so pinching stretches the time range while values keep their
        // scale; dragging pans the zoomed range.
        binding.chart.setScaleXEnabled(true);
        binding.chart.setScaleYEnabled(false);
        binding.chart.setDragEnabled(true);
        binding.chart.setDoubleTapToZoomEnabled(false);
        binding.chart.setNoDataText(getString(R.string.label_no_data));
        binding.chart.setDescription(null);
        binding.chart.setDrawGridBackground(false);
        // Left, top, right and bottom offsets of 1, 2, 7 and 2 dp replace the offsets the chart
        // would otherwise compute itself.
        binding.chart.setViewPortOffsets(DisplayUtils.dpToPx(1), DisplayUtils.dpToPx(2), DisplayUtils.dpToPx(7), DisplayUtils.dpToPx(2));

        binding.chart.getLegend().setWordWrapEnabled(true);

        // 自定义MarkView用来显示数据
        binding.chart.setMarker(new TwoDecimalValueFormatter3(this, getContext()));

        // 图表X轴显示样式
        XAxis x = binding.chart.getXAxis();
        x.setDrawGridLines(false);
        x.enableGridDashedLine(10f, 10f, 0f);
        x.setAvoidFirstLastClipping(true);

        // 右侧Y轴不显示
        binding.chart.getAxisRight().setEnabled(false);
        // 图表左侧Y轴显示样式
        YAxis ly = binding.chart.getAxisLeft();
        ly.setMinWidth(DisplayUtils.dpToPx(7));
        ly.enableGridDashedLine(10f, 10f, 0f);

        // The first load happens only when the fragment is visible to the user; otherwise the
        // chart keeps its no-data text until loadYearData is called.
        if (getUserVisibleHint()) {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            loadYearData(year);
        }

        // 显示日期的按钮
        updateYearLabel();
        // Must follow updateYearLabel, which clears all three selections; in the other order
        // buttonFirst would end up unselected.
        binding.buttonFirst.setSelected(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * "key" defaults to "T" and is sent as the only element of the key array. With no arguments or
     * no device, the method returns without a request or any feedback.
     */
    public final void loadYearData(int year) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            DeviceEntry device = arguments.getParcelable("device");
            String key = arguments.getString("key", "T");
            if (device != null) {
                // Kind 0 of DataChartResultConsumer runs on subscribe. Results go to ResponseConsumer
                // with the arguments, and errors go to DataChartResultConsumer kind 1.
                DeviceStatsApi.getOtherStats(device.name, year, null, null, null, new String[]{key})
                        .doOnSubscribe(new DataChartResultConsumer(this, 0)::accept)
                        .doFinally(new ActionDispatcher(this))
                        .to(this.bindLifecycle())
                        .subscribe(new ResponseConsumer(this, arguments), new DataChartResultConsumer(this, 1));
            }
        }
    }

    /**
     * Clears all three selections, so callers must select a button afterwards. The label is the
     * current year from the system clock in the default locale.
     */
    public final void updateYearLabel() {
        binding.buttonThird.setSelected(false);
        binding.buttonFirst.setSelected(false);
        binding.buttonSecond.setSelected(false);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
        String date = sdf.format(new Date());
        binding.buttonThird.setText(date);
    }

}

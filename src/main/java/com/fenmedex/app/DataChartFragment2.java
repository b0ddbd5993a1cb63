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

/**
 * Yearly chart of one device statistic. The key comes from the arguments and defaults to "T".
 */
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

        binding = ThermostatDataChartBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {

        // 设置按钮点击释放
        binding.yearButton.setOnClickListener(new YearPickerClickListener(this, 0));
        // The three year buttons share one listener class and are told apart by kinds 0, 1 and 2.
        binding.curYear.setOnClickListener(new YearPickerClickListener(this, 1));
        binding.nextYear.setOnClickListener(new YearPickerClickListener(this, 2));

        // 图表视图尺寸设置
        binding.statusView.setHardwareAccelerationEnabled(true);
        // Zoom and drag work only horizontally; the Y scale stays fixed.
        binding.statusView.setScaleXEnabled(true);
        binding.statusView.setScaleYEnabled(false);
        binding.statusView.setDragEnabled(true);
        binding.statusView.setDoubleTapToZoomEnabled(false);
        binding.statusView.setNoDataText(getString(R.string.label_no_data));
        binding.statusView.setDescription(null);
        binding.statusView.setDrawGridBackground(false);
        binding.statusView.setViewPortOffsets(DisplayUtils.dpToPx(1), DisplayUtils.dpToPx(2), DisplayUtils.dpToPx(7), DisplayUtils.dpToPx(2));

        binding.statusView.getLegend().setWordWrapEnabled(true);

        // 自定义MarkView用来显示数据
        binding.statusView.setMarker(new TwoDecimalValueFormatter3(this, getContext()));

        // 图表X轴显示样式
        XAxis x = binding.statusView.getXAxis();
        x.setDrawGridLines(false);
        x.enableGridDashedLine(10f, 10f, 0f);
        x.setAvoidFirstLastClipping(true);

        // 右侧Y轴不显示
        binding.statusView.getAxisRight().setEnabled(false);
        // 图表左侧Y轴显示样式
        YAxis ly = binding.statusView.getAxisLeft();
        ly.setMinWidth(DisplayUtils.dpToPx(7));
        ly.enableGridDashedLine(10f, 10f, 0f);

        if (getUserVisibleHint()) {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            loadYearData(year);
        }

        // 显示日期的按钮
        updateYearLabel();
        // updateYearLabel clears all three selections, so curYear must be selected after it.
        binding.curYear.setSelected(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public final void loadYearData(int year) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            DeviceEntry device = arguments.getParcelable("device");
            // Falls back to "T" when no key is given. The request asks for that single key.
            String key = arguments.getString("key", "T");
            // Without arguments or a device, nothing is requested and the chart keeps its no-data
            // text.
            if (device != null) {
                // Kind 0 of ResultConsumer runs on subscribe. Results go to ResponseConsumer with
                // the arguments, and errors go to ResultConsumer kind 1.
                DeviceStatsApi.getOtherStats(device.name, year, null, null, null, new String[]{key})
                        .doOnSubscribe(new ResultConsumer(this, 0))
                        .doFinally(new ActionDispatcher(this))
                        .compose(this.bindLifecycle())
                        .subscribe(new ResponseConsumer(this, arguments), new ResultConsumer(this, 1));
            }
        }
    }

    public final void updateYearLabel() {
        binding.yearButton.setSelected(false);
        binding.curYear.setSelected(false);
        binding.nextYear.setSelected(false);

        // The label is always today's year in the default locale, whatever year loadYearData was
        // given.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
        String date = sdf.format(new Date());
        binding.yearButton.setText(date);
    }

}

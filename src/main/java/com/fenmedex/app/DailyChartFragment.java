/*
 * Shows one device's daily statistics as a chart. onCreateView inflates a day layout,
 * onViewCreated sets the chart up for horizontal zoom and drag, and loadChartData requests one
 * date's stats through DeviceStatsApi. The device and the stat code come from the fragment
 * arguments. Three date buttons share one listener class, told apart by an index from 0 to 2.
 */
package com.fenmedex.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenmedex.uehome.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;

import app.action.ActionDispatcher;
import app.api.request.DeviceStatsApi;
import app.base.BaseProgressFragment;
import app.binding2.ThermostatDataChartBinding;
import app.choose.DeviceEntry;
import util.DisplayUtils;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

@SuppressLint("DefaultLocale")
public class DailyChartFragment extends BaseProgressFragment {
    public static final int DEFAULT_TAB;

    static {

        DEFAULT_TAB = 0;

    }

    public ThermostatDataChartBinding binding;

    /**
     * Attaches the given arguments; loadChartData reads "device" and "key" from them and makes no
     * request if they are missing.
     */
    public static DailyChartFragment newInstance(Bundle args) {
        DailyChartFragment fragment = new DailyChartFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public final HashMap<String, JSONArray> dataCache = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding exists only from here on, so onViewCreated and resetDateSelection depend on
        // onCreateView having run first.
        binding = ThermostatDataChartBinding.inflateDay(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Indexes 0, 1 and 2 tell the shared listener class which date button was pressed.
        binding.buttonFirst.setOnClickListener(new DateSelectClickListener2(this, 0));
        binding.buttonSecond.setOnClickListener(new DateSelectClickListener2(this, 1));
        binding.buttonThird.setOnClickListener(new DateSelectClickListener2(this, 2));


        binding.chart.setHardwareAccelerationEnabled(true);
        // Only horizontal zoom and drag are allowed; vertical scaling and double-tap zoom stay
        // off.
        binding.chart.setScaleXEnabled(true);
        binding.chart.setScaleYEnabled(false);
        binding.chart.setDragEnabled(true);
        binding.chart.setDoubleTapToZoomEnabled(false);
        binding.chart.setNoDataText(getString(R.string.label_no_data));
        binding.chart.setDescription(null);
        binding.chart.setDrawGridBackground(false);
        // Offsets are given in dp and converted to pixels: 1 on the left, 2 on top, 7 on the right
        // and 2 at the bottom.
        binding.chart.setViewPortOffsets(DisplayUtils.dpToPx(1), DisplayUtils.dpToPx(2),
                DisplayUtils.dpToPx(7), DisplayUtils.dpToPx(2));

        binding.chart.getLegend().setWordWrapEnabled(true);
        binding.chart.setMarker(new TwoDecimalValueFormatter5(this, getContext()));

        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setAvoidFirstLastClipping(true);

        binding.chart.getAxisRight().setEnabled(false);

        final YAxis axisLeft = binding.chart.getAxisLeft();
        axisLeft.setMinWidth(DisplayUtils.dpToPx(7));
        axisLeft.enableGridDashedLine(10f, 10f, 0f);

        if (getUserVisibleHint()) {
            // 加载今天的数据
            final Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH counts from 0, so 1 is added: March is read as 2 and sent as 3.
            loadChartData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }

        // All buttons are cleared first and then the second is selected, which leaves exactly one
        // button selected.
        resetDateSelection();
        binding.buttonSecond.setSelected(true);
    }

    public final void loadChartData(int year, int month, int day) {
        final Bundle args = getArguments();

        if (args != null) {
            final DeviceEntry device = (DeviceEntry) args.getParcelable("device");
            // The stat type code defaults to "T" when the key is absent, and it is sent as a
            // one-element array.
            final String multiTypeCode = args.getString("key", "T");

            if (device != null) {
                // Binding to the lifecycle disposes the request when the fragment goes away;
                // ResultConsumer2 index 0 runs on subscribe, index 1 on error, and
                // ResponseConsumer gets the arguments along with the result.
                DeviceStatsApi.getOtherStats(device.name, year, month, day, null, new String[]{multiTypeCode})
                        .doOnSubscribe(new ResultConsumer2(this, 0)::accept)
                        .doFinally(new ActionDispatcher(this))
                        .to(bindLifecycle())
                        .subscribe(new ResponseConsumer(this, args), new ResultConsumer2(this, 1));
            }
        }
    }

    /**
     * 重置底部日历控制按钮样式
     */
    public final void resetDateSelection() {
        binding.buttonSecond.setSelected(false);
        binding.buttonThird.setSelected(false);
        binding.buttonFirst.setSelected(false);
        // The first button shows today's date in the default locale's medium format, and the label
        // is refreshed on each reset.
        binding.buttonFirst.setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date()));
    }
}

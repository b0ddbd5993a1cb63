/*
 * Shows one device's statistics for a month on a chart. onCreateView inflates the binding, and
 * onViewCreated wires the three date buttons, configures the chart and axes, and loads the current
 * month if the fragment is visible. loadMonthData reads the device entry and a stat key from the
 * arguments and requests that month's stats through DeviceStatsApi. The request has start, finish,
 * success and error handlers from helper classes, and its subscription is tied to the fragment
 * lifecycle.
 */
package com.fenmedex.app;

import autodispose2.SingleSubscribeProxy;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.action.ActionDispatcher;
import app.api.request.DeviceStatsApi;
import app.base.BaseProgressFragment;
import app.choose.DeviceEntry;
import util.DisplayUtils;
import com.fenmedex.uehome.R;
import app.binding2.ThermostatDataChartBinding;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

@SuppressLint({"DefaultLocale"})
public class DeviceChartFragment extends BaseProgressFragment {

    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_TYPE = 0;

    public ThermostatDataChartBinding binding;

    public final HashMap<String, JSONArray> chartData = new HashMap<>();

    // The bundle is expected to carry a "device" parcelable and, optionally, a "key" string;
    // loadMonthData reads both from it.
    public static DeviceChartFragment newInstance(Bundle bd) {
        DeviceChartFragment deviceDataFragment = new DeviceChartFragment();
        deviceDataFragment.setArguments(bd);
        return deviceDataFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // binding has to be set here, because onViewCreated and resetTabsAndDate dereference it
        // without a null check.
        this.binding = ThermostatDataChartBinding.inflateMonth(inflater, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The listener index, not the button name, tells the buttons apart: buttonThird gets 0,
        // buttonFirst gets 1 and buttonSecond gets 2.
        this.binding.buttonThird.setOnClickListener(new DateSelectClickListener(this, 0));
        this.binding.buttonFirst.setOnClickListener(new DateSelectClickListener(this, 1));
        this.binding.buttonSecond.setOnClickListener(new DateSelectClickListener(this, 2));
        this.binding.chart.setHardwareAccelerationEnabled(true);
        this.binding.chart.setScaleXEnabled(true);
        // Zooming and dragging are horizontal only; double-tap zoom is also off.
        this.binding.chart.setScaleYEnabled(false);
        this.binding.chart.setDragEnabled(true);
        this.binding.chart.setDoubleTapToZoomEnabled(false);
        this.binding.chart.setNoDataText(getString(R.string.label_no_data));
        this.binding.chart.setDescription(null);
        this.binding.chart.setDrawGridBackground(false);
        // Offsets are left, top, right and bottom in that order, given in dp and converted to
        // pixels.
        this.binding.chart.setViewPortOffsets(DisplayUtils.dpToPx(1), DisplayUtils.dpToPx(2), DisplayUtils.dpToPx(7), DisplayUtils.dpToPx(2));
        this.binding.chart.getLegend().setWordWrapEnabled(true);
        this.binding.chart.setMarker(new TwoDecimalValueFormatter(this, getContext()));
        XAxis xAxis = this.binding.chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.enableGridDashedLine(10.0f, 10.0f, 0.0f);
        xAxis.setAvoidFirstLastClipping(true);
        // With the right axis disabled, only the left axis draws value labels and dashed grid
        // lines.
        this.binding.chart.getAxisRight().setEnabled(false);
        YAxis axisLeft = this.binding.chart.getAxisLeft();
        axisLeft.setMinWidth(DisplayUtils.dpToPx(7));
        axisLeft.enableGridDashedLine(10.0f, 10.0f, 0.0f);
        // Calendar.MONTH is zero-based, so the +1 turns it into a 1 to 12 month; for example,
        // March gives 2 and is passed as 3.
        if (getUserVisibleHint()) {
            Calendar calendar = Calendar.getInstance();
            loadMonthData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        }
        // resetTabsAndDate deselects all three buttons, so buttonFirst must be selected after it,
        // not before.
        resetTabsAndDate();
        this.binding.buttonFirst.setSelected(true);
    }

    public final void resetTabsAndDate() {
        this.binding.buttonFirst.setSelected(false);
        this.binding.buttonSecond.setSelected(false);
        this.binding.buttonThird.setSelected(false);
        // The flags give an abbreviated month with the year and no day, taken from the current
        // time. This label goes on buttonThird.
        String monthText = DateUtils.formatDateTime(getContext(), new Date().getTime(), DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_ABBREV_MONTH);
        this.binding.buttonThird.setText(monthText);
    }

    // Nothing is requested when the arguments or the "device" entry are missing. The stat key
    // defaults to "T" and is sent as a one-element array.
    public final void loadMonthData(int year, int month) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            DeviceEntry deviceEntry = (DeviceEntry) arguments.getParcelable("device");
            String key = arguments.getString("key", "T");
            if (deviceEntry != null) {
                String[] keys = {key};
                ((SingleSubscribeProxy) DeviceStatsApi.getOtherStats(deviceEntry.name, year, month, null, null, keys).doOnSubscribe(new FragmentResultConsumer(this, 0)).doFinally(new ActionDispatcher(this)).to(bindLifecycle())).subscribe(new ResponseConsumer(this, arguments), new FragmentResultConsumer(this, 1));
            }
        }
    }
}

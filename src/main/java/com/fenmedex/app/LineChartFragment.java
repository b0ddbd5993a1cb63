/*
 * Fragment that shows one line chart of a device statistic for the date and hour read from the
 * clock when the view is created. onViewCreated sets up the chart: horizontal zoom and drag only,
 * dashed grids, left axis only, and a custom marker. It then reads the device and stat key from
 * the arguments and requests the stats. The request's start, finish, success and error steps are
 * handled by helper consumers and an ActionDispatcher, each given this fragment.
 */
package com.fenmedex.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.action.ActionDispatcher;
import app.api.request.DeviceStatsApi;
import app.base.BaseProgressFragment;
import app.choose.DeviceEntry;
import io.reactivex.rxjava3.core.Single;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import databinding.FragmentLineChartBinding;
import util.DisplayUtils;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("DefaultLocale")
public class LineChartFragment extends BaseProgressFragment {
    public static final int DEFAULT_INDEX = 0;

    public FragmentLineChartBinding binding;
    public final HashMap<String, JSONArray> dataCache = new HashMap<>();
    /**
     * Set in onViewCreated and read there for the request's date and hour.
     */
    public Calendar calendar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container. onViewCreated uses
        // binding.chart, so it depends on this having run first.
        this.binding = FragmentLineChartBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Calendar.getInstance gives the current local time. It is read once, so the request is
        // fixed to the moment the view was created.
        this.calendar = Calendar.getInstance();
        ((LineChart) this.binding.chart).setHardwareAccelerationEnabled(true);
        ((LineChart) this.binding.chart).setScaleXEnabled(true);
        ((LineChart) this.binding.chart).setScaleYEnabled(false);
        ((LineChart) this.binding.chart).setDragEnabled(true);
        ((LineChart) this.binding.chart).setDoubleTapToZoomEnabled(false);
        ((LineChart) this.binding.chart).setNoDataText(getString(com.fenmedex.uehome.R.string.label_no_data));
        ((LineChart) this.binding.chart).setDescription(null);
        ((LineChart) this.binding.chart).setDrawGridBackground(false);
        ((LineChart) this.binding.chart).setViewPortOffsets(DisplayUtils.dpToPx(1), DisplayUtils.dpToPx(2), DisplayUtils.dpToPx(7), DisplayUtils.dpToPx(2));
        ((LineChart) this.binding.chart).getLegend().setWordWrapEnabled(true);
        ((LineChart) this.binding.chart).setMarker(new TwoDecimalFormatter4(this, getContext()));
        XAxis xAxis = ((LineChart) this.binding.chart).getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.enableGridDashedLine(10.0F, 10.0F, 0.0F);
        xAxis.setAvoidFirstLastClipping(true);

        ((LineChart) this.binding.chart).getAxisRight().setEnabled(false);
        YAxis axisLeft = ((LineChart) this.binding.chart).getAxisLeft();
        axisLeft.setMinWidth(DisplayUtils.dpToPx(7));
        axisLeft.enableGridDashedLine(10.0F, 10.0F, 0.0F);

        int year = this.calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added. January reads 0 and is sent as 1.
        int month = 1 + this.calendar.get(Calendar.MONTH);
        int day = this.calendar.get(Calendar.DAY_OF_MONTH);
        // HOUR_OF_DAY is on a 0 to 23 scale, for example 14 at 2 PM.
        int hourOfDay = this.calendar.get(Calendar.HOUR_OF_DAY);

        Bundle bundle = getArguments();
        // With no arguments, or no "device" parcelable, no request is made and the chart keeps its
        // no-data text.
        if (bundle != null) {
            DeviceEntry device = bundle.getParcelable("device");
            // The stat key defaults to "T" when "key" is absent, and it is sent as a one-element
            // key array.
            String key = bundle.getString("key", "T");
            if (device != null) {
                String[] keys = new String[]{key};
                // doOnSubscribe runs FragmentResultConsumer2 case 0 when the request starts.
                // doFinally runs ActionDispatcher after success or error.
                Single<JSONObject> request = DeviceStatsApi.getOtherStats(device.name, year, month, day, hourOfDay, keys)
                        .doOnSubscribe(new FragmentResultConsumer2(this, 0))
                        .doFinally(new ActionDispatcher(this));
                // ResponseConsumer receives the argument bundle along with the result, and errors
                // go to FragmentResultConsumer2 case 1.
                request.to(bindLifecycle()).subscribe(new ResponseConsumer(this, bundle), new FragmentResultConsumer2(this, 1));
            }
        }
    }
}

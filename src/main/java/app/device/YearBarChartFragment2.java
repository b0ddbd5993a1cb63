/*
 * Shows yearly statistics for one device in a bar chart. onCreateView inflates the layout and
 * builds the binding, failing at once if a required child view is absent. onViewCreated must then
 * run to configure the chart, work out a GMT range from the start of last year to the end of this
 * year, and call loadYearStats. loadYearStats reads the device from the fragment arguments, sends
 * a year-unit E_info_get request and passes the outcome to ChartDataConsumer instances.
 */
package app.device;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.fenmedex.uehome.R;

import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseProgressFragment;
import app.base.DispatchTask;
import app.binding2.DialogTimePickerBinding;
import app.choose.DeviceEntry;
import app.device.thermostat.ThermostatClickListener;
import app.net.JsonRpcClient;
import util.DisplayUtils;
import com.fenmedex.app.user.UserAuthStore;
import io.reactivex.rxjava3.core.Single;
import autodispose2.SingleSubscribeProxy;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

@SuppressLint("DefaultLocale")
public class YearBarChartFragment2 extends BaseProgressFragment {
    public static final int DEFAULT_OFFSET;
    public Calendar endCalendar;
    public int endYear;
    public DialogTimePickerBinding binding;

    public Calendar startCalendar;
    /**
     * Stays 0 until onViewCreated stores the default time zone's current offset in whole hours.
     */
    public int timezoneOffset = 0;

    static {
        DEFAULT_OFFSET = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_electricity_data_bar_chart_years, container, false);
        // missingId moves forward before each lookup, so when a lookup returns null it names that
        // view, and the exception below reports the first absent ID.
        int missingId = R.id.button_year_end;
        TextView buttonYearEnd = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_year_end);
        if (buttonYearEnd != null) {
            missingId = R.id.button_year_start;
            TextView buttonYearStart = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_year_start);
            if (buttonYearStart != null) {
                missingId = R.id.chart;
                BarChart chart = (BarChart) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.chart);
                if (chart != null) {
                    missingId = R.id.layout_year;
                    LinearLayout layoutYear = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_year);
                    if (layoutYear != null) {
                        missingId = R.id.text_message;
                        TextView textMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_message);
                        if (textMessage != null) {
                            // onViewCreated later casts primaryView to the chart, secondaryView to
                            // the year layout, quaternaryView to the start-year text and
                            // tertiaryView to the end-year text.
                            binding = new DialogTimePickerBinding((LinearLayout) view, buttonYearEnd, buttonYearStart,
                                    chart, layoutYear, textMessage);
                            return binding.getRootLayout();
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((LinearLayout) binding.secondaryView).setOnClickListener(new ThermostatClickListener(this));

        ((BarChart) binding.primaryView).setHardwareAccelerationEnabled(true);
        ((BarChart) binding.primaryView).setScaleXEnabled(true);
        ((BarChart) binding.primaryView).setScaleYEnabled(false);
        ((BarChart) binding.primaryView).setDragEnabled(true);
        ((BarChart) binding.primaryView).setDoubleTapToZoomEnabled(false);

        ((BarChart) binding.primaryView).setNoDataText(getString(R.string.label_no_data));
        ((BarChart) binding.primaryView).setDescription(null);
        ((BarChart) binding.primaryView).setDrawBarShadow(false);
        ((BarChart) binding.primaryView).setDrawGridBackground(false);
        ((BarChart) binding.primaryView).setViewPortOffsets(
                DisplayUtils.dpToPx(1),
                DisplayUtils.dpToPx(2),
                DisplayUtils.dpToPx(7),
                DisplayUtils.dpToPx(2)
        );
        ((BarChart) binding.primaryView).getLegend().setWordWrapEnabled(true);

        ((BarChart) binding.primaryView).setMarker(new TwoDecimalValueFormatter2(this, requireContext()));

        // Only dashed grid lines are set on the x axis, because its grid lines are turned off; the
        // right axis is hidden so only the left one shows values.
        XAxis xAxis = ((BarChart) binding.primaryView).getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setAvoidFirstLastClipping(true);

        ((BarChart) binding.primaryView).getAxisRight().setEnabled(false);

        // dpToPx turns the minimum width into pixels, as it does for the viewport offsets above.
        YAxis leftYAxis = ((BarChart) binding.primaryView).getAxisLeft();
        leftYAxis.setMinWidth(DisplayUtils.dpToPx(7));
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);

        //初始化 开始时间
        this.timezoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60 / 60 / 1000;

        // The start is midnight on 1 January of the previous year in GMT, so in 2024 it is
        // 2023-01-01 00:00:00 UTC. Milliseconds are not reset, but the division by 1000 below
        // drops them.
        startCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        startCalendar.set(Calendar.HOUR_OF_DAY, 00);
        startCalendar.set(Calendar.MINUTE, 00);
        startCalendar.set(Calendar.SECOND, 00);
        startCalendar.set(Calendar.DAY_OF_YEAR, 1);
        startCalendar.set(Calendar.MONTH, 0);
        startCalendar.add(Calendar.YEAR, -1);
        ((TextView) binding.quaternaryView).setText(String.valueOf(startCalendar.get(Calendar.YEAR)));
        // The request expects epoch seconds, so milliseconds are divided by 1000.
        long starTime = startCalendar.getTimeInMillis() / 1000;

        //初始化 结束时间
        endCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        // The end is 31 December 23:59:59 of the current year in GMT. Together with the start, the
        // request covers two calendar years.
        endCalendar.set(Calendar.MONTH, 11);
        endCalendar.set(Calendar.DAY_OF_MONTH, 31);
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);
        // endYear keeps the year as a number for display and later use.
        endYear = endCalendar.get(Calendar.YEAR);
        ((TextView) binding.tertiaryView).setText(String.valueOf(endYear));
        long endTime = endCalendar.getTimeInMillis() / 1000;

        loadYearStats(starTime, endTime);
    }

    public final void loadYearStats(long startTime, long endTime) {
        // Returns silently, with no request and no progress shown, when arguments or the device
        // parcel are missing.
        if (getArguments() == null) {
            return;
        }
        DeviceEntry deviceEntry = getArguments().getParcelable("device");
        if (deviceEntry == null) {
            return;
        }
        // The device's name field is sent as its serial, sn.
        String sn = deviceEntry.name;
        // The offset is in whole hours because getOffset's milliseconds are divided by 3,600,000
        // and truncated, so UTC+5:30 sends 5.
        int tzOffset = this.timezoneOffset;

        JSONObject params = new JSONObject();
        Single request;
        try {
            params.put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
            params.put("sn", sn);
            params.put("start_time", startTime);
            params.put("end_time", endTime);
            params.put("unit", "year");
            params.put("timezone", tzOffset);

            // Calls method E_info_get on service device_stats, with parameters for the user, the
            // device, the time range, year units and the time zone.
            request = JsonRpcClient.defaultClient.callRpcWithJson("device_stats", "E_info_get", params);
        } catch (JSONException e) {
            e.printStackTrace();
            // Turning the JSON failure into Single.error lets the shared chain below run either
            // way. ChartDataConsumer 0 runs on subscribe, DispatchTask runs when it ends, and
            // consumers 1 and 2 take success and error, all bound to the fragment lifecycle.
            request = Single.error(e);
        }

        ((SingleSubscribeProxy) request.doOnSubscribe(new ChartDataConsumer(this, 0))
                .doFinally(new DispatchTask(this))
                .to(bindLifecycle()))
                .subscribe(new ChartDataConsumer(this, 1), new ChartDataConsumer(this, 2));
    }

}

/*
 * Shows electricity usage as a bar chart in three view modes chosen by an index: month, year and
 * multi-year range. Four observable values hold the mode, the selected month, the selected year
 * and the year range. onViewCreated seeds them from the current date and subscribes ViewUpdater
 * handlers, each bound until destroy; the two buttons get PickerDialogListener handlers.
 * getQueryRange turns the mode and the selection into start and end times in seconds. requestStats
 * sends those times, with a unit and the timezone, to the device_stats RPC and hands the reply to
 * ResponseConsumer.
 */
package app.device;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.fenmedex.app.PairUtils;
import com.fenmedex.app.ResponseConsumer;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.uehome.R;
import app.base.BaseProgressFragment;
import app.binding2.BarChartBinding;
import app.choose.DeviceEntry;
import app.net.JsonRpcClient;
import util.ActivityHelper;
import util.DisplayUtils;

import java.util.Calendar;
import java.util.TimeZone;
import io.reactivex.rxjava3.core.Single;
import autodispose2.AutoDisposeConverter;
import autodispose2.SingleSubscribeProxy;
import autodispose2.ObservableSubscribeProxy;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

public class ElectricityFeesFragment extends BaseProgressFragment {
    public static final int ZERO = 0;

    public static final int DEFAULT_MODE = 0;

    public BarChartBinding binding;

    /**
     * Current view mode. In getQueryRange, 0 means month, 1 means year, and any other value means
     * the year-range mode.
     */
    public final androidx.appcompat.widget.ObservableValue viewTypeSubject
            = new androidx.appcompat.widget.ObservableValue(DEFAULT_MODE);
    /**
     * Selected month. getQueryRange reads first as the year and second as the zero-based month.
     */
    public final androidx.appcompat.widget.ObservableValue monthRangeSubject
            = new androidx.appcompat.widget.ObservableValue(Pair.create(0, 0));
    public final androidx.appcompat.widget.ObservableValue yearSubject
            = new androidx.appcompat.widget.ObservableValue(0);
    /**
     * Inclusive year range for the multi-year mode, as (first year, last year).
     */
    public final androidx.appcompat.widget.ObservableValue yearRangeSubject
            = new androidx.appcompat.widget.ObservableValue(Pair.create(0, 0));


    /**
     * Read from the "device" argument. requestStats sends its name as the serial number, so it
     * must be set before any request.
     */
    public DeviceEntry device;


    /**
     * Picker bounds, computed in onViewCreated: from ten years back through the current year.
     */
    public int startYear;
    public int endYear;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_electricity_fees_bar_chart, container, false);
        // id always names the view being looked up, so the exception below reports the first one
        // that is missing.
        int id = R.id.bar_chart;
        BarChart chart = (BarChart) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bar_chart);
        if (chart != null) {
            id = R.id.button_date;
            Button buttonDate = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_date);
            if (buttonDate != null) {
                id = R.id.button_type;
                Button buttonType = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_type);
                if (buttonType != null) {
                    id = R.id.text_message;
                    TextView textMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_message);
                    if (textMessage != null) {
                        id = R.id.text_total;
                        TextView textTotal = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_total);
                        if (textTotal != null) {
                            binding = new BarChartBinding((LinearLayout) view, chart, buttonDate, buttonType,
                                    textMessage, textTotal, 1);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Without arguments, device stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            device = arguments.getParcelable("device");
        }

        binding.buttonType.setOnClickListener(new PickerDialogListener(this, 0));
        binding.buttonDate.setOnClickListener(new PickerDialogListener(this, 1));
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March gives 2. The seeded month therefore matches the
        // zero-based month that getQueryRange sets.
        int currentMonth = now.get(Calendar.MONTH);
        PairUtils.addPair(currentMonth, currentYear, monthRangeSubject);
        yearSubject.setValue(currentYear);
        PairUtils.addPair(currentYear, currentYear, yearRangeSubject);

        ((ObservableSubscribeProxy) viewTypeSubject
                .asObservable().map(new ElectricityChartHandler(this, 0))
                .to(bindUntilDestroy()))
                .subscribe(new ViewUpdater(this, 1));

        ((ObservableSubscribeProxy) viewTypeSubject
                .asObservable().distinctUntilChanged()
                .to(bindUntilDestroy()))
                .subscribe(new ViewUpdater(this, 2));

        ((ObservableSubscribeProxy) monthRangeSubject
                .asObservable().filter(new ElectricityChartHandler(this, 1))
                .to(bindUntilDestroy()))
                .subscribe(new ViewUpdater(this, 3));

        ((ObservableSubscribeProxy) yearSubject
                .asObservable().filter(new ElectricityChartHandler(this, 2))
                .to(bindUntilDestroy()))
                .subscribe(new ViewUpdater(this, 4));

        ((ObservableSubscribeProxy) yearRangeSubject
                .asObservable().filter(new ElectricityChartHandler(this, 3))
                .to(bindUntilDestroy()))
                .subscribe(new ViewUpdater(this, 0));

        // If the current year is Y, startYear becomes Y minus 10 and endYear becomes Y.
        Calendar endDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -10);

        startYear = startDate.get(Calendar.YEAR);
        endYear = endDate.get(Calendar.YEAR);

        // 图表
        binding.barChart.setHardwareAccelerationEnabled(true);
        // Horizontal scaling and dragging let the user pan across many bars. Vertical scaling and
        // double-tap zoom are off.
        binding.barChart.setScaleXEnabled(true);
        binding.barChart.setScaleYEnabled(false);
        binding.barChart.setDragEnabled(true);
        binding.barChart.setDoubleTapToZoomEnabled(false);

        binding.barChart.setNoDataText(getString(R.string.label_no_data));
        binding.barChart.setDescription(null);

        binding.barChart.setDrawBarShadow(false);
        binding.barChart.setDrawGridBackground(false);

        // Offsets are left, top, right and bottom, converted from dp to pixels.
        binding.barChart.setViewPortOffsets(DisplayUtils.dpToPx(1), DisplayUtils.dpToPx(2), DisplayUtils.dpToPx(7), DisplayUtils.dpToPx(2));

        binding.barChart.getLegend().setWordWrapEnabled(true);
        binding.barChart.setMarker(new BarMarkerView(this, requireContext()));

        XAxis xAxis = binding.barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setAvoidFirstLastClipping(true);

        YAxis axisRight = binding.barChart.getAxisRight();
        // Only the left axis is drawn. Its minimum width keeps a small label area even for short
        // values.
        axisRight.setEnabled(false);

        YAxis axisLeft = binding.barChart.getAxisLeft();
        axisLeft.setMinWidth(DisplayUtils.dpToPx(7));
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
    }

    /**
     * Maps a mode index to its label. An unknown index falls back to its decimal string, so 5
     * becomes "5".
     */
    public final String getViewTypeLabel(int index) {
        if (index == 0) {
            return getString(R.string.label_month_view);
        } else if (index == 1) {
            return getString(R.string.label_year_view);
        } else if (index == 2) {
            return getString(R.string.label_years_view);
        } else {
            return String.valueOf(index);
        }
    }

    @SuppressWarnings("unchecked")
    public final Pair<Long, Long> getQueryRange() {

        // Works in GMT with hour, minute and second cleared, so the bounds fall on UTC midnight
        // whatever the device timezone is. The leftover milliseconds are dropped by the division
        // by 1000.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);

        // Month mode: start is the month's first second, and end is one second before the next
        // month begins. For a 30-day month, end equals start plus 2,591,999.
        if (((Integer) viewTypeSubject.getValue()).intValue() == 0) {
            Pair<Integer, Integer> range = (Pair<Integer, Integer>) monthRangeSubject.getValue();
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.MONTH, range.second);
            c.set(Calendar.YEAR, range.first);
            long startTime = c.getTimeInMillis() / 1000;
            c.add(Calendar.MONTH, 1);
            c.add(Calendar.SECOND, -1);
            long endTime = c.getTimeInMillis() / 1000;
            return Pair.create(startTime, endTime);

        } else if (((Integer) viewTypeSubject.getValue()).intValue() == 1) {
            // Year mode: end is start plus one calendar year minus one second. Calendar.add takes
            // care of leap years.
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.MONTH, 0);
            c.set(Calendar.YEAR, (Integer) yearSubject.getValue());
            long startTime = c.getTimeInMillis() / 1000;
            c.add(Calendar.YEAR, 1);
            c.add(Calendar.SECOND, -1);
            long endTime = c.getTimeInMillis() / 1000;
            return Pair.create(startTime, endTime);
        } else {
            // Range mode spans (second minus first plus one) whole years. A range where first
            // equals second covers exactly one year; one where second is three more than first
            // covers four.
            Pair<Integer, Integer> range = (Pair<Integer, Integer>) yearRangeSubject.getValue();
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.MONTH, 0);
            c.set(Calendar.YEAR, range.first);
            long startTime = c.getTimeInMillis() / 1000;

            // The end is computed on a second Calendar in the device's default timezone, starting
            // from the same instant.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(c.getTimeInMillis());
            calendar.add(Calendar.YEAR, range.second - range.first + 1);
            calendar.add(Calendar.SECOND, -1);
            long endTime = calendar.getTimeInMillis() / 1000;

            return Pair.create(startTime, endTime);
        }
    }

    /**
     * The bounds are set before the value so that the value falls inside them. Blocking descendant
     * focus stops the picker's text field from taking keyboard input.
     */
    public final void setupPicker(NumberPicker p, int min, int max, int value) {
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(value);
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        ActivityHelper.setupPicker(p);
    }


    public final void requestStats(long startTime, long endTime, String unit) {
        // The device timezone offset is sent in whole hours, truncated toward zero. For example,
        // an offset of 19,800,000 ms (5.5 hours) is sent as 5.
        int localTimezone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60 / 60 / 1000;

        // The request carries the user id, the device serial, the time range in seconds, the unit
        // and the hour offset. ViewUpdater type 5 runs when the request is subscribed.
        Single req = JsonRpcClient.defaultClient
                .callRpc("device_stats", "E_M_info_get",
                        JsonUtils.newObjectNode()
                                .put("user_id", UserAuthStore.InstanceHolder.instance.getUserId())
                                .put("sn", device.name)
                                .put("start_time", startTime)
                                .put("end_time", endTime)
                                .put("unit", unit)
                                .put("timezone", localTimezone)).doOnSubscribe(new ViewUpdater(this, 5));


        // The finally handler runs after success, error or disposal. Replies go to
        // ResponseConsumer with the unit, errors go to ViewUpdater type 6, and the subscription is
        // bound until destroy.
        Single observable = req.doFinally(new ElectricityChartHandler(this, 4));
        ((SingleSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(observable))
                .subscribe(new ResponseConsumer(this, unit), new ViewUpdater(this, 6));
    }
}

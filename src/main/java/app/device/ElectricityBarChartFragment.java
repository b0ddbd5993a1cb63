/*
 * Shows a device's electricity statistics as a bar chart in three view modes: one month, one year,
 * or a span of years. Four observable values hold the mode and each mode's selection.
 * onViewCreated subscribes to them; ElectricityStatsHandler filters each selection against the
 * current mode before it reaches a PickerUpdateConsumer, while mode changes update the label and
 * pickers. currentRange turns the active selection into a UTC start and end in epoch seconds.
 * requestStats sends that window to the "device_stats" RPC and shows progress until the call ends.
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

import app.choose.DeviceEntry;
import app.net.JsonRpcClient;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import app.base.BaseProgressFragment;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.github.mikephil.charting.charts.BarChart;
import com.fenmedex.app.PairUtils;
import com.fenmedex.app.ResponseConsumer;
import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;
import databinding.FragmentDeviceElectricityBarChartBinding;
import io.reactivex.rxjava3.core.Single;
import autodispose2.SingleSubscribeProxy;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.AutoDisposeConverter;
import util.ActivityHelper;
import util.DisplayUtils;
import viewbinding.ViewFinder;

import java.util.Calendar;
import java.util.TimeZone;

public class ElectricityBarChartFragment extends BaseProgressFragment {
    public static final int ZERO = 0;

    public static final int DEFAULT_MODE;
    public FragmentDeviceElectricityBarChartBinding binding;

    public DeviceEntry device;
    public int startYear;
    public int endYear;
    /**
     * Current view mode: 0 is month, 1 is year and 2 is year range, matching viewModeLabel and
     * currentRange.
     */
    public final androidx.appcompat.widget.ObservableValue viewMode = new androidx.appcompat.widget.ObservableValue(0);
    /**
     * Month-view selection; currentRange reads first as the year and second as the zero-based
     * month.
     */
    public final androidx.appcompat.widget.ObservableValue monthYearSelection = new androidx.appcompat.widget.ObservableValue(Pair.create(0, 0));
    public final androidx.appcompat.widget.ObservableValue yearSelection = new androidx.appcompat.widget.ObservableValue(0);
    public final androidx.appcompat.widget.ObservableValue rangeSelection = new androidx.appcompat.widget.ObservableValue(Pair.create(0, 0));

    public ElectricityBarChartFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Each required child is looked up in turn, and i tracks the id being checked, so the
        // exception names the first view that is missing.
        View view = inflater.inflate(R.layout.fragment_device_electricity_bar_chart, container, false);
        int i = R.id.bar_chart;
        BarChart chart = (BarChart) ViewFinder.findChildViewById(view, R.id.bar_chart);
        if (chart != null) {
            i = R.id.button_date;
            Button dateButton = (Button) ViewFinder.findChildViewById(view, R.id.button_date);
            if (dateButton != null) {
                i = R.id.button_type;
                Button typeButton = (Button) ViewFinder.findChildViewById(view, R.id.button_type);
                if (typeButton != null) {
                    i = R.id.text_message;
                    TextView messageText = (TextView) ViewFinder.findChildViewById(view, R.id.text_message);
                    if (messageText != null) {
                        i = R.id.text_total;
                        TextView totalText = (TextView) ViewFinder.findChildViewById(view, R.id.text_total);
                        if (totalText != null) {
                            binding = new FragmentDeviceElectricityBarChartBinding((LinearLayout) view, chart, dateButton, typeButton, messageText, totalText, 0);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requestStats reads device.name, so the "device" argument must be supplied before any
        // stats are requested.
        if (getArguments() != null) {
            device = (DeviceEntry) getArguments().getParcelable("device");
        }
        binding.buttonType.setOnClickListener(new PickerDialogClickListener(this, 0));
        binding.buttonDate.setOnClickListener(new PickerDialogClickListener(this, 1));
        Calendar now = Calendar.getInstance();
        // Calendar field 1 is YEAR and field 2 is the zero-based MONTH, so the month and year
        // selections start at today's month and year.
        int year = now.get(1);
        int month = now.get(2);
        PairUtils.addPair(month, year, monthYearSelection);
        yearSelection.setValue(year);
        // The range starts as (year, year), a one-year span. Each selection stream below passes
        // values only while viewMode matches it (month 0, year 1, range 2), so editing an inactive
        // selection triggers no reload. Mode values are mapped to their label for consumer type 1,
        // and through distinctUntilChanged they reach consumer type 2 only when the mode actually
        // differs. Every subscription is scoped by bindUntilDestroy.
        PairUtils.addPair(year, year, rangeSelection);
        ((ObservableSubscribeProxy) viewMode.asObservable()
                .map(new ElectricityStatsHandler(this, 0))
                .to(bindUntilDestroy()))
                .subscribe(new PickerUpdateConsumer(this, 1));
        ((ObservableSubscribeProxy) viewMode.asObservable().distinctUntilChanged().to(bindUntilDestroy())).subscribe(new PickerUpdateConsumer(this, 2));
        ((ObservableSubscribeProxy) monthYearSelection.asObservable().filter(new ElectricityStatsHandler(this, 1)).to(bindUntilDestroy())).subscribe(new PickerUpdateConsumer(this, 3));
        ((ObservableSubscribeProxy) yearSelection.asObservable().filter(new ElectricityStatsHandler(this, 2)).to(bindUntilDestroy())).subscribe(new PickerUpdateConsumer(this, 4));
        ((ObservableSubscribeProxy) rangeSelection.asObservable().filter(new ElectricityStatsHandler(this, 3)).to(bindUntilDestroy())).subscribe(new PickerUpdateConsumer(this, 0));
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // startYear is ten years before endYear, the current year; if the year is Y, the span is Y
        // - 10 to Y.
        startDate.add(1, -10);
        startYear = startDate.get(1);
        endYear = endDate.get(1);
        binding.chart.setHardwareAccelerationEnabled(true);
        binding.chart.setScaleXEnabled(true);
        // Only horizontal zoom is allowed, with dragging on and double-tap zoom off, so the value
        // axis keeps its scale.
        binding.chart.setScaleYEnabled(false);
        binding.chart.setDragEnabled(true);
        binding.chart.setDoubleTapToZoomEnabled(false);
        binding.chart.setNoDataText(getString(R.string.label_no_data));
        binding.chart.setDescription(null);
        binding.chart.setDrawBarShadow(false);
        binding.chart.setDrawGridBackground(false);
        // The offsets are left, top, right and bottom in pixels converted from dp, and they fix
        // the plot area instead of letting the chart compute it.
        binding.chart.setViewPortOffsets(DisplayUtils.dpToPx(1), DisplayUtils.dpToPx(2), DisplayUtils.dpToPx(7), DisplayUtils.dpToPx(2));
        binding.chart.getLegend().setWordWrapEnabled(true);
        binding.chart.setMarker(new ElectricityMarkerView(this, requireContext()));
        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.enableGridDashedLine(10.0f, 10.0f, 0.0f);
        xAxis.setAvoidFirstLastClipping(true);
        binding.chart.getAxisRight().setEnabled(false);
        YAxis axisLeft = binding.chart.getAxisLeft();
        axisLeft.setMinWidth(DisplayUtils.dpToPx(7));
        axisLeft.enableGridDashedLine(10.0f, 10.0f, 0.0f);
    }

    /**
     * Maps a view mode to its label: 0 month, 1 year, 2 years. Any other number is returned as its
     * own digits, so 5 gives "5".
     */
    public final String viewModeLabel(int type) {
        if (type == 0) {
            return getString(R.string.label_month_view);
        } else if (type == 1) {
            return getString(R.string.label_year_view);
        } else {
            return type == 2 ? getString(R.string.label_years_view) : String.valueOf(type);
        }
    }

    /**
     * Returns the active mode's window as (start, end) in epoch seconds, UTC, both inclusive: the
     * first second of the period and its last second.
     */
    public final Pair<Long, Long> currentRange() {
        Pair<Long, Long> pair;
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        // Fields 11, 12 and 13 are hour of day, minute and second, so zeroing them puts the
        // calendar at today's midnight UTC before the date fields are replaced.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        // Month view: for selection (Y, 1) the start is 1 February Y, 00:00:00 UTC. Adding a month
        // gives 1 March, and stepping back one second gives the last second of February, on the
        // 28th or 29th as the year requires.
        if (((Integer) viewMode.getValue()).intValue() == 0) {
            Pair pair2 = (Pair) monthYearSelection.getValue();
            calendar.set(5, 1);
            calendar.set(2, ((Integer) pair2.second).intValue());
            calendar.set(1, ((Integer) pair2.first).intValue());
            long startTimestamp = calendar.getTimeInMillis() / 1000;
            calendar.add(2, 1);
            calendar.add(13, -1);
            pair = Pair.create(Long.valueOf(startTimestamp), Long.valueOf(calendar.getTimeInMillis() / 1000));
        } else if (((Integer) viewMode.getValue()).intValue() == 1) {
            calendar.set(5, 1);
            calendar.set(2, 0);
            calendar.set(1, ((Integer) yearSelection.getValue()).intValue());
            long startTimestamp2 = calendar.getTimeInMillis() / 1000;
            calendar.add(1, 1);
            calendar.add(13, -1);
            pair = Pair.create(Long.valueOf(startTimestamp2), Long.valueOf(calendar.getTimeInMillis() / 1000));
        } else {
            // Range view spans whole years. For (Y, Y + 2) the end adds (Y + 2) - Y + 1 = 3 years
            // to 1 January Y, then steps back one second to 31 December Y + 2, 23:59:59.
            Pair pair3 = (Pair) rangeSelection.getValue();
            calendar.set(5, 1);
            calendar.set(2, 0);
            calendar.set(1, ((Integer) pair3.first).intValue());
            long startTimestamp3 = calendar.getTimeInMillis() / 1000;
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(calendar.getTimeInMillis());
            endCalendar.add(1, ((Integer) pair3.second).intValue() - ((Integer) pair3.first).intValue() + 1);
            endCalendar.add(13, -1);
            pair = Pair.create(Long.valueOf(startTimestamp3), Long.valueOf(endCalendar.getTimeInMillis() / 1000));
        }
        return pair;
    }

    /**
     * Min and max are set first so that setValue works within the new bounds, since NumberPicker
     * keeps its value between them.
     */
    public final void setupPicker(NumberPicker target, int min, int max, int selected) {
        target.setMinValue(min);
        target.setMaxValue(max);
        target.setValue(selected);
        target.setDescendantFocusability(393216);
        ActivityHelper.setupPicker(target);
    }

    /**
     * Sends one stats request for [startTime, endTime] in epoch seconds with the given unit. The
     * response goes to ResponseConsumer along with that unit, and errors go to consumer type 6.
     */
    public final void requestStats(long startTime, long endTime, String unit) {
        // Whole hours of the current offset from UTC, daylight saving included. Integer division
        // truncates toward zero, so +5:30 sends 5 and -3:30 sends -3.
        int timezone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60 / 60 / 1000;
        String sn = device.name;
        ObjectNode node = JsonUtils.newObjectNode();
        node.put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
        node.put("sn", sn);
        node.put("start_time", startTime);
        node.put("end_time", endTime);
        node.put("unit", unit);
        node.put("timezone", timezone);
        // Consumer type 5 runs when the call is subscribed, before any response arrives.
        Single request = JsonRpcClient.defaultClient.callRpc("device_stats", "E_info_get", node).doOnSubscribe(new PickerUpdateConsumer(this, 5));
        // Its run() hides the progress indicator for this request.
        ElectricityStatsHandler finishAction = new ElectricityStatsHandler(this, 4);
        // doFinally runs after success, after error or on disposal, so progress is dismissed on
        // every outcome, including when the fragment is destroyed.
        Single rpcRequest = request.doFinally(finishAction);
        ((SingleSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(rpcRequest))
                .subscribe(new ResponseConsumer(this, unit), new PickerUpdateConsumer(this, 6));
    }

    static {
        DEFAULT_MODE = 0;
    }
}

/*
 * Shows a device's statistics in a bar chart. onCreateView builds the view binding and stops with
 * an error naming any missing view. onViewCreated reads the device argument and wires the type and
 * date buttons. It then seeds four observable values from the current date, subscribes handlers to
 * them until the fragment is destroyed, and configures the chart. requestDeviceStats sends a
 * JSON-RPC call that holds only the period fields that are not null, and routes subscribe, finish,
 * success and error to separate handlers.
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

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.fenmedex.uehome.R;

import java.util.Calendar;

import app.base.BaseProgressFragment;
import app.binding2.TimerBarChartBinding;
import app.choose.DeviceEntry;
import app.net.JsonRpcClient;
import com.fenmedex.app.PairUtils;
import com.fenmedex.app.ResponseConsumer;
import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.app.utils.JsonUtils;
import io.reactivex.rxjava3.core.Single;
import autodispose2.SingleSubscribeProxy;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.AutoDisposeConverter;
import util.ActivityHelper;
import util.DisplayUtils;
import viewbinding.ViewFinder;

public class TimerBarChartFragment extends BaseProgressFragment {
    public static final int ZERO = 0;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Filled from the "device" argument in onViewCreated; requestDeviceStats reads device.name, so
     * it throws NullPointerException if no such argument was given.
     */
    public DeviceEntry device;

    public TimerBarChartBinding binding;

    /**
     * Starts at DEFAULT_INDEX (0); both viewType subscriptions in onViewCreated read it, and the
     * one through distinctUntilChanged sees a repeated value only once.
     */
    public final androidx.appcompat.widget.ObservableValue viewTypeSubject = new androidx.appcompat.widget.ObservableValue(DEFAULT_INDEX);
    /**
     * Holds the pair (0, 0) until onViewCreated replaces it through PairUtils.addPair with the
     * current month and year.
     */
    public final androidx.appcompat.widget.ObservableValue monthSubject =
            new androidx.appcompat.widget.ObservableValue(Pair.create(DEFAULT_INDEX, DEFAULT_INDEX));
    public final androidx.appcompat.widget.ObservableValue yearSubject = new androidx.appcompat.widget.ObservableValue(DEFAULT_INDEX);
    public final androidx.appcompat.widget.ObservableValue yearRangeSubject =
            new androidx.appcompat.widget.ObservableValue(Pair.create(DEFAULT_INDEX, DEFAULT_INDEX));

    /**
     * Set in onViewCreated to the current year minus ten and the current year, e.g. Y-10 and Y.
     */
    public int startYear;
    public int endYear;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_device_timer_bar_chart, container, false);
        View v = inflate;

        // i always holds the id of the lookup in progress, so if that lookup returns null the
        // exception below names exactly that view.
        int i = R.id.bar_chart;
        BarChart barChart = (BarChart) ViewFinder.findChildView(inflate, R.id.bar_chart);
        if (barChart != null) {
            i = R.id.button_date;
            Button buttonDate = (Button) ViewFinder.findChildView(inflate, R.id.button_date);
            if (buttonDate != null) {
                i = R.id.button_type;
                Button buttonType = (Button) ViewFinder.findChildView(inflate, R.id.button_type);
                if (buttonType != null) {
                    i = R.id.text_message;
                    TextView textMessage = (TextView) ViewFinder.findChildView(inflate, R.id.text_message);
                    if (textMessage != null) {
                        i = R.id.text_total;
                        TextView textTotal = (TextView) ViewFinder.findChildView(inflate, R.id.text_total);
                        if (textTotal != null) {
                            binding = new TimerBarChartBinding((LinearLayout) inflate, barChart, buttonDate, buttonType, textMessage, textTotal, 2);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        String resourceName = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Without arguments, device stays null.
        if (getArguments() != null) {
            this.device = getArguments().getParcelable("device");
        }

        // Both buttons share one listener class, told apart by the tags 0 and 1.
        binding.typeButton.setOnClickListener(new DateSelectClickListener(this, DEFAULT_INDEX));
        binding.dateButton.setOnClickListener(new DateSelectClickListener(this, 1));

        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is stored as 0 and December as 11.
        int month = instance.get(Calendar.MONTH);
        PairUtils.addPair(month, year, monthSubject);
        yearSubject.setValue(year);
        // The year range starts as a single year, (Y, Y).
        PairUtils.addPair(year, year, yearRangeSubject);

        ((ObservableSubscribeProxy) viewTypeSubject.asObservable().map(new PeriodSelectionHandler(this, 0)).to(bindUntilDestroy())).subscribe(new DateRangeConsumer(this, 1));
        ((ObservableSubscribeProxy) viewTypeSubject.asObservable().distinctUntilChanged().to(bindUntilDestroy())).subscribe(new DateRangeConsumer(this, 2));
        ((ObservableSubscribeProxy) monthSubject.asObservable().filter(new PeriodSelectionHandler(this, 1)).to(bindUntilDestroy())).subscribe(new DateRangeConsumer(this, 3));
        ((ObservableSubscribeProxy) yearSubject.asObservable().filter(new PeriodSelectionHandler(this, 2)).to(bindUntilDestroy())).subscribe(new DateRangeConsumer(this, 4));
        ((ObservableSubscribeProxy) yearRangeSubject.asObservable().filter(new PeriodSelectionHandler(this, 3)).to(bindUntilDestroy())).subscribe(new DateRangeConsumer(this, 0));

        Calendar end = Calendar.getInstance();

        Calendar start = Calendar.getInstance();
        // Only start moves back ten years while end stays at now, so the span covers eleven
        // calendar years, counting both ends.
        start.add(Calendar.YEAR, -10);
        startYear = start.get(Calendar.YEAR);
        endYear = end.get(Calendar.YEAR);

        // Zoom and drag work only along X, and double-tap zoom is off.
        binding.chart.setHardwareAccelerationEnabled(true);
        binding.chart.setScaleXEnabled(true);
        binding.chart.setScaleYEnabled(false);
        binding.chart.setDragEnabled(true);
        binding.chart.setDoubleTapToZoomEnabled(false);
        binding.chart.setNoDataText(getString(R.string.label_no_data));
        binding.chart.setDescription(null);
        binding.chart.setDrawBarShadow(false);
        binding.chart.setDrawGridBackground(false);
        // MPAndroidChart reads these as left, top, right and bottom; fixed offsets replace the
        // chart's own automatic offset calculation.
        binding.chart.setViewPortOffsets(
                DisplayUtils.dpToPx(1),
                DisplayUtils.dpToPx(2),
                DisplayUtils.dpToPx(7),
                DisplayUtils.dpToPx(2));

        binding.chart.getLegend().setWordWrapEnabled(true);
        // Highlighted bars show this marker, built from the fragment's context.
        binding.chart.setMarker(new TwoDecimalAxisFormatter(this, requireContext()));

        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setAvoidFirstLastClipping(true);

        YAxis axisRight = binding.chart.getAxisRight();
        // Only the left axis draws labels and dashed grid lines.
        axisRight.setEnabled(false);

        YAxis axisLeft = binding.chart.getAxisLeft();
        axisLeft.setMinWidth(DisplayUtils.dpToPx(7));
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
    }

    /**
     * Maps 0, 1 and 2 to the month, year and years view labels; any other value falls back to its
     * number as text, e.g. 5 gives "5".
     */
    public final String viewTypeLabel(int type) {
        if (type == 0) {
            return getString(R.string.label_month_view);
        } else if (type == 1) {
            return getString(R.string.label_year_view);
        } else if (type == 2) {
            return getString(R.string.label_years_view);
        }
        return String.valueOf(type);
    }

    /**
     * The bounds are set before the value, so the value is checked against the new range; blocking
     * descendant focus stops the picker's text field from taking focus and opening the keyboard.
     */
    public final void setupPicker(NumberPicker picker, int minValue, int maxValue, int value) {
        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);
        picker.setValue(value);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        ActivityHelper.setupPicker(picker);
    }

    /**
     * Each null argument is left out of the request, e.g. year=Y with the rest null sends only sn,
     * user_id and year; message goes to the ResponseConsumer that receives the result.
     */
    public final void requestDeviceStats(Integer year, Integer month, Integer yearStart, Integer yearEnd, String message) {

        String name = device.name;
        ObjectNode paramMap = JsonUtils.newObjectNode();
        paramMap.put("sn", name);
        // The user id comes from the shared UserAuthStore instance.
        paramMap.put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());

        if (year != null) {
            paramMap.put("year", year);
        }
        if (month != null) {
            paramMap.put("month", month);
        }
        if (yearStart != null) {
            paramMap.put("year_start", yearStart);
        }
        if (yearEnd != null) {
            paramMap.put("year_end", yearEnd);
        }

        // DateRangeConsumer tag 5 runs on subscribe, and PeriodSelectionHandler tag 4 in doFinally
        // runs after success, error or disposal. bindUntilDestroy disposes the call when the
        // fragment is destroyed, and errors go to DateRangeConsumer tag 6.
        Single request = JsonRpcClient.defaultClient.callRpc("device_stats", "dev_trun_info_get", paramMap)
                .doOnSubscribe(new DateRangeConsumer(this, 5));
        Single chain = request.doFinally(new PeriodSelectionHandler(this, 4));
        ((SingleSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(chain))
                .subscribe(new ResponseConsumer(this, message), new DateRangeConsumer(this, 6));
    }
}

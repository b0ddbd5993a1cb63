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
import app.util.ActivityHelper;
import app.util.ChartColors;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Bar chart of a device's electricity use. The view type and the selected month, year or year
 * range are held in the four fields below, and each is subscribed to in onViewCreated.
 */
public class ElectricityFeesFragment extends BaseProgressFragment {

    /**
     * Initial view type. getViewTypeLabel maps 0 to the month view, 1 to the year view and 2 to
     * the multi-year view.
     */
    public static final int DEFAULT_MODE = 0;

    public BarChartBinding binding;

    public final androidx.appcompat.widget.m_2 viewTypeSubject
            = new androidx.appcompat.widget.m_2(DEFAULT_MODE);
    /**
     * getQueryRange reads first as the year and second as the zero-based month.
     */
    public final androidx.appcompat.widget.m_2 monthRangeSubject
            = new androidx.appcompat.widget.m_2(Pair.create(0, 0));
    public final androidx.appcompat.widget.m_2 yearSubject
            = new androidx.appcompat.widget.m_2(0);
    /**
     * first is the start year and second the end year, both inclusive.
     */
    public final androidx.appcompat.widget.m_2 yearRangeSubject
            = new androidx.appcompat.widget.m_2(Pair.create(0, 0));


    public DeviceEntry device;


    public int startYear;
    public int endYear;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_electricity_fees_bar_chart, container, false);
        int id = R.id.bar_chart;
        // id always holds the view being looked up, so the exception names the first missing one.
        BarChart chart = (BarChart) a1.b_2.b(view, R.id.bar_chart);
        if (chart != null) {
            id = R.id.button_date;
            Button buttonDate = (Button) a1.b_2.b(view, R.id.button_date);
            if (buttonDate != null) {
                id = R.id.button_type;
                Button buttonType = (Button) a1.b_2.b(view, R.id.button_type);
                if (buttonType != null) {
                    id = R.id.text_message;
                    TextView textMessage = (TextView) a1.b_2.b(view, R.id.text_message);
                    if (textMessage != null) {
                        id = R.id.text_total;
                        TextView textTotal = (TextView) a1.b_2.b(view, R.id.text_total);
                        if (textTotal != null) {
                            binding = new BarChartBinding((LinearLayout) view, chart, buttonDate, buttonType,
                                    textMessage, textTotal, 1);
                            return binding.a();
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

        // device is only assigned when an arguments bundle exists.
        Bundle arguments = this.g;
        if (arguments != null) {
            device = arguments.getParcelable("device");
        }

        binding.buttonType.setOnClickListener(new PickerDialogListener(this, 0));
        binding.buttonDate.setOnClickListener(new PickerDialogListener(this, 1));
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), and getQueryRange hands it back to
        // Calendar.MONTH unchanged.
        int currentMonth = now.get(Calendar.MONTH);
        PairUtils.addPair(currentMonth, currentYear, monthRangeSubject);
        yearSubject.E(currentYear);
        PairUtils.addPair(currentYear, currentYear, yearRangeSubject);

        ((j1.l_2) viewTypeSubject
                .C().w(new ElectricityChartHandler(this, 0))
                .K(autoDispose()))
                .g(new ViewUpdater(this, 1));

        ((j1.l_2) viewTypeSubject
                .C().p()
                .K(autoDispose()))
                .g(new ViewUpdater(this, 2));

        ((j1.l_2) monthRangeSubject
                .C().t(new ElectricityChartHandler(this, 1))
                .K(autoDispose()))
                .g(new ViewUpdater(this, 3));

        ((j1.l_2) yearSubject
                .C().t(new ElectricityChartHandler(this, 2))
                .K(autoDispose()))
                .g(new ViewUpdater(this, 4));

        ((j1.l_2) yearRangeSubject
                .C().t(new ElectricityChartHandler(this, 3))
                .K(autoDispose()))
                .g(new ViewUpdater(this, 0));

        Calendar endDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Earliest selectable year is ten years before the current one.
        startDate.add(Calendar.YEAR, -10);

        startYear = startDate.get(Calendar.YEAR);
        endYear = endDate.get(Calendar.YEAR);

        // 图表
        binding.barChart.setHardwareAccelerationEnabled(true);
        binding.barChart.setScaleXEnabled(true);
        binding.barChart.setScaleYEnabled(false);
        binding.barChart.setDragEnabled(true);
        binding.barChart.setDoubleTapToZoomEnabled(false);

        binding.barChart.setNoDataText(t(R.string.label_no_data));
        binding.barChart.setDescription(null);

        binding.barChart.setDrawBarShadow(false);
        binding.barChart.setDrawGridBackground(false);

        binding.barChart.m(ChartColors.dpToPx(1), ChartColors.dpToPx(2), ChartColors.dpToPx(7), ChartColors.dpToPx(2));

        binding.barChart.getLegend().t = true;
        binding.barChart.setMarker(new BarMarkerView(this, W()));

        w3.i_2 xAxis = binding.barChart.getXAxis();
        xAxis.s = false;
        xAxis.b(10f, 10f, 0f);
        xAxis.G = true;

        w3.j_2 axisRight = binding.barChart.getAxisRight();
        axisRight.a = false;

        w3.j_2 axisLeft = binding.barChart.getAxisLeft();
        axisLeft.J = ChartColors.dpToPx(7);
        axisLeft.b(10f, 10f, 0f);
    }

    /**
     * Falls back to the bare number for any index other than 0, 1 or 2.
     */
    public final String getViewTypeLabel(int index) {
        if (index == 0) {
            return t(R.string.label_month_view);
        } else if (index == 1) {
            return t(R.string.label_year_view);
        } else if (index == 2) {
            return t(R.string.label_years_view);
        } else {
            return String.valueOf(index);
        }
    }

    /**
     * Returns the selected period as Unix seconds, start to end inclusive (the end is the period's
     * last second). Milliseconds are never cleared, but dividing by 1000 truncates them.
     */
    @SuppressWarnings("unchecked")
    public final Pair<Long, Long> getQueryRange() {

        // Boundaries are midnight UTC, not local midnight.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);

        if (((Integer) viewTypeSubject.q()).intValue() == 0) {
            Pair<Integer, Integer> range = (Pair<Integer, Integer>) monthRangeSubject.q();
            // Day 1 is set alongside the month so a current day such as 31 cannot roll a shorter
            // month into the next one.
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.MONTH, range.second);
            c.set(Calendar.YEAR, range.first);
            long startTime = c.getTimeInMillis() / 1000;
            // One month forward, then one second back. The 1st at 00:00:00 becomes the last day of
            // that month at 23:59:59.
            c.add(Calendar.MONTH, 1);
            c.add(Calendar.SECOND, -1);
            long endTime = c.getTimeInMillis() / 1000;
            return Pair.create(startTime, endTime);

        } else if (((Integer) viewTypeSubject.q()).intValue() == 1) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.MONTH, 0);
            c.set(Calendar.YEAR, (Integer) yearSubject.q());
            long startTime = c.getTimeInMillis() / 1000;
            c.add(Calendar.YEAR, 1);
            c.add(Calendar.SECOND, -1);
            long endTime = c.getTimeInMillis() / 1000;
            return Pair.create(startTime, endTime);
        } else {
            // Spans second - first + 1 whole years. first = Y and second = Y + 2 gives three
            // years, ending at the last second of Y + 2.
            Pair<Integer, Integer> range = (Pair<Integer, Integer>) yearRangeSubject.q();
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.MONTH, 0);
            c.set(Calendar.YEAR, range.first);
            long startTime = c.getTimeInMillis() / 1000;

            // This copy uses the default time zone, not UTC.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(c.getTimeInMillis());
            calendar.add(Calendar.YEAR, range.second - range.first + 1);
            calendar.add(Calendar.SECOND, -1);
            long endTime = calendar.getTimeInMillis() / 1000;

            return Pair.create(startTime, endTime);
        }
    }

    /**
     * Min and max are set before the value so setValue is clamped into the new range.
     */
    public final void setupPicker(NumberPicker p, int min, int max, int value) {
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(value);
        // Keeps the picker's text field from taking focus and opening the keyboard.
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        ActivityHelper.styleNumberPicker(p);
    }


    public final void requestStats(long startTime, long endTime, String unit) {
        // Offset in whole hours for the current instant, DST included. Integer division truncates,
        // so +5:30 is sent as 5.
        int localTimezone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60 / 60 / 1000;

        // unit is sent to the server and also passed to ResponseConsumer when the reply is
        // handled.
        z8.f_2 req = JsonRpcClient.defaultClient
                .callRpc("device_stats", "E_M_info_get",
                        JsonUtils.newObjectNode()
                                .put("user_id", UserAuthStore.Instance.INSTANCE.getUserId())
                                .put("sn", device.name)
                                .put("start_time", startTime)
                                .put("end_time", endTime)
                                .put("unit", unit)
                                .put("timezone", localTimezone)).h(new ViewUpdater(this, 5));


        i9.d_2 observable = new i9.d_2<>(req, new ElectricityChartHandler(this, 4));
        ((j1.k_2) ((j1.d_2) autoDispose()).a(observable))
                .d(new ResponseConsumer(this, unit), new ViewUpdater(this, 6));
    }
}

/*
 * Shows a device's monthly electricity figures in a bar chart with current, previous and
 * select-date buttons. onCreateView looks up each required child view in turn and builds a
 * MonthBarChartBinding. onViewCreated wires the buttons to DatePickerClickListener and styles the
 * chart. loadMonthData requests stats for one year and month for the device in the arguments,
 * reporting start, success and error to ElectricityStatsHandler2 types 0, 1 and 2 and the end to
 * DispatchTask, bound to the lifecycle.
 */
package app.device;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.BarChart;
import com.fenmedex.uehome.R;

import java.util.Calendar;
import java.util.Date;

import app.api.request.DeviceStatsApi;
import app.base.BaseProgressFragment;
import app.base.DispatchTask;
import app.binding2.MonthBarChartBinding;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import app.choose.DeviceEntry;
import util.DisplayUtils;
import viewbinding.ViewFinder;

@SuppressLint("DefaultLocale")
public class ElectricityMonthFragment extends BaseProgressFragment {

    public static final int DEFAULT_VIEW_TYPE = 0;
    /**
     * Assigned only in onCreateView; onViewCreated and showToday reach every view through it, so
     * they need onCreateView to have returned first.
     */
    public MonthBarChartBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_electricity_data_bar_chart_month, container, false);
        // id always names the view being looked up, so when a lookup returns null the exception
        // below names that view; a missing chart, for instance, reports R.id.chart's resource
        // name.
        int id = R.id.button_current;
        Button currentButton = (Button) ViewFinder.findChildViewById(view, R.id.button_current);
        if (currentButton != null) {
            id = R.id.button_previous;
            Button previousButton = (Button) ViewFinder.findChildViewById(view, R.id.button_previous);
            if (previousButton != null) {
                id = R.id.button_select_date;
                Button selectDateButton = (Button) ViewFinder.findChildViewById(view, R.id.button_select_date);
                if (selectDateButton != null) {
                    id = R.id.chart;
                    BarChart chart = (BarChart) ViewFinder.findChildViewById(view, R.id.chart);
                    if (chart != null) {
                        id = R.id.text_message;
                        TextView textMessage = (TextView) ViewFinder.findChildViewById(view, R.id.text_message);
                        if (textMessage != null) {
                            id = R.id.text_month_total;
                            TextView textMonthTotal = (TextView) ViewFinder.findChildViewById(view, R.id.text_month_total);
                            if (textMonthTotal != null) {
                                binding = new MonthBarChartBinding((LinearLayout) view, currentButton, previousButton,
                                        selectDateButton, chart, textMessage, textMonthTotal, 1);
                                return binding.getRootLayout();
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Any missing child fails view creation with a NullPointerException naming it, instead of
        // returning a partly bound layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Codes 0, 1 and 2 tell DatePickerClickListener which button it serves: current, previous
        // or select date.
        binding.currentButton.setOnClickListener(new DatePickerClickListener(this, 0));
        binding.previousButton.setOnClickListener(new DatePickerClickListener(this, 1));
        binding.selectDateButton.setOnClickListener(new DatePickerClickListener(this, 2));
        //仪表初始化
        binding.chart.setHardwareAccelerationEnabled(true);//启用硬件加速
        binding.chart.setScaleXEnabled(true);//启用X轴上的缩放功能
        binding.chart.setScaleYEnabled(false);//禁用Y轴上的缩放功能
        binding.chart.setDragEnabled(true);//启用拖拽功能，允许用户通过拖动来浏览图表
        binding.chart.setDoubleTapToZoomEnabled(false);
        binding.chart.setNoDataText(getString(R.string.label_no_data));
        binding.chart.setDescription(null);
        binding.chart.setDrawBarShadow(false);
        binding.chart.setDrawGridBackground(false);
        // Offsets are left, top, right and bottom, converted from 1, 2, 7 and 2 dp to pixels.
        binding.chart.setViewPortOffsets(
                DisplayUtils.dpToPx(1),
                DisplayUtils.dpToPx(2),
                DisplayUtils.dpToPx(7),
                DisplayUtils.dpToPx(2)
        );

        binding.chart.getLegend().setWordWrapEnabled(true);
        // The marker shown on a highlighted bar is built from this fragment and its context.
        binding.chart.setMarker(new DecimalAxisFormatter3(this, requireContext()));

        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setDrawGridLines(false);
        // Dashes of length 10 with gaps of 10 and no phase offset.
        xAxis.enableGridDashedLine(10, 10, 0);
        xAxis.setAvoidFirstLastClipping(true);

        binding.chart.getAxisRight().setEnabled(false);

        YAxis axisLeft = binding.chart.getAxisLeft();
        // The minimum left-axis width is 7 dp converted to pixels, the same amount as the right
        // viewport offset.
        axisLeft.setMinWidth(DisplayUtils.dpToPx(7));
        axisLeft.enableGridDashedLine(10, 10, 0);

        // Data loads immediately only when the fragment is flagged visible to the user.
        // Calendar.MONTH counts from 0, so adding 1 makes March 3 as getStats expects.
        if (getUserVisibleHint()) {
            Calendar now = Calendar.getInstance();
            loadMonthData(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        }

        // showToday clears the selection of all three buttons, so the current button must be
        // selected after it; the reverse order would leave nothing selected.
        showToday();
        binding.currentButton.setSelected(true);
    }

    public final void loadMonthData(int year, int month) {
        Bundle args = getArguments();

        // Without arguments or a device parcel, no request is made and the chart keeps what it
        // shows; the two trailing nulls go to getStats unchanged.
        if (args != null) {
            DeviceEntry device = args.getParcelable("device");

            if (device != null) {
                DeviceStatsApi.getStats(device.name, year, month, null, null)
                        .doOnSubscribe(new ElectricityStatsHandler2(this, 0))
                        .doFinally(new DispatchTask(this))
                        .to(bindLifecycle())
                        .subscribe(
                                new ElectricityStatsHandler2(this, 1),
                                new ElectricityStatsHandler2(this, 2)
                        );
            }
        }
    }

    /**
     * Clears all button selections and labels the date button with the current month and year: the
     * flags keep the year, drop the day and abbreviate the month, in the order the locale uses.
     */
    public final void showToday() {
        binding.currentButton.setSelected(false);
        binding.previousButton.setSelected(false);
        binding.selectDateButton.setSelected(false);

        long now = new Date().getTime();
        String date = DateUtils.formatDateTime(getContext(), now, DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_ABBREV_MONTH);
        binding.selectDateButton.setText(date);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}

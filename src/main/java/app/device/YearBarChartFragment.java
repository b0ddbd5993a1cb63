/*
 * Charts one device's statistics for a single year. onCreateView builds the view binding and
 * throws, naming the first missing view. onViewCreated wires the current, previous and select-date
 * buttons to one listener class, configures the chart, loads the current calendar year and marks
 * the current button selected. loadYearData reads the device from the arguments on each call and
 * requests that year's stats; subscribe, success and error go to EnergyChartConsumer and finish
 * goes to DispatchTask, all bound to the fragment's lifecycle. refreshButtons clears every
 * button's selection and resets the date label to the current year.
 */
package app.device;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.fenmedex.uehome.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.api.request.DeviceStatsApi;
import app.base.BaseProgressFragment;
import app.base.DispatchTask;
import app.binding2.YearBarChartBinding;
import app.choose.DeviceEntry;
import util.DisplayUtils;
import viewbinding.ViewFinder;

@SuppressLint("DefaultLocale")
public class YearBarChartFragment extends BaseProgressFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Set in onCreateView; onViewCreated and refreshButtons dereference it, so neither may run
     * before the view exists.
     */
    public YearBarChartBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_device_electicity_data_bar_chart_year, container, false);
        View v = inflate;

        // i always holds the id of the lookup in progress, so the exception below names the view
        // that was missing.
        int i = R.id.button_current;
        Button buttonCurrent = (Button) ViewFinder.findChildView(inflate, R.id.button_current);
        if (buttonCurrent != null) {
            i = R.id.button_previous;
            Button buttonPrevious = (Button) ViewFinder.findChildView(inflate, R.id.button_previous);
            if (buttonPrevious != null) {
                i = R.id.button_select_date;
                Button buttonSelectDate = (Button) ViewFinder.findChildView(inflate, R.id.button_select_date);
                if (buttonSelectDate != null) {
                    i = R.id.chart;
                    BarChart barChart = (BarChart) ViewFinder.findChildView(inflate, R.id.chart);
                    if (barChart != null) {
                        i = R.id.text_message;
                        TextView textMessage = (TextView) ViewFinder.findChildView(inflate, R.id.text_message);
                        if (textMessage != null) {
                            i = R.id.text_year_total;
                            TextView textYearTotal = (TextView) ViewFinder.findChildView(inflate, R.id.text_year_total);
                            if (textYearTotal != null) {
                                binding = new YearBarChartBinding((LinearLayout) inflate, buttonCurrent, buttonPrevious, buttonSelectDate, barChart, textMessage, textYearTotal, 0);
                                return binding.getRoot();
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null.
        String resourceName = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The three buttons share YearPickerClickListener, told apart by the tags 0, 1 and 2.
        binding.currentButton.setOnClickListener(new YearPickerClickListener(this, DEFAULT_INDEX));
        binding.previousButton.setOnClickListener(new YearPickerClickListener(this, 1));
        binding.selectDateButton.setOnClickListener(new YearPickerClickListener(this, 2));

        // Same chart setup as TimerBarChartFragment: zoom and drag along X only, no double-tap
        // zoom and no description.
        binding.chart.setHardwareAccelerationEnabled(true);
        binding.chart.setScaleXEnabled(true);
        binding.chart.setScaleYEnabled(false);
        binding.chart.setDragEnabled(true);
        binding.chart.setDoubleTapToZoomEnabled(false);
        binding.chart.setNoDataText(getString(R.string.label_no_data));
        binding.chart.setDescription(null);

        binding.chart.setDrawBarShadow(false);
        binding.chart.setDrawGridBackground(false);
        // Offsets are left, top, right and bottom in pixels; setting them turns off the chart's
        // automatic offset calculation.
        binding.chart.setViewPortOffsets(
                DisplayUtils.dpToPx(1),
                DisplayUtils.dpToPx(2),
                DisplayUtils.dpToPx(7),
                DisplayUtils.dpToPx(2));

        binding.chart.getLegend().setWordWrapEnabled(true);
        // Highlighted bars show this marker, built from the fragment's context.
        binding.chart.setMarker(new TwoDecimalValueFormatter(this, requireContext()));

        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setAvoidFirstLastClipping(true);

        YAxis axisRight = binding.chart.getAxisRight();
        axisRight.setEnabled(false);

        YAxis axisLeft = binding.chart.getAxisLeft();
        axisLeft.setMinWidth(DisplayUtils.dpToPx(7));
        axisLeft.enableGridDashedLine(10f, 10f, 0f);

        // The first load is always the current calendar year.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        this.loadYearData(year);

        // refreshButtons deselects all three buttons, so currentButton must be selected after it,
        // or the selection would be cleared again.
        refreshButtons();
        binding.currentButton.setSelected(true);
    }

    /**
     * If the arguments or the "device" entry are missing, it returns silently, with no request
     * made and no error shown.
     */
    public final void loadYearData(int year) {

        if (getArguments() == null) {
            return;
        }

        DeviceEntry deviceEntry = getArguments().getParcelable("device");
        if (deviceEntry == null) {
            return;
        }

        // Only the year is passed; the other three parameters are null. EnergyChartConsumer tag 0
        // runs on subscribe, tag 1 on success and tag 2 on error, while DispatchTask runs after
        // success, error or disposal.
        DeviceStatsApi.getStats(
                deviceEntry.name,
                year,
                null,
                null,
                null)
                .doOnSubscribe(new EnergyChartConsumer(this, 0))
                .doFinally(new DispatchTask(this))
                .to(bindLifecycle())
                .subscribe(new EnergyChartConsumer(this, 1), new EnergyChartConsumer(this, 2));
    }

    /**
     * Resets the select-date label to the current year as "yyyy" in the default locale, whichever
     * year was loaded.
     */
    public final void refreshButtons() {
        binding.currentButton.setSelected(false);
        binding.previousButton.setSelected(false);
        binding.selectDateButton.setSelected(false);

        String selectDateYear = new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date());
        binding.selectDateButton.setText(selectDateYear);
    }

}

package com.fenmedex.app;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.fenmedex.uehome.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import api.ThermostatDataApi;
import base.BaseFragment;
import model.Device;
import ui.DayChartMarker;
import ui.DayDataCallback;
import ui.DayDateSetListener;
import util.DisplayUtils;

import x3.i_2;

@SuppressLint("DefaultLocale")
public class FragmentThermostatDataShowDay extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.chart)
    public LineChart mChart;

    @BindView(R.id.buttonSelectDate)
    public Button mButtonSelectDate;

    @BindView(R.id.buttonYesterday)
    public Button mButtonYesterday;

    @BindView(R.id.buttonToday)
    public Button mButtonToday;

    @BindView(R.id.textShowDay)
    public TextView mTextShowDay;

    @Override
    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thermostat_data_show_day, container, false);
        ButterKnife.a(this, view);

        // Horizontal zoom and drag are on while vertical and double-tap zoom are off, so only the
        // time axis can be stretched.
        mChart.setHardwareAccelerationEnabled(true);
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);
        mChart.setDragEnabled(true);
        mChart.setDoubleTapToZoomEnabled(false);

        mChart.setNoDataText(t(R.string.label_no_data));
        mChart.setDescription(null);
        mChart.setDrawGridBackground(false);
        // Passes 1, 2, 7 and 2 dp, each converted to pixels, to m.
        mChart.m(DisplayUtils.dpToPx(1),DisplayUtils.dpToPx(2),DisplayUtils.dpToPx(7),DisplayUtils.dpToPx(2));
        mChart.getLegend().t = true;

        mChart.setMarker(new DayChartMarker(this, j()));

        i_2 xAxis = mChart.getXAxis();
        xAxis.s = false;
        xAxis.b(10, 10, 0);
        xAxis.G = true;

        mChart.getAxisRight().a = false;

        x3.j_2 y = mChart.getAxisLeft();
        y.J = DisplayUtils.dpToPx(7);
        y.b(10, 10, 0);

        if (I) {

            Calendar c = Calendar.getInstance();

            // Calendar months run 0 to 11, hence +1: for March MONTH is 2 and 3 is sent.
            loadData(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        }

        // Today is marked selected whether or not a request was made above.
        resetDateButtons();
        mButtonToday.setSelected(true);

        return view;
    }

    @Override
    public void G() {
        mChart = null;

        super.G();
    }

    /**
     * Does nothing when g is null or holds no "device" parcelable. The fourth argument is null
     * here, where the hour screen passes the current hour.
     */
    public final void loadData(int year, int month, int day) {

        if (g != null) {

            Device device = g.getParcelable("device");

            if (device != null) {
                ThermostatDataApi.getHistory(device.deviceId, year, month, day, null)
                        .p(bindLifecycle())
                        .e(new DayDataCallback(this, 0), new DayDataCallback(this, 1));
            }
        }
    }

    /**
     * Clears all three selections and sets the select-date label to today's date in the default
     * locale's medium format, so callers must select their own button afterwards.
     */
    public final void resetDateButtons() {

        mButtonToday.setSelected(false);
        mButtonYesterday.setSelected(false);
        mButtonSelectDate.setSelected(false);
        mButtonSelectDate.setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date()));
    }

    @OnClick(R.id.buttonSelectDate)
    public void onSelectDateClick() {

        Button button = mButtonSelectDate;
        Calendar c_max = Calendar.getInstance();//现在的时间
        // The dialog opens on today, and DayDateSetListener is given this fragment and the
        // select-date button.
        DatePickerDialog datePickerDialog = new DatePickerDialog(W(),
                R.style.AppTheme_AlertDialog, new DayDateSetListener(this, button),
                c_max.get(Calendar.YEAR), c_max.get(Calendar.MONTH), c_max.get(Calendar.DAY_OF_MONTH));

        c_max = Calendar.getInstance();//现在的时间
        Calendar c_min = Calendar.getInstance();
        // Limits picking to the span from the same moment ten years back up to now.
        c_min.add(Calendar.YEAR, -10);
        DatePicker picker = datePickerDialog.getDatePicker();//android.widget.DatePicker

        picker.setMaxDate(c_max.getTimeInMillis());
        picker.setMinDate(c_min.getTimeInMillis());
        datePickerDialog.show();
    }

    @OnClick(R.id.buttonToday)
    public void onTodayClick() {
        Calendar c = Calendar.getInstance();
        resetDateButtons();
        mButtonToday.setSelected(true);
        loadData(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    @OnClick(R.id.buttonYesterday)
    public void onYesterdayClick() {
        Calendar c = Calendar.getInstance();
        resetDateButtons();
        mButtonYesterday.setSelected(true);

        // Calendar.add crosses month and year borders: on the first of a month this lands on the
        // previous month's last day.
        c.add(Calendar.DATE, -1);
        loadData(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }
}

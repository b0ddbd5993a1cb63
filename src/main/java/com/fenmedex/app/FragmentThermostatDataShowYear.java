/*
 * Shows a thermostat device's data for one year in a line chart and lets the user switch between
 * the current year, the previous year and a year chosen in a dialog. onCreateView inflates the
 * layout, binds the annotated views and configures the chart. If the inherited loadOnCreate flag
 * is set, it also loads the current year. Each of the three button handlers resets the selection
 * state, marks its own button and calls loadYear. loadYear reads the device from the fragment
 * arguments and subscribes two LoadResultHandler callbacks to ThermostatApi.queryYearData. The
 * chosen-year dialog hands its picker and button to a DialogClickListener rather than loading
 * directly.
 */
package com.fenmedex.app;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.fenmedex.uehome.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ui.ChartMarker;
import ui.DialogClickListener;
import ui.LoadResultHandler;

import util.Utils;

import model.DeviceInfo;

import api.ThermostatApi;

import base.BaseFragment;

import x3.i_2;
import x3.j_2;

/**
 * Lint's default-locale check is suppressed for the whole class; resetButtons formats the year
 * with Locale.getDefault().
 */
@SuppressLint("DefaultLocale")
public class FragmentThermostatDataShowYear extends BaseFragment {

    public static final int YEAR_MODE = 0;

    /**
     * The five bound fields are assigned by FragmentThermostatDataShowYear_ViewBinding and nulled
     * by its unbind, so they are usable only between binding and unbinding.
     */
    @BindView(R.id.buttonSelectDate)
    public Button mButtonSelectDate;
    @BindView(R.id.buttonPrevious)
    public Button mButtonPrevious;
    @BindView(R.id.buttonCurrent)
    public Button mButtonCurrent;

    @BindView(R.id.chart)
    public LineChart mChart;
    @BindView(R.id.textShowYear)
    public TextView mTextShowYear;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thermostat_data_show_year, container, false);
        // Binding has to happen before mChart and the buttons are read below, as they are null
        // until then.
        ButterKnife.bind(this, view);

        final LineChart chart = mChart;
        chart.setHardwareAccelerationEnabled(true);
        // Zoom is allowed on the X axis only and double-tap zoom is off, so a year's series can be
        // stretched horizontally while dragging moves along it.
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setDragEnabled(true);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setNoDataText(getString(R.string.label_no_data));
        chart.setDescription(null);
        chart.setDrawGridBackground(false);
        chart.m(Utils.dp(1), Utils.dp(2), Utils.dp(7), Utils.dp(2));


        // 图例设置
        chart.getLegend().t = true;

        chart.setMarker(new ChartMarker(this, getActivity()));

        // X轴数据
        i_2 xAxis = chart.getXAxis();
        xAxis.s = false;
        xAxis.b(10f, 10f, 0f);
        xAxis.G = true;

        // 右侧Y轴
        chart.getAxisRight().a = false;

        // 左侧Y轴数据
        j_2 axisLeft = chart.getAxisLeft();
        axisLeft.J = Utils.dp(7);
        axisLeft.b(10f, 10f, 0f);

        // When loadOnCreate is false, nothing is queried here and the chart shows the no-data text
        // until a button triggers loadYear.
        if (loadOnCreate) {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            loadYear(year);
        }
        // resetButtons clears every selection, so the current-year button must be selected after
        // it, not before.
        resetButtons();
        mButtonCurrent.setSelected(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The chart reference is dropped after the base class has handled view destruction, and
        // the inherited destroyed flag is set.
        super.onDestroyView();
        mChart = null;
        destroyed = true;
    }

    /**
     * Returns without querying when the fragment has no arguments or no "device" parcelable;
     * otherwise the result goes to the two LoadResultHandler instances, told apart only by the
     * integers 0 and 1.
     */
    public final void loadYear(int targetYear) {
        Bundle bundle = getArguments();

        if (bundle == null) {
            return;
        }

        final DeviceInfo device = bundle.getParcelable("device");
        if (device == null) {
            return;
        }

        // The query takes the device id and the requested year, with the three remaining arguments
        // passed as null, and goes through bindToLifecycle() before being subscribed.
        ThermostatApi.queryYearData(device.id, targetYear, null, null, null)
                .compose(bindToLifecycle())
                .subscribe(new LoadResultHandler(this, 0), new LoadResultHandler(this, 1));
    }

    public final void resetButtons() {
        mButtonCurrent.setSelected(false);
        mButtonPrevious.setSelected(false);
        mButtonSelectDate.setSelected(false);

        // The label always shows the current year as four digits, whichever button is selected.
        String format = "yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        String date = sdf.format(new Date());
        mButtonSelectDate.setText(date);
    }

    @OnClick(R.id.buttonCurrent)
    public void onCurrentClick() {
        Calendar date = Calendar.getInstance();
        resetButtons();
        mButtonCurrent.setSelected(true);
        loadYear(date.get(Calendar.YEAR));
    }

    @OnClick(R.id.buttonPrevious)
    public void onPreviousClick() {
        // Starts from now and subtracts one year through Calendar, so the request is for the year
        // before the current one.
        Calendar date = Calendar.getInstance();
        resetButtons();
        mButtonPrevious.setSelected(true);
        date.add(Calendar.YEAR, -1);
        loadYear(date.get(Calendar.YEAR));
    }

    @OnClick(R.id.buttonSelectDate)
    public void onSelectDateClick() {
        final Button btnSelectDate = mButtonSelectDate;

        // 新建日历选择对话框
        View content = View.inflate(getActivity(), R.layout.view_app_month_picker, null);
        DatePicker datePicker = (DatePicker) content.findViewById(R.id.datePicker);

        Calendar date = Calendar.getInstance();  // 当前日期

        // Together with the max date below, the picker allows only the span from ten years before
        // now up to now.
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -10);  // 设置10年前

        datePicker.setMaxDate(date.getTimeInMillis());  // 最多当前日期
        datePicker.setMinDate(minDate.getTimeInMillis());

        // 隐藏日,月,展示年
        try {
            // getIdentifier looks up the platform's ids for the picker's day and month fields; if
            // either step fails, the exception is printed and the picker is shown with any field
            // not yet hidden still visible.
            int day = Resources.getSystem().getIdentifier("day", "id", "android");
            datePicker.findViewById(day).setVisibility(View.GONE);
            int month = Resources.getSystem().getIdentifier("month", "id", "android");
            datePicker.findViewById(month).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Blocks focus from reaching the picker's child views.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The dialog parameters are filled directly, one with the select-year string and the other
        // with the inflated picker layout.
        AlertController.AlertParams params = builder.a;
        params.d = getString(R.string.button_select_year);
        params.r = content;

        // The OK string is paired with a DialogClickListener holding this fragment, the picker and
        // the select-date button, and the cancel string with null.
        builder.f(android.R.string.ok, new DialogClickListener(this, datePicker, btnSelectDate));
        builder.c(android.R.string.cancel, null);
        builder.j();

    }
}

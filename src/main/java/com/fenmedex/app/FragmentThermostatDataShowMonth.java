package com.fenmedex.app;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.format.DateUtils;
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

import java.util.Calendar;
import java.util.Date;

import api.ThermostatDataApi;
import base.BaseFragment;
import model.Device;
import ui.MonthChartMarker;
import ui.MonthDataCallback;
import ui.MonthPickedListener;
import util.DisplayUtils;

import x3.i_2;

@SuppressLint("DefaultLocale")
public class FragmentThermostatDataShowMonth extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.chart)
    public LineChart mChart;

    @BindView(R.id.buttonSelectDate)
    public Button mButtonSelectDate;

    @BindView(R.id.buttonPrevious)
    public Button mButtonPrevious;

    @BindView(R.id.buttonCurrent)
    public Button mButtonCurrent;

    @BindView(R.id.textShowMonth)
    public TextView mTextShowMonth;

    @Override
    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thermostat_data_show_month, container, false);//通过布局文件创建View对象
        ButterKnife.a(this, view);//绑定

        mChart.setHardwareAccelerationEnabled(true);
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);
        mChart.setDragEnabled(true);
        mChart.setDoubleTapToZoomEnabled(false);

        mChart.setNoDataText(t(R.string.label_no_data));
        mChart.setDescription(null);
        mChart.setDrawGridBackground(false);
        mChart.m(DisplayUtils.dpToPx(1),DisplayUtils.dpToPx(2),DisplayUtils.dpToPx(7),DisplayUtils.dpToPx(2));
        mChart.getLegend().t = true;

        mChart.setMarker(new MonthChartMarker(this, j()));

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

            // Only year and month are sent, so any day within a month requests that same month.
            loadData(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
        }

        resetDateButtons();
        mButtonCurrent.setSelected(true);

        return view;
    }

    @Override
    public void G() {
        mChart = null;
        super.G();
    }

    /**
     * Does nothing when g is null or holds no "device" parcelable; day and hour go as null, unlike
     * the day and hour screens.
     */
    public final void loadData(final int year, final int month) {

        if (g != null) {

            Device device = g.getParcelable("device");

            if (device != null) {
                ThermostatDataApi.getHistory(device.deviceId, year, month, null, null)
                        .p(bindLifecycle())
                        .e(new MonthDataCallback(this, 0), new MonthDataCallback(this, 1));
            }
        }
    }

    /**
     * Sets the label to the current month and year, with an abbreviated month name and no day,
     * whichever month was picked last.
     */
    public final void resetDateButtons() {

        mButtonCurrent.setSelected(false);
        mButtonPrevious.setSelected(false);
        mButtonSelectDate.setSelected(false);
        mButtonSelectDate.setText(DateUtils.formatDateTime(j(), new Date().getTime(),
                DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_ABBREV_MONTH));
    }

    @OnClick(R.id.buttonSelectDate)
    public void onSelectDateClick() {

        Button button = mButtonSelectDate;
        // The picker comes from view_app_month_picker inflated with no parent, and the view is
        // later assigned to params.r.
        View view = View.inflate(j(), R.layout.view_app_month_picker, null);
        final DatePicker picker = view.findViewById(R.id.datePicker);
        Calendar c_max = Calendar.getInstance();//现在的时间
        Calendar c_min = Calendar.getInstance();//现在的时间
        // The selectable range runs from the same moment ten years back up to now, as on the day
        // screen.
        c_min.add(Calendar.YEAR, -10);

        picker.setMaxDate(c_max.getTimeInMillis());
        picker.setMinDate(c_min.getTimeInMillis());
        // Any exception here, such as a null view when getIdentifier finds no "day" id and returns
        // 0, is printed, and the dialog still opens with the day column shown.
        try {
            //隐藏日期选择器中的"日"列，只选择年月
            int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
            picker.findViewById(daySpinnerId).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stops the picker's child views from taking focus, so values change by scrolling rather
        // than typing.
        picker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        AlertDialog.Builder dialog = new AlertDialog.Builder(W());
        String title = t(R.string.button_select_month);
        AlertController.AlertParams params = dialog.a;
        params.d = title;
        params.r = view;
        dialog.f(android.R.string.ok, new MonthPickedListener(this, picker, button));
        // Cancel has a null listener, so it leaves the buttons and the chart as they are.
        dialog.c(android.R.string.cancel, null);
        dialog.j();
    }

    @OnClick(R.id.buttonPrevious)
    public void onPreviousClick() {
        Calendar c = Calendar.getInstance();
        resetDateButtons();
        mButtonPrevious.setSelected(true);

        // Calendar.add handles the year change: in January MONTH becomes 11 of the previous year,
        // and 12 is sent.
        c.add(Calendar.MONTH, -1);
        loadData(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
    }

    @OnClick(R.id.buttonCurrent)
    public void onCurrentClick() {
        Calendar c = Calendar.getInstance();
        resetDateButtons();
        mButtonCurrent.setSelected(true);
        loadData(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
    }
}

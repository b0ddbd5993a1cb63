/*
 * Charts the current hour of a thermostat's history. Building the view stores a Calendar for now
 * in c and configures the chart the same way the day and month screens do. It then requests
 * ThermostatDataApi.getHistory with the year, 1-based month, day and hour of c and hands both
 * outcomes to HourDataCallback. No control changes the hour. G nulls mChart before calling super.
 */
package com.fenmedex.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.fenmedex.uehome.R;

import java.util.Calendar;

import api.ThermostatDataApi;
import base.BaseFragment;
import model.Device;
import ui.HourChartMarker;
import ui.HourDataCallback;
import util.DisplayUtils;

import x3.i_2;

@SuppressLint("DefaultLocale")
public class FragmentThermostatDataShowHour extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.chart)
    public LineChart mChart;

    /**
     * Captured each time the view is built, so the requested hour is the one current at view
     * creation.
     */
    public Calendar c;

    @Override
    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thermostat_data_show_hour, container, false);
        ButterKnife.a(this, view);
        c = Calendar.getInstance();

        mChart.setHardwareAccelerationEnabled(true);//启用/禁用在ChartView上使用硬件加速
        mChart.setScaleXEnabled(true);//可以启用/禁用x和y轴上的缩放
        mChart.setScaleYEnabled(false);
        mChart.setDragEnabled(true);//可以通过拖动手势启用/禁用移动图表的反馈
        mChart.setDoubleTapToZoomEnabled(false);

        mChart.setNoDataText(t(R.string.label_no_data));//设置要显示的描述文本,假如没有数据的情况
        mChart.setDescription(null);//为图表设置自定义描述,默认情况下在右下角。
        mChart.setDrawGridBackground(false);
        mChart.m(DisplayUtils.dpToPx(1),DisplayUtils.dpToPx(2),DisplayUtils.dpToPx(7),DisplayUtils.dpToPx(2));
        mChart.getLegend().t = true;

        mChart.setMarker(new HourChartMarker(this, j()));

        i_2 xAxis = mChart.getXAxis();//返回X轴
        xAxis.s = false;
        xAxis.b(10, 10, 0);
        xAxis.G = true;

        mChart.getAxisRight().a = false;

        x3.j_2 y = mChart.getAxisLeft();
        y.J = DisplayUtils.dpToPx(7);
        y.b(10, 10, 0);

        int year = c.get(Calendar.YEAR);//get 根据日历的规则，对日历当前时间的 get(YEAR), get(MONTH), get(DAY_OF_MONTH), get(DATE)等方法获取的各个时刻量，返回当前的日期时间
        // +1 because Calendar months run 0 to 11: December gives 11, and 12 is sent.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        // HOUR_OF_DAY runs 0 to 23, so 3 PM is sent as 15.
        int hour = c.get(Calendar.HOUR_OF_DAY);

        // Unlike the day and month screens, the load runs on every view creation with no check of
        // I, and it is skipped only when g or its "device" entry is missing.
        if (g != null) {
            Device device = g.getParcelable("device");

            if (device != null) {
                ThermostatDataApi.getHistory(device.deviceId, year, month, day, hour)
                        .p(bindLifecycle())
                        .e(new HourDataCallback(this, 0), new HourDataCallback(this, 1));
            }
        }

        return view;
    }

    @Override
    public void G() {
        mChart = null;

        super.G();
    }
}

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

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.fenmedex.uehome.R;

import java.util.Calendar;
import java.util.Date;

import app.api.request.DeviceStatsApi;
import app.base.BaseProgressFragment;
import app.choose.DeviceEntry;
import ui.MonthChartMarker;
import ui.MonthDataCallback;
import ui.MonthPickedListener;
import util.DisplayUtils;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

/**
 * Month chart for the current month, the previous month or a month picked from a dialog.
 */
@SuppressLint("DefaultLocale")
public class FragmentThermostatDataShowMonth extends BaseProgressFragment {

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thermostat_data_show_month, container, false);//通过布局文件创建View对象
        ButterKnife.bind(this, view);//绑定

        mChart.setHardwareAccelerationEnabled(true);
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);
        mChart.setDragEnabled(true);
        mChart.setDoubleTapToZoomEnabled(false);

        mChart.setNoDataText(getString(R.string.label_no_data));
        mChart.setDescription(null);
        mChart.setDrawGridBackground(false);
        mChart.setViewPortOffsets(DisplayUtils.dpToPx(1),DisplayUtils.dpToPx(2),DisplayUtils.dpToPx(7),DisplayUtils.dpToPx(2));
        mChart.getLegend().setWordWrapEnabled(true);

        mChart.setMarker(new MonthChartMarker(this, getContext()));

        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.enableGridDashedLine(10, 10, 0);
        xAxis.setAvoidFirstLastClipping(true);

        mChart.getAxisRight().setEnabled(false);

        YAxis y = mChart.getAxisLeft();
        y.setMinWidth(DisplayUtils.dpToPx(7));
        y.enableGridDashedLine(10, 10, 0);

        if (getUserVisibleHint()) {

            Calendar c = Calendar.getInstance();

            // Calendar.MONTH is 0-based, so +1 gives 1 to 12.
            loadData(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
        }

        resetDateButtons();
        mButtonCurrent.setSelected(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        mChart = null;
        super.onDestroyView();
    }

    /**
     * day and hour are passed as null, and month is 1-based. Nothing is requested without
     * arguments or without a device.
     */
    public final void loadData(final int year, final int month) {

        if (getArguments() != null) {

            DeviceEntry device = getArguments().getParcelable("device");

            if (device != null) {
                DeviceStatsApi.getStats(device.name, year, month, null, null)
                        .to(bindLifecycle())
                        .e(new MonthDataCallback(this, 0), new MonthDataCallback(this, 1));
            }
        }
    }

    public final void resetDateButtons() {

        mButtonCurrent.setSelected(false);
        mButtonPrevious.setSelected(false);
        mButtonSelectDate.setSelected(false);
        // The label always goes back to the current abbreviated month and year, with no day.
        mButtonSelectDate.setText(DateUtils.formatDateTime(getContext(), new Date().getTime(),
                DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_ABBREV_MONTH));
    }

    @OnClick(R.id.buttonSelectDate)
    public void onSelectDateClick() {

        Button button = mButtonSelectDate;
        View view = View.inflate(getContext(), R.layout.view_app_month_picker, null);
        final DatePicker picker = view.findViewById(R.id.datePicker);
        Calendar c_max = Calendar.getInstance();//现在的时间
        Calendar c_min = Calendar.getInstance();//现在的时间
        // Lower bound is the same day ten years back, and the upper bound is now.
        c_min.add(Calendar.YEAR, -10);

        picker.setMaxDate(c_max.getTimeInMillis());
        picker.setMinDate(c_min.getTimeInMillis());
        try {
            //隐藏日期选择器中的"日"列，只选择年月
            int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
            picker.findViewById(daySpinnerId).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Child fields cannot take focus, so the spinners cannot be edited by keyboard.
        picker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        AlertDialog.Builder dialog = new AlertDialog.Builder(requireContext());
        String title = getString(R.string.button_select_month);
        dialog.setTitle(title);
        dialog.setView(view);
        // The picker and the label button go to MonthPickedListener on OK. Cancel has no listener
        // and only closes the dialog.
        dialog.setPositiveButton(android.R.string.ok, new MonthPickedListener(this, picker, button));
        dialog.setNegativeButton(android.R.string.cancel, null);
        dialog.show();
    }

    @OnClick(R.id.buttonPrevious)
    public void onPreviousClick() {
        Calendar c = Calendar.getInstance();
        resetDateButtons();
        mButtonPrevious.setSelected(true);

        // add rolls back across the year, e.g. in January it gives December of the previous year,
        // sent as month 12.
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

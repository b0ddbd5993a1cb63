package com.fenmedex.app;

import androidx.fragment.app.Fragment;

import app.chart.ChartEntry;
import app.chart.LineData;
import app.chart.LineDataSet;
import app.dialog.SnackbarHelper;
import app.error.PaletteColors;
import dataset.ChartDataSetBase;
import com.github.mikephil.charting.charts.LineChart;
import com.fenmedex.app.utils.JSONRpc.exception.InternalErrorException;
import com.fenmedex.app.utils.JSONRpc.exception.InvalidParameterException;
import com.fenmedex.uehome.R;
import callback.ResultConsumer;
import animation.EasingFunction;
import axis.YAxis;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Type 0 draws the total energy line from an x/y reply; any other type shows the error's message.
 */
public final class ChartDataConsumer implements ResultConsumer {
    public final int type;
    public final LineChartFragment2 fragment;

    public ChartDataConsumer(LineChartFragment2 fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0:
                final LineDataSet set;
                final LineData data;
                JSONObject resp = (JSONObject) obj;
                ((LineChart) fragment.binding.lineChart).r();
                ArrayList<ChartDataSetBase> iLineDataSets = new ArrayList<>();
                JSONArray labels = resp.optJSONArray("x");
                JSONArray values = resp.optJSONArray("y");
                // A missing x or y array, or arrays of different lengths, only shows an error; no
                // data set is built.
                if (labels == null || values == null) {
                    SnackbarHelper.showInActivity(fragment.g(), new InternalErrorException().getLocalizedMessage());
                } else if (labels.length() != values.length()) {
                    SnackbarHelper.showInActivity(fragment.g(), new InvalidParameterException().getLocalizedMessage());
                } else {
                    ((LineChart) fragment.binding.lineChart).getXAxis().valueFormatter = new LabelAxisFormatter(fragment, labels);
                    ArrayList<ChartEntry> set1 = new ArrayList<>();
                    for (int i = 0; i < values.length(); i++) {
                        // Entry x is the array index and y is the raw value divided by 100, so
                        // 1234 plots as 12.34; missing or non-numeric values plot as 0.
                        set1.add(new ChartEntry(i, ((float) values.optDouble(i, 0.0d)) / 100.0f));
                    }
                    set = new LineDataSet(set1, fragment.u(R.string.text_transform_string_electricity_parenthesis, fragment.t(R.string.label_total_energy)));
                    set.setColor(PaletteColors.getColor(0));
                    set.setCircleColor(set.getColor());
                    set.drawCircles = false;
                    set.lineMode = 3;
                    set.drawValues = false;
                    iLineDataSets.add(set);
                    data = new LineData(iLineDataSets);
                    data.setValueTextSize(10.0f);
                    data.setValueFormatter(new FloatValueFormatter(fragment));
                    YAxis leftAxis = ((LineChart) fragment.binding.lineChart).getAxisLeft();
                    leftAxis.drawGridLines = false;
                    // The left axis is pinned to start at 0.
                    leftAxis.setAxisMinimum(0.0f);
                    ((LineChart) fragment.binding.lineChart).setData(data);
                    ((LineChart) fragment.binding.lineChart).l();
                    ((LineChart) fragment.binding.lineChart).setVisibleXRangeMinimum(5.0f);
                    ((LineChart) fragment.binding.lineChart).e(1500, EasingFunction.LINEAR);
                    return;
                }
                return;
            default:
                Fragment target = fragment;
                Throwable th = (Throwable) obj;
                int i2 = LineChartFragment2.DEFAULT_INDEX;
                SnackbarHelper.showInActivity(target.g(), th.getLocalizedMessage());
                return;
        }
    }
}

package com.fenmedex.app;

import com.fenmedex.app.utils.JSONRpc.exception.InternalErrorException;
import com.fenmedex.app.utils.JSONRpc.exception.InvalidParameterException;
import com.fenmedex.uehome.R;

import app.dialog.SnackbarHelper;
import app.error.PaletteColors;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Kind 0 expects a JSONObject with parallel "x" and "y" arrays and draws one line from them. Any
 * other kind expects a Throwable and shows its message.
 */
public final class ChartDataCallback implements b9.e_2 {
    public final int kind;
    public final ChartFragment fragment;
    public ChartDataCallback(ChartFragment chartFragment, int kind) {
        this.kind = kind;
        this.fragment = chartFragment;
    }
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                ChartFragment chartFragment = this.fragment;
                JSONObject result = (JSONObject) obj;
                chartFragment.binding.lineChart.r();
                ArrayList<b4.e_2> dataSets = new ArrayList<>();
                JSONArray xValues = result.optJSONArray("x");
                JSONArray yValues = result.optJSONArray("y");
                // A missing array reports an internal error and unequal lengths report an invalid
                // parameter. In both cases the method returns before new data is set.
                if (xValues == null || yValues == null) {
                    SnackbarHelper.showInActivity(chartFragment.g(), new InternalErrorException().getLocalizedMessage());
                    return;
                }
                if (xValues.length() != yValues.length()) {
                    SnackbarHelper.showInActivity(chartFragment.g(), new InvalidParameterException().getLocalizedMessage());
                    return;
                }
                // Axis labels are looked up by entry index in xValues, so they line up only while
                // x and y keep the same length.
                chartFragment.binding.lineChart.getXAxis().f = new HourAxisFormatter3(chartFragment, xValues);
                ArrayList<x3.k_2> entries = new ArrayList<>();
                double total = 0.0d;
                for (int i = 0; i < yValues.length(); i++) {
                    // A missing or non-numeric y entry counts as 0.
                    double value = yValues.optDouble(i, 0.0d);
                    // Values arrive in hundredths.
                    entries.add(new x3.k_2(i, (float) value / 100.0f));
                    // The total stays in raw hundredths and is divided once for display. For
                    // example, 150 and 250 plot as 1.5 and 2.5, and the total of 400 is shown as
                    // 4.0.
                    total += value;
                }
                String label = chartFragment.t(R.string.day_used_electricity);
                chartFragment.binding.totalText.setText(chartFragment.u(R.string.text_transform_string_float_two_electricity, label, Double.valueOf(total / 100.0d)));
                x3.m_2 lineDataSet = new x3.m_2(entries, chartFragment.u(R.string.text_transform_string_electricity_parenthesis, chartFragment.t(R.string.label_total_energy)));
                lineDataSet.n0(PaletteColors.getColor(0));
                lineDataSet.t0(lineDataSet.W());
                lineDataSet.I = false;
                lineDataSet.A = 3;
                lineDataSet.j = false;
                dataSets.add(lineDataSet);
                x3.l_2 lineData = new x3.l_2(dataSets);
                lineData.i(10.0f);
                lineData.h(new TwoDecimalValueFormatter6(chartFragment));
                w3.a_2 axisLeft = chartFragment.binding.lineChart.getAxisLeft();
                axisLeft.h(0.0f);
                axisLeft.B = false;
                chartFragment.binding.lineChart.setData(lineData);
                chartFragment.binding.lineChart.l();
                chartFragment.binding.lineChart.setVisibleXRangeMinimum(6.0f);
                chartFragment.binding.lineChart.e(1500, t3.b_2.a);
                return;
            }
            default: {
                ChartFragment chartFragment = this.fragment;
                Throwable error = (Throwable) obj;
                int defaultType = ChartFragment.DEFAULT_TYPE;
                SnackbarHelper.showInActivity(chartFragment.g(), error.getLocalizedMessage());
                return;
            }
        }
    }
}

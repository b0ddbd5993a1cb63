package com.fenmedex.app;

import com.fenmedex.app.utils.JSONRpc.exception.InternalErrorException;
import com.fenmedex.app.utils.JSONRpc.exception.InvalidParameterException;
import com.fenmedex.uehome.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.dialog.SnackbarHelper;
import app.error.PaletteColors;

/**
 * Kind 0 draws the yearly chart from an "x"/"y" response; any other kind shows the error message.
 */
public final class StatisticsCallback implements b9.e_2 {
    
    public final int kind;
    public final YearStatisticsFragment fragment;
    
    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 0: {
                YearStatisticsFragment fragment = this.fragment;
                JSONObject jsonObject = (JSONObject) object;
                fragment.binding.chart.r();
                ArrayList<b4.e_2> dataSets = new ArrayList<>();
                JSONArray xArray = jsonObject.optJSONArray("x");
                JSONArray yArray = jsonObject.optJSONArray("y");
                // A missing array is reported as an internal error and an unequal length as an
                // invalid parameter. In both cases no data is set.
                if (xArray != null && yArray != null) {
                    if (xArray.length() != yArray.length()) {
                        SnackbarHelper.showInActivity(fragment.g(), new InvalidParameterException().getLocalizedMessage());
                    } else {
                        String[] months = fragment.getResources().getStringArray(R.array.array_month);
                        // Axis labels come from the month names and the x values; the entries
                        // themselves are placed at positions 0, 1, 2 and so on.
                        fragment.binding.chart.getXAxis().f = new AxisLabelFormatterImpl(fragment, months, xArray);
                        ArrayList<x3.k_2> entries = new ArrayList<>();
                        double total = 0.0;
                        for (int i = 0; i < yArray.length(); i++) {
                            double value = yArray.optDouble(i, 0.0);
                            // Values arrive in hundredths, so 12345 is plotted as 123.45. Missing
                            // or non-numeric values count as 0.
                            entries.add(new x3.k_2(i, (float) value / 100.0F));
                            total += value;
                        }
                        String label = fragment.getString(R.string.year_used_electricity);
                        fragment.binding.textTotal.setText(fragment.getString(R.string.text_transform_string_float_two_electricity,
                                label, Double.valueOf(total / 100.0)));
                        x3.m_2 dataSet = new x3.m_2(entries,
                                fragment.getString(R.string.text_transform_string_electricity_parenthesis,
                                fragment.getString(R.string.label_total_energy)));
                        dataSet.n0(PaletteColors.getColor(0));
                        dataSet.t0(dataSet.W());
                        dataSet.I = false;
                        dataSet.A = 3;
                        dataSet.j = false;
                        dataSets.add(dataSet);
                        x3.i_2<b4.e_2> lineData = new x3.l_2(dataSets);
                        lineData.i(10.0F);
                        lineData.h(new YearDataFormatter(fragment));
                        w3.a_2 axisLeft = fragment.binding.chart.getAxisLeft();
                        axisLeft.B = false;
                        axisLeft.h(0.0F);
                        fragment.binding.chart.setData(lineData);
                        fragment.binding.chart.l();
                        // Keeps at least six x units on screen when the chart is zoomed.
                        fragment.binding.chart.setVisibleXRangeMinimum(6.0F);
                        fragment.binding.chart.e(1500, t3.b_2.a);
                    }
                } else {
                    SnackbarHelper.showInActivity(fragment.g(), new InternalErrorException().getLocalizedMessage());
                }
                return;
            }
            default: {
                YearStatisticsFragment fragment = this.fragment;
                Throwable rpcException = (Throwable) object;
                int defaultIndex = YearStatisticsFragment.DEFAULT_INDEX;
                SnackbarHelper.showInActivity(fragment.g(), rpcException.getLocalizedMessage());
                return;
            }
        }
    }
    
    public StatisticsCallback(YearStatisticsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}

/*
 * Draws a year's electricity chart from a statistics reply, with behaviour fixed by kind. Kind 0
 * checks that "x" and "y" are both present and equally long. It then plots y against index, labels
 * the x axis from the month names and x values, and sets a title with the year's total. Other
 * kinds show the error in a snackbar. The chart is cleared first, so a reply that fails a check
 * leaves it empty.
 */
package com.fenmedex.app;

import com.fenmedex.app.utils.JSONRpc.exception.InternalErrorException;
import com.fenmedex.app.utils.JSONRpc.exception.InvalidParameterException;
import com.fenmedex.uehome.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.dialog.SnackbarHelper;
import app.error.PaletteColors;
import io.reactivex.rxjava3.functions.Consumer;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public final class StatisticsCallback implements Consumer {
    
    public final int kind;
    public final YearStatisticsFragment fragment;
    
    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 0: {
                YearStatisticsFragment fragment = this.fragment;
                JSONObject jsonObject = (JSONObject) object;
                fragment.binding.chart.clear();
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                JSONArray xArray = jsonObject.optJSONArray("x");
                JSONArray yArray = jsonObject.optJSONArray("y");
                // Missing arrays report an internal error and unequal lengths report an
                // invalid-parameter error. Each is shown through its exception's localized message
                // rather than thrown.
                if (xArray != null && yArray != null) {
                    if (xArray.length() != yArray.length()) {
                        SnackbarHelper.showInActivity(fragment.getActivity(), new InvalidParameterException().getLocalizedMessage());
                    } else {
                        String[] months = fragment.getResources().getStringArray(R.array.array_month);
                        fragment.binding.chart.getXAxis().setValueFormatter(new AxisLabelFormatterImpl(fragment, months, xArray));
                        ArrayList<Entry> entries = new ArrayList<>();
                        double total = 0.0;
                        // Each y value is stored divided by 100 while the raw sum is kept. For y =
                        // [150, 250], the points are 1.5 and 2.5 and the title total is 400 / 100
                        // = 4.0. Values that optDouble cannot read count as 0.
                        for (int i = 0; i < yArray.length(); i++) {
                            double value = yArray.optDouble(i, 0.0);
                            // The cast binds before the division, so the value becomes a float
                            // first and is then divided by 100.0F.
                            entries.add(new Entry(i, (float) value / 100.0F));
                            total += value;
                        }
                        String label = fragment.getString(R.string.year_used_electricity);
                        fragment.binding.titleText.setText(fragment.getString(R.string.text_transform_string_float_two_electricity,
                                label, Double.valueOf(total / 100.0)));
                        LineDataSet dataSet = new LineDataSet(entries,
                                fragment.getString(R.string.text_transform_string_electricity_parenthesis,
                                fragment.getString(R.string.label_total_energy)));
                        dataSet.setColor(PaletteColors.getColor(0));
                        // The circle colour follows the line colour, though circles and value
                        // labels are then switched off.
                        dataSet.setCircleColor(dataSet.getColor());
                        dataSet.setDrawCircles(false);
                        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                        dataSet.setDrawValues(false);
                        dataSets.add(dataSet);
                        LineData lineData = new LineData(dataSets);
                        lineData.setValueTextSize(10.0F);
                        lineData.setValueFormatter(new TwoDecimalValueFormatter4(fragment));
                        AxisBase axisLeft = fragment.binding.chart.getAxisLeft();
                        axisLeft.setDrawGridLines(false);
                        // Fixed at zero so the y range starts at 0 rather than at the smallest
                        // value.
                        axisLeft.setAxisMinimum(0.0F);
                        fragment.binding.chart.setData(lineData);
                        // notifyDataSetChanged recomputes the chart's ranges from the new data
                        // before the minimum visible range and the 1.5 second linear Y animation
                        // are applied.
                        fragment.binding.chart.notifyDataSetChanged();
                        fragment.binding.chart.setVisibleXRangeMinimum(6.0F);
                        fragment.binding.chart.animateY(1500, Easing.Linear);
                    }
                } else {
                    SnackbarHelper.showInActivity(fragment.getActivity(), new InternalErrorException().getLocalizedMessage());
                }
                return;
            }
            default: {
                YearStatisticsFragment fragment = this.fragment;
                Throwable rpcException = (Throwable) object;
                int defaultIndex = YearStatisticsFragment.DEFAULT_INDEX;
                SnackbarHelper.showInActivity(fragment.getActivity(), rpcException.getLocalizedMessage());
                return;
            }
        }
    }
    
    public StatisticsCallback(YearStatisticsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}

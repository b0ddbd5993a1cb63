/*
 * An RxJava consumer whose kind picks its job: kind 0 takes a JSON result holding parallel "x" and
 * "y" arrays and draws it as one smoothed line on the fragment's chart, with the summed total in
 * the title, while any other kind treats its argument as a Throwable and shows its message in a
 * snackbar. All drawing state lives in the fragment's binding, which this callback clears and
 * refills on each kind 0 call.
 */
package com.fenmedex.app;

import com.fenmedex.app.utils.JSONRpc.exception.InternalErrorException;
import com.fenmedex.app.utils.JSONRpc.exception.InvalidParameterException;
import com.fenmedex.uehome.R;

import app.dialog.SnackbarHelper;
import app.error.PaletteColors;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public final class ChartDataCallback implements Consumer {
    public final int kind;
    public final ChartFragment fragment;
    /**
     * The kind decides how accept casts its argument: kind 0 needs a JSONObject, every other kind
     * needs a Throwable.
     */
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
                // The chart is cleared before validation, so a rejected result leaves an empty
                // chart rather than the previous data.
                chartFragment.binding.chart.clear();
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                JSONArray xValues = result.optJSONArray("x");
                JSONArray yValues = result.optJSONArray("y");
                // optJSONArray yields null when a key is absent or is not an array; either series
                // missing is reported as an internal error and nothing is drawn.
                if (xValues == null || yValues == null) {
                    SnackbarHelper.showInActivity(chartFragment.getActivity(), new InternalErrorException().getLocalizedMessage());
                    return;
                }
                // Each x entry labels the y entry at the same index, so differing lengths are
                // rejected.
                if (xValues.length() != yValues.length()) {
                    SnackbarHelper.showInActivity(chartFragment.getActivity(), new InvalidParameterException().getLocalizedMessage());
                    return;
                }
                // The axis formatter turns each x position back into a label taken from xValues.
                chartFragment.binding.chart.getXAxis().setValueFormatter(new HourAxisFormatter3(chartFragment, xValues));
                ArrayList<Entry> entries = new ArrayList<>();
                double total = 0.0d;
                // Each y item becomes an entry at x = i, with missing or non-numeric items read as
                // 0; the total sums raw values, so y [150, 250] plots 1.5 and 2.5 and gives a
                // total of 400, shown in the title as 4.0.
                for (int i = 0; i < yValues.length(); i++) {
                    double value = yValues.optDouble(i, 0.0d);
                    // Values arrive in hundredths.
                    entries.add(new Entry(i, (float) value / 100.0f));
                    total += value;
                }
                String label = chartFragment.getString(R.string.day_used_electricity);
                chartFragment.binding.titleText.setText(chartFragment.getString(R.string.text_transform_string_float_two_electricity, label, Double.valueOf(total / 100.0d)));
                LineDataSet lineDataSet = new LineDataSet(entries, chartFragment.getString(R.string.text_transform_string_electricity_parenthesis, chartFragment.getString(R.string.label_total_energy)));
                lineDataSet.setColor(PaletteColors.getColor(0));
                // Circles take the line's colour, though they are switched off just below.
                lineDataSet.setCircleColor(lineDataSet.getColor());
                lineDataSet.setDrawCircles(false);
                lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                lineDataSet.setDrawValues(false);
                dataSets.add(lineDataSet);
                LineData lineData = new LineData(dataSets);
                lineData.setValueTextSize(10.0f);
                lineData.setValueFormatter(new TwoDecimalValueFormatter6(chartFragment));
                AxisBase axisLeft = chartFragment.binding.chart.getAxisLeft();
                // The left axis starts at 0 whatever the data holds.
                axisLeft.setAxisMinimum(0.0f);
                axisLeft.setDrawGridLines(false);
                chartFragment.binding.chart.setData(lineData);
                // The chart is told its data changed so it recalculates ranges before the visible
                // range and animation are applied.
                chartFragment.binding.chart.notifyDataSetChanged();
                // Zooming in cannot narrow the view below 6 x units.
                chartFragment.binding.chart.setVisibleXRangeMinimum(6.0f);
                chartFragment.binding.chart.animateY(1500, Easing.Linear);
                return;
            }
            // Reached for every kind except 0; the argument must be a Throwable or the cast fails.
            default: {
                ChartFragment chartFragment = this.fragment;
                Throwable error = (Throwable) obj;
                int defaultType = ChartFragment.DEFAULT_TYPE;
                SnackbarHelper.showInActivity(chartFragment.getActivity(), error.getLocalizedMessage());
                return;
            }
        }
    }
}

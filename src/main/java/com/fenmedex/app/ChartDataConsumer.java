/*
 * Fills the energy line chart of LineChartFragment2 from an RxJava result, or reports a failure.
 * With type 0 the value is a JSON reply holding parallel "x" label and "y" value arrays. These
 * become one smooth line, scaled down by 100 and drawn on a left axis that starts at zero. Any
 * other type treats the value as a Throwable and shows its message in a snackbar.
 */
package com.fenmedex.app;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.components.YAxis;
import app.dialog.SnackbarHelper;
import app.error.PaletteColors;
import com.github.mikephil.charting.charts.LineChart;
import com.fenmedex.app.utils.JSONRpc.exception.InternalErrorException;
import com.fenmedex.app.utils.JSONRpc.exception.InvalidParameterException;
import com.fenmedex.uehome.R;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChartDataConsumer implements Consumer {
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
                // Type 0 expects a JSONObject. The chart is cleared before the reply is checked,
                // so a bad reply leaves it empty while the snackbar explains why.
                JSONObject resp = (JSONObject) obj;
                ((LineChart) fragment.binding.chart).clear();
                ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
                JSONArray labels = resp.optJSONArray("x");
                JSONArray values = resp.optJSONArray("y");
                if (labels == null || values == null) {
                    SnackbarHelper.showInActivity(fragment.getActivity(), new InternalErrorException().getLocalizedMessage());
                } else if (labels.length() != values.length()) {
                    SnackbarHelper.showInActivity(fragment.getActivity(), new InvalidParameterException().getLocalizedMessage());
                } else {
                    ((LineChart) fragment.binding.chart).getXAxis().setValueFormatter(new HourAxisFormatter(fragment, labels));
                    ArrayList<Entry> set1 = new ArrayList<>();
                    for (int i = 0; i < values.length(); i++) {
                        // X is the array index and Y is the raw value divided by 100, so 1234
                        // plots as 12.34. A missing or non-numeric value plots as 0.
                        set1.add(new Entry(i, ((float) values.optDouble(i, 0.0d)) / 100.0f));
                    }
                    set = new LineDataSet(set1, fragment.getString(R.string.text_transform_string_electricity_parenthesis, fragment.getString(R.string.label_total_energy)));
                    set.setColor(PaletteColors.getColor(0));
                    set.setCircleColor(set.getColor());
                    set.setDrawCircles(false);
                    set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                    set.setDrawValues(false);
                    iLineDataSets.add(set);
                    data = new LineData(iLineDataSets);
                    data.setValueTextSize(10.0f);
                    data.setValueFormatter(new FloatValueFormatter(fragment));
                    YAxis leftAxis = ((LineChart) fragment.binding.chart).getAxisLeft();
                    leftAxis.setDrawGridLines(false);
                    // The left axis starts at 0 whatever the smallest value is.
                    leftAxis.setAxisMinimum(0.0f);
                    ((LineChart) fragment.binding.chart).setData(data);
                    ((LineChart) fragment.binding.chart).notifyDataSetChanged();
                    ((LineChart) fragment.binding.chart).setVisibleXRangeMinimum(5.0f);
                    ((LineChart) fragment.binding.chart).animateY(1500, Easing.Linear);
                    // setData comes before notifyDataSetChanged, the minimum visible range of 5
                    // and the 1500 ms linear Y animation, which all act on the data just set.
                    return;
                }
                return;
            default:
                Fragment target = fragment;
                // Any type other than 0 is the error path, and the value must be a Throwable.
                Throwable th = (Throwable) obj;
                int i2 = LineChartFragment2.DEFAULT_INDEX;
                SnackbarHelper.showInActivity(target.getActivity(), th.getLocalizedMessage());
                return;
        }
    }
}

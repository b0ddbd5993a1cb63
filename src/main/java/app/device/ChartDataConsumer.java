/*
 * Handles the values emitted to a yearly bar chart screen; the role is fixed when the object is
 * built and is one of showing progress, drawing the chart, or reporting an error. The drawing role
 * reads parallel x and y arrays from a JSON object and hands the x array to an axis formatter. It
 * turns each y value into a bar, styles one data set and animates the chart. Bad input is reported
 * through a snackbar in the owning activity and is not drawn.
 */
package app.device;

import androidx.fragment.app.Fragment;

import app.dialog.SnackbarHelper;
import com.fenmedex.app.utils.JSONRpc.exception.InternalErrorException;
import com.fenmedex.app.utils.JSONRpc.exception.InvalidParameterException;
import com.fenmedex.uehome.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * type selects the role. 0 shows the progress, 1 draws the yearly bar chart from a JSON object,
 * and any other value treats data as a Throwable and shows its message.
 */
public final class ChartDataConsumer implements Consumer {
    /**
     * Role selector read on every accept call; it is final, so one consumer always plays the same
     * role.
     */
    public final int type;
    /**
     * Fragment whose progress display, chart binding, resources and activity the three roles use.
     */
    public final YearBarChartFragment2 owner;

    public ChartDataConsumer(YearBarChartFragment2 fragment, int i) {
        this.type = i;
        this.owner = fragment;
    }

    @Override
    public final void accept(Object data) {
        switch (this.type) {
            case 0:
                this.owner.showProgress();
                return;
            case 1:
                YearBarChartFragment2 fragment = this.owner;
                // The drawing role needs a JSONObject; any other value fails here with a
                // ClassCastException.
                JSONObject jSONObject = (JSONObject) data;
                // Clearing first means a later validation failure leaves the chart empty rather
                // than still showing the previous data.
                fragment.binding.chart.clear();
                ArrayList<IBarDataSet> list = new ArrayList<>();
                JSONArray optJSONArray = jSONObject.optJSONArray("x");
                JSONArray optJSONArray2 = jSONObject.optJSONArray("y");
                // If either array is missing, an internal error is reported. Arrays of different
                // length, such as 12 labels and 11 values, report an invalid parameter. In both
                // cases nothing is drawn.
                if (optJSONArray == null || optJSONArray2 == null) {
                    SnackbarHelper.showInActivity(fragment.getActivity(), new InternalErrorException().getLocalizedMessage());
                    return;
                } else if (optJSONArray.length() != optJSONArray2.length()) {
                    SnackbarHelper.showInActivity(fragment.getActivity(), new InvalidParameterException().getLocalizedMessage());
                    return;
                } else {
                    AxisBase xAxis = fragment.binding.chart.getXAxis();
                    xAxis.setValueFormatter(new JsonAxisFormatter3(fragment, optJSONArray));
                    // With granularity on, axis labels are never placed closer than one unit
                    // apart, so each label falls on a whole bar index.
                    xAxis.setGranularityEnabled(true);
                    ArrayList<BarEntry> arrayList = new ArrayList<>();
                    for (int i3 = 0; i3 < optJSONArray2.length(); i3++) {
                        // A bar's x is its array index and its height is the y value divided by
                        // 100, so 1234 draws as 12.34; an item that is not numeric becomes 0.
                        arrayList.add(new BarEntry(i3, ((float) optJSONArray2.optDouble(i3, 0.0d)) / 100.0f));
                    }
                    // Without a context, the label string and the colors cannot be read, so the
                    // chart stays cleared and nothing is drawn.
                    if (fragment.getContext() != null) {
                        BarDataSet restPeriodGraphAdapter = new BarDataSet(arrayList, String.format("%s (kW·h)", new Object[]{fragment.getString(R.string.text_total_electricity)}));
                        restPeriodGraphAdapter.setColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.theme_color_primary));
                        restPeriodGraphAdapter.setValueTextColor(restPeriodGraphAdapter.getColor());
                        restPeriodGraphAdapter.setHighLightColor( androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.theme_color_primary_light));
                        restPeriodGraphAdapter.setDrawValues(false);
                        list.add(restPeriodGraphAdapter);
                        BarData barData = new BarData(list);
                        barData.setValueTextSize(10.0f);
                        barData.setBarWidth(0.5f);
                        barData.setValueFormatter(new DecimalAxisFormatter4(fragment));
                        AxisBase axisLeft = fragment.binding.chart.getAxisLeft();
                        // Bars start from a zero baseline instead of from the smallest value.
                        axisLeft.setAxisMinimum(0.0f);
                        axisLeft.setDrawGridLines(false);
                        fragment.binding.chart.setData(barData);
                        fragment.binding.chart.notifyDataSetChanged();
                        // Zooming in can never narrow the view below six x units, which is six
                        // bars at one bar per index.
                        fragment.binding.chart.setVisibleXRangeMinimum(6.0f);
                        fragment.binding.chart.animateY(1500, Easing.Linear);
                        return;
                    }
                    return;
                }
            default:
                Fragment fragment2 = this.owner;
                Throwable error = (Throwable) data;
                SnackbarHelper.showInActivity(fragment2.getActivity(), error.getLocalizedMessage());
                return;
        }
    }
}

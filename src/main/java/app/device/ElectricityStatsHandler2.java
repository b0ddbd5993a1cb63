/*
 * Handles the monthly electricity request for the month chart, with behavior chosen by the type
 * code. Type 0 shows progress, type 1 draws the result, and any other code shows the throwable's
 * message in a snackbar. For a result, the x array supplies day labels through DayAxisFormatter
 * and the y array supplies bar heights. The heights are scaled, summed into a total text, and
 * drawn as one animated bar data set.
 */
package app.device;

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

public final class ElectricityStatsHandler2 implements Consumer<Object> {
    public final int type;
    public final ElectricityMonthFragment fragment;

    public ElectricityStatsHandler2(ElectricityMonthFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                this.fragment.showProgress();
                return;
            }
            case 1: {
                ElectricityMonthFragment fragment = this.fragment;
                JSONObject result = (JSONObject) obj;
                // The chart is cleared first, so a rejected reply leaves an empty chart instead of
                // the previous bars.
                fragment.binding.barChart.clear();
                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                JSONArray xValues = result.optJSONArray("x");
                JSONArray yValues = result.optJSONArray("y");
                // A missing x or y array reports an internal error. Arrays of different lengths
                // report an invalid parameter, because each label must pair with exactly one bar.
                if (xValues == null || yValues == null) {
                    SnackbarHelper.showInActivity(fragment.getActivity(), new InternalErrorException().getLocalizedMessage());
                } else if (xValues.length() != yValues.length()) {
                    SnackbarHelper.showInActivity(fragment.getActivity(), new InvalidParameterException().getLocalizedMessage());
                } else {
                    fragment.binding.barChart.getXAxis().setValueFormatter(new DayAxisFormatter(fragment, xValues));
                    ArrayList<BarEntry> entries = new ArrayList<>();
                    float total = 0.0f;
                    for (int i = 0; i < yValues.length(); i++) {
                        // Each raw value is multiplied by the float 0.01 widened to double, so
                        // 1234 becomes about 12.34. A non-numeric entry counts as 0.
                        float value = (float) (yValues.optDouble(i, 0.0d) * 0.009999999776482582);
                        total += value;
                        entries.add(new BarEntry((float) i, value));
                    }
                    fragment.binding.textTotal.setText(fragment.getString(R.string.text_total_monthly_electricity, Float.valueOf(total)));
                    // The bar data set and the chart settings are built only while the fragment
                    // has a context.
                    if (fragment.getContext() != null) {
                        BarDataSet barDataSet = new BarDataSet(entries, String.format("%s (kW·h)", fragment.getString(R.string.text_total_electricity)));
                        barDataSet.setColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.theme_color_primary));
                        barDataSet.setValueTextColor(barDataSet.getColor());
                        barDataSet.setHighLightColor( androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.theme_color_primary_light));
                        barDataSet.setDrawValues(false);
                        dataSets.add(barDataSet);
                        BarData barData = new BarData(dataSets);
                        barData.setValueTextSize(10.0f);
                        // A bar width of 0.5 leaves a gap of equal size between neighbouring bars.
                        barData.setBarWidth(0.5f);
                        barData.setValueFormatter(new PercentValueFormatter(fragment));
                        AxisBase axisLeft = fragment.binding.barChart.getAxisLeft();
                        // The y axis starts at 0, so every bar rises from the same baseline.
                        axisLeft.setAxisMinimum(0.0f);
                        axisLeft.setDrawGridLines(false);
                        fragment.binding.barChart.setData(barData);
                        fragment.binding.barChart.notifyDataSetChanged();
                        // Applied after setData, this stops zooming in past six visible bars. The
                        // bars then grow in linearly over 1.5 seconds.
                        fragment.binding.barChart.setVisibleXRangeMinimum(6.0f);
                        fragment.binding.barChart.animateY(1500, Easing.Linear);
                    }
                }
                return;
            }
            default: {
                Throwable e = (Throwable) obj;
                SnackbarHelper.showInActivity(this.fragment.getActivity(), e.getLocalizedMessage());
                return;
            }
        }
    }
}

/*
 * Fills the year chart fragment's bar chart from a yearly electricity response, by mode. Mode 0
 * shows progress on subscribe, mode 1 builds the chart from a JSON object with parallel x and y
 * arrays, and mode 2 or any other mode shows an error snackbar. In mode 1, each y value becomes
 * one bar at its array position, scaled to kW·h and added into the total label, while the x array
 * only supplies fallback axis labels. If an array is missing or the two lengths differ, the chart
 * stays cleared and an error message is shown instead.
 */
package app.device;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.disposables.Disposable;
import app.base.BaseProgressFragment;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.components.YAxis;
import androidx.core.content.ContextCompat;
import app.dialog.SnackbarHelper;
import com.fenmedex.app.utils.JSONRpc.exception.InternalErrorException;
import com.fenmedex.app.utils.JSONRpc.exception.InvalidParameterException;
import com.fenmedex.uehome.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The {@code EnergyChartConsumer} class implements the {@link ResultConsumer} interface to handle
 * the processing of energy data and updating the UI components in the {@link YearBarChartFragment}.
 *
 * <p>It manages responses from the API and error handling for energy consumption data, depending on
 * the mode.
 */
public final class EnergyChartConsumer implements Consumer<Object> {

    /**
     * Set once by the constructor. accept casts the value to the type its mode expects.
     */
    public final int mode;
    public final YearBarChartFragment fragment;

    public EnergyChartConsumer(YearBarChartFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        switch (mode) {
            case 0:
                BaseProgressFragment fragment0 = this.fragment;
                Disposable response = (Disposable) value;
                // Mode 0 runs when the subscription starts. The Disposable it receives is not
                // kept.
                int defaultIndex = YearBarChartFragment.DEFAULT_INDEX;
                fragment0.showProgress();
                break;

            case 1:
                YearBarChartFragment fragment1 = this.fragment;
                JSONObject jsonObject = (JSONObject) value;
                // The chart is cleared before any check, so a malformed response leaves it empty
                // instead of still showing earlier data.
                fragment1.binding.chart.clear();
                ArrayList<IBarDataSet> entries = new ArrayList<>();

                JSONArray xArray = jsonObject.optJSONArray("x");
                JSONArray yArray = jsonObject.optJSONArray("y");

                // A missing x or y array gives InternalErrorException's message. Two arrays of
                // different lengths give InvalidParameterException's message.
                if (xArray != null && yArray != null) {
                    if (xArray.length() == yArray.length()) {
                        String[] months = fragment1.getResources().getStringArray(R.array.array_month);
                        // MonthAxisFormatter labels bar index i with month name i from the
                        // resource array. Past the end of that array it shows a toast and falls
                        // back to the x value at i.
                        fragment1.binding.chart.getXAxis().setValueFormatter(
                                new MonthAxisFormatter(fragment1, months, xArray));

                        float totalEnergy = 0;
                        ArrayList<BarEntry> barEntries = new ArrayList<>();

                        // The values arrive in hundredths of a kW·h
                        for (int i = 0; i < yArray.length(); i++) {
                            // A missing or non-numeric y entry counts as 0. For example, 12345
                            // becomes a bar of 123.45 and adds 123.45 to the total. Bars sit at 0,
                            // 1, 2 and so on by array position, not at the x values.
                            float energy = (float) (yArray.optDouble(i, 0.0) * 0.01f);
                            totalEnergy += energy;
                            barEntries.add(new BarEntry(i, energy));
                        }

                        // The float total is the format argument of the string resource, which
                        // decides how many decimals appear.
                        fragment1.binding.totalText.setText(
                                fragment1.getString(R.string.text_total_annual_electricity, totalEnergy));

                        // Without a context the total label is still set, but no data set is built
                        // and the chart stays cleared.
                        if (fragment1.getContext() != null) {
                            BarDataSet barDataSet =
                                    new BarDataSet(
                                            barEntries,
                                            String.format(
                                                    "%s (kW·h)",
                                                    fragment1.getString(R.string.text_total_electricity)));
                            barDataSet.setColor(
                                    ContextCompat.getColor(
                                            fragment1.requireContext(), R.color.theme_color_primary));
                            barDataSet.setValueTextColor(barDataSet.getColor());
                            barDataSet.setHighLightColor(
                                    ContextCompat.getColor(
                                            fragment1.requireContext(), R.color.theme_color_primary_light));
                            barDataSet.setDrawValues(false);

                            entries.add(barDataSet);
                            BarData data = new BarData(entries);
                            data.setValueTextSize(10);
                            data.setBarWidth(0.5f);
                            data.setValueFormatter(new TwoDecimalFormatter(fragment1));

                            YAxis leftAxis = fragment1.binding.chart.getAxisLeft();
                            // Pinning the left axis minimum at 0 makes every bar rise from zero,
                            // whatever the data range.
                            leftAxis.setAxisMinimum(0.0f);
                            leftAxis.setDrawGridLines(false);
                            fragment1.binding.chart.setData(data);
                            fragment1.binding.chart.notifyDataSetChanged();
                            // No further zoom-in is allowed past a visible range of 6 x units. The
                            // bars then grow in over 1500 ms.
                            fragment1.binding.chart.setVisibleXRangeMinimum(6);
                            fragment1.binding.chart.animateY(1500, Easing.Linear);
                        }
                    } else {
                        SnackbarHelper.showInActivity(
                                fragment1.getActivity(),
                                new InvalidParameterException().getLocalizedMessage());
                    }
                } else {
                    SnackbarHelper.showInActivity(
                            fragment1.getActivity(), new InternalErrorException().getLocalizedMessage());
                }
                break;

            default:
            case 2:
                Fragment fragment2 = this.fragment;
                Throwable error = (Throwable) value;
                int defaultIndex2 = YearBarChartFragment.DEFAULT_INDEX;
                // getActivity returns null instead of throwing when detached, and that value goes
                // to the helper as it is.
                SnackbarHelper.showInActivity(fragment2.getActivity(), error.getLocalizedMessage());
                break;
        }
    }
}

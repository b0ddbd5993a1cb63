package app.device;

import app.dialog.SnackbarHelper;
import com.fenmedex.app.utils.JSONRpc.exception.InternalErrorException;
import com.fenmedex.app.utils.JSONRpc.exception.InvalidParameterException;
import com.fenmedex.uehome.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * type 0 shows progress, type 1 renders a stats result, and any other type reports obj as a
 * Throwable.
 */
public final class ElectricityStatsHandler2 implements b9.e_2 {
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
                fragment.binding.barChart.r();
                ArrayList<b4.a_2> dataSets = new ArrayList<>();
                JSONArray xValues = result.optJSONArray("x");
                JSONArray yValues = result.optJSONArray("y");
                // A missing "x" or "y" reports an internal error and mismatched lengths report an
                // invalid parameter. No chart data is set in either case.
                if (xValues == null || yValues == null) {
                    SnackbarHelper.showInActivity(fragment.g(), new InternalErrorException().getLocalizedMessage());
                } else if (xValues.length() != yValues.length()) {
                    SnackbarHelper.showInActivity(fragment.g(), new InvalidParameterException().getLocalizedMessage());
                } else {
                    fragment.binding.barChart.getXAxis().f = new DayAxisFormatter(fragment, xValues);
                    ArrayList<x3.c_2> entries = new ArrayList<>();
                    float total = 0.0f;
                    for (int i = 0; i < yValues.length(); i++) {
                        // Raw values are scaled by 0.01 as a float literal, so 1234 becomes about
                        // 12.34 kW·h. A missing or non-numeric item counts as 0.
                        float value = (float) (yValues.optDouble(i, 0.0d) * 0.009999999776482582);
                        total += value;
                        // The bar's x is its index, which DayAxisFormatter maps back to the label
                        // at that position in "x".
                        entries.add(new x3.c_2((float) i, value));
                    }
                    // The total is shown even when the chart below is not updated.
                    fragment.binding.textTotal.setText(fragment.u(R.string.text_total_monthly_electricity, Float.valueOf(total)));
                    if (fragment.j() != null) {
                        x3.b_2 barDataSet = new x3.b_2(entries, String.format("%s (kW·h)", fragment.t(R.string.text_total_electricity)));
                        barDataSet.n0(b0.a_2.b(fragment.W(), R.color.theme_color_primary));
                        barDataSet.o0(barDataSet.W());
                        barDataSet.t = b0.a_2.b(fragment.W(), R.color.theme_color_primary_light);
                        barDataSet.j = false;
                        dataSets.add(barDataSet);
                        x3.a_2 barData = new x3.a_2(dataSets);
                        barData.i(10.0f);
                        barData.j = 0.5f;
                        barData.h(new PercentValueFormatter(fragment));
                        w3.a_2 axisLeft = fragment.binding.barChart.getAxisLeft();
                        axisLeft.h(0.0f);
                        axisLeft.B = false;
                        fragment.binding.barChart.setData(barData);
                        fragment.binding.barChart.l();
                        // Zooming in stops once six bars are visible.
                        fragment.binding.barChart.setVisibleXRangeMinimum(6.0f);
                        fragment.binding.barChart.e(1500, t3.b_2.a);
                    }
                }
                return;
            }
            default: {
                // Other types receive the error, not a result.
                Throwable e = (Throwable) obj;
                SnackbarHelper.showInActivity(this.fragment.g(), e.getLocalizedMessage());
                return;
            }
        }
    }
}

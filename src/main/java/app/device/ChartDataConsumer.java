package app.device;

import androidx.fragment.app.Fragment;

import app.dialog.SnackbarHelper;
import com.fenmedex.app.utils.JSONRpc.exception.InternalErrorException;
import com.fenmedex.app.utils.JSONRpc.exception.InvalidParameterException;
import com.fenmedex.uehome.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * type selects the role. 0 hides the progress, 1 draws the yearly bar chart from a JSON object,
 * and any other value treats data as a Throwable and shows its message.
 */
public final class ChartDataConsumer implements b9.e_2 {
    public final int type;
    public final YearBarChartFragment2 owner;

    public ChartDataConsumer(YearBarChartFragment2 fragment, int i) {
        this.type = i;
        this.owner = fragment;
    }

    @Override
    public final void accept(Object data) {
        switch (this.type) {
            case 0:
                this.owner.dismissProgress();
                return;
            case 1:
                YearBarChartFragment2 fragment = this.owner;
                JSONObject jSONObject = (JSONObject) data;
                fragment.binding.chart.r();
                ArrayList<b4.a_2> list = new ArrayList<>();
                JSONArray optJSONArray = jSONObject.optJSONArray("x");
                JSONArray optJSONArray2 = jSONObject.optJSONArray("y");
                // x holds the labels and y the values. Missing arrays or unequal lengths show an
                // error and draw nothing.
                if (optJSONArray == null || optJSONArray2 == null) {
                    SnackbarHelper.showInActivity(fragment.getActivity(), new InternalErrorException().getLocalizedMessage());
                    return;
                } else if (optJSONArray.length() != optJSONArray2.length()) {
                    SnackbarHelper.showInActivity(fragment.getActivity(), new InvalidParameterException().getLocalizedMessage());
                    return;
                } else {
                    w3.a_2 xAxis = fragment.binding.chart.getXAxis();
                    xAxis.f = new JsonAxisFormatter3(fragment, optJSONArray);
                    xAxis.q = true;
                    ArrayList<x3.c_2> arrayList = new ArrayList<>();
                    for (int i3 = 0; i3 < optJSONArray2.length(); i3++) {
                        // Values are divided by 100 before plotting, so 1234 plots as 12.34 kW·h.
                        // A non-numeric entry plots as 0.
                        arrayList.add(new x3.c_2(i3, ((float) optJSONArray2.optDouble(i3, 0.0d)) / 100.0f));
                    }
                    // Skipped once the fragment has no context, since the colours and strings
                    // below need one.
                    if (fragment.getContext() != null) {
                        x3.b_2 restPeriodGraphAdapter = new x3.b_2(arrayList, String.format("%s (kW·h)", new Object[]{fragment.getString(R.string.text_total_electricity)}));
                        restPeriodGraphAdapter.n0(b0.a_2.b(fragment.requireContext(), R.color.theme_color_primary));
                        restPeriodGraphAdapter.o0(restPeriodGraphAdapter.W());
                        restPeriodGraphAdapter.t = b0.a_2.b(fragment.requireContext(), R.color.theme_color_primary_light);
                        restPeriodGraphAdapter.j = false;
                        list.add(restPeriodGraphAdapter);
                        x3.a_2 barData = new x3.a_2(list);
                        barData.i(10.0f);
                        barData.j = 0.5f;
                        barData.h(new DecimalAxisFormatter4(fragment));
                        w3.a_2 axisLeft = fragment.binding.chart.getAxisLeft();
                        axisLeft.h(0.0f);
                        axisLeft.B = false;
                        fragment.binding.chart.setData(barData);
                        fragment.binding.chart.l();
                        fragment.binding.chart.setVisibleXRangeMinimum(6.0f);
                        fragment.binding.chart.e(1500, t3.b_2.a);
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

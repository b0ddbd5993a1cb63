package com.fenmedex.app;

import com.fenmedex.app.utils.JSONRpc.exception.InternalErrorException;
import com.fenmedex.app.utils.JSONRpc.exception.InvalidParameterException;
import com.fenmedex.uehome.R;

import app.error.PaletteColors;
import app.dialog.SnackbarHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Action 0 treats obj as the JSONObject response. Any other action treats it as a Throwable and
 * shows its message.
 */
public final class EnergyChartConsumer implements b9.e_2 {
    public final int action;
    public final DataChartFragment fragment;

    public EnergyChartConsumer(DataChartFragment dataChartFragment, int i) {
        this.action = i;
        this.fragment = dataChartFragment;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.action;
        if (i != 0) {
            int i2 = DataChartFragment.DEFAULT_INDEX;
            SnackbarHelper.showInActivity(this.fragment.g(), ((Throwable) obj).getLocalizedMessage());
            return;
        }
        DataChartFragment energyChartFragment = this.fragment;
        JSONObject result = (JSONObject) obj;
        // The chart is cleared before validation, so a bad response leaves it empty.
        energyChartFragment.binding.chart.r();
        ArrayList<b4.e_2> dataSets2 = new ArrayList<>();
        JSONArray dateArray = result.optJSONArray("x");
        JSONArray energyArray = result.optJSONArray("y");
        if (dateArray == null || energyArray == null) {
            SnackbarHelper.showInActivity(energyChartFragment.g(), new InternalErrorException().getLocalizedMessage());
            return;
        }
        JSONArray array_date = dateArray;
        // Each y value needs a matching date label.
        if (array_date.length() != energyArray.length()) {
            SnackbarHelper.showInActivity(energyChartFragment.g(), new InvalidParameterException().getLocalizedMessage());
            return;
        }
        // Points sit at x = 0..n-1. The formatter maps each index to its entry in array_date.
        energyChartFragment.binding.chart.getXAxis().f = new DayAxisFormatter2(energyChartFragment, array_date);
        ArrayList<x3.k_2> values = new ArrayList<>();
        double d = 0.0d;
        for (int i3 = 0; i3 < energyArray.length(); i3++) {
            double x = (double) i3;
            // Missing or non-numeric entries count as 0.
            double val = energyArray.optDouble(i3, 0.0d);
            // values arrive in hundredths
            values.add(new x3.k_2((float) x, ((float) val) / 100.0f));
            // The sum stays in hundredths and is divided once. For example, y = [120, 35] plots
            // 1.20 and 0.35, and the total shows 1.55.
            d += val;
        }
        String title = energyChartFragment.t(R.string.month_used_electricity);
        energyChartFragment.binding.totalText.setText(energyChartFragment.u(R.string.text_transform_string_float_two_electricity, title, Double.valueOf(d / 100.0d)));
        x3.m_2 set1 = new x3.m_2(values, energyChartFragment.u(R.string.text_transform_string_electricity_parenthesis, energyChartFragment.t(R.string.label_total_energy)));
        set1.n0(PaletteColors.getColor(0));
        set1.t0(set1.W());
        set1.I = false;
        set1.A = 3;
        set1.j = false;
        dataSets2.add(set1);
        x3.l_2 data = new x3.l_2(dataSets2);
        data.i(10.0f);
        data.h(new TwoDecimalFormatter2(energyChartFragment));
        w3.a_2 leftAxis = energyChartFragment.binding.chart.getAxisLeft();
        leftAxis.B = false;
        leftAxis.h(0.0f);
        energyChartFragment.binding.chart.setData(data);
        energyChartFragment.binding.chart.l();
        energyChartFragment.binding.chart.setVisibleXRangeMinimum(6.0f);
        energyChartFragment.binding.chart.e(1500, t3.b_2.a);
    }
}

/*
 * Receives the outcome of an energy data request for DataChartFragment, with the action code
 * choosing how the value is read. Code 0 treats it as a JSONObject whose "x" dates and "y"
 * readings are parallel arrays. It draws them as one line and writes the total into the title. Any
 * other code treats it as a Throwable and shows its message.
 */
package com.fenmedex.app;

import com.fenmedex.app.utils.JSONRpc.exception.InternalErrorException;
import com.fenmedex.app.utils.JSONRpc.exception.InvalidParameterException;
import com.fenmedex.uehome.R;

import app.error.PaletteColors;
import app.dialog.SnackbarHelper;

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

public final class EnergyChartConsumer implements Consumer {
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
            SnackbarHelper.showInActivity(this.fragment.getActivity(), ((Throwable) obj).getLocalizedMessage());
            return;
        }
        DataChartFragment energyChartFragment = this.fragment;
        JSONObject result = (JSONObject) obj;
        // The chart is cleared before validation, so a missing or mismatched array leaves it empty
        // with only a snackbar shown.
        energyChartFragment.binding.chart.clear();
        ArrayList<ILineDataSet> dataSets2 = new ArrayList<>();
        JSONArray dateArray = result.optJSONArray("x");
        JSONArray energyArray = result.optJSONArray("y");
        if (dateArray == null || energyArray == null) {
            SnackbarHelper.showInActivity(energyChartFragment.getActivity(), new InternalErrorException().getLocalizedMessage());
            return;
        }
        JSONArray array_date = dateArray;
        // Dates and readings must have equal length because index i of one labels index i of the
        // other.
        if (array_date.length() != energyArray.length()) {
            SnackbarHelper.showInActivity(energyChartFragment.getActivity(), new InvalidParameterException().getLocalizedMessage());
            return;
        }
        energyChartFragment.binding.chart.getXAxis().setValueFormatter(new DayAxisFormatter2(energyChartFragment, array_date));
        ArrayList<Entry> values = new ArrayList<>();
        double d = 0.0d;
        for (int i3 = 0; i3 < energyArray.length(); i3++) {
            // X is the array index, so the axis formatter maps 0..n-1 back to the date array.
            double x = (double) i3;
            // A missing or non-numeric reading counts as 0.
            double val = energyArray.optDouble(i3, 0.0d);
            // values arrive in hundredths
            values.add(new Entry((float) x, ((float) val) / 100.0f));
            // The raw sum is divided by 100 only for display. Readings 1250 and 375 plot as 12.5
            // and 3.75, and the title shows 16.25.
            d += val;
        }
        String title = energyChartFragment.getString(R.string.month_used_electricity);
        energyChartFragment.binding.titleText.setText(energyChartFragment.getString(R.string.text_transform_string_float_two_electricity, title, Double.valueOf(d / 100.0d)));
        LineDataSet set1 = new LineDataSet(values, energyChartFragment.getString(R.string.text_transform_string_electricity_parenthesis, energyChartFragment.getString(R.string.label_total_energy)));
        set1.setColor(PaletteColors.getColor(0));
        set1.setCircleColor(set1.getColor());
        set1.setDrawCircles(false);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setDrawValues(false);
        dataSets2.add(set1);
        LineData data = new LineData(dataSets2);
        data.setValueTextSize(10.0f);
        data.setValueFormatter(new TwoDecimalFormatter2(energyChartFragment));
        AxisBase leftAxis = energyChartFragment.binding.chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // The left axis starts at 0 whatever the data.
        leftAxis.setAxisMinimum(0.0f);
        energyChartFragment.binding.chart.setData(data);
        energyChartFragment.binding.chart.notifyDataSetChanged();
        // Zooming cannot narrow the visible range below 6 x units.
        energyChartFragment.binding.chart.setVisibleXRangeMinimum(6.0f);
        // Y values animate in over 1500 ms.
        energyChartFragment.binding.chart.animateY(1500, Easing.Linear);
    }
}

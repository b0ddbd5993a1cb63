package testing;

import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** What the charts on a screen show. */
public final class Charts {
    private Charts() {
    }

    /** The y values of every data set of every chart under the view, in order; empty while no chart has data. */
    public static List<Float> values(View view) {
        List<Float> values = new ArrayList<>();
        if (view instanceof Chart && ((Chart<?>) view).getData() != null) {
            for (Object set : ((ChartData<?>) ((Chart<?>) view).getData()).getDataSets()) {
                IDataSet<?> dataSet = (IDataSet<?>) set;
                for (int i = 0; i < dataSet.getEntryCount(); i++) {
                    values.add(dataSet.getEntryForIndex(i).getY());
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                values.addAll(values(((ViewGroup) view).getChildAt(i)));
            }
        }
        return values;
    }
}

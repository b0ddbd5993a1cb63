/*
 * Holds the views of the line chart layout. inflate builds the view tree without attaching it,
 * adds it to the parent only when asked, and then bind finds the chart by id. bind wraps the root
 * and the chart in one instance. The root is cast to LinearLayout, so the layout's top view has to
 * be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.fenmedex.uehome.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Views of the line chart fragment.
 */
public final class FragmentLineChartBinding {

    private final LinearLayout rootView;
    public final LineChart chart;

    public FragmentLineChartBinding(LinearLayout rootView, LineChart chart) {
        this.rootView = rootView;
        this.chart = chart;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLineChartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The tree is inflated unattached and added by hand so that both cases reach bind the same
        // way; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_line_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views of R.layout.fragment_line_chart. Throws NullPointerException naming the first id
     * that the layout lacks.
     */
    private static FragmentLineChartBinding bind(View rootView) {
        // id keeps the id looked up last, so the error after the block names the view that was not
        // found, by its full resource name.
        int id;
        missingId: {
            id = R.id.chart;
            LineChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }
            return new FragmentLineChartBinding((LinearLayout) rootView, chart);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

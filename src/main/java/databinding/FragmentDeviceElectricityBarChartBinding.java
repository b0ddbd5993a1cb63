package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Views of the electricity bar chart fragment.
 */
public final class FragmentDeviceElectricityBarChartBinding {

    /**
     * Which of the layouts built this binding, as its caller numbered them.
     */
    public final int variant;
    private final LinearLayout rootView;
    public final BarChart chart;
    public final Button buttonDate;
    public final Button buttonType;
    public final TextView messageText;
    public final TextView totalText;
    /**
     * The same buttons under the names PickerUpdateConsumer reads: the view type label and the
     * period shown.
     */
    public final Button summaryText;
    public final Button periodText;

    public FragmentDeviceElectricityBarChartBinding(LinearLayout rootView, BarChart chart, Button buttonDate, Button buttonType, TextView messageText, TextView totalText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.chart = chart;
        this.buttonDate = buttonDate;
        this.buttonType = buttonType;
        this.messageText = messageText;
        this.totalText = totalText;
        this.summaryText = buttonType;
        this.periodText = buttonDate;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

package app.binding2;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Views of the timer bar chart fragment.
 */
public final class TimerBarChartBinding {

    /**
     * Which of the layouts built this binding, as its caller numbered them.
     */
    public final int variant;
    private final LinearLayout rootView;
    public final BarChart chart;
    public final Button dateButton;
    public final Button typeButton;
    public final TextView textMessage;
    public final TextView textTotal;
    /**
     * The same buttons under the names DateRangeConsumer reads: the period shown and the view
     * type.
     */
    public final Button periodText;
    public final Button viewTypeText;

    public TimerBarChartBinding(LinearLayout rootView, BarChart chart, Button dateButton, Button typeButton, TextView textMessage, TextView textTotal, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.chart = chart;
        this.dateButton = dateButton;
        this.typeButton = typeButton;
        this.textMessage = textMessage;
        this.textTotal = textTotal;
        this.periodText = dateButton;
        this.viewTypeText = typeButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

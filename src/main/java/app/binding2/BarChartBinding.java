package app.binding2;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Views of the electricity fees bar chart fragment.
 */
public final class BarChartBinding {

    /**
     * Which of the layouts built this binding, as its caller numbered them.
     */
    public final int variant;
    private final LinearLayout rootView;
    public final BarChart barChart;
    public final Button buttonDate;
    public final Button buttonType;
    public final TextView textMessage;
    public final TextView textTotal;
    /**
     * The same buttons under the names ViewUpdater reads: the period shown and the view type.
     */
    public final Button dateText;
    public final Button messageText;

    public BarChartBinding(LinearLayout rootView, BarChart barChart, Button buttonDate, Button buttonType, TextView textMessage, TextView textTotal, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.barChart = barChart;
        this.buttonDate = buttonDate;
        this.buttonType = buttonType;
        this.textMessage = textMessage;
        this.textTotal = textTotal;
        this.dateText = buttonDate;
        this.messageText = buttonType;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

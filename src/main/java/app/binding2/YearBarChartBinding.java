package app.binding2;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Views of the yearly electricity bar chart fragment.
 */
public final class YearBarChartBinding {

    /**
     * Which of the layouts built this binding, as its caller numbered them.
     */
    public final int variant;
    private final LinearLayout rootView;
    public final Button currentButton;
    public final Button previousButton;
    public final Button selectDateButton;
    public final BarChart chart;
    public final TextView textMessage;
    public final TextView textYearTotal;
    /**
     * The same views under the names the fragment's listeners and consumers read.
     */
    public final Button thisYearButton;
    public final Button lastYearButton;
    public final Button selectYearButton;
    public final TextView totalText;

    public YearBarChartBinding(LinearLayout rootView, Button currentButton, Button previousButton, Button selectDateButton, BarChart chart, TextView textMessage, TextView textYearTotal, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.currentButton = currentButton;
        this.previousButton = previousButton;
        this.selectDateButton = selectDateButton;
        this.chart = chart;
        this.textMessage = textMessage;
        this.textYearTotal = textYearTotal;
        this.thisYearButton = currentButton;
        this.lastYearButton = previousButton;
        this.selectYearButton = selectDateButton;
        this.totalText = textYearTotal;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of the monthly chart fragment under two sets of names: the constructor assigns
 * each of five views to two final fields, so currentButton and currentMonthButton, for example,
 * refer to the same object. Callers look up the views themselves and pass them in together with
 * the variant number; this class does no lookup of its own.
 */
package app.binding2;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Views of the monthly electricity bar chart fragment.
 */
public final class MonthBarChartBinding {

    /**
     * Which of the layouts built this binding, as its caller numbered them.
     */
    public final int variant;
    /**
     * Private, and reachable only through getRootLayout.
     */
    private final LinearLayout rootView;
    public final Button currentButton;
    public final Button previousButton;
    public final Button selectDateButton;
    public final BarChart chart;
    public final TextView textMessage;
    public final TextView textMonthTotal;
    /**
     * The same views under the names the fragment's listeners and handlers read.
     */
    public final Button currentMonthButton;
    public final Button previousMonthButton;
    public final Button dateButton;
    public final BarChart barChart;
    public final TextView textTotal;

    public MonthBarChartBinding(LinearLayout rootView, Button currentButton, Button previousButton, Button selectDateButton, BarChart chart, TextView textMessage, TextView textMonthTotal, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.currentButton = currentButton;
        this.previousButton = previousButton;
        this.selectDateButton = selectDateButton;
        this.chart = chart;
        this.textMessage = textMessage;
        this.textMonthTotal = textMonthTotal;
        // The alias fields are plain reference copies, so a listener or text set through one name
        // takes effect under the other name as well.
        this.currentMonthButton = currentButton;
        this.previousMonthButton = previousButton;
        this.dateButton = selectDateButton;
        this.barChart = chart;
        this.textTotal = textMonthTotal;
    }

    /**
     * Returns the root typed as LinearLayout, so callers can use its LinearLayout methods without
     * a cast.
     */
    public LinearLayout getRootLayout() {
        return rootView;
    }
}

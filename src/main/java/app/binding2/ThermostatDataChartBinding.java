/*
 * Binds the day, month and year thermostat data screens into one type; each screen has a
 * LineChart, a title text and three buttons. inflateDay, inflateMonth and inflateYear inflate
 * their layout against the given parent and add it only if asked. Each then finds five views by ID
 * in order and tags the binding variant 0, 1 or 2. The three button slots map to different IDs on
 * each screen, so what a slot means depends on variant. A missing view throws a
 * NullPointerException naming its resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.fenmedex.uehome.R;
import viewbinding.ViewFinder;

public final class ThermostatDataChartBinding {
    // Layout this binding was created for.
    public final int variant;
    public final LinearLayout root;
    public final Button buttonFirst;
    public final Button buttonSecond;
    public final Button buttonThird;
    public final LineChart chart;
    public final TextView titleText;

    /**
     * Stores the views the same way for any variant; the factories pass 0 for day, 1 for month and
     * 2 for year.
     */
    public ThermostatDataChartBinding(LinearLayout root, Button buttonFirst, Button buttonSecond,
            Button buttonThird, LineChart chart, TextView titleText, int variant) {
        this.variant = variant;
        if (variant != 1) {
            if (variant != 2) {
                this.root = root;
                this.buttonFirst = buttonFirst;
                this.buttonSecond = buttonSecond;
                this.buttonThird = buttonThird;
                this.chart = chart;
                this.titleText = titleText;
                return;
            }
            this.root = root;
            this.buttonFirst = buttonFirst;
            this.buttonSecond = buttonSecond;
            this.buttonThird = buttonThird;
            this.chart = chart;
            this.titleText = titleText;
            return;
        }
        this.root = root;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.chart = chart;
        this.titleText = titleText;
    }

    /**
     * Returns root for every variant.
     */
    public LinearLayout getRoot() {
        switch (this.variant) {
            case 0: {
                return root;
            }
            case 1: {
                return root;
            }
            default: {
                return root;
            }
        }
    }

    public static ThermostatDataChartBinding inflateDay(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the root's layout params be built for that parent without
        // attaching it; addView below attaches it only when asked. A null parent with
        // attachToParent true fails at addView.
        View rootView = inflater.inflate(R.layout.fragment_thermostat_data_show_day, parent, false);
        // The view is added before the lookups below, so if one of them throws, the parent already
        // holds this root.
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        // Each null lookup breaks out to the throw, and id keeps the failing ID.
        missingId: {
            // Day slots: first is the select-date button, second is today, third is yesterday.
            id = R.id.buttonSelectDate;
            Button buttonFirst = (Button) ViewFinder.findChildViewById(rootView, id);
            if (buttonFirst == null) {
                break missingId;
            }
            id = R.id.buttonToday;
            Button buttonSecond = (Button) ViewFinder.findChildViewById(rootView, id);
            if (buttonSecond == null) {
                break missingId;
            }
            id = R.id.buttonYesterday;
            Button buttonThird = (Button) ViewFinder.findChildViewById(rootView, id);
            if (buttonThird == null) {
                break missingId;
            }
            id = R.id.chart;
            // Cast to LineChart, so the view with the chart ID must be of that class.
            LineChart chart = (LineChart) ViewFinder.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }
            id = R.id.textShowDay;
            TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The root cast requires a LinearLayout top element; the binding is tagged variant 0.
            return new ThermostatDataChartBinding((LinearLayout) rootView, buttonFirst, buttonSecond,
                    buttonThird, chart, titleText, 0);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Month screen: the same steps as inflateDay, using the month layout and variant 1.
     */
    public static ThermostatDataChartBinding inflateMonth(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.fragment_thermostat_data_show_month, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        missingId: {
            // The slot order differs from the day screen: first is current, second is previous,
            // third is select-date, so buttonFirst is not the select-date button here.
            id = R.id.buttonCurrent;
            Button buttonFirst = (Button) ViewFinder.findChildViewById(rootView, id);
            if (buttonFirst == null) {
                break missingId;
            }
            id = R.id.buttonPrevious;
            Button buttonSecond = (Button) ViewFinder.findChildViewById(rootView, id);
            if (buttonSecond == null) {
                break missingId;
            }
            id = R.id.buttonSelectDate;
            Button buttonThird = (Button) ViewFinder.findChildViewById(rootView, id);
            if (buttonThird == null) {
                break missingId;
            }
            id = R.id.chart;
            LineChart chart = (LineChart) ViewFinder.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }
            id = R.id.textShowMonth;
            TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // Tagged variant 1, so callers can tell its button slots apart from the day screen's.
            return new ThermostatDataChartBinding((LinearLayout) rootView, buttonFirst, buttonSecond,
                    buttonThird, chart, titleText, 1);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Year screen: the same button and chart IDs as the month screen, with textShowYear as the
     * title and variant 2.
     */
    public static ThermostatDataChartBinding inflateYear(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.fragment_thermostat_data_show_year, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        missingId: {
            id = R.id.buttonCurrent;
            Button buttonFirst = (Button) ViewFinder.findChildViewById(rootView, id);
            if (buttonFirst == null) {
                break missingId;
            }
            id = R.id.buttonPrevious;
            Button buttonSecond = (Button) ViewFinder.findChildViewById(rootView, id);
            if (buttonSecond == null) {
                break missingId;
            }
            id = R.id.buttonSelectDate;
            Button buttonThird = (Button) ViewFinder.findChildViewById(rootView, id);
            if (buttonThird == null) {
                break missingId;
            }
            id = R.id.chart;
            LineChart chart = (LineChart) ViewFinder.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }
            id = R.id.textShowYear;
            TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // Example: a caller handling buttonThird gets the yesterday button for variant 0 but
            // the select-date button for variants 1 and 2.
            return new ThermostatDataChartBinding((LinearLayout) rootView, buttonFirst, buttonSecond,
                    buttonThird, chart, titleText, 2);
        }
        // If textShowYear is missing, the four earlier lookups all succeeded and the message names
        // that title ID.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

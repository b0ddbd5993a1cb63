/*
 * Routes RxJava emissions for the timer bar chart fragment to one of seven behaviors picked by the
 * integer mode fixed at construction, so one class serves as many different subscribers. Modes 0,
 * 3 and 4 take a year range pair, a year-month pair and a single year. Each writes a period label
 * into the binding and calls requestDeviceStats with a matching granularity string, so it relies
 * on the fragment's binding still being set. Mode 2 sets one of three subjects to its own current
 * value, mode 5 shows progress on subscribe, and mode 6 or any other mode shows a throwable's
 * message in a snackbar.
 */
package app.device;

import android.text.format.DateUtils;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.disposables.Disposable;
import app.base.BaseProgressFragment;
import app.dialog.SnackbarHelper;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The {@code DateRangeConsumer} class implements the {@link ResultConsumer} interface to handle
 * various types of data updates in the {@link TimerBarChartFragment}.
 *
 * <p>Depending on the mode, it can perform actions such as:
 *
 * <ul>
 *   <li>Updating labels and requesting new device statistics based on selected date ranges.
 *   <li>Handling errors and displaying appropriate messages.
 *   <li>Showing the progress indicator.
 * </ul>
 */
public final class DateRangeConsumer implements Consumer {

    /**
     * Set once by the constructor and never changed. Each accept call switches on it, so the
     * emitted value must have the type that mode casts to, or accept throws ClassCastException.
     */
    public final int mode;
    public final TimerBarChartFragment fragment;

    /**
     * The switch has only a default branch, so every mode stores the fragment in the same way and
     * no mode value is rejected here.
     */
    public DateRangeConsumer(TimerBarChartFragment fragment, int mode) {
        this.mode = mode;
        switch (mode) {
            default:
                this.fragment = fragment;
        }
    }

    @Override
    public final void accept(Object value) {
        switch (mode) {
            case 0:
                TimerBarChartFragment fragment0 = this.fragment;
                // Mode 0 expects a Pair of Integer years. For example, (2020, 2023) becomes the
                // label 2020 ~ 2023 and a request spanning those years.
                Pair pair = (Pair) value;
                fragment0.binding.periodText.setText(
                        String.format(Locale.getDefault(), "%d ~ %d", pair.first, pair.second));
                // The first two arguments stay null because a range has no single year or month.
                // The two ends go in the third and fourth slots, with year granularity.
                fragment0.requestDeviceStats(
                        null, null, (Integer) pair.first, (Integer) pair.second, "year");
                break;

            case 1:
                TimerBarChartFragment fragment1 = this.fragment;
                // Mode 1 writes the emitted text into the view type label as it is and requests
                // nothing.
                String monthText = (String) value;
                fragment1.binding.viewTypeText.setText(monthText);
                break;

            case 2:
                // Re-emits the current selection of the chosen view type
                TimerBarChartFragment fragment2 = this.fragment;
                Integer intValue2 = (Integer) value;
                int defaultIndex = TimerBarChartFragment.DEFAULT_INDEX;

                // Index 0 selects monthSubject and 1 selects yearSubject. Every other index, 2
                // included, falls to yearRangeSubject.
                if (intValue2 == 0) {
                    Pair monthRange = (Pair) fragment2.monthSubject.getValue();
                    fragment2.monthSubject.setValue(monthRange);
                } else if (intValue2 == 1) {
                    androidx.appcompat.widget.ObservableValue yearSubject = fragment2.yearSubject;
                    Integer year = (Integer) yearSubject.getValue();
                    yearSubject.setValue(year);
                } else {
                    Pair yearRange = (Pair) fragment2.yearRangeSubject.getValue();
                    fragment2.yearRangeSubject.setValue(yearRange);
                }
                break;

            case 3:
                TimerBarChartFragment fragment3 = this.fragment;
                Pair pair2 = (Pair) value;

                int defaultIndex2 = TimerBarChartFragment.DEFAULT_INDEX;

                // GregorianCalendar takes a zero-based month, so the pair's second value is
                // zero-based. For example, (2023, 0) builds 1 January 2023, and the flags format
                // it as an abbreviated month and year with no day.
                Calendar calendar =
                        new GregorianCalendar(
                                ((Integer) pair2.first).intValue(),
                                ((Integer) pair2.second).intValue(),
                                1);
                String rangeText =
                        DateUtils.formatDateTime(
                                fragment3.getContext(),
                                calendar.getTimeInMillis(),
                                DateUtils.FORMAT_SHOW_YEAR
                                        | DateUtils.FORMAT_NO_MONTH_DAY
                                        | DateUtils.FORMAT_ABBREV_MONTH);

                fragment3.binding.periodText.setText(rangeText);
                // The month is shifted by one only for the request. The same (2023, 0) therefore
                // asks for year 2023, month 1, at day granularity.
                fragment3.requestDeviceStats(
                        (Integer) pair2.first,
                        ((Integer) pair2.second).intValue() + 1,
                        (Integer) null,
                        (Integer) null,
                        "day");
                break;

            case 4:
                TimerBarChartFragment fragment4 = this.fragment;
                Integer intValue4 = (Integer) value;
                // Mode 4 shows the bare year, such as 2023, and requests that whole year at month
                // granularity.
                fragment4.binding.periodText.setText(String.valueOf(intValue4));
                fragment4.requestDeviceStats(
                        intValue4,
                        (Integer) null,
                        (Integer) null,
                        (Integer) null,
                        "month");
                break;

            case 5:
                BaseProgressFragment fragment5 = this.fragment;
                Disposable response = (Disposable) value;
                int defaultIndex3 = TimerBarChartFragment.DEFAULT_INDEX;
                // Mode 5 receives the subscription's Disposable, so it runs when the subscription
                // starts. The Disposable itself is not kept.
                fragment5.showProgress();
                break;

            case 6:
            default:
                Fragment fragment6 = this.fragment;
                Throwable error = (Throwable) value;
                int defaultIndex4 = TimerBarChartFragment.DEFAULT_INDEX;
                // getActivity returns null instead of throwing when the fragment is detached, and
                // that value is passed to the helper as it is.
                SnackbarHelper.showInActivity(fragment6.getActivity(), error.getLocalizedMessage());
                break;
        }
    }
}

/*
 * Reacts to values emitted for an electricity bar chart, with the type given at construction
 * deciding how each value is read. Selected periods update the period label and request statistics
 * for the fragment's current range at day, month or year grain. A text value fills the summary,
 * and a subscription shows the progress indicator. Any other type shows the error's message in a
 * snackbar.
 */
package app.device;

import android.text.format.DateUtils;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import app.base.BaseProgressFragment;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class PickerUpdateConsumer implements Consumer {
    /**
     * Behavior selector read on every accept call: 0, 3 and 4 handle year-range, month-year and
     * year selections, 1 handles summary text, 2 a view-type change, 5 a subscription, and any
     * other value an error.
     */
    public final int value;
    public final ElectricityBarChartFragment owner;

    public PickerUpdateConsumer(ElectricityBarChartFragment owner, int type) {
        this.value = type;
        switch (type) {
            default:
                this.owner = owner;
                return;
        }
    }

    @Override
    public final void accept(Object v) {
        switch (value) {
            case 1: {
                final ElectricityBarChartFragment owner = this.owner;
                final String text = (String) v;
                owner.binding.summaryText.setText(text);
                return;
            }
            case 3: {
                final ElectricityBarChartFragment owner = this.owner;
                final int defaultMode = ElectricityBarChartFragment.DEFAULT_MODE;
                final Pair<Integer, Integer> rangeItem = (Pair<Integer, Integer>) v;
                final ElectricityBarChartFragment fragment = owner;
                // The pair holds a year and a Calendar month index counted from 0, so a second
                // element of 0 means January; the day is fixed at the first of that month to build
                // the label.
                final Calendar calendar = new GregorianCalendar(rangeItem.first, (int) rangeItem.second, 1);
                final String title = DateUtils.formatDateTime(fragment.getContext(), calendar.getTimeInMillis(), 65572);
                fragment.binding.periodText.setText(title);
                // The request range is taken from the fragment's currentRange, not computed from
                // this pair, and is sent with the "day" grain.
                final Pair<Long, Long> timeRange = fragment.currentRange();
                final Long start = (Long) timeRange.first;
                final Long end = (Long) timeRange.second;
                fragment.requestStats(start, end, "day");
                return;
            }
            case 2: {
                final ElectricityBarChartFragment owner = this.owner;
                final int defaultMode = ElectricityBarChartFragment.DEFAULT_MODE;
                final Integer selection = (Integer) v;
                // A view-type change writes a selection's current value back to itself: 0 picks
                // the month-year selection, 1 the year selection, and any other value the year
                // range, matching the three picker view types.
                if (selection.intValue() == 0) {
                    final Pair<Integer, Integer> rangeItem = (Pair<Integer, Integer>) owner.monthYearSelection.getValue();
                    owner.monthYearSelection.setValue(rangeItem);
                } else if (selection.intValue() == 1) {
                    final Integer item = (Integer) owner.yearSelection.getValue();
                    owner.yearSelection.setValue(item);
                } else {
                    final Pair<Integer, Integer> rangeItem = (Pair<Integer, Integer>) owner.rangeSelection.getValue();
                    owner.rangeSelection.setValue(rangeItem);
                }
                return;
            }
            case 4: {
                final ElectricityBarChartFragment owner = this.owner;
                final Integer year = (Integer) v;
                String readableTitle = String.valueOf(year);
                owner.binding.periodText.setText(readableTitle);
                final Pair<Long, Long> timeRange = owner.currentRange();
                final Long start = timeRange.first;
                final Long end = timeRange.second;
                owner.requestStats(start, end, "month");
                return;
            }
            case 0: {
                final ElectricityBarChartFragment owner = this.owner;
                final Pair<Integer, Integer> pair = (Pair<Integer, Integer>) v;
                final Integer startYear = pair.first;
                final Integer endYear = pair.second;
                // The two years are formatted with the default locale and joined as "start ~ end"
                // for the label; statistics are then requested with the "year" grain.
                final String rangeLabel = String.format(Locale.getDefault(), "%d ~ %d", startYear, endYear);
                owner.binding.periodText.setText(rangeLabel);
                final Pair<Long, Long> timeRange = owner.currentRange();
                final Long start = timeRange.first;
                final Long end = timeRange.second;
                owner.requestStats(start, end, "year");
                return;
            }
            case 5: {
                final BaseProgressFragment owner = this.owner;
                final int defaultMode = ElectricityBarChartFragment.DEFAULT_MODE;
                final BaseProgressFragment fragment = owner;
                // The disposable is not used; receiving it only signals that the progress
                // indicator can show.
                final Disposable disposable = (Disposable) v;
                fragment.showProgress();
                return;
            }
            default: {
                final Fragment owner = this.owner;
                // Every type not listed above treats the value as a Throwable, so a wrong type
                // here fails the cast; the snackbar goes to the fragment's current activity.
                final Throwable error = (Throwable) v;
                final int defaultMode = ElectricityBarChartFragment.DEFAULT_MODE;
                SnackbarHelper.showInActivity(owner.getActivity(), error.getLocalizedMessage());
                return;
            }
        }
    }
}

/*
 * Consumes values from ElectricityFeesFragment's streams and requests, and acts on the fragment
 * according to type. Selection changes for the range (0), month (3) and year (4) views write the
 * date text and call requestStats with getQueryRange's window and a unit of "year", "day" or
 * "month". Type 1 writes the mode label and type 2 re-applies the active view's selection after a
 * mode change. Type 5 shows progress on subscribe, and any other type reports an error in a
 * snackbar.
 */
package app.device;

import android.text.format.DateUtils;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import app.dialog.SnackbarHelper;
import app.base.BaseProgressFragment;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ViewUpdater implements Consumer {
    public final int type;
    public final ElectricityFeesFragment fragment;

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                {
                    ElectricityFeesFragment fragment = this.fragment;
                    Pair range = (Pair) obj;
                    // Shows the year pair as "first ~ second" in the default locale, then asks for
                    // yearly buckets over the window from getQueryRange.
                    fragment.binding.dateText.setText(String.format(Locale.getDefault(), "%d ~ %d", new Object[]{range.first, range.second}));
                    Pair queryRange = fragment.getQueryRange();
                    fragment.requestStats((Long) queryRange.first, (Long) queryRange.second, "year");
                    return;
                }
            case 1:
                {
                    ElectricityFeesFragment fragment = this.fragment;
                    String str = (String) obj;
                    fragment.binding.messageText.setText(str);
                    return;
                }
            case 2:
                {
                    ElectricityFeesFragment fragment = this.fragment;
                    Integer i = (Integer) obj;
                    int defaultMode = ElectricityFeesFragment.DEFAULT_MODE;
                    // Writes the stored selection of the view type just chosen back into its
                    // subject: 0 the month, 1 the year, and anything else the year range.
                    if (i.intValue() == 0) {
                        Pair monthRange = (Pair) fragment.monthRangeSubject.getValue();
                        fragment.monthRangeSubject.setValue(monthRange);
                    } else if (i.intValue() == 1) {
                        androidx.appcompat.widget.ObservableValue yearSubject = fragment.yearSubject;
                        Integer year = (Integer) yearSubject.getValue();
                        yearSubject.setValue(year);
                    } else {
                        Pair yearRange = (Pair) fragment.yearRangeSubject.getValue();
                        fragment.yearRangeSubject.setValue(yearRange);
                    }
                    return;
                }
            case 3:
                {
                    ElectricityFeesFragment fragment = this.fragment;
                    Pair yearMonth = (Pair) obj;
                    int defaultMode = ElectricityFeesFragment.DEFAULT_MODE;
                    // first is the year and second the zero-based month, so (Y, 0) is 1 January Y.
                    // The flags render month and year with no day and an abbreviated month.
                    Calendar instance = new GregorianCalendar(((Integer) yearMonth.first).intValue(), ((Integer) yearMonth.second).intValue(), 1);
                    fragment.binding.dateText.setText(DateUtils.formatDateTime(fragment.getContext(), instance.getTimeInMillis(), DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_ABBREV_MONTH));
                    Pair queryRange = fragment.getQueryRange();
                    // The month view asks for daily buckets.
                    fragment.requestStats((Long) queryRange.first, (Long) queryRange.second, "day");
                    return;
                }
            case 4:
                {
                    ElectricityFeesFragment fragment = this.fragment;
                    Integer year = (Integer) obj;
                    fragment.binding.dateText.setText(String.valueOf(year));
                    Pair queryRange = fragment.getQueryRange();
                    // The year view shows the bare year and asks for monthly buckets.
                    fragment.requestStats((Long) queryRange.first, (Long) queryRange.second, "month");
                    return;
                }
            case 5:
                {
                    BaseProgressFragment progressFragment = this.fragment;
                    Disposable response = (Disposable) obj;
                    int defaultMode = ElectricityFeesFragment.DEFAULT_MODE;
                    // Runs as the stats call is subscribed, before any response arrives.
                    progressFragment.showProgress();
                    return;
                }
            default:
                {
                    Fragment target = this.fragment;
                    Throwable e = (Throwable) obj;
                    int defaultMode = ElectricityFeesFragment.DEFAULT_MODE;
                    // Shows the error's localized message in the hosting activity's snackbar.
                    SnackbarHelper.showInActivity(target.getActivity(), e.getLocalizedMessage());
                    return;
                }
        }
    }

    /**
     * type selects the branch in accept. The switch has only a default case, so every type stores
     * the fragment the same way.
     */
    public ViewUpdater(ElectricityFeesFragment fragment, int i) {
        this.type = i;
        switch (i) {
            default:
                this.fragment = fragment;
                return;
        }
    }
}

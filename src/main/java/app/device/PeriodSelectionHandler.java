package app.device;

import android.util.Pair;

import app.base.BaseProgressFragment;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * The {@code PeriodSelectionHandler} class implements multiple functional interfaces including
 * {@link ActionRunnable}, {@link Mapper}, and {@link PairPredicate} to handle various operations
 * related to period selection in the {@link TimerBarChartFragment}.
 *
 * <p>The primary responsibilities include:
 *
 * <ul>
 *   <li>Hiding a progress indicator once data has been processed.
 *   <li>Mapping view type integers to their corresponding labels.
 *   <li>Testing if the current view type corresponds to a specific period.
 * </ul>
 */
public final class PeriodSelectionHandler implements Action, Function, Predicate {

    public final int mode;
    public final TimerBarChartFragment fragment;

    public PeriodSelectionHandler(TimerBarChartFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The mode is ignored, so every instance hides the progress indicator.
        BaseProgressFragment fragment0 = this.fragment;
        int defaultIndex = TimerBarChartFragment.DEFAULT_INDEX;
        fragment0.dismissProgress();
    }

    @Override
    public Object apply(Object value) {
        TimerBarChartFragment fragment = this.fragment;
        int intValue = (Integer) value;
        int defaultIndex = TimerBarChartFragment.DEFAULT_INDEX;
        return fragment.viewTypeLabel(intValue);
    }

    @Override
    public boolean test(Object value) {
        // The value itself is not examined, only the current view type. Mode 1 matches type 0,
        // mode 2 matches type 1, and any other mode matches type 2.
        boolean targetType = false;
        switch (mode) {
            default:
                TimerBarChartFragment viewTypeFragment0 = this.fragment;
                Pair pair = (Pair) value;
                targetType = ((Integer) viewTypeFragment0.viewTypeSubject.getValue()).intValue() == 2;
                break;

            case 1:
                TimerBarChartFragment viewTypeFragment1 = this.fragment;
                Pair pair2 = (Pair) value;
                targetType = ((Integer) viewTypeFragment1.viewTypeSubject.getValue()).intValue() == 0;
                break;

            case 2:
                TimerBarChartFragment viewTypeFragment2 = this.fragment;
                Integer intValue = (Integer) value;
                targetType = ((Integer) viewTypeFragment2.viewTypeSubject.getValue()).intValue() == 1;
                break;
        }
        return targetType;
    }
}

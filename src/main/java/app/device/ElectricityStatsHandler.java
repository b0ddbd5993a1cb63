/*
 * Provides the RxJava callbacks that ElectricityBarChartFragment attaches in onViewCreated and
 * requestStats. Type 0 maps viewMode to its label, and types 1 to 3 filter the month, year and
 * range selections by the current viewMode. Type 4 serves as the request's doFinally action.
 */
package app.device;

import android.util.Pair;

import app.base.BaseProgressFragment;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

public final class ElectricityStatsHandler implements Action, Function, Predicate {
    public final int type;
    public final ElectricityBarChartFragment fragment;

    /**
     * Hides the fragment's progress indicator. requestStats passes an instance of this class along
     * with each stats request.
     */
    @Override
    public void run() {
        BaseProgressFragment instance = this.fragment;
        int defaultMode = ElectricityBarChartFragment.DEFAULT_MODE;
        instance.dismissProgress();
    }

    /**
     * The value is only cast, never inspected, so whether it passes depends solely on viewMode
     * when it arrives. A year change during month view (0), for example, is dropped by type 2.
     */
    @Override
    public boolean test(Object result) {
        int mode = this.type;
        boolean matched = false;
        switch (mode) {
            case 1:
                {
                    ElectricityBarChartFragment fragment = this.fragment;
                    Pair pair = (Pair) result;
                    return ((Integer) fragment.viewMode.getValue()).intValue() == 0 ? true : matched;
                }
            case 2:
                {
                    ElectricityBarChartFragment fragment = this.fragment;
                    Integer num = (Integer) result;
                    return ((Integer) fragment.viewMode.getValue()).intValue() == 1 ? true : matched;
                }
            // Type 3, and any type other than 1 and 2, uses this branch, which passes only in
            // range view 2.
            default:
                {
                    ElectricityBarChartFragment instance = this.fragment;
                    Pair pair = (Pair) result;
                    return ((Integer) instance.viewMode.getValue()).intValue() == 2 ? true : matched;
                }
        }
    }

    public ElectricityStatsHandler(ElectricityBarChartFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Converts the Integer mode to text through viewModeLabel; a non-Integer value throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object result) {
        ElectricityBarChartFragment fragment = this.fragment;
        int i = (Integer) result;
        int defaultMode = ElectricityBarChartFragment.DEFAULT_MODE;
        return fragment.viewModeLabel(i);
    }
}

/*
 * Supplies the RxJava callbacks that an ElectricityFeesFragment chains onto its streams. All three
 * callbacks read from or act on that one fragment, and only test depends on the type field.
 */
package app.device;

import android.util.Pair;

import app.base.BaseProgressFragment;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * One object serves every role, chosen by type: types 1 to 3 filter by view type, apply maps a
 * type to its label, and run() hides progress.
 */
public final class ElectricityChartHandler implements Action, Function, Predicate {
    public final int type;
    public final ElectricityFeesFragment fragment;

    @Override
    public void run() {
        BaseProgressFragment instance = this.fragment;
        int defaultMode = ElectricityFeesFragment.DEFAULT_MODE;
        instance.dismissProgress();
    }

    @Override
    public boolean test(Object result) {
        int mode = this.type;
        boolean matched = false;
        switch (mode) {
            case 1:
                {
                    ElectricityFeesFragment fragment = this.fragment;
                    Pair pair = (Pair) result;
                    return ((Integer) fragment.viewTypeSubject.getValue()).intValue() == 0 ? true : matched;
                }
            case 2:
                {
                    ElectricityFeesFragment fragment = this.fragment;
                    Integer num = (Integer) result;
                    return ((Integer) fragment.viewTypeSubject.getValue()).intValue() == 1 ? true : matched;
                }
            // Any type other than 1 and 2, including 0 and 4, takes this branch, which passes only
            // in view type 2.
            default:
                {
                    ElectricityFeesFragment instance = this.fragment;
                    Pair pair = (Pair) result;
                    return ((Integer) instance.viewTypeSubject.getValue()).intValue() == 2 ? true : matched;
                }
        }
    }

    public ElectricityChartHandler(ElectricityFeesFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public Object apply(Object result) {
        ElectricityFeesFragment fragment = this.fragment;
        int i = (Integer) result;
        int defaultMode = ElectricityFeesFragment.DEFAULT_MODE;
        return fragment.getViewTypeLabel(i);
    }
}

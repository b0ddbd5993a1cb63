/*
 * Passes results of an RxJava chain on to a LineChartFragment, the constructor's actionId choosing
 * which stream event the instance handles. It is meant to be subscribed once as the subscribe
 * callback (id 0) and once as the error callback (any other id).
 */
package com.fenmedex.app;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import app.dialog.SnackbarHelper;

public final class FragmentResultConsumer2 implements Consumer {
    public final int actionId;
    public final LineChartFragment fragment;

    public FragmentResultConsumer2(LineChartFragment lineChartFragment, int i) {
        this.actionId = i;
        this.fragment = lineChartFragment;
    }

    @Override
    public final void accept(Object obj) {
        // actionId 0 is the subscribe callback and only shows the progress. Any other id treats obj
        // as a Throwable and shows its localized message.
        switch (this.actionId) {
            case 0:
                LineChartFragment lineChartFragment = this.fragment;
                // The cast fails with a ClassCastException if this instance is subscribed to a
                // value that is not a Disposable.
                Disposable apiResponse = (Disposable) obj;
                int i = LineChartFragment.DEFAULT_INDEX;
                lineChartFragment.showProgress();
                return;
            default:
                LineChartFragment lineChartFragment2 = this.fragment;
                // Any id other than 0 expects a Throwable here, so wiring such an instance to a
                // success stream throws a ClassCastException.
                Throwable th = (Throwable) obj;
                int i2 = LineChartFragment.DEFAULT_INDEX;
                SnackbarHelper.showInActivity(lineChartFragment2.getActivity(), ((Throwable) obj).getLocalizedMessage());
                return;
        }
    }
}

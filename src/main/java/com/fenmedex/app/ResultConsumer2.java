package com.fenmedex.app;

import androidx.fragment.app.Fragment;

import app.base.BaseProgressFragment;
import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Result callback for DailyChartFragment requests. kind 0 treats obj as a successful ApiResponse
 * and only shows the progress indicator. Any other kind treats obj as a Throwable and shows
 * its message in a snackbar.
 */
public final class ResultConsumer2 implements Consumer {

    public final int kind;
    public final DailyChartFragment owner;

    public ResultConsumer2(DailyChartFragment dailyChartFragment, int kind) {
        this.kind = kind;
        this.owner = dailyChartFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BaseProgressFragment baseProgressFragment = this.owner;
                Disposable apiResponse = (Disposable) obj;
                int defaultTab = DailyChartFragment.DEFAULT_TAB;
                baseProgressFragment.showProgress();
                return;
            default:
                Fragment fragment = this.owner;
                // obj must be a Throwable in this branch; any other type fails the cast.
                Throwable error = (Throwable) obj;
                int defaultTab2 = DailyChartFragment.DEFAULT_TAB;
                SnackbarHelper.showInActivity(fragment.getActivity(), error.getLocalizedMessage());
                return;
        }
    }
}

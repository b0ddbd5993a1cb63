package com.fenmedex.app;

import androidx.fragment.app.Fragment;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;

public final class DataChartResultConsumer implements Consumer {
    public final int mode;
    public final DataChartFragment2 fragment;

    @Override
    public final void accept(Object o) {
        // Mode 0 is the start path and only shows the progress indicator. Any other mode
        // treats the value as an error.
        switch (mode) {
            case 0:
                fragment.showProgress();
                return;
            default:
                Fragment owner = fragment;
                // A value that is not a Throwable fails here with ClassCastException.
                Throwable e = (Throwable) o;
                SnackbarHelper.showInActivity(owner.getActivity(), e.getLocalizedMessage());
                return;
        }
    }

    public DataChartResultConsumer(DataChartFragment2 fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}

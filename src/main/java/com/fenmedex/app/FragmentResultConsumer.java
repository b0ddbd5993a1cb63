package com.fenmedex.app;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Kind 0 starts the progress display and ignores the argument. Any other kind treats the argument as
 * a Throwable and shows its message.
 */
public final class FragmentResultConsumer implements Consumer {

    public final DeviceChartFragment owner;
    public final int kind;

    public FragmentResultConsumer(DeviceChartFragment fragment, int action) {
        this.kind = action;
        this.owner = fragment;
    }


    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                this.owner.showProgress();
                break;
            default:
                SnackbarHelper.showInActivity(this.owner.getActivity(),
                    ((Throwable) o).getLocalizedMessage());
                break;
        }
    }
  }

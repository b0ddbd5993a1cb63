package com.fenmedex.app;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;
import util.ActivityHelper;

/**
 * Kind 0 runs when the request starts: hide the keyboard, then show the loading indicator. Any
 * other kind expects a Throwable and shows its localized message in a snackbar.
 */
public final class GroupModifyResultConsumer implements Consumer {
    public final int kind;
    public final ActivityAppGroupModify activity;

    public GroupModifyResultConsumer(ActivityAppGroupModify activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0:
                ActivityHelper.hideKeyboard(this.activity);
                this.activity.showLoading();
                return;
            default:
                // A non-Throwable passed to a non-zero kind throws ClassCastException.
                Throwable e = (Throwable) object;
                SnackbarHelper.show(this.activity, e.getLocalizedMessage());
        }
    }
}

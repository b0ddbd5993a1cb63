/*
 * Rx consumer for the password dialog's change request. Id 0 is the on-subscribe hook that hides
 * the keyboard and shows the fragment's HUD; any other id is the error handler that shows the
 * message in a snackbar.
 */
package app.error;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;
import util.ActivityHelper;

public final class ResultConsumer implements Consumer {
    public final int id;
    public final PasswordErrorDialogFragment fragment;

    public ResultConsumer(PasswordErrorDialogFragment passwordErrorDialogFragment, int i) {
        this.id = i;
        this.fragment = passwordErrorDialogFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                ActivityHelper.hideKeyboard(this.fragment.activity);
                this.fragment.progressHud.show();
                break;
            default:
                // obj must be a Throwable here, so a non-zero id only fits an error callback.
                Throwable e = (Throwable) obj;
                SnackbarHelper.show(this.fragment.activity, e.getLocalizedMessage());
                break;
        }
    }
}

/*
 * Implements the callbacks of a login request on LoginActivity, each instance fixed to one branch
 * by which. The subscribe step shows the loading indicator. A success sends the user home with
 * goHome(false). A failure opens a blocking alert with the error text, where Cancel closes it and
 * Retry is handled by DialogClickListener. Each instance must be wired to the callback whose
 * argument type matches its cast, or accept throws ClassCastException.
 */
package app.electricityprice.listeners;

import androidx.appcompat.app.AlertDialog;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.DialogClickListener;
import com.fenmedex.app.activity.LoginActivity;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Objects;

/**
 * Shared callback for a login request, chosen by which: 0 shows loading, 1 goes home, any other
 * value treats obj as a Throwable and offers a retry.
 */
public final class LoginResultConsumer implements Consumer {
    public final LoginActivity activity;
    /**
     * 0 expects a Disposable, 1 expects a JsonNode, and any other value expects a Throwable.
     */
    public final int which;

    public LoginResultConsumer(LoginActivity activity, int which) {

        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        switch (which) {
            case 0:
                BaseActivity activity = this.activity;
                // Only showLoading is used here, but the cast still makes a non-Disposable
                // argument fail.
                Disposable apiResponse = (Disposable) obj;
                int i = LoginActivity.DEFAULT_REQUEST_CODE;
                activity.showLoading();
                return;
            case 1:
                LoginActivity activity2 = this.activity;
                // The response body is cast but not read; reaching this branch is enough to go
                // home.
                JsonNode jsonNode = (JsonNode) obj;
                int i2 = LoginActivity.DEFAULT_REQUEST_CODE;
                activity2.goHome(false);
                return;
            default:
                LoginActivity activity3 = this.activity;
                Throwable error = (Throwable) obj;
                int i3 = LoginActivity.DEFAULT_REQUEST_CODE;
                Objects.requireNonNull(activity3);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity3);
                builder.setTitle(android.R.string.dialog_alert_title);
                builder.setMessage(error.getLocalizedMessage());
                // The back button and outside taps cannot dismiss the dialog, so the user must
                // pick Cancel or Retry.
                builder.setCancelable(false);
                builder.setNegativeButton(android.R.string.cancel, null);
                // DialogClickListener gets the activity so that Retry can act on it.
                builder.setPositiveButton(R.string.common_retry, new DialogClickListener(activity3));
                builder.show();
                return;
        }
    }
}

/*
 * Receives the events of the phone-login request, with one instance per role given by type.
 * Subscription shows the activity's loading indicator, a JSON result becomes the activity result,
 * and an error is reported to the user.
 */
package com.fenmedex.app;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import app.base.BaseActivity;
import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import com.fenmedex.app.utils.JSONRpc.exception.UserInvalidPasswordException;

import org.json.JSONObject;

public final class AppLoginPhoneConsumer implements Consumer<Object> {
    public final int type;
    public final ActivityAppLoginPhone target;

    public AppLoginPhoneConsumer(ActivityAppLoginPhone activityAppLoginPhone, int type) {
        this.type = type;
        this.target = activityAppLoginPhone;
    }

    @Override
    public final void accept(Object object) {
        // Type 0 shows loading, type 1 returns the login result, and every other type handles an
        // error.
        switch (type) {
            case 0: {
                BaseActivity activity = target;
                Disposable response = (Disposable) object;
                int n = ActivityAppLoginPhone.requestCode;
                activity.showLoading();
                return;
            }
            case 1: {
                Activity activity = target;
                JSONObject result = (JSONObject) object;
                Intent intent = new Intent();
                // JSONObject cannot be put in an Intent directly, so its string form travels under
                // "result_string". It is sent with result code -1 (RESULT_OK) before the activity
                // closes, and the caller must parse it back.
                intent.putExtra("result_string", result.toString());
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
            default: {
                ActivityAppLoginPhone activity = target;
                Throwable error = (Throwable) object;
                int n = ActivityAppLoginPhone.requestCode;
                // A wrong-password error is also set on the primary EditText, which then takes
                // focus. Every error, this one included, is then shown in a snackbar.
                if (error instanceof UserInvalidPasswordException) {
                    ((EditText) activity.binding.primaryView).setError(error.getLocalizedMessage());
                    ((EditText) activity.binding.primaryView).requestFocus();
                }
                SnackbarHelper.showInActivity(activity, error.getLocalizedMessage());
            }
        }
    }
}

/*
 * RxJava consumer for DeviceActivity2 whose behaviour is chosen by kind. Kinds 0 and 2 pass a
 * JsonNode reply to refreshStatus. Kinds 1 and 3, and any other value, show the throwable's
 * message in a snackbar, and kind 3 also prints the stack trace.
 */
package app.base;

import com.fasterxml.jackson.databind.JsonNode;

import app.dialog.SnackbarHelper;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;

public final class ResponseHandler implements Consumer {
    public final int kind;
    public final DeviceActivity2 activity;

    @Override
    public final void accept(Object obj) {
        int i = kind;

        // Kinds 0 and 1 are the poll stream's onNext and onError, kinds 2 and 3 serve
        // sendCommand's cloud request, and kind 4 is the config fetch's doOnError.
        if (i == 0) {
            activity.refreshStatus((JsonNode) obj);
            return;
        }
        if (i == 1) {
            DeviceActivity2 activity = this.activity;
            Throwable throwable = (Throwable) obj;
            Objects.requireNonNull(activity);
            SnackbarHelper.showInActivity(activity, throwable.getLocalizedMessage());
            return;
        }
        if (i == 2) {
            activity.refreshStatus((JsonNode) obj);
        }
        else if (i == 3) {
            DeviceActivity2 activity = this.activity;
            Throwable throwable = (Throwable) obj;
            Objects.requireNonNull(activity);
            throwable.printStackTrace();
            SnackbarHelper.showInActivity(activity, throwable.getLocalizedMessage());
        }
        else {
            DeviceActivity2 activity = this.activity;
            Throwable throwable = (Throwable) obj;
            Objects.requireNonNull(activity);
            SnackbarHelper.showInActivity(activity, throwable.getLocalizedMessage());
        }
    }

    public ResponseHandler(DeviceActivity2 activity, int i) {
        this.kind = i;
        this.activity = activity;
    }
}

/*
 * RxJava consumer for LegacyDeviceActivity whose behaviour is chosen by kind. Kinds 0 and 3 cancel
 * pending polls when a request is subscribed, and kinds 1 and 4 apply a JSON reply through
 * applyStatus. Kind 2 and every other value treat the item as an error: a password error opens the
 * password dialog, and anything else is printed and toasted.
 */
package app.base;

import android.widget.Toast;

import app.error.PasswordErrorDialogFragment;

import com.fenmedex.app.utils.JSONRpc.exception.DeviceInvalidPasswordException;

import java.util.Objects;

import org.json.JSONObject;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorHandler implements Consumer {

    public final int kind;
    public final LegacyDeviceActivity activity;

    @Override
    public final void accept(Object obj) {
        int i = kind;

        if (i == 0) {
            LegacyDeviceActivity activity = this.activity;
            Disposable response = (Disposable) obj;
            // Stops the scheduled poll while a command is in flight. ProtectMsgSaver reschedules
            // it in doFinally.
            activity.cancelRefresh();
            return;
        }
        if (i == 1) {
            LegacyDeviceActivity.applyStatus(this.activity, (JSONObject) obj);
            return;
        }
        if (i == 2) {
            LegacyDeviceActivity activity = this.activity;
            Throwable throwable = (Throwable) obj;
            Objects.requireNonNull(activity);
            boolean handled = false;
            if (throwable instanceof DeviceInvalidPasswordException) {
                PasswordErrorDialogFragment.show(activity.getSupportFragmentManager(), activity.device);
                handled = true;
            }
            if (!handled) {
                throwable.printStackTrace();
                Toast.makeText(activity, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            return;
        }
        if (i == 3) {
            LegacyDeviceActivity activity = this.activity;
            Disposable response = (Disposable) obj;
            activity.cancelRefresh();
            return;
        }
        if (i == 4) {
            LegacyDeviceActivity.applyStatus(this.activity, (JSONObject) obj);
            return;
        }
        // Any kind above 4 or below 0 ends here and is handled exactly like kind 2.
        LegacyDeviceActivity activity = this.activity;
        Throwable throwable = (Throwable) obj;
        Objects.requireNonNull(activity);
        boolean handled = false;
        if (throwable instanceof DeviceInvalidPasswordException) {
            PasswordErrorDialogFragment.show(activity.getSupportFragmentManager(), activity.device);
            handled = true;
        }
        if (!handled) {
            throwable.printStackTrace();
            Toast.makeText(activity, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public ErrorHandler(LegacyDeviceActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }
}

/*
 * Moves the add-sub-device screen through one request: loading on subscribe, finish() once any
 * JSON result arrives, and the exception's localized message in a snackbar on failure.
 * AddSubdevClickListener creates all three kinds. It attaches kind 0 through doOnSubscribe and
 * passes kinds 1 and 2 to subscribe.
 */
package app.device.thermostat;

import android.app.Activity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631SubdevAdd;

import app.base.BaseActivity;
import io.reactivex.rxjava3.disposables.Disposable;
import app.dialog.SnackbarHelper;

import java.util.Objects;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Callbacks for the add-sub-device request. Kind 0 runs on subscription and shows the loading
 * indicator, kind 1 runs on success, and any other kind runs on error.
 */
public final class SubdevAddConsumer implements Consumer {
    public final int kind;
    public final ActivityDeviceThermostatKD05P0631SubdevAdd activity;

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                BaseActivity activity = this.activity;
                Disposable response = (Disposable) o;
                int i = ActivityDeviceThermostatKD05P0631SubdevAdd.DEFAULT_VALUE;
                activity.showLoading();
                return;
            }
            case 1: {
                Activity activity = this.activity;
                // The response body is not inspected; any successful emission closes the screen.
                JsonNode jsonNode = (JsonNode) o;
                int i = ActivityDeviceThermostatKD05P0631SubdevAdd.DEFAULT_VALUE;
                activity.finish();
                return;
            }
            default: {
                ActivityDeviceThermostatKD05P0631SubdevAdd activity = this.activity;
                // Runs for any kind other than 0 or 1, where o must be a Throwable.
                Throwable th = (Throwable) o;
                int i = ActivityDeviceThermostatKD05P0631SubdevAdd.DEFAULT_VALUE;
                Objects.requireNonNull(activity);
                SnackbarHelper.showInActivity(activity, th.getLocalizedMessage());
                return;
            }
        }
    }

    public SubdevAddConsumer(final ActivityDeviceThermostatKD05P0631SubdevAdd activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}

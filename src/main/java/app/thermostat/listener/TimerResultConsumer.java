/*
 * Consumes the signals of the timer list's requests against one timer activity. Subscribing shows
 * loading. Loaded payloads have their timer_setV2 array copied into a list that replaces the
 * adapter's data. Errors are shown as snackbar messages. A finished save closes the screen, and
 * the loading indicator is hidden by TimerActivityCallback.run.
 */
package app.thermostat.listener;

import app.base.BaseActivity;
import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Consumers for the thermostat timer list: request start, the loaded timers,
 * errors and the end of saving.
 */
public final class TimerResultConsumer implements Consumer<Object> {
    /**
     * Kind 0 shows loading, 1 loads the timers, 3 closes the screen, and 2 and any other value
     * show the error.
     */
    public final int kind;
    /**
     * Every branch acts on this activity, through its loading indicator, adapter, snackbar or
     * finish.
     */
    public final com.fenmedex.app.device.ActivityDeviceThermostatTimer timerActivity;

    public TimerResultConsumer(com.fenmedex.app.device.ActivityDeviceThermostatTimer timerActivity, int kind) {
        this.kind = kind;
        this.timerActivity = timerActivity;
    }


    @Override
    public final void accept(Object x) {
        switch (kind) {
            case 0: {
                BaseActivity activity = timerActivity;
                // RxJava hands the subscription's Disposable to subscribe-time consumers. Here it
                // is not kept and only triggers the loading indicator.
                Disposable result = (Disposable) x;
                // Pairs with run() in TimerActivityCallback, which hides loading.
                activity.showLoading();
                return;
            }
            case 1: {
                com.fenmedex.app.device.ActivityDeviceThermostatTimer activity = timerActivity;
                com.fasterxml.jackson.databind.JsonNode payloadJson = (com.fasterxml.jackson.databind.JsonNode) x;
                // path returns a missing node rather than null when timer_setV2 is absent. Its
                // size is 0, so the adapter then receives an empty list.
                com.fasterxml.jackson.databind.JsonNode arr = payloadJson.path("timer_setV2");
                if (arr != null) {
                    java.util.List<com.fasterxml.jackson.databind.JsonNode> list = new java.util.ArrayList<>();
                    // For example, an array of three timers yields a three-element list in the
                    // same order.
                    for (int i = 0; i < arr.size(); i++) {
                        list.add(arr.path(i));
                    }
                    // setNewData replaces the previous rows rather than appending to them.
                    activity.adapter.setNewData(list);
                }
                return;
            }
            case 2: {
                com.fenmedex.app.device.ActivityDeviceThermostatTimer activity = timerActivity;
                Throwable e = (Throwable) x;
                SnackbarHelper.showInActivity(activity, e.getLocalizedMessage());
                return;
            }
            case 3: {
                android.app.Activity activity = timerActivity;
                com.fasterxml.jackson.databind.JsonNode data = (com.fasterxml.jackson.databind.JsonNode) x;
                // The returned payload is not read. Any value reaching this branch closes the
                // screen.
                activity.finish();
                return;
            }
            default: {
                com.fenmedex.app.device.ActivityDeviceThermostatTimer activity = timerActivity;
                Throwable e = (Throwable) x;
                SnackbarHelper.showInActivity(activity, e.getLocalizedMessage());
                return;
            }
        }
    }
}

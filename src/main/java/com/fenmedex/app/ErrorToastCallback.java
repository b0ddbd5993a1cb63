/*
 * Error consumer for Rx requests that shows the failure's localized message as a snackbar in the
 * adapter's activity.
 */
package com.fenmedex.app;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shows the message of a failed request on the adapter's activity.
 */
public final class ErrorToastCallback implements Consumer {

    public final ActivityDeviceThermostatKD5P2V3SmartConfig3.GroupAdapter adapter;
    public final int mode;

    public ErrorToastCallback(ActivityDeviceThermostatKD5P2V3SmartConfig3.GroupAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public final void accept(Object obj) {
        ActivityDeviceThermostatKD5P2V3SmartConfig3.GroupAdapter holder = adapter;
        // Expects a Throwable; mode is stored but not read here, so every mode shows the same
        // message.
        SnackbarHelper.showInActivity(holder.activity, ((Throwable) obj).getLocalizedMessage());
    }

}

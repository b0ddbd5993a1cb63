/*
 * An RxJava error consumer for the week-group adapter of a thermostat smart-config screen. For any
 * type it casts the value to a Throwable and shows its localized message in a snackbar on the
 * adapter's activity.
 */
package com.fenmedex.app;

import io.reactivex.rxjava3.functions.Consumer;
import app.dialog.SnackbarHelper;

public final class ThermostatConfigErrorConsumer implements Consumer {

    public ThermostatConfigErrorConsumer(ActivityDeviceGroupThermostatKD5P1SmartConfig3.WeekGroupAdapter weekGroupAdapter, int i) {
        this.type = i;
        this.handler = weekGroupAdapter;
    }

    public final int type;
    public final ActivityDeviceGroupThermostatKD5P1SmartConfig3.WeekGroupAdapter handler;

    @Override
    public final void accept(Object error8) {
        switch (this.type) {
            // Both branches do the same thing, so type does not change the outcome.
            case 0:
                Throwable error = (Throwable) error8;
                SnackbarHelper.showInActivity(handler.activity, error.getLocalizedMessage());
                return;
            default:
                Throwable th = (Throwable) error8;
                SnackbarHelper.showInActivity(handler.activity, th.getLocalizedMessage());
        }
    }

}

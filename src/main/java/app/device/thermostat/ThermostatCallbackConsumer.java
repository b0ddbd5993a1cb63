/*
 * Result and error callbacks for a device-control screen, chosen by kind. Kinds 0 and 2 hand the
 * JSON response, together with the owner, to the static DeviceControlActivity.refreshStatus. Kinds
 * 1, 3 and any value above 3 expect a Throwable and show its localized message in a snackbar; kind
 * 3 also prints the stack trace.
 */
package app.device.thermostat;

import com.fasterxml.jackson.databind.JsonNode;

import app.dialog.SnackbarHelper;

import java.util.Objects;
import io.reactivex.rxjava3.functions.Consumer;

public final class ThermostatCallbackConsumer implements Consumer {
    public final int kind;
    public final DeviceControlActivity owner;

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                DeviceControlActivity.refreshStatus(this.owner, (JsonNode) o);
                return;
            }
            case 1: {
                DeviceControlActivity owner = this.owner;
                Throwable th = (Throwable) o;
                Objects.requireNonNull(owner);
                SnackbarHelper.showInActivity(owner, th.getLocalizedMessage());
                return;
            }
            case 2: {
                DeviceControlActivity.refreshStatus(this.owner, (JsonNode) o);
                return;
            }
            case 3: {
                DeviceControlActivity owner = this.owner;
                Throwable th = (Throwable) o;
                Objects.requireNonNull(owner);
                // The trace is printed before the snackbar, so kind-3 failures can also be read
                // from the log.
                th.printStackTrace();
                SnackbarHelper.showInActivity(owner, th.getLocalizedMessage());
                return;
            }
            default: {
                DeviceControlActivity owner = this.owner;
                Throwable th = (Throwable) o;
                Objects.requireNonNull(owner);
                SnackbarHelper.showInActivity(owner, th.getLocalizedMessage());
                return;
            }
        }
    }

    public ThermostatCallbackConsumer(final DeviceControlActivity owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}

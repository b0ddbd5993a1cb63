/*
 * Each instance fixes a serial and a kind at construction, and is attached through doOnError.
 * DeviceApi passes kind 0 from the Jackson set path and kind 1 from the org.json one.
 */
package app.api.request;

import com.fenmedex.app.utils.JSONRpc.exception.DeviceInvalidPasswordException;

import util.AppEventHub;
import event.InvalidPasswordEvent;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Posts an {@link InvalidPasswordEvent} for the device when a request fails
 * with {@link DeviceInvalidPasswordException}.
 */
public final class PasswordErrorConsumer implements Consumer {
    public final int kind;
    public final String sn;

    public PasswordErrorConsumer(String sn, int kind) {
        this.kind = kind;
        // Both branches store the same serial, so kind affects no field but itself.
        if (kind != 1) {
            this.sn = sn;
            return;
        }
        this.sn = sn;
    }

    @Override
    public final void accept(Object obj) {
        // Every kind, including values other than 0 and 1, runs the same check and posts the same
        // event. The cast relies on the argument being a Throwable, as doOnError supplies.
        switch (this.kind) {
            case 0:
                if ((Throwable) obj instanceof DeviceInvalidPasswordException) {
                    AppEventHub.instance.bus.onNext(new InvalidPasswordEvent(this.sn));
                }
                return;
            case 1:
                if ((Throwable) obj instanceof DeviceInvalidPasswordException) {
                    AppEventHub.instance.bus.onNext(new InvalidPasswordEvent(this.sn));
                }
                return;
            default:
                if ((Throwable) obj instanceof DeviceInvalidPasswordException) {
                    AppEventHub.instance.bus.onNext(new InvalidPasswordEvent(this.sn));
                }
                return;
        }
    }
}

/*
 * Success callback that writes a stored int into an observable value once a JSON response arrives.
 * The response itself is not read. The three kinds differ only in which screen's constant they
 * reference, so every kind has the same effect of setting target to value.
 */
package app.device.thermostat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631ModeParam;
import com.fenmedex.app.device.kd05p6101.ActivityKD05P6101ModeParam;
import com.fenmedex.app.device.kd5p602.ActivityDeviceThermostatKD5P602ModeParam;
import io.reactivex.rxjava3.functions.Consumer;

public final class ModeParamResultConsumer implements Consumer {
    public final int kind;
    public final androidx.appcompat.widget.ObservableValue target;
    /**
     * The value applied on success is captured when the consumer is built, not taken from the
     * response.
     */
    public final int value;

    @Override
    public final void accept(Object o) {
        switch(kind){
            case 0: {
                androidx.appcompat.widget.ObservableValue target = this.target;
                int value = this.value;
                JsonNode node = (JsonNode) o;
                int i = ActivityDeviceThermostatKD05P0631ModeParam.DEFAULT_INDEX;
                target.setValue(value);
                return;
            }
            case 1: {
                androidx.appcompat.widget.ObservableValue target = this.target;
                int value = this.value;
                JsonNode node = (JsonNode) o;
                int i = ActivityKD05P6101ModeParam.DEFAULT_VALUE;
                target.setValue(value);
                return;
            }
            default: {
                androidx.appcompat.widget.ObservableValue target = this.target;
                int value = this.value;
                JsonNode node = (JsonNode) o;
                int i = ActivityDeviceThermostatKD5P602ModeParam.ZERO;
                target.setValue(value);
                return;
            }
        }
    }

    /**
     * Both branches store the same fields, so kind does not change how the consumer is built.
     */
    public ModeParamResultConsumer(final androidx.appcompat.widget.ObservableValue target,final int value,final int kind) {
        this.kind = kind;
        if(kind != 1) {
            this.target = target;
            this.value = value;
            return;
        }
        this.target = target;
        this.value = value;
    }
}

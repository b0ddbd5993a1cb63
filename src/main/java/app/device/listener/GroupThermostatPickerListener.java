/*
 * Serves two roles for the group thermostat's temperature picker. As an RxJava Function it maps an
 * Integer, with the kind code choosing the mapping. As a picker listener it sends the picker's
 * chosen temperature to the device.
 */
package app.device.listener;

import android.view.View;

import com.fenmedex.app.device.kd5p4130.ActivityDeviceGroupThermostatKD5P4130;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.app.widget.CustomHorizontalPicker;
import io.reactivex.rxjava3.functions.Function;

public final class GroupThermostatPickerListener implements CustomHorizontalPicker.OnValueChangeListener, Function {
    public final int kind;
    public final ActivityDeviceGroupThermostatKD5P4130 activity;

    public GroupThermostatPickerListener(ActivityDeviceGroupThermostatKD5P4130 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object apply( Object input) {
        switch (kind) {
            case 1 -> {
                // Kind 1 converts the integer through TemperatureConverter to a resource and
                // resolves that against the activity with ThermostatValues.
                return values.ThermostatValues.resolve(activity, converter.TemperatureConverter.toResource(converter.TemperatureConverter.fromValue((Integer) input)));
            }

            default -> {
                // Every other kind shifts the value down by two, so 5 becomes 3. The input must be
                // an Integer or the cast throws ClassCastException.
                return (Object) (((Integer) input).intValue() - 2);
            }
        }
    }

    @Override
    public void onValueChanged(View view, int value) {
        // The value argument is not used, because the temperature is read back from the picker as
        // text. That text must parse as an integer or parseInt throws NumberFormatException.
        int temp = Integer.parseInt(activity.binding.temperaturePicker.getValue());
        activity.sendControlInfo(JsonUtils.newObjectNode().put("temp_set", temp));
    }
}

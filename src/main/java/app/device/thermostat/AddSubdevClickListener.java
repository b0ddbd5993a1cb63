/*
 * Handles taps on the add-sub-device screen. Kind 0 checks the trimmed name and submits it
 * together with the screen's sub-device index; any other kind clears the name field. The submit
 * path builds a JSON node and sends it through DeviceApi.setPasswordNode with the device's name
 * and remark. SubdevAddConsumer instances handle subscription (kind 0), success (kind 1) and error
 * (kind 2), and a DispatchTask runs in doFinally.
 */
package app.device.thermostat;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631SubdevAdd;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import app.api.request.DeviceApi;
import app.base.DispatchTask;
import app.choose.DeviceEntry;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;
import io.reactivex.rxjava3.core.Single;

public final class AddSubdevClickListener implements View.OnClickListener {
    /**
     * Selects the action: 0 submits the name, and any other value clears the name field.
     */
    public final int kind;
    public final ActivityDeviceThermostatKD05P0631SubdevAdd activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ActivityDeviceThermostatKD05P0631SubdevAdd activity = this.activity;
                String trim = ((EditText) activity.binding.nameEdit).getText().toString().trim();

                // A blank name such as "  " trims to empty, so the field shows an error, takes
                // focus and no request is sent.
                if (TextUtils.isEmpty(trim)) {
                    ((EditText) activity.binding.nameEdit).setError(activity.getString(R.string.msg_error_cannot_be_empty));
                    ((EditText) activity.binding.nameEdit).requestFocus();
                } else {
                    ObjectNode controlParams = JsonUtils.newObjectNode();
                    int index = activity.index;
                    controlParams.put("subdev_index", index);
                    controlParams.put("subdev_name", trim);
                    DeviceEntry deviceEntry = activity.device;
                    // doOnSubscribe is attached before anything subscribes, so the kind-0 consumer
                    // shows loading as soon as the request starts.
                    Single request = DeviceApi.setPasswordNode(
                                    deviceEntry.name, deviceEntry.remark, controlParams)
                            .doOnSubscribe(new SubdevAddConsumer(activity, 0));
                    DispatchTask dispatchTask = new DispatchTask(activity);
                    // doFinally runs the DispatchTask after success and after error alike. The
                    // request only starts when it is subscribed through the converter from
                    // activity.bindUntilDestroy(), with kinds 1 and 2 as the success and error
                    // consumers.
                    Single finallyRequest = request.doFinally(dispatchTask);
                    ((SingleSubscribeProxy) ((AutoDisposeConverter) activity.bindUntilDestroy()).apply(finallyRequest))
                            .subscribe(new SubdevAddConsumer(activity, 1), new SubdevAddConsumer(activity, 2));
                }
                return;
            }
            default: {
                ActivityDeviceThermostatKD05P0631SubdevAdd activity = this.activity;
                ((EditText) activity.binding.nameEdit).setText("");
                return;
            }
        }
    }

    public AddSubdevClickListener(final ActivityDeviceThermostatKD05P0631SubdevAdd activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}

/*
 * Handles clicks on the thermostat parameter screen, with mode, fixed at construction, choosing
 * the action in onClick. Mode 0 goes back, mode 1 copies the screen's current values into bgConfig
 * and posts it through DeviceApi, and every other mode opens a value picker with its own title and
 * formatter. The pickers receive the same value holders that mode 1 reads when it saves, and each
 * holder maps to one fixed position in bgConfig.
 */
package thermostat;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032Param;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import app.api.request.DeviceApi;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;
import io.reactivex.rxjava3.core.Single;

public final class ThermostatParamClickListener implements View.OnClickListener {
    /**
     * Picks the branch of onClick; any value outside 0 to 7 opens the freezeTemp picker.
     */
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ComponentActivity activity = this.activity;
                final int requestCode = ActivityDeviceThermostatKD05P6032Param.REQUEST_CODE;
                // Leaves through the normal back handling without posting anything.
                activity.onBackPressed();
                return;
            }
            case 1: {
                final ActivityDeviceThermostatKD05P6032Param activity = this.activity;
                // Positions 0 to 5 of bgConfig get the six values in this fixed order, each
                // converted with JsonUtils.toJsonNode.
                activity.bgConfig.set(0, JsonUtils.toJsonNode(activity.antifreezeTemp.getValue()));
                activity.bgConfig.set(1, JsonUtils.toJsonNode(activity.correctionTemp.getValue()));
                activity.bgConfig.set(2, JsonUtils.toJsonNode(activity.protectTemp.getValue()));
                activity.bgConfig.set(3, JsonUtils.toJsonNode(activity.protectTime.getValue()));
                activity.bgConfig.set(4, JsonUtils.toJsonNode(activity.tolerance.getValue()));
                activity.bgConfig.set(5, JsonUtils.toJsonNode(activity.triggerProtectTime.getValue()));
                // freezeTemp is optional. When its holder is null, position 6 keeps whatever
                // bgConfig held before.
                if (activity.freezeTemp != null) {
                    activity.bgConfig.set(6, JsonUtils.toJsonNode(activity.freezeTemp.getValue()));
                }
                final ObjectNode parameters = JsonUtils.newObjectNode();
                // The whole bgConfig node is sent under bg_cfg, so positions not written above go
                // out as they already were.
                parameters.set("bg_cfg", activity.bgConfig);
                final Single request = DeviceApi.setPasswordNode(activity.device.name, activity.device.remark, parameters);
                // Passing the Single through the AutoDispose converter from bindUntilDestroy
                // scopes the subscription to the activity.
                final SingleSubscribeProxy handle = (SingleSubscribeProxy) ((AutoDisposeConverter) activity.bindUntilDestroy()).apply(request);
                // The two ParamUpdateConsumer instances follow subscribe(onSuccess, onError): id
                // 10 receives the success value and id 11 the error.
                handle.subscribe(new ParamUpdateConsumer(activity, 10), new ParamUpdateConsumer(activity, 11));
                return;
            }
            case 2: {
                final ActivityDeviceThermostatKD05P6032Param activity = this.activity;
                // Edits antifreezeTemp, which mode 1 saves at position 0, under the
                // text_temp_correction title. This is the only picker given a nonzero fourth
                // argument, -9, and it uses formatter mode 0.
                activity.showValuePicker(0, 18, activity.antifreezeTemp, -9, activity.getString(R.string.text_temp_correction), new ThermostatPickerFormatter(activity, 0));
                return;
            }
            case 3: {
                final ActivityDeviceThermostatKD05P6032Param activity = this.activity;
                // Edits correctionTemp, saved at position 1, with the activity's shared formatter.
                activity.showValuePicker(5, 85, activity.correctionTemp, 0, activity.getString(R.string.text_upper_limit_temp_set), activity.formatter);
                return;
            }
            case 4: {
                final ActivityDeviceThermostatKD05P6032Param activity = this.activity;
                // Edits protectTemp, saved at position 2, with the shared formatter.
                activity.showValuePicker(1, 15, activity.protectTemp, 0, activity.getString(R.string.text_tolerance), activity.formatter);
                return;
            }
            case 5: {
                final ActivityDeviceThermostatKD05P6032Param activity = this.activity;
                // Edits protectTime, saved at position 3, with the shared formatter.
                activity.showValuePicker(15, 85, activity.protectTime, 0, activity.getString(R.string.text_over_temp_prot), activity.formatter);
                return;
            }
            case 6: {
                final ActivityDeviceThermostatKD05P6032Param activity = this.activity;
                // Edits tolerance, saved at position 4, with formatter mode 3.
                activity.showValuePicker(0, 99, activity.tolerance, 0, activity.getString(R.string.text_heater_prot_trigger_time), new ThermostatPickerFormatter(activity, 3));
                return;
            }
            case 7: {
                final ActivityDeviceThermostatKD05P6032Param activity = this.activity;
                // Edits triggerProtectTime, saved at position 5, with formatter mode 2.
                activity.showValuePicker(10, 90, activity.triggerProtectTime, 0, activity.getString(R.string.text_heater_prot_time), new ThermostatPickerFormatter(activity, 2));
                return;
            }
            default: {
                final ActivityDeviceThermostatKD05P6032Param activity = this.activity;
                // Edits freezeTemp, which mode 1 saves at position 6 only when its holder is not
                // null; it uses formatter mode 1.
                activity.showValuePicker(1, 15, activity.freezeTemp, 0, activity.getString(R.string.text_freeze_protection_temp), new ThermostatPickerFormatter(activity, 1));
            }
        }
    }

    public final ActivityDeviceThermostatKD05P6032Param activity;

    public ThermostatParamClickListener(ActivityDeviceThermostatKD05P6032Param activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}

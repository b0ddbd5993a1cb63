/*
 * Reacts to switch toggles on seven screens, picking the screen by which constructor built the
 * listener. Most kinds only record the new state for later sending: child_lock goes into
 * pendingParams, or t_f_show goes into the screen's pending object when floor display is not
 * hidden. One kind enables an agree button. Another sends fg_open to the device at once and routes
 * the reply to its own handlers.
 */
package com.fenmedex.app;

import android.widget.Button;
import android.widget.CompoundButton;

import com.fenmedex.app.activity.InstructionActivity;
import com.fenmedex.app.device.ActivityDevicePeakValleySwitch;
import com.fenmedex.app.device.KD5P7010.ActivityDeviceThermostatKD5P7010Param;
import com.fenmedex.app.device.kd5p602.ActivityDeviceThermostatKD5P602Param;

import app.choose.DeviceEntry;
import app.thermostat.listener.PeakValleyResultHandler;
import io.reactivex.rxjava3.core.Single;
import app.api.request.DeviceApi;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed by the constructor to a value from 0 to 6; 6 is handled by the default branch.
     */
    public final int kind;
    /**
     * The screen instance, cast back to its own type by kind in onCheckedChanged.
     */
    public final Object target;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                ActivityAppParameterSeting this_ = (ActivityAppParameterSeting) this.target;
                int arg = ActivityAppParameterSeting.DEFAULT_INDEX;
                Objects.requireNonNull(this_);
                try {
                    this_.pendingParams.put("child_lock", isChecked);
                } catch (JSONException e) {
                    // JSONObject.put declares JSONException; the exception is only printed, so a
                    // failed put leaves the key as it was and the toggle has no other effect.
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                ActivityDeviceThermostatKD5P2Argument this_ = (ActivityDeviceThermostatKD5P2Argument) this.target;
                // When floor display is hidden the toggle is ignored, so neither showFloorTemp nor
                // t_f_show changes.
                if (!this_.hideFloorShow) {
                    this_.showFloorTemp = isChecked;
                    try {
                        this_.changes.put("t_f_show", isChecked);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 2: {
                ActivityDeviceThermostatKD5P601Argument this_ = (ActivityDeviceThermostatKD5P601Argument) this.target;
                if (!this_.hideFloorShowSet) {
                    this_.showFloorTemp = isChecked;
                    try {
                        this_.result.put("t_f_show", isChecked);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 3: {
                // The agree button is usable only while the box is checked; unchecking disables it
                // again.
                InstructionActivity this_ = (InstructionActivity) this.target;
                ((Button) this_.binding.buttonAgree).setEnabled(isChecked);
                break;
            }
            case 4: {
                ActivityDevicePeakValleySwitch this_ = (ActivityDevicePeakValleySwitch) this.target;
                int arg = ActivityDevicePeakValleySwitch.DEFAULT_INDEX;
                Objects.requireNonNull(this_);
                // isPressed is true only during a user touch, so setChecked calls made from code
                // do not send a request.
                if (!compoundButton.isPressed()) return;
                JSONObject payload = new JSONObject();
                try {
                    payload.put("fg_open", isChecked);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                DeviceEntry device = this_.device;
                // Sends a payload holding only fg_open with the new state, using the device's name
                // and remark. The call is bound to the activity lifecycle; success goes to
                // ResponseConsumer2.PEAK_VALLEY_SWITCH_RESULT and errors go to
                // PeakValleyResultHandler kind 2.
                Single req = DeviceApi.setPasswordLegacy(device.name, device.remark, payload);

                ((SingleSubscribeProxy) ((AutoDisposeConverter) this_.bindLifecycle()).apply(req))
                        .subscribe(ResponseConsumer2.PEAK_VALLEY_SWITCH_RESULT, new PeakValleyResultHandler(this_, 2));
                break;
            }
            case 5: {
                ActivityDeviceThermostatKD5P7010Param this_ = (ActivityDeviceThermostatKD5P7010Param) this.target;
                if (!this_.hideFloorShowSet) {
                    this_.showFloorTemp = isChecked;
                    // Same rule as kinds 1, 2 and 6: the toggle is ignored while hideFloorShowSet
                    // is true.
                    this_.params.put("t_f_show", isChecked);
                }
                break;
            }
            default: {
                ActivityDeviceThermostatKD5P602Param this_ = (ActivityDeviceThermostatKD5P602Param) this.target;
                if (!this_.hideFloorShowSet) {
                    this_.showFloorTemp = isChecked;
                    try {
                        this_.result.put("t_f_show", isChecked);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    /**
     * Each constructor fixes kind to its screen's branch in the switch, so the overload chosen
     * decides the behavior.
     */
    public SwitchCheckedListener(ActivityAppParameterSeting activityAppParameterSeting) {
        this.kind = 0;
        this.target = activityAppParameterSeting;
    }

    public SwitchCheckedListener(ActivityDeviceThermostatKD5P2Argument deviceThermostatKD5P2Argument) {
        this.kind = 1;
        this.target = deviceThermostatKD5P2Argument;
    }

    public SwitchCheckedListener(ActivityDeviceThermostatKD5P601Argument deviceThermostatKD5P601Argument) {
        this.kind = 2;
        this.target = deviceThermostatKD5P601Argument;
    }

    public SwitchCheckedListener(InstructionActivity instructionActivity) {
        this.kind = 3;
        this.target = instructionActivity;
    }

    public SwitchCheckedListener(ActivityDevicePeakValleySwitch peakValleySwitch) {
        this.kind = 4;
        this.target = peakValleySwitch;
    }

    public SwitchCheckedListener(ActivityDeviceThermostatKD5P7010Param deviceThermostatKD5P7010Param) {
        this.kind = 5;
        this.target = deviceThermostatKD5P7010Param;
    }

    public SwitchCheckedListener(ActivityDeviceThermostatKD5P602Param deviceThermostatKD5P602Param) {
        this.kind = 6;
        this.target = deviceThermostatKD5P602Param;
    }
}

/*
 * A switch listener that records each switch's checked state in the activity's params JSON object.
 * The mode chosen at construction selects the key: 0 writes "wkg", 1 "nkg", 2 "wgy", 3 "ngy", and
 * any other value "znsd". JSONObject.put replaces an earlier value under the same key, so params
 * holds the latest state of each switch rather than a history. Several listeners with different
 * modes can share one activity and one params object.
 */
package com.fenmedex.app;

import android.widget.CompoundButton;

import java.util.Objects;

import org.json.JSONException;

public final class SmartDoorSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the JSON key; values outside 0–3 all map to "znsd".
     */
    public final int mode;
    public final ActivityDeviceACSocketKP5C3SubSmartDoorSetParam activity;

    public SmartDoorSwitchListener(ActivityDeviceACSocketKP5C3SubSmartDoorSetParam activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (mode) {
            case 0: {
                ActivityDeviceACSocketKP5C3SubSmartDoorSetParam activity = this.activity;
                int i = ActivityDeviceACSocketKP5C3SubSmartDoorSetParam.DEFAULT_INDEX;
                Objects.requireNonNull(activity);
                try {
                    // Stores the boolean, for example {"wkg": true} after the switch is turned on.
                    activity.params.put("wkg", z);
                    break;
                } catch (JSONException e) {
                    // The exception is only printed, so the switch shows its new state while
                    // params keeps the old value.
                    e.printStackTrace();
                    break;
                }
            }
            case 1: {
                ActivityDeviceACSocketKP5C3SubSmartDoorSetParam activity1 = this.activity;
                int i2 = ActivityDeviceACSocketKP5C3SubSmartDoorSetParam.DEFAULT_INDEX;
                Objects.requireNonNull(activity1);
                try {
                    activity1.params.put("nkg", z);
                    break;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    break;
                }
            }
            case 2: {
                ActivityDeviceACSocketKP5C3SubSmartDoorSetParam activity3 = this.activity;
                int i3 = ActivityDeviceACSocketKP5C3SubSmartDoorSetParam.DEFAULT_INDEX;
                Objects.requireNonNull(activity3);
                try {
                    activity3.params.put("wgy", z);
                    break;
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    break;
                }
            }
            case 3: {
                ActivityDeviceACSocketKP5C3SubSmartDoorSetParam activity4 = this.activity;
                int i4 = ActivityDeviceACSocketKP5C3SubSmartDoorSetParam.DEFAULT_INDEX;
                Objects.requireNonNull(activity4);
                try {
                    activity4.params.put("ngy", z);
                    break;
                } catch (JSONException e4) {
                    e4.printStackTrace();
                    break;
                }
            }
            default: {
                ActivityDeviceACSocketKP5C3SubSmartDoorSetParam activity2 = this.activity;
                int i5 = ActivityDeviceACSocketKP5C3SubSmartDoorSetParam.DEFAULT_INDEX;
                Objects.requireNonNull(activity2);
                try {
                    activity2.params.put("znsd", z);
                    break;
                } catch (JSONException e5) {
                    e5.printStackTrace();
                    break;
                }
            }
        }
    }
}

/*
 * Shows smart-door parameters from a device reply. Kind 0 sets five switches from boolean fields
 * of the JSON, and any other kind shows an error's message in a snackbar.
 */
package com.fenmedex.app;

import androidx.appcompat.widget.SwitchCompat;

import org.json.JSONObject;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;

public final class SmartDoorParamCallback implements Consumer {
    
    public final int kind;
    public final ActivityDeviceACSocketKP5C3SubSmartDoorSetParam activity;
    
    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 0: {
                ActivityDeviceACSocketKP5C3SubSmartDoorSetParam activity = this.activity;
                // The cast fails if a kind 0 callback receives anything other than a JSONObject.
                JSONObject jsonObject = (JSONObject) object;
                ((SwitchCompat) activity.binding.switchSmartManual).setChecked(jsonObject.optBoolean("znsd"));
                ((SwitchCompat) activity.binding.switchInductionIn).setChecked(jsonObject.optBoolean("ngy"));
                ((SwitchCompat) activity.binding.switchInductionOut).setChecked(jsonObject.optBoolean("wgy"));
                ((SwitchCompat) activity.binding.switchIn).setChecked(jsonObject.optBoolean("nkg"));
                ((SwitchCompat) activity.binding.switchOut).setChecked(jsonObject.optBoolean("wkg"));
                return;
            }
            default: {
                ActivityDeviceACSocketKP5C3SubSmartDoorSetParam activity = this.activity;
                Throwable rpcException = (Throwable) object;
                int defaultIndex = ActivityDeviceACSocketKP5C3SubSmartDoorSetParam.DEFAULT_INDEX;
                SnackbarHelper.showInActivity(activity, rpcException.getLocalizedMessage());
                return;
            }
        }
    }
    
    public SmartDoorParamCallback(ActivityDeviceACSocketKP5C3SubSmartDoorSetParam activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}

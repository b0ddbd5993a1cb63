/*
 * One View.OnClickListener class serves dialog and popup buttons on seven device screens. Each
 * constructor sets caseId 0 to 6 from the type of its target and keeps the dialog to close.
 * onClick casts target and dialog back to those types and runs that screen's action: open device
 * info, send a setting and finish on success, open remote learning, open the add-to-group list, or
 * open electricity price settings. Every branch dismisses its dialog. Case 5 dismisses before
 * starting the next screen, and the others dismiss after their action.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import app.api.request.DeviceApi;
import app.dialog.BottomSheetColorDialog;
import io.reactivex.rxjava3.core.Single;
import com.fenmedex.app.activity.ActivityElectricityPriceSet;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631EnergyData;
import com.fenmedex.app.device.kd5p4130.ActivityDeviceGroupThermostatKD5P4130;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;

import java.util.Objects;

import org.json.JSONObject;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * Only the constructors set this, so it always matches the runtime types of target and dialog,
     * and the casts in onClick depend on that.
     */
    public final int caseId;
    /**
     * Typed as Object so one field can hold any of the seven screen types.
     */
    public final Object target;
    /**
     * Holds a PopupWindow for case 0, an AlertDialog for cases 1 to 3, and a
     * BottomSheetColorDialog for cases 4 to 6.
     */
    public final Object dialog;

    public DialogButtonClickListener(ActivityDeviceAirConditionerSocketCustom target, PopupWindow dialog) {
        this.caseId = 0;
        this.target = target;
        this.dialog = dialog;
    }

    public DialogButtonClickListener(ActivityDeviceAirConditionerSocketKP5C1ChooseModel target, androidx.appcompat.app.AlertDialog dialog) {
        this.caseId = 1;
        this.target = target;
        this.dialog = dialog;
    }

    public DialogButtonClickListener(ActivityDeviceAirConditionerSocketStb target, androidx.appcompat.app.AlertDialog dialog) {
        this.caseId = 2;
        this.target = target;
        this.dialog = dialog;
    }

    public DialogButtonClickListener(ActivityDeviceAirConditionerSocketTV target, androidx.appcompat.app.AlertDialog dialog) {
        this.caseId = 3;
        this.target = target;
        this.dialog = dialog;
    }

    public DialogButtonClickListener(ActivityDeviceGroupThermostatKD5P601 target, BottomSheetColorDialog dialog) {
        this.caseId = 4;
        this.target = target;
        this.dialog = dialog;
    }

    public DialogButtonClickListener(ActivityDeviceThermostatKD05P0631EnergyData target, BottomSheetColorDialog dialog) {
        this.caseId = 5;
        this.target = target;
        this.dialog = dialog;
    }

    public DialogButtonClickListener(ActivityDeviceGroupThermostatKD5P4130 target, BottomSheetColorDialog dialog) {
        this.caseId = 6;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                ActivityDeviceAirConditionerSocketCustom customActivity = (ActivityDeviceAirConditionerSocketCustom) target;
                PopupWindow popupWindow = (PopupWindow) dialog;
                int defaultMode = ActivityDeviceAirConditionerSocketCustom.DEFAULT_MODE;
                // requireNonNull throws NullPointerException for a null activity before any intent
                // is built.
                Objects.requireNonNull(customActivity);
                Intent infoIntent = new Intent();
                ((Intent) infoIntent).setClass(customActivity, ActivityDeviceInfo.class);
                infoIntent.putExtra("device", customActivity.device);
                // Starts ActivityDeviceInfo with request code 19 and passes the device as the
                // "device" extra. The result comes back to this activity's onActivityResult under
                // that code.
                customActivity.startActivityForResult(infoIntent, 19);
                popupWindow.dismiss();
                return;
            case 1:
                ActivityDeviceAirConditionerSocketKP5C1ChooseModel chooseActivity = (ActivityDeviceAirConditionerSocketKP5C1ChooseModel) target;
                androidx.appcompat.app.AlertDialog chooseDialog = (androidx.appcompat.app.AlertDialog) dialog;
                int defaultSelection = ActivityDeviceAirConditionerSocketKP5C1ChooseModel.DEFAULT_SELECTION;
                Objects.requireNonNull(chooseActivity);
                // The request parameters come from a CloseFlagMap built over the activity and
                // wrapped in a JSONObject.
                JSONObject closeParams = new JSONObject(new CloseFlagMap(chooseActivity));
                // Sends the device name and remark along with those parameters through
                // DeviceApi.setPasswordLegacy.
                Single passwordRequest = DeviceApi.setPasswordLegacy(chooseActivity.device.name, chooseActivity.device.remark, closeParams);
                // The Single passes through the AutoDispose converter from bindUntilDestroy, which
                // ties disposal of the call to that converter's scope.
                SingleSubscribeProxy passwordCall = (SingleSubscribeProxy) ((AutoDisposeConverter) chooseActivity.bindUntilDestroy()).apply(passwordRequest);
                // Success finishes the activity. Errors go to LearnCodeSubscriber case 4.
                passwordCall.subscribe(result -> chooseActivity.finish(), new LearnCodeSubscriber(chooseActivity, 4));
                // The dialog closes right after subscribing, without waiting for the response.
                chooseDialog.dismiss();
                // The activity finishes only once the request has completed successfully.
                return;
            case 2:
                ActivityDeviceAirConditionerSocketStb stbActivity = (ActivityDeviceAirConditionerSocketStb) target;
                androidx.appcompat.app.AlertDialog stbDialog = (androidx.appcompat.app.AlertDialog) dialog;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                // Cases 2 and 3 do the same work for two screen types: open remote learning, then
                // close the dialog.
                stbActivity.openRemoteLearning();
                stbDialog.dismiss();
                return;
            case 3:
                ActivityDeviceAirConditionerSocketTV tvActivity = (ActivityDeviceAirConditionerSocketTV) target;
                androidx.appcompat.app.AlertDialog tvDialog = (androidx.appcompat.app.AlertDialog) dialog;
                int defaultValue = ActivityDeviceAirConditionerSocketTV.defaultValue;
                tvActivity.openRemoteLearning();
                tvDialog.dismiss();
                return;
            case 4:
                ActivityDeviceGroupThermostatKD5P601 group601Activity = (ActivityDeviceGroupThermostatKD5P601) target;
                BottomSheetColorDialog group601Dialog = (BottomSheetColorDialog) dialog;

                int defaultInt = ActivityDeviceGroupThermostatKD5P601.DEFAULT_INT;
                Objects.requireNonNull(group601Activity);
                Intent group601Intent = new Intent();
                group601Intent.setClass(group601Activity, ActivityAddDeviceGroupList.class);
                // Passes the group's option typeId as "devType" and its index as "groupId" to
                // ActivityAddDeviceGroupList. The default branch builds the same intent for the
                // other group thermostat screen.
                group601Intent.putExtra("devType", group601Activity.group.option.typeId);
                group601Intent.putExtra("groupId", group601Activity.group.index);
                group601Activity.startActivity(group601Intent);
                group601Dialog.dismiss();
                return;
            case 5:
                ActivityDeviceThermostatKD05P0631EnergyData energyActivity = (ActivityDeviceThermostatKD05P0631EnergyData) target;
                BottomSheetColorDialog energyDialog = (BottomSheetColorDialog) dialog;

                int defaultIndex = ActivityDeviceThermostatKD05P0631EnergyData.DEFAULT_INDEX;
                Objects.requireNonNull(energyActivity);
                // Here the bottom sheet is dismissed before ActivityElectricityPriceSet starts,
                // and the device is passed as the "device" extra.
                energyDialog.dismiss();
                Intent priceIntent = new Intent(energyActivity, ActivityElectricityPriceSet.class);
                priceIntent.putExtra("device", energyActivity.device);
                energyActivity.startActivity(priceIntent);
                return;
            default:
                // default covers caseId 6, the only remaining value a constructor can set.
                ActivityDeviceGroupThermostatKD5P4130 group4130Activity = (ActivityDeviceGroupThermostatKD5P4130) target;
                BottomSheetColorDialog group4130Dialog = (BottomSheetColorDialog) dialog;
                int groupMode = ActivityDeviceGroupThermostatKD5P4130.DEFAULT_MODE;
                Objects.requireNonNull(group4130Activity);

                Intent group4130Intent = new Intent();
                group4130Intent.setClass(group4130Activity, ActivityAddDeviceGroupList.class);
                group4130Intent.putExtra("devType", group4130Activity.group.option.typeId);
                group4130Intent.putExtra("groupId", group4130Activity.group.index);
                group4130Activity.startActivity(group4130Intent);
                group4130Dialog.dismiss();
        }
    }
}

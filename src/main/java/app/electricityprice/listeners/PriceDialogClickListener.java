/*
 * Serves as the confirm-button handler for two unrelated pickers, and the constructor used fixes
 * both the kind and the meaning of the four generic slots. Kind 0 writes the chosen province, city
 * and district names into the price-setting screen's address field and then closes the address
 * popup. Kind 1 closes a number-picker dialog, builds a JSON payload from the picked value and
 * sends it to the device. It routes a success to a result handler and an error to a text updater.
 */
package app.electricityprice.listeners;

import android.content.res.Resources;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.ObservableValue;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.datepicker.NumberPickerBinding;
import com.fenmedex.app.activity.ActivityElectricityPriceSet;
import com.fenmedex.app.device.kd05p6101.ActivityKD05P6101ModeParam;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;
import app.api.request.DeviceApi;
import app.dialog.BottomSheetColorDialog;
import handlers.ParamResultHandler;
import e7.ModeParamTextUpdater;
import androidx.appcompat.app.AppCompatDialog;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;

import java.util.ArrayList;

public final class PriceDialogClickListener implements View.OnClickListener {
    /**
     * 0 means the address popup and 1 the number picker; onClick treats every value other than 0
     * as the picker case.
     */
    public final int kind;
    /**
     * The owning activity. The first to fourth slots hold the three lists and the popup for kind
     * 0, or the dialog, picker binding, parameter key and value view for kind 1, and onClick casts
     * them back.
     */
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ActivityElectricityPriceSet activityElectricityPriceSet = (ActivityElectricityPriceSet) this.target;
                ArrayList arrayList = (ArrayList) this.first;
                ArrayList arrayList2 = (ArrayList) this.second;
                ArrayList arrayList3 = (ArrayList) this.third;
                PopupWindow popupWindow = (PopupWindow) this.fourth;
                // An index of -1 at any level means nothing was chosen there; the popup then stays
                // open and a toast is shown instead.
                if (activityElectricityPriceSet.provinceIndex == -1 || activityElectricityPriceSet.cityIndex == -1 || activityElectricityPriceSet.districtIndex == -1) {
                    ToastUtils.showShort(R.string.text_location_not_selected);
                    return;
                }
                ((TextView) activityElectricityPriceSet.binding.textAddress).setText(String.format("%s %s %s", arrayList.get(activityElectricityPriceSet.provinceIndex), arrayList2.get(activityElectricityPriceSet.cityIndex), arrayList3.get(activityElectricityPriceSet.districtIndex)));
                popupWindow.dismiss();
                return;
            default:
                ActivityKD05P6101ModeParam activityKD05P6101ModeParam = (ActivityKD05P6101ModeParam) this.target;
                AppCompatDialog popupDialog = (BottomSheetColorDialog) this.first;
                NumberPickerBinding numberPickerBinding = (NumberPickerBinding) this.second;
                String str2 = (String) this.third;
                ObservableValue valueView = (ObservableValue) this.fourth;
                // The dialog is closed before the request is sent, so it is gone whether or not
                // the device accepts the value.
                popupDialog.dismiss();
                int value = ((NumberPicker) numberPickerBinding.numberPicker).getValue();
                ObjectNode createStringPayload = JsonUtils.newObjectNode();
                // For "bg_cfg", the picked value replaces slot 6 of the activity's stored node,
                // and the whole node is sent. That node is changed in place, so the activity keeps
                // the new value even before any reply arrives. Any other key is sent as a single
                // key with its number.
                if (str2.equals("bg_cfg")) {
                    activityKD05P6101ModeParam.bgCfgNode.set(6, JsonUtils.toJsonNode(Integer.valueOf(value)));
                    createStringPayload.set("bg_cfg", activityKD05P6101ModeParam.bgCfgNode);
                } else {
                    createStringPayload.put(str2, value);
                }
                ((SingleSubscribeProxy) ((AutoDisposeConverter) activityKD05P6101ModeParam.bindLifecycle()).apply(DeviceApi.setPasswordNode(activityKD05P6101ModeParam.device.name, activityKD05P6101ModeParam.device.remark, createStringPayload))).subscribe(new ParamResultHandler(valueView, value, 1), new ModeParamTextUpdater(activityKD05P6101ModeParam, 3));
                return;
        }
    }

    /**
     * Address-popup form: kind 0, with the three name lists to index and the popup to dismiss.
     */
    public PriceDialogClickListener(ActivityElectricityPriceSet activityElectricityPriceSet, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, PopupWindow popupWindow) {
        this.kind = 0;
        this.target = activityElectricityPriceSet;
        this.first = arrayList;
        this.second = arrayList2;
        this.third = arrayList3;
        this.fourth = popupWindow;
    }

    /**
     * Number-picker form: kind 1; str is the payload key, and valueView is handed to the result
     * handler.
     */
    public PriceDialogClickListener(ActivityKD05P6101ModeParam activityKD05P6101ModeParam, BottomSheetColorDialog pickerDialog, NumberPickerBinding numberPickerBinding, String str, ObservableValue valueView) {
        this.kind = 1;
        this.target = activityKD05P6101ModeParam;
        this.first = pickerDialog;
        this.second = numberPickerBinding;
        this.third = str;
        this.fourth = valueView;
    }
}

/*
 * One click listener class for five unrelated dialogs, chosen by the constructor used: each
 * constructor fixes kind and stores its arguments in the untyped fields target, view, index and
 * dialog, and onClick dispatches on kind to a private handler that casts them back. Kinds 0, 1 and
 * 4 validate a trimmed name and send a device command, kind 2 deletes a TV or set-top channel over
 * JSON-RPC, kind 3 changes a device type through DeviceApi, and kind 5 forwards a click only after
 * a number of quick taps.
 */
package com.fenmedex.app;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631Subdev;
import com.fenmedex.uehome.R;
import com.fenmedex.app.utils.JsonUtils;

import binding.ActivityBinding;
import app.dialog.BottomSheetColorDialog;
import autodispose2.AutoDisposeConverter;
import autodispose2.SingleSubscribeProxy;
import app.choose.DeviceEntry;
import io.reactivex.rxjava3.core.Single;
import app.api.request.DeviceApi;
import app.api.request.IrChannelKeyParams;
import app.net.JsonRpcClient;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiActionClickListener implements View.OnClickListener {

	public final int kind;

	/**
	 * The meaning of target, view, index and dialog depends on kind; each handler must cast them
	 * to the same types its constructor stored, or a ClassCastException follows.
	 */
	public final Object target;

	public final Object view;

	public final int index;

	public final Object dialog;

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0:
				onClick0(view);
				break;
			case 1:
				onClick1(view);
				break;
			case 2:
				onClick2(view);
				break;
			case 3:
				onClick3(view);
				break;
			case 4:
				onClick4(view);
				break;
			// Any kind other than 0 to 4 counts taps; only the first constructor sets kind 5.
			default:
				onClick5(view);
				break;
		}
	}

	/**
	 * The two arrays are one-element mutable cells: values[0] holds the start time of the current
	 * tap series and s1[0] the tap count, so the caller can share them; index1 is the number of
	 * taps required.
	 */
	public MultiActionClickListener(long[] values, int[] s1, int index1, View.OnClickListener onClickListener) {
		kind = 5;
		target = values;
		view = s1;
		index = index1;
		dialog = onClickListener;
	}

	// forwards the click only after enough taps within 1.5 seconds of each other
	private void onClick5(View view) {
		long[] lArray = (long[]) target;
		int[] nArray = (int[]) this.view;
		int n = index;
		View.OnClickListener onClickListener = (View.OnClickListener) dialog;
		long l = SystemClock.uptimeMillis();
		// A new series starts when 1500 ms have passed since the series began, not since the last
		// tap, or when the previous series already fired. With 3 required taps at 0, 400 and 900
		// ms, the third tap reaches 3 and forwards; a fourth tap restarts the count at 1. With 1
		// or fewer required, every tap forwards.
		if (l - lArray[0] > 1500L || nArray[0] >= n) {
			lArray[0] = l;
			nArray[0] = 0;
		}
		nArray[0] = nArray[0] + 1;
		if (nArray[0] >= n) {
			onClickListener.onClick(view);
		}
	}

	public MultiActionClickListener(ActivityDeviceThermostatKD05P0631Subdev activityDeviceThermostatKD05P0631Subdev, ActivityBinding nameBinding, int n, androidx.appcompat.app.AlertDialog b_2) {
		kind = 4;
		target = activityDeviceThermostatKD05P0631Subdev;
		view = nameBinding;
		index = n;
		dialog = b_2;
	}

	private void onClick4(View view) {
		ActivityDeviceThermostatKD05P0631Subdev kD05P0631Subdev = (ActivityDeviceThermostatKD05P0631Subdev) target;
		ActivityBinding subdevNameDialogBinding = (ActivityBinding) this.view;
		int subdevIndex = index;
		androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.dialog;
		int n2 = ActivityDeviceThermostatKD05P0631Subdev.DEFAULT_VALUE;
		Objects.requireNonNull(kD05P0631Subdev);
		String string = ((EditText) subdevNameDialogBinding.input).getText().toString().trim();
		// An empty trimmed name keeps the dialog open with an error on the field; a valid one is
		// sent with the subdevice index, and only then is the dialog dismissed.
		if (TextUtils.isEmpty(string)) {
			((EditText) subdevNameDialogBinding.input).requestFocus();
			((EditText) subdevNameDialogBinding.input).setError(kD05P0631Subdev.getString(R.string.msg_error_cannot_be_empty));
		} else {
			ObjectNode objectNode = JsonUtils.newObjectNode();
			objectNode.put("subdev_index", subdevIndex);
			objectNode.put("subdev_name", string);
			kD05P0631Subdev.sendCommand(objectNode);
			dialog.dismiss();
		}
	}

	public MultiActionClickListener(ActivityDeviceInfo activityDeviceInfo, BottomSheetColorDialog actionSheetDialog, com.google.android.material.datepicker.NumberPickerBinding pickerBinding, int n) {
		kind = 3;
		target = activityDeviceInfo;
		view = actionSheetDialog;
		dialog = pickerBinding;
		index = n;
	}

	private void onClick3(View view) {
		ActivityDeviceInfo infoActivity = (ActivityDeviceInfo) target;
		BottomSheetColorDialog dialog = (BottomSheetColorDialog) this.view;
		com.google.android.material.datepicker.NumberPickerBinding remoteControlDialogBinding = (com.google.android.material.datepicker.NumberPickerBinding) this.dialog;
		int mode = index;
		int defaultValue = ActivityDeviceInfo.DEFAULT_INDEX;
		Objects.requireNonNull(infoActivity);
		// The sheet closes before the request starts, so a failure is handled by
		// DeviceInfoConsumer rather than by keeping the sheet open.
		dialog.dismiss();
		NumberPicker picker = (NumberPicker) remoteControlDialogBinding.numberPicker;
		int value = picker.getValue();
		ObjectNode objectNode = JsonUtils.newObjectNode();
		// Jackson put returns the same node, so newValue is the {"devtype": pickerValue} object
		// itself.
		ObjectNode newValue = objectNode.put("devtype", value);
		DeviceEntry deviceInfo = infoActivity.device;
		String oldValue = deviceInfo.name;
		DeviceEntry device = infoActivity.device;
		String name = device.remark;
		// The device name and remark go with that node to DeviceApi.setPasswordNode.
		Single request = DeviceApi.setPasswordNode(oldValue, name, newValue);
		// bindUntilDestroy ties the subscription to the activity; on success DeviceValueUpdater
		// receives the mode index and picked value, on error DeviceInfoConsumer kind 3 runs.
		AutoDisposeConverter call = (AutoDisposeConverter) infoActivity.bindUntilDestroy();
		((SingleSubscribeProxy) call.apply(request))
				.subscribe(new DeviceValueUpdater(infoActivity, mode, value), new DeviceInfoConsumer(infoActivity, 3));
	}

	public MultiActionClickListener(ActivityDeviceAirConditionerSocketTVOrStbChannelList activityDeviceAirConditionerSocketTVOrStbChannelList, PopupWindow popupWindow, Pair pair, int n) {
		kind = 2;
		target = activityDeviceAirConditionerSocketTVOrStbChannelList;
		view = popupWindow;
		dialog = pair;
		index = n;
	}

	private void onClick2(View view) {
		ActivityDeviceAirConditionerSocketTVOrStbChannelList aCSocketTVOrStbChannelList = (ActivityDeviceAirConditionerSocketTVOrStbChannelList) target;
		PopupWindow popupWindow = (PopupWindow) this.view;
		Pair pair = (Pair) dialog;
		int n2 = index;
		int defaultValue = ActivityDeviceAirConditionerSocketTVOrStbChannelList.defaultValue;
		Objects.requireNonNull(aCSocketTVOrStbChannelList);
		popupWindow.dismiss();
		String string = aCSocketTVOrStbChannelList.device.name;
		String irType = aCSocketTVOrStbChannelList.irType;
		// The channel is identified by the IR type, the device name and the pair's first element,
		// in that constructor order.
		String irBrand = (String) pair.first;
		IrChannelKeyParams ir = new IrChannelKeyParams(irType, string, irBrand);
		JSONObject param = new JSONObject(ir);
		// Side effects run in order: TvChannelConsumer kind 4 on subscribe, then either
		// ActionCallback with the stored index or TvChannelConsumer kind 5, and
		// TvChannelItemListener kind 3 in doFinally after success, error or disposal.
		Single request = JsonRpcClient.defaultClient.callRpcWithJson("ir_mgr", "ir_device_channel_del", param).doOnSubscribe(new TvChannelConsumer(aCSocketTVOrStbChannelList, 4));
		TvChannelItemListener predicate = new TvChannelItemListener(aCSocketTVOrStbChannelList, 3);
		Single wrapper = request.doFinally(predicate);
		AutoDisposeConverter call = (AutoDisposeConverter) aCSocketTVOrStbChannelList.bindUntilDestroy();
		((SingleSubscribeProxy) call.apply(wrapper))
				.subscribe(new ActionCallback(aCSocketTVOrStbChannelList, n2), new TvChannelConsumer(aCSocketTVOrStbChannelList, 5));
	}

	public MultiActionClickListener(ActivityDeviceAirConditionerSocketKP5C3 activityDeviceAirConditionerSocketKP5C3, EditText editText, int n, androidx.appcompat.app.AlertDialog b_2) {
		this.kind = 1;
		this.target = activityDeviceAirConditionerSocketKP5C3;
		this.view = editText;
		this.index = n;
		this.dialog = b_2;
	}

	private void onClick1(View view) {
		ActivityDeviceAirConditionerSocketKP5C3 aCSocketKP5C3 = (ActivityDeviceAirConditionerSocketKP5C3) this.target;
		EditText editText = (EditText) this.view;
		int n = this.index;
		androidx.appcompat.app.AlertDialog b_2 = (androidx.appcompat.app.AlertDialog) this.dialog;
		int n2 = ActivityDeviceAirConditionerSocketKP5C3.DEFAULT_VALUE;
		Objects.requireNonNull(aCSocketKP5C3);
		String string = editText.getText().toString().trim();
		if (TextUtils.isEmpty(string)) {
			editText.requestFocus();
			editText.setError(aCSocketKP5C3.getString(R.string.msg_error_cannot_be_empty));
		} else {
			JSONObject jSONObject = new JSONObject();
			// If filling the JSON fails, the trace is printed and the method returns with the
			// dialog still open and no command sent.
			try {
				jSONObject.put("subdev_index", n);
				jSONObject.put("subdev_name", string);
			}
			catch (JSONException jSONException) {
				jSONException.printStackTrace();
				return;
			}
			aCSocketKP5C3.sendCommand(jSONObject);
			b_2.dismiss();
		}
	}

	public MultiActionClickListener(ActivityDeviceAirConditionerSocketCustom activityDeviceAirConditionerSocketCustom, EditText editText, int n, androidx.appcompat.app.AlertDialog b_2) {
		this.kind = 0;
		this.target = activityDeviceAirConditionerSocketCustom;
		this.view = editText;
		this.index = n;
		this.dialog = b_2;
	}

	private void onClick0(View view) {
		ActivityDeviceAirConditionerSocketCustom aCSocketCustom = (ActivityDeviceAirConditionerSocketCustom) this.target;
		EditText nameField = (EditText) this.view;
		int keyNumber = this.index;
		androidx.appcompat.app.AlertDialog customDialog = (androidx.appcompat.app.AlertDialog) this.dialog;
		int n3 = ActivityDeviceAirConditionerSocketCustom.DEFAULT_MODE;
		Objects.requireNonNull(aCSocketCustom);
		String customName = nameField.getText().toString().trim();
		// Same validation as the other name dialogs; IrCustomParams combines the activity, the key
		// number and the name, and the dialog is dismissed only after sendCommand.
		if (TextUtils.isEmpty(customName)) {
			nameField.requestFocus();
			nameField.setError(aCSocketCustom.getString(R.string.msg_error_cannot_be_empty));
		} else {
			JSONObject customParams = new JSONObject(new IrCustomParams(aCSocketCustom, keyNumber, customName));
			aCSocketCustom.sendCommand(customParams);
			customDialog.dismiss();
		}
	}
}

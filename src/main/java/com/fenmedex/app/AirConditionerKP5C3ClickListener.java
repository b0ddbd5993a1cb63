/*
 * Handles taps on a sub-device popup for the socket activity. Mode 0 opens a rename dialog for the
 * sub-device at index. Any other mode sends a delete command for that index. Both branches first
 * dismiss the popup and then read the activity's device data, so the activity and the popup must
 * be non-null.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenmedex.app.adapter.SafetyRecyclerAdapter;
import com.fenmedex.uehome.R;

import app.choose.DeviceConfig;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class AirConditionerKP5C3ClickListener implements View.OnClickListener {
    // Selects which popup action this listener performs
    public final int mode;
    public final PopupWindow popup;
    /**
     * Position of the sub-device in the adapter's data list; the delete branch also sends it as
     * subdev_del.
     */
    public final int index;
    public final ActivityDeviceAirConditionerSocketKP5C3 activity;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default: {
                ActivityDeviceAirConditionerSocketKP5C3 activity = this.activity;
                PopupWindow popup = this.popup;
                int index = this.index;
                int defaultValue = ActivityDeviceAirConditionerSocketKP5C3.DEFAULT_VALUE;
                Objects.requireNonNull(activity);
                // The popup is dismissed before the JSON is built, so it closes even when building
                // fails and no command goes out.
                popup.dismiss();
                JSONObject dataJSON = new JSONObject();
                try {
                    dataJSON.put("p_w", activity.device.remark);
                    dataJSON.put("subdev_del", index);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // Example: with index 2, the command carries p_w set to the device's remark and
                // subdev_del set to 2.
                activity.sendCommand(dataJSON);
                return;
            }
            case 0: {
                ActivityDeviceAirConditionerSocketKP5C3 activity = this.activity;
                PopupWindow popup = this.popup;
                int index = this.index;
                int defaultValue = ActivityDeviceAirConditionerSocketKP5C3.DEFAULT_VALUE;
                Objects.requireNonNull(activity);
                popup.dismiss();
                // The entry at index must be a DeviceSection; any other item type at that position
                // makes the cast throw ClassCastException.
                DeviceConfig device = ((SafetyRecyclerAdapter.DeviceSection) activity.adapter.getData().get(index)).t;
                View dialogView = View.inflate(activity, R.layout.activity_app_device_name_modify, null);
                EditText editText = (EditText) dialogView.findViewById(R.id.name);
                TextView cancel = (TextView) dialogView.findViewById(R.id.cancel);
                TextView confirm = (TextView) dialogView.findViewById(R.id.confirm);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(dialogView);
                // The text is set before the watcher is added, so the prefilled code is not passed
                // through ByteLimitTextWatcher.
                editText.setText(device.code);
                editText.addTextChangedListener(new ByteLimitTextWatcher(activity, editText));
                // The button listeners are attached after show() because both of them need the
                // dialog that show() creates.
                AlertDialog dialog = builder.show();
                cancel.setOnClickListener(new DialogDismissClickListener(dialog, 1));
                confirm.setOnClickListener(new MultiActionClickListener(activity, editText, index, dialog));
                return;
            }
        }
    }

    public AirConditionerKP5C3ClickListener(ActivityDeviceAirConditionerSocketKP5C3 activityDeviceAirConditionerSocketKP5C3, PopupWindow popupWindow, int subIndex, int mode) {
        this.mode = mode;
        this.activity = activityDeviceAirConditionerSocketKP5C3;
        this.popup = popupWindow;
        this.index = subIndex;
    }
}

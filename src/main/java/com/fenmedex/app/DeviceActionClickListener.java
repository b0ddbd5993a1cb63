/*
 * Handles taps on the custom AC socket screen's popup: action 0 opens a rename dialog for the
 * button at position, and any other action sends that button's command to the device. Both paths
 * dismiss the popup first; the rename dialog hands its text field, position and dialog to
 * MultiActionClickListener, which handles the confirm tap.
 */
package com.fenmedex.app;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenmedex.uehome.R;

import org.json.JSONObject;

public final class DeviceActionClickListener implements View.OnClickListener {
    public final ActivityDeviceAirConditionerSocketCustom activity;
    public final PopupWindow popup;
    public final int position;
    public final int action;

    public DeviceActionClickListener(final ActivityDeviceAirConditionerSocketCustom activity, final PopupWindow popup, final int position, final int action) {
        this.action = action;
        this.activity = activity;
        this.popup = popup;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        // Only action 0 renames; every other value falls to default and sends a command.
        switch (action) {
            case 0: {
                final ActivityDeviceAirConditionerSocketCustom activity = this.activity;
                final PopupWindow popup = this.popup;
                final int position = this.position;
                final int DEFAULT_MODE = ActivityDeviceAirConditionerSocketCustom.DEFAULT_MODE;

                popup.dismiss();

                @SuppressLint("InflateParams") final View dialogView = View.inflate(activity, R.layout.activity_app_device_name_modify, null);
                final EditText nameEdit = dialogView.findViewById(R.id.name);
                final TextView cancelView = dialogView.findViewById(R.id.cancel);
                final TextView confirmView = dialogView.findViewById(R.id.confirm);
                final TextView messageView = dialogView.findViewById(R.id.textMsg);

                messageView.setVisibility(View.VISIBLE);
                messageView.setText(R.string.text_nitify_custom_name);

                final androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                dialogBuilder.setView(dialogView);

                // The field starts with the button's current label; position must be a valid index
                // into activity.buttons, or get throws IndexOutOfBoundsException.
                nameEdit.setText(activity.buttons.get(position).getText());

                ByteLengthLimitWatcher lengthLimitWatcher = new ByteLengthLimitWatcher(activity, nameEdit);
                nameEdit.addTextChangedListener(lengthLimitWatcher);

                // show both builds and displays the dialog; the returned instance is what the
                // cancel and confirm listeners receive so they can close it.
                final androidx.appcompat.app.AlertDialog dialog = dialogBuilder.show();
                cancelView.setOnClickListener(new DialogDismissClickListener(dialog, 0));

                confirmView.setOnClickListener(new MultiActionClickListener(activity,nameEdit,position,dialog));
                break;
            }
            default: {
                final ActivityDeviceAirConditionerSocketCustom activity = this.activity;
                final PopupWindow popup = this.popup;
                final int position = this.position;
                final int DEFAULT_MODE = ActivityDeviceAirConditionerSocketCustom.DEFAULT_MODE;
                popup.dismiss();
                // The command JSON is built from IrSelfDefParams for this activity and position
                // and passed to sendCommand.
                activity.sendCommand(new JSONObject(new IrSelfDefParams(activity, position)));
                break;
            }
        }
    }
}

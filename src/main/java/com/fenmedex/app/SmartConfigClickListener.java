/*
 * Click handler for the air conditioner smart config screen. Kind 0 adds a schedule group by
 * opening the time-setting screen, capped at six groups. Any other kind toggles the open button
 * and sends the whole smart config to the device over JSON-RPC. That subscription is tied to the
 * activity's lifetime.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import app.api.request.SmartCfgParams;
import app.dialog.SnackbarHelper;
import app.net.JsonRpcClient;

import com.fenmedex.uehome.R;

import org.json.JSONObject;
import io.reactivex.rxjava3.core.Single;
import autodispose2.AutoDisposeConverter;
import autodispose2.SingleSubscribeProxy;

public final class SmartConfigClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityDeviceAirConditionerNewSmartConfig activity;

    @Override // android.view.View.OnClickListener
    public void onClick(final View v) {
        switch (kind){
            case 0: {
                int size = activity.adapter.items.size();
                // 最多 6 组
                if (size < 6) {
                    Intent intent = new Intent();
                    intent.setClass(activity, ActivityDeviceThermostatSmartConfig3SetTimeV2.class);
                    intent.putExtra("sn", activity.sn);
                    intent.putExtra("p_w", activity.wifiPassword);
                    intent.putExtra("mode", activity.workMode);
                    // The new group's index is the current count, so with 3 groups the new one is
                    // group 3, and the cap check above keeps it at most 5.
                    intent.putExtra("group_id", size);
                    intent.putExtra("title", activity.getString(R.string.text_config_detail));
                    // Request code 17 marks this result for the activity.
                    activity.startActivityForResult(intent, 17);
                } else {
                    SnackbarHelper.showInActivity(activity, activity.getString(R.string.msg_smart_set_group_limit_6));
                }
                return;
            }
            default: {
                Button button = (Button) activity.binding.buttonOpen;
                // The selection flips first, and both the label and the sent on/off flag read the
                // new state, so a selected button shows the close text and sends true.
                button.setSelected(!button.isSelected());
                if (((Button) activity.binding.buttonOpen).isSelected()) {
                    ((Button) activity.binding.buttonOpen).setText(activity.getResources().getString(R.string.kp5c1_button_close));
                } else {
                    ((Button) activity.binding.buttonOpen).setText(activity.getResources().getString(R.string.kp5c1_button_open));
                }
                String sn = activity.sn;
                String pw = activity.wifiPassword;
                boolean selected = ((Button) activity.binding.buttonOpen).isSelected();
                // The params combine the Wi-Fi password, work mode, item ids and the new selection
                // state.
                int[] config = activity.getItemIds();
                int mode = activity.workMode;
                JSONObject params = new JSONObject(new SmartCfgParams(pw, mode, config, selected));
                // The reply is routed to AC_SMART_CONFIG_REQUEST_RESULT and NewSmartConfigConsumer
                // kind 3, through the activity's autoDispose.
                Single request = JsonRpcClient.defaultClient.callRpcWithJson(sn, "set", params);
                ((SingleSubscribeProxy) ((AutoDisposeConverter) activity.bindUntilDestroy()).apply(request)).subscribe(ResponseConsumer2.AC_SMART_CONFIG_REQUEST_RESULT, new NewSmartConfigConsumer(activity, 3));
            }
        }
    }

    public SmartConfigClickListener(ActivityDeviceAirConditionerNewSmartConfig activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}

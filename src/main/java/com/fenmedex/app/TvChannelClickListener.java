/*
 * Handles two buttons of the TV or set-top box channel screen, chosen by type. Type 0 checks the
 * typed channel number and the chosen station name, then calls the ir_mgr ir_device_channel_add
 * RPC. Success and failure go to TvChannelInputConsumer types 1 and 2. Any other type opens the
 * station list screen for a result.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.api.request.IrChannelNumParams;
import com.fenmedex.uehome.R;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;
import app.net.JsonRpcClient;
import io.reactivex.rxjava3.core.Single;

import java.util.Objects;

import org.json.JSONObject;

public final class TvChannelClickListener implements View.OnClickListener {
    public final int type;
    public final ActivityDeviceAirConditionerSocketTVOrStbConfigChannel activity;

    public TvChannelClickListener(ActivityDeviceAirConditionerSocketTVOrStbConfigChannel activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                String channelNum = ((EditText) activity.binding.secondaryView).getText().toString().trim();
                // Checks run in order: an empty number marks the field with an error, then a
                // missing station name shows a toast, and only after both is the number parsed.
                if (TextUtils.isEmpty(channelNum)) {
                    ((EditText) activity.binding.secondaryView).requestFocus();
                    ((EditText) activity.binding.secondaryView).setError(activity.getString(R.string.msg_error_cannot_be_empty));
                } else if (TextUtils.isEmpty(activity.channelName)) {
                    Toast.makeText(activity, R.string.text_chose_tv_station_name, Toast.LENGTH_SHORT).show();
                } else {
                    // Text that is not a whole number within int range returns focus to the number field.
                    int channelNumber;
                    try {
                        channelNumber = Integer.parseInt(channelNum);
                    } catch (NumberFormatException e) {
                        ((EditText) activity.binding.secondaryView).requestFocus();
                        // break leaves the switch, so no request is sent for an unparsable number.
                        break;
                    }
                    IrChannelNumParams params = new IrChannelNumParams(
                            activity.channelName,
                            channelNumber,
                            activity.irType,
                            activity.device.name
                    );
                    // The RPC Single passes through the AutoDispose converter from
                    // bindUntilDestroy before subscribing, so the subscription ends with the
                    // activity. TvChannelInputConsumer type 1 receives the reply and type 2
                    // receives the error.
                    Single deviceRequest = JsonRpcClient.defaultClient.callRpcWithJson("ir_mgr", "ir_device_channel_add", new JSONObject(params));
                    ((SingleSubscribeProxy) ((AutoDisposeConverter) activity.bindUntilDestroy()).apply(deviceRequest))
                            .subscribe(new TvChannelInputConsumer(activity, 1), new TvChannelInputConsumer(activity, 2));
                }
                break;
            default:
                int i = ActivityDeviceAirConditionerSocketTVOrStbConfigChannel.NONE;
                Objects.requireNonNull(activity);
                Intent intent = new Intent();
                // The station list receives the device, brand, model and IR type. Request code 1
                // marks this launch when its result returns to the activity.
                intent.setClass(activity, ActivityDeviceAirConditionerSocketTVStationList.class);
                intent.putExtra("device", activity.device);
                intent.putExtra("brand", activity.brand);
                intent.putExtra("model", activity.model);
                intent.putExtra("ir_type", activity.irType);
                activity.startActivityForResult(intent, 1);
                break;
        }
    }
}

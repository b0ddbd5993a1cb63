/*
 * Click handler for the ActivityKD05P6101Param screen whose kind, fixed at construction, picks the
 * action: going back, saving, or opening one of five number pickers bound to the owner's value
 * holders. Saving packs the holders into a JSON object, sends it with DeviceApi and routes success
 * and failure to ParamUiUpdater kinds 8 and 9. The holders and the weekSchedule array it writes
 * are the ones ParamUiUpdater kind 1 fills from the device reply.
 */
package e7;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.device.kd05p6101.ActivityKD05P6101Param;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import app.choose.DeviceEntry;
import app.api.request.DeviceApi;
import io.reactivex.rxjava3.core.Single;
import autodispose2.AutoDisposeConverter;
import autodispose2.SingleSubscribeProxy;

public final class ParamClickListener implements View.OnClickListener {

    public final ActivityKD05P6101Param owner;
    public final int kind;

    public ParamClickListener(ActivityKD05P6101Param activity, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.owner = activity;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ComponentActivity activity = this.owner;
                int i = ActivityKD05P6101Param.DEFAULT_VALUE;
                activity.onBackPressed();
                return;
            case 1:
                ActivityKD05P6101Param owner = this.owner;
                // This overwrites slots 0 to 2 of the array kept from the last load, the same
                // slots ParamUiUpdater kind 1 reads, so any further bg_cfg entries are sent back
                // as received.
                owner.weekSchedule.set(0, JsonUtils.toJsonNode(owner.lowerLimit.getValue()));
                owner.weekSchedule.set(1, JsonUtils.toJsonNode(owner.upperLimit.getValue()));
                owner.weekSchedule.set(2, JsonUtils.toJsonNode(owner.tolerance.getValue()));
                ObjectNode newObjectNode = JsonUtils.newObjectNode();
                newObjectNode.set("bg_cfg", owner.weekSchedule);
                newObjectNode.put("temp_set_bot", (Integer) owner.correctionTemp.getValue());
                newObjectNode.put("shutdownset", (Integer) owner.powerOffMemory.getValue());
                DeviceEntry deviceEntry = owner.device;
                // On success ParamUiUpdater kind 8 finishes the activity, and on error kind 9
                // shows the message. The subscription goes through the owner's bindUntilDestroy
                // AutoDispose converter.
                Single deviceNodeRequest = DeviceApi.setPasswordNode(deviceEntry.name, deviceEntry.remark, newObjectNode);
                ((SingleSubscribeProxy) ((AutoDisposeConverter) owner.bindUntilDestroy()).apply(deviceNodeRequest)).subscribe(new ParamUiUpdater(owner, 8), new ParamUiUpdater(owner, 9));
                return;
            case 2:
                // ParamPickerFormatter kind 1 subtracts 9 for display, so raw values 0 to 18 read
                // as -9 ℃ to 9 ℃.
                this.owner.showNumberPicker(0, 18, this.owner.lowerLimit, -9, this.owner.getString(R.string.text_temp_correction), new ParamPickerFormatter(this.owner, 1));
                return;
            case 3:
                ActivityKD05P6101Param owner2 = this.owner;
                // The first bound follows correctionTemp but never drops below 5: correctionTemp
                // 30 gives 30, and correctionTemp 3 gives 5.
                owner2.showNumberPicker(Math.max(((Integer) owner2.correctionTemp.getValue()).intValue(), 5), 85, owner2.upperLimit, 0, owner2.getString(R.string.text_upper_limit_temp_set), owner2.formatter);
                return;
            case 4:
                this.owner.showNumberPicker(1, 15, this.owner.tolerance, 0, this.owner.getString(R.string.text_tolerance), this.owner.formatter);
                return;
            case 5:
                ActivityKD05P6101Param owner3 = this.owner;
                // The second bound follows upperLimit capped at 50, so the two pickers limit each
                // other: upperLimit 40 gives 40, and upperLimit 70 gives 50.
                owner3.showNumberPicker(2, Math.min(((Integer) owner3.upperLimit.getValue()).intValue(), 50), owner3.correctionTemp, 0, owner3.getString(R.string.text_lower_limit_temp_set), owner3.formatter);
                return;
            default:
                this.owner.showNumberPicker(0, 2, this.owner.powerOffMemory, 0, this.owner.getString(R.string.text_power_off_memory_setting), new ParamPickerFormatter(this.owner, 0));
        }
    }
}

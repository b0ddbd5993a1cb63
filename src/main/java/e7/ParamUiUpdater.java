/*
 * Rx Consumer callbacks for ActivityKD05P6101Param, with each instance bound by its kind to one
 * step of loading, showing or saving parameters. Kind 1 takes the device reply and spreads it over
 * the owner's value holders and its weekSchedule array, which ParamClickListener writes back on
 * save. The text kinds expect items that are already formatted Strings.
 */
package e7;

import android.app.Activity;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fenmedex.app.device.kd05p6101.ActivityKD05P6101Param;

import java.util.Objects;

import app.base.BaseActivity;
import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Consumer for the parameter screen. Kind 0 shows loading, 1 loads a reply, 3 to 7 set row text
 * and 8 closes the screen. Kind 2 and every kind above 8 show an error.
 */
public final class ParamUiUpdater implements Consumer<Object> {

    public final ActivityKD05P6101Param owner;
    public final int kind;

    public ParamUiUpdater(ActivityKD05P6101Param activity, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.owner = activity;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((BaseActivity) this.owner).showLoading();
                return;
            case 1:
                ActivityKD05P6101Param owner = this.owner;
                JsonNode jsonNode = (JsonNode) obj;
                int i = ActivityKD05P6101Param.DEFAULT_VALUE;
                Objects.requireNonNull(owner);
                // The cast needs bg_cfg to be an array node. Jackson's path returns a missing node
                // for an absent field, so a reply without it fails here with ClassCastException.
                ArrayNode arrayNode = (ArrayNode) jsonNode.path("bg_cfg");
                // Keeping the array itself lets a later save change its first three slots in place
                // and send back the remaining entries as received.
                owner.weekSchedule = arrayNode;
                // asInt yields 0 for a missing or non-numeric entry, so with a short array the
                // remaining holders are set to 0.
                owner.lowerLimit.setValue(arrayNode.path(0).asInt());
                owner.upperLimit.setValue(owner.weekSchedule.path(1).asInt());
                owner.tolerance.setValue(owner.weekSchedule.path(2).asInt());
                owner.correctionTemp.setValue(jsonNode.path("temp_set_bot").asInt());
                owner.powerOffMemory.setValue(jsonNode.path("shutdownset").asInt());
                return;
            case 2:
                ActivityKD05P6101Param owner2 = this.owner;
                Throwable th = (Throwable) obj;
                int i2 = ActivityKD05P6101Param.DEFAULT_VALUE;
                Objects.requireNonNull(owner2);
                SnackbarHelper.showInActivity(owner2, th.getLocalizedMessage());
                return;
            case 3:
                // Kinds 3 to 7 cast the item to String, so their source must emit Strings, and a
                // raw Integer fails the cast.
                this.owner.binding.textCorrectionTemp.setText((String) obj);
                return;
            case 4:
                ((TextView) this.owner.binding.textUpperLimit).setText((String) obj);
                return;
            case 5:
                ((TextView) this.owner.binding.textTolerance).setText((String) obj);
                return;
            case 6:
                ((TextView) this.owner.binding.textLowerLimit).setText((String) obj);
                return;
            case 7:
                ((TextView) this.owner.binding.textPowerOffMemory).setText((String) obj);
                return;
            case 8:
                ((Activity) this.owner).finish();
                return;
            default:
                ActivityKD05P6101Param owner3 = this.owner;
                Throwable th2 = (Throwable) obj;
                int i3 = ActivityKD05P6101Param.DEFAULT_VALUE;
                Objects.requireNonNull(owner3);
                SnackbarHelper.showInActivity(owner3, th2.getLocalizedMessage());
        }
    }
}

/*
 * Bridges one screen's callbacks to shared code. As an activity-result callback it sends
 * configuration returned by another screen as a device command. As RxJava one- and two-argument
 * functions it turns state values into display text or numbers. The index field picks which
 * two-argument mapping applies, so each instance serves one stream.
 */
package device.kd5p4132;

import com.fenmedex.app.device.kd5p4132.ActivityKD5P4132;
import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.BiFunction;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.node.ObjectNode;
import app.base.DeviceActivity2;
import com.fenmedex.app.device.kd5p4132.ActivityKD5P4132.AcMode;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult>, Function, BiFunction {

    /**
     * Selects the branch of the two-argument apply: 1 and 2 clamp a value by mode, and any other
     * index builds the mode label from power and mode.
     */
    public final int index;
    public final ActivityKD5P4132 activity;

    public ActivityResultHandler(ActivityKD5P4132 activity, int index) {
        this.index = index;
        this.activity = activity;
    }


    @Override
    public void onActivityResult(ActivityResult result) {
        DeviceActivity2 activity = this.activity;

        // 在配置结果返回时立即应用
        Intent data = result.getData();
        // Only an OK result that carries an intent is applied; a cancelled result or one without
        // data leaves the device untouched.
        if (data != null && result.getResultCode() == Activity.RESULT_OK) {
            String intentString = data.getStringExtra("data");
            try {
                // The "data" extra must parse to a JSON object, since the result is cast to
                // ObjectNode; a parse failure is only printed and nothing is sent.
                ObjectNode objectNode =
                        (ObjectNode) JsonUtils.parseJson(intentString).deepCopy();

                // An empty object is skipped so no blank command reaches the device.
                if (!objectNode.isEmpty()) {
                    activity.sendCommand(objectNode, activity.clickSoundId);
                }
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public Object apply(Object value) {
        ActivityKD5P4132 activity = this.activity;
        Integer stateValue = (Integer) value;

        // Only state 1 has a specific message; every other value, including 0, shows the generic
        // unknown text.
        switch (stateValue) {
            case 1: return activity.getString(R.string.msg_error_probe_abnomality);
            default: return activity.getString(R.string.common_unknown);
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        ActivityKD5P4132 activity = this.activity;

        switch (index) {
            case 1: {
                Integer mode = (Integer) first;
                Integer value = (Integer) second;
                // Outside the three heating modes the value is replaced by 50, e.g. mode AC_COOL
                // with value 28 yields 50, while AC_HEAT with 28 yields 28.
                return mode != AcMode.AC_HEAT.code && mode != AcMode.FLOOR_HEAT.code && mode != AcMode.ALL_HEAT.code ? Integer.valueOf(50) : value;
            }
            case 2: {
                Integer mode = (Integer) first;
                Integer value = (Integer) second;
                // Outside the three cooling modes the value is replaced by 5; these 5 and 50 match
                // the temp_min and temp_max bounds handed to the timer screen.
                return mode != AcMode.AC_COOL.code && mode != AcMode.GROUND_COOLING.code && mode != AcMode.AC_GROUND_COOLING.code ? Integer.valueOf(5) : value;
            }
            default: {
                Boolean power = (Boolean) first;
                Integer mode = (Integer) second;
                // With power off the mode is ignored and the power-off text is shown; with power
                // on the label comes from the mode code.
                return power ? AcMode.fromCode(mode).label : activity.getString(R.string.text_close_power);
            }
        }
    }
}

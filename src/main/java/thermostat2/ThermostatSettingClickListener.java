/*
 * Dispatches clicks on the parameter page by a fixed index. Indexes 0 to 5 forward that same index
 * to showPicker, and 6 acts like the back button. Any other value returns the activity's result to
 * the caller and closes the page.
 */
package thermostat2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenmedex.app.device.kd5p602.ActivityDeviceThermostatKD5P602Param;

/** 参数页的点击回调：0–5 打开对应选择框，6 返回，其他保存结果并关闭。 */
public final class ThermostatSettingClickListener implements View.OnClickListener {

    public final int action;
    public final ActivityDeviceThermostatKD5P602Param activity;

    public ThermostatSettingClickListener(ActivityDeviceThermostatKD5P602Param param, int n) {
        action = n;
        activity = param;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: activity.showPicker(0); return;
            case 1: activity.showPicker(1); return;
            case 2: activity.showPicker(2); return;
            case 3: activity.showPicker(3); return;
            case 4: activity.showPicker(4); return;
            case 5: activity.showPicker(5); return;
            case 6: activity.onBackPressed(); return;
            // Covers 7 and above and also negative indexes.
            default:
                Intent intent = new Intent();
                // Sends the result under "args" as its toString() text.
                intent.putExtra("args", activity.result.toString());
                // setResult must run before finish(), or the calling activity will not receive
                // RESULT_OK and the extras.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
        }
    }
}

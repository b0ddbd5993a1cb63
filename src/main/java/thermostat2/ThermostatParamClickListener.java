/*
 * Handles clicks on the mode parameter page, choosing a dialog or a page by the index given at
 * construction. Indexes 0 to 2 open number dialogs for the away, energy-saving and comfort
 * temperatures and reuse the activity's shared formatter. Index 3 starts the timer list page.
 * Index 4 and every other value open dialogs with their own ThermostatPickerFormatter.
 */
package thermostat2;

import android.content.Intent;
import android.view.View;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601TimeList;
import com.fenmedex.app.device.kd5p602.ActivityDeviceThermostatKD5P602ModeParam;
import com.fenmedex.uehome.R;

/** 按下标分派模式参数页的点击事件。 */
public final class ThermostatParamClickListener implements View.OnClickListener {

    public final int action;
    public final ActivityDeviceThermostatKD5P602ModeParam activity;

    public ThermostatParamClickListener(ActivityDeviceThermostatKD5P602ModeParam param, int n) {
        action = n;
        activity = param;
    }

    @Override
    public void onClick(View view) {
        // Any index outside 0 to 4, negatives included, falls through to the dehumidify-duration
        // dialog.
        switch (action) {
            case 0:
                // Each dialog gets a key string, two fixed numbers, the activity's current field
                // value, 0, a title and a formatter.
                activity.showNumberDialog("tempOUT", 5, 15, activity.tempOut, 0, "外出模式", activity.formatter);
                return;
            case 1:
                activity.showNumberDialog("tempJN", 16, 20, activity.tempJn, 0, "节能模式", activity.formatter);
                return;
            case 2:
                activity.showNumberDialog("tempSS", 21, 26, activity.tempSs, 0, "舒适模式", activity.formatter);
                return;
            case 3: {
                /* 打开定时列表页 */
                Intent intent = new Intent();
                intent.setClass(activity, ActivityDeviceThermostatKD5P601TimeList.class);
                // Forwards the tempMax extra this activity was started with, or 85 when that extra
                // is absent.
                intent.putExtra("tempLimit", activity.getIntent().getIntExtra("tempMax", 85));
                intent.putExtra("device", activity.device);
                // Puts the string resource id, an int, in the extra rather than the resolved text.
                intent.putExtra("title", R.string.smart_config);
                intent.putExtra("is_show_smart_title", true);
                activity.startActivity(intent);
                return;
            }
            case 4:
                // Formatter mode 1 makes a value of 1 display as the close text.
                activity.showNumberDialog("bg_cfg", 1, 15, activity.modeValue, 0,
                        activity.getString(R.string.text_freeze_protection_temp),
                        new ThermostatPickerFormatter(activity, 1));
                return;
            default:
                activity.showNumberDialog("hum_time", 1, 10, activity.humTime, 0,
                        activity.getString(R.string.text_dehum_function_runs_long),
                        new ThermostatPickerFormatter(activity, 0));
                return;
        }
    }
}

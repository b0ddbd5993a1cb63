/*
 * Click handler for the rows of the KD5P8 parameter screen, with type selecting the row. Most
 * types open the activity's number picker with a title, a minimum, a maximum, a starting value, an
 * optional formatter and a tag such as "bg0" or "season" naming the field to update. Type 2 is the
 * save action: it stores bgCfg into settings under "bg_cfg", returns settings as a JSON string in
 * the "param_data" extra with result -1 and finishes the activity. Values come from bgCfg by
 * index, and optInt yields 0 for a missing index.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.view.View;

import com.fenmedex.uehome.R;

import java.util.Objects;

import org.json.JSONException;

public final class ThermostatParamClickListener implements View.OnClickListener {

    public final int type;

    public final ActivityDeviceThermostatKD5P8ParamSetting activity;

    public ThermostatParamClickListener(ActivityDeviceThermostatKD5P8ParamSetting activity, int index) {
        this.type = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ActivityDeviceThermostatKD5P8ParamSetting activity = this.activity;
                int defaultIndex = ActivityDeviceThermostatKD5P8ParamSetting.DEFAULT_INDEX;
                // The picker runs 0 to 18 and shows the stored value plus 9, so a stored -9 to 9
                // maps onto it; for example, a stored -2 opens at 7 and a missing value at 9.
                activity.showNumberPicker(activity.getString(R.string.text_temp_correction), 0, 18, activity.bgCfg.optInt(0) + 9, activity.defaultFormatter, "bg0");
                return;
            }
            case 1: {
                ActivityDeviceThermostatKD5P8ParamSetting activity = this.activity;
                int defaultIndex = ActivityDeviceThermostatKD5P8ParamSetting.DEFAULT_INDEX;
                // This value is taken raw with a 1 to 15 range, so a missing entry starts at 0.
                activity.showNumberPicker(activity.getString(R.string.text_temp_tolerance), 1, 15, activity.bgCfg.optInt(1), null, "bg1");
                return;
            }
            case 2: {
                ActivityDeviceThermostatKD5P8ParamSetting activity = this.activity;
                int defaultIndex = ActivityDeviceThermostatKD5P8ParamSetting.DEFAULT_INDEX;
                Objects.requireNonNull(activity);
                try {
                    // If the put fails, the exception is only printed and the settings are still
                    // returned and the screen finished.
                    activity.settings.put("bg_cfg", activity.bgCfg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent();
                intent.putExtra("param_data", activity.settings.toString());
                // -1 is Activity.RESULT_OK.
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
            case 3: {
                ActivityDeviceThermostatKD5P8ParamSetting activity = this.activity;
                int defaultIndex = ActivityDeviceThermostatKD5P8ParamSetting.DEFAULT_INDEX;
                // Indices 5 and 6 share the same 5 to 40 range, and each is shown unscaled.
                activity.showNumberPicker(activity.getString(R.string.text_heat_max_temp), 5, 40, activity.bgCfg.optInt(5), null, "bg5");
                return;
            }
            case 4: {
                ActivityDeviceThermostatKD5P8ParamSetting activity = this.activity;
                int defaultIndex = ActivityDeviceThermostatKD5P8ParamSetting.DEFAULT_INDEX;
                activity.showNumberPicker(activity.getString(R.string.text_cool_min_temp), 5, 40, activity.bgCfg.optInt(6), null, "bg6");
                return;
            }
            case 5: {
                ActivityDeviceThermostatKD5P8ParamSetting activity = this.activity;
                int defaultIndex = ActivityDeviceThermostatKD5P8ParamSetting.DEFAULT_INDEX;
                // The stored value is divided by 10 with integer division for a 0 to 6 picker; for
                // example, a stored 35 opens at 3.
                activity.showNumberPicker(activity.getString(R.string.text_fan_close_delay), 0, 6, activity.bgCfg.optInt(7) / 10, activity.tempFormatter, "bg7");
                return;
            }
            case 6: {
                ActivityDeviceThermostatKD5P8ParamSetting activity = this.activity;
                int x = activity.bgCfg.optInt(4);
                // Any stored value below 5, including a missing 0, opens at 4, the picker minimum.
                // Values of 5 and up are shown unchanged.
                if (x < 5) {
                    x = 4;
                }
                activity.showNumberPicker(activity.getString(R.string.text_anti_freeze_temp), 4, 15, x, activity.pickerFormatter, "bg4");
                return;
            }
            default: {
                ActivityDeviceThermostatKD5P8ParamSetting activity = this.activity;
                int defaultIndex = ActivityDeviceThermostatKD5P8ParamSetting.DEFAULT_INDEX;
                // Season is read from the activity's season field rather than bgCfg, with a range
                // of 0 or 1.
                activity.showNumberPicker(activity.getString(R.string.text_season_selection), 0, 1, activity.season, activity.delayFormatter, "season");
                return;
            }
        }
    }
}

/*
 * Opens the mode-parameter editors on the mode screen, one action per kind. Kinds 0–2 open number
 * pickers for three mode temperatures with fixed ranges and a key string, each seeded with the
 * activity's current field. Kind 4 opens the freeze-protection picker, and any value above 4 opens
 * the dehumidify run-time picker. Kind 3 instead starts the time-list screen, forwarding limits
 * read from this screen's own intent.
 */
package app.device.thermostat;

import android.content.Intent;
import android.view.View;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601TimeList;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631ModeParam;
import com.fenmedex.uehome.R;

import java.util.Objects;

public final class ModeParamClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityDeviceThermostatKD05P0631ModeParam param;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // The ranges 5–15, 16–20 and 21–26 do not overlap, so the three temperatures stay in
            // that order; all three share the activity's formatter.
            case 0: {
                ActivityDeviceThermostatKD05P0631ModeParam param = this.param;
                param.showNumberPickerDialog("tempOUT", 5, 15, param.tempGoOut, 0, "外出模式", param.formatter);
                return;
            }
            case 1: {
                ActivityDeviceThermostatKD05P0631ModeParam param = this.param;
                param.showNumberPickerDialog("tempJN", 16, 20, param.tempEnergySave, 0, "节能模式", param.formatter);
                return;
            }
            case 2: {
                ActivityDeviceThermostatKD05P0631ModeParam param = this.param;
                param.showNumberPickerDialog("tempSS", 21, 26, param.tempComfortable, 0, "舒适模式", param.formatter);
                return;
            }
            case 3: {
                ActivityDeviceThermostatKD05P0631ModeParam param = this.param;
                int i = ActivityDeviceThermostatKD05P0631ModeParam.DEFAULT_INDEX;
                Objects.requireNonNull(param);

                Intent intent = new Intent();
                intent.setClass(param,ActivityDeviceThermostatKD5P601TimeList.class);
                // The incoming extra is named "tempMax" but is forwarded under "tempLimit". When
                // it is absent, 85 is sent; tempMin falls back to 2.
                intent.putExtra("tempLimit", param.getIntent().getIntExtra("tempMax", 85));
                intent.putExtra("tempMin", param.getIntent().getIntExtra("tempMin", 2));
                intent.putExtra("device", param.device);
                intent.putExtra("title", R.string.smart_config);
                intent.putExtra("is_show_smart_title", true);
                // Falls back to 8 entries when this screen was opened without the extra.
                intent.putExtra("time_config_max_count",
                        param.getIntent().getIntExtra("time_config_max_count", 8));
                param.startActivity(intent);
                return;
            }
            case 4: {
                ActivityDeviceThermostatKD05P0631ModeParam param = this.param;
                // Formatter kind 1 shows value 1 as the close text, so the lowest pick reads as
                // off: 1 shows the close text, 7 shows "7℃".
                param.showNumberPickerDialog("bg_cfg",
                        1, 15, param.antifreezeTemp,
                        0, param.getString(R.string.text_freeze_protection_temp), new TemperaturePickerFormatter(param,1));
                return;
            }
            default: {
                ActivityDeviceThermostatKD05P0631ModeParam param = this.param;
                // Formatter kind 0 labels each value from 1 to 10 with the hour unit string.
                param.showNumberPickerDialog(
                        "hum_time", 1, 10, param.humTime, 0,
                        param.getString(R.string.text_dehum_function_runs_long),
                        new TemperaturePickerFormatter(param,0));
                return;
            }
        }
    }

    public ModeParamClickListener(final ActivityDeviceThermostatKD05P0631ModeParam param,final int kind) {
        this.kind = kind;
        this.param = param;
    }
}

/*
 * Click handler for three entries of a KD5P1V3 thermostat menu, each gated by a system lock level
 * captured when the listener was built. Action 0 opens the holiday configuration, action 1 starts
 * the activity's smart configuration, and any other action opens the parameter screen. When the
 * lock level forbids an entry, a "function locked" snackbar is shown and the dialog is left open;
 * otherwise the dialog is dismissed once the action starts.
 */
package app.thermostat.listener;

import android.content.Intent;
import android.view.View;

import com.fenmedex.app.ActivityDeviceThermostatHolidayConfig;
import com.fenmedex.app.ActivityDeviceThermostatKD5P2Argument;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P1V3;
import com.fenmedex.uehome.R;
import app.dialog.BottomSheetColorDialog;
import app.dialog.SnackbarHelper;
import androidx.appcompat.app.AppCompatDialog;

import java.util.Objects;

import org.json.JSONArray;

public final class ThermostatMenuSysLockListener implements View.OnClickListener {

    public final int action;
    public final ActivityDeviceThermostatKD5P1V3 activity;
    /**
     * Copied at construction and never re-read in this class, so a lock change made after the menu
     * was built is not seen until a new listener is made.
     */
    public final int sysLock;
    public final BottomSheetColorDialog dialog;

    public ThermostatMenuSysLockListener(ActivityDeviceThermostatKD5P1V3 thermostat, int sysLock2, BottomSheetColorDialog dialog2, int action) {
        this.action = action;
        this.activity = thermostat;
        this.sysLock = sysLock2;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                ActivityDeviceThermostatKD5P1V3 thermostat = this.activity;
                int i = this.sysLock;
                AppCompatDialog dd = this.dialog;
                int defaultFlags = ActivityDeviceThermostatKD5P1V3.DEFAULT_FLAGS;
                Objects.requireNonNull(thermostat);
                // Levels 7 and 3 block this entry; any other level, including 2, lets it through.
                if (i == 7 || i == 3) {
                    SnackbarHelper.showInActivity(thermostat, thermostat.getString(R.string.text_function_locked));
                } else {
                    Intent intent = new Intent();
                    intent.setClass(thermostat, ActivityDeviceThermostatHolidayConfig.class);
                    // The whole status object goes to the holiday screen as a JSON string, and
                    // request code 161 marks its result when it returns.
                    intent.putExtra("status", thermostat.statusJson.toString());
                    thermostat.startActivityForResult(intent, 161);
                    dd.dismiss();
                }
                return;
            case 1:
                ActivityDeviceThermostatKD5P1V3 thermostat2 = this.activity;
                int i2 = this.sysLock;
                AppCompatDialog dd2 = this.dialog;
                int defaultFlags2 = ActivityDeviceThermostatKD5P1V3.DEFAULT_FLAGS;
                // Same gate as the holiday entry: levels 7 and 3 block smart configuration, and
                // any other level lets it run.
                if (i2 == 7 || i2 == 3) {
                    SnackbarHelper.showInActivity(thermostat2, thermostat2.getString(R.string.text_function_locked));
                } else {
                    thermostat2.openSmartConfig();
                    dd2.dismiss();
                }
                return;
            default:
                ActivityDeviceThermostatKD5P1V3 thermostat3 = this.activity;
                int i3 = this.sysLock;
                AppCompatDialog dd3 = this.dialog;
                int defaultFlags3 = ActivityDeviceThermostatKD5P1V3.DEFAULT_FLAGS;
                // This entry is stricter than the other two, because level 2 blocks it as well as
                // 7 and 3.
                if (i3 == 7 || i3 == 3 || i3 == 2) {
                    SnackbarHelper.showInActivity(thermostat3, thermostat3.getString(R.string.text_function_locked));
                } else {
                    // Missing or non-array bg_cfg becomes an empty array, so the args extra is
                    // "[]" instead of null. hideFloorShowSet is true only for devtype 3, and a
                    // missing devtype reads as 0.
                    JSONArray args = thermostat3.statusJson.optJSONArray("bg_cfg");
                    if (args == null) {
                        args = new JSONArray();
                    }
                    boolean fshow = thermostat3.statusJson.optBoolean("t_f_show");
                    int devtype = thermostat3.statusJson.optInt("devtype", 0);
                    Intent intent2 = new Intent();
                    intent2.setClass(thermostat3, ActivityDeviceThermostatKD5P2Argument.class);
                    intent2.putExtra("args", args.toString());
                    intent2.putExtra("t_f_show", fshow);
                    intent2.putExtra("type", thermostat3.device.type);
                    intent2.putExtra("hideFloorShowSet", devtype == 3);
                    thermostat3.startActivityForResult(intent2, 162);
                    dd3.dismiss();
                }
                return;
        }
    }
}

/*
 * Handles taps on the ActivityKD5P4132 screen, with one listener instance per control told apart
 * by an action code fixed at construction. onClick branches on that code: 0 and 2 send temp_set
 * from activity.fanSpeed minus or plus one, 1 toggles power, 3 opens a fan-speed sheet, 4 opens a
 * mode sheet, and any other code toggles the key lock. Each branch first checks
 * activity.packedLockStatus with FunctionLockHelper and, when it is locked, only shows the lock
 * message in a snackbar. Commands go out through activity.sendCommand as one-field JSON objects
 * together with activity.clickSoundId, while the sheets give each option button an
 * OptionClickListener whose code is offset from the action code.
 */
package device.kd5p4132;

import com.fenmedex.app.device.kd5p4132.ActivityKD5P4132;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.material.button.MaterialButton;
import app.binding2.DialogWeekConfigBinding;
import app.binding2.FanLevelBinding;
import app.dialog.BottomSheetColorDialog;
import app.dialog.SnackbarHelper;
import app.error.FunctionLockHelper;
import com.fenmedex.app.seekbar.DcFanSeekBarInitializer;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

public final class Kd5p4132ClickListener implements View.OnClickListener {

    // 所属界面
    public final ActivityKD5P4132 activity;
    // 按钮点击的id编号。
    public final int actionId;

    public Kd5p4132ClickListener(ActivityKD5P4132 activity, int clickId) {
        this.actionId = clickId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // Branches 3 and 4 derive their option codes from this value, so changing a branch's code
        // shifts the codes its dialog buttons send.
        final int actionId = this.actionId;

        if (actionId == 0) {

            // 温度减
            ActivityKD5P4132 activity = this.activity;

            // When the switch-style lock is on, the message is built from the same status value
            // and no command is sent.
            if (FunctionLockHelper.isLockedWithSwitch((Integer) activity.packedLockStatus.getValue())) {
                SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity, (Integer) activity.packedLockStatus.getValue()));
            } else {
                // Unboxing assumes fanSpeed holds a value; a null would throw here. Example: 24
                // sends temp_set 23.
                int val = (int) activity.fanSpeed.getValue() - 1;

                activity.sendCommand(
                        JsonUtils.newObjectNode().put("temp_set", val),
                        activity.clickSoundId);
            }

        } else if (actionId == 1) {
            // 开关机
            ActivityKD5P4132 activity = this.activity;

            // Power is the only branch that checks isFullyLocked, so a status that passes this
            // check but fails isLockedWithSwitch still lets power toggle.
            if (FunctionLockHelper.isFullyLocked((Integer) activity.packedLockStatus.getValue())) {
                SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity, (Integer) activity.packedLockStatus.getValue()));
            } else {
                // The value is flipped here and negated again in put, so k_close carries the
                // current powerState: on (true) sends k_close true.
                boolean val = (boolean) activity.powerState.getValue();
                val = !val;

                activity.sendCommand(
                        JsonUtils.newObjectNode().put("k_close", !val),
                        activity.clickSoundId);
            }
        } else if (actionId == 2) {

            // 温度加
            ActivityKD5P4132 activity = this.activity;

            if (FunctionLockHelper.isLockedWithSwitch((Integer) activity.packedLockStatus.getValue())) {

                SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity, (Integer) activity.packedLockStatus.getValue()));
            } else {
                // Same as the decrease branch with +1: 24 sends temp_set 25.
                int val = (int) activity.fanSpeed.getValue() + 1;

                activity.sendCommand(
                        JsonUtils.newObjectNode().put("temp_set", val),
                        activity.clickSoundId
                );
            }
        } else if (actionId == 3) {

            // 风速
            ActivityKD5P4132 activity = this.activity;

            if (FunctionLockHelper.isLockedWithSwitch((Integer) activity.packedLockStatus.getValue())) {
                SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity, (Integer) activity.packedLockStatus.getValue()));
            } else {

                // thermostatMode 2, 3 or 5 gets the DC fan sheet with a seek bar and an auto
                // button; every other mode falls through to the four-level sheet below.
                int val = (int) activity.thermostatMode.getValue();

                if (val == 2 || val == 3 || val == 5) {
                    BottomSheetColorDialog dialog;

                    // Children are looked up one at a time and i holds the id being checked, so
                    // the exception below names the first one that is missing.
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.view_kd5p4132_set_dc_fan, null, false);
                    int i = R.id.button_auto;
                    MaterialButton button_auto = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, i);

                    if (button_auto != null) {
                        i = R.id.seekbar;
                        AppCompatSeekBar seekbar = (AppCompatSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, i);

                        if (seekbar != null) {
                            i = R.id.text_progress;
                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, i);

                            if (textView != null) {
                                i = R.id.view1;
                                View view1 = androidx.viewbinding.ViewBindings.findChildViewById(dialogView, i);

                                if (view1 != null) {
                                    i = R.id.view2;
                                    View view2 = androidx.viewbinding.ViewBindings.findChildViewById(dialogView, i);

                                    if (view2 != null) {
                                        i = R.id.view3;
                                        View view3 = androidx.viewbinding.ViewBindings.findChildViewById(dialogView, i);

                                        if (view3 != null) {
                                            // The binding is built only after all six children
                                            // were found.
                                            DialogWeekConfigBinding vb = new DialogWeekConfigBinding((LinearLayout) dialogView, button_auto, seekbar, textView, view1, view2, view3);
                                            dialog = new BottomSheetColorDialog(activity);
                                            dialog.setContentView(vb.getRootLayout());
                                            dialog.show();
                                            // post runs the initializer later on the view's
                                            // message queue, after the sheet has been shown,
                                            // rather than inside this click.
                                            seekbar.post(new DcFanSeekBarInitializer(activity, vb));
                                            seekbar.setOnSeekBarChangeListener(new Kd5p4132FanSpeedListener(activity, vb));
                                            // Auto in this sheet sends option code 14, above the
                                            // 3–13 range that the other sheets use.
                                            button_auto.setOnClickListener(new OptionClickListener(activity, dialog, 14));
                                            // Returning here skips the exception below.
                                            return;
                                        }


                                    }

                                }

                            }

                        }

                    }

                    // Reached only when a lookup returned null; the message uses the resource name
                    // of that id.
                    throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(i)));
                }


                // Four-level sheet for every mode other than 2, 3 and 5, inflated through its
                // generated binding.
                FanLevelBinding vb = FanLevelBinding.inflate(LayoutInflater.from(activity));
                BottomSheetColorDialog dialog = new BottomSheetColorDialog(activity);
                dialog.setContentView(vb.getRoot());
                dialog.show();

                // Each level button is shown as selected when its AcFanSpeed code equals
                // activity.statusCode.
                int fan = (int) activity.statusCode.getValue();
                vb.buttonAuto.setSelected(fan == ActivityKD5P4132.AcFanSpeed.AUTO.code);
                vb.buttonLevelOne.setSelected(fan == ActivityKD5P4132.AcFanSpeed.FAN_1.code);
                vb.buttonLevelTwo.setSelected(fan == ActivityKD5P4132.AcFanSpeed.FAN_2.code);
                vb.buttonLevelThree.setSelected(fan == ActivityKD5P4132.AcFanSpeed.FAN_3.code);

                // 通风模式下禁用自动风速
                if ((Integer) activity.targetTemp.getValue() == ActivityKD5P4132.AcMode.AC_AERATION.code) {
                    // Checked against targetTemp, the same value branch 4 compares with AcMode
                    // codes.
                    vb.buttonAuto.setEnabled(false);
                }

                // With actionId 3 these give codes 10 (auto) and 11, 12, 13 (levels one to three);
                // each listener also receives the dialog.
                vb.buttonAuto.setOnClickListener(new OptionClickListener(activity, dialog, actionId + 7));
                vb.buttonLevelOne.setOnClickListener(new OptionClickListener(activity, dialog, actionId + 8));
                vb.buttonLevelTwo.setOnClickListener(new OptionClickListener(activity, dialog, actionId + 9));
                vb.buttonLevelThree.setOnClickListener(new OptionClickListener(activity, dialog, actionId + 10));

            }
        } else if (actionId == 4) {
            // 模式设置
            ActivityKD5P4132 activity = this.activity;

            if (FunctionLockHelper.isLockedWithSwitch((Integer) activity.packedLockStatus.getValue())) {
                SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity, (Integer) activity.packedLockStatus.getValue()));
            } else {


                // Same lookup chain as the fan sheet: i tracks the id being checked, for the
                // exception at the end.
                View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_kd5p4132_set_mode, null, false);
                int i = R.id.buttonAcAeration;
                Button buttonAcAeration = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);

                if (buttonAcAeration != null) {
                    i = R.id.buttonAcCool;
                    Button buttonAcCool = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);

                    if (buttonAcCool != null) {
                        i = R.id.button_ac_ground_cool;
                        Button button_ac_ground_cool = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);

                        if (button_ac_ground_cool != null) {
                            i = R.id.buttonAcHeat;
                            Button buttonAcHeat = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);

                            if (buttonAcHeat != null) {
                                i = R.id.buttonAllHeat;
                                Button buttonAllHeat = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);

                                if (buttonAllHeat != null) {
                                    i = R.id.buttonFloorHeat;
                                    Button buttonFloorHeat = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);

                                    if (buttonFloorHeat != null) {
                                        i = R.id.button_ground_cool;
                                        Button button_ground_cool = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);

                                        if (button_ground_cool != null) {
                                            LinearLayout root = (LinearLayout) view;
                                            BottomSheetColorDialog dialog = new BottomSheetColorDialog(activity);
                                            dialog.setContentView(root);
                                            dialog.show();

                                            // Each mode button is shown as selected when its
                                            // AcMode code equals targetTemp.
                                            int targetMode = (Integer) activity.targetTemp.getValue();

                                            buttonAcHeat.setSelected(targetMode == ActivityKD5P4132.AcMode.AC_HEAT.code);
                                            buttonAcCool.setSelected(targetMode == ActivityKD5P4132.AcMode.AC_COOL.code);
                                            buttonAcAeration.setSelected(targetMode == ActivityKD5P4132.AcMode.AC_AERATION.code);
                                            buttonFloorHeat.setSelected(targetMode == ActivityKD5P4132.AcMode.FLOOR_HEAT.code);
                                            buttonAllHeat.setSelected(targetMode == ActivityKD5P4132.AcMode.ALL_HEAT.code);
                                            button_ground_cool.setSelected(targetMode == ActivityKD5P4132.AcMode.GROUND_COOLING.code);
                                            button_ac_ground_cool.setSelected(targetMode == ActivityKD5P4132.AcMode.AC_GROUND_COOLING.code);

                                            // Visibility depends on thermostatMode: for 2, all
                                            // seven buttons show; for 4 or 5, only heat, cool and
                                            // aeration show; for 6, only floor heat and ground
                                            // cooling show.
                                            int currentMode = (int) activity.thermostatMode.getValue();

                                            buttonAcHeat.setVisibility(currentMode > 5 ? View.GONE : View.VISIBLE);
                                            buttonAcCool.setVisibility(currentMode <= 5 ? View.VISIBLE : View.GONE);
                                            buttonAcAeration.setVisibility(currentMode <= 5 ? View.VISIBLE : View.GONE);
                                            buttonFloorHeat.setVisibility((currentMode == 4 || currentMode == 5) ? View.GONE : View.VISIBLE);
                                            buttonAllHeat.setVisibility(currentMode <= 3 ? View.VISIBLE : View.GONE);
                                            button_ground_cool.setVisibility((currentMode == 0 || currentMode == 2 || currentMode == 6) ? View.VISIBLE : View.GONE);
                                            button_ac_ground_cool.setVisibility((currentMode == 0 || currentMode == 2) ? View.VISIBLE : View.GONE);

                                            // With actionId 4 the codes run from 3 (heat) to 9 (AC
                                            // ground cooling), so they do not overlap the fan
                                            // sheets' 10–14.
                                            buttonAcHeat.setOnClickListener(new OptionClickListener(activity, dialog, actionId - 1));
                                            buttonAcCool.setOnClickListener(new OptionClickListener(activity, dialog, actionId));
                                            buttonAcAeration.setOnClickListener(new OptionClickListener(activity, dialog, actionId + 1));
                                            buttonFloorHeat.setOnClickListener(new OptionClickListener(activity, dialog, actionId + 2));
                                            buttonAllHeat.setOnClickListener(new OptionClickListener(activity, dialog, actionId + 3));
                                            button_ground_cool.setOnClickListener(new OptionClickListener(activity, dialog, actionId + 4));
                                            button_ac_ground_cool.setOnClickListener(new OptionClickListener(activity, dialog, actionId + 5));
                                            return;
                                        }

                                        i = R.id.button_ground_cool;
                                    }

                                }

                            }

                        }

                    }

                }

                // Thrown with the resource name of the first child that was not found.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));

            }
        } else {

            // 按键锁
            ActivityKD5P4132 activity = this.activity;

            // This branch handles every code other than 0 to 4.
            if (FunctionLockHelper.isLockedWithSwitch((Integer) activity.packedLockStatus.getValue())) {
                SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity, (Integer) activity.packedLockStatus.getValue()));
            } else {
                // Sends the opposite of keyLockState: locked (true) sends is_key_lock false.
                boolean val = (boolean) activity.keyLockState.getValue();
                activity.sendCommand(
                        JsonUtils.newObjectNode().put("is_key_lock", !val),
                        activity.clickSoundId);
            }
        }
    }
}

/*
 * Turns taps on the air-conditioner socket screen into device commands or bottom sheets: each
 * instance carries an action code and the activity, and onClick either builds a JSON object for
 * activity.sendCommandJson or opens a dialog or popup. Commands are built from the activity's
 * packed mode word, where bits 0-3 hold temperature minus 16, bits 4-6 the mode index, bits 9-11
 * the fan level, and bit 7 is what the swing toggle flips. Action 3 stores its dialog in
 * activity.dialog and wires the four shortcut buttons inside it to new instances with codes 7-10.
 * Those shortcut codes dismiss that dialog first, so they rely on action 3 having run.
 */
package com.fenmedex.app;

import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.fenmedex.uehome.R;
import util.ActivityHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class AirConditionerSocketClickListener implements View.OnClickListener {
    /**
     * Code chosen at construction: 0 and 1 step the temperature, 2 power, 3 mode dialog, 4 fan
     * dialog, 5 swing, 6 delay-shutdown popup, 7-9 the strong, child and comfort shortcuts; 10 and
     * any other value fall into default, the sleep shortcut.
     */
    public final int action;
    /**
     * Every branch reads state from this activity (statusJson, mode, modeInfo, binding) and uses
     * its sendCommandJson, dialog or popupWindow.
     */
    public final ActivityDeviceAirConditionerSocketKP5C1 activity;

    /**
     * Dispatches on action and returns from each branch; a JSONException while building a command
     * is printed and that command is not sent.
     */
    @Override
    public final void onClick(View view) {
        ActivityDeviceAirConditionerSocketKP5C1 activity;
        switch (this.action) {
            case 0:
                activity = this.activity;
                // Offset of the raised temperature from 16, merged by bitMask.withLowBits into the
                // status mode word; e.g. targetTemp 24 gives 9.
                int tmp = activity.targetTemp + 1 - 16;
                int mode = activity.bitMask.withLowBits(activity.statusJson.optInt("mode"), tmp);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("mode", mode);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                activity.sendCommandJson(jsonObject);
                return;
            case 1:
                activity = this.activity;
                // Same as action 0 but one degree lower: targetTemp 24 gives 7.
                tmp = activity.targetTemp - 1 - 16;
                mode = activity.bitMask.withLowBits(activity.statusJson.optInt("mode"), tmp);
                jsonObject = new JSONObject();
                try {
                    jsonObject.put("mode", mode);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                activity.sendCommandJson(jsonObject);
                return;
            case 2:
                activity = this.activity;
                // isPower is the opposite of the power button's selected state, so k_close below
                // ends up equal to that selected state.
                boolean isPower = !activity.binding.buttonPower.isSelected();
                JSONObject jsonObject2 = new JSONObject();
                try {
                    // When getPowerState reports true in first, its second value is sent as the
                    // whole mode word instead of k_close.
                    if (activity.getPowerState().first) {
                        jsonObject2.put("mode", activity.getPowerState().second);
                    } else {
                        jsonObject2.put("k_close", !isPower);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                activity.sendCommandJson(jsonObject2);
                return;
            case 3: {
                activity = this.activity;
                // The created dialog is stored in activity.dialog, which shortcut actions 7-10
                // later dismiss.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog_FS);
                View dialogView = View.inflate(activity, R.layout.view_dialog_air_conditioner_socket_set_mode, null);
                builder.setView(dialogView);
                (activity.dialog = builder.create()).show();
                // Window attributes are changed after show(): no decor padding, bottom gravity and
                // full display width, so the dialog sits as a sheet across the screen bottom.
                Display display = activity.getWindowManager().getDefaultDisplay();
                Window dialogWindow = activity.dialog.getWindow();
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                dialogWindow.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
                attributes.width = display.getWidth();
                dialogWindow.setAttributes(attributes);
                activity.autoModeButton = dialogView.findViewById(R.id.buttonAutoKp5c1);
                activity.coolModeButton = dialogView.findViewById(R.id.buttonRefrigeration);
                activity.dryModeButton = dialogView.findViewById(R.id.buttonDehumidification);
                activity.fanModeButton = dialogView.findViewById(R.id.buttonAutoAir);
                activity.heatModeButton = dialogView.findViewById(R.id.buttonAutoHot);
                // The five mode buttons report their clicks to the activity itself, not to this
                // class.
                activity.autoModeButton.setOnClickListener(activity);
                activity.coolModeButton.setOnClickListener(activity);
                activity.dryModeButton.setOnClickListener(activity);
                activity.fanModeButton.setOnClickListener(activity);
                activity.heatModeButton.setOnClickListener(activity);
                // 模式位于第4-6位
                int modeIndex = (activity.mode >> 4) & 7;
                // Each button is enabled only if modeInfo has its key, the fan button using
                // "wind"; with null modeInfo the layout's own enabled states stay.
                if (activity.modeInfo != null) {
                    activity.autoModeButton.setEnabled(activity.modeInfo.has("auto"));
                    activity.coolModeButton.setEnabled(activity.modeInfo.has("cool"));
                    activity.dryModeButton.setEnabled(activity.modeInfo.has("dry"));
                    activity.fanModeButton.setEnabled(activity.modeInfo.has("wind"));
                    activity.heatModeButton.setEnabled(activity.modeInfo.has("heat"));
                }
                // The current mode's button is marked selected and disabled so it cannot be picked
                // again; indexes 5-7 leave every button unselected.
                switch (modeIndex) {
                    case 0:
                        activity.autoModeButton.setSelected(true);
                        activity.autoModeButton.setEnabled(false);
                        break;
                    case 1:
                        activity.coolModeButton.setSelected(true);
                        activity.coolModeButton.setEnabled(false);
                        break;
                    case 2:
                        activity.dryModeButton.setSelected(true);
                        activity.dryModeButton.setEnabled(false);
                        break;
                    case 3:
                        activity.fanModeButton.setSelected(true);
                        activity.fanModeButton.setEnabled(false);
                        break;
                    case 4:
                        activity.heatModeButton.setSelected(true);
                        activity.heatModeButton.setEnabled(false);
                        break;
                }
                Button strongButton = dialogView.findViewById(R.id.buttonShortCutStrong);
                Button childButton = dialogView.findViewById(R.id.buttonShortCutChild);
                Button comfortButton = dialogView.findViewById(R.id.buttonShortCutConform);
                Button sleepButton = dialogView.findViewById(R.id.buttonShortCutSleep);
                // Shortcut buttons get new listeners with codes 7-10, which build their commands
                // from the cool entry of modeInfo.
                strongButton.setOnClickListener(new AirConditionerSocketClickListener(activity, 7));
                childButton.setOnClickListener(new AirConditionerSocketClickListener(activity, 8));
                comfortButton.setOnClickListener(new AirConditionerSocketClickListener(activity, 9));
                sleepButton.setOnClickListener(new AirConditionerSocketClickListener(activity, 10));
                return;
            }
            case 4: {
                activity = this.activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog_FS);
                View dialogView = View.inflate(activity, R.layout.view_device_set_fan_level, null);
                builder.setView(dialogView);
                (activity.dialog = builder.create()).show();
                Display display = activity.getWindowManager().getDefaultDisplay();
                Window dialogWindow = activity.dialog.getWindow();
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                dialogWindow.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
                attributes.width = display.getWidth();
                dialogWindow.setAttributes(attributes);
                // The four fan buttons also report clicks to the activity.
                activity.fanHighButton = dialogView.findViewById(R.id.buttonThree);
                activity.fanMediumButton = dialogView.findViewById(R.id.buttonTwo);
                activity.fanLowButton = dialogView.findViewById(R.id.buttonOne);
                activity.fanAutoButton = dialogView.findViewById(R.id.buttonAuto);
                activity.fanHighButton.setOnClickListener(activity);
                activity.fanMediumButton.setOnClickListener(activity);
                activity.fanLowButton.setOnClickListener(activity);
                activity.fanAutoButton.setOnClickListener(activity);
                // 风速位于第9-11位
                int fanLevel = (activity.mode >> 9) & 7;
                // Feature flags come from the modeInfo entry under the key getModeKey returns for
                // the current mode index.
                String modeKey = activity.getModeKey((activity.mode >> 4) & 7);
                if (activity.modeInfo != null) {
                    JSONObject features = activity.modeInfo.optJSONObject(modeKey).optJSONObject("features");
                    // A fan button is enabled only when its flag is true; a missing flag counts as
                    // false.
                    activity.fanAutoButton.setEnabled(features.optBoolean("fan_speed_auto", false));
                    activity.fanLowButton.setEnabled(features.optBoolean("fan_speed_low", false));
                    activity.fanMediumButton.setEnabled(features.optBoolean("fan_speed_medium", false));
                    activity.fanHighButton.setEnabled(features.optBoolean("fan_speed_high", false));
                }
                // Levels 2, 4, 6 and 7 select no button.
                switch (fanLevel) {
                    case 0:
                        activity.fanAutoButton.setSelected(true);
                        activity.fanAutoButton.setEnabled(false);
                        break;
                    case 1:
                        activity.fanLowButton.setSelected(true);
                        activity.fanLowButton.setEnabled(false);
                        break;
                    case 3:
                        activity.fanMediumButton.setSelected(true);
                        activity.fanMediumButton.setEnabled(false);
                        break;
                    case 5:
                        activity.fanHighButton.setSelected(true);
                        activity.fanHighButton.setEnabled(false);
                        break;
                }
                return;
            }
            case 5:
                final ActivityDeviceAirConditionerSocketKP5C1 activity2 = this.activity;
                JSONObject jsonObject3 = new JSONObject();
                try {
                    // Three encodings, tried in order: getSwingState's value as swing, then the
                    // swing/stopswing pair from getSwingStopState, else flipping bit 7 of the mode
                    // word.
                    if (activity2.getSwingState().first) {
                        jsonObject3.put("swing", activity2.getSwingState().second);
                    } else if (activity2.getSwingStopState().first) {
                        // With the down-swing button selected, swing goes to 0 and stopswing takes
                        // the inner pair's second; otherwise swing takes the inner first and
                        // stopswing 0.
                        if (activity2.binding.buttonDownSwing.isSelected()) {
                            jsonObject3.put("swing", 0);
                            jsonObject3.put("stopswing", activity2.getSwingStopState().second.second);
                        } else {
                            jsonObject3.put("swing", activity2.getSwingStopState().second.first);
                            jsonObject3.put("stopswing", 0);
                        }
                    } else {
                        // 切换第7位
                        int originalMode = activity2.statusJson.optInt("mode");
                        // The bit is read from statusJson's mode, but the other bits come from
                        // activity.mode; 0xff7f keeps bits 0-15 except bit 7. E.g. bit 7 set and
                        // activity.mode 0x0295 give 0x0215.
                        int currentSwingState = (originalMode >> 7) & 1;
                        int newSwingState = (currentSwingState == 1) ? 0 : 1;
                        int modifiedMode = (newSwingState << 7) | (activity2.mode & 0xff7f);
                        jsonObject3.put("mode", modifiedMode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                activity2.sendCommandJson(jsonObject3);
                return;
            case 6:
                ActivityDeviceAirConditionerSocketKP5C1 activity3 = this.activity;
                // The activity's current popup is dismissed before the delay picker opens.
                activity3.popupWindow.dismiss();
                View popupView = View.inflate(activity3, R.layout.activity_device_air_conditioner_socket_popupwindow_view_delay_shutdown_set, null);
                Button cancelBtn = popupView.findViewById(R.id.buttonCancel);
                Button saveBtn = popupView.findViewById(R.id.buttonSave);
                NumberPicker numberPicker = popupView.findViewById(R.id.numberPicker);
                // The picker starts at 0 with a maximum of 60.
                numberPicker.setValue(0);
                numberPicker.setMaxValue(60);
                ActivityHelper.setupPicker(numberPicker);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; true makes the popup
                // focusable.
                PopupWindow popupWindow = new PopupWindow(popupView, -1, -2, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                popupWindow.setAnimationStyle(R.style.BottomSheetAnimation);
                popupWindow.setOnDismissListener(new DismissHandler(activity3));
                // The activity is dimmed to half alpha while the popup shows; DismissHandler is
                // handed the activity for when the popup closes.
                ActivityHelper.setBackgroundAlpha(activity3, 0.5f);
                // buttonPower only supplies the window; bottom gravity with zero offsets puts the
                // popup at the screen bottom.
                popupWindow.showAtLocation(activity3.binding.buttonPower, Gravity.BOTTOM, 0, 0);
                cancelBtn.setOnClickListener(new PopupDismissListener2(popupWindow, 2));
                // Save gets the picker and popup through ModeSelectListener; cancel uses
                // PopupDismissListener2 with code 2.
                saveBtn.setOnClickListener(new ModeSelectListener(activity3, numberPicker, popupWindow));
                return;
            case 7:
                //点击快捷按钮制冷模式,温度最低，3个风速且档位最高
                ActivityDeviceAirConditionerSocketKP5C1 activity6 = this.activity;
                // Actions 7-10 dismiss activity.dialog before anything else; without a cool entry
                // in modeInfo nothing is sent.
                activity6.dialog.dismiss();
                if (activity6.modeInfo != null && activity6.modeInfo.has("cool")) {
                    JSONObject modeFeature = activity6.modeInfo.optJSONObject("cool").optJSONObject("features");
                    int minTemperature = modeFeature.optInt("min_temperature");
                    int maxTemperature = modeFeature.optInt("max_temperature");
                    boolean isUpDownSwing = modeFeature.optBoolean("up_down_swing", false);
                    boolean isSpeedAuto = modeFeature.optBoolean("fan_speed_auto", false);
                    boolean isSpeedLow = modeFeature.optBoolean("fan_speed_low", false);
                    boolean isSpeedMedium = modeFeature.optBoolean("fan_speed_medium");
                    boolean isSpeedHigh = modeFeature.optBoolean("fan_speed_high", false);
                    // -1 when min and max are both 0 or max < min, which leaves the temperature
                    // bits alone; otherwise 16 if the range holds more than one value and min is
                    // 16 or below, else min. E.g. 16-30 gives 16, 10-30 gives 16, 18-30 gives 18,
                    // 20-20 gives 20.
                    int target_temp = ((minTemperature != 0 || maxTemperature != 0) && maxTemperature >= minTemperature) ? (maxTemperature != minTemperature && minTemperature <= 16) ? 16 : minTemperature : -1;
                    // Starts from statusJson's mode, not activity.mode; 0xff8f then clears bits
                    // 4-6 and 0x0010 writes mode index 1, the index action 3 shows as cool. The
                    // 16-bit masks drop any bits above 15.
                    int sendMode = activity6.statusJson.optInt("mode");
                    //设置为制冷模式
                    sendMode = (sendMode & 0xff8f) | 0x0010;
                    // 0xfff0 clears bits 0-3 for target_temp - 16, so 16 to 31 fit; e.g. 16 writes
                    // 0 and 26 writes 10. With -1 the status temperature bits stay.
                    boolean isTempSetEnabled = target_temp != -1;
                    if (isTempSetEnabled) {
                        //设置温度
                        sendMode = (sendMode & 0xfff0) | (target_temp - 16);
                    }
                    //如果支持风速三档则设置为高
                    if (isSpeedHigh) {
                        // Fan priority is high, then auto, then medium, then low: 5 << 9 is
                        // 0x0A00, 3 << 9 is 0x0600, 1 << 9 is 0x0200, and 0xf1ff clears bits 9-11
                        // to 0 for auto. With no flag the fan bits stay.
                        sendMode = (sendMode & 0xf1ff) | (5 << 9);
                    } else if (isSpeedAuto) {
                        //如果支持风速自动，那么设置为风速自动
                        sendMode &= 0xf1ff;
                    } else if (isSpeedMedium) {
                        sendMode = (sendMode & 0xf1ff) | (3 << 9);
                    } else if (isSpeedLow) {
                        sendMode = (sendMode & 0xf1ff) | (1 << 9);
                    }
                    //如果存在上下摆风，那么设置其关闭
                    if (isUpDownSwing && !activity6.getSwingStopState().first && !activity6.getSwingState().first) {
                        // Applied only when neither swing getter reports true in first: 0xfeff
                        // clears bit 8 and bit 7 is then set.
                        sendMode = (sendMode & 0xfeff) | (1 << 7);
                    }
                    JSONObject jsonObject6 = new JSONObject();
                    try {
                        jsonObject6.put("is_shortcut", true);
                        jsonObject6.put("mode", sendMode);
                        // When swing is supported, getSwingState's value goes in as swing, and a
                        // true getSwingStopState then overwrites swing with 0 and adds stopswing,
                        // since put replaces an existing key.
                        if (isUpDownSwing) {
                            if (activity6.getSwingState().first) {
                                jsonObject6.put("swing", activity6.getSwingState().second);
                            }
                            if (activity6.getSwingStopState().first) {
                                jsonObject6.put("swing", 0);
                                jsonObject6.put("stopswing", activity6.getSwingStopState().second.second);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    activity6.sendCommandJson(jsonObject6);
                    return;
                }
                return;
            case 8:
                //儿童按钮，温度不超过26度，有低风速则设为最低风速,摆风关闭
                ActivityDeviceAirConditionerSocketKP5C1 activity5 = this.activity;
                // Same flow as action 7, with a different temperature rule and a low fan instead
                // of the fan priority chain.
                activity5.dialog.dismiss();
                if (activity5.modeInfo != null && activity5.modeInfo.has("cool")) {
                    JSONObject modeFeature = activity5.modeInfo.optJSONObject("cool").optJSONObject("features");
                    int target_temp = modeFeature.optInt("min_temperature");
                    int maxTemperature = modeFeature.optInt("max_temperature");
                    boolean isUpDownSwing = modeFeature.optBoolean("up_down_swing", false);
                    boolean isSpeedLow = modeFeature.optBoolean("fan_speed_low", false);
                    //如果最低最高温不相等，那么温度取最高温且不超过26度
                    target_temp = ((target_temp != 0 || maxTemperature != 0) && maxTemperature >= target_temp) ? (maxTemperature != target_temp ? (maxTemperature >= 26 ? 26 : maxTemperature) : target_temp) : -1;
                    int sendMode = activity5.statusJson.optInt("mode");
                    //设置为制冷模式
                    sendMode = (sendMode & 0xff8f) | 0x0010;
                    boolean isTempSetEnabled = target_temp != -1;
                    // Bits 4-6 become 1 and bits 0-3 target_temp - 16 as in action 7, e.g. 26
                    // writes 10.
                    if (isTempSetEnabled) {
                        //设置温度
                        sendMode = (sendMode & 0xfff0) | (target_temp - 16);
                    }
                    //如果存在风速低档，则设置为最低档
                    if (isSpeedLow) {
                        // Only low is tried; without it the fan bits of the status mode stay as
                        // they were.
                        sendMode = (sendMode & 0xf1ff) | (1 << 9);
                    }
                    //如果存在上下摆风，那么设置其关闭
                    if (isUpDownSwing && !activity5.getSwingStopState().first && !activity5.getSwingState().first) {
                        // Same bit change as action 7: bit 8 cleared, bit 7 set.
                        sendMode = (sendMode & 0xfeff) | (1 << 7);
                    }
                    JSONObject jsonObject5 = new JSONObject();
                    try {
                        jsonObject5.put("is_shortcut", true);
                        jsonObject5.put("mode", sendMode);
                        // Swing fields are added as in action 7, the stop state winning the swing
                        // key.
                        if (isUpDownSwing) {
                            if (activity5.getSwingState().first) {
                                jsonObject5.put("swing", activity5.getSwingState().second);
                            }
                            if (activity5.getSwingStopState().first) {
                                jsonObject5.put("swing", 0);
                                jsonObject5.put("stopswing", activity5.getSwingStopState().second.second);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    activity5.sendCommandJson(jsonObject5);
                    return;
                }
                return;

            case 9:
                //快捷按钮为舒适，温度不超过24度，风速自动，并且上下摆风关闭
                ActivityDeviceAirConditionerSocketKP5C1 activity4 = this.activity;
                // Differs from action 8 only in the 24-degree cap and in choosing auto fan instead
                // of low.
                activity4.dialog.dismiss();
                if (activity4.modeInfo != null && activity4.modeInfo.has("cool")) {
                    JSONObject modeFeature = activity4.modeInfo.optJSONObject("cool").optJSONObject("features");
                    int target_temp = modeFeature.optInt("min_temperature");
                    int maxTemperature = modeFeature.optInt("max_temperature");
                    boolean isUpDownSwing = modeFeature.optBoolean("up_down_swing", false);
                    boolean isSpeedAuto = modeFeature.optBoolean("fan_speed_auto", false);
                    // E.g. 16-30 gives 24, 16-22 gives 22, 20-20 gives 20.
                    target_temp = ((target_temp != 0 || maxTemperature != 0) && maxTemperature >= target_temp) ? (maxTemperature != target_temp ? (maxTemperature >= 24 ? 24 : maxTemperature) : target_temp) : -1;
                    int sendMode = activity4.statusJson.optInt("mode");
                    //设置为制冷模式
                    sendMode = (sendMode & 0xff8f) | 0x0010;
                    boolean isTempSetEnabled = target_temp != -1;
                    if (isTempSetEnabled) {
                        //设置温度
                        sendMode = (sendMode & 0xfff0) | (target_temp - 16);
                    }
                    //如果支持风速自动，那么设置为风速自动
                    if (isSpeedAuto) {
                        // Clearing bits 9-11 writes level 0, the value action 4 shows as auto;
                        // without the flag the fan bits stay.
                        sendMode &= 0xf1ff;
                    }
                    //如果存在上下摆风，那么设置其关闭
                    if (isUpDownSwing && !activity4.getSwingStopState().first && !activity4.getSwingState().first) {
                        sendMode = (sendMode & 0xfeff) | (1 << 7);
                    }

                    JSONObject jsonObject4 = new JSONObject();
                    try {
                        jsonObject4.put("is_shortcut", true);
                        jsonObject4.put("mode", sendMode);
                        if (isUpDownSwing) {
                            if (activity4.getSwingState().first) {
                                jsonObject4.put("swing", activity4.getSwingState().second);
                            }
                            if (activity4.getSwingStopState().first) {
                                jsonObject4.put("swing", 0);
                                jsonObject4.put("stopswing", activity4.getSwingStopState().second.second);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    activity4.sendCommandJson(jsonObject4);
                    return;
                }
                return;

            default:
                //快捷模式为睡眠，温度不超过26度，风速自动，上下摆风关闭
                activity = this.activity;
                // Reached for code 10 and any other unlisted code; identical to action 9 except
                // the cap is 26, so 16-30 gives 26.
                activity.dialog.dismiss();
                if (activity.modeInfo != null && activity.modeInfo.has("cool")) {
                    JSONObject modeFeature = activity.modeInfo.optJSONObject("cool").optJSONObject("features");
                    int target_temp = modeFeature.optInt("min_temperature");
                    int maxTemperature = modeFeature.optInt("max_temperature");
                    boolean isUpDownSwing = modeFeature.optBoolean("up_down_swing", false);
                    boolean isSpeedAuto = modeFeature.optBoolean("fan_speed_auto", false);
                    // E.g. 18-18 gives 18; both limits 0 give -1 and the temperature bits keep the
                    // status value.
                    target_temp = ((target_temp != 0 || maxTemperature != 0) && maxTemperature >= target_temp) ? (maxTemperature != target_temp ? (maxTemperature >= 26 ? 26 : maxTemperature) : target_temp) : -1;
                    int sendMode = activity.statusJson.optInt("mode");
                    //设置为制冷模式
                    sendMode = (sendMode & 0xff8f) | 0x0010;
                    boolean isTempSetEnabled = target_temp != -1;
                    if (isTempSetEnabled) {
                        //设置温度
                        sendMode = (sendMode & 0xfff0) | (target_temp - 16);
                    }
                    //如果支持风速自动，那么设置为风速自动
                    if (isSpeedAuto) {
                        sendMode &= 0xf1ff;
                    }
                    //如果存在上下摆风，那么设置其关闭
                    if (isUpDownSwing && !activity.getSwingStopState().first && !activity.getSwingState().first) {
                        sendMode = (sendMode & 0xfeff) | (1 << 7);
                    }
                    JSONObject jsonObject7 = new JSONObject();
                    try {
                        jsonObject7.put("is_shortcut", true);
                        jsonObject7.put("mode", sendMode);
                        if (isUpDownSwing) {
                            if (activity.getSwingState().first) {
                                jsonObject7.put("swing", activity.getSwingState().second);
                            }
                            if (activity.getSwingStopState().first) {
                                jsonObject7.put("swing", 0);
                                jsonObject7.put("stopswing", activity.getSwingStopState().second.second);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    activity.sendCommandJson(jsonObject7);
                    return;
                }
                return;
        }
    }

    /**
     * The switch has only a default branch, so every code stores the activity; the code itself is
     * not range-checked.
     */
    public AirConditionerSocketClickListener(
            ActivityDeviceAirConditionerSocketKP5C1 activityDeviceAirConditionerSocketKP5C1, int i) {
        this.action = i;
        switch (this.action) {
            default:
                this.activity = activityDeviceAirConditionerSocketKP5C1;
                return;
        }
    }
}

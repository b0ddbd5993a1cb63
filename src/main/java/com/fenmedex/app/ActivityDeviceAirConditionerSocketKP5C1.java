/*
 * Drives the control screen for an air-conditioner socket that sends infrared commands. Each
 * device status JSON given to applyStatusJson is shown as readings, a timer line and the enabled
 * state of the remote-control buttons, with the packed "mode" integer unpacked through bitMask.
 * Those buttons stay disabled until modeInfo matches the brand and model the status reports.
 * modeInfo is a limits object per brand and model, read from SharedPreferences in onResume or
 * fetched by loadAcIrLimit. Clicks from the buttons, the options popup and the tip dialog go
 * through onClick, which repacks "mode" and sends it with sendCommandJson or opens related
 * screens.
 */
package com.fenmedex.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;

import com.fenmedex.uehome.R;

import app.api.request.AcIrLimitApi;
import app.base.DeviceActivity2;
import app.binding2.ThermostatBinding3;
import json.JsonUtils;
import com.orhanobut.logger.Logger;
import app.error.BitMaskHelper;
import io.reactivex.rxjava3.core.Observable;
import com.jaeger.library.StatusBarUtil;
import strings.StringUtils;
import util.ActivityHelper;
import app.helper.RxUtils;
import util.LifecycleBinder;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDeviceAirConditionerSocketKP5C1 extends DeviceActivity2 implements View.OnClickListener, PopupWindow.OnDismissListener {
    /**
     * Zero; passed as the second argument of the status bar call in setupToolbar.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Packs and unpacks the fields held in the integer "mode" value; every mode, fan, swing and
     * temperature read or change in this class goes through it.
     */
    public final BitMaskHelper bitMask = new BitMaskHelper();
    /**
     * One Intent reused for each launch from onClick and openRemoteLearning, so extras put for an
     * earlier screen stay on it unless overwritten or removed.
     */
    public final Intent intent = new Intent();
    /**
     * Drawables indexed by workMode 0–4 in the order auto, cool, dry, wind, heat, filled in
     * onCreate; modeIcons uses the same order.
     */
    public final ArrayList<Integer> modeBackgrounds = new ArrayList<>();
    public final ArrayList<Integer> modeIcons = new ArrayList<>();
    /**
     * Seconds left before delayed shutdown; reset from each status and decremented once per tick
     * by the onResume timer.
     */
    public long delayShutdown;
    /**
     * The "mode" object of the limits JSON, holding per-mode "features", an "info" object with
     * brand and model, and an optional "special" object; null until loaded.
     */
    public JSONObject modeInfo;
    public Button autoModeButton;
    public Button coolModeButton;
    public Button dryModeButton;
    public Button fanModeButton;
    public Button heatModeButton;
    public Button fanHighButton;
    public Button fanMediumButton;
    public Button fanLowButton;
    public Button fanAutoButton;
    /**
     * Set from each status and forced true when special has "shutdown"; also feeds updateModeView.
     */
    public boolean powerOn;
    public int targetTemp;
    public int workMode;
    public int mode;
    public String[] smartConfigTimes;
    public PopupWindow popupWindow;
    public AlertDialog dialog;
    /**
     * Cleared once the missing-remote dialog has been shown, so it appears at most once per
     * activity instance.
     */
    public boolean showTip = true;
    /**
     * Taken from imageAnimation in onCreate; applyStatusJson starts and stops it from
     * "is_smart_on".
     */
    public AnimationDrawable smartAnimation;
    public ThermostatBinding3 binding;

    @Override
    public void setupToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, DEFAULT_INDEX, null);
    }

    /**
     * Steps run in a fixed order: readings first, then the tip dialog, then the remote-control
     * buttons, then the swing and fan indicators. The last two read the enabled state the button
     * step set, so that order has to be kept.
     */
    @Override
    public void applyStatusJson(JSONObject statusJson) {
        Logger.d(JsonUtils.appendJson(statusJson, new StringBuilder("kp5c1 rsp:")));
        // 童锁
        boolean childLock = statusJson.optBoolean("child_lock", false);
        binding.textLock.setVisibility(childLock ? View.VISIBLE : View.GONE);
        // A missing key yields 0, which the onResume timer turns into a hidden countdown.
        delayShutdown = statusJson.optLong("ir_delay_shutdown");
        mode = statusJson.optInt("mode");
        // k_close defaults to true, so a status without it reads as power off.
        powerOn = !statusJson.optBoolean("k_close", true);
        int key_P = statusJson.optInt("key_P");
        binding.textElectricity.setText(String.valueOf(key_P));
        // Three power bands: below 1000, 1000 to 2000 inclusive, and above 2000; for example key_P
        // 2000 takes the middle color.
        if (key_P < 1000) {
            binding.viewPowerTip.setBackgroundColor(Color.parseColor("#7affb8"));
        } else if (key_P <= 2000) {
            binding.viewPowerTip.setBackgroundColor(Color.parseColor("#fffb7b"));
        } else {
            binding.viewPowerTip.setBackgroundColor(Color.parseColor("#ff8787"));
        }
        int temp = statusJson.optInt("temp", 0);
        binding.textViewActualTemperature.setText(String.valueOf(temp));
        // Temperature bands: up to 15, 16 to 26, and above 26.
        if (temp <= 15) {
            binding.viewTempTip.setBackgroundColor(Color.parseColor("#3444d1"));
        } else if (temp <= 26) {
            binding.viewTempTip.setBackgroundColor(Color.parseColor("#7affbb"));
        } else {
            binding.viewTempTip.setBackgroundColor(Color.parseColor("#ff8787"));
        }
        // A missing key gives 0, which is not -1 and so is decoded like a real entry; only -1
        // hides the line.
        int nextTime = statusJson.optInt("next_time");
        if (nextTime != -1) {
            // next_time packs three bytes: bits 16–23 and 8–15 index smartConfigTimes and bits 0–7
            // hold the action. For example 0x020301 gives hoursIndex 2, minutesIndex 3 and
            // selectStatus 1.
            int minutesIndex = (nextTime >> 8) & 0xff;
            int hoursIndex = (nextTime >> 16) & 0xff;
            int selectStatus = nextTime & 0xff;
            String waveString = getString(R.string.text_transform_string_wave_string, smartConfigTimes[minutesIndex], smartConfigTimes[hoursIndex]);
            String selectString;
            // 1 and 2 show power on and power off; any other value is passed into the string as an
            // integer temperature.
            if (selectStatus == 1) {
                selectString = StringUtils.concat(waveString, " ", getString(R.string.text_open_power));
            } else if (selectStatus == 2) {
                selectString = StringUtils.concat(waveString, " ", getString(R.string.text_close_power));
            } else {
                selectString = getString(R.string.text_transform_string_wave_string_int_temperature, smartConfigTimes[minutesIndex], smartConfigTimes[hoursIndex], selectStatus);
            }
            binding.textNextTime.setText(getString(R.string.text_transform_string_colon_string_null, getString(R.string.holiday_text_timer), selectString));
            binding.textNextTime.setVisibility(View.VISIBLE);
        } else {
            binding.textNextTime.setVisibility(View.INVISIBLE);
        }
        boolean isSmart = statusJson.optBoolean("is_smart_on");
        // The isRunning checks keep a repeated status from restarting an animation that is already
        // running or stopping one that is already stopped.
        if (isSmart && !smartAnimation.isRunning()) {
            binding.imageAnimation.setVisibility(View.VISIBLE);
            smartAnimation.start();
        }
        if (!isSmart && smartAnimation.isRunning()) {
            binding.imageAnimation.setVisibility(View.GONE);
            smartAnimation.stop();
        }
        String pp = statusJson.optString("ir_lib_pp");
        String xh = statusJson.optString("ir_lib_xh");
        //未配遥控器
        if (showTip && pp.equals("") && xh.equals("")) {
            // Reached when the status names neither brand nor model. buttonOK leads to remote
            // learning. buttonNO has no case in onClick and only reaches the dismiss at its end.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View layout = View.inflate(this, R.layout.activity_device_air_cleaner_k9c3_dialog, null);
            builder.setView(layout);
            builder.setCancelable(false);
            dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            showTip = false;
            Button buttonOK = layout.findViewById(R.id.buttonOK);
            Button buttonNO = layout.findViewById(R.id.buttonNO);
            buttonOK.setOnClickListener(this);
            buttonNO.setOnClickListener(this);
        }
        // Read before the branch because the temperature text below uses it whether or not the
        // controls are enabled.
        targetTemp = bitMask.getTargetTemperature(mode);

        // True only when the status names a brand and model and the loaded modeInfo describes that
        // same pair; the null check runs before getInfoValue, which dereferences modeInfo.
        boolean jsonExist = !TextUtils.isEmpty(pp) && !TextUtils.isEmpty(xh) && modeInfo != null && pp.equals(getInfoValue(0)) && xh.equals(getInfoValue(1));
        if (jsonExist) {
            // A "shutdown" entry in special overrides k_close here, so the controls stay usable.
            if (getPowerState().first) {
                powerOn = true;
            }
            // 遥控按钮可用
            binding.buttonPower.setEnabled(true);
            // Power is enabled whenever the limits match; the other controls follow powerOn.
            binding.buttonPower.setSelected(powerOn);
            // 其他按钮是否可用
            binding.buttonFan.setEnabled(powerOn);
            binding.buttonFan.setSelected(powerOn);
            binding.buttonMode.setEnabled(powerOn);
            binding.buttonMode.setSelected(powerOn);
            binding.buttonDownSwing.setEnabled(powerOn);
            binding.buttonDownSwing.setSelected(powerOn);
            binding.buttonAdd.setEnabled(powerOn);
            binding.buttonReduce.setEnabled(powerOn);
            // 模式text
            workMode = bitMask.getModeValue(mode);
            // Mode indexes 0–4 map to auto, cool, dry, wind and heat, the same order as getModeKey
            // and the drawable lists.
            if (powerOn) {
                binding.textViewMode.setText(workMode == 0 ? getResources().getString(R.string.text_power_level_automatic) : (
                        workMode == 1 ? getResources().getString(R.string.text_refrigeration) : (
                                workMode == 2 ? getResources().getString(R.string.text_dehumidification) : (
                                        workMode == 3 ? getResources().getString(R.string.text_air_supply) : (
                                                workMode == 4 ? getResources().getString(R.string.text_hot) : getResources().getString(R.string.text_placeholder)
                                        )))));
            } else {
                binding.textViewMode.setText(getString(R.string.text_close_power));
            }

            updateModeView(powerOn, workMode);
            String modeKey = getModeKey(workMode);
            // Without an entry for this mode, the fan, swing and temperature controls are
            // disabled, while power and mode keep the state set above.
            if (modeInfo.has(modeKey)) {
                String modeKey2 = getModeKey(workMode);
                JSONObject modeJson = modeInfo.optJSONObject(modeKey2);
                JSONObject features = modeJson.optJSONObject("features");
                int minTemperature = features.optInt("min_temperature");
                int maxTemperature = features.optInt("max_temperature");
                // When powered off, swing was already disabled above, so the feature flag only
                // matters while on.
                boolean isShake = features.optBoolean("up_down_swing");
                if (powerOn) {
                    binding.buttonDownSwing.setEnabled(isShake);
                }
                // Both limits zero means the mode has no set temperature; equal nonzero limits
                // show the value but fix it; otherwise add and reduce follow the bounds. For
                // example, min 16, max 30 and target 16 disable reduce and enable add.
                if (maxTemperature == 0 && minTemperature == 0) {
                    binding.buttonAdd.setEnabled(false);
                    binding.buttonReduce.setEnabled(false);
                    binding.textTargetTemp.setText(R.string.text_placeholder);
                } else if (maxTemperature == minTemperature) {
                    binding.textTargetTemp.setText(String.valueOf(targetTemp));
                    if (powerOn) {
                        binding.buttonAdd.setEnabled(false);
                        binding.buttonReduce.setEnabled(false);
                    }
                } else {
                    binding.textTargetTemp.setText(String.valueOf(targetTemp));
                    if (powerOn) {
                        if (targetTemp <= minTemperature) {
                            binding.buttonReduce.setEnabled(false);
                            binding.buttonAdd.setEnabled(true);
                        } else if (targetTemp >= maxTemperature) {
                            binding.buttonAdd.setEnabled(false);
                            binding.buttonReduce.setEnabled(true);
                        } else {
                            binding.buttonAdd.setEnabled(true);
                            binding.buttonReduce.setEnabled(true);
                        }
                    }
                }
            } else {
                binding.buttonFan.setEnabled(false);
                binding.buttonDownSwing.setEnabled(false);
                binding.buttonAdd.setEnabled(false);
                binding.buttonReduce.setEnabled(false);
            }
        } else {
            //没有数据则关闭电源按钮
            binding.buttonPower.setEnabled(false);
            //重新获取json数据
            if (modeInfo == null) {
                // loadAcIrLimit is asynchronous, so modeInfo is set later and the controls become
                // usable only when a later status is applied.
                loadAcIrLimit(pp, xh);
            } else {
                // Refetch only when the loaded info names a different brand or model than the
                // status.
                if (!pp.equals(getInfoValue(0)) || !xh.equals(getInfoValue(1))) {
                    loadAcIrLimit(pp, xh);
                }
            }
            // 模式按钮不可用
            binding.buttonMode.setEnabled(false);
            binding.buttonFan.setEnabled(false);
            binding.buttonDownSwing.setEnabled(false);
            binding.buttonAdd.setEnabled(false);
            binding.buttonReduce.setEnabled(false);
        }
        // 摆风开/关
        int s = bitMask.getFanSwing(mode);
        // Swing is decided only while its button is enabled; a disabled button is shown unselected
        // with the small indicator hidden.
        if (binding.buttonDownSwing.isEnabled()) {
            // If special has swing but no stopswing, swing shows as on. With both keys, the status
            // "swing" field decides. Otherwise the swing field of mode decides, where 1 means on.
            if (getSwingState().first) {
                binding.buttonDownSwing.setSelected(true);
                binding.smallWind.setVisibility(View.VISIBLE);
            } else if (getSwingStopState().first) {
                int swing = statusJson.optInt("swing");
                binding.buttonDownSwing.setSelected(swing != 0);
                binding.smallWind.setVisibility(swing != 0 ? View.VISIBLE : View.GONE);
            } else {
                if (s == 1) {
                    binding.buttonDownSwing.setSelected(true);
                    binding.smallWind.setVisibility(View.VISIBLE);
                } else {
                    binding.buttonDownSwing.setSelected(false);
                    binding.smallWind.setVisibility(View.GONE);
                }
            }
        } else {
            binding.buttonDownSwing.setSelected(false);
            binding.smallWind.setVisibility(View.GONE);
        }
        //风速
        int wind = bitMask.getFanValue(mode);
        // The fan value becomes the drawable level of both fan images; the small indicator is
        // hidden whenever the fan button was disabled above.
        binding.buttonFan.setImageLevel(wind);
        binding.smallWindSpeed.setImageLevel(wind);
        if (!binding.buttonFan.isEnabled()) {
            binding.smallWindSpeed.setVisibility(View.GONE);
        } else {
            binding.smallWindSpeed.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Returns the brand for 0 and the model for any other argument, both from modeInfo's "info";
     * modeInfo and that object must be present.
     */
    public final String getInfoValue(int information) {
        JSONObject modeInfo1 = modeInfo.optJSONObject("info");
        String pp1 = modeInfo1.optString("brand");
        String xh1 = modeInfo1.optString("model");
        return information == 0 ? pp1 : xh1;
    }

    /**
     * Passes xh before pp to the API and is bound through bindUntilDestroy. On success only the
     * "mode" object is kept in modeInfo, and an error is only logged. The fetched data is not
     * written to SharedPreferences here.
     */
    public final void loadAcIrLimit(String pp, String xh) {
        AcIrLimitApi.getAcIrLimit(xh, pp).to(bindUntilDestroy()).subscribe(j -> modeInfo = j.optJSONObject("mode"), j -> Logger.d(j.getMessage()));
    }

    /**
     * first tells whether special has "shutdown"; second is its integer value, or 0 when absent.
     * modeInfo must be non-null.
     */
    public final Pair<Boolean, Integer> getPowerState() {
        boolean hasSpecial = modeInfo.has("special");
        if (!hasSpecial) {
            return Pair.create(false, 0);
        }
        JSONObject special = modeInfo.optJSONObject("special");
        if (!special.has("shutdown")) {
            return Pair.create(false, 0);
        }
        int shutdownTimes = special.optInt("shutdown");
        return Pair.create(true, shutdownTimes);
    }

    /**
     * Matches only when special has both swing and stopswing, so it never overlaps getSwingState.
     */
    public final Pair<Boolean, Pair<Integer, Integer>> getSwingStopState() {
        // second holds the swing and stopswing values in that order, or zeros when not matched.
        boolean hasSpecial = modeInfo.has("special");
        if (!hasSpecial) {
            return Pair.create(false, Pair.create(0, 0));
        }
        JSONObject special = modeInfo.optJSONObject("special");
        boolean hasSwing = special.has("swing");
        boolean hasStopSwing = special.has("stopswing");
        if (!hasSwing || !hasStopSwing) {
            return Pair.create(false, Pair.create(0, 0));
        }
        int swing = special.optInt("swing");
        int stopSwing = special.optInt("stopswing");
        return Pair.create(true, Pair.create(swing, stopSwing));
    }

    /**
     * Matches when special has swing and lacks stopswing; second is the swing value. modeInfo must
     * be non-null.
     */
    public final Pair<Boolean, Integer> getSwingState() {
        boolean hasSpecial = modeInfo.has("special");
        if (!hasSpecial) {
            return Pair.create(false, 0);
        }
        JSONObject special = modeInfo.optJSONObject("special");
        boolean hasSwing = special.has("swing");
        boolean hasStopSwing = special.has("stopswing");
        if (!hasSwing || hasStopSwing) {
            return Pair.create(false, 0);
        }
        int swing = special.optInt("swing");
        return Pair.create(true, swing);
    }

    /**
     * Runs only if the status carries "ir_study"; it passes the device and the reported brand and
     * model. Otherwise the click does nothing.
     */
    public final void openRemoteLearning() {
        if (statusJson.has("ir_study")) {
            intent.setClass(this, ActivityDeviceAirConditionerSocketKP5C1RemoteLearning.class);
            intent.putExtra("device", device);
            intent.putExtra("brand", statusJson.optString("ir_lib_pp"));
            intent.putExtra("model", statusJson.optString("ir_lib_xh"));
            startActivity(intent);
        }
    }

    /**
     * Switches to mode index 0–4 and sends one "mode" command. The mode field is set from the
     * index, and the low bits get minTemperature minus 16 (a minimum of 17 gives 1; both limits
     * zero give 0). The fan field gets the first supported speed in the order auto 0, low 1,
     * medium 3, high 5. If the mode supports none of the four, no command is sent.
     */
    public final void setModeByIndex(int index) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Starts from the device's last reported mode, so fields this method does not set keep
        // their values.
        int x = statusJson.optInt("mode");
        int auto;
        String modeKey = getModeKey(index);
        JSONObject modeJson = modeInfo.optJSONObject(modeKey);
        JSONObject features = modeJson.optJSONObject("features");
        int minTemperature = features.optInt("min_temperature");
        int maxTemperature = features.optInt("max_temperature");
        boolean auto_fan_speed = features.optBoolean("fan_speed_auto");
        boolean low_fan_speed = features.optBoolean("fan_speed_low");
        boolean middle_fan_speed = features.optBoolean("fan_speed_medium");
        boolean high_fan_speed = features.optBoolean("fan_speed_high");
        auto = bitMask.setModeValue(x, index);
        if (minTemperature == maxTemperature && minTemperature == 0) {
            auto = bitMask.withLowBits(auto, 0);
        } else {
            auto = bitMask.withLowBits(auto, minTemperature - 16);
        }
        if (auto_fan_speed) {
            int a = bitMask.setFanValue(auto, 0);
            JSONObject command = new JSONObject();
            try {
                command.put("mode", a);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendCommandJson(command);
        } else {
            if (low_fan_speed) {
                auto = bitMask.setFanValue(auto, 1);
                JSONObject command = new JSONObject();
                try {
                    command.put("mode", auto);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendCommandJson(command);
            } else {
                if (middle_fan_speed) {
                    auto = bitMask.setFanValue(auto, 3);
                    JSONObject command = new JSONObject();
                    try {
                        command.put("mode", auto);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    sendCommandJson(command);
                } else {
                    if (high_fan_speed) {
                        auto = bitMask.setFanValue(auto, 5);
                        JSONObject command = new JSONObject();
                        try {
                            command.put("mode", auto);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        sendCommandJson(command);
                    }
                }
            }
        }
    }

    /**
     * Replaces only the fan field of the reported mode; onClick passes 0, 1, 3 or 5, the same
     * codes setModeByIndex uses.
     */
    public final void setFanSpeed(int speed) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        int currentMode = statusJson.optInt("mode");
        int m = bitMask.setFanValue(currentMode, speed);
        JSONObject command = new JSONObject();
        try {
            command.put("mode", m);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommandJson(command);
    }

    /**
     * workMode indexes both drawable lists, so it must lie within 0–4. When off, the window
     * background replaces the mode background, but the mode icon is still set.
     */
    @SuppressLint("ResourceType")
    public final void updateModeView(boolean isPower, int workMode) {
        if (!isPower) {
            // 关机状态
            binding.activityLayout.setBackgroundResource(R.color.theme_window_background);
            binding.modeIcon.setImageResource(modeIcons.get(workMode));
        } else {
            // 根据当前模式设置背景
            binding.activityLayout.setBackgroundResource(modeBackgrounds.get(workMode));
            binding.modeIcon.setImageResource(modeIcons.get(workMode));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returns only when the result is not OK and no data came back; in every other case the
        // request code is checked.
        if (resultCode != RESULT_OK && data == null) {
            return;
        }
        // 161 is the parameter screen started from textParamSet. Its "param_data" string is parsed
        // and sent as a command; a parse failure is only logged.
        if (requestCode == 161) {
            String newParams = data.getStringExtra("param_data");
            try {
                JSONObject params = new JSONObject(newParams);
                sendCommandJson(params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Mode buttons pass their index to setModeByIndex and fan buttons pass speed codes 0, 1, 3
        // and 5. Clicks with no case here, such as cancel and buttonNO, still reach the dismiss
        // calls below.
        switch (v.getId()) {
            case R.id.buttonAutoKp5c1:
                setModeByIndex(0);
                break;
            case R.id.buttonRefrigeration:
                setModeByIndex(1);
                break;
            case R.id.buttonDehumidification:
                setModeByIndex(2);
                break;
            case R.id.buttonAutoAir:
                setModeByIndex(3);
                break;
            case R.id.buttonAutoHot:
                setModeByIndex(4);
                break;
            case R.id.buttonAuto:
                setFanSpeed(0);
                break;
            case R.id.buttonOne:
                setFanSpeed(1);
                break;
            case R.id.buttonTwo:
                setFanSpeed(3);
                break;
            case R.id.buttonThree:
                setFanSpeed(5);
                break;
            case R.id.buttonOK:
                // 去学习
                openRemoteLearning();
                break;
            case R.id.textParamSet:
                // Extras come from the current status; child_lock is sent as 1 or 0.
                intent.setClass(this, ActivityAppParameterSeting.class);
                intent.putExtra("type", device.type);
                IntentExtras.putJsonArrayExtra(statusJson, "bg_cfg", intent, "bg_cfg");
                if (statusJson.has("child_lock")) {
                    intent.putExtra("child_lock", statusJson.optBoolean("child_lock") ? 1 : 0);
                }
                // removeExtra is needed because the shared intent may still carry the flag from an
                // earlier launch.
                if (!statusJson.has("hum")) {
                    intent.putExtra("isHideBlSetAndTempAlw", true);
                } else {
                    intent.removeExtra("isHideBlSetAndTempAlw");
                    intent.putExtra("bl_on", statusJson.optInt("bl_on"));
                    intent.putExtra("bl_off", statusJson.optInt("bl_off"));
                }
                intent.putExtra("sleep_timer", statusJson.optInt("sleep_cl_t"));
                startActivityForResult(intent, 161);
                break;
            case R.id.textSn:
                intent.setClass(this, ActivityDeviceInfo.class);
                intent.putExtra("device", device);
                // A result for request 19 has no branch in onActivityResult.
                startActivityForResult(intent, 19);
                break;
            case R.id.textRemoteLearning:
                // 去学习
                openRemoteLearning();
                break;
            case R.id.textSmartConfig:
                intent.setClass(this, ActivityDeviceAirConditionerNewSmartConfig.class);
                intent.putExtra("sn", device.name);
                intent.putExtra("p_w", device.remark);
                // Only the mode field of the current mode is passed, as an index.
                intent.putExtra("work_mode", bitMask.getModeValue(statusJson.optInt("mode")));
                intent.putExtra("smart_on", statusJson.optBoolean("is_smart_on"));
                startActivity(intent);
                break;
        }
        // Null checks are needed because the popup and dialog exist only after the menu or the tip
        // has been shown.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any listener or view call below.
        setContentView((binding = ThermostatBinding3.inflate(LayoutInflater.from(this))).getRoot());
        setTitle(device.name);
        // One listener class serves the remote buttons, told apart by indexes 0–5; index 6 is the
        // delayed-shutdown popup item.
        binding.buttonAdd.setOnClickListener(new AirConditionerSocketClickListener(this, 0));
        binding.buttonReduce.setOnClickListener(new AirConditionerSocketClickListener(this, 1));
        binding.buttonPower.setOnClickListener(new AirConditionerSocketClickListener(this, 2));
        binding.buttonMode.setOnClickListener(new AirConditionerSocketClickListener(this, 3));
        binding.buttonFan.setOnClickListener(new AirConditionerSocketClickListener(this, 4));
        binding.buttonDownSwing.setOnClickListener(new AirConditionerSocketClickListener(this, 5));
        // Each list holds five entries in the mode index order used by getModeKey and the mode
        // text.
        modeBackgrounds.add(R.drawable.kp5c1_auto_background);
        modeBackgrounds.add(R.drawable.kp5c1_refrigeration_background);
        modeBackgrounds.add(R.drawable.kp5c1_dehumidification_background);
        modeBackgrounds.add(R.drawable.kp5c1_air_supply_background);
        modeBackgrounds.add(R.drawable.kp5c1_heating_backiground);
        modeIcons.add(R.drawable.kp5c1_icon_auto);
        modeIcons.add(R.drawable.kp5c1_icon_refrigeration);
        modeIcons.add(R.drawable.kp5c1_icon_dehumidification);
        modeIcons.add(R.drawable.kp5c1_icon_air_supply);
        modeIcons.add(R.drawable.kp5c1_icon_heating);
        // applyStatusJson indexes this array with the bytes of next_time.
        smartConfigTimes = getResources().getStringArray(R.array.smart_config_time);
        // Runs before any status is applied, with powerOn false and workMode 0, so the off
        // background and auto icon show first.
        updateModeView(powerOn, workMode);
        binding.imageAnimation.setImageResource(R.drawable.air_conditioner_animation_smart);
        // Must follow setImageResource; applyStatusJson calls isRunning on this field, so it has
        // to be set before a status is applied.
        smartAnimation = ((AnimationDrawable) binding.imageAnimation.getDrawable());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_empty_menu, menu);
        return true;
    }

    @Override
    public void onDismiss() {
        // Undoes the dimming applied when the popup opened.
        ActivityHelper.setBackgroundAlpha(this, 1.0f);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The bottom popup is built anew on each selection. Items this device does not use are
        // hidden, and the rest route to onClick.
        if (item.getItemId() == R.id.select_info_op) {
            View layout = View.inflate(this, R.layout.device_thermostat_bottom_window, null);
            popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setAnimationStyle(R.style.BottomSheetAnimation);
            PopupUtils.setTransparentBackground(popupWindow);
            // 在位置上动画起来
            popupWindow.showAtLocation(binding.buttonPower, Gravity.BOTTOM, 0, 0);
            // 窗口外变暗
            ActivityHelper.setBackgroundAlpha(this, 0.5f);
            popupWindow.setOnDismissListener(this);
            TextView textSn = layout.findViewById(R.id.textSn);
            TextView textSmartConfig = layout.findViewById(R.id.textSmartConfig);
            TextView textCancel = layout.findViewById(R.id.textCancel);
            TextView textAntifreezeConfig = layout.findViewById(R.id.textAntifreezeConfig);
            TextView textParamSet = layout.findViewById(R.id.textParamSet);
            LinearLayout layoutLock = layout.findViewById(R.id.layoutLock);
            TextView textRemoteLearning = layout.findViewById(R.id.textRemoteLearning);

            layout.findViewById(R.id.textDataStatistics).setVisibility(View.GONE);
            layout.findViewById(R.id.textTempMonitor).setVisibility(View.GONE);
            layout.findViewById(R.id.textAlarmMsg).setVisibility(View.GONE);
            // The delayed-shutdown item shows only when the status reports that key.
            if (statusJson.has("ir_delay_shutdown")) {
                TextView textDelayShutdown = layout.findViewById(R.id.textDelayShutdown);
                textDelayShutdown.setVisibility(View.VISIBLE);
                textDelayShutdown.setOnClickListener(new AirConditionerSocketClickListener(this, 6));
            }
            textAntifreezeConfig.setVisibility(View.GONE);
            layoutLock.setVisibility(View.GONE);
            textRemoteLearning.setVisibility(View.VISIBLE);
            textSn.setText(device.name);

            textParamSet.setOnClickListener(this);
            textSn.setOnClickListener(this);
            textSmartConfig.setOnClickListener(this);
            textRemoteLearning.setOnClickListener(this);
            textCancel.setOnClickListener(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cached limits JSON is keyed by device name. When it holds "mode", it replaces modeInfo
        // before the next status, and a parse failure is only logged.
        SharedPreferences maCommonSp = getSharedPreferences("RemoteControl", MODE_PRIVATE);
        String modeData = maCommonSp.getString(device.name, "");
        if (!TextUtils.isEmpty(modeData)) {
            try {
                JSONObject modeJson = new JSONObject(modeData);
                if (modeJson.has("mode")) {
                    modeInfo = modeJson.optJSONObject("mode");
                    Logger.d("modeData:%s", modeInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The countdown starts only if the status held the key at resume time. It stops at
        // ON_PAUSE, and a new one starts at the next resume. Errors are ignored.
        if (statusJson.has("ir_delay_shutdown")) {
            // 每秒刷新延时关机倒计时
            Observable.interval(1L, 1000L, TimeUnit.MILLISECONDS)
                    .map(tick -> delayShutdown--)
                    .map(countDown -> {
                        // Each tick emits the current delayShutdown and then decrements it; zero
                        // or below becomes "", which hides the text.
                        if (countDown <= 0) {
                            return "";
                        }
                        // For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds,
                        // formatted as 1:02:05.
                        long hours = countDown / 3600;
                        long minutes = countDown % 3600 / 60;
                        long seconds = countDown % 60;
                        return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
                    })
                    .compose(new RxUtils.Transformer<>())
                    .to(LifecycleBinder.bindUntil(this, Lifecycle.Event.ON_PAUSE))
                    .subscribe(
                            t -> {
                                // INVISIBLE keeps the text's space in the layout while no
                                // countdown is shown.
                                binding.textDelayShutdown.setText(t);
                                binding.textDelayShutdown.setVisibility(TextUtils.isEmpty(t) ? View.INVISIBLE : View.VISIBLE);
                            }
                            , t -> {
                            }
                    );
        }
    }

    @Override
    public boolean isPollingEnabled() {
        return false;
    }

    /**
     * Maps a mode index to its key in modeInfo: 0–4 give auto, cool, dry, wind and heat, and any
     * other index gives an empty key.
     */
    public final String getModeKey(int index) {
        switch (index) {
            case 0:
                return "auto";
            case 1:
                return "cool";
            case 2:
                return "dry";
            case 3:
                return "wind";
            case 4:
                return "heat";
            default:
                return "";
        }
    }
}

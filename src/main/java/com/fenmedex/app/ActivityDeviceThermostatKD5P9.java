/*
 * Shows and controls one thermostat. onCreate builds the binding from the inflated layout, wires
 * the six control buttons and reads the two frame animations. Each status JSON passed to
 * applyStatusJson is then drawn onto those views. Commands go out through sendCommandJson, either
 * as single key/value pairs from sendIntParam or as payloads that other screens return to
 * onActivityResult. applyStatusJson reads binding, timeNames and both animations, so onCreate must
 * run before any status is applied.
 */
package com.fenmedex.app;

import static java.util.Arrays.stream;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.application.App;
import com.fenmedex.uehome.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.DeviceActivity2;
import app.binding2.ThermostatBinding;
import com.jaeger.library.StatusBarUtil;
import util.ActivityHelper;
import com.orhanobut.logger.Logger;

public class ActivityDeviceThermostatKD5P9 extends DeviceActivity2 {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Null until onCreate builds it from the inflated layout; every view access in this class goes
     * through it.
     */
    public ThermostatBinding binding;
    /**
     * Labels from the smart_config_time array, indexed by the bytes packed into next_time in
     * applyStatusJson.
     */
    public String[] timeNames;
    /**
     * Both are taken from view drawables in onCreate and are started or stopped only when the
     * matching status flag changes.
     */
    public AnimationDrawable smartAnimation;
    public AnimationDrawable heatAnimation;

    @Override
    public void setupToolbar() {
        // A fully translucent status bar (alpha 0) with no view to offset.
        StatusBarUtil.setTranslucentForImageView(this, DEFAULT_INDEX, null);
    }

    //kd5p9
    @Override
    public void applyStatusJson(JSONObject rsp) {

        Logger.d("kd5p9 rsp:" + rsp);

        // 电源状态
        boolean isPowerOn = !rsp.optBoolean("k_close", true);
        // k_close defaults to true, so a status without that key is shown as powered off. The
        // power button is enabled in both states so the device can always be switched back on.
        binding.buttonPower.setEnabled(true);
        binding.buttonPower.setSelected(isPowerOn);

        // 按钮使能
        binding.buttonMode.setEnabled(isPowerOn);
        // The mode button is both enabled and highlighted by power alone, so it never shows a
        // selected-but-off state.
        binding.buttonMode.setSelected(isPowerOn);
        binding.buttonFan.setEnabled(isPowerOn);
        binding.buttonLock.setEnabled(isPowerOn);

        // optInt yields 0 when sw is absent, so a missing target shows as 0 and falls in the
        // lowest colour band.
        int temperature = rsp.optInt("sw");
        // 目标温度
        binding.textTargetTemp.setText(String.valueOf(temperature));

        if (temperature <= 15) {
            // Three bands are tested in order: 15 takes the first colour, 20 the second and 30 the
            // third.
            binding.viewTempTip.setBackgroundColor(Color.parseColor("#3444d1"));
        } else if (temperature <= 26) {
            binding.viewTempTip.setBackgroundColor(Color.parseColor("#7affbb"));
        } else {
            binding.viewTempTip.setBackgroundColor(Color.parseColor("#ff8787"));
        }

        // 智能模式
        boolean isSmartOn = rsp.optBoolean("is_smart_on");
        // is_smart_on defaults to false. isRunning guards against restarting the frames on every
        // status, so the animation only changes when the flag actually flips.
        if (isSmartOn && !smartAnimation.isRunning()) {
            binding.animationWaterValue.setVisibility(View.VISIBLE);
            smartAnimation.start();
        }
        //关闭智能模式的动画效果
        if (!isSmartOn && smartAnimation.isRunning()) {
            binding.animationWaterValue.setVisibility(View.GONE);
            smartAnimation.stop();
        }

        // Heating and cooling share one animation, which runs while either flag is true and stops
        // only when both are false.
        boolean isHeat = rsp.optBoolean("is_heat");
        boolean isRefri = rsp.optBoolean("is_refri");

        //制热或制冷动画
        if ((isHeat || isRefri) && !heatAnimation.isRunning()) {
            // The enclosing layout is shown, not the animated image itself, so both appear and
            // vanish together.
            binding.layoutAnimationWaterValue.setVisibility(View.VISIBLE);
            heatAnimation.start();
        }
        //关闭制热或制冷动画
        if ((!isHeat && !isRefri) && heatAnimation.isRunning()) {
            binding.layoutAnimationWaterValue.setVisibility(View.GONE);
            heatAnimation.stop();
        }

        // The measured temperature is shown as sent, without the band check used for the target.
        int currentTemperature = rsp.optInt("temp_status");
        binding.textCurrentTemp.setText(String.valueOf(currentTemperature));

        // The add and reduce buttons are enabled only when power is on and smart mode is off. At
        // the target-temperature limits of 5 or below and 35 or above, one of them is disabled.
        if (isPowerOn && !isSmartOn) {
            // For example, a target of 5 disables reduce and keeps add enabled, 35 does the
            // reverse, and 20 leaves both enabled.
            if (temperature <= 5) {
                binding.buttonReduce.setEnabled(false);
                binding.buttonAdd.setEnabled(true);
            } else if (temperature >= 35) {
                binding.buttonAdd.setEnabled(false);
                binding.buttonReduce.setEnabled(true);
            } else {
                binding.buttonAdd.setEnabled(true);
                binding.buttonReduce.setEnabled(true);
            }
        } else {
            binding.buttonAdd.setEnabled(false);
            binding.buttonReduce.setEnabled(false);
        }

        // Defaults to 0 when absent, which matches AC_HEAT.
        int workMode = rsp.optInt("work_mode");

        // When power is off, the close-power text replaces the mode name. Otherwise work_mode is
        // matched against ThermostatMode values: 1 gives the AC_COOL label, and 7 logs a warning
        // and falls back to UNKNOWN. A value of -1 matches UNKNOWN directly, so it logs no
        // warning.
        binding.textMode.setText(!isPowerOn ?
                getString(R.string.text_close_power)
                : stream(ThermostatMode.values())
                .filter(m -> m.value == workMode)
                .findAny()
                .orElseGet(() -> {
                    Logger.w("模式状态错误");
                    return ThermostatMode.UNKNOWN;
                })
                .label);

        // 背景
        binding.imageBackground.setImageLevel(workMode);
        // 标识
        binding.imageMode.setImageLevel(!isPowerOn ? 10 : workMode);

        //kd5p9 设置风量
        int fanMode = rsp.optInt("fan_mode");
        // The raw fan_mode number is used directly as the button's image level.
        binding.buttonFan.setImageLevel(fanMode);

        //童锁开关
        boolean isKeyLock = rsp.optBoolean("is_key_lock");
        // The lock button's selected state and the lock text both follow is_key_lock, which
        // defaults to false.
        binding.buttonLock.setSelected(isKeyLock);
        binding.textLock.setVisibility(isKeyLock ? View.VISIBLE : View.GONE);

        // 防冻模式
        JSONArray bgCfg = rsp.optJSONArray("bg_cfg");
        // Reads the fifth element of bg_cfg. A missing array or element gives 0, which keeps the
        // icon hidden; the icon appears only at 5 or above.
        int antifreezeLevel = bgCfg == null ? 0 : bgCfg.optInt(4);
        binding.imageAntifreeze.setVisibility(antifreezeLevel >= 5 ? View.VISIBLE : View.GONE);

        // Defaults to 0 when absent, and only exactly -1 hides the line. Bits 8–15 and 16–23 index
        // timeNames, and the low byte is passed as the last format argument.
        int nextTime = rsp.optInt("next_time");
        if (nextTime != -1) {
            // Worked example: 0x030201 passes timeNames[2], then timeNames[3], then 1. A byte past
            // the end of timeNames throws ArrayIndexOutOfBoundsException.
            String nextTimeData = getString(R.string.text_transform_string_wave_string_int_temperature, timeNames[(nextTime >> 8) & 0xff], timeNames[(nextTime >> 16) & 0xff], nextTime & 0xff);
            binding.textNextTime.setText(getString(R.string.text_transform_string_colon_string_null, getString(R.string.text_next_time), nextTimeData));
            binding.textNextTime.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the line's space in the layout, so the surrounding views do not
            // shift when it toggles.
            binding.textNextTime.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Wraps one key and integer into a single-field command.
     */
    public final void sendIntParam(String key, int v) {

        JSONObject cmd = new JSONObject();
        try {
            cmd.put(key, v);
        } catch (JSONException e) {
            e.printStackTrace();
            // If put fails, nothing is sent.
            return;
        }

        sendCommandJson(cmd);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled screen or a missing result Intent is ignored. Since each branch below tests
        // a distinct request code, at most one of them runs.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        // 保存参数
        if (requestCode == 161) {
            // The returned string is parsed as a JSON object and forwarded unchanged. A parse
            // failure is only printed, and no command is sent.
            String param = data.getStringExtra("param_data");

            try {
                JSONObject rsp = new JSONObject(param);
                sendCommandJson(rsp);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (requestCode == 162) {
            String temp_moni = data.getStringExtra("temp_moni");

            JSONObject rsp = new JSONObject();
            try {

                // temp_moni must be JSON array text. It is re-wrapped under the same key before
                // being sent.
                JSONArray array = new JSONArray(temp_moni);

                rsp.put("temp_moni", array);
                sendCommandJson(rsp);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 绑定Activity返回
        if (requestCode == 8) {
            // h_s defaults to -1, so a result without that extra sends nothing; only the value 0
            // produces a command.
            int h_s = data.getIntExtra("h_s", -1);
            if (h_s == 0) {

                JSONObject param = new JSONObject();
                try {
                    param.put("h_s", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                sendCommandJson(param);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Inflated with no parent; the root is later cast to FrameLayout, so the layout's top
        // element must be one.
        View root = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_kd5p9, null, false);
        // Each lookup fails immediately with the resource name, rather than leaving a null for
        // applyStatusJson to hit later.
        ImageView animationWaterValue = requireView(root, R.id.animationWaterValue);
        ImageButton buttonAdd = requireView(root, R.id.buttonAdd);
        ImageButton buttonFan = requireView(root, R.id.buttonFan);
        ImageButton buttonLock = requireView(root, R.id.buttonLock);
        ImageButton buttonMode = requireView(root, R.id.buttonMode);
        ImageButton buttonPower = requireView(root, R.id.buttonPower);
        ImageButton buttonReduce = requireView(root, R.id.buttonReduce);
        ImageView imageAnimation = requireView(root, R.id.imageAnimation);
        ImageView imageAntifreeze = requireView(root, R.id.imageAntifreeze);
        ImageView imageBackground = requireView(root, R.id.imageBackground);
        ImageView imageMode = requireView(root, R.id.imageMode);
        LinearLayout layoutAnimationWaterValue = requireView(root, R.id.layoutAnimationWaterValue);
        TextView textCurrentTemp = requireView(root, R.id.textCurrentTemp);
        TextView textLock = requireView(root, R.id.textLock);
        TextView textMode = requireView(root, R.id.textMode);
        TextView textNextTime = requireView(root, R.id.textNextTime);
        TextView textTargetTemp = requireView(root, R.id.textTargetTemp);
        MaterialToolbar toolbar = requireView(root, R.id.toolbar);
        View viewTempTip = requireView(root, R.id.viewTempTip);

        // The argument order must match ThermostatBinding's constructor parameter by parameter.
        binding = new ThermostatBinding((FrameLayout) root, animationWaterValue, buttonAdd, buttonFan, buttonLock,
                buttonMode, buttonPower, buttonReduce, imageAnimation, imageAntifreeze, imageBackground, imageMode,
                layoutAnimationWaterValue, textCurrentTemp, textLock, textMode, textNextTime, textTargetTemp,
                toolbar, viewTempTip);
        setContentView(binding.getRoot());

        // 减按钮
        binding.buttonReduce.setOnClickListener(new ThermostatButtonListener(this, 0));
        // 开关按钮
        binding.buttonPower.setOnClickListener(new ThermostatButtonListener(this, 1));
        // 加按钮
        binding.buttonAdd.setOnClickListener(new ThermostatButtonListener(this, 2));
        // 锁按钮
        binding.buttonLock.setOnClickListener(new ThermostatButtonListener(this, 3));
        // 模式按钮
        binding.buttonMode.setOnClickListener(new ThermostatButtonListener(this, 4));
        // 风扇按钮
        binding.buttonFan.setOnClickListener(new ThermostatButtonListener(this, 5));

        // Loaded before any status arrives, because next_time decoding indexes into it.
        timeNames = getResources().getStringArray(R.array.smart_config_time);

        //以下代码块为智能模式的动画效果
        binding.animationWaterValue.setImageResource(R.drawable.air_conditioner_animation_smart);
        // The cast requires the resource to inflate as an AnimationDrawable; any other drawable
        // type throws ClassCastException.
        smartAnimation = (AnimationDrawable) binding.animationWaterValue.getDrawable();
        // This drawable comes from the layout itself, so the same cast requirement applies to
        // imageAnimation's source.
        heatAnimation = (AnimationDrawable) binding.imageAnimation.getDrawable();
        // device is a field of DeviceActivity2, read here after super.onCreate has run.
        setTitle(device.name);
    }

    // 查找必需的子视图，缺失时抛出异常
    private static <T extends View> T requireView(View root, int id) {
        // The unchecked generic cast means a wrong target type surfaces as ClassCastException at
        // the call site.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_empty_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.select_info_op) {

            // The popup view is built fresh on every menu selection, so no listener state survives
            // between openings.
            View popupView = View.inflate(ActivityDeviceThermostatKD5P9.this, R.layout.device_thermostat_bottom_window, null);

            // These are the values of MATCH_PARENT for width and WRAP_CONTENT for height.
            int popupWidth = -1;
            int popupHeight = -2;

            // The last argument makes the popup focusable, so it takes key input such as back
            // while it is open.
            PopupWindow popupWindow = new PopupWindow(popupView, popupWidth, popupHeight, true);
            popupWindow.setAnimationStyle(R.style.BottomSheetAnimation);

            PopupUtils.setTransparentBackground(popupWindow);

            // buttonPower only supplies the window token; Gravity.BOTTOM with zero offsets pins
            // the popup to the screen bottom.
            popupWindow.showAtLocation(binding.buttonPower, Gravity.BOTTOM, 0, 0);

            // Dims the activity window to half opacity while the popup is showing.
            ActivityHelper.setBackgroundAlpha(this, 0.5f);

            // dismissListener is a field assigned at construction, so it already exists here.
            popupWindow.setOnDismissListener(dismissListener);

            TextView textCancel = popupView.findViewById(R.id.textCancel);
            TextView textSn = popupView.findViewById(R.id.textSn);

            TextView textTempMonitor = popupView.findViewById(R.id.textTempMonitor);
            TextView textParamSet = popupView.findViewById(R.id.textParamSet);
            TextView textSmartConfig = popupView.findViewById(R.id.textSmartConfig);
            TextView textAlarmMsg = popupView.findViewById(R.id.textAlarmMsg);

            TextView textDataStatistics = popupView.findViewById(R.id.textDataStatistics);

            // This model hides the lock and antifreeze entries that the shared popup layout
            // contains.
            popupView.findViewById(R.id.layoutLock).setVisibility(View.GONE);
            popupView.findViewById(R.id.textAntifreezeConfig).setVisibility(View.GONE);

            textSn.setText(device.name);

            // Each entry gets the same listener type, distinguished only by its index 0 through 5;
            // cancel uses a separate dismiss listener.
            textSmartConfig.setOnClickListener(new PopupMenuClickListener(ActivityDeviceThermostatKD5P9.this, popupWindow, 0));
            textParamSet.setOnClickListener(new PopupMenuClickListener(ActivityDeviceThermostatKD5P9.this, popupWindow, 1));
            textTempMonitor.setOnClickListener(new PopupMenuClickListener(ActivityDeviceThermostatKD5P9.this, popupWindow, 2));
            textDataStatistics.setOnClickListener(new PopupMenuClickListener(ActivityDeviceThermostatKD5P9.this, popupWindow, 3));
            textSn.setOnClickListener(new PopupMenuClickListener(ActivityDeviceThermostatKD5P9.this, popupWindow, 4));
            textAlarmMsg.setOnClickListener(new PopupMenuClickListener(ActivityDeviceThermostatKD5P9.this, popupWindow, 5));
            textCancel.setOnClickListener(new PopupDismissListener2(popupWindow, 10));
        }
        // The superclass result is returned whether or not the info item was handled.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Field initialisers run during construction, before onCreate.
     */
    public final PopupWindow.OnDismissListener dismissListener = new DismissHandler(this);

    @Override
    public boolean isThermostat() {
        return true;
    }

    /**
     * value matches the device's work_mode number, and -1 marks the fallback entry.
     */
    public enum ThermostatMode {
        /**
         * Labels are resolved once, when the enum class is first initialised. App.instance must
         * exist by then, and the labels keep the language that was active at that moment.
         */
        AC_HEAT(0, App.instance.getResources().getString(R.string.text_ac_heat)),
        AC_COOL(1, App.instance.getResources().getString(R.string.text_ac_cool)),
        AC_AERATION(2, App.instance.getResources().getString(R.string.text_ac_fan)),
        UNKNOWN(-1, App.instance.getString(R.string.common_unknown));

        public final int value;
        public final String label;

        ThermostatMode(int value, String label) {
            this.value = value;
            this.label = label;
        }
    }

}

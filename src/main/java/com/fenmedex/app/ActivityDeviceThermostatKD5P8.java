/*
 * Shows and drives one thermostat: onCreate inflates the layout, binds every required view into a
 * ThermostatBinding, wires the six control buttons and takes two frame animations from the views.
 * applyStatusJson then repaints those views from each status JSON it is given: power, target and
 * current temperature, mode, fan, lock and antifreeze. Commands go out through sendCommandJson,
 * built either by sendIntParam or from activity results with request codes 161 to 163.
 * applyStatusJson reads binding, smartAnimation and heatAnimation, which are only set in onCreate,
 * so it must not run before onCreate.
 */
package com.fenmedex.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.application.App;
import com.fenmedex.uehome.R;

import app.base.DeviceActivity2;
import app.binding2.ThermostatBinding;
import app.dialog.BottomSheetColorDialog;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import viewbinding.ViewFinder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDeviceThermostatKD5P8 extends DeviceActivity2 {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned in onCreate. Every view that applyStatusJson updates is reached through it.
     */
    public ThermostatBinding binding;

    /**
     * Frame animation shown by imageAnimation, running only while "is_smart_on" is true.
     */
    public AnimationDrawable smartAnimation;
    /**
     * Frame animation taken from animationWaterValue's drawable, running while the status reports
     * heating or cooling.
     */
    public AnimationDrawable heatAnimation;

    /**
     * Maps the numeric "work_mode" in status JSON to a display label. applyStatusJson finds a
     * constant by comparing code against the received value.
     */
    public enum WorkMode {

        /**
         * Labels are read from App.instance when the enum class is first initialised, so
         * App.instance must already be set. Each label keeps the string it got at that moment for
         * the rest of the process.
         */
        AC_HEAT(0, App.instance.getResources().getString(R.string.text_ac_heat)),
        AC_COOL(1, App.instance.getResources().getString(R.string.text_ac_cool)),
        AC_AERATION(2, App.instance.getResources().getString(R.string.text_ac_fan)),
        FLOOR_HEAT(3, App.instance.getResources().getString(R.string.text_floor_heat)),
        ALL_HEAT(4, App.instance.getResources().getString(R.string.text_ac_floor_heat)),
        /**
         * Fallback when powered on with a mode code that matches no other constant.
         */
        UNKNOWN(-1, App.instance.getString(R.string.common_unknown));

        public final String label;
        public final int code;

        WorkMode(int code, String label) {
            this.code = code;
            this.label = label;
        }
    }

    @Override
    public boolean isThermostat() {
        return true;
    }

    /**
     * Replaces the base toolbar setup with a single StatusBarUtil call, passing DEFAULT_INDEX and
     * a null view.
     */
    @Override
    public void setupToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, DEFAULT_INDEX, null);
    }

    @Override
    public void applyStatusJson(JSONObject rsp) {

        String rspString = "kd5p8 rsp:" + rsp;
        Logger.d(rspString);
        // 电源状态
        boolean kClose = !rsp.optBoolean("k_close", true);
        binding.buttonPower.setEnabled(true);
        binding.buttonPower.setSelected(kClose);
        binding.buttonMode.setEnabled(kClose);
        binding.buttonMode.setSelected(kClose);
        binding.buttonFan.setEnabled(kClose);
        binding.buttonLock.setEnabled(kClose);

        // A missing "sw" reads as 0, which falls in the first color band.
        int targetTemp = rsp.optInt("sw");
        binding.textTargetTemp.setText(String.valueOf(targetTemp));
        // The tip color follows the target in three bands: 15 or below, 16 to 26, above 26. For
        // example, sw=20 picks the middle color.
        if (targetTemp <= 15) {
            binding.viewTempTip.setBackgroundColor(Color.parseColor("#3444d1"));
        } else if (targetTemp <= 26) {
            binding.viewTempTip.setBackgroundColor(Color.parseColor("#7affbb"));
        } else {
            binding.viewTempTip.setBackgroundColor(Color.parseColor("#ff8787"));
        }


        // These two exact values replace the number text already set above. The color band has
        // already been chosen from the raw number.
        if (targetTemp == 100) {
            binding.textTargetTemp.setText("1N");
        }

        if (targetTemp == -20) {
            binding.textTargetTemp.setText("1F");
        }


        // 是否智能模式
        boolean isSmartOn = rsp.optBoolean("is_smart_on");
        // Each guard checks isRunning, so a repeated status with the same flag neither restarts
        // nor re-stops the animation.
        if (isSmartOn && !smartAnimation.isRunning()) {
            binding.imageAnimation.setVisibility(View.VISIBLE);
            smartAnimation.start();
        }

        if (!isSmartOn && smartAnimation.isRunning()) {
            binding.imageAnimation.setVisibility(View.GONE);
            smartAnimation.stop();
        }

        //加热和制冷的动画
        boolean isHeat = rsp.optBoolean("is_heat");
        boolean isRefri = rsp.optBoolean("is_refri");

        // A single animation covers both heating and cooling. It stops only when both flags are
        // false.
        if (isHeat || isRefri) {

            if (!heatAnimation.isRunning()) {
                heatAnimation.start();
            }

        }

        if (!isHeat && !isRefri) {

            if (heatAnimation.isRunning()) {
                heatAnimation.stop();
            }

        }


        // 当前工作模式
        int workModeCode = rsp.optInt("work_mode");
        // Stays null when powered off. The ternaries below then never read it, and show the
        // power-off text and background level 15 instead.
        WorkMode workModeData = null;
        if (kClose) {
            // The search also covers UNKNOWN, so a received -1 matches it directly. A missing
            // "work_mode" reads as 0 and matches AC_HEAT.
            for (WorkMode v : WorkMode.values()) {
                if (v.code == workModeCode) {
                    workModeData = v;
                    break;
                }
            }

            if (workModeData == null) {
                Logger.e("模式状态错误");
                workModeData = WorkMode.UNKNOWN;
            }

        }

        binding.textMode.setText(kClose ? workModeData.label : getString(R.string.text_close_power));
        // The raw mode code, not the matched constant, sets the image level, so an unmatched code
        // still reaches the drawable.
        binding.imageMode.setImageLevel(workModeCode);
        binding.imageBackground.setImageLevel(kClose ? workModeCode : 15);

        // 当前温度
        int currentTemp = rsp.optInt("temp_status");
        binding.textCurrentTemp.setText(String.valueOf(currentTemp));


        // 温度加减量
        if (kClose && !isSmartOn) {

            JSONArray bgCfg = rsp.optJSONArray("bg_cfg");
            // Indexes 5 and 6 of "bg_cfg" give the upper and lower bounds. A missing array or
            // index yields 0.
            int bgu = bgCfg == null ? 0 : bgCfg.optInt(5);
            int bgd = bgCfg == null ? 0 : bgCfg.optInt(6);

            // Heating modes keep the received upper bound and fix the lower at 5. Cooling keeps
            // the received lower bound and fixes the upper at 40. Every other mode fixes both.
            if (workModeCode == WorkMode.AC_HEAT.code || workModeCode == WorkMode.FLOOR_HEAT.code
                    || workModeCode == WorkMode.ALL_HEAT.code) {


                bgd = 5;
            } else if (workModeCode == WorkMode.AC_COOL.code) {
                bgu = 40;
            } else {
                bgu = 40;
                bgd = 5;

            }


            // The bounds are compared with currentTemp from "temp_status", not with the target.
            // Example: cooling, bg_cfg[6]=10, temp_status=8 gives bgu=40 and bgd=10, which are
            // unequal. Since 8<=10, add is disabled and reduce is enabled.
            if (bgu == bgd) {
                if (currentTemp > bgu) {
                    binding.buttonAdd.setEnabled(true);
                    binding.buttonReduce.setEnabled(false);
                } else if (currentTemp < bgd) {
                    binding.buttonAdd.setEnabled(false);
                    binding.buttonReduce.setEnabled(true);
                } else {
                    binding.buttonAdd.setEnabled(false);
                    binding.buttonReduce.setEnabled(false);
                }

            } else if (currentTemp <= bgd) {
                binding.buttonAdd.setEnabled(false);
                binding.buttonReduce.setEnabled(true);
            } else if (currentTemp >= bgu) {
                binding.buttonAdd.setEnabled(true);
                binding.buttonReduce.setEnabled(false);
            } else {
                binding.buttonReduce.setEnabled(true);
                binding.buttonAdd.setEnabled(true);
            }

        } else {
            binding.buttonReduce.setEnabled(false);
            binding.buttonAdd.setEnabled(false);
        }


        // Runs after the bounds logic, so in this mode both buttons are disabled whatever the
        // bounds gave.
        if (workModeCode == WorkMode.AC_AERATION.code) {
            binding.buttonReduce.setEnabled(false);
            binding.buttonAdd.setEnabled(false);
        }

        // Must run before the fan-label block, which reads isEnabled to decide whether the label
        // is shown.
        if (workModeCode == WorkMode.FLOOR_HEAT.code) {
            binding.buttonFan.setEnabled(false);
        }

        // 风速
        int fanMode = rsp.optInt("fan_mode");


        binding.buttonFan.setImageLevel(fanMode);
        if (binding.buttonFan.isEnabled()) {
            binding.textFan.setVisibility(View.VISIBLE);
            // Codes n and n+4 share a label, so fan_mode 5 shows the low-wind text just as 1 does.
            // Codes outside 0 to 7 show the unknown text.
            if (fanMode == 0 || fanMode == 4) {
                binding.textFan.setText(R.string.text_power_level_automatic);
            } else if (fanMode == 1 || fanMode == 5) {
                binding.textFan.setText(R.string.text_low_wind);
            } else if (fanMode == 2 || fanMode == 6) {
                binding.textFan.setText(R.string.text_middle_wind);
            } else if (fanMode == 3 || fanMode == 7) {
                binding.textFan.setText(R.string.text_high_wind);
            } else {
                binding.textFan.setText(R.string.common_unknown);
            }
        } else {
            binding.textFan.setVisibility(View.GONE);
        }


        // 锁定
        boolean isKeyLock = rsp.optBoolean("is_key_lock");
        binding.buttonLock.setSelected(isKeyLock);
        binding.textLock.setVisibility(isKeyLock ? View.VISIBLE : View.GONE);

        // 防冻
        JSONArray bgCfg = rsp.optJSONArray("bg_cfg");
        int freeze = bgCfg == null ? 0 : bgCfg.optInt(4);
        binding.imageAntifreeze.setVisibility(freeze >= 5 ? View.VISIBLE : View.GONE);

        // 下次开机时间
        binding.textNextTime.setVisibility(View.INVISIBLE);
    }

    /**
     * Sends a one-key command object. If put fails, nothing is sent.
     */
    public final void sendIntParam(String key, int value) {
        JSONObject o = new JSONObject();
        try {
            o.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        sendCommandJson(o);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without data are ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        // The extra holds a whole command object as text. If it fails to parse, the exception is
        // printed and nothing is sent.
        if (requestCode == 161) {
            String paramData = data.getStringExtra("param_data");
            JSONObject o = null;
            try {
                o = new JSONObject(paramData);
                sendCommandJson(o);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 162) {
            // The extra is parsed as a JSON array and sent wrapped under the "temp_moni" key.
            String tempMoni = data.getStringExtra("temp_moni");
            JSONObject o = new JSONObject();
            try {
                o.put("temp_moni", new JSONArray(tempMoni));
                sendCommandJson(o);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 163) {
            // A command is sent only when the extra is exactly 0. A missing extra reads as -1 and
            // sends nothing.
            int hS = data.getIntExtra("h_s", -1);
            if (hS == 0) {
                JSONObject o = new JSONObject();
                try {
                    o.put("h_s", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendCommandJson(o);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置布局
        View root = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_kd5p8, null, false);
        // Each lookup goes through findRequiredView, so a layout lacking any of these ids throws
        // here, before the activity is shown.
        ImageView animationWaterValue = findRequiredView(root, R.id.animationWaterValue);
        ImageButton buttonAdd = findRequiredView(root, R.id.buttonAdd);
        ImageButton buttonFan = findRequiredView(root, R.id.buttonFan);
        ImageButton buttonLock = findRequiredView(root, R.id.buttonLock);
        ImageButton buttonMode = findRequiredView(root, R.id.buttonMode);
        ImageButton buttonPower = findRequiredView(root, R.id.buttonPower);
        ImageButton buttonReduce = findRequiredView(root, R.id.buttonReduce);
        ImageView imageAnimation = findRequiredView(root, R.id.imageAnimation);
        ImageView imageAntifreeze = findRequiredView(root, R.id.imageAntifreeze);
        ImageView imageBackground = findRequiredView(root, R.id.imageBackground);
        ImageView imageMode = findRequiredView(root, R.id.imageMode);
        TextView textCurrentTemp = findRequiredView(root, R.id.textCurrentTemp);
        TextView textFan = findRequiredView(root, R.id.textFan);
        TextView textLock = findRequiredView(root, R.id.textLock);
        TextView textMode = findRequiredView(root, R.id.textMode);
        TextView textNextTime = findRequiredView(root, R.id.textNextTime);
        TextView textTargetTemp = findRequiredView(root, R.id.textTargetTemp);
        MaterialToolbar toolbar = findRequiredView(root, R.id.toolbar);
        View viewTempTip = findRequiredView(root, R.id.viewTempTip);
        // Casting root to FrameLayout requires the layout's top view to be a FrameLayout.
        binding = new ThermostatBinding((FrameLayout) root, animationWaterValue, buttonAdd, buttonFan, buttonLock,
                buttonMode, buttonPower, buttonReduce, imageAnimation, imageAntifreeze, imageBackground, imageMode,
                textCurrentTemp, textFan, textLock, textMode, textNextTime, textTargetTemp, toolbar, viewTempTip);

        setContentView(binding.getRoot());

        // 注册事件

        binding.buttonAdd.setOnClickListener(new ThermostatKD5P8ClickListener(this, 0));
        // The integer passed to each listener selects which control it handles, 0 to 5 across the
        // six buttons.
        binding.buttonPower.setOnClickListener(new ThermostatKD5P8ClickListener(this, 1));
        binding.buttonReduce.setOnClickListener(new ThermostatKD5P8ClickListener(this, 2));
        binding.buttonLock.setOnClickListener(new ThermostatKD5P8ClickListener(this, 3));
        binding.buttonMode.setOnClickListener(new ThermostatKD5P8ClickListener(this, 4));
        binding.buttonFan.setOnClickListener(new ThermostatKD5P8ClickListener(this, 5));
        binding.imageAnimation.setImageResource(R.drawable.air_conditioner_animation_smart);
        // The smart-mode drawable is set in code, while heatAnimation relies on the drawable the
        // layout gives animationWaterValue. Both casts fail unless the drawable is an
        // AnimationDrawable.
        smartAnimation = (AnimationDrawable) binding.imageAnimation.getDrawable();

        heatAnimation = (AnimationDrawable) binding.animationWaterValue.getDrawable();

        // device is not set in this class, so it must be ready before this point.
        setTitle(device.name);
    }

    // 查找布局中必需的控件，缺失时抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends View> T findRequiredView(View root, int id) {
        // T comes from the caller's declared variable type, so a view of another class fails with
        // ClassCastException at the caller, not inside this method.
        View view = (View) ViewFinder.findChildViewById(root, id);
        if (view == null) {
            // The id is turned into its resource name so the exception says which view is missing.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return (T) view;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_empty_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only this item opens the sheet. Every item, including this one, still falls through to
        // the base handler.
        if (item.getItemId() == R.id.select_info_op) {
            // 显示底部 BottomWindow
            View bottomWindow = View.inflate(this, R.layout.device_thermostat_bottom_window, null);
            BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
            dialog.setContentView(bottomWindow);
            dialog.show();

            TextView textCancel = bottomWindow.findViewById(R.id.textCancel);

            TextView textSn = bottomWindow.findViewById(R.id.textSn);
            TextView textTempMonitor = bottomWindow.findViewById(R.id.textTempMonitor);
            TextView textParamSet = bottomWindow.findViewById(R.id.textParamSet);
            TextView textSmartConfig = bottomWindow.findViewById(R.id.textSmartConfig);
            TextView textAlarmMsg = bottomWindow.findViewById(R.id.textAlarmMsg);
            TextView textDataStatistics = bottomWindow.findViewById(R.id.textDataStatistics);
            TextView textTimer = bottomWindow.findViewById(R.id.textTimer);
            //定时控温
            textTimer.setVisibility(View.VISIBLE);
            //防误调功能
            View viewLock = bottomWindow.findViewById(R.id.layoutLock);
            // The lock, antifreeze, data-statistics and smart-config rows are hidden for this
            // model, while the timer row is forced visible.
            viewLock.setVisibility(View.GONE);
            //防冻
            View viewAntifreeze = bottomWindow.findViewById(R.id.textAntifreezeConfig);
            viewAntifreeze.setVisibility(View.GONE);
            textDataStatistics.setVisibility(View.GONE);
            textSmartConfig.setVisibility(View.GONE);
            textSn.setText(device.name);
            /**
             * 事件监听
             */
            textSmartConfig.setOnClickListener(new ThermostatDialogClickListener(this, dialog, 0));
            textParamSet.setOnClickListener(new ThermostatDialogClickListener(this, dialog, 1));
            textTempMonitor.setOnClickListener(new ThermostatDialogClickListener(this, dialog, 2));
            textDataStatistics.setOnClickListener(new ThermostatDialogClickListener(this, dialog, 3));
            //数字序列号的点击
            textSn.setOnClickListener(new ThermostatDialogClickListener(this, dialog, 4));
            textAlarmMsg.setOnClickListener(new ThermostatDialogClickListener(this, dialog, 5));
            //设备定时开关机
            textTimer.setOnClickListener(new ThermostatDialogClickListener(this, dialog, 6));

            // Cancel uses a separate listener that is handed the dialog and the value 8.
            textCancel.setOnClickListener((new DialogDismissListener(dialog, 8)));

        }
        return super.onOptionsItemSelected(item);
    }


}

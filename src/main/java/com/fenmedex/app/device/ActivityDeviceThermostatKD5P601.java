/*
 * Shows one thermostat-style device on an Android screen and turns each status JSON passed to
 * applyStatusJson into button states, temperature texts, alarm text and a schedule or countdown
 * line. The three observable fields keep the last lock state, target value and upper limit between
 * messages, so lock checks and the menu read what the latest status set. User input leaves through
 * click listeners and throttled Rx click streams built in onCreate, and through the options-menu
 * bottom sheet. Settings returned by other screens come back in onActivityResult and are passed on
 * as command JSON. onCreate must run first, since it creates the binding and loads the schedule
 * time labels that applyStatusJson uses.
 */
package com.fenmedex.app.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ObservableValue;

import com.orhanobut.logger.Logger;

import com.fenmedex.uehome.R;

import rxview.RxViews;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import app.base.DeviceActivity2;

import app.binding2.ActivityDeviceThermostatKD5P601Binding;

import app.dialog.BottomSheetColorDialog;
import app.dialog.SnackbarHelper;

import app.thermostat.listener.ThermostatMenuClickListener;
import app.thermostat.listener.ThermostatPredicateFunction;
import app.thermostat.listener.ThermostatResultConsumer;
import app.thermostat.listener.ThermostatSwitchListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Relies on device, sendCommandJson and bindLifecycle, which it uses without declaring them, so
 * they come from DeviceActivity2.
 */
public class ActivityDeviceThermostatKD5P601 extends DeviceActivity2 {

    /**
     * Fallback for the anti-freeze temperature when the status has no bg_cfg array; being 0 it
     * fails the greater-than-1 check, so the target text from temp_status is kept.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Created in onCreate; every view access below goes through it, so applyStatusJson and the
     * menu need onCreate to have run first.
     */
    public ActivityDeviceThermostatKD5P601Binding binding;

    public final ObservableValue tempStatus = new ObservableValue(85);
    /**
     * Last sys_lock value; isLocked, showLockedMessage and the menu cast it to Integer, so only
     * Integers may be stored here.
     */
    public final ObservableValue lockState = new ObservableValue(0);
    /**
     * Upper bound for the target value, taken from bg_cfg[1]; kept across messages so a status
     * without bg_cfg reuses the previous bound, which is 0 until one arrives.
     */
    public final ObservableValue limitTemp = new ObservableValue(0);

    /**
     * Labels for schedule slots, indexed by the start and end bytes of next_time; must be loaded
     * before any smart-mode status is applied.
     */
    public String[] smartConfigTimes;
    /**
     * Set from E_on on each status; it also decides whether the power-statistics entry appears in
     * the menu.
     */
    public boolean ePowerOn;
    /**
     * Resource flag read once in onCreate; it hides the dehumidify and peak-valley views and drops
     * the peak-valley menu entry.
     */
    public boolean hideDehumAndPeakValley;

    /**
     * Only lock states 3 and 7 count as locked; state 2, which showLockedMessage and the menu also
     * handle, does not.
     */
    public final boolean isLocked() {
        int state = (Integer) lockState.getValue();
        return state == 3 || state == 7;
    }

    /**
     * States 2, 3 and 7 each show their own snackbar; any other state shows nothing.
     */
    public final void showLockedMessage() {
        int state = (Integer) lockState.getValue();
        if (state == 2) {
            SnackbarHelper.showInActivity(this, "后台功能锁定");
        } else if (state == 3) {
            SnackbarHelper.showInActivity(this, getString(R.string.text_fuction_locked_only_switch));
        } else if (state == 7) {
            SnackbarHelper.showInActivity(this, getString(R.string.text_function_locked));
        }
    }

    /**
     * Resets every highlight and enable flag first, then applies the message's values, so a field
     * missing from one message never leaves a stale highlight. Parts that apply whatever the power
     * state run before the early return; the power-on section after it only disables or selects,
     * never re-enables.
     */
    @Override
    public void applyStatusJson(JSONObject statusJson) {

        Logger.d("kd5p601 rsp:" + statusJson);

        // A missing k_close counts as closed, so a status without it shows the device off.
        final boolean isPowerOn = !statusJson.optBoolean("k_close", true);

        binding.buttonPower.setSelected(isPowerOn);// 开关按钮
        //--始终可用--------
        binding.buttonPower.setEnabled(true);// 开关按钮
        //---------------
        //--开关联动--------
        binding.buttonDehum.setEnabled(isPowerOn);// 除湿按钮
        binding.buttonDehum.setSelected(false);//除湿按钮如果有除湿状态优先
        binding.imageDehum.setSelected(false);// 除湿指示灯
        binding.buttonTime.setEnabled(isPowerOn);// 模式按钮
        binding.buttonTime.setSelected(false);
        binding.buttonLock.setEnabled(isPowerOn);// 锁按钮
        binding.imageLock.setSelected(false);// 锁指示灯
        binding.buttonLock.setSelected(false);//锁按钮
        binding.imageHeat.setSelected(false);// 加热指示灯
        binding.buttonAdd.setEnabled(isPowerOn);// 温度加按钮
        binding.buttonReduce.setEnabled(isPowerOn);// 温度减按钮
        binding.buttonTime.setSelected(false);// 模式按钮
        binding.textCurSmartConfig.setVisibility(View.INVISIBLE);
        binding.textTargetTempTips.setEnabled(isPowerOn);
        binding.textTargetTemp.setEnabled(isPowerOn);
        binding.textRateOfWorkTips.setEnabled(isPowerOn);
        binding.textRealTimePower.setEnabled(isPowerOn);

        // A missing sys_lock is stored as 0, which isLocked treats as unlocked.
        int mLockState = statusJson.optInt("sys_lock", 0);
        lockState.setValue(mLockState);

        // read from the cached device data, not from this status message
        ePowerOn = statusJson.optBoolean("E_on", false);
        if (ePowerOn) {
            binding.layoutRate.setVisibility(View.VISIBLE);
        } else {
            binding.layoutRate.setVisibility(View.INVISIBLE);
        }

        int curTemperature = statusJson.optInt("sw");
        int floorTemperature = statusJson.optInt("temp_floor");
        int devtype = statusJson.optInt("devtype", 0);
        int errCode = statusJson.optInt("h_s");

        // Only the low byte is compared with the two marker values, so for example 382 (0x17E)
        // shows F rather than the number.
        if ((curTemperature & 0xFF) == 0x7E) {
            binding.textCurrentTemp.setText("F");
        } else if ((curTemperature & 0xFF) == 0x7F) {
            binding.textCurrentTemp.setText("N");
        } else {
            binding.textCurrentTemp.setText(String.valueOf(curTemperature));
        }

        JSONArray bgCfg = statusJson.optJSONArray("bg_cfg");
        // Without bg_cfg the previous limit is kept, so the increase check below still has a
        // bound.
        int topTemp = bgCfg != null ? bgCfg.optInt(1) : (Integer) limitTemp.getValue();
        limitTemp.setValue(topTemp);
        int tempStatusValue = statusJson.optInt("temp_status");
        tempStatus.setValue(tempStatusValue);

        // A low byte of 0x9D marks the target as off; any other value is shown as its number.
        if ((tempStatusValue & 0xFF) == 0x9D) {
            binding.textTargetTemp.setText("off");
        } else {
            binding.textTargetTemp.setText(String.valueOf(tempStatusValue));
        }

        binding.textRealTimePower.setText(String.valueOf(statusJson.optInt("key_P")));

        boolean t_f_show = statusJson.optBoolean("t_f_show", false);
        // devtype 3 always hides the floor reading; with t_f_show false, types 0 and 1 hide it
        // too, while other types keep the layout's current visibility and show -- as placeholder.
        if (devtype == 3) {
            binding.layoutFloorTemp.setVisibility(View.INVISIBLE);
        } else {
            binding.textFloorTempTips.setEnabled(t_f_show && isPowerOn);
            binding.textFloorTemp.setEnabled(t_f_show && isPowerOn);
            if (t_f_show) {
                binding.layoutFloorTemp.setVisibility(View.VISIBLE);
                if ((floorTemperature & 0xFF) == 0x7E) {
                    binding.textFloorTemp.setText("F");
                } else if ((floorTemperature & 0xFF) == 0x7F) {
                    binding.textFloorTemp.setText("N");
                } else {
                    binding.textFloorTemp.setText(String.valueOf(floorTemperature));
                }
            } else {
                binding.textFloorTemp.setText("--");
                if (devtype == 1 || devtype == 0) {
                    binding.layoutFloorTemp.setVisibility(View.INVISIBLE);
                }
            }
        }

        // A non-zero code not listed below still shows the alarm row, with the generic unknown
        // text.
        if (errCode != 0) {
            binding.layoutAlarmMsg.setVisibility(View.VISIBLE);
            String errorContent = this.getString(R.string.common_unknown);
            if (errCode == 0x0c) { //探头异常
                errorContent = this.getString(R.string.msg_error_probe_abnomality);
            } else if (errCode == 0x0D) { //过温保护
                errorContent = this.getString(R.string.msg_error_over_temp_protetion);
            } else if (errCode == 0x0E) { //防过热
                errorContent = this.getString(R.string.msg_error_heat_protection);
            } else if (errCode == 0x0f) { //防冻
                errorContent = this.getString(R.string.msg_error_antifreeze_trigger);
                // Anti-freeze disables the controls; nothing after this block re-enables them, so
                // they stay off even while powered on.
                binding.buttonReduce.setEnabled(false);// 温度减按钮
                binding.buttonAdd.setEnabled(false);// 温度加按钮
                binding.buttonDehum.setEnabled(false);// 除湿按钮
                binding.buttonLock.setEnabled(false);// 锁按钮
                binding.buttonTime.setEnabled(false);// 模式按钮

                int freezeTemp = bgCfg != null ? bgCfg.optInt(6) : DEFAULT_VALUE;
                // Only values above 1 replace the target text, so a missing bg_cfg, giving
                // DEFAULT_VALUE 0, keeps the temp_status text.
                if (freezeTemp > 1) {
                    binding.textTargetTemp.setText(String.valueOf(freezeTemp));
                }
            } else if (errCode == 0x10) { //继电器故障
                errorContent = this.getString(R.string.msg_error_relay_failure);
            } else if (errCode == 0x11 || errCode == 0x12 || errCode == 0x15) { //短路故障
                errorContent = this.getString(R.string.msg_error_probe_short_circuit);
            } else if (errCode == 0x13 || errCode == 0x14 || errCode == 0x16) { //断路故障
                errorContent = this.getString(R.string.msg_error_probe_open_circuit);
            } else if (errCode == 23) { //过压故障
                errorContent = this.getString(R.string.msg_error_overvoltage_protection);
            } else if (errCode == 3) { //过功率保护
                errorContent = this.getString(R.string.msg_error_over_power_protection);
            } else if (errCode == 2) { //模组过热
                errorContent = this.getString(R.string.msg_error_Power_board_over_temperature_protection);
            } else if (errCode == 24) { //过压保护
                errorContent = this.getString(R.string.msg_error_voltage_overload_alarm);
            }
            binding.textMsg.setText(errorContent);
        } else {
            binding.layoutAlarmMsg.setVisibility(View.GONE);
        }

        int fgpStatus = statusJson.optInt("fgp_status");
        // fg_open may arrive as a boolean or as the number 1; optBoolean yields false for a number
        // and optInt yields 0 for a boolean, so reading it both ways accepts either form.
        boolean fgOpen = statusJson.optBoolean("fg_open");
        int fgOpen1 = statusJson.optInt("fg_open", 0);

        if (fgOpen || fgOpen1 == 0x01) {
            binding.imageFgpStatus.setImageLevel(fgpStatus);
        } else {
            binding.imageFgpStatus.setImageLevel(0);
        }

        // When off, the reset defaults above stay: mode, lock, heat and dehumidify indicators
        // unselected and the schedule line hidden.
        if (!isPowerOn)
            return;

        //--开机状态联动-----------
        int mode = statusJson.optInt("mode");
        binding.buttonTime.setSelected(mode == 0x01);// 模式按钮

        //温度减按钮
        if (tempStatusValue <= 2) {
            // A target of 2 or less disables decrease, since the limit checks run only while
            // powered on.
            binding.buttonReduce.setEnabled(false);// 温度减按钮
        }
        //温度加按钮
        if (tempStatusValue >= topTemp) {
            // With topTemp 35, a target of 35 or more disables increase.
            binding.buttonAdd.setEnabled(false);// 温度加按钮
        }
        boolean is_key_lock = statusJson.optBoolean("is_key_lock");

        binding.imageLock.setSelected(is_key_lock);// 锁指示灯

        binding.buttonLock.setSelected(is_key_lock);// 锁按钮

        // 加热指示灯
        boolean isHeat = statusJson.optBoolean("is_heat");
        binding.imageHeat.setSelected(isHeat);// 加热指示灯

        // The -1 default means no schedule info; together with mode 1 it gates the next-slot line.
        int hms = statusJson.optInt("next_time", -1);
        if (mode == 1 && hms > 0) { //智能模式
            // next_time packs three bytes: bits 8 to 15 are the start slot, bits 16 to 23 the end
            // slot and bits 0 to 7 the temperature, where 0x9D means closed. Example: 0x020114
            // gives start 1, end 2 and 20, shown as slot 1 ~ slot 2 followed by 20℃.
            int start = (hms >> 8) & 0xff;
            int end = (hms >> 16) & 0xff;
            int value1 = hms & 0xff;
            String strTemperature;
            if (value1 == 0x9D) {
                strTemperature = String.format("%s ~ %s %s", smartConfigTimes[start], smartConfigTimes[end], this.getString(R.string.text_close));
            } else {
                strTemperature = String.format(Locale.getDefault(), "%s ~ %s  %d\u2103", smartConfigTimes[start], smartConfigTimes[end], value1);
            }
            binding.textCurSmartConfig.setVisibility(View.VISIBLE);
            binding.textCurSmartConfig.setText(getString(R.string.text_transform_string_colon_string_null, this.getString(R.string.text_next_time), strTemperature));
        }

        boolean isDehum = statusJson.optBoolean("hum_open"); //除湿或峰谷电
        binding.buttonDehum.setSelected(isDehum);// 除湿按钮
        binding.imageDehum.setSelected(isDehum);//除湿指示灯

        // Dehumidify disables even the power button, which is otherwise always enabled, and its
        // countdown reuses the schedule text view, replacing any schedule line set above.
        if (isDehum) {
            binding.layoutTargetTemp.setVisibility(View.INVISIBLE);// 提示信息
            binding.buttonTime.setEnabled(false);//模式按钮
            binding.buttonLock.setEnabled(false);//锁按钮
            binding.buttonPower.setEnabled(false);//开关按钮
            binding.buttonAdd.setEnabled(false);//温度+
            binding.buttonReduce.setEnabled(false);//温度-

            int hum_time_remain_hour = statusJson.optInt("hum_time_remain_hour");
            int hum_time_remain_mins = statusJson.optInt("hum_time_remain_mins");
            if (hum_time_remain_hour > 0 || hum_time_remain_mins > 0) {
                binding.textCurSmartConfig.setVisibility(View.VISIBLE);
                final String nextTimeStr;
                // Hours of 0 or 1 use the first plural resource and larger counts the second; in
                // both the plural form follows the minutes, with hours and minutes as format
                // arguments.
                if (hum_time_remain_hour <= 1) {
                    nextTimeStr = getResources().getQuantityString(R.plurals.text_dehum_count_down_1, hum_time_remain_mins,
                            hum_time_remain_hour, hum_time_remain_mins);
                } else {
                    nextTimeStr = getResources().getQuantityString(R.plurals.text_dehum_count_down_2, hum_time_remain_mins,
                            hum_time_remain_hour, hum_time_remain_mins);
                }
                binding.textCurSmartConfig.setText(nextTimeStr);
            }

        } else {
            binding.layoutTargetTemp.setVisibility(View.VISIBLE);// 提示信息
        }

    }

    /**
     * Only successful results with data are handled; other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (data == null)
                return;

            // Request 161 carries the command JSON in the setting extra and request 162 in args; a
            // string that fails to parse is logged and nothing is sent.
            if (requestCode == 161) {
                final String args = data.getStringExtra("setting");
                JSONObject param;
                try {
                    param = new JSONObject(args);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                sendCommandJson(param);

            } else if (requestCode == 162) {
                final String args = data.getStringExtra("args");
                JSONObject param;
                try {
                    param = new JSONObject(args);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                sendCommandJson(param);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything touches views, including applyStatusJson.
        binding = ActivityDeviceThermostatKD5P601Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Each listener gets this screen and a number telling it which control it serves; one
        // listener class handles all five.
        binding.buttonPower.setOnClickListener(new ThermostatSwitchListener(this, 0));//开关

        binding.buttonLock.setOnClickListener(new ThermostatSwitchListener(this, 1));//锁

        binding.buttonDehum.setOnClickListener(new ThermostatSwitchListener(this, 2));//除湿

        binding.buttonTime.setOnClickListener(new ThermostatSwitchListener(this, 3));//模式

        binding.layoutAlarmMsg.setOnClickListener(new ThermostatSwitchListener(this, 4));//警告

        // Only the first click in each 300 ms window continues, so rapid taps don't each send a
        // step; the filter and map use codes 1 and 2, and consumers 2 and 3 take results and
        // errors.
        RxViews.clicks(binding.buttonAdd)//温度加
                .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new ThermostatPredicateFunction(this, 1))
                .map(new ThermostatPredicateFunction(this, 2))
                .to(bindLifecycle())
                .subscribe(new ThermostatResultConsumer(this, 2),
                        new ThermostatResultConsumer(this, 3));

        // Same chain for decrease, with filter code 3, map code 0 and consumers 0 and 1.
        RxViews.clicks(binding.buttonReduce)//温度减
                .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new ThermostatPredicateFunction(this, 3))
                .map(new ThermostatPredicateFunction(this, 0))
                .to(bindLifecycle())
                .subscribe(new ThermostatResultConsumer(this, 0),
                        new ThermostatResultConsumer(this, 1));

        hideDehumAndPeakValley = getResources().getBoolean(R.bool.kd5p601_is_hide_dehum_and_peak_valley);
        // Hidden views keep their space because INVISIBLE is used, and the dehumidify button stops
        // taking clicks, so its listener set above is not reached by taps.
        if (hideDehumAndPeakValley) {
            binding.imageFgpStatus.setVisibility(View.INVISIBLE);
            binding.imageDehum.setVisibility(View.INVISIBLE);
            binding.buttonDehum.setClickable(false);
            binding.buttonDehum.setImageResource(R.mipmap.ic_launcher);
        }

        setTitle(device.name);

        smartConfigTimes = getResources().getStringArray(R.array.smart_config_time);

    }

    @Override
    public boolean isThermostat() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_empty_menu, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Builds a new bottom sheet each time the item is picked; which entries show depends on
        // the lock state, resource flags and ePowerOn from the last status.
        if (item.getItemId() == R.id.select_info_op) {
            View view = View.inflate(this, R.layout.view_pop_menu_device_thermostat_kd5p601, null);

            final TextView textSn = view.findViewById(R.id.textSn);
            view.findViewById(R.id.textShareDevice).setVisibility(View.GONE);
            TextView textPriceSet = view.findViewById(R.id.textPriceSet);
            TextView textStatistics = view.findViewById(R.id.textStatistics);
            TextView textPowerDataStatistics = view.findViewById(R.id.textPowerDataStatistics);
            TextView textTime = view.findViewById(R.id.textTime);
            TextView textSmart = view.findViewById(R.id.text_smart);
            TextView textParam = view.findViewById(R.id.textParam);
            TextView textPeakValleySwitch = view.findViewById(R.id.textPeakValleySwitch);
            TextView textMessage = view.findViewById(R.id.textMessage);

            TextView textCancel = view.findViewById(R.id.textCancel);

            int mLockState = (Integer) lockState.getValue();

            // Parameters are disabled for lock states 2, 3 and 7, a wider set than isLocked, which
            // covers only 3 and 7.
            textParam.setEnabled(!(mLockState == 2 || mLockState == 3 || mLockState == 7));
            textPeakValleySwitch.setVisibility(hideDehumAndPeakValley ? View.GONE : View.VISIBLE);
            textPowerDataStatistics.setVisibility(ePowerOn ? View.VISIBLE : View.GONE);
            textSmart.setVisibility(View.VISIBLE);
            textTime.setVisibility(getResources().getBoolean(R.bool.kd5p601_is_hide_timer_set) ? View.GONE : View.VISIBLE);

            final BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
            dialog.setContentView(view);
            dialog.show();

            textSn.setText(device.name);
            // Listeners are attached after show(); each gets the dialog and an index from 0 to 8
            // naming the entry it handles.
            textSn.setOnClickListener(new ThermostatMenuClickListener(this, dialog, 0));
            textPriceSet.setOnClickListener(new ThermostatMenuClickListener(this, dialog, 1));
            textStatistics.setOnClickListener(new ThermostatMenuClickListener(this, dialog, 2));
            textPowerDataStatistics.setOnClickListener(new ThermostatMenuClickListener(this, dialog, 3));
            textSmart.setOnClickListener(new ThermostatMenuClickListener(this, dialog, 4));
            textTime.setOnClickListener(new ThermostatMenuClickListener(this, dialog, 5));
            textParam.setOnClickListener(new ThermostatMenuClickListener(this, dialog, 6));
            textPeakValleySwitch.setOnClickListener(new ThermostatMenuClickListener(this, dialog, 7));
            textMessage.setOnClickListener(new ThermostatMenuClickListener(this, dialog, 8));
            textCancel.setOnClickListener(v -> dialog.dismiss());
        }

        // The base class still sees every item, including the one handled above.
        return super.onOptionsItemSelected(item);
    }

}

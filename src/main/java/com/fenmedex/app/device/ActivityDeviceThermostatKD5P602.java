/*
 * Shows the live state of one thermostat device and sends the user's changes back to it. onCreate
 * finds every required view, builds the binding and attaches click handlers: plain listeners for
 * power, lock, dehumidify, mode and the alarm bar, and debounced Rx pipelines for the add and
 * reduce buttons. applyStatusJson takes each status JSON and redraws the screen from it, storing
 * lockState, tempStatus and tempLimit, which the handlers receive through the activity they are
 * given. onCreate must finish before any status is applied, because applyStatusJson relies on
 * binding and smartConfigTimes. onActivityResult forwards JSON settings returned by other screens
 * through sendCommandJson, and the options menu opens a bottom sheet of device pages whose entries
 * depend on lockState and powerOn.
 */
package com.fenmedex.app.device;

import viewbinding.ViewFinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ObservableValue;

import com.orhanobut.logger.Logger;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.TextViewBinder;
import com.fenmedex.uehome.R;

import app.base.DeviceActivity2;
import app.binding2.ThermostatKd5p602Binding;
import app.dialog.BottomSheetColorDialog;
import app.dialog.SnackbarHelper;
import app.thermostat.listener.ThermostatClickListener;
import app.thermostat.listener.ThermostatKd5p602Callback;
import app.thermostat.listener.ThermostatKd5p602MenuListener;
import app.thermostat.listener.ThermostatStepHelper;

import rxview.RxViews;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every view change happens in applyStatusJson or in the handlers attached in onCreate; the public
 * fields below hold what those steps share.
 */
public class ActivityDeviceThermostatKD5P602 extends DeviceActivity2 {
    /**
     * Fallback used when sys_lock or devtype is absent from a status, and the value of h_s that
     * means there is no alarm.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Target temperature from the most recent status; it starts at 85 until the first status
     * overwrites it.
     */
    public final ObservableValue tempStatus = new ObservableValue(85);
    /**
     * Lock code taken from sys_lock; 3 and 7 make isControlLocked true, and 2, 3 and 7 each choose
     * a hint in showLockedHint and disable parameter settings in the menu.
     */
    public final ObservableValue lockState = new ObservableValue(0);
    /**
     * Upper target-temperature limit, read from index 1 of bg_cfg; once it is reached, the add
     * button is disabled.
     */
    public final ObservableValue tempLimit = new ObservableValue(0);
    /**
     * Time labels loaded at the end of onCreate; the two index bytes packed into next_time select
     * entries from this array.
     */
    public String[] smartConfigTimes;
    public ThermostatKd5p602Binding binding;
    /**
     * Set on each status; it decides whether the menu shows the power-statistics and real-time
     * power entries.
     */
    public boolean powerOn;


    public ActivityDeviceThermostatKD5P602() {
    }




    @Override
    public boolean isThermostat() {
        return false;
    }




    @Override
    public void applyStatusJson(JSONObject status) {
        // Logs every incoming status before any view is touched.
        Logger.i("kd5p602 rsp:" + status);
        // Power is the inverse of k_close, and a missing k_close counts as closed, so a status
        // without that key draws the screen as switched off.
        boolean s = !status.optBoolean("k_close", true);
        // This block resets every control to a baseline before the rest of the method runs:
        // enabled only while powered, with nothing selected. Later steps only change things from
        // that baseline, so nothing carries over from the previous status.
        binding.powerButton.setSelected(s);
        binding.powerButton.setEnabled(true);
        binding.dehumButton.setEnabled(s);
        binding.dehumButton.setSelected(false);
        binding.imageDehum.setSelected(false);
        binding.modeButton.setEnabled(s);
        binding.modeButton.setSelected(s);
        binding.lockButton.setEnabled(s);
        binding.lockButton.setSelected(false);
        binding.imageLock.setSelected(false);
        binding.imageHeat.setSelected(false);
        binding.addButton.setEnabled(s);
        binding.reduceButton.setEnabled(s);
        // The hint line starts hidden; only the dehumidify countdown or the next-timetable tip
        // below can show it again.
        binding.textRateOfWorkTips.setVisibility(View.INVISIBLE);
        binding.textTargetTempTips.setEnabled(s);
        binding.textTargetTemp.setEnabled(s);
        binding.textCurrentTemp.setEnabled(s);
        binding.textRealTimePower.setEnabled(s);
        int syslock = status.optInt("sys_lock", DEFAULT_VALUE);
        // The stored lock code is what isControlLocked, showLockedHint and the menu read later.
        lockState.setValue(syslock);
        powerOn = statusJson.optBoolean("E_on", false);

        // 当前智能设置时间
        int smart = status.optInt("sw");
        // Only the low byte is checked for the two markers. For example, sw = 0x17E has low byte
        // 0x7E and shows "F", while sw = 20 has low byte 0x14 and shows "20". The full value, not
        // the masked one, is shown in the last case.
        int _smart = smart & 0XFF;
        if (_smart == 0x7e) {
            binding.textCurSmartConfig.setText("F");
        } else if (_smart == 0x7f) {
            binding.textCurSmartConfig.setText("N");
        } else {
            binding.textCurSmartConfig.setText(String.valueOf(smart));
        }

        JSONArray bg_cfg = status.optJSONArray("bg_cfg");
        // Index 1 of bg_cfg is the maximum target temperature, and index 6 is read later for the
        // is_fd case.
        int max = bg_cfg.optInt(1);
        tempLimit.setValue(max);

        int temp = status.optInt("temp_status");
        // The raw value is stored even when it is the 0x9D marker, so tempStatus can hold 157
        // while the screen shows "off".
        tempStatus.setValue(temp);
        int _temp = temp & 0XFF;
        // A low byte of 0x9D (157) shows "off"; next_time uses the same 157 to show the close
        // text.
        if (_temp == 0x9D) {
            binding.textTargetTemp.setText("off");
        } else {
            binding.textTargetTemp.setText(String.valueOf(temp));
        }

        int eW = status.optInt("key_P");
        binding.textRealTimePower.setText(String.valueOf(eW));

        boolean tFShow = status.optBoolean("t_f_show", false);
        int devType = status.optInt("devtype", DEFAULT_VALUE);
        // devtype 3 never shows a floor temperature. For other types, the row follows t_f_show.
        // When t_f_show is false, only types 0 and 1 hide the row; any other type keeps its
        // current visibility and shows "--".
        if (devType == 3) {
            binding.layoutFloorTemp.setVisibility(View.INVISIBLE);
        } else {
            int tempFloor = status.optInt("temp_floor");

            binding.textFloorTempTips.setEnabled(tFShow && s);
            binding.textFloorTemp.setEnabled(tFShow && s);
            if (tFShow) {
                binding.layoutFloorTemp.setVisibility(View.VISIBLE);
                // 地温
                int tempFloor_ = tempFloor & 0XFF;
                // The same low-byte markers as the sw display: 0x7E shows "F", 0x7F shows "N", and
                // any other value shows the full temp_floor.
                if (tempFloor_ == 0x7e) {
                    binding.textFloorTemp.setText("F");
                } else if (tempFloor_ == 0x7f) {
                    binding.textFloorTemp.setText("N");
                } else {
                    binding.textFloorTemp.setText(String.valueOf(tempFloor));
                }
            } else {
                binding.textFloorTemp.setText("--");
                if (devType == 1 || devType == 0) {
                    binding.layoutFloorTemp.setVisibility(View.INVISIBLE);
                }
            }
        }

        // 报警信息
        int hs = status.optInt("h_s");
        // A nonzero h_s shows the alarm bar, and zero hides it. Codes not listed below keep the
        // generic unknown text, and several codes share one message (17, 18 and 21 share one, and
        // 19, 20 and 22 share another).
        if (hs != DEFAULT_VALUE) {
            binding.layoutAlarmMsg.setVisibility(View.VISIBLE);
            String warningMessage = getString(R.string.common_unknown);
            if (hs == 12) {
                // 探头异常
                warningMessage = getString(R.string.msg_error_probe_abnomality);
            } else if (hs == 13) {
                //超温保护
                warningMessage = getString(R.string.msg_error_over_temp_protetion);
            } else if (hs == 14) {
                // 加热保护
                warningMessage = getString(R.string.msg_error_heat_protection);
            } else if (hs == 15) {
                //防冻触发
                warningMessage = getString(R.string.msg_error_antifreeze_trigger);
            } else if (hs == 16) {
                // 继电器故障
                warningMessage = getString(R.string.msg_error_relay_failure);
            } else if (hs == 17 || hs == 18 || hs == 21) {
                //探头短路
                warningMessage = getString(R.string.msg_error_probe_short_circuit);
            } else if (hs == 19 || hs == 20 || hs == 22) {
                //探头开路
                warningMessage = getString(R.string.msg_error_probe_open_circuit);
            } else if (hs == 23) {
                //电压过压保护
                warningMessage = getString(R.string.msg_error_overvoltage_protection);
            } else if (hs == 3) {
                //过功率保护
                warningMessage = getString(R.string.msg_error_over_power_protection);
            } else if (hs == 2) {
                //电源板超温保护
                warningMessage = getString(R.string.msg_error_Power_board_over_temperature_protection);
            } else if (hs == 24) {
                //电压过载报警
                warningMessage = getString(R.string.msg_error_voltage_overload_alarm);
            }

            binding.textMsg.setText(warningMessage);
        } else {
            binding.layoutAlarmMsg.setVisibility(View.GONE);
        }

        // 临时接入
        if (status.optBoolean("is_fd", false)) {
            // While is_fd is true, every control except power is disabled, and index 6 of bg_cfg
            // replaces the target shown when it is above 1. For example, a value of 18 shows "18",
            // while 0 or 1 leaves the temp_status text in place.
            binding.reduceButton.setEnabled(false);
            binding.addButton.setEnabled(false);
            binding.dehumButton.setEnabled(false);
            binding.lockButton.setEnabled(false);
            binding.modeButton.setEnabled(false);
            int t1 = bg_cfg.optInt(6);
            if (t1 > 1) {
                binding.textTargetTemp.setText(String.valueOf(t1));
            }
        }

        // Dims the mode icon to 20% opacity when powered off, instead of disabling it.
        binding.imageMode.setAlpha(s ? 1.0f : 0.2f);

        int fgpStatus = status.optInt("fgp_status");
        boolean fgOpen = status.optBoolean("fg_open");
        // fg_open is read twice so that it counts as open whether the device sends the boolean
        // true or the number 1. optBoolean does not turn 1 into true, and optInt does not turn
        // true into 1, so each read covers one encoding.
        int fgOpen_1 = status.optInt("fg_open", 0);
        if (fgOpen || fgOpen_1 == 1) {
            // While open, the icon's drawable level follows fgp_status; otherwise level 0 is
            // drawn.
            binding.imageFgpStatus.setImageLevel(fgpStatus);
        } else {
            binding.imageFgpStatus.setImageLevel(0);
        }

        if (!s) {
            // When powered off, the method stops here. Lock, heat and dehumidify stay unselected
            // from the baseline above, and the mode icon keeps its previous level.
            return;
        }

        // Edge limits for the step buttons. For example, with max 35, a temp of 2 disables reduce,
        // a temp of 35 disables add, and a temp of 20 leaves both enabled.
        if (temp <= 2) {
            binding.reduceButton.setEnabled(false);
        }

        if (temp >= max) {
            binding.addButton.setEnabled(false);
        }


        //是否锁定（如果温控器锁定和app锁定都为true，锁定功能和开关机）
        boolean keyLock = status.optBoolean("is_key_lock");
        // The button and the icon are both selected from is_key_lock, so they always agree.
        binding.lockButton.setSelected(keyLock);
        binding.imageLock.setSelected(keyLock);

        //是否接通继电器
        boolean isHeat = status.optBoolean("is_heat");
        // is_heat only changes the heat icon; no control depends on it.
        binding.imageHeat.setSelected(isHeat);

        //当前模式
        int mode = status.optInt("mode");
        //除湿模式
        boolean humOpen = status.optBoolean("hum_open");
        // The dehumidify button and icon show hum_open, which also decides which of the two
        // branches below runs.
        binding.dehumButton.setSelected(humOpen);
        binding.imageDehum.setSelected(humOpen);

        if (humOpen) {
            // During dehumidify, the rate row is hidden and mode, lock, power and the step buttons
            // are disabled. Only the dehumidify button remains enabled, so it is the one way back.
            binding.layoutRate.setVisibility(View.INVISIBLE);

            binding.modeButton.setEnabled(false);
            binding.lockButton.setEnabled(false);
            binding.powerButton.setEnabled(false);
            binding.addButton.setEnabled(false);
            binding.reduceButton.setEnabled(false);

            int hour = status.optInt("hum_time_remain_hour");
            int mins = status.optInt("hum_time_remain_mins");
            // The countdown appears only when time is left. Up to 1 hour uses the first plural
            // resource and longer uses the second, with minutes choosing the plural form. For
            // example, 0 h 45 min formats text_dehum_count_down_1 with (0, 45).
            if (hour > 0 || mins > 0) {
                binding.textRateOfWorkTips.setVisibility(View.VISIBLE);
                String textParam = hour <= 1
                        ? getResources().getQuantityString(R.plurals.text_dehum_count_down_1, mins, hour, mins)
                        : getResources().getQuantityString(R.plurals.text_dehum_count_down_2, mins, hour, mins);
                binding.textRateOfWorkTips.setText(textParam);
            }
        } else {
            // The next-time tip is shown only in mode 1 with a positive next_time; otherwise the
            // hint line stays hidden from the baseline.
            binding.layoutRate.setVisibility(View.VISIBLE);
            // 智能模式
            int nextTime = status.optInt("next_time", -1);
            if (mode == 1 && nextTime > 0) {
                // next_time packs three bytes: bits 0-7 are the temperature, 8-15 the start index
                // and 16-23 the end index. For example, 0x0A0614 gives temperature 20, start 6 and
                // end 10, shown as times[6] ~ times[10] 20℃. Both indexes must be within
                // smartConfigTimes.
                int startIndex = (nextTime >> 8) & 0XFF;
                int endIndex = (nextTime >> 16) & 0XFF;
                int temperature_ = nextTime & 0XFF;
                String nextTimeTips;
                // 157 is the same off marker used for the target temperature, so the close text is
                // shown in place of a degree value.
                if (temperature_ == 157) {
                    nextTimeTips = String.format("%s ~ %s %s", smartConfigTimes[startIndex], smartConfigTimes[endIndex], getString(R.string.text_close));
                } else {
                    nextTimeTips = String.format(Locale.getDefault(), "%s ~ %s  %d℃", smartConfigTimes[startIndex], smartConfigTimes[endIndex], temperature_);
                }
                binding.textRateOfWorkTips.setVisibility(View.VISIBLE);
                // The label and the range are joined through a shared format resource that takes
                // two strings.
                binding.textRateOfWorkTips.setText(getString(R.string.text_transform_string_colon_string_null, getString(R.string.text_next_time), nextTimeTips));
            }
        }

        //模式图标
        binding.imageMode.setVisibility(humOpen ? View.INVISIBLE : View.VISIBLE);
        // The mode number is used directly as the drawable level, so the mode icon's level list
        // needs one entry for each mode the device reports.
        binding.imageMode.setImageLevel(mode);
    }

    /**
     * 是否被锁定
     */
    public final boolean isControlLocked() {
        // Only codes 3 and 7 count as locked here; code 2 shows a hint in showLockedHint but does
        // not block controls through this check.
        int t = (Integer) lockState.getValue();
        return t == 3 || t == 7;
    }

    public final void showLockedHint() {
        // Each of codes 2, 3 and 7 shows its own snackbar, and any other code shows nothing.
        int t = (Integer) lockState.getValue();
        if (t == 2) {
            SnackbarHelper.showInActivity(this, "后台功能锁定");
        } else if (t == 3) {
            SnackbarHelper.showInActivity(this, getString(R.string.text_fuction_locked_only_switch));
        } else if (t == 7) {
            SnackbarHelper.showInActivity(this, getString(R.string.text_function_locked));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored before the request code is
        // checked.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Request 161 carries its JSON under the "setting" extra and 162 under "args". Both are
        // parsed and sent unchanged to the device through sendCommandJson, and other request codes
        // are ignored.
        if (requestCode == 161) {
            String args = data.getStringExtra("setting");
            JSONObject jsonObject;
            try {
                // Any exception while parsing, including one from a missing extra, is printed and
                // the result is dropped without sending.
                jsonObject = new JSONObject(args);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            sendCommandJson(jsonObject);
        }
        else if (requestCode == 162) {
            String rsp = data.getStringExtra("args");
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(rsp);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            sendCommandJson(jsonObject);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent so it can become the whole content view. Each required view is
        // looked up in turn, and id is set to that view's resource just before the lookup, so a
        // failure at any depth leaves id naming the first missing view.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_kd5p602, null, false);
        // 逐个查找必需的控件，缺失时抛出异常并带上控件 ID
        int id = R.id.button_add;
        ImageButton addButton = (ImageButton) ViewFinder.findChildViewById(view, R.id.button_add);
        if (addButton != null) {
            id = R.id.button_dehum;
            ImageButton dehumButton = (ImageButton) ViewFinder.findChildViewById(view, R.id.button_dehum);
            if (dehumButton != null) {
                id = R.id.button_lock;
                ImageButton lockButton = (ImageButton) ViewFinder.findChildViewById(view, R.id.button_lock);
                if (lockButton != null) {
                    id = R.id.button_mode;
                    ImageButton modeButton = (ImageButton) ViewFinder.findChildViewById(view, R.id.button_mode);
                    if (modeButton != null) {
                        id = R.id.button_power;
                        ImageButton powerButton = (ImageButton) ViewFinder.findChildViewById(view, R.id.button_power);
                        if (powerButton != null) {
                            id = R.id.button_reduce;
                            ImageButton reduceButton = (ImageButton) ViewFinder.findChildViewById(view, R.id.button_reduce);
                            if (reduceButton != null) {
                                id = R.id.image_dehum;
                                ImageView imageDehum = (ImageView) ViewFinder.findChildViewById(view, R.id.image_dehum);
                                if (imageDehum != null) {
                                    id = R.id.image_fgp_status;
                                    ImageView imageFgpStatus = (ImageView) ViewFinder.findChildViewById(view, R.id.image_fgp_status);
                                    if (imageFgpStatus != null) {
                                        id = R.id.image_heat;
                                        ImageView imageHeat = (ImageView) ViewFinder.findChildViewById(view, R.id.image_heat);
                                        if (imageHeat != null) {
                                            id = R.id.image_lock;
                                            ImageView imageLock = (ImageView) ViewFinder.findChildViewById(view, R.id.image_lock);
                                            if (imageLock != null) {
                                                id = R.id.image_mode;
                                                ImageView imageMode = (ImageView) ViewFinder.findChildViewById(view, R.id.image_mode);
                                                if (imageMode != null) {
                                                    id = R.id.layout_alarm_msg;
                                                    LinearLayout layoutAlarmMsg = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_alarm_msg);
                                                    if (layoutAlarmMsg != null) {
                                                        id = R.id.layout_floor_temp;
                                                        LinearLayout layoutFloorTemp = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_floor_temp);
                                                        if (layoutFloorTemp != null) {
                                                            id = R.id.layout_rate;
                                                            LinearLayout layoutRate = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_rate);
                                                            if (layoutRate != null) {
                                                                id = R.id.layout_target_temp;
                                                                LinearLayout layoutTargetTemp = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_target_temp);
                                                                if (layoutTargetTemp != null) {
                                                                    id = R.id.text_cur_smart_config;
                                                                    TextView textCurSmartConfig = (TextView) ViewFinder.findChildViewById(view, R.id.text_cur_smart_config);
                                                                    if (textCurSmartConfig != null) {
                                                                        id = R.id.text_current_temp;
                                                                        TextView textCurrentTemp = (TextView) ViewFinder.findChildViewById(view, R.id.text_current_temp);
                                                                        if (textCurrentTemp != null) {
                                                                            id = R.id.text_floor_temp;
                                                                            TextView textFloorTemp = (TextView) ViewFinder.findChildViewById(view, R.id.text_floor_temp);
                                                                            if (textFloorTemp != null) {
                                                                                id = R.id.text_floor_temp_tips;
                                                                                TextView textFloorTempTips = (TextView) ViewFinder.findChildViewById(view, R.id.text_floor_temp_tips);
                                                                                if (textFloorTempTips != null) {
                                                                                    id = R.id.text_msg;
                                                                                    TextView textMsg = (TextView) ViewFinder.findChildViewById(view, R.id.text_msg);
                                                                                    if (textMsg != null) {
                                                                                        id = R.id.text_rate_of_work_tips;
                                                                                        TextView textRateOfWorkTips = (TextView) ViewFinder.findChildViewById(view, R.id.text_rate_of_work_tips);
                                                                                        if (textRateOfWorkTips != null) {
                                                                                            id = R.id.text_real_time_power;
                                                                                            TextView textRealTimePower = (TextView) ViewFinder.findChildViewById(view, R.id.text_real_time_power);
                                                                                            if (textRealTimePower != null) {
                                                                                                id = R.id.text_target_temp;
                                                                                                TextView textTargetTemp = (TextView) ViewFinder.findChildViewById(view, R.id.text_target_temp);
                                                                                                if (textTargetTemp != null) {
                                                                                                    id = R.id.text_target_temp_tips;
                                                                                                    TextView textTargetTempTips = (TextView) ViewFinder.findChildViewById(view, R.id.text_target_temp_tips);
                                                                                                    if (textTargetTempTips != null) {
                                                                                                        id = R.id.toolbar;
                                                                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                                                                                        if (toolbar != null) {
                                                                                                            // The binding is built only when every lookup
                                                                                                            // succeeded, and the root is cast to LinearLayout,
                                                                                                            // so the layout's root must be one.
                                                                                                            binding = new ThermostatKd5p602Binding((LinearLayout) view,
                                                                                                                    addButton, dehumButton, lockButton, modeButton,
                                                                                                                    powerButton, reduceButton, imageDehum, imageFgpStatus, imageHeat,
                                                                                                                    imageLock, imageMode, layoutAlarmMsg, layoutFloorTemp, layoutRate,
                                                                                                                    layoutTargetTemp, textCurSmartConfig, textCurrentTemp, textFloorTemp, textFloorTempTips,
                                                                                                                    textMsg, textRateOfWorkTips, textRealTimePower, textTargetTemp, textTargetTempTips,
                                                                                                                    toolbar);
                                                                                                            // Content is set before any listener is attached or
                                                                                                            // any status can arrive, because applyStatusJson
                                                                                                            // reads binding.
                                                                                                            setContentView(binding.getRoot());

                                                                                                            // Each of the five views gets its own
                                                                                                            // ThermostatClickListener with a distinct integer
                                                                                                            // code, and that listener class handles each code.
                                                                                                            binding.powerButton.setOnClickListener(new ThermostatClickListener(this, 0));
                                                                                                            binding.lockButton.setOnClickListener(new ThermostatClickListener(this, 1));
                                                                                                            binding.dehumButton.setOnClickListener(new ThermostatClickListener(this, 2));
                                                                                                            binding.modeButton.setOnClickListener(new ThermostatClickListener(this, 3));
                                                                                                            binding.layoutAlarmMsg.setOnClickListener(new ThermostatClickListener(this, 4));
                                                                                                            // A 300 ms debounce turns a burst of taps into one
                                                                                                            // step, debounced on the io scheduler and handed on to the main thread.
                                                                                                            // bindLifecycle() ends the stream together
                                                                                                            // with the activity.
                                                                                                            RxViews.clicks(binding.addButton)
                                                                                                                    .debounce(300L, TimeUnit.MILLISECONDS, Schedulers.io())
                                                                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                                                                    .map(new ThermostatStepHelper(this, 1))
                                                                                                                    .filter(new ThermostatStepHelper(this, 2))
                                                                                                                    .to(bindLifecycle())
                                                                                                                    .subscribe(new ThermostatKd5p602Callback(this, 2), new ThermostatKd5p602Callback(this, 3));
                                                                                                            // Same debounced pipeline as the add button. Here
                                                                                                            // one helper code, 0, is used for both map and
                                                                                                            // filter, and callbacks 0 and 1 serve as onNext and
                                                                                                            // onError, where the add button uses 1/2 and 2/3.
                                                                                                            RxViews.clicks(binding.reduceButton)
                                                                                                                    .debounce(300L, TimeUnit.MILLISECONDS, Schedulers.io())
                                                                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                                                                    .map(new ThermostatStepHelper(this, 0))
                                                                                                                    .filter(new ThermostatStepHelper(this, 0))
                                                                                                                    .to(bindLifecycle())
                                                                                                                    .subscribe(new ThermostatKd5p602Callback(this, 0), new ThermostatKd5p602Callback(this, 1));
                                                                                                            // The title is the device name from the base class,
                                                                                                            // set only after the view tree is in place.
                                                                                                            setTitle(device.name);
                                                                                                            // Loaded last, so a next_time tip can only be
                                                                                                            // rendered after onCreate has finished.
                                                                                                            smartConfigTimes = getResources().getStringArray(R.array.smart_config_time);
                                                                                                            // The return skips the exception below, which is
                                                                                                            // reached only when one of the lookups above
                                                                                                            // returned null.
                                                                                                            return;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form, so the message names exactly
        // which view in the layout is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true keeps the inflated menu visible; its select_info_op item is what opens
        // the bottom sheet below.
        getMenuInflater().inflate(R.menu.menu_empty_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.select_info_op) {
            // Builds the bottom-sheet menu from this layout on every tap, using the same
            // step-by-step lookup as onCreate. textDevInfo and text_smart are only checked for
            // presence and not used afterwards.
            View view = LayoutInflater.from(this).inflate(R.layout.view_pop_menu_device_thermostat_kd5p601, null, false);
            int id = R.id.textCancel;
            TextView textCancel = (TextView) ViewFinder.findChildViewById(view, R.id.textCancel);
            if (textCancel != null) {
                id = R.id.textDevInfo;
                if (ViewFinder.findChildViewById(view, R.id.textDevInfo) != null) {
                    id = R.id.textMessage;
                    TextView textMessage = (TextView) ViewFinder.findChildViewById(view, R.id.textMessage);
                    if (textMessage != null) {
                        id = R.id.text_mode_param;
                        TextView textModeParam = (TextView) ViewFinder.findChildViewById(view, R.id.text_mode_param);
                        if (textModeParam != null) {
                            id = R.id.text_operation_record;
                            TextView textOperationRecord = (TextView) ViewFinder.findChildViewById(view, R.id.text_operation_record);
                            if (textOperationRecord != null) {
                                id = R.id.textParam;
                                TextView textParam = (TextView) ViewFinder.findChildViewById(view, R.id.textParam);
                                if (textParam != null) {
                                    id = R.id.textPeakValleySwitch;
                                    TextView textPeakValleySwitch = (TextView) ViewFinder.findChildViewById(view, R.id.textPeakValleySwitch);
                                    if (textPeakValleySwitch != null) {
                                        id = R.id.textPowerDataStatistics;
                                        TextView textPowerDataStatistics = (TextView) ViewFinder.findChildViewById(view, R.id.textPowerDataStatistics);
                                        if (textPowerDataStatistics != null) {
                                            id = R.id.textPriceSet;
                                            TextView textPriceSet = (TextView) ViewFinder.findChildViewById(view, R.id.textPriceSet);
                                            if (textPriceSet != null) {
                                                id = R.id.text_real_time_power;
                                                TextView textRealTimePower = (TextView) ViewFinder.findChildViewById(view, R.id.text_real_time_power);
                                                if (textRealTimePower != null) {
                                                    id = R.id.textShareDevice;
                                                    TextView textShareDevice = (TextView) ViewFinder.findChildViewById(view, R.id.textShareDevice);
                                                    if (textShareDevice != null) {
                                                        id = R.id.text_smart;
                                                        if (ViewFinder.findChildViewById(view, R.id.text_smart) != null) {
                                                            id = R.id.textSn;
                                                            TextView textSn = (TextView) ViewFinder.findChildViewById(view, R.id.textSn);
                                                            if (textSn != null) {
                                                                // These two lookups do not set id first. Instead,
                                                                // the else branch and the line after the inner block
                                                                // set it on failure, so the exception still names
                                                                // the missing textStatistics or textTime.
                                                                TextView textStatistics = (TextView) ViewFinder.findChildViewById(view, R.id.textStatistics);
                                                                if (textStatistics != null) {
                                                                    TextView textTime = (TextView) ViewFinder.findChildViewById(view, R.id.textTime);
                                                                    if (textTime != null) {
                                                                        LinearLayout root = (LinearLayout) view;
                                                                        // Sharing is always hidden and mode parameters
                                                                        // always shown, whatever the device state.
                                                                        textShareDevice.setVisibility(View.GONE);// 共享设备
                                                                        textModeParam.setVisibility(View.VISIBLE); // 模式参数
                                                                        int t = (Integer) lockState.getValue();
                                                                        // Parameter settings are disabled for lock codes 2,
                                                                        // 3 and 7, a wider set than isControlLocked, which
                                                                        // leaves out 2.
                                                                        textParam.setEnabled(!(t == 2 || t == 3 || t == 7)); // 参数设置
                                                                        // Both power entries follow powerOn from the latest
                                                                        // status; before any status has arrived, powerOn is
                                                                        // false and both stay hidden.
                                                                        textPowerDataStatistics.setVisibility(powerOn ? View.VISIBLE : View.GONE); // 用电数据统计.
                                                                        textRealTimePower.setVisibility(powerOn ? View.VISIBLE : View.GONE); // 实时电量.
                                                                        textOperationRecord.setVisibility(View.VISIBLE); // 操作记录.
                                                                        BottomSheetColorDialog bottomSheetColorDialog = new BottomSheetColorDialog(this);
                                                                        bottomSheetColorDialog.setContentView(root);
                                                                        // The dialog is shown before the listeners are
                                                                        // attached. This is fine because no tap can be
                                                                        // handled until this method returns on the main
                                                                        // thread.
                                                                        bottomSheetColorDialog.show();

                                                                        textSn.setText(device.name);

                                                                        // Every entry gets a ThermostatKd5p602MenuListener
                                                                        // with the same dialog and its own code, 0 to 10.
                                                                        // The listener class holds what each code does.
                                                                        textSn.setOnClickListener(new ThermostatKd5p602MenuListener(this, bottomSheetColorDialog, 0));

                                                                        // 价格设置
                                                                        textPriceSet.setOnClickListener(new ThermostatKd5p602MenuListener(this, bottomSheetColorDialog, 2));

                                                                        // 统计
                                                                        textStatistics.setOnClickListener(new ThermostatKd5p602MenuListener(this, bottomSheetColorDialog, 3));
                                                                        // 用电数据统计
                                                                        textPowerDataStatistics.setOnClickListener(new ThermostatKd5p602MenuListener(this, bottomSheetColorDialog, 4));
                                                                        // 设备时间.
                                                                        textTime.setOnClickListener(new ThermostatKd5p602MenuListener(this, bottomSheetColorDialog, 5));
                                                                        // 参数设置
                                                                        textParam.setOnClickListener(new ThermostatKd5p602MenuListener(this, bottomSheetColorDialog, 6));

                                                                        // 模式参数.
                                                                        textModeParam.setOnClickListener(new ThermostatKd5p602MenuListener(this, bottomSheetColorDialog, 7));

                                                                        // 实时电量.
                                                                        textRealTimePower.setOnClickListener(new ThermostatKd5p602MenuListener(this, bottomSheetColorDialog, 8));
                                                                        // 峰谷电价.
                                                                        textPeakValleySwitch.setOnClickListener(new ThermostatKd5p602MenuListener(this, bottomSheetColorDialog, 9));
                                                                        // 操作记录.
                                                                        textOperationRecord.setOnClickListener(new ThermostatKd5p602MenuListener(this, bottomSheetColorDialog, 10));
                                                                        // 设备信息.
                                                                        textMessage.setOnClickListener(new ThermostatKd5p602MenuListener(this, bottomSheetColorDialog, 1));

                                                                        // 取消
                                                                        TextViewBinder.bindClick(bottomSheetColorDialog, 23, textCancel);
                                                                        // After showing the sheet, the default handling
                                                                        // still runs and its result is returned.
                                                                        return super.onOptionsItemSelected(item);
                                                                    }
                                                                    id = R.id.textTime;
                                                                } else {
                                                                    id = R.id.textStatistics;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only from a failed lookup; id holds the missing view, as in onCreate.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Items other than select_info_op get the default handling.
        return super.onOptionsItemSelected(item);
    }
}

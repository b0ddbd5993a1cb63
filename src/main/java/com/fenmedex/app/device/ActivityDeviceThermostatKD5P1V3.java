/*
 * Shows one thermostat's state and sends its commands. onCreate inflates the layout into
 * ThermostatBinding3, attaches click listeners and press-state streams that each receive this
 * activity plus an integer selector, and loads the time-option labels. Each status JSON goes
 * through applyStatusJson, which first resets the power-dependent views and then fills in
 * temperatures, the alarm row and the anti-freeze lockout. Only while the device is on does it go
 * on to apply limits, lock, heat, the holiday countdown and the next schedule step. Commands leave
 * through the inherited sendCommandJson, called from sendMode and from results returned to
 * onActivityResult, while the options menu opens a bottom sheet of further actions.
 */
package com.fenmedex.app.device;

import viewbinding.ViewFinder;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.ObservableValue;
import androidx.lifecycle.Lifecycle;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.functions.Action;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.ActivityDeviceThermostatKD5P2V3SmartConfig3;
import com.fenmedex.app.TextViewBinder;
import com.fenmedex.uehome.R;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.DeviceActivity2;

import app.dialog.BottomSheetColorDialog;
import app.dialog.TouchStateHolder;

import app.binding2.ThermostatBinding3;

import app.thermostat.listener.ThermostatV3ClickListener;
import app.thermostat.listener.ThermostatMenuListener;
import app.thermostat.listener.ThermostatMenuSysLockListener;
import app.thermostat.listener.ThermostatValueConsumer;
import app.thermostat.listener.ThermostatValueMapper;

import io.reactivex.rxjava3.core.Observable;


import filters.ButtonFilters;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import autodispose2.ObservableSubscribeProxy;

/**
 * Relies on DeviceActivity2 for device, statusJson, targetIp, localMode and sendCommandJson, and
 * overrides its applyStatusJson and isThermostat hooks.
 */
public class ActivityDeviceThermostatKD5P1V3 extends DeviceActivity2 {
    /**
     * Null until onCreate finds every required view; every other method dereferences it without a
     * check, so they all assume onCreate completed.
     */
    public ThermostatBinding3 binding;

    /**
     * Starting value of modeHolder before any status arrives; applyStatusJson replaces it with the
     * mode key on every update.
     */
    public final static int DEFAULT_FLAGS = 0;
    public final ObservableValue modeHolder = new ObservableValue(DEFAULT_FLAGS);
    /**
     * Target temperature taken from temp_status in the latest status; the add and reduce limit
     * checks compare against it.
     */
    public int tempStatus;
    /**
     * Labels from R.array.smart_config_time, indexed by two bytes of next_time; assigned only at
     * the end of onCreate.
     */
    public String[] timeOptions;

    /**
     * Inflates and binds the screen, then attaches listeners and subscriptions before any status
     * is applied.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is later cast to LinearLayout for the binding, so
        // the layout's root must be one.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_kd5p1_v3, null, false);
        // id always holds the ID about to be looked up, and each lookup sits inside the previous
        // success, so when one returns null the error below names that first missing view.
        int id = R.id.buttonAdd;
        ImageButton buttonAdd = (ImageButton) ViewFinder.findChildViewById(view, R.id.buttonAdd);
        if (buttonAdd != null) {
            id = R.id.buttonLock;
            ImageButton buttonLock = (ImageButton) ViewFinder.findChildViewById(view, R.id.buttonLock);
            if (buttonLock != null) {
                id = R.id.buttonMode;
                ImageButton buttonMode = (ImageButton) ViewFinder.findChildViewById(view, R.id.buttonMode);
                if (buttonMode != null) {
                    id = R.id.buttonPower;
                    ImageButton buttonPower = (ImageButton) ViewFinder.findChildViewById(view, R.id.buttonPower);
                    if (buttonPower != null) {
                        id = R.id.buttonReduce;
                        ImageButton buttonReduce = (ImageButton) ViewFinder.findChildViewById(view, R.id.buttonReduce);
                        if (buttonReduce != null) {
                            id = R.id.buttonSmart;
                            ImageButton buttonSmart = (ImageButton) ViewFinder.findChildViewById(view, R.id.buttonSmart);
                            if (buttonSmart != null) {
                                id = R.id.imageHeat;
                                ImageView imageHeat = (ImageView) ViewFinder.findChildViewById(view, R.id.imageHeat);
                                if (imageHeat != null) {
                                    id = R.id.imageLock;
                                    ImageView imageLock = (ImageView) ViewFinder.findChildViewById(view, R.id.imageLock);
                                    if (imageLock != null) {
                                        id = R.id.imageModeStatus;
                                        ImageView imageModeStatus = (ImageView) ViewFinder.findChildViewById(view, R.id.imageModeStatus);
                                        if (imageModeStatus != null) {
                                            id = R.id.layoutAlarmMsg;
                                            LinearLayout layoutAlarmMsg = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutAlarmMsg);
                                            if (layoutAlarmMsg != null) {
                                                id = R.id.layoutFlorTemp;
                                                LinearLayout layoutFlorTemp = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutFlorTemp);
                                                if (layoutFlorTemp != null) {
                                                    id = R.id.layoutMode;
                                                    LinearLayout layoutMode = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutMode);
                                                    if (layoutMode != null) {
                                                        id = R.id.layoutTargetTemp;
                                                        LinearLayout layoutTargetTemp = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutTargetTemp);
                                                        if (layoutTargetTemp != null) {
                                                            id = R.id.textCurSmartConfig;
                                                            TextView textCurSmartConfig = (TextView) ViewFinder.findChildViewById(view, R.id.textCurSmartConfig);
                                                            if (textCurSmartConfig != null) {
                                                                id = R.id.textCurrentTemp;
                                                                TextView textCurrentTemp = (TextView) ViewFinder.findChildViewById(view, R.id.textCurrentTemp);
                                                                if (textCurrentTemp != null) {
                                                                    id = R.id.textFloorTemp;
                                                                    TextView textFloorTemp = (TextView) ViewFinder.findChildViewById(view, R.id.textFloorTemp);
                                                                    if (textFloorTemp != null) {
                                                                        id = R.id.textFloorTempTips;
                                                                        TextView textFloorTempTips = (TextView) ViewFinder.findChildViewById(view, R.id.textFloorTempTips);
                                                                        if (textFloorTempTips != null) {
                                                                            id = R.id.textModeStatusTips;
                                                                            TextView textModeStatusTips = (TextView) ViewFinder.findChildViewById(view, R.id.textModeStatusTips);
                                                                            if (textModeStatusTips != null) {
                                                                                id = R.id.textMsg;
                                                                                TextView textMsg = (TextView) ViewFinder.findChildViewById(view, R.id.textMsg);
                                                                                if (textMsg != null) {
                                                                                    id = R.id.textTargetTemp;
                                                                                    TextView textTargetTemp = (TextView) ViewFinder.findChildViewById(view, R.id.textTargetTemp);
                                                                                    if (textTargetTemp != null) {
                                                                                        id = R.id.textTargetTempTips;
                                                                                        TextView textTargetTempTips = (TextView) ViewFinder.findChildViewById(view, R.id.textTargetTempTips);
                                                                                        if (textTargetTempTips != null) {
                                                                                            id = R.id.toolbar;
                                                                                            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                                                                            if (toolbar != null) {
                                                                                                // Reached only when all twenty-two lookups succeed;
                                                                                                // this is the only place binding is assigned.
                                                                                                binding = new ThermostatBinding3((LinearLayout) view,
                                                                                                        buttonAdd, buttonLock, buttonMode, buttonPower,
                                                                                                        buttonReduce, buttonSmart, imageHeat, imageLock, imageModeStatus,
                                                                                                        layoutAlarmMsg, layoutFlorTemp, layoutMode, layoutTargetTemp,
                                                                                                        textCurSmartConfig, textCurrentTemp, textFloorTemp, textFloorTempTips,
                                                                                                        textModeStatusTips, textMsg, textTargetTemp, textTargetTempTips,
                                                                                                        toolbar, 0);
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
        // binding is still null exactly when a lookup failed; the throw stops onCreate before
        // setContentView runs.
        if (binding == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(binding.getRoot());

        // 打开或关闭
        binding.buttonPower.setOnClickListener(new ThermostatV3ClickListener(this, 1));
        // 温度加
        binding.buttonAdd.setOnClickListener(new ThermostatV3ClickListener(this, 2));
        // 温度减
        binding.buttonReduce.setOnClickListener(new ThermostatV3ClickListener(this, 0));
        // 模式
        binding.buttonMode.setOnClickListener(new ThermostatV3ClickListener(this, 4));
        // 键盘锁
        binding.buttonLock.setOnClickListener(new ThermostatV3ClickListener(this, 3));
        // 智能
        binding.buttonSmart.setOnClickListener(new ThermostatV3ClickListener(this, 5));
        // 报警信息
        binding.layoutAlarmMsg.setOnClickListener(new ThermostatV3ClickListener(this, 6));

        // Press-state stream for buttonAdd: each state passes through two mappers, errors go to
        // consumer 5 and then continue downstream, and distinctUntilChanged drops a value equal to
        // the one just before it, so consumer 0 sees only changes and consumer 1 only those
        // ADD_FILTER lets through.
        Observable clickObservable = new TouchStateHolder(binding.buttonAdd).observeState()
                .map(new ThermostatValueMapper(this, 2))
                .map(new ThermostatValueMapper(this, 3));
        // AutoDispose ends the subscription at ON_DESTROY; because Observable is used as a raw
        // type, to() returns Object, which is why the result is cast to ObservableSubscribeProxy
        // before subscribe.
        ThermostatValueConsumer valueConsumer1 = new ThermostatValueConsumer(this, 5);
        ((ObservableSubscribeProxy) clickObservable.doOnError(valueConsumer1).distinctUntilChanged()
                .doOnNext(new ThermostatValueConsumer(this, 0)).filter(ButtonFilters.ADD_FILTER)
                .doOnNext(new ThermostatValueConsumer(this, 1)).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))).subscribe();

        // Same pipeline for buttonReduce, with mapper selectors 0 and 1, error consumer 2, change
        // consumer 3, and REDUCE_FILTER gating consumer 4.
        clickObservable = new TouchStateHolder(binding.buttonReduce).observeState()
                .map(new ThermostatValueMapper(this, 0))
                .map(new ThermostatValueMapper(this, 1));
        ThermostatValueConsumer errorHandler = new ThermostatValueConsumer(this, 2);
        Observable observable = clickObservable.doOnError(errorHandler);
        ThermostatValueConsumer valueConsumer = new ThermostatValueConsumer(this, 3);
        ((ObservableSubscribeProxy) observable
                .distinctUntilChanged()
                .doOnNext(valueConsumer).filter(ButtonFilters.REDUCE_FILTER)
                .doOnNext(new ThermostatValueConsumer(this, 4)).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))).subscribe();
        // device comes from DeviceActivity2, and its name becomes the activity title.
        setTitle(device.name);
        // Loaded last, so a status applied before this line would find timeOptions null in the
        // next_time branch.
        timeOptions = getResources().getStringArray(R.array.smart_config_time);
    }

    /**
     * Rebuilds the whole screen from one status object; it does not depend on earlier updates
     * except where a view's visibility is left untouched, as noted below.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void applyStatusJson(JSONObject status) {
        Logger.d("kd5p1 rsp:" + status);

        // k_close defaults to true, so a status without it is shown as powered off.
        boolean powerStatus = !status.optBoolean("k_close", true);
        binding.buttonPower.setSelected(powerStatus);
        // The power button stays enabled in every state, including off and anti-freeze.
        binding.buttonPower.setEnabled(true);
        this.binding.buttonMode.setEnabled(powerStatus);
        this.binding.buttonMode.setSelected(powerStatus);

        this.binding.buttonAdd.setEnabled(powerStatus);
        this.binding.buttonReduce.setEnabled(powerStatus);
        this.binding.buttonSmart.setEnabled(powerStatus);
        // Selections and the schedule text are cleared on every update; only the powered-on part
        // further down sets them again, so while off they stay cleared.
        this.binding.buttonSmart.setSelected(false);
        this.binding.imageLock.setSelected(false);
        this.binding.imageHeat.setSelected(false);
        this.binding.textCurSmartConfig.setVisibility(View.INVISIBLE);
        this.binding.textModeStatusTips.setEnabled(powerStatus);
        this.binding.textFloorTempTips.setEnabled(powerStatus);
        this.binding.textTargetTempTips.setEnabled(powerStatus);
        this.binding.textFloorTemp.setEnabled(powerStatus);
        this.binding.textTargetTemp.setEnabled(powerStatus);

        // optInt yields 0 for a missing or non-numeric key, so absent readings show as 0 and a
        // missing h_s means no alarm.
        final int temp_status = status.optInt("sw");
        final int temp_floor = status.optInt("temp_floor");
        final int temp_type = status.optInt("devtype", 0);
        final int h_s = status.optInt("h_s");

        // Only the low byte is tested: sw 126 (0x7E) shows F, 127 shows N, and 382 (0x17E) also
        // shows F; any other value is printed in full, e.g. 21 shows 21.
        if ((temp_status & 0xFF) == 0x7E) {
            this.binding.textCurrentTemp.setText("F");
        } else if ((temp_status & 0xFF) == 0x7F) {
            this.binding.textCurrentTemp.setText("N");
        } else {
            this.binding.textCurrentTemp.setText(String.valueOf(temp_status));
        }

        // mode feeds modeHolder, the drawable level of imageModeStatus and the smart and holiday
        // branches below; when powered on, 0 is the only mode that leaves add and reduce usable.
        int workMode = status.optInt("mode");
        modeHolder.setValue(workMode);
        this.binding.imageModeStatus.setImageLevel(workMode);
        this.binding.imageModeStatus.setSelected(powerStatus);

        // The target comes from temp_status while the current reading above came from sw; the
        // field keeps the target for the limit checks further down.
        this.tempStatus = status.optInt("temp_status");
        this.binding.textTargetTemp.setText(String.valueOf(this.tempStatus));

        boolean temp_floor_enabled = status.optBoolean("t_f_show", false);
        // devtype 3 always hides the floor row; for other types t_f_show decides, and the floor
        // texts are enabled only when both t_f_show and power hold.
        if (temp_type == 3) {
            // 不显示Floor温度
            this.binding.layoutFlorTemp.setVisibility(View.INVISIBLE);
        } else {
            this.binding.textFloorTempTips.setEnabled(temp_floor_enabled && powerStatus);
            this.binding.textFloorTemp.setEnabled(temp_floor_enabled && powerStatus);
            // The floor reading uses the same low-byte 0x7E/0x7F mapping as sw.
            if (temp_floor_enabled) {
                this.binding.layoutFlorTemp.setVisibility(View.VISIBLE);
                if ((temp_floor & 0xFF) == 0x7E) {
                    this.binding.textFloorTemp.setText("F");
                } else if ((temp_floor & 0xFF) == 0x7F) {
                    this.binding.textFloorTemp.setText("N");
                } else {
                    this.binding.textFloorTemp.setText(String.valueOf(temp_floor));
                }
            } else {
                // With t_f_show false the text becomes --, and the row is hidden for devtype 0
                // (also the default) and 1; for any other devtype its visibility stays as an
                // earlier update left it.
                this.binding.textFloorTemp.setText("--");
                if (temp_type == 1 || temp_type == 0) {
                    // 不显示Floor温度
                    this.binding.layoutFlorTemp.setVisibility(View.INVISIBLE);
                }
            }
        }

        // 当前报警信息
        if (h_s != 0) {
            // Codes not listed below, such as 1 or 4, keep the common_unknown text; 17, 18 and 21
            // share one message, as do 19, 20 and 22.
            this.binding.layoutAlarmMsg.setVisibility(View.VISIBLE);

            String alarmMsg = getString(R.string.common_unknown);

            if (h_s == 12) {
                alarmMsg = getString(R.string.msg_error_probe_abnomality);
            } else if (h_s == 13) {
                alarmMsg = getString(R.string.msg_error_over_temp_protetion);
            } else if (h_s == 14) {
                alarmMsg = getString(R.string.msg_error_heat_protection);
            } else if (h_s == 15) {
                alarmMsg = getString(R.string.msg_error_antifreeze_trigger);
            } else if (h_s == 16) {
                alarmMsg = getString(R.string.msg_error_relay_failure);
            } else if (h_s == 17 || h_s == 18 || h_s == 21) {
                alarmMsg = getString(R.string.msg_error_probe_short_circuit);

            } else if (h_s == 19 || h_s == 20 || h_s == 22) {
                alarmMsg = getString(R.string.msg_error_probe_open_circuit);
            } else if (h_s == 23) {
                alarmMsg = getString(R.string.msg_error_overvoltage_protection);
            } else if (h_s == 3) {
                alarmMsg = getString(R.string.msg_error_over_power_protection);
            } else if (h_s == 2) {
                alarmMsg = getString(R.string.msg_error_Power_board_over_temperature_protection);
            } else if (h_s == 24) {
                alarmMsg = getString(R.string.msg_error_voltage_overload_alarm);
            }

            this.binding.textMsg.setText(alarmMsg);
        } else {
            // GONE rather than INVISIBLE, so the alarm row takes no space when h_s is 0.
            this.binding.layoutAlarmMsg.setVisibility(View.GONE);
        }
        // 温度限制位
        JSONArray bg_cfg = status.optJSONArray("bg_cfg");

        // 防冻状态下禁用按键
        boolean is_fd = status.optBoolean("is_fd", false);
        // The anti-freeze block runs before the power check, so it applies whether the device is
        // on or off. It also disables the lock button, which is enabled again just below when
        // anti-freeze is not active.
        this.binding.buttonLock.setEnabled(true);
        if (is_fd) {
            this.binding.buttonReduce.setEnabled(false);
            this.binding.buttonAdd.setEnabled(false);
            this.binding.buttonLock.setEnabled(false);
            this.binding.buttonMode.setEnabled(false);
            this.binding.buttonSmart.setEnabled(false);
            // bg_cfg index 6 replaces the target text only when it is above 1; a missing array, an
            // array too short (optInt gives 0) or a value of 1 keeps the temp_status text.
            int fd_temp = bg_cfg != null ? bg_cfg.optInt(6) : 0;
            if (fd_temp > 1) {
                this.binding.textTargetTemp.setText(String.valueOf(fd_temp));
            }
        }

        // Everything below applies only while powered on; when off, imageLock, heat, smart
        // selection and the schedule text stay as reset above.
        if (!powerStatus) {
            return;
        }
        this.binding.buttonSmart.setSelected(workMode == 1);
        // These checks only ever disable add and reduce, never enable them, so they stack with the
        // anti-freeze lockout; e.g. mode 1 disables both whatever the temperature.
        if (workMode != 0) {
            this.binding.buttonAdd.setEnabled(false);
            this.binding.buttonReduce.setEnabled(false);
        }
        // The upper limit is bg_cfg[1], or 85 when the array is absent; an array with fewer than
        // two entries yields 0, which disables add for any non-negative target.
        int tempH = bg_cfg != null ? bg_cfg.optInt(1) : 85;// 设置温度的上限
        // The lower bound is fixed at 2, e.g. target 2 disables reduce, and target 85 with no
        // bg_cfg disables add instead.
        if (this.tempStatus <= 2) {
            this.binding.buttonReduce.setEnabled(false);
        }
        if (this.tempStatus >= tempH) {
            this.binding.buttonAdd.setEnabled(false);
        }
        // A missing is_key_lock or is_heat reads as false.
        boolean key_lock = status.optBoolean("is_key_lock");
        this.binding.buttonLock.setSelected(key_lock);
        this.binding.imageLock.setSelected(key_lock);
        boolean isHeat = status.optBoolean("is_heat");
        this.binding.imageHeat.setSelected(isHeat);

        // 度假模式处理
        if (workMode == 2) {
            // xj_hours is a count of hours; 0 or less leaves the countdown hidden.
            int timeHolidays = status.optInt("xj_hours");

            if (timeHolidays > 0) {
                this.binding.textCurSmartConfig.setVisibility(View.VISIBLE);

                // Split into days and hours, e.g. 50 gives day 2, hour 2 and the _2 plural, while
                // 30 gives day 1, hour 6 and the _1 plural; the plural form is picked by the hour
                // count, with day and hour as format arguments.
                int day = timeHolidays / 24;
                int hour = timeHolidays % 24;
                String desc;
                if (day <= 1) {
                    desc = getResources().getQuantityString(R.plurals.text_holiday_count_down_1, hour, day, hour);
                } else {
                    desc = getResources().getQuantityString(R.plurals.text_holiday_count_down_2, hour, day, hour);
                }
                this.binding.textCurSmartConfig.setText(desc);
            }
        }

        // 智能配置
        int smartValue = status.optInt("next_time", -1);
        // next_time defaults to -1, and 0 or below shows nothing; it is used only in mode 1, so it
        // never competes with the holiday text, which needs mode 2.
        if (smartValue > 0 && workMode == 1) {
            // Bytes from low to high are temperature, start-label index and end-label index; e.g.
            // 0x0A0614 gives temp0 20, temp1 6 and Time1 10, shown as timeOptions[6] ~
            // timeOptions[10]  20℃.
            int temp1 = (smartValue >> 8) & 0xff;
            int Time1 = (smartValue >> 16) & 0xff;
            int temp0 = (smartValue) & 0xff;
            String timeSet1;
            // A temperature byte of 157 is shown as off instead of a degree value.
            if (temp0 == 157) {
                timeSet1 = "off";
            } else {
                timeSet1 = String.format(Locale.getDefault(), "%d℃", temp0);
            }
            // Both indexes must be below timeOptions.length, otherwise the array access throws out
            // of applyStatusJson.
            String timeSet0 = String.format("%s ~ %s  %s", timeOptions[temp1], timeOptions[Time1], timeSet1);

            this.binding.textCurSmartConfig.setVisibility(View.VISIBLE);
            this.binding.textCurSmartConfig.setText(getString(R.string.text_transform_string_colon_string_null, getString(R.string.text_next_time), timeSet0));
        }
    }

    /**
     * Sends a command whose only key is mode; a JSONException from put is printed and the command
     * is dropped.
     */
    public final void sendMode(int mode) {
        try {
            JSONObject json = new JSONObject();
            json.put("mode", mode);
            sendCommandJson(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the schedule screen with the device, the same upper limit applyStatusJson uses
     * (bg_cfg[1], or 85 if absent), the inherited targetIp and localMode, and a message from
     * text_not_config_default formatted with 5; it reads statusJson directly, so a status object
     * must already exist.
     */
    public final void openSmartConfig() {
        Intent intent = new Intent();
        intent.setClass(this, ActivityDeviceThermostatKD5P2V3SmartConfig3.class);
        intent.putExtra("device", device);
        JSONArray bg_cfg = statusJson.optJSONArray("bg_cfg");
        intent.putExtra("tempLimit", bg_cfg != null ? bg_cfg.optInt(1) : 85);
        intent.putExtra("UDPStr", targetIp);
        intent.putExtra("isLocalNetwork", localMode);
        intent.putExtra("message", getString(R.string.text_not_config_default, 5));
        // startActivity passes no request code, so this screen's result never reaches
        // onActivityResult.
        startActivity(intent);
    }

    /**
     * Overrides the base hook to report this screen as a thermostat; it reads no state.
     */
    @Override
    public boolean isThermostat() {
        return true;
    }

    /**
     * Forwards a JSON command from a finished child screen: only RESULT_OK with data counts,
     * request 162 reads the args extra, 161 reads the setting extra, and any other code does
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The base class handles the result first, so its handling runs even when this method
        // returns early below.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (null == data) {
            return;
        }
        JSONObject json;
        if (requestCode == 162) {
            String args = data.getStringExtra("args");
            // A missing or malformed extra makes the JSONObject constructor throw; it is printed
            // and nothing is sent, and the same holds for the 161 branch.
            try {
                json = new JSONObject(args);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            sendCommandJson(json);
        } else if (requestCode == 161) {
            String setting = data.getStringExtra("setting");
            try {
                json = new JSONObject(setting);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            sendCommandJson(json);
        }
    }

    /**
     * Inflates menu_empty_menu; returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_empty_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only select_info_op is handled here: it builds a bottom sheet from
        // view_pop_menu_device_thermostat with the same id-tracking lookup as onCreate, so a
        // missing view throws an exception naming it.
        if (item.getItemId() == R.id.select_info_op) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_pop_menu_device_thermostat, null, false);
            int id = R.id.textCancel;
            TextView textCancel = (TextView) ViewFinder.findChildViewById(view, R.id.textCancel);
            if (textCancel != null) {
                id = R.id.textDevInfo;
                // textDevInfo only has to exist; it gets no listener here.
                if ((TextView) ViewFinder.findChildViewById(view, R.id.textDevInfo) != null) {
                    id = R.id.textHoliday;
                    TextView textHoliday = (TextView) ViewFinder.findChildViewById(view, R.id.textHoliday);
                    if (textHoliday != null) {
                        id = R.id.textMessage;
                        TextView textMessage = (TextView) ViewFinder.findChildViewById(view, R.id.textMessage);
                        if (textMessage != null) {
                            id = R.id.text_operation_record;
                            TextView textOperationRecord = (TextView) ViewFinder.findChildViewById(view, R.id.text_operation_record);
                            if (textOperationRecord != null) {
                                id = R.id.textParam;
                                TextView textParam = (TextView) ViewFinder.findChildViewById(view, R.id.textParam);
                                if (textParam != null) {
                                    id = R.id.textShareDevice;
                                    TextView textShareDevice = (TextView) ViewFinder.findChildViewById(view, R.id.textShareDevice);
                                    if (textShareDevice != null) {
                                        id = R.id.textSmart;
                                        TextView textSmart = (TextView) ViewFinder.findChildViewById(view, R.id.textSmart);
                                        if (textSmart != null) {
                                            id = R.id.textSn;
                                            TextView textSn = (TextView) ViewFinder.findChildViewById(view, R.id.textSn);
                                            if (textSn != null) {
                                                LinearLayout root = (LinearLayout) view;
                                                // The share entry is hidden in this sheet.
                                                textShareDevice.setVisibility(View.GONE);
                                                BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
                                                dialog.setContentView(root);
                                                dialog.show();
                                                // sys_lock from the inherited statusJson, 0 when
                                                // missing, is read once when the sheet opens and
                                                // handed to the holiday, smart and parameter
                                                // entries; a later status does not change what they
                                                // received.
                                                int sysLock = statusJson.optInt("sys_lock");
                                                // The first row shows the device name and is also
                                                // clickable.
                                                textSn.setText(device.name);
                                                textSn.setOnClickListener(new ThermostatMenuListener(this, dialog, 0));
                                                textHoliday.setOnClickListener(new ThermostatMenuSysLockListener(this, sysLock, dialog, 0));
                                                textSmart.setOnClickListener(new ThermostatMenuSysLockListener(this, sysLock, dialog, 1));
                                                textParam.setOnClickListener(new ThermostatMenuSysLockListener(this, sysLock, dialog, 2));
                                                textOperationRecord.setOnClickListener(new ThermostatMenuListener(this, dialog, 1));
                                                textMessage.setOnClickListener(new ThermostatMenuListener(this, dialog, 2));
                                                TextViewBinder.bindClick(dialog, 19, textCancel);
                                                // The sheet is already showing when the base class
                                                // is consulted, and its result is returned.
                                                return super.onOptionsItemSelected(item);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup failed; id still holds the ID of that missing view.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Items other than select_info_op go straight to the base class.
        return super.onOptionsItemSelected(item);
    }
}

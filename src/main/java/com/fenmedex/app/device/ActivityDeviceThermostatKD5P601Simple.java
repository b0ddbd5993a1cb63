/*
 * Controls one thermostat on a single screen: power, lock, target up and down, current and floor
 * temperature, an alarm banner and a ring that turns while heating. onCreate checks and binds
 * every view, wires each button to SimpleControlClickListener by index, and sets up two RxJava
 * press streams on the add and reduce buttons. It also builds the ring animator. applyStatusJson
 * is called with each status object and redraws the whole screen from it: it stores the target in
 * targetTemp, enables or disables controls, and pauses or resumes the ring. onActivityResult
 * forwards JSON arguments from a finished sub-screen to sendCommandJson. The options menu opens a
 * bottom sheet holding the serial number, parameter and message entries.
 */
package com.fenmedex.app.device;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.TextViewBinder;
import com.fenmedex.uehome.R;

import org.json.JSONArray;
import org.json.JSONObject;

import util.LifecycleBinder;

import app.base.DeviceActivity2;

import app.dialog.BottomSheetColorDialog;
import app.dialog.TouchStateHolder;

import app.binding2.ActivityDeviceThermostatKD5P601SimpleBinding;

import app.thermostat.listener.SimpleControlClickListener;
import app.thermostat.listener.SimpleMenuClickListener;
import app.thermostat.listener.ThermostatResultConsumer2;
import app.thermostat.listener.ThermostatValueFunction;
import app.thermostat.listener.ThermostatStatusMapper;

import viewbinding.ViewFinder;

@SuppressLint("CheckResult")
public class ActivityDeviceThermostatKD5P601Simple extends DeviceActivity2 {

    /**
     * Last target value applied by applyStatusJson. When the status reports off, it holds min(15,
     * bg_cfg[1]) instead of the raw value, so the add and reduce limits still have a number to
     * check.
     */
    public int targetTemp;

    /**
     * Built in onCreate and used by applyStatusJson without a null check, so status updates must
     * not arrive before onCreate finishes. onDestroy cancels it and sets it to null.
     */
    public ObjectAnimator rotateAnimator;

    /**
     * Play position saved when the ring is paused; it is restored after the next start, so the
     * ring carries on from the same angle.
     */
    public long animationPlayTime;

    public static final int DEFAULT_VALUE = 0;

    public ActivityDeviceThermostatKD5P601SimpleBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_kd5p601_simple, null, false);
        // missingId always holds the id currently being looked up, so the exception after the
        // nested checks names the first of the thirteen views that is absent.
        int missingId = R.id.button_add;
        ImageButton buttonAdd = (ImageButton) ViewFinder.findChildViewById(view, R.id.button_add);
        if (buttonAdd != null) {
            missingId = R.id.button_lock;
            ImageButton buttonLock = (ImageButton) ViewFinder.findChildViewById(view, R.id.button_lock);
            if (buttonLock != null) {
                missingId = R.id.button_power;
                ImageButton buttonPower = (ImageButton) ViewFinder.findChildViewById(view, R.id.button_power);
                if (buttonPower != null) {
                    missingId = R.id.button_reduce;
                    ImageButton buttonReduce = (ImageButton) ViewFinder.findChildViewById(view, R.id.button_reduce);
                    if (buttonReduce != null) {
                        missingId = R.id.image_lock;
                        ImageView imageLock = (ImageView) ViewFinder.findChildViewById(view, R.id.image_lock);
                        if (imageLock != null) {
                            missingId = R.id.image_ring;
                            ImageView imageRingView = (ImageView) ViewFinder.findChildViewById(view, R.id.image_ring);
                            if (imageRingView != null) {
                                missingId = R.id.layout_alarm_msg;
                                LinearLayout layoutAlarmMsg = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_alarm_msg);
                                if (layoutAlarmMsg != null) {
                                    missingId = R.id.layout_floor_temp;
                                    LinearLayout layoutFloorTemp = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_floor_temp);
                                    if (layoutFloorTemp != null) {
                                        missingId = R.id.text_current_temp;
                                        TextView textCurrentTemp = (TextView) ViewFinder.findChildViewById(view, R.id.text_current_temp);
                                        if (textCurrentTemp != null) {
                                            missingId = R.id.text_floor_temp;
                                            TextView textFloorTemp = (TextView) ViewFinder.findChildViewById(view, R.id.text_floor_temp);
                                            if (textFloorTemp != null) {
                                                missingId = R.id.text_msg;
                                                TextView textMsg = (TextView) ViewFinder.findChildViewById(view, R.id.text_msg);
                                                if (textMsg != null) {
                                                    missingId = R.id.text_target_temp;
                                                    TextView textTargetTemp = (TextView) ViewFinder.findChildViewById(view, R.id.text_target_temp);
                                                    if (textTargetTemp != null) {
                                                        missingId = R.id.toolbar;
                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view,
                                                                R.id.toolbar);
                                                        if (toolbar != null) {
                                                            binding = new ActivityDeviceThermostatKD5P601SimpleBinding((LinearLayout) view,
                                                                    buttonAdd, buttonLock, buttonPower, buttonReduce, imageLock,
                                                                    imageRingView, layoutAlarmMsg, layoutFloorTemp, textCurrentTemp,
                                                                    textFloorTemp, textMsg, textTargetTemp, toolbar);
                                                            setContentView(binding.getRoot());

                                                            ((ImageButton) binding.buttonPower).setOnClickListener(new SimpleControlClickListener(this, 1));
                                                            ((ImageButton) binding.buttonReduce).setOnClickListener(new SimpleControlClickListener(this,0));
                                                            ((ImageButton) binding.buttonAdd).setOnClickListener(new SimpleControlClickListener(this, 2));
                                                            ((ImageButton) binding.buttonLock).setOnClickListener(new SimpleControlClickListener(this,3));
                                                            ((LinearLayout) binding.layoutAlarmMsg).setOnClickListener(new SimpleControlClickListener(this, 4));


                                                            // Each press on the add button passes through
                                                            // ThermostatValueFunction 2 and then 3. Errors run
                                                            // ThermostatResultConsumer2 4 and then retry(),
                                                            // which resubscribes to the touch source, so one
                                                            // failure does not end handling of the button.
                                                            // Values passed by ThermostatStatusMapper reach
                                                            // consumer 0. Consumer 5 sees each value before that
                                                            // filter. The stream lives until ON_DESTROY.
                                                            new TouchStateHolder((ImageButton) binding.buttonAdd)
                                                                       .observeState()
                                                                           .map(new ThermostatValueFunction(this,2))
                                                                        .map(new ThermostatValueFunction(this,3))
                                                                       .doOnError(new ThermostatResultConsumer2(this,4)).retry()
                                                                       .doOnNext(new ThermostatResultConsumer2(this,5))
                                                                       .filter(ThermostatStatusMapper.INSTANCE)
                                                                       .doOnNext(new ThermostatResultConsumer2(this,0))
                                                                       .to(LifecycleBinder.bindUntil(this, Lifecycle.Event.ON_DESTROY))
                                                                       .subscribe();
                                                            // Same chain as the add button, with reduce-side
                                                            // indexes: value functions 0 and 1, error consumer
                                                            // 1, then consumers 2 and 3 around the same filter.
                                                            new TouchStateHolder((ImageButton) binding.buttonReduce)
                                                                .observeState()
                                                                    .map(new ThermostatValueFunction(this, 0))
                                                                    .map(new ThermostatValueFunction(this, 1))
                                                                    .doOnError(new ThermostatResultConsumer2(this, 1)).retry()
                                                                    .doOnNext(new ThermostatResultConsumer2(this, 2))
                                                                    .filter(ThermostatStatusMapper.INSTANCE)
                                                                    .doOnNext(new ThermostatResultConsumer2(this, 3))
                                                                    .to(LifecycleBinder.bindUntil(this, Lifecycle.Event.ON_DESTROY))
                                                                    .subscribe();

                                                            // device is not declared in this class; its address
                                                            // becomes the toolbar title.
                                                            setTitle(device.address);

                                                            // The animator turns the ring image from 0 to 360
                                                            // degrees and is only created here. applyStatusJson
                                                            // starts and pauses it according to the heating
                                                            // flag.
                                                            ImageView imageRing = (ImageView) binding.imageRing;



                                                            // 初始化动画
                                                            rotateAnimator = ObjectAnimator.ofFloat(imageRing, "rotation", 0f, 360f);
                                                            rotateAnimator.setDuration(5000); // 动画持续时间5秒
                                                            rotateAnimator.setInterpolator(new LinearInterpolator()); // 线性插值器保证匀速旋转
                                                            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限旋转
                                                            // Returning here skips the missing-view exception
                                                            // below, which is reached only when some lookup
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
        // Turns the id of the first missing view into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean isThermostat() {
        return false;
    }



    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy() so the endless animation stops holding the ring view;
        // setting the field to null makes later use fail instead of restarting it.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        super.onDestroy();
    }




    @Override
    public void applyStatusJson(JSONObject result) {
        // "k_close" defaults to true, so a status without that key is treated as switched off. The
        // power button stays enabled either way, while lock, add, reduce and the target text
        // follow the switch state.
        boolean isSwitchOn = !result.optBoolean("k_close", true);
        //开关
        ((ImageButton) binding.buttonPower).setSelected(isSwitchOn);
        ((ImageButton) binding.buttonPower).setEnabled(true);

        //设置所有按钮不是禁用状态
        ((ImageButton) binding.buttonLock).setEnabled(isSwitchOn);
        ((ImageButton) binding.buttonAdd).setEnabled(isSwitchOn);
        ((ImageButton) binding.buttonLock).setSelected(false);
        ((ImageButton) binding.buttonReduce).setEnabled(isSwitchOn);
        ((TextView) binding.textTargetTemp).setEnabled(isSwitchOn);

        // A missing "is_heat" reads as false, so the ring pauses.
        boolean isHeat = result.optBoolean("is_heat");
        if (isHeat) {
            // The ring starts when heating is on and the animator has never started or is paused.
            // start() begins again from 0 degrees, so the saved play time is then set back. For
            // example, after a pause at 2500 ms of the 5000 ms cycle, the ring resumes at 180
            // degrees.
            if (!rotateAnimator.isStarted() || rotateAnimator.isPaused()) {
                rotateAnimator.start();
                rotateAnimator.setCurrentPlayTime(animationPlayTime);
            }
        }

        // Pauses only a ring that is running and not already paused, so repeated non-heating
        // updates do not overwrite the saved position.
        if (!isHeat && rotateAnimator.isRunning() && !rotateAnimator.isPaused()) {
            rotateAnimator.pause();
            animationPlayTime = rotateAnimator.getCurrentPlayTime();
        }

        // Only the low byte is compared, so 127, and any value whose low byte is 127 such as 383,
        // shows "N". 126 shows "F", and every other value is shown as its full number.
        int currentTemp = result.optInt("sw");

        switch (currentTemp & 0xFF) {
            case 127:
                binding.textCurrentTemp.setText("N");
                break;
            case 126:
                binding.textCurrentTemp.setText("F");
                break;
            default:
                binding.textCurrentTemp.setText(String.valueOf(currentTemp));
        }

        // bg_cfg[1] is the upper limit for the target. If the array has fewer than two entries,
        // optInt returns 0, and the add check below then disables add.
        JSONArray bgConfig = result.optJSONArray("bg_cfg");

        int maxValue = bgConfig.optInt(1);
        targetTemp = result.optInt("temp_status");

        // A target whose low byte is 157 is shown as "off". targetTemp then becomes min(15,
        // maxValue): 15 when the limit is 35, or 10 when the limit is 10, which also disables add
        // below.
        switch (targetTemp & 0xFF) {
            case 157:
                targetTemp = Math.min(15, maxValue);
                ((TextView) binding.textTargetTemp).setText("off");
                break;
            default:
                ((TextView) binding.textTargetTemp).setText(String.valueOf(targetTemp));
        }

        // A devtype of 3 always hides the floor block. For other types, "t_f_show" decides whether
        // it is visible, and the floor text is enabled only when it is shown and the switch is on.
        // INVISIBLE keeps the block's space in the layout.
        int deviceType = result.optInt("devtype", 0);
        boolean floorVisible = result.optBoolean("t_f_show", false);
        int floorTemp = result.optInt("temp_floor");

        if (deviceType == 3) {
            ((LinearLayout) binding.layoutFloorTemp).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) binding.textFloorTemp).setEnabled(floorVisible && isSwitchOn);
            if (floorVisible) {
                ((LinearLayout) binding.layoutFloorTemp).setVisibility(View.VISIBLE);
                // Same low-byte coding as the current temperature: 127 shows "N", 126 shows "F",
                // and anything else shows the number.
                switch (floorTemp & 0xFF) {
                    case 127:
                        ((TextView) binding.textFloorTemp).setText("N");
                        break;
                    case 126:
                        ((TextView) binding.textFloorTemp).setText("F");
                        break;
                    default:
                        ((TextView) binding.textFloorTemp).setText(String.valueOf(floorTemp));

                }

            } else {
                ((LinearLayout) binding.layoutFloorTemp).setVisibility(View.INVISIBLE);
            }
        }

        // These limits run after the switch-based enabling, so they can only turn buttons off. A
        // target of 2 or lower disables reduce, and a target at or above bg_cfg[1] disables add.
        if (targetTemp <= 2) {
            ((ImageButton) binding.buttonReduce).setEnabled(false);
        }

        if (targetTemp >= maxValue) {
            ((ImageButton) binding.buttonAdd).setEnabled(false);
        }
        // The lock button shows the lock flag even when the switch is off, but the lock image is
        // selected only when the switch is on and the device is locked.
        boolean isLocked = result.optBoolean("is_key_lock");
        ((ImageButton) binding.buttonLock).setSelected(isLocked);
        ((ImageView) binding.imageLock).setSelected(isSwitchOn && isLocked);

        // Any nonzero "h_s" shows the alarm banner. Codes not listed below keep the common_unknown
        // text. Several codes share a string: 17, 18 and 21 use the short-circuit message, and 19,
        // 20 and 22 use the open-circuit message.
        int errorCode = result.optInt("h_s");

        if (errorCode != 0) {
            ((LinearLayout) binding.layoutAlarmMsg).setVisibility(View.VISIBLE);
            String errString = getString(R.string.common_unknown);
            if (errorCode == 12) {
                errString = getString(R.string.msg_error_probe_abnomality);
            } else if (errorCode == 13) {
                errString = getString(R.string.msg_error_over_temp_protetion);
            } else if (errorCode == 14) {
                errString = getString(R.string.msg_error_heat_protection);
            } else if (errorCode == 15) {
                // Code 15 disables reduce, add and lock whatever the switch state, because this
                // block runs after the earlier enabling.
                errString = getString(R.string.msg_error_antifreeze_trigger);
                ((ImageButton) binding.buttonReduce).setEnabled(false);
                ((ImageButton) binding.buttonAdd).setEnabled(false);
                ((ImageButton) binding.buttonLock).setEnabled(false);
                JSONArray bgCfg = result.optJSONArray("bg_cfg");
                // bg_cfg is read again with a null check. Entry 6 replaces the target text only
                // when it is above 1, so 0 or a missing entry keeps the value shown before.
                int targetTemp1 = bgCfg != null ? bgCfg.optInt(6) : 0;
                if (targetTemp1 > 1) {
                    ((TextView) binding.textTargetTemp).setText(String.valueOf(targetTemp1));
                }

            } else if (errorCode == 16) {
                errString = getString(R.string.msg_error_relay_failure);
            } else if (errorCode == 17 || errorCode == 18 || errorCode == 21) {
                errString = getString(R.string.msg_error_probe_short_circuit);
            } else if (errorCode == 19 || errorCode == 20 || errorCode == 22) {
                errString = getString(R.string.msg_error_probe_open_circuit);
            } else if (errorCode == 23) {
                errString = getString(R.string.msg_error_overvoltage_protection);
            } else if (errorCode == 3) {
                errString = getString(R.string.msg_error_over_power_protection);
            } else if (errorCode == 2) {
                errString = getString(R.string.msg_error_Power_board_over_temperature_protection);
            } else if (errorCode == 24) {
                errString = getString(R.string.msg_error_voltage_overload_alarm);

            }

            ((TextView) binding.textMsg).setText(errString);
        } else {
            ((LinearLayout) binding.layoutAlarmMsg).setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled or failed results, and results without data, are
        // ignored.
        if (resultCode == -1) {
            JSONObject args = null;
            if (data != null) {
                String argsString = data.getStringExtra("args");
                switch (requestCode) {
                    // Only request 161 is handled. Its "args" extra must be a JSON object string;
                    // if parsing throws, the stack trace is printed and nothing is sent.
                    case 161:
                        try {
                            args = new JSONObject(argsString);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            return;
                        }
                        // The parsed object is passed to sendCommandJson unchanged.
                        sendCommandJson(args);
                        break;
                    default:
                }
            }
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The menu comes from menu_empty_menu; returning true shows it, and select_info_op in
        // onOptionsItemSelected opens the bottom sheet.
        inflater.inflate(R.menu.menu_empty_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The bottom sheet reuses a shared layout. Price, statistics, peak-valley and time rows
        // are hidden, so only the sn, parameter, message and cancel rows stay.
        if (item.getItemId() == R.id.select_info_op) {
            @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.view_pop_menu_device_thermostat_kd5p601, null);
            TextView textSn = view.findViewById(R.id.textSn);
            TextView textCancel = view.findViewById(R.id.textCancel);
            TextView textParam = view.findViewById(R.id.textParam);
            TextView textMessage = view.findViewById(R.id.textMessage);
            TextView textPriceSet = view.findViewById(R.id.textPriceSet);
            textPriceSet.setVisibility(View.GONE);
            TextView textStatistics = view.findViewById(R.id.textStatistics);
            textStatistics.setVisibility(View.GONE);
            TextView textPeakValleySwitch = view.findViewById(R.id.textPeakValleySwitch);
            textPeakValleySwitch.setVisibility(View.GONE);
            TextView textTime = view.findViewById(R.id.textTime);
            textTime.setVisibility(View.GONE);
            BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
            dialog.setContentView(view);
            dialog.show();
            // The sn row shows device.name. Rows 0, 1 and 2 of SimpleMenuClickListener get the
            // dialog as well, so each row has it to hand.
            textSn.setText(device.name);
            textSn.setOnClickListener(new SimpleMenuClickListener(this,dialog, 0));
            textParam.setOnClickListener(new SimpleMenuClickListener(this,dialog, 1));
            textMessage.setOnClickListener(new SimpleMenuClickListener(this,dialog, 2));

            // The cancel row is handed to TextViewBinder.bindClick with the dialog and selector
            // 22.
            TextViewBinder.bindClick(dialog, 22, textCancel);
        }
        // The superclass result is returned for every item, including select_info_op after its
        // sheet is shown.
        return super.onOptionsItemSelected(item);
    }
}

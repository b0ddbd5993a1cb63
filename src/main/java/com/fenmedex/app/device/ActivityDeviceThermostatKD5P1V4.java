/*
 * Drives a thermostat control screen: each JSON status from the device is rendered onto a
 * generated view binding, and user actions are sent back as JSON commands. applyStatusJson resets
 * control states, then fills in temperatures, the floor sensor panel, alarm text, target limits
 * and lock/heat icons. onCreate wires the buttons to listeners and two touch-state streams for the
 * add and reduce buttons, so the binding must be inflated before either is used. Results from two
 * started screens and the options menu's bottom sheet both lead to commands or further screens
 * through helpers given this activity.
 */
package com.fenmedex.app.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.orhanobut.logger.Logger;

import com.fenmedex.app.SwipeDeleteListener;
import com.fenmedex.app.TextViewBinder;
import com.fenmedex.uehome.R;

import org.json.JSONObject;

import util.LifecycleBinder;

import app.base.DeviceActivity2;

import app.dialog.BottomSheetColorDialog;
import app.dialog.TouchStateHolder;

import app.binding2.ThermostatBinding;

import app.thermostat.listener.ThermostatButtonListener;
import app.thermostat.listener.ThermostatCallback;
import app.thermostat.listener.ThermostatMapper;
import app.thermostat.listener.ThermostatMenuListener2;


import functions.StepFunctions;

public class ActivityDeviceThermostatKD5P1V4 extends DeviceActivity2 {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Created in onCreate; every other method dereferences it, so none of them may run before
     * onCreate.
     */
    public ThermostatBinding binding;
    /**
     * Target temperature from the latest status, rewritten on every status, including power-off
     * ones, before the early return.
     */
    public int tempStatus;

    @Override
    public void applyStatusJson(JSONObject jsonStatus) {
        Logger.d("kd5p1 rsp:" + jsonStatus);
        // A missing "k_close" defaults to true, so a status without it is treated as powered off.
        boolean powerOn = !jsonStatus.optBoolean("k_close", true);

        // These resets run on every status because the power-off path returns early; lock and heat
        // icons therefore stay unselected while off.
        binding.buttonPower.setSelected(powerOn);
        binding.buttonPower.setEnabled(true);
        binding.buttonAdd.setEnabled(powerOn);
        binding.buttonReduce.setEnabled(powerOn);
        binding.imageLock.setSelected(false);
        binding.imageHeat.setSelected(false);
        binding.textCurSmartConfig.setVisibility(View.INVISIBLE);
        binding.textFloorTempTips.setEnabled(powerOn);
        binding.textTargetTempTips.setEnabled(powerOn);
        binding.textFloorTemp.setEnabled(powerOn);
        binding.textTargetTemp.setEnabled(powerOn);

        // Missing integer keys read as 0, so an absent "h_s" means no alarm.
        int temp = jsonStatus.optInt("sw");
        int flootemp = jsonStatus.optInt("temp_floor");
        int mode = jsonStatus.optInt("devtype", 0);
        int err = jsonStatus.optInt("h_s");

        // Raw values 0x7E and 0x7F are shown as the letters "F" and "N"
        if ((temp & 0xff) == 0x7e) {
            binding.textCurrentTemp.setText("F");
        } else if ((temp & 0xff) == 0x7f) {
            binding.textCurrentTemp.setText("N");
        } else {
            binding.textCurrentTemp.setText(String.valueOf(temp));
        }
        tempStatus = jsonStatus.optInt("temp_status");
        binding.textTargetTemp.setText(String.valueOf(tempStatus));

        boolean showFloorSensor = jsonStatus.optBoolean("t_f_show", false);
        // Device type 3 hides the floor panel outright and leaves its texts untouched.
        if (mode == 3) {
            binding.layoutFlorTemp.setVisibility(View.INVISIBLE);
        } else {
            // Floor texts are enabled only when the sensor is shown and power is on; for example
            // t_f_show true with power off disables them.
            binding.textFloorTempTips.setEnabled(showFloorSensor && powerOn);
            binding.textFloorTemp.setEnabled(showFloorSensor && powerOn);
            if (showFloorSensor) {
                binding.layoutFlorTemp.setVisibility(View.VISIBLE);
                if ((flootemp & 0xff) == 0x7E) {
                    binding.textFloorTemp.setText("F");
                } else if ((flootemp & 0xff) == 0x7F) {
                    binding.textFloorTemp.setText("N");
                } else {
                    binding.textFloorTemp.setText(String.valueOf(flootemp));
                }
            } else {
                binding.textFloorTemp.setText("--");
                // Types 0 and 1 hide the panel when the sensor is off; any other type, such as 2,
                // keeps its current visibility and shows "--".
                if (mode == 1 || mode == 0) {
                    binding.layoutFlorTemp.setVisibility(View.INVISIBLE);
                }
            }
        }

        // Codes 12 to 22 each select a specific message; any other non-zero code shows the generic
        // unknown text.
        if (err != 0) {
            binding.layoutAlarmMsg.setVisibility(View.VISIBLE);
            String msg = getString(R.string.common_unknown);
            if (err == 12) {
                msg = getString(R.string.msg_error_probe_abnomality);
            } else if (err == 13) {
                msg = getString(R.string.msg_error_over_temp_protetion);
            } else if (err == 14) {
                msg = getString(R.string.msg_error_heat_protection);
            } else if (err == 15) {
                msg = getString(R.string.msg_error_antifreeze_trigger);
            } else if (err == 16) {
                msg = getString(R.string.msg_error_relay_failure);
            } else if (err == 17) {
                msg = getString(R.string.msg_error_inner_probe_short_circuit);
            } else if (err == 18) {
                msg = getString(R.string.msg_error_outer_probe_short_circuit);
            } else if (err == 19) {
                msg = getString(R.string.msg_error_interior_probe_open_circuit);
            } else if (err == 20) {
                msg = getString(R.string.msg_error_outer_probe_open_circuit);
            } else if (err == 21) {
                msg = getString(R.string.msg_error_probe_short_circuit);
            } else if (err == 22) {
                msg = getString(R.string.msg_error_probe_open_circuit);
            }
            binding.textMsg.setText(msg);
        } else {
            binding.layoutAlarmMsg.setVisibility(View.GONE);
        }

        // When off, the add and reduce buttons stay disabled from the reset above, and the limit,
        // lock and heat steps are skipped.
        if (!powerOn) {
            return;
        }

        // Index 1 of "bg_cfg" is the upper target limit; a status without bg_cfg keeps 85.
        int maxTemp = jsonStatus.optJSONArray("bg_cfg") != null ? jsonStatus.optJSONArray("bg_cfg").optInt(1) : 85;
        // Example: a target of 2 disables reduce; with the default limit 85, a target of 85
        // disables add.
        if (tempStatus <= 2) {
            binding.buttonReduce.setEnabled(false);
        }
        if (tempStatus >= maxTemp) {
            binding.buttonAdd.setEnabled(false);
        }

        boolean lock = jsonStatus.optBoolean("is_key_lock");
        binding.buttonLock.setSelected(lock);
        binding.imageLock.setSelected(lock);

        boolean ht = jsonStatus.optBoolean("is_heat");
        binding.imageHeat.setSelected(ht);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        if (requestCode == 162) {
            String s = data.getStringExtra("args");
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(s);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            sendCommandJson(jsonObject);
        } else if (requestCode == 161) {
            String s = data.getStringExtra("setting");
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(s);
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
        binding = ThermostatBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // The integer picks which action each shared listener class performs; add and reduce also
        // get touch streams below.
        binding.buttonReduce.setOnClickListener(new ThermostatButtonListener(this, 0));
        binding.buttonPower.setOnClickListener(new ThermostatButtonListener(this, 1));
        binding.buttonAdd.setOnClickListener(new ThermostatButtonListener(this, 2));
        binding.buttonLock.setOnClickListener(new ThermostatButtonListener(this, 3));
        binding.layoutAlarmMsg.setOnClickListener(new ThermostatButtonListener(this, 4));

        // doOnError comes before retry, so the callback sees each error and the stream then
        // resubscribes instead of ending; only values passing the add-step filter reach the last
        // callback, and the chain is bound to the ON_DESTROY event.
        new TouchStateHolder(binding.buttonAdd).observeState()
                .map(new ThermostatMapper(this, 2))
                .map(new ThermostatMapper(this, 3))
                .doOnError(new ThermostatCallback(this, 4))
                .retry()
                .doOnNext(new ThermostatCallback(this, 5))
                .filter(StepFunctions.ADD_STEP)
                .doOnNext(new ThermostatCallback(this, 0))
                .to(LifecycleBinder.bindUntil(this, Lifecycle.Event.ON_DESTROY))
                .subscribe();

        // Mirrors the add chain with the reduce mapper and callback indices and the reduce-step
        // filter.
        new TouchStateHolder(binding.buttonReduce).observeState()
                .map(new ThermostatMapper(this, 0))
                .map(new ThermostatMapper(this, 1))
                .doOnError(new ThermostatCallback(this, 1))
                .retry()
                .doOnNext(new ThermostatCallback(this, 2))
                .filter(StepFunctions.REDUCE_STEP)
                .doOnNext(new ThermostatCallback(this, 3))
                .to(LifecycleBinder.bindUntil(this, Lifecycle.Event.ON_DESTROY))
                .subscribe();

        // Reads device, so it must be non-null once super.onCreate has returned.
        setTitle(device.name);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_empty_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the info item opens the bottom sheet, and every item still goes on to the
        // superclass handler.
        if (item.getItemId() == R.id.select_info_op) {
            View bindingValue = View.inflate(this, R.layout.view_pop_menu_device_thermostat, null);
            TextView textSn = bindingValue.findViewById(R.id.textSn);
            TextView textParam = bindingValue.findViewById(R.id.textParam);
            TextView textMessage = bindingValue.findViewById(R.id.textMessage);
            TextView textCancel = bindingValue.findViewById(R.id.textCancel);
            // Share, smart and holiday entries are hidden, leaving serial, parameter, message and
            // cancel.
            bindingValue.findViewById(R.id.textShareDevice).setVisibility(View.GONE);
            bindingValue.findViewById(R.id.textSmart).setVisibility(View.GONE);
            bindingValue.findViewById(R.id.textHoliday).setVisibility(View.GONE);
            BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
            dialog.setContentView(bindingValue);
            dialog.show();
            // The "sys_lock" value from the last stored status is read when the menu opens and
            // passed to the parameter entry's listener; it is not refreshed while the sheet stays
            // open.
            int sys_lock = statusJson.optInt("sys_lock");
            textSn.setText(device.name);
            textSn.setOnClickListener(new ThermostatMenuListener2(this, dialog, 0));
            textParam.setOnClickListener(new SwipeDeleteListener(this, sys_lock, dialog));
            textMessage.setOnClickListener(new ThermostatMenuListener2(this, dialog, 1));
            TextViewBinder.bindClick(dialog, 20, textCancel);
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Controls a group of thermostats from one screen. onCreate binds power, lock, mode and smart
 * buttons plus a 2 to 35 temperature picker, all disabled until state arrives. onInfoReceived
 * applies each reported key of the info object to those controls, and user actions go out through
 * setControlInfo, either from the listeners and setMode or from onActivityResult when a config
 * screen returns JSON or a timer array. The options menu opens a bottom sheet whose rows use
 * ThermostatMenuClickListener with indexes 0 to 4.
 */
package com.fenmedex.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.action.ActionDispatcher;
import app.base.GroupControlActivity;
import com.fenmedex.uehome.databinding.ActivityDeviceGroupThermostatKd5p1Binding;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.widget.CustomHorizontalPicker;
import com.fenmedex.uehome.R;
import app.dialog.BottomSheetColorDialog;
import app.thermostat.listener.DismissClickListener;
import viewbinding.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDeviceGroupThermostatKD5P1 extends GroupControlActivity {
    public static final int DEFAULT_FLAG = 0;

    public ActivityDeviceGroupThermostatKd5p1Binding binding;
    /**
     * Last mode reported by onInfoReceived: 0, 1 and 2 select the constant temperature, smart and
     * vacation displays; other values are stored but change no controls.
     */
    public int mode = 0;

    @Override
    public void onInfoReceived(JSONObject result) {
        JSONObject info = result.optJSONObject("info");
        if (info != null) {
            if (info.has("k_close")) {
                // k_close true means closed; a value that cannot be read as a boolean falls back
                // to true and so to closed.
                boolean isOpen = !info.optBoolean("k_close", true);
                setControlsEnabled(isOpen);
                // Closing disables the picker here, but opening does not re-enable it; only the
                // mode 0 branch does that.
                if (!isOpen) {
                    binding.horizontalPicker.setEnable(false);
                }
            }
            if (info.has("is_key_lock")) {
                boolean isLocked = info.optBoolean("is_key_lock", false);
                binding.buttonLock.setSelected(isLocked);
            }
            if (info.has("mode")) {
                mode = info.optInt("mode", 0);
                // In constant temperature mode the picker is usable only while power is selected;
                // smart and vacation modes lock it.
                if (mode == 0) {
                    binding.horizontalPicker.setEnable(binding.buttonPower.isSelected());
                    binding.buttonMode.setSelected(true);
                    binding.buttonMode.setText(getString(R.string.mode_constant_temperature));
                    binding.buttonSmart.setSelected(false);
                }
                if (mode == 1) {
                    binding.horizontalPicker.setEnable(false);
                    binding.buttonMode.setSelected(true);
                    binding.buttonMode.setText(getString(R.string.mode_smart));
                    binding.buttonSmart.setSelected(true);
                }
                if (mode == 2) {
                    binding.horizontalPicker.setEnable(false);
                    binding.buttonMode.setSelected(true);
                    binding.buttonMode.setText(getString(R.string.mode_vacation));
                    binding.buttonSmart.setSelected(false);
                }
            }
            if (info.has("hw_temp_set")) {
                // The picker's first entry is 2, so index = value - 2: a reported 22 selects index
                // 20, and an unreadable number defaults to 2, index 0.
                int KTTempSet = info.optInt("hw_temp_set", 2);
                binding.horizontalPicker.setCurrentIndex(KTTempSet - 2);
            }
        }
    }

    /**
     * Sends a one-key object with mode set to newMode through setControlInfo; if the put throws,
     * nothing is sent.
     */
    public final void setMode(int newMode) {
        JSONObject cmd = new JSONObject();
        try {
            cmd.put("mode", newMode);

        } catch (JSONException ex) {
            ex.printStackTrace();
            return;
        }
        setControlInfo(cmd);
    }

    /**
     * Power stays enabled in every state so a closed group can be switched back on; its selected
     * state mirrors isOpen, and the lock, mode, smart and temperature controls follow isOpen.
     */
    public final void setControlsEnabled(boolean isOpen) {
        binding.buttonPower.setEnabled(true);
        binding.buttonPower.setSelected(isOpen);
        binding.buttonLock.setEnabled(isOpen);
        binding.buttonMode.setEnabled(isOpen);
        binding.buttonSmart.setEnabled(isOpen);
        binding.layoutTemp.setEnabled(isOpen);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(this).inflate(R.layout.activity_device_group_thermostat_kd5p1, null, false);
        // id tracks the last view looked up so the exception below names whichever required child
        // is absent.
        int id = R.id.buttonLock;
        Button lockButton = (Button) ViewFinder.findChildViewById(root, id);
        if (lockButton != null) {
            id = R.id.buttonMode;
            Button modeButton = (Button) ViewFinder.findChildViewById(root, id);
            if (modeButton != null) {
                id = R.id.buttonPower;
                Button powerButton = (Button) ViewFinder.findChildViewById(root, id);
                if (powerButton != null) {
                    id = R.id.buttonSmart;
                    Button smartButton = (Button) ViewFinder.findChildViewById(root, id);
                    if (smartButton != null) {
                        id = R.id.horizontalPicker;
                        CustomHorizontalPicker horizontalPicker = (CustomHorizontalPicker) ViewFinder.findChildViewById(root, id);
                        if (horizontalPicker != null) {
                            id = R.id.layoutTemp;
                            LinearLayout layoutTemp = (LinearLayout) ViewFinder.findChildViewById(root, id);
                            if (layoutTemp != null) {
                                id = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(root, id);
                                if (toolbar != null) {
                                    binding = new ActivityDeviceGroupThermostatKd5p1Binding((LinearLayout) root, lockButton, modeButton, powerButton, smartButton, horizontalPicker, layoutTemp, toolbar);
                                    setContentView(binding.getRoot());
                                    // ThermostatClickListener gets an index per button: 0 power, 1
                                    // lock, 2 mode, 3 smart.
                                    binding.buttonPower.setOnClickListener(new ThermostatClickListener(this, 0));
                                    binding.buttonLock.setOnClickListener(new ThermostatClickListener(this, 1));
                                    binding.buttonMode.setOnClickListener(new ThermostatClickListener(this, 2));
                                    binding.buttonSmart.setOnClickListener(new ThermostatClickListener(this, 3));
                                    // Controls start disabled and power unselected until the first
                                    // info report opens them.
                                    setControlsEnabled(false);

                                    ArrayList<String> data = new ArrayList<>();
                                    // 34 labels, 2 through 35; index i shows i + 2, which
                                    // onInfoReceived relies on when it subtracts 2.
                                    for (int i = 2; i <= 35; i++) {
                                        data.add(String.valueOf(i));
                                    }
                                    binding.horizontalPicker.setData(data);
                                    binding.horizontalPicker.setTextColor(Color.WHITE);
                                    binding.horizontalPicker.setEnable(false);
                                    binding.horizontalPicker.setCurrentIndex(0);
                                    binding.horizontalPicker.setOnValueChangeListener(new ActionDispatcher(this));
                                    // group.label is read here, so the inherited group must be
                                    // non-null once super.onCreate returns.
                                    setTitle(group.label);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the inflated menu.
        getMenuInflater().inflate(R.menu.menu_empty_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the select_info_op item opens the sheet; every item, this one included, still goes
        // to super and its result is returned.
        if (menuItem.getItemId() == R.id.select_info_op) {
            View root = View.inflate(ActivityDeviceGroupThermostatKD5P1.this, R.layout.view_pop_device_group_thermostatkd5p1_menu, null);
            TextView editGroup = root.findViewById(R.id.textEditGroup);
            TextView holidayConfig = root.findViewById(R.id.textHolidayConfig);
            TextView intelligentConfig = root.findViewById(R.id.textIntelligentConfig);
            TextView paramterConfig = root.findViewById(R.id.textParamterConfig);
            TextView cancel = root.findViewById(R.id.textCancel);
            TextView timer = root.findViewById(R.id.textTimer);
            // The timer row is hidden, so the index 4 listener attached below cannot be reached by
            // a tap.
            timer.setVisibility(View.GONE);

            BottomSheetColorDialog dialog = new BottomSheetColorDialog(ActivityDeviceGroupThermostatKD5P1.this);
            dialog.setContentView(root);
            dialog.show();

            cancel.setOnClickListener(new DismissClickListener(dialog, 3));
            // Each row's listener gets this activity, the dialog and an index: 0 edit group, 1
            // holiday, 2 intelligent, 3 parameter config, 4 timer.
            editGroup.setOnClickListener(new ThermostatMenuClickListener(this, dialog, 0));
            holidayConfig.setOnClickListener(new ThermostatMenuClickListener(this, dialog, 1));
            intelligentConfig.setOnClickListener(new ThermostatMenuClickListener(this, dialog, 2));
            paramterConfig.setOnClickListener(new ThermostatMenuClickListener(this, dialog, 3));
            timer.setOnClickListener(new ThermostatMenuClickListener(this, dialog, 4));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results and results without data are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data != null) {
            // Request 18 carries a JSON object string in args and 21 one in setting; either is
            // parsed and sent as is, and a parse error drops it. The codes are distinct, so at
            // most one branch runs.
            if (requestCode == 18) {
                String recvInfo = data.getStringExtra("args");
                JSONObject cmd;
                try {
                    cmd = new JSONObject(recvInfo);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    return;
                }
                setControlInfo(cmd);
            }
            if (requestCode == 21) {
                String recvInfo = data.getStringExtra("setting");
                JSONObject cmd;
                try {
                    cmd = new JSONObject(recvInfo);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    return;
                }
                setControlInfo(cmd);
                return;
            }
            if (requestCode == 161) {
                final int[] timerSet = data.getIntArrayExtra("data");
                // Puts the int array under timer_set in a one-entry map built with a double-brace
                // initializer, then sends it as a JSONObject.
                setControlInfo(new JSONObject(new HashMap<String,Object>() {
                    {
                        put("timer_set", timerSet);
                    }
                }));
            }
        }
    }
}

/*
 * Controls a thermostat group. onCreate binds the views, gives each of the four buttons a
 * ThermostatClickListener2 with an index from 0 to 3, loads the temperatures 2 to 35 into the
 * picker and routes picker changes to ActionDispatcher, with controls disabled at start.
 * onInfoReceived applies each key present in "info" (power, key lock, mode, fan speed,
 * temperature) to the views, and a missing key leaves its view unchanged. Outgoing changes go
 * through setControlInfo, from sendFanSpeed and from results for request codes 18 and 161, and the
 * options menu opens a bottom sheet whose entries use GroupThermostatClickListener.
 */
package com.fenmedex.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.widget.CustomHorizontalPicker;
import com.fenmedex.uehome.R;
import app.action.ActionDispatcher;
import app.base.GroupControlActivity;
import app.dialog.BottomSheetColorDialog;
import viewbinding.ViewFinder;
import app.binding2.ThermostatKD5P5Binding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDeviceGroupThermostatKD5P5 extends GroupControlActivity {
    public ThermostatKD5P5Binding binding;
    public static final int DEFAULT_INT = 0;
    /**
     * Holds the last mode received; only the values 0 and 1 change the views.
     */
    public int mode = DEFAULT_INT; // 默认值为0,0代表恒温模式,1代表智能模式
    /**
     * Holds the last fan speed received; only 0 to 3 have a label and icon.
     */
    public int fanSpeed;

    @Override
    public void onInfoReceived(JSONObject args) {
        Log.d("group kd5p5", args.toString());
        JSONObject info = args.optJSONObject("info");
        if (info == null) {
            return;
        }
        if (info.has("k_close")) {
            // Power is the inverse of k_close, and a value that cannot be read as a boolean counts
            // as closed, which means off.
            boolean power = !info.optBoolean("k_close", true);
            setControlsEnabled(power);

            // setControlsEnabled does not touch the picker in this class, so powering off disables
            // it here, and only the mode branch below turns it back on.
            if (power == false) {
                binding.horizontalPicker.setEnable(false);
            }

        }

        if (info.has("is_key_lock")) {
            boolean isKeyLock = info.optBoolean("is_key_lock", false);
            binding.buttonLock.setSelected(isKeyLock);
        }
        // 检查 "mode"（模式）字段
        if (info.has("mode")) {
            mode = info.optInt("mode", DEFAULT_INT);
            if (mode == 0) {
                // In mode 0 the picker follows the power button's selected state, which is up to
                // date because k_close is handled earlier in the same message.
                binding.horizontalPicker.setEnable(binding.buttonPower.isSelected());
                binding.buttonMode.setSelected(true);
                binding.buttonMode.setText(getString(R.string.mode_constant_temperature));
            }
//            处理智能模式
            if (mode == 1) {
                // In mode 1 the picker stays disabled whatever the power state.
                binding.horizontalPicker.setEnable(false);
                binding.buttonMode.setSelected(true);
                binding.buttonMode.setText(getString(R.string.mode_smart));
            }
        }

        if (info.has("fan_speed")) {

            fanSpeed = info.optInt("fan_speed", DEFAULT_INT);

            // Speeds 0, 1, 2 and 3 map to low, middle, high and auto, and any other value leaves
            // the button as it was.
            if (fanSpeed == 0) {
                binding.buttonWind.setSelected(true);
                binding.buttonWind.setText(getString(R.string.text_low_wind));
                setWindIcon(R.drawable.low_wind);
            }
            if (fanSpeed == 1) {
                binding.buttonWind.setSelected(true);
                binding.buttonWind.setText(getString(R.string.text_middle_wind));
                setWindIcon(R.drawable.middle_wind);
            }
            if (fanSpeed == 2) {
                binding.buttonWind.setSelected(true);
                binding.buttonWind.setText(getString(R.string.text_high_wind));
                setWindIcon(R.drawable.high_wind);
            }
            if (fanSpeed == 3) {
                binding.buttonWind.setSelected(true);
                binding.buttonWind.setText(getString(R.string.common_text_auto));
                setWindIcon(R.drawable.auto_wind);
            }
        }

        // 检查 "hw_temp_set" 字段
        if (info.has("hw_temp_set")) {
            int hwTemp = info.optInt("hw_temp_set", 2);
            // The picker's labels start at 2, so its index is the temperature minus 2: 22 becomes
            // index 20, and a value that cannot be read gives index 0.
            binding.horizontalPicker.setCurrentIndex(hwTemp - 2);
        }
    }

    /**
     * Sends a single-key JSON object containing only the fan speed; if building it fails, nothing
     * is sent.
     */
    public final void sendFanSpeed(int speed) {

        JSONObject json = new JSONObject();
        try {
            json.put("fan_speed", speed);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        setControlInfo(json);
    }


    /**
     * The power button stays enabled in both states, so it can still be pressed when the unit is
     * off, and its selected state records whether power is on.
     */
    public final void setControlsEnabled(boolean enable) {
        binding.buttonPower.setEnabled(true);
        binding.buttonPower.setSelected(enable);

        binding.buttonLock.setEnabled(enable);
        binding.buttonMode.setEnabled(enable);

        binding.buttonWind.setEnabled(enable);
        binding.layoutTemp.setEnabled(enable);
    }

    /**
     * setCompoundDrawables draws nothing unless bounds are set, so the icon is sized to its
     * minimum dimensions and placed above the text.
     */
    public final void setWindIcon(int resourceId) {
        Drawable drawable = getResources().getDrawable(resourceId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.buttonWind.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results with no data, are ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null)
            return;
        switch (requestCode) {
            case 18: {
                // The extra holds a JSON string that is sent on unchanged; if the text is
                // malformed, nothing is sent.
                String args = data.getStringExtra("args");
                JSONObject json;
                try {
                    json = new JSONObject(args);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                setControlInfo(json);
                break;
            }
            // 定时编程
            case 161: {
                int[] intArrayExtra = data.getIntArrayExtra("data");
                // The int array from the "data" extra is sent under the timer_set key.
                setControlInfo(new JSONObject(new HashMap<String, Object>() {{
                    put("timer_set", intArrayExtra);
                }}));
                break;
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // missingId is updated before each lookup, so the exception at the end names the first
        // view that could not be found.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_group_thermostat_kd5p5, null, false);
        int missingId = R.id.buttonLock;
        Button buttonLock = (Button) ViewFinder.findChildViewById(view, R.id.buttonLock);
        if (buttonLock != null) {
            missingId = R.id.buttonMode;
            Button buttonMode = (Button) ViewFinder.findChildViewById(view, R.id.buttonMode);
            if (buttonMode != null) {
                missingId = R.id.buttonPower;
                Button buttonPower = (Button) ViewFinder.findChildViewById(view, R.id.buttonPower);
                if (buttonPower != null) {
                    missingId = R.id.buttonWind;
                    Button buttonWind = (Button) ViewFinder.findChildViewById(view, R.id.buttonWind);
                    if (buttonWind != null) {
                        missingId = R.id.horizontalPicker;
                        CustomHorizontalPicker horizontalPicker =
                                (CustomHorizontalPicker) ViewFinder.findChildViewById(view, R.id.horizontalPicker);
                        if (horizontalPicker != null) {
                            missingId = R.id.layoutTemp;
                            LinearLayout layoutTemp = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutTemp);
                            if (layoutTemp != null) {
                                missingId = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    binding = new ThermostatKD5P5Binding((LinearLayout) view, buttonLock, buttonMode,
                                            buttonPower, buttonWind, horizontalPicker, layoutTemp, toolbar, 2);
                                    setContentView(binding.getRoot());

                                    // The index tells the shared listener class which of the four
                                    // buttons was pressed.
                                    binding.buttonPower.setOnClickListener(new ThermostatClickListener2(this, 0));
                                    binding.buttonLock.setOnClickListener(new ThermostatClickListener2(this, 1));
                                    binding.buttonWind.setOnClickListener(new ThermostatClickListener2(this, 2));
                                    binding.buttonMode.setOnClickListener(new ThermostatClickListener2(this, 3));

                                    // Every control except power starts disabled and stays so
                                    // until onInfoReceived reports power on.
                                    setControlsEnabled(false);

                                    ArrayList<String> data = new ArrayList<>();
                                    // Builds 34 labels, "2" to "35"; index i stands for the
                                    // temperature i + 2.
                                    for (int i = 2; i <= 35; i++) {
                                        data.add(String.valueOf(i));
                                    }

                                    binding.horizontalPicker.setData(data);

                                    binding.horizontalPicker.setTextColor(Color.WHITE);
                                    binding.horizontalPicker.setEnable(false);

                                    // Index 0 is the label "2", the same value onInfoReceived uses
                                    // when hw_temp_set cannot be read.
                                    binding.horizontalPicker.setCurrentIndex(DEFAULT_INT);

                                    binding.horizontalPicker.setOnValueChangeListener(new ActionDispatcher(this));

                                    // The title comes from the group set up by
                                    // GroupControlActivity.
                                    setTitle(group.label);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_empty_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only this item opens the sheet; every item, this one included, is then also passed to
        // the superclass.
        if (item.getItemId() == R.id.select_info_op) {
            View view = View.inflate(this, R.layout.view_pop_device_group_thermostatkd5p5_menu, null);
            TextView buttonEdit = view.findViewById(R.id.textEditGroup);
            TextView buttonIntelligent = view.findViewById(R.id.textIntelligentConfig);
            TextView buttonParamterConfig = view.findViewById(R.id.textParamterConfig);
            TextView buttonCancel = view.findViewById(R.id.textCancel);
            TextView buttonTimer = view.findViewById(R.id.textTimer);
            // 隐藏定时选项
            buttonTimer.setVisibility(View.GONE);

            BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
            dialog.setContentView(view);
            dialog.show();

            buttonCancel.setOnClickListener(new DialogDismissListener(dialog,4));

            // Indices 0 to 3 tell the shared listener which entry was tapped, and each listener
            // also holds the dialog.
            buttonEdit.setOnClickListener(new GroupThermostatClickListener(this, dialog, 0));
            buttonIntelligent.setOnClickListener(new GroupThermostatClickListener(this, dialog, 1));
            buttonParamterConfig.setOnClickListener(new GroupThermostatClickListener(this, dialog, 2));
            buttonTimer.setOnClickListener(new GroupThermostatClickListener(this, dialog, 3));
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows one thermostat's live status and routes its controls and menu actions. applyStatusJson
 * turns a status JSON object into button states, mode text, target and actual temperatures, and a
 * background color chosen by cool_heat, and it saves sys_lock for later menu checks. onCreate
 * binds the views and gives each of five controls its own ThermostatClickListener3, told apart by
 * an index from 0 to 4. The options menu opens an argument screen whose result is parsed into
 * pendingJson, a smart-config screen with temperature limits drawn from bg_cfg, or a timer screen.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.DeviceActivity2;
import app.dialog.SnackbarHelper;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.application.App;
import com.fenmedex.uehome.R;
import app.binding2.ThermostatKd5p5Binding;
import util.ActivityHelper;
import com.orhanobut.logger.Logger;
import com.jaeger.library.StatusBarUtil;
import viewbinding.ViewFinder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The inherited statusJson, device and pendingJson fields are shared between the status rendering,
 * the menu handlers and the result handling here.
 */
public class ActivityDeviceThermostatKD5P5 extends DeviceActivity2 {

    /**
     * Used as the status bar alpha in setupToolbar.
     */
    public static final int DEFAULT_VALUE = 0;

    public ThermostatKd5p5Binding binding;
    /**
     * Holds the last sys_lock value from applyStatusJson and starts at 0, which blocks nothing in
     * onOptionsItemSelected.
     */
    public int systemLock = 0;

    public ActivityDeviceThermostatKD5P5() {
        super();
    }

    @Override
    public void setupToolbar() {
        // A status bar with alpha DEFAULT_VALUE and no view to offset.
        StatusBarUtil.setTranslucentForImageView(this, DEFAULT_VALUE, null);
    }

    @Override
    public void applyStatusJson(JSONObject rsp) {

        Logger.d("kd5p5 rsp:" + rsp);

        // A missing k_close counts as closed, so power is 1 only when k_close is present and
        // false. While power is 0, the power button stays enabled but unselected, and the lock,
        // fan and mode buttons are disabled.
        int power = rsp.optBoolean("k_close", true) ? 0 : 1;
        ((Button) binding.powerButton).setEnabled(true);
        ((Button) binding.powerButton).setSelected(power != 0);
        ((Button) binding.lockButton).setEnabled(power != 0);
        ((Button) binding.lockButton).setSelected(false);
        ((Button) binding.fanButton).setEnabled(power != 0);
        ((Button) binding.modeButton).setEnabled(power != 0);
        ((Button) binding.modeButton).setSelected(power != 0);
        ((LinearLayout) binding.targetTempLayout).setEnabled(false);
        // A missing sys_lock reads as 0.
        systemLock = rsp.optInt("sys_lock");
        int mode = rsp.optInt("mode");
        ((TextView) binding.textMode).setText(ThermostatMode.fromCode(mode).label);
        // The target-temperature layout is re-enabled only in mode 0, which fromCode maps to
        // CONSTANT, after being disabled above. A missing mode also reads as 0.
        if (mode == 0) {
            ((LinearLayout) binding.targetTempLayout).setEnabled(true);
        }
        // Selection is set here and then passed to ActivityHelper.setButton as 1 or 0.
        int isKeyLock = rsp.optBoolean("is_key_lock") ? 1 : 0;
        ((Button) binding.lockButton).setSelected(isKeyLock != 0);
        ActivityHelper.setButton((Button) binding.lockButton, isKeyLock);
        // The sw setpoint is shown truncated: 22.7 becomes 22, and a missing value shows 0.
        Double setTemp = rsp.optDouble("sw", 0);
        ((TextView) binding.textTargetTemp).setText(getString(R.string.text_transform_int_null, setTemp.intValue()));
        int actualTemp = rsp.optInt("temp_status");
        ((TextView) binding.textViewActualTemperature).setText(getString(R.string.text_transform_int_temperature, actualTemp));
        int fanSpeed = rsp.optInt("fan_speed");
        // fan_speed is passed on unchanged and reads as 0 when missing.
        ActivityHelper.setButton((Button) binding.fanButton, fanSpeed);
        int coolHeat = rsp.optInt("cool_heat");
        // A cool_heat of 0, which is also what a missing key gives, uses the heat background
        // color. Any other value uses the theme primary color.
        if (coolHeat == 0) {
            ((LinearLayout) binding.root).setBackgroundColor(getResources().getColor(R.color.thermostat_kd5p5_heat_background_color));
        } else {
            ((LinearLayout) binding.root).setBackgroundColor(getResources().getColor(R.color.theme_color_primary));
        }
    }

    /**
     * Sends a one-key command such as {"mode": 1} through sendCommandJson. If put fails, nothing
     * is sent.
     */
    public final void sendInt(String key, int value) {

        JSONObject args = new JSONObject();
        try {
            args.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        sendCommandJson(args);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or carry no data are ignored before the request code is
        // checked.
        if (resultCode != RESULT_OK)
            return;
        if (data == null)
            return;

        // Code 18 matches the argument screen started from onOptionsItemSelected. Its "args"
        // string is parsed into an object, and a parse failure leaves pendingJson unchanged.
        if (requestCode == 18) {
            String cmd = data.getStringExtra("args");
            JSONObject obj;
            try {
                obj = new JSONObject(cmd);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            pendingJson = obj;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each lookup below records its id in missingId first, so the exception thrown at the end
        // names the first view that is absent from the layout.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_kd5p5, null, false);
        int missingId = R.id.buttonFan;
        Button buttonFan = (Button) ViewFinder.findChildViewById(view, R.id.buttonFan);
        if (buttonFan != null) {
            missingId = R.id.buttonLock;
            Button buttonLock = (Button) ViewFinder.findChildViewById(view, R.id.buttonLock);
            if (buttonLock != null) {
                missingId = R.id.buttonMode;
                Button buttonMode = (Button) ViewFinder.findChildViewById(view, R.id.buttonMode);
                if (buttonMode != null) {
                    missingId = R.id.buttonPower;
                    Button buttonPower = (Button) ViewFinder.findChildViewById(view, R.id.buttonPower);
                    if (buttonPower != null) {
                        missingId = R.id.imageRing;
                        ImageView imageRing = (ImageView) ViewFinder.findChildViewById(view, R.id.imageRing);
                        if (imageRing != null) {
                            missingId = R.id.imageringRelative;
                            RelativeLayout imageringRelative = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.imageringRelative);
                            if (imageringRelative != null) {
                                missingId = R.id.layoutActualWet;
                                LinearLayout layoutActualWet = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutActualWet);
                                if (layoutActualWet != null) {
                                    // rootLayout is passed to the binding twice, as its root and
                                    // as the root field that applyStatusJson colors.
                                    LinearLayout rootLayout = (LinearLayout) view;
                                    missingId = R.id.layoutTargetTemp;
                                    LinearLayout layoutTargetTemp = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutTargetTemp);
                                    if (layoutTargetTemp != null) {
                                        missingId = R.id.textTargetTemp;
                                        TextView textTargetTemp = (TextView) ViewFinder.findChildViewById(view, R.id.textTargetTemp);
                                        if (textTargetTemp != null) {
                                            missingId = R.id.textViewActualTemperature;
                                            TextView textViewActualTemperature = (TextView) ViewFinder.findChildViewById(view, R.id.textViewActualTemperature);
                                            if (textViewActualTemperature != null) {
                                                missingId = R.id.textViewActualWet;
                                                TextView textViewActualWet = (TextView) ViewFinder.findChildViewById(view, R.id.textViewActualWet);
                                                if (textViewActualWet != null) {
                                                    missingId = R.id.textViewMode;
                                                    TextView textViewMode = (TextView) ViewFinder.findChildViewById(view, R.id.textViewMode);
                                                    if (textViewMode != null) {
                                                        missingId = R.id.toolbar;
                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view,
                                                                R.id.toolbar);
                                                        if (toolbar != null) {
                                                            binding = new ThermostatKd5p5Binding(rootLayout, buttonFan, buttonLock,
                                                                    buttonMode, buttonPower, imageRing, imageringRelative, layoutActualWet,
                                                                    rootLayout, layoutTargetTemp, textTargetTemp, textViewActualTemperature,
                                                                    textViewActualWet, textViewMode, toolbar);
                                                            setContentView(binding.getRoot());

                                                            ((LinearLayout) binding.targetTempLayout).setOnClickListener(new ThermostatClickListener3(this, 0));
                                                            ((Button) binding.modeButton).setOnClickListener(new ThermostatClickListener3(this, 1));
                                                            ((Button) binding.powerButton).setOnClickListener(new ThermostatClickListener3(this, 2));
                                                            ((Button) binding.lockButton).setOnClickListener(new ThermostatClickListener3(this, 3));
                                                            ((Button) binding.fanButton).setOnClickListener(new ThermostatClickListener3(this, 4));

                                                            // device is inherited and must already be set by the
                                                            // base onCreate, since its address becomes the
                                                            // title.
                                                            setTitle(device.address);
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_device_thermostat, menu);

        // These six items are hidden on this screen, while arg and smart_config stay visible.
        menu.findItem(R.id.electricity).setVisible(false);
        menu.findItem(R.id.play_control).setVisible(false);
        menu.findItem(R.id.alarm_setting).setVisible(false);
        menu.findItem(R.id.alarm_msg).setVisible(false);
        menu.findItem(R.id.holiday_config).setVisible(false);
        menu.findItem(R.id.timer).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // Lock value 7 blocks all three items below, and 3 blocks them with a message that leaves
        // only power on and off. Each blocked tap shows a snackbar and returns true.
        if (id == R.id.arg || id == R.id.smart_config || id == R.id.timer) {
            if (systemLock == 7) {
                SnackbarHelper.showInActivity(this, "功能已锁定");
                return true;
            }

            if (systemLock == 3) {
                SnackbarHelper.showInActivity(this, "功能已锁定，仅供开关机");
                return true;
            }
        }

        if (id == R.id.arg) {
            // Lock value 2 blocks only the argument screen.
            if (systemLock == 2) {
                SnackbarHelper.showInActivity(this, "功能已锁定");
                return true;
            }
            // The current bg_cfg array, or [] when missing, is sent as a string along with
            // cool_heat. Request code 18 routes the result to onActivityResult.
            JSONArray bgCfg = statusJson.optJSONArray("bg_cfg");
            if (bgCfg == null)
                bgCfg = new JSONArray();
            Intent intent = new Intent();
            intent.setClass(this, ActivityDeviceThermostatKD5P5Argument.class);
            intent.putExtra("args", bgCfg.toString());
            intent.putExtra("cool_heat", statusJson.optInt("cool_heat"));
            startActivityForResult(intent, 18);
            return true;
        } else if (id == R.id.smart_config) {
            Intent intent = new Intent();
            intent.setClass(this, ActivityDeviceThermostatKD5P2V3SmartConfig3.class);
            intent.putExtra("device", device);

            int coolHeat = statusJson.optInt("cool_heat");
            int tempLowerLimit;
            int tempLimit;

            // The limits depend on cool_heat, and a missing bg_cfg entry reads as 0. With
            // cool_heat 0 and bg_cfg [a, 30, ...], the range is 5 to 30. With cool_heat 1 and
            // bg_cfg [a, b, c, 10], it is 10 to 40.
            if (coolHeat == 0) {
                tempLowerLimit = 5;
                JSONArray bgCfg = statusJson.optJSONArray("bg_cfg");
                if (bgCfg == null)
                    bgCfg = new JSONArray();
                tempLimit = bgCfg.optInt(1);
            } else {
                JSONArray bgCfg = statusJson.optJSONArray("bg_cfg");
                if (bgCfg == null)
                    bgCfg = new JSONArray();
                tempLowerLimit = bgCfg.optInt(3);
                tempLimit = 40;
            }

            intent.putExtra("tempLimit", tempLimit);
            intent.putExtra("tempLowerLimit", tempLowerLimit);
            // The default message here is formatted with 26, where the smart-config screen falls
            // back to 5.
            intent.putExtra("message", getString(R.string.text_not_config_default, 26));
            startActivity(intent);
            return true;
        } else if (id == R.id.timer) {
            Intent intent = new Intent();
            intent.setClass(this, ActivityDeviceTimer.class);
            intent.putExtra("sn", device.name);
            intent.putExtra("p_w", device.remark);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // arg and smart_config stay disabled until a status has arrived, because their handlers
        // read cool_heat and bg_cfg from statusJson.
        boolean ready = statusJson.length() > 0;

        MenuItem m = menu.findItem(R.id.arg);
        m.setEnabled(ready);
        m = menu.findItem(R.id.smart_config);
        m.setEnabled(ready);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Labels are resolved from App.instance when the enum is first loaded, so App.instance must
     * already be set by then.
     */
    public enum ThermostatMode {

        CONSTANT(0, App.instance.getString(R.string.mode_constant_temperature)),
        INTELLIGENT(1, App.instance.getString(R.string.mode_smart)),
        UNKNOWN(-1, App.instance.getString(R.string.common_unknown)),
        ;

        public final int code;
        public final String label;

        ThermostatMode(int code, String label) {
            this.code = code;
            this.label = label;
        }

        /**
         * Returns the first constant whose code matches. Any other code, such as 2, is logged and
         * mapped to UNKNOWN, whose code is -1.
         */
        static ThermostatMode fromCode(int code) {
            for (ThermostatMode m : values()) {
                if (m.code == code) return m;
            }
            Logger.e("模式状态错误");
            return UNKNOWN;
        }

    }

}

/*
 * Shows a smart socket that drives an air conditioner by infrared, and turns user actions into
 * JSON commands sent with sendCommandJson. applyStatusJson redraws the socket and AC state from
 * each status update. Once an AC brand and model are set, it derives a temperature range and fan
 * and swing support from the limit data in modeData. That data comes from SharedPreferences in
 * onCreate or from loadAcIrLimit. sendAcMode packs those derived values into the "mode" bit field,
 * and onResume refetches the device config on every return to the screen.
 */
package com.fenmedex.app;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.api.request.AcIrLimitApi;
import app.api.request.DeviceApi;
import app.base.DeviceActivity2;
import app.choose.DeviceEntry;
import app.binding2.ThermostatBinding2;
import util.ActivityHelper;
import com.orhanobut.logger.Logger;
import com.jaeger.library.StatusBarUtil;

import com.fenmedex.uehome.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDeviceAirConditionerSocketSelectControlType extends DeviceActivity2 {

    /**
     * Passed as the status-bar alpha to StatusBarUtil, so 0 leaves the bar fully translucent over
     * the image view.
     */
    public static final int DEFAULT_TYPE = 0;
    public DeviceEntry device;
    /**
     * AC limit data with "info" (brand, model), "cool.features" and optional "special" codes. It
     * is null until restored from preferences or fetched, and the getXxxSpecial helpers read it
     * without a null check, so they need it set first.
     */
    public JSONObject modeData;
    public ThermostatBinding2 binding;
    /**
     * Derived in applyStatusJson from the cool-mode limits; all three are -1 when the limits give
     * no usable range.
     */
    public int minTemp;
    public int maxTemp;
    public int midTemp;
    /**
     * These support flags come from "cool.features", with false for missing keys, and decide which
     * fan and swing bits sendAcMode writes.
     */
    public boolean supportUpDownSwing;
    public boolean supportFanAuto;
    public boolean supportFanHigh;
    public boolean supportFanMedium;
    public boolean supportFanLow;
    public boolean loaded = false;

    @Override
    public void setupToolbar() {
        // Status bar only; no action bar setup happens here.
        StatusBarUtil.setTranslucentForImageView(this, DEFAULT_TYPE, null);
    }

    @Override
    public void applyStatusJson(JSONObject state) {

        // The brand and model of the chosen AC infrared library; both must be non-empty before any
        // AC state is shown or limits are loaded.
        String cur_pp = state.optString("ir_lib_pp");
        String cur_xh = state.optString("ir_lib_xh");

        // 电源状态
        boolean is_power_on = state.optBoolean("relay_on", false);
        ((Button) binding.buttonSocketPower).setSelected(is_power_on);

        // 当前功率
        int power = state.optInt("key_P");
        // Three load bands for the tip colour: below 1000, 1000 to 2000 inclusive, and above 2000,
        // so 2000 is the middle band and 2001 the top one.
        binding.textElectricity.setText(String.valueOf(power));
        if (power < 1000) {
            ((View) binding.viewPowerTip).setBackgroundColor(Color.parseColor("#7affb8"));
        } else if (power <= 2000) {
            ((View) binding.viewPowerTip).setBackgroundColor(Color.parseColor("#fffb7b"));
        } else {
            ((View) binding.viewPowerTip).setBackgroundColor(Color.parseColor("#ff8787"));
        }

        // 当前温度
        int temp = state.optInt("temp", 0);
        // A missing "temp" reads as 0 and lands in the lowest band. The bands are up to 15, 16 to
        // 26, and above 26.
        binding.textTemp.setText(String.valueOf(temp));
        if (temp <= 15) {
            ((View) binding.viewTempTip).setBackgroundColor(Color.parseColor("#3444d1"));
        } else if (temp <= 26) {
            ((View) binding.viewTempTip).setBackgroundColor(Color.parseColor("#7affbb"));
        } else {
            ((View) binding.viewTempTip).setBackgroundColor(Color.parseColor("#ff8787"));
        }

        // 延时关闭状态 relay_delay_shutdown
        if (state.has("relay_delay_shutdown")) {
            // Only a positive deadline marks the delay button; without the key the button keeps
            // whatever state it had.
            long deadline = state.optLong("relay_delay_shutdown");
            ((Button) binding.buttonSocketDelayed).setSelected(deadline > 0);
        }

        // 选择了空调设备
        if (!(TextUtils.isEmpty(cur_pp) || TextUtils.isEmpty(cur_xh))) {
            // With no limit data yet, this pass only starts a fetch, and the AC power button and
            // temperature range stay unchanged until a later status update.
            if (modeData == null) {
                loadAcIrLimit(cur_pp, cur_xh);
            } else {
                // When the library has a special shutdown code, the AC power button is always
                // shown on. Otherwise "k_close" defaults to true, so a missing key shows the AC as
                // off.
                if (getShutdownSpecial().first) {
                    binding.buttonACPower.setSelected(true);
                } else {
                    boolean is_ac_poweron = !state.optBoolean("k_close", true);
                    binding.buttonACPower.setSelected(is_ac_poweron);
                }

                JSONObject info = modeData.optJSONObject("info");
                // Cached limits are used only if they belong to the current brand and model; a
                // mismatch (see the else branch) refetches them.
                if (cur_pp.equals(info.optString("brand")) && cur_xh.equals(info.optString("model"))) {
                    if (modeData.has("cool")) {
                        JSONObject features = modeData.optJSONObject("cool").optJSONObject("features");
                        int minTemperature = features.optInt("min_temperature");
                        int maxTemperature = features.optInt("max_temperature");
                        supportUpDownSwing = features.optBoolean("up_down_swing", false);
                        supportFanAuto = features.optBoolean("fan_speed_auto", false);
                        supportFanHigh = features.optBoolean("fan_speed_high", false);
                        supportFanLow = features.optBoolean("fan_speed_low", false);
                        supportFanMedium = features.optBoolean("fan_speed_medium");

                        // Either bound 0 with both 0, or an inverted pair, means no range.
                        // Otherwise min is raised to at least 16, and mid and max are fixed from
                        // where max falls. For example, 17..30 gives 17/24/26, 16..25 gives
                        // 16/24/25, 10..20 gives 16/24/24, and 10..16 gives 16/16/16.
                        if ((minTemperature == 0 && maxTemperature == 0) || (maxTemperature < minTemperature)) {
                            minTemp = -1;
                            midTemp = -1;
                            maxTemp = -1;
                        } else if (maxTemperature == minTemperature) {
                            minTemp = minTemperature;
                            midTemp = minTemperature;
                            maxTemp = minTemperature;
                        } else {
                            minTemp = minTemperature <= 16 ? 16 : minTemperature;
                            if (maxTemperature >= 26) {
                                midTemp = 24;
                                maxTemp = 26;
                            } else if (maxTemperature >= 24) {
                                midTemp = 24;
                                maxTemp = maxTemperature;
                            } else if (maxTemperature > 16) {
                                midTemp = 24;
                                maxTemp = 24;
                            } else {
                                midTemp = maxTemperature;
                                maxTemp = maxTemperature;
                            }
                        }
                    }
                } else {
                    loadAcIrLimit(cur_pp, cur_xh);
                }
            }
        }
    }

    /**
     * The same brand-and-model test as applyStatusJson, but against the stored statusJson, so it
     * reflects the last status received.
     */
    public final boolean hasIrLib() {
        String irLibPp = statusJson.optString("ir_lib_pp");
        String irLibXh = statusJson.optString("ir_lib_xh");

        return !(TextUtils.isEmpty(irLibPp) || TextUtils.isEmpty(irLibXh));
    }

    /**
     * Set-top-box library counterpart of hasIrLib, using the "stb_" keys.
     */
    public final boolean hasStbIrLib() {
        String stbIrLibPp = statusJson.optString("stb_ir_lib_pp");
        String stbIrLibXh = statusJson.optString("stb_ir_lib_xh");

        return !(TextUtils.isEmpty(stbIrLibPp) || TextUtils.isEmpty(stbIrLibXh));
    }

    /**
     * TV library counterpart of hasIrLib, using the "tv_" keys.
     */
    public final boolean hasTvIrLib() {
        String tvIrLibPp = statusJson.optString("tv_ir_lib_pp");
        String tvIrLibXh = statusJson.optString("tv_ir_lib_xh");

        return !(TextUtils.isEmpty(tvIrLibPp) || TextUtils.isEmpty(tvIrLibXh));
    }

    public final void loadAcIrLimit(String brand, String modelId) {
        // The API takes the model before the brand. The subscription is dropped on destroy, and
        // the first consumer (code 0) gets the result while the second (code 1) gets the error.
        AcIrLimitApi.getAcIrLimit(modelId, brand)
                .to(bindUntilDestroy())
                .subscribe(new AirConditionerStateConsumer(ActivityDeviceAirConditionerSocketSelectControlType.this, 0), new AirConditionerStateConsumer(ActivityDeviceAirConditionerSocketSelectControlType.this, 1));
    }

    /**
     * Attached to the info popup built in onOptionsItemSelected.
     */
    public PopupWindow.OnDismissListener dismissListener = new ControlTypeDismissListener(this, 0);

    /**
     * Returns true with the special shutdown code when "special.shutdown" exists, otherwise
     * (false, 0).
     */
    public final Pair<Boolean, Integer> getShutdownSpecial() {
        if (modeData.has("special")) {
            JSONObject special = modeData.optJSONObject("special");
            if (special.has("shutdown")) {
                int shutdownCode = special.optInt("shutdown");
                return Pair.create(true, shutdownCode);
            }
        }
        return Pair.create(false, 0);
    }

    /**
     * Matches only when both "swing" and "stopswing" exist, so this and getSwingOnlySpecial can
     * never both be true.
     */
    public final Pair<Boolean, Pair<Integer, Integer>> getSwingSpecial() {
        if (modeData.has("special")) {
            JSONObject special = modeData.optJSONObject("special");
            if (special.has("swing") && special.has("stopswing")) {
                int swingCode = special.optInt("swing");
                int stopSwingCode = special.optInt("stopswing");
                return Pair.create(true, Pair.create(swingCode, stopSwingCode));
            }
        }
        return Pair.create(false, Pair.create(0, 0));
    }

    /**
     * Matches a "swing" code with no "stopswing"; returns (false, 0) otherwise.
     */
    public final Pair<Boolean, Integer> getSwingOnlySpecial() {
        if (modeData.has("special")) {
            JSONObject special = modeData.optJSONObject("special");
            if (special.has("swing") && !special.has("stopswing")) {
                int swingCode = special.optInt("swing");
                return Pair.create(true, swingCode);
            }
        }
        return Pair.create(false, 0);
    }


    /**
     * Each open* method passes the same parcelable device under "device" so the next screen can
     * address it.
     */
    public final void openKp5Control() {
        Intent intent = new Intent();
        intent.setClass(ActivityDeviceAirConditionerSocketSelectControlType.this, ActivityDeviceAirConditionerSocketKP5C1.class);
        intent.putExtra("device", device);
        startActivity(intent);
    }

    public final void openCustomControl() {
        Intent intent = new Intent(this, ActivityDeviceAirConditionerSocketCustom.class);
        intent.putExtra("device", device);
        startActivity(intent);
    }

    public final void openTempData() {
        Intent intent = new Intent();
        intent.setClass(this, ActivityDeviceThermostatShowTempAndData.class);
        intent.putExtra("device", device);
        // Opens the temperature and data screen with initView 0.
        intent.putExtra("initView", 0);
        startActivity(intent);
    }

    public final void openStbControl() {
        Intent intent = new Intent(this, ActivityDeviceAirConditionerSocketStb.class);
        intent.putExtra("device", device);
        startActivity(intent);
    }

    public final void openTvControl() {
        Intent intent = new Intent(this, ActivityDeviceAirConditionerSocketTV.class);
        intent.putExtra("device", device);
        startActivity(intent);
    }

    public final void sendSelfDefIndex(int code) {
        // A double-brace anonymous HashMap builds the single-key payload {"ir_selfdef_index":
        // code}.
        JSONObject object = new JSONObject(new HashMap<String, Object>() {{
            put("ir_selfdef_index", code);
        }});

        sendCommandJson(object);
    }


    public final void sendAcMode(int temp, boolean fanSpin) {
        // With no AC library selected, no command is sent and the user is sent to the KP5 control
        // screen instead.
        if (!hasIrLib()) {
            openKp5Control();
            return;
        }

        int origin = statusJson.optInt("mode");
        // Starts from the device's current mode, clears bits 4 to 6 with 0xff8f and sets bit 4.
        // For example, an origin of 0x0075 becomes 0x0005 and then 0x0015.
        int control = (origin & 0xff8f) | 0x10;
        // 温度写入低4位，以16度为基准
        if (temp != -1) {
            // Temperature is stored as an offset from 16 in bits 0 to 3, so 16 to 31 fits. For
            // example, 0x0015 at 24 becomes 0x0010 | 8 = 0x0018; -1 keeps the device's current low
            // bits.
            control = (control & 0xfff0) | (temp - 16);
        }

        if (fanSpin) {
            // 0xf1ff clears fan bits 9 to 11. High sets 0xa00, medium 0x600, low 0x200, and auto
            // leaves them zero.
            int control_fan_low_high = (control & 0xf1ff) | 0xa00;
            int control_fan_low_middle = (control & 0xf1ff) | 0x0600;
            int control_fan_low_low = (control & 0xf1ff) | 0x0200;
            int control_fan_auto = control & 0xf1ff;

            // Priority is high, then auto, then medium, then low. If no speed is supported, the
            // fan bits keep the values carried over from the current mode.
            if (supportFanHigh) {
                control = control_fan_low_high;
            } else if (supportFanAuto) {
                control = control_fan_auto;
            } else if (supportFanMedium) {
                control = control_fan_low_middle;
            } else if (supportFanLow) {
                control = control_fan_low_low;
            }
        } else {
            // Without fan spin, only models with auto fan get the fan bits cleared; others keep
            // the current fan setting.
            if (supportFanAuto) {
                control = control & 0xf1ff;
            }
        }

        if (supportUpDownSwing) {
            // Swing goes into the mode bits (clear bit 8, set bit 7) only when the library has no
            // special swing code, since those codes are sent as separate keys below.
            if (!(getSwingSpecial().first || getSwingOnlySpecial().first)) {
                control = (control & 0xfeff) | 0x80;
            }
        }

        // A missing "k_close" counts as off, so the command then also carries a power-on part: the
        // special shutdown code if one exists, else "k_close" false.
        boolean isKclose = statusJson.optBoolean("k_close", true);
        boolean acOn = !isKclose;

        JSONObject object = new JSONObject();

        try {
            object.put("is_shortcut", true);
            object.put("mode", control);
            if (!acOn) {
                if (getShutdownSpecial().first) {
                    object.put("shutdown", getShutdownSpecial().second);
                } else {
                    object.put("k_close", false);
                }
            }

            // Only one of the two swing branches can match. The paired case sends the swing code
            // with stopswing 0.
            if (supportUpDownSwing) {
                if (getSwingOnlySpecial().first) {
                    object.put("swing", getSwingOnlySpecial().second);
                }
                if (getSwingSpecial().first) {
                    object.put("swing", getSwingSpecial().second.first);
                    object.put("stopswing", 0);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON failure aborts and nothing is sent.
            return;
        }

        sendCommandJson(object);
    }

    /**
     * Sends one set-top-box key code as {"stb_code": code}.
     */
    public final void sendStbCode(int code) {
        JSONObject object = new JSONObject();
        try {
            object.put("stb_code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendCommandJson(object);
    }

    /**
     * Sends one TV key code as {"tv_code": code}.
     */
    public final void sendTvCode(int code) {
        JSONObject object = new JSONObject();
        try {
            object.put("tv_code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendCommandJson(object);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and results without data are ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        if (requestCode == 162) {
            // The child screen returns the monitor settings as a JSON array string. A parse
            // failure is logged and nothing is sent.
            String temp_moni = data.getStringExtra("temp_moni");
            JSONObject object = new JSONObject();
            try {
                object.put("temp_moni", new JSONArray(temp_moni));
                sendCommandJson(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 163) {
            // Only an explicit 0 is forwarded; a missing extra reads -1 and is ignored.
            int h_s = data.getIntExtra("h_s", -1);
            if (h_s == 0) {
                JSONObject object = new JSONObject();
                try {
                    object.put("h_s", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendCommandJson(object);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the buttons are bound and before applyStatusJson touches
        // its views.
        binding = ThermostatBinding2.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Each button is bound with its own action code (0 to 23 across these calls), which
        // ButtonBinder receives with the activity; the socket data button uses a separate listener
        // with code 15.
        ButtonBinder.bind(this, 0, binding.buttonACPower);
        ButtonBinder.bind(this, 11, (Button) binding.buttonSuperStrong);
        ButtonBinder.bind(this, 16, binding.buttonComfort);
        ButtonBinder.bind(this, 17, (Button) binding.buttonSleep);
        ButtonBinder.bind(this, 18, binding.buttonACMore);
        ButtonBinder.bind(this, 19, (Button) binding.buttonTVPower);
        ButtonBinder.bind(this, 20, (Button) binding.buttonTVOk);
        ButtonBinder.bind(this, 21, (Button) binding.buttonTVVolumeAdd);
        ButtonBinder.bind(this, 22, (Button) binding.buttonTVVolumeReduce);
        ButtonBinder.bind(this, 23, (Button) binding.buttonTVMore);

        ButtonBinder.bind(this, 1, (Button) binding.buttonSTBPower);
        ButtonBinder.bind(this, 2, (Button) binding.buttonSTBMute);
        ButtonBinder.bind(this, 3, (Button) binding.buttonSTBChannelAdd);
        ButtonBinder.bind(this, 4, (Button) binding.buttonSTBChannelReduce);
        ButtonBinder.bind(this, 5, (Button) binding.buttonSTBMore);
        ButtonBinder.bind(this, 6, (Button) binding.buttonCustomMore);

        ButtonBinder.bind(this, 7, binding.customButton1);
        ButtonBinder.bind(this, 8, binding.customButton2);
        ButtonBinder.bind(this, 9, binding.customButton3);
        ButtonBinder.bind(this, 10, binding.customButton4);

        ButtonBinder.bind(this, 12, (Button) binding.buttonSocketPower);
        ButtonBinder.bind(this, 13, (Button) binding.buttonSocketTime);
        ButtonBinder.bind(this, 14, (Button) binding.buttonSocketDelayed);
        ((Button) binding.buttonSocketData).setOnClickListener(new AirConditionerSocketClickListener2(this, 15));

        // Everything below reads the device without a null check, so the launching intent must
        // supply it.
        device = getIntent().getParcelableExtra("device");

        try {
            // std_type 1 reveals the socket panel; any other value, or unparsable extra JSON,
            // leaves the layout's own visibility.
            JSONObject extra = new JSONObject(device.extra);
            int stdType = extra.optInt("std_type", 0);
            if (stdType == 1) {
                binding.layoutSocket.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Preferences keyed by device name may hold a JSON object whose "mode" member is cached
        // limit data. Restoring it lets applyStatusJson skip a fetch when brand and model still
        // match.
        SharedPreferences spf = getSharedPreferences("RemoteControl", Activity.MODE_PRIVATE);
        String jsonString = spf.getString(device.name, "");

        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject object = new JSONObject(jsonString);
                if (object.has("mode")) {
                    modeData = object.optJSONObject("mode");
                    Logger.d("modeData:", modeData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The device address, not its name, is the screen title.
        setTitle(device.address);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_empty_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The info item opens a bottom popup with five entries hidden, and dims the activity to
        // half alpha while it shows.
        if (item.getItemId() == R.id.select_info_op) {
            View view = View.inflate(this, R.layout.device_thermostat_bottom_window, null);
            TextView textSn = view.findViewById(R.id.textSn);
            TextView textDataStatistics = view.findViewById(R.id.textDataStatistics);
            TextView textCancel = view.findViewById(R.id.textCancel);
            TextView textTempMonitor = view.findViewById(R.id.textTempMonitor);
            TextView textAlarmMsg = view.findViewById(R.id.textAlarmMsg);

            view.findViewById(R.id.textSmartConfig).setVisibility(View.GONE);
            view.findViewById(R.id.textAntifreezeConfig).setVisibility(View.GONE);
            view.findViewById(R.id.textParamSet).setVisibility(View.GONE);
            view.findViewById(R.id.layoutLock).setVisibility(View.GONE);
            view.findViewById(R.id.textRemoteLearning).setVisibility(View.GONE);

            // The fourth argument makes the popup focusable, so it takes key and touch focus while
            // open.
            final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.BottomSheetAnimation);
            PopupUtils.setTransparentBackground(popupWindow);
            popupWindow.showAtLocation(binding.buttonACPower, Gravity.BOTTOM, 0, 0);
            popupWindow.setOutsideTouchable(true);
            ActivityHelper.setBackgroundAlpha(this, 0.5f);

            textSn.setText(device.name);
            popupWindow.setOnDismissListener(dismissListener);
            // Each entry listener gets the popup plus a code from 0 to 3; cancel is handled by
            // PopupDismissListener2 with code 4.
            textSn.setOnClickListener(new SelectControlTypeClickListener(this, popupWindow, 0));
            textDataStatistics.setOnClickListener(new SelectControlTypeClickListener(this, popupWindow, 1));
            textTempMonitor.setOnClickListener(new SelectControlTypeClickListener(this, popupWindow, 2));
            textAlarmMsg.setOnClickListener(new SelectControlTypeClickListener(this, popupWindow, 3));
            textCancel.setOnClickListener(new PopupDismissListener2(popupWindow, 4));
        }

        // The base result is returned even when the info item was handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The parameter map, built from this activity, becomes the JSONObject sent with the config
        // request. It is refetched on every resume, with consumers coded 2 for the result and 3
        // for the error.
        RemoteParamMap remoteParamMap = new RemoteParamMap(this);
        JSONObject params = new JSONObject(remoteParamMap);
        DeviceApi.getConfigLegacy(device.name, params)
                .to(bindUntilDestroy())
                .subscribe(
                        new AirConditionerStateConsumer(ActivityDeviceAirConditionerSocketSelectControlType.this, 2),
                        new AirConditionerStateConsumer(ActivityDeviceAirConditionerSocketSelectControlType.this, 3)
                );
    }
}

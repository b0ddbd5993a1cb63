/*
 * Bundles many small callbacks into one object. Each constructor records an integer type code and
 * the object it was given. Most callback methods branch on that code and cast the target to the
 * class the code stands for. apply turns any input into a device status request, test checks
 * equality with the target, run hides loading or ends an animation, onActivityResult handles
 * permission results, onValueChanged sends picker values, and onItemClick opens the add screen for
 * a found device. The code and target are final, so an instance is bound to one object; a code
 * that a method does not list reaches that method's default branch and its cast.
 */
package app.action;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;


import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmedex.app.ActivityAPConfigDevice;
import com.fenmedex.app.ActivityAPConnectHotspot;
import com.fenmedex.app.ActivityAddShareDeviceQRCode;
import com.fenmedex.app.ActivityAppAlarmMsg;
import com.fenmedex.app.ActivityAppChangePasswd;
import com.fenmedex.app.ActivityAppDeviceAdd;
import com.fenmedex.app.ActivityAppGroupModify;
import com.fenmedex.app.ActivityAppLoginPhone;
import com.fenmedex.app.ActivityAppRegister;
import com.fenmedex.app.ActivityAppResetPasswd;
import com.fenmedex.app.ActivityAppSmsInputPhonePage;
import com.fenmedex.app.ActivityDeviceAirConditionerSocketKP5C1ChooseModel;
import com.fenmedex.app.ActivityDeviceAirConditionerSocketKP5C1RemoteLearning;
import com.fenmedex.app.ActivityDeviceGroupThermostatKD5P1;
import com.fenmedex.app.ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime;
import com.fenmedex.app.ActivityDeviceGroupThermostatKD5P5;
import com.fenmedex.app.ActivityDeviceGroupThermostatKD5P601;
import com.fenmedex.app.ActivityDeviceInfo;
import com.fenmedex.app.ActivityDeviceThermostatSmartConfig3SetTimeDialog;
import com.fenmedex.app.DailyChartFragment;
import com.fenmedex.app.DataChartFragment2;
import com.fenmedex.app.DeviceChartFragment;
import com.fenmedex.app.DeviceThermostatDataShowFragment;
import com.fenmedex.app.EnergyStatsConsumer;
import com.fenmedex.app.HotspotDialogListener;
import com.fenmedex.app.LearnCodeSubscriber;
import com.fenmedex.app.LineChartFragment;
import com.fenmedex.app.ResponseConsumer2;
import com.fenmedex.app.ThermostatTempConsumer;
import com.fenmedex.app.ThermostatTempTabFragment;
import com.fenmedex.app.WifiConfigFragment;
import com.fenmedex.app.WifiPasswordWarningListener;
import com.fenmedex.app.activity.ActivityAppSearchingDevice;
import com.fenmedex.app.activity.LoginActivity;
import com.fenmedex.app.service.APConfigService;
import com.fenmedex.app.widget.CustomHorizontalPicker;
import com.fenmedex.uehome.R;

import app.base.BaseProgressFragment;
import app.base.DevicePollActivity;
import app.dialog.SnackbarHelper;

import org.json.JSONException;
import org.json.JSONObject;


import app.wifi.WifiConnection;
import app.api.request.DeviceApi;

/**
 * Each interface method reads only the two fields below. The value passed to apply is never used,
 * and onItemClick ignores type and always treats the target as the device-search screen.
 */
public final class ActionDispatcher implements Action, Function, Predicate, androidx.activity.result.ActivityResultCallback, CustomHorizontalPicker.OnValueChangeListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Picks the branch taken in apply, onActivityResult, run and onValueChanged; set by the chosen
     * constructor to a value from 0 to 29.
     */
    public final int type;
    /**
     * The object the branches act on; its runtime class must match the cast in the branch for
     * type, or a ClassCastException is thrown.
     */
    public final Object target;

    /**
     * Ignores obj and returns a new status request for the device tied to the target. doOnError
     * first hands a failure to a per-target consumer, then onErrorComplete ends the stream without
     * an error, so a failed request completes empty instead of terminating the caller's chain.
     */
    @Override // b9.i_2
    public Object apply(Object obj) {
        switch (this.type) {
            case 1:
                int defaultState = ActivityAPConfigDevice.defaultCode;
                // Type 1 keys the request by the serial number sn, and errors are only printed by
                // the shared stack-trace consumer; types 11, 21 and the default use the target's
                // device.name instead.
                return DeviceApi.getStatus(((APConfigService.DeviceInfo) this.target).sn).doOnError(ResponseConsumer2.PRINT_STACK_TRACE).onErrorComplete();
            case 11:
                return DeviceApi.getStatus(((ActivityDeviceAirConditionerSocketKP5C1ChooseModel) this.target).device.name).doOnError(new LearnCodeSubscriber((ActivityDeviceAirConditionerSocketKP5C1ChooseModel) this.target, 5)).onErrorComplete();
            case 21:
                return DeviceApi.getStatus(((DeviceThermostatDataShowFragment) this.target).device.name).doOnError(new EnergyStatsConsumer((DeviceThermostatDataShowFragment) this.target, 2)).onErrorComplete();
            // Default serves type 22; any other unlisted code also lands here and must carry a
            // ThermostatTempTabFragment.
            default:
                return DeviceApi.getStatus(((ThermostatTempTabFragment) this.target).device.name).doOnError(new ThermostatTempConsumer((ThermostatTempTabFragment) this.target, 2)).onErrorComplete();
        }
    }

    /**
     * obj is the Boolean grant result of a permission request, and a denial ends each branch after
     * a message. Type 2 and the default branch (type 20) then run the same checks: Wi-Fi must be
     * enabled with a non-zero IP, and when the SSID reads empty the user is sent to turn on
     * location if it is off.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        int i = this.type;
        if (i == 2) {
            ActivityAPConnectHotspot activityAPConnectHotspot = (ActivityAPConnectHotspot) this.target;
            Boolean granted = (Boolean) obj;
            int defaultCode = ActivityAPConnectHotspot.defaultCode;
            if (!granted.booleanValue()) {
                SnackbarHelper.showInActivity(activityAPConnectHotspot, activityAPConnectHotspot.getString(R.string.app_exception_permission_denied));
                return;
            }
            WifiManager wifiManager = (WifiManager) activityAPConnectHotspot.getApplicationContext().getSystemService("wifi");
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            ConnectivityManager connectivityManager = (ConnectivityManager) activityAPConnectHotspot.getApplicationContext().getSystemService("connectivity");
            // getIpAddress is 0 while no address is held, so a null connection info is treated the
            // same as being disconnected.
            int ipAddress = connectionInfo == null ? 0 : connectionInfo.getIpAddress();
            Pair result;
            // Each failing check shows its own prompt and yields (false, ""), which skips the
            // launch below; only the final else yields (true, ssid).
            if (!wifiManager.isWifiEnabled() || ipAddress == 0) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activityAPConnectHotspot);
                builder.setTitle(R.string.dialog_title_tips);
                builder.setMessage(R.string.msg_error_wifi_not_open);
                builder.setPositiveButton(android.R.string.ok, new HotspotDialogListener(activityAPConnectHotspot, 0));
                builder.show();
                result = Pair.create(Boolean.FALSE, "");
            } else {
                String currentSsid = new WifiConnection(activityAPConnectHotspot).getSsid();
                if (TextUtils.isEmpty(currentSsid)) {
                    if (WifiConnection.isLocationEnabled(activityAPConnectHotspot)) {
                        // The SSID is empty here, so the not-connected message is formatted with
                        // an empty name.
                        SnackbarHelper.showInActivity(activityAPConnectHotspot, activityAPConnectHotspot.getString(R.string.text_hotspot_is_not_connected, currentSsid));
                        result = Pair.create(Boolean.FALSE, "");
                    } else {
                        // Location is off: a non-cancelable dialog offers a cancel button and a
                        // settings button, each handled by a HotspotDialogListener with its own
                        // mode number.
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activityAPConnectHotspot);
                        builder.setMessage("请打开定位服务");
                        builder.setNegativeButton(R.string.button_cancel, new HotspotDialogListener(activityAPConnectHotspot, 1));
                        HotspotDialogListener settingsListener = new HotspotDialogListener(activityAPConnectHotspot, 2);
                        builder.setPositiveButton("设置", settingsListener);
                        builder.setCancelable(false);
                        builder.show();
                        result = Pair.create(Boolean.FALSE, "");
                    }
                } else {
                    result = Pair.create(Boolean.TRUE, currentSsid);
                }
            }
            if (((Boolean) result.first).booleanValue()) {
                String ssid = (String) result.second;
                boolean notHotspot = true;
                // Only the device's own hotspots are accepted
                if (!TextUtils.isEmpty(ssid) && (ssid.startsWith("iKERF_") || ssid.startsWith("iEN_"))) {
                    notHotspot = false;
                }
                // Example: "iEN_01" continues to the config screen, while "HomeNet" shows the
                // not-connected message with that name and the screen stays open.
                if (notHotspot) {
                    SnackbarHelper.showInActivity(activityAPConnectHotspot, activityAPConnectHotspot.getString(R.string.text_hotspot_is_not_connected, result.second));
                    return;
                }
                // The SSID and password this screen received are forwarded, with the password
                // moving from the "password" extra to "ssid_password".
                Intent intent = activityAPConnectHotspot.getIntent();
                String ssidExtra = intent.getStringExtra("ssid");
                String passwordExtra = intent.getStringExtra("password");
                Intent configIntent = new Intent(activityAPConnectHotspot, ActivityAPConfigDevice.class);
                configIntent.putExtra("ssid", ssidExtra);
                configIntent.putExtra("ssid_password", passwordExtra);
                activityAPConnectHotspot.startActivity(configIntent);
                // Finishing right after startActivity closes this screen once the config screen
                // has been launched.
                activityAPConnectHotspot.finish();
            }
        } else if (i == 3) {
            ActivityAddShareDeviceQRCode activityAddShareDeviceQRCode = (ActivityAddShareDeviceQRCode) this.target;
            Boolean granted = (Boolean) obj;
            int requestCode = ActivityAddShareDeviceQRCode.DEFAULT_CODE;
            // On denial a long toast (1 is Toast.LENGTH_LONG) is shown and the screen closes
            // instead of staying with a scanner that was never started.
            if (!granted.booleanValue()) {
                Toast.makeText(activityAddShareDeviceQRCode, R.string.app_exception_permission_denied, 1).show();
                activityAddShareDeviceQRCode.finish();
                return;
            }
            // The binding field named toolbar holds the scanner view here. startSpot begins
            // scanning, and the scan box is made visible (0 is View.VISIBLE) only if it exists.
            ZXingView scannerView = (ZXingView) activityAddShareDeviceQRCode.binding.toolbar;
            scannerView.startSpot();
            View maskView = scannerView.getScanBoxView();
            if (maskView != null) {
                maskView.setVisibility(0);
            }
        } else {
            // Default branch, reached by type 20 (WifiConfigFragment).
            WifiConfigFragment wifiConfigFragment = (WifiConfigFragment) this.target;
            Boolean granted = (Boolean) obj;
            int defaultMode = WifiConfigFragment.DEFAULT_MODE;
            if (!granted.booleanValue()) {
                SnackbarHelper.showInActivity(wifiConfigFragment.requireActivity(), wifiConfigFragment.getString(R.string.app_exception_permission_denied));
                return;
            }
            Context context = wifiConfigFragment.requireActivity();
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService("connectivity");
            int ipAddress = connectionInfo == null ? 0 : connectionInfo.getIpAddress();
            // Same Wi-Fi and IP check as type 2, but each prompt returns at once because there is
            // no result pair.
            if (!wifiManager.isWifiEnabled() || ipAddress == 0) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(wifiConfigFragment.requireContext());
                builder.setTitle(R.string.dialog_title_tips);
                builder.setMessage(R.string.msg_error_wifi_not_open);
                builder.setPositiveButton(android.R.string.ok, new WifiPasswordWarningListener(wifiConfigFragment, 1));
                builder.show();
                return;
            }
            WifiConnection wifiConnection = new WifiConnection(wifiConfigFragment.requireActivity());
            String ssid = wifiConnection.getSsid();
            if (TextUtils.isEmpty(ssid)) {
                if (WifiConnection.isLocationEnabled(wifiConfigFragment.requireContext())) {
                    SnackbarHelper.showInActivity(wifiConfigFragment.requireActivity(), wifiConfigFragment.getString(R.string.text_hotspot_is_not_connected, ssid));
                    return;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(wifiConfigFragment.requireContext());
                builder.setMessage("请打开定位服务");
                builder.setNegativeButton(R.string.button_cancel, new WifiPasswordWarningListener(wifiConfigFragment, 2));
                WifiPasswordWarningListener settingsListener = new WifiPasswordWarningListener(wifiConfigFragment, 3);
                builder.setPositiveButton("设置", settingsListener);
                builder.setCancelable(false);
                builder.show();
                return;
            }
            // When the connection is flagged unsupported, the SSID and Wi-Fi areas are hidden (8
            // is View.GONE) and the two textIsNot24g views shown; otherwise the reverse. The SSID
            // is still filled in below either way.
            boolean restricted = wifiConnection.isUnsupported();
            ((LinearLayout) wifiConfigFragment.binding.layoutSsid).setVisibility(restricted ? 8 : 0);
            wifiConfigFragment.binding.layoutWifi.setVisibility(restricted ? 8 : 0);
            wifiConfigFragment.binding.textIsNot24g.setVisibility(restricted ? 0 : 8);
            wifiConfigFragment.binding.textIsNot24g2.setVisibility(restricted ? 0 : 8);
            ((EditText) wifiConfigFragment.binding.edtWifiName).setText(ssid);
            ((EditText) wifiConfigFragment.binding.edtWifiName).setKeyListener(null);
            // The SSID field above is made read-only by clearing its key listener. The password
            // comes from the "WiFiInfo" preferences (mode 0 is Context.MODE_PRIVATE) keyed by
            // SSID, so a network with no saved entry gets an empty field.
            String savedPassword = wifiConfigFragment.requireContext().getSharedPreferences("WiFiInfo", 0).getString(ssid, "");
            ((EditText) wifiConfigFragment.binding.editPassword).setText(savedPassword);
        }
    }

    /**
     * Returns whether obj equals the target by obj's own equals. type is not consulted, and a null
     * obj throws NullPointerException.
     */
    @Override // b9.j_2
    public boolean test(Object obj) {
        return obj.equals(this.target);
    }

    /**
     * Position i indexes the adapter's data, where each entry is a Pair of device id and name. Ids
     * already in serialNumbers are skipped; otherwise the add screen opens for a result with
     * request code 161 and both step flags set.
     */
    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ActivityAppSearchingDevice activityAppSearchingDevice = (ActivityAppSearchingDevice) this.target;
        Pair pair = (Pair) activityAppSearchingDevice.deviceAdapter.getData().get(i);
        if (!activityAppSearchingDevice.serialNumbers.containsKey(pair.first)) {
            Intent intent = new Intent(activityAppSearchingDevice, ActivityAppDeviceAdd.class);
            intent.putExtra("dev_id", (String) pair.first);
            intent.putExtra("dev_name", (String) pair.second);
            intent.putExtra("is_config_add", true);
            intent.putExtra("is_show_next_step_dialog", true);
            activityAppSearchingDevice.startActivityForResult(intent, 161);
        }
    }

    /**
     * Most types hide their screen's loading indicator, and types 23 to 26 call dismissProgress on
     * the fragment. Type 19 ends the animator. The default branch (type 29) schedules a poll with
     * 4000L.
     */
    @Override // b9.a_2
    public void run() {
        switch (this.type) {
            case 4:
                ((ActivityAppAlarmMsg) this.target).hideLoading();
                return;
            case 5:
                ((ActivityAppChangePasswd) this.target).hideLoading();
                return;
            case 6:
                ((ActivityAppGroupModify) this.target).hideLoading();
                return;
            case 7:
                ((ActivityAppLoginPhone) this.target).hideLoading();
                return;
            case 8:
                ((ActivityAppRegister) this.target).hideLoading();
                return;
            case 9:
                ((ActivityAppResetPasswd) this.target).hideLoading();
                return;
            case 10:
                ((ActivityAppSmsInputPhonePage) this.target).hideLoading();
                return;
            case 12:
                ((ActivityDeviceAirConditionerSocketKP5C1RemoteLearning) this.target).hideLoading();
                return;
            case 14:
                ((ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime) this.target).hideLoading();
                return;
            case 17:
                ((ActivityDeviceInfo) this.target).hideLoading();
                return;
            // end() jumps the animator to its final value and stops it.
            case 19:
                ((ObjectAnimator) this.target).end();
                return;
            case 23: {
                BaseProgressFragment dailyChartFragment = (DailyChartFragment) this.target;
                int defaultTab = DailyChartFragment.DEFAULT_TAB;
                dailyChartFragment.dismissProgress();
                return;
            }
            case 24: {
                BaseProgressFragment lineChartFragment = (LineChartFragment) this.target;
                int defaultIndex = LineChartFragment.DEFAULT_INDEX;
                lineChartFragment.dismissProgress();
                return;
            }
            case 25: {
                BaseProgressFragment deviceChartFragment = (DeviceChartFragment) this.target;
                int defaultType = DeviceChartFragment.DEFAULT_INDEX;
                deviceChartFragment.dismissProgress();
                return;
            }
            case 26: {
                BaseProgressFragment dataChartFragment2 = (DataChartFragment2) this.target;
                int defaultMode = DataChartFragment2.DEFAULT_MODE;
                dataChartFragment2.dismissProgress();
                return;
            }
            case 28:
                ((LoginActivity) this.target).hideLoading();
                return;
            default: {
                // Default serves type 29; any other unlisted code also lands here and must carry a
                // DevicePollActivity.
                DevicePollActivity devicePollActivity = (DevicePollActivity) this.target;
                int defaultState = DevicePollActivity.DEFAULT_INDEX;
                devicePollActivity.schedulePoll(4000L);
                return;
            }
        }
    }

    /**
     * view and i are ignored, and each branch rereads the picker through the target's binding.
     * Types 13, 15 and 16 parse the value as an int and send it as "hw_temp_set" through
     * setControlInfo, so a non-numeric value throws NumberFormatException before any JSON is
     * built.
     */
    @Override // com.fenmedex.app.widget.CustomHorizontalPicker.OnValueChangeListener
    public void onValueChanged(View view, int i) {
        switch (this.type) {
            case 13: {
                ActivityDeviceGroupThermostatKD5P1 activityDeviceGroupThermostatKD5P1 = (ActivityDeviceGroupThermostatKD5P1) this.target;
                int temperature = Integer.parseInt(activityDeviceGroupThermostatKD5P1.binding.horizontalPicker.getValue());
                JSONObject json = new JSONObject();
                // If put throws, the stack trace is printed and the return skips setControlInfo,
                // so no partial command is sent. Example: picker value "25" sends
                // {"hw_temp_set":25}.
                try {
                    json.put("hw_temp_set", temperature);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                activityDeviceGroupThermostatKD5P1.setControlInfo(json);
                return;
            }
            case 15: {
                ActivityDeviceGroupThermostatKD5P5 activityDeviceGroupThermostatKD5P5 = (ActivityDeviceGroupThermostatKD5P5) this.target;
                int temperature = Integer.parseInt(activityDeviceGroupThermostatKD5P5.binding.horizontalPicker.getValue());
                JSONObject json = new JSONObject();
                try {
                    json.put("hw_temp_set", temperature);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                activityDeviceGroupThermostatKD5P5.setControlInfo(json);
                return;
            }
            case 16: {
                ActivityDeviceGroupThermostatKD5P601 activityDeviceGroupThermostatKD5P601 = (ActivityDeviceGroupThermostatKD5P601) this.target;
                int temperature = Integer.parseInt(((CustomHorizontalPicker) activityDeviceGroupThermostatKD5P601.binding.horizontalPicker).getValue());
                JSONObject json = new JSONObject();
                try {
                    json.put("hw_temp_set", temperature);
                    // Type 16 also sends "mode" 0 with the temperature, for example
                    // {"hw_temp_set":22,"mode":0}.
                    json.put("mode", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                activityDeviceGroupThermostatKD5P601.setControlInfo(json);
                return;
            }
            // Default serves type 18: the parsed value is only stored in duration, and nothing is
            // sent from here.
            default: {
                ActivityDeviceThermostatSmartConfig3SetTimeDialog activityDeviceThermostatSmartConfig3SetTimeDialog = (ActivityDeviceThermostatSmartConfig3SetTimeDialog) this.target;
                activityDeviceThermostatSmartConfig3SetTimeDialog.duration = Integer.parseInt(((CustomHorizontalPicker) activityDeviceThermostatSmartConfig3SetTimeDialog.binding.tempPicker).getValue());
                return;
            }
        }
    }

    /**
     * Each constructor fixes type from the class of its argument. Java picks the most specific
     * overload at compile time, so the declared type of the argument, not its runtime class,
     * decides the code.
     */
    public ActionDispatcher(ObjectAnimator objectAnimator) {
        this.type = 19;
        this.target = objectAnimator;
    }

    public ActionDispatcher(ActivityAPConnectHotspot activity) {
        this.type = 2;
        this.target = activity;
    }

    public ActionDispatcher(ActivityAddShareDeviceQRCode activity) {
        this.type = 3;
        this.target = activity;
    }

    public ActionDispatcher(ActivityAppAlarmMsg activity) {
        this.type = 4;
        this.target = activity;
    }

    public ActionDispatcher(ActivityAppChangePasswd activity) {
        this.type = 5;
        this.target = activity;
    }

    public ActionDispatcher(ActivityAppGroupModify activity) {
        this.type = 6;
        this.target = activity;
    }

    public ActionDispatcher(ActivityAppLoginPhone activity) {
        this.type = 7;
        this.target = activity;
    }

    public ActionDispatcher(ActivityAppRegister activity) {
        this.type = 8;
        this.target = activity;
    }

    public ActionDispatcher(ActivityAppResetPasswd activity) {
        this.type = 9;
        this.target = activity;
    }

    public ActionDispatcher(ActivityAppSmsInputPhonePage activity) {
        this.type = 10;
        this.target = activity;
    }

    public ActionDispatcher(ActivityDeviceAirConditionerSocketKP5C1ChooseModel activity) {
        this.type = 11;
        this.target = activity;
    }

    public ActionDispatcher(ActivityDeviceAirConditionerSocketKP5C1RemoteLearning activity) {
        this.type = 12;
        this.target = activity;
    }

    public ActionDispatcher(ActivityDeviceGroupThermostatKD5P1 activity) {
        this.type = 13;
        this.target = activity;
    }

    public ActionDispatcher(ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime activity) {
        this.type = 14;
        this.target = activity;
    }

    public ActionDispatcher(ActivityDeviceGroupThermostatKD5P5 activity) {
        this.type = 15;
        this.target = activity;
    }

    public ActionDispatcher(ActivityDeviceGroupThermostatKD5P601 activity) {
        this.type = 16;
        this.target = activity;
    }

    public ActionDispatcher(ActivityDeviceInfo activity) {
        this.type = 17;
        this.target = activity;
    }

    public ActionDispatcher(ActivityDeviceThermostatSmartConfig3SetTimeDialog activity) {
        this.type = 18;
        this.target = activity;
    }

    public ActionDispatcher(LineChartFragment fragment) {
        this.type = 24;
        this.target = fragment;
    }

    public ActionDispatcher(ActivityAppSearchingDevice activity) {
        this.type = 27;
        this.target = activity;
    }

    public ActionDispatcher(LoginActivity activity) {
        this.type = 28;
        this.target = activity;
    }

    public ActionDispatcher(DeviceChartFragment fragment) {
        this.type = 25;
        this.target = fragment;
    }

    /**
     * Type 20 has no case label of its own; onActivityResult reaches it through its default
     * branch.
     */
    public ActionDispatcher(WifiConfigFragment fragment) {
        this.type = 20;
        this.target = fragment;
    }

    public ActionDispatcher(DataChartFragment2 fragment) {
        this.type = 26;
        this.target = fragment;
    }

    public ActionDispatcher(DeviceThermostatDataShowFragment fragment) {
        this.type = 21;
        this.target = fragment;
    }

    /**
     * Type 22 is handled by the default branch of apply.
     */
    public ActionDispatcher(ThermostatTempTabFragment fragment) {
        this.type = 22;
        this.target = fragment;
    }

    /**
     * Type 1 targets a device info record, and apply reads its sn.
     */
    public ActionDispatcher(APConfigService.DeviceInfo deviceInfo) {
        this.type = 1;
        this.target = deviceInfo;
    }

    public ActionDispatcher(DailyChartFragment fragment) {
        this.type = 23;
        this.target = fragment;
    }

    /**
     * Type 0 appears in no switch case, so apply, run, onActivityResult and onValueChanged would
     * all take their default branch with this target; test works with any target.
     */
    public ActionDispatcher(Object obj) {
        this.type = 0;
        this.target = obj;
    }

    public ActionDispatcher(DevicePollActivity activity) {
        this.type = 29;
        this.target = activity;
    }
}

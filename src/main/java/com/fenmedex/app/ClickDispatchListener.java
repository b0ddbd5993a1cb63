/*
 * Routes a click to one of thirty screen-specific actions. Each constructor accepts one screen
 * type, stores it as target and fixes an action code, and onClick switches on that code, casts
 * target back to that type and runs that screen's behavior. The actions validate input and show
 * errors or dialogs, launch other activities with extras, or send RPCs built as RxJava Singles and
 * bound to the screen's lifecycle through AutoDispose. The listener keeps no state beyond its two
 * final fields, so one instance can serve several views of the same screen, and only action 24
 * checks which view was clicked.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.activity.ActivityAppDeviceConfigWarning;
import com.fenmedex.app.activity.ActivityDeviceConfigHelp;
import com.fenmedex.app.activity.LoginActivity;
import com.fenmedex.app.activity.WelcomeActivity;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Msg;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601TimeConfig;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601TimeList;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.app.widget.MyWebView;
import com.fenmedex.uehome.R;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.action.ActionDispatcher;
import app.api.request.AuthCodeParams;
import app.api.request.DeviceApi;
import app.api.request.GroupRenameParams;
import app.api.request.NicknameParams;
import app.dialog.SnackbarHelper;
import app.base.WebViewFragment;
import app.error.SettingsPrefs;
import app.error.UiHelper;
import app.device.DeviceCenterFragment;
import app.thermostat.listener.MsgActionHandler;
import app.choose.DeviceEntry;
import app.net.JsonRpcClient;
import io.reactivex.rxjava3.core.Single;
import autodispose2.AutoDisposeConverter;
import autodispose2.SingleSubscribeProxy;

/**
 * Click listener shared by several screens; the constructor used decides which screen's action runs.
 */
public final class ClickDispatchListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; it is set only by the constructors, and each code
     * pairs with exactly one target type, so the cast in that branch matches what was stored.
     */
    public final int action;
    /**
     * Screen the click acts on, kept as Object so every constructor shares one field; onClick
     * casts it back to the type that the action code implies.
     */
    public final Object target;

    /**
     * Codes 0 to 28 each have their own case label in onClick, so the constructor you call fixes
     * both the code and the cast that is later applied to target.
     */
    public ClickDispatchListener(ActivityAPConfigDevice target) {
        this.action = 0;
        this.target = target;
    }

    public ClickDispatchListener(ActivityAPConfigResult target) {
        this.action = 1;
        this.target = target;
    }

    public ClickDispatchListener(ActivityAddSharedDevices target) {
        this.action = 2;
        this.target = target;
    }

    public ClickDispatchListener(ActivityAlarmPhone target) {
        this.action = 3;
        this.target = target;
    }

    public ClickDispatchListener(ActivityAppAddDeviceGroup target) {
        this.action = 4;
        this.target = target;
    }

    public ClickDispatchListener(ActivityAppAlarmMsg target) {
        this.action = 5;
        this.target = target;
    }

    public ClickDispatchListener(ActivityAppChangePasswd target) {
        this.action = 6;
        this.target = target;
    }

    public ClickDispatchListener(ActivityAppDeviceModify target) {
        this.action = 7;
        this.target = target;
    }

    public ClickDispatchListener(ActivityAppGroupModify target) {
        this.action = 8;
        this.target = target;
    }

    public ClickDispatchListener(ActivityAppRegister target) {
        this.action = 9;
        this.target = target;
    }

    public ClickDispatchListener(ActivityAppResetPasswd target) {
        this.action = 10;
        this.target = target;
    }

    public ClickDispatchListener(ActivityAppSettingsGuide target) {
        this.action = 11;
        this.target = target;
    }

    public ClickDispatchListener(ActivityAppSmsInputPhonePage target) {
        this.action = 12;
        this.target = target;
    }

    public ClickDispatchListener(ActivityDeviceAirConditionerSocketCustom target) {
        this.action = 13;
        this.target = target;
    }

    public ClickDispatchListener(ActivityDeviceAirConditionerSocketKP5C3SearchDevice target) {
        this.action = 14;
        this.target = target;
    }

    public ClickDispatchListener(ActivityDeviceAirConditionerSocketKP5C3SubDevMessage target) {
        this.action = 15;
        this.target = target;
    }

    public ClickDispatchListener(ActivityDeviceAirConditionerSocketReadyLearn target) {
        this.action = 16;
        this.target = target;
    }

    public ClickDispatchListener(ActivityDeviceAirConditionerSocketTVOrStbChannelList target) {
        this.action = 17;
        this.target = target;
    }

    public ClickDispatchListener(ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning target) {
        this.action = 18;
        this.target = target;
    }

    public ClickDispatchListener(ActivityDeviceGroupThermostatKD5P1SmartConfig3 target) {
        this.action = 19;
        this.target = target;
    }

    public ClickDispatchListener(ActivityDeviceGroupThermostatKD5P601 target) {
        this.action = 20;
        this.target = target;
    }

    public ClickDispatchListener(ActivityDeviceInfo target) {
        this.action = 21;
        this.target = target;
    }

    public ClickDispatchListener(ActivityDeviceThermostatHolidayConfig target) {
        this.action = 22;
        this.target = target;
    }

    public ClickDispatchListener(ActivityDeviceThermostatKD5P2V3SmartConfig3 target) {
        this.action = 23;
        this.target = target;
    }

    public ClickDispatchListener(ActivityDeviceThermostatNewSmartConfig target) {
        this.action = 24;
        this.target = target;
    }

    public ClickDispatchListener(ActivityAppDeviceConfigWarning target) {
        this.action = 25;
        this.target = target;
    }

    /**
     * Code 29 has no case label, so onClick reaches this screen through the default branch, which
     * casts target to this type; every other code has its own case, so only instances built here
     * arrive there.
     */
    public ClickDispatchListener(ActivityDeviceThermostatKD5P601TimeList target) {
        this.action = 29;
        this.target = target;
    }

    public ClickDispatchListener(WelcomeActivity target) {
        this.action = 26;
        this.target = target;
    }

    public ClickDispatchListener(WebViewFragment target) {
        this.action = 27;
        this.target = target;
    }

    public ClickDispatchListener(ActivityDeviceThermostatKD5P601Msg target) {
        this.action = 28;
        this.target = target;
    }

    /**
     * Runs one branch per click and finishes in that call; any RPC it starts completes later
     * through the subscribed callbacks rather than here.
     */
    @Override
    public final void onClick(View view) {
        // Each case reads and writes the target screen's public fields and binding views directly,
        // so renaming one of those members on a screen means updating the matching case here.
        switch (action) {
            // Asks the config screen to show its cancel dialog; what cancelling does is left to
            // that screen.
            case 0: {
                ActivityAPConfigDevice activityAPConfigDevice = (ActivityAPConfigDevice) this.target;
                final int requestCode = ActivityAPConfigDevice.defaultCode;
                activityAPConfigDevice.showCancelDialog();
                break;
            }
            // Closes the result screen, which returns to whatever activity is below it on the back
            // stack.
            case 1: {
                ActivityAPConfigResult activityAPConfigResult = (ActivityAPConfigResult) this.target;
                final int SPP_PORT = ActivityAPConfigResult.initialValue;
                activityAPConfigResult.finish();
                break;
            }
            case 2: {
                final ActivityAddSharedDevices activityAddSharedDevices = (ActivityAddSharedDevices) this.target;
                String str = activityAddSharedDevices.code;
                // Wraps the share code entered on the screen as JSON parameters for the
                // device_auth_mgr add_auth_device RPC.
                JSONObject rpcJson = new JSONObject(new AuthCodeParams(str));
                // doOnSubscribe runs its consumer when the request is subscribed, before the
                // response arrives, so any start-of-request work happens there.
                Single rpc = JsonRpcClient.defaultClient.callRpcWithJson("device_auth_mgr", "add_auth_device", rpcJson).doOnSubscribe(new SharedDevicesResultConsumer(activityAddSharedDevices, 3));
                SharedDevicesRunnable load = new SharedDevicesRunnable(activityAddSharedDevices, 1);
                // doFinally runs the runnable once the Single succeeds, fails or is disposed, so
                // the end-of-request step happens on every outcome.
                Single observable = rpc.doFinally(load);
                ((SingleSubscribeProxy) ((AutoDisposeConverter) activityAddSharedDevices.bindLifecycle()).apply(observable)).subscribe(new SharedDevicesResultConsumer(activityAddSharedDevices, 4), new SharedDevicesResultConsumer(activityAddSharedDevices, 5));
                // The lifecycle converter disposes the subscription when the screen's scope ends,
                // so the success and error consumers, which are the same class built with
                // different integers, never run against a dead screen.
                break;
            }
            case 3: {
                ActivityAlarmPhone activityAlarmPhone = (ActivityAlarmPhone) this.target;
                final int requestCode = ActivityAlarmPhone.DEFAULT_VALUE;
                Objects.requireNonNull(activityAlarmPhone);
                // Builds the add-alarm-phone dialog from a layout inflated fresh on every click.
                AlertDialog.Builder builder = new AlertDialog.Builder(activityAlarmPhone);
                View inflate = activityAlarmPhone.getLayoutInflater().inflate(R.layout.alarm_phone_type_and_num_dialog, null);
                // The EditText and both CheckBoxes are stored on the activity before the dialog
                // shows, so each click overwrites them and the fields always refer to the most
                // recently opened dialog.
                activityAlarmPhone.phoneInput = (EditText) inflate.findViewById(R.id.phoneNum);
                activityAlarmPhone.phoneInput.addTextChangedListener(new PhoneNumberTextWatcher(activityAlarmPhone));
                activityAlarmPhone.checkBox1 = (CheckBox) inflate.findViewById(R.id.smsEnable);
                activityAlarmPhone.checkBox2 = (CheckBox) inflate.findViewById(R.id.phoneEnable);
                builder.setView(inflate);
                // The OK listener receives only the activity, so what it submits comes from the
                // fields just assigned; Cancel has no listener and simply closes the dialog.
                builder.setPositiveButton(android.R.string.ok, new AlarmPhoneDialogListener(activityAlarmPhone));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                break;
            }
            case 4: {
                ActivityAppAddDeviceGroup activityAppAddDeviceGroup = (ActivityAppAddDeviceGroup) this.target;
                // The group name is trimmed before validation, so an input of three spaces becomes
                // empty and triggers the first dialog below.
                String trim = ((EditText) activityAppAddDeviceGroup.binding.groupNameEdit).getText().toString().trim();
                // Checks run in a fixed order, name first and device type second, so a screen with
                // both missing reports only the empty name.
                if (TextUtils.isEmpty(trim)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activityAppAddDeviceGroup);
                    builder.setMessage("设备组名称不能为空");
                    builder.setTitle(activityAppAddDeviceGroup.getString(R.string.add_new_device_group));
                    DialogButtonHandler listener = DialogButtonHandler.DISMISS_ADD_GROUP_POPUP_FIRST;
                    builder.setPositiveButton("确定", listener);
                    builder.create().show();
                } else if (activityAppAddDeviceGroup.selectedType == -1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activityAppAddDeviceGroup);
                    builder.setMessage("请选择设备类型");
                    builder.setTitle(activityAppAddDeviceGroup.getString(R.string.add_new_device_group));
                    DialogButtonHandler listener = DialogButtonHandler.DISMISS_ADD_GROUP_POPUP_SECOND;
                    builder.setPositiveButton("确定", listener);
                    builder.create().show();
                } else {
                    // Only valid input gets this far; the trimmed name and the chosen type go to
                    // the group list screen as extras.
                    Intent intent = new Intent(activityAppAddDeviceGroup, ActivityAddDeviceGroupList.class);
                    intent.putExtra("groupName", trim);
                    intent.putExtra("devType", activityAppAddDeviceGroup.selectedType);
                    // The result comes back to the group screen with request code 258, so its
                    // result handler must match that value.
                    activityAppAddDeviceGroup.startActivityForResult(intent, 258);
                }
                break;
            }
            case 5: {
                ActivityAppAlarmMsg activityAppAlarmMsg = (ActivityAppAlarmMsg) this.target;
                final int requestCode = ActivityAppAlarmMsg.REQUEST_CODE;
                Objects.requireNonNull(activityAppAlarmMsg);
                AlertDialog.Builder builder = new AlertDialog.Builder(activityAppAlarmMsg);
                builder.setTitle(R.string.text_warm_prompt);
                builder.setMessage(R.string.text_yes_or_no_delete_alarm_msg);
                // Yes and No both get the same listener class, told apart by the integer argument;
                // the dialog only asks for confirmation and clears nothing itself.
                builder.setPositiveButton(R.string.text_yes, new AlarmClearClickListener(activityAppAlarmMsg, 0));
                builder.setNegativeButton(R.string.text_no, new AlarmClearClickListener(activityAppAlarmMsg, 1));
                builder.show();
                break;
            }
            case 6: {
                ActivityAppChangePasswd activityAppChangePasswd = (ActivityAppChangePasswd) this.target;
                final int REQ_REGISTER = ActivityAppChangePasswd.REQ_REGISTER;
                // Password change validation and submission live entirely in the activity; this
                // branch only triggers them.
                activityAppChangePasswd.submitPasswordChange();
                break;
            }
            case 7: {
                ActivityAppDeviceModify activityAppDeviceModify = (ActivityAppDeviceModify) this.target;
                // The nickname is trimmed, but the three password strings below are read
                // untrimmed, so leading or trailing spaces count as password characters.
                String nickname = ((EditText) activityAppDeviceModify.binding.quaternaryView).getText().toString().trim();
                final String oldPassword = ((EditText) activityAppDeviceModify.binding.secondaryView).getText().toString();
                final String newPassword = ((EditText) activityAppDeviceModify.binding.primaryView).getText().toString();
                final String confirmPassword = ((EditText) activityAppDeviceModify.binding.tertiaryView).getText().toString();
                // Stops early when the device id is no longer in the device map held by the device
                // center, which avoids sending edits for a removed device.
                if (!DeviceCenterFragment.devices.containsKey(activityAppDeviceModify.devId)) {
                    SnackbarHelper.showInActivity(activityAppDeviceModify, activityAppDeviceModify.getString(R.string.msg_device_not_existed));
                } else if (((EditText) activityAppDeviceModify.binding.secondaryView).getVisibility() == View.VISIBLE || ((EditText) activityAppDeviceModify.binding.primaryView).getVisibility() == View.VISIBLE || ((EditText) activityAppDeviceModify.binding.tertiaryView).getVisibility() == View.VISIBLE) {
                    // Password mode is chosen when any of the three password fields is visible,
                    // and it takes precedence over the nickname field; both old and new passwords
                    // need at least four characters, so "abc" fails with the error shown on the
                    // old-password field.
                    if (TextUtils.isEmpty(oldPassword) || oldPassword.length() < 4) {
                        ((EditText) activityAppDeviceModify.binding.secondaryView).setError(activityAppDeviceModify.getString(R.string.msg_error_password_too_short));
                        ((EditText) activityAppDeviceModify.binding.secondaryView).requestFocus();
                    } else if (TextUtils.isEmpty(newPassword) || newPassword.length() < 4) {
                        ((EditText) activityAppDeviceModify.binding.primaryView).setError(activityAppDeviceModify.getString(R.string.msg_error_password_too_short));
                        ((EditText) activityAppDeviceModify.binding.primaryView).requestFocus();
                    } else if (newPassword.equals(confirmPassword)) {
                        // Sent only when the new password equals the confirmation; for example new
                        // "abcd" with confirm "abce" sets the error on the confirm field and sends
                        // nothing.
                        Single rpc2 = DeviceApi.changePassword(activityAppDeviceModify.devId, oldPassword, newPassword).doOnSubscribe(new DeviceModifyConsumer(activityAppDeviceModify, 3));
                        AppDeviceModifyRunnable load2 = new AppDeviceModifyRunnable(activityAppDeviceModify, 0);
                        // As in the other RPC branches, the subscribe hook and the finally
                        // runnable bracket the request, and the success callback receives the new
                        // password.
                        Single observable2 = rpc2.doFinally(load2);
                        ((SingleSubscribeProxy) ((AutoDisposeConverter) activityAppDeviceModify.bindLifecycle()).apply(observable2)).subscribe(new DeviceEditCallback(activityAppDeviceModify, newPassword, 0), new DeviceModifyConsumer(activityAppDeviceModify, 4));
                    } else {
                        ((EditText) activityAppDeviceModify.binding.tertiaryView).setError(activityAppDeviceModify.getString(R.string.msg_error_password_confirm));
                        ((EditText) activityAppDeviceModify.binding.tertiaryView).requestFocus();
                    }
                } else if (((EditText) activityAppDeviceModify.binding.quaternaryView).getVisibility() == View.VISIBLE) {
                    // Reached only when no password field is visible and the nickname field is; if
                    // neither is visible the click does nothing.
                    if (TextUtils.isEmpty(nickname)) {
                        ((EditText) activityAppDeviceModify.binding.quaternaryView).setError(activityAppDeviceModify.getString(R.string.msg_error_name_too_short));
                        ((EditText) activityAppDeviceModify.binding.quaternaryView).requestFocus();
                    } else {
                        // Pairs the device id with the trimmed nickname as parameters for the
                        // db_agent2 device_nickname_change RPC.
                        JSONObject rpcJson2 = new JSONObject(new NicknameParams(activityAppDeviceModify.devId, nickname));
                        // The consumer built with 5 runs on subscribe and the one built with 6
                        // handles errors, keeping this path's callbacks apart from the password
                        // path's 3 and 4.
                        Single rpc3 = JsonRpcClient.defaultClient.callRpcWithJson("db_agent2", "device_nickname_change", rpcJson2).doOnSubscribe(new DeviceModifyConsumer(activityAppDeviceModify, 5));
                        AppDeviceModifyRunnable load3 = new AppDeviceModifyRunnable(activityAppDeviceModify, 1);
                        Single observable3 = rpc3.doFinally(load3);
                        ((SingleSubscribeProxy) ((AutoDisposeConverter) activityAppDeviceModify.bindLifecycle()).apply(observable3)).subscribe(new DeviceEditCallback(activityAppDeviceModify, nickname, 1), new DeviceModifyConsumer(activityAppDeviceModify, 6));
                    }
                }
                break;
            }
            case 8: {
                ActivityAppGroupModify activityAppGroupModify = (ActivityAppGroupModify) this.target;
                String groupName = ((EditText) activityAppGroupModify.binding.groupName).getText().toString().trim();
                // An empty trimmed name sets an error on the field and moves focus there, so the
                // rename request is never sent for blank input.
                if (TextUtils.isEmpty(groupName)) {
                    ((EditText) activityAppGroupModify.binding.groupName).setError(activityAppGroupModify.getString(R.string.msg_error_name_too_short));
                    ((EditText) activityAppGroupModify.binding.groupName).requestFocus();
                } else {
                    // groupId is converted with Integer.valueOf before it is sent, so the RPC
                    // parameters carry a numeric group id.
                    JSONObject rpcJson3 = new JSONObject(new GroupRenameParams(Integer.valueOf(activityAppGroupModify.groupId).intValue(), groupName));
                    // Calls the db_agent4 device_group_name_change RPC; its subscribe hook and
                    // error handler are the same consumer class built with 0 and 1.
                    Single rpc4 = JsonRpcClient.defaultClient.callRpcWithJson("db_agent4", "device_group_name_change", rpcJson3).doOnSubscribe(new GroupModifyResultConsumer(activityAppGroupModify, 0));
                    // The finally step is an ActionDispatcher bound to the screen, run on success,
                    // failure or disposal.
                    ActionDispatcher actionDispatcher = new ActionDispatcher(activityAppGroupModify);
                    Single observable4 = rpc4.doFinally(actionDispatcher);
                    ((SingleSubscribeProxy) ((AutoDisposeConverter) activityAppGroupModify.bindLifecycle()).apply(observable4)).subscribe(new ResponseConsumer(activityAppGroupModify, groupName), new GroupModifyResultConsumer(activityAppGroupModify, 1));
                }
                break;
            }
            case 9: {
                ActivityAppRegister activityAppRegister = (ActivityAppRegister) this.target;
                final int requestCode = ActivityAppRegister.DEFAULT_INDEX;
                // Registration validation and submission are left to the activity.
                activityAppRegister.attemptRegister();
                break;
            }
            case 10: {
                ActivityAppResetPasswd activityAppResetPasswd = (ActivityAppResetPasswd) this.target;
                final int requestCode = ActivityAppResetPasswd.DEFAULT_FLAG;
                // Password reset submission, including its validation, is handled inside the
                // activity.
                activityAppResetPasswd.submit();
                break;
            }
            case 11: {
                ActivityAppSettingsGuide activityAppSettingsGuide = (ActivityAppSettingsGuide) this.target;
                // ListView returns a negative position when no row is checked, which is taken to
                // mean no server has been chosen yet.
                int checkedItemPosition = ((ListView) activityAppSettingsGuide.binding.listView).getCheckedItemPosition();
                if (checkedItemPosition < 0) {
                    SnackbarHelper.showInActivity(activityAppSettingsGuide, activityAppSettingsGuide.getString(R.string.msg_settings_require_server));
                } else {
                    // The checked row's text is mapped to a country code by the area manager, and
                    // that code is saved as the server setting.
                    SettingsPrefs.setServer(activityAppSettingsGuide.areaManager.getCountryCode(((ListView) activityAppSettingsGuide.binding.listView).getItemAtPosition(checkedItemPosition).toString()));
                    // Records that a server has been chosen, in the default shared preferences
                    // under settings_server_set.
                    SharedPreferences.Editor edit = android.preference.PreferenceManager.getDefaultSharedPreferences(activityAppSettingsGuide).edit();
                    edit.putBoolean("settings_server_set", true);
                    // apply writes in the background and returns at once, so the login screen can
                    // start without waiting for the disk write.
                    edit.apply();
                    // The guide finishes after starting login, so Back from login does not return
                    // to server selection.
                    activityAppSettingsGuide.startActivity(new Intent(activityAppSettingsGuide, LoginActivity.class));
                    activityAppSettingsGuide.finish();
                }
                break;
            }
            case 12: {
                ActivityAppSmsInputPhonePage activityAppSmsInputPhonePage = (ActivityAppSmsInputPhonePage) this.target;
                // Clears any earlier error first, so a number that now passes does not keep a
                // stale message.
                activityAppSmsInputPhonePage.phoneEdit.setError(null);
                // The number is trimmed, and an empty result is reported as a required field
                // before any format check.
                String phone = activityAppSmsInputPhonePage.phoneEdit.getText().toString().trim();
                View focusView;
                // A valid number must be exactly 11 characters and pass UiHelper.isValidPhone; a
                // 10-character number gets the invalid-number error even if the helper would
                // accept it.
                if (TextUtils.isEmpty(phone)) {
                    activityAppSmsInputPhonePage.phoneEdit.setError(activityAppSmsInputPhonePage.getString(R.string.msg_error_cannot_be_empty));
                    focusView = activityAppSmsInputPhonePage.phoneEdit;
                } else if (phone.length() == 11 && UiHelper.isValidPhone(phone)) {
                    // A null focus view is the signal that validation passed.
                    focusView = null;
                } else {
                    activityAppSmsInputPhonePage.phoneEdit.setError(activityAppSmsInputPhonePage.getString(R.string.msg_error_invalid_phone_number));
                    focusView = activityAppSmsInputPhonePage.phoneEdit;
                }
                // Invalid input only moves focus to the field; the confirmation dialog appears
                // only for a valid number.
                if (focusView != null) {
                    focusView.requestFocus();
                } else {
                    // The dialog shows the trimmed number in its message so the user can check it
                    // before the code is sent.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activityAppSmsInputPhonePage);
                    builder.setTitle("确认手机号");
                    String message = "短信验证码将发送到" + phone;
                    builder.setMessage(message);
                    // Only the OK listener gets the number; Cancel closes the dialog without any
                    // action.
                    builder.setPositiveButton(android.R.string.ok, new DialogClickListener3(activityAppSmsInputPhonePage, phone));
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.show();
                }
                break;
            }
            case 13: {
                ((ActivityDeviceAirConditionerSocketCustom) this.target).learningDialog.dismiss();
                // Dismisses the screen's learning dialog and nothing more.
                break;
            }
            case 14: {
                ActivityDeviceAirConditionerSocketKP5C3SearchDevice activityDeviceAirConditionerSocketKP5C3SearchDevice = (ActivityDeviceAirConditionerSocketKP5C3SearchDevice) this.target;
                // Briefly blocks further clicks on the time view so repeated taps do not send
                // several commands at once.
                UiHelper.disableClickTemporarily((TextView) activityDeviceAirConditionerSocketKP5C3SearchDevice.binding.textTime);
                // optBoolean and optInt return false and 0 when a key is missing, so a status
                // without a version goes down the legacy path below.
                boolean optBoolean = activityDeviceAirConditionerSocketKP5C3SearchDevice.statusJson.optBoolean("enrolling");
                // Version 2 and above toggle enrolling, so enrolling true sends false and false
                // sends true.
                if (activityDeviceAirConditionerSocketKP5C3SearchDevice.statusJson.optInt("version") > 1) {
                    activityDeviceAirConditionerSocketKP5C3SearchDevice.sendEnrolling(!optBoolean);
                } else if (!optBoolean) {
                    // Devices at version 1 or lower only start a search, and only when not already
                    // enrolling; a click while enrolling does nothing on that path.
                    JSONObject jSONObject = new JSONObject();
                    try {
                        // Both IEEE halves are set to -1 and sent with the screen's zone type.
                        jSONObject.put("search_IEEE_H", -1);
                        jSONObject.put("search_IEEE_L", -1);
                        jSONObject.put("search_zonetype", activityDeviceAirConditionerSocketKP5C3SearchDevice.zoneType);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                        // Returning on a JSON error means the command is not sent and scanning is
                        // not set.
                        return;
                    }
                    activityDeviceAirConditionerSocketKP5C3SearchDevice.sendCommand(jSONObject);
                    // scanning is set only after sendCommand has been called, so the flag means a
                    // search command went out.
                    activityDeviceAirConditionerSocketKP5C3SearchDevice.scanning = true;
                }
                break;
            }
            case 15: {
                ActivityDeviceAirConditionerSocketKP5C3SubDevMessage activityDeviceAirConditionerSocketKP5C3SubDevMessage = (ActivityDeviceAirConditionerSocketKP5C3SubDevMessage) this.target;
                final int requestCode = ActivityDeviceAirConditionerSocketKP5C3SubDevMessage.DEFAULT_TYPE;
                Objects.requireNonNull(activityDeviceAirConditionerSocketKP5C3SubDevMessage);
                AlertDialog.Builder builder = new AlertDialog.Builder(activityDeviceAirConditionerSocketKP5C3SubDevMessage);
                // Confirmation only; clearing is done by the OK listener, which receives the
                // screen.
                builder.setMessage(R.string.text_clear_data);
                builder.setTitle(R.string.dialog_text_reminder);
                builder.setPositiveButton(android.R.string.ok, new DialogClickListener(activityDeviceAirConditionerSocketKP5C3SubDevMessage));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                break;
            }
            case 16: {
                ActivityDeviceAirConditionerSocketReadyLearn activityDeviceAirConditionerSocketReadyLearn = (ActivityDeviceAirConditionerSocketReadyLearn) this.target;
                final int requestCode = ActivityDeviceAirConditionerSocketReadyLearn.REQUEST_CODE;
                // Reuses the screen's own launch intent, so every extra it was started with is
                // passed on unchanged.
                Intent intent2 = activityDeviceAirConditionerSocketReadyLearn.getIntent();
                // Retargeting that intent to the model chooser keeps the extras while changing the
                // destination.
                intent2.setClass(activityDeviceAirConditionerSocketReadyLearn, ActivityDeviceAirConditionerSocketKP5C1ChooseModel.class);
                activityDeviceAirConditionerSocketReadyLearn.startActivity(intent2);
                // The ready-to-learn screen finishes, so Back from the model chooser skips it.
                activityDeviceAirConditionerSocketReadyLearn.finish();
                break;
            }
            case 17: {
                ActivityDeviceAirConditionerSocketTVOrStbChannelList activityDeviceAirConditionerSocketTVOrStbChannelList = (ActivityDeviceAirConditionerSocketTVOrStbChannelList) this.target;
                final int requestCode = ActivityDeviceAirConditionerSocketTVOrStbChannelList.defaultValue;
                Objects.requireNonNull(activityDeviceAirConditionerSocketTVOrStbChannelList);
                // Passes the device, brand, model and IR type the channel list was showing to the
                // channel config screen.
                Intent intent3 = new Intent();
                intent3.setClass(activityDeviceAirConditionerSocketTVOrStbChannelList, ActivityDeviceAirConditionerSocketTVOrStbConfigChannel.class);
                intent3.putExtra("device", activityDeviceAirConditionerSocketTVOrStbChannelList.device);
                intent3.putExtra("brand", activityDeviceAirConditionerSocketTVOrStbChannelList.brand);
                intent3.putExtra("model", activityDeviceAirConditionerSocketTVOrStbChannelList.model);
                intent3.putExtra("ir_type", activityDeviceAirConditionerSocketTVOrStbChannelList.irType);
                activityDeviceAirConditionerSocketTVOrStbChannelList.startActivity(intent3);
                break;
            }
            case 18: {
                ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning activityDeviceAirConditionerSocketTVOrStbRemoteLearning = (ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning) this.target;
                final int requestCode = ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning.NONE;
                Objects.requireNonNull(activityDeviceAirConditionerSocketTVOrStbRemoteLearning);
                // The serial extra is taken from the device's name, and controlType is forwarded
                // from the screen's own launch intent.
                Intent intent4 = new Intent(activityDeviceAirConditionerSocketTVOrStbRemoteLearning, ActivityDeviceAirConditionerSocketTVOrStbChooseBrand.class);
                intent4.putExtra("sn", activityDeviceAirConditionerSocketTVOrStbRemoteLearning.device.name);
                intent4.putExtra("controlType", activityDeviceAirConditionerSocketTVOrStbRemoteLearning.getIntent().getStringExtra("controlType"));
                // Request code 36 routes the chosen brand back to this screen's result handler.
                activityDeviceAirConditionerSocketTVOrStbRemoteLearning.startActivityForResult(intent4, 36);
                break;
            }
            case 19: {
                ActivityDeviceGroupThermostatKD5P1SmartConfig3 activityDeviceGroupThermostatKD5P1SmartConfig3 = (ActivityDeviceGroupThermostatKD5P1SmartConfig3) this.target;
                ArrayList<Integer> arrayList = ActivityDeviceGroupThermostatKD5P1SmartConfig3.groupValues;
                Objects.requireNonNull(activityDeviceGroupThermostatKD5P1SmartConfig3);
                // groupValues is a static field, so its size is shared by every instance of this
                // screen; seven or more groups blocks adding another.
                if (ActivityDeviceGroupThermostatKD5P1SmartConfig3.groupValues.size() >= 7) {
                    SnackbarHelper.showInActivity(activityDeviceGroupThermostatKD5P1SmartConfig3, activityDeviceGroupThermostatKD5P1SmartConfig3.getString(R.string.msg_smart_set_group_limit));
                } else if ((activityDeviceGroupThermostatKD5P1SmartConfig3.combinedWeekMask & 127) == 127) {
                    // combinedWeekMask ANDed with 127 equals 127 only when all seven low bits are
                    // set, so every day already belongs to a group and a fixed message is shown.
                    SnackbarHelper.showInActivity(activityDeviceGroupThermostatKD5P1SmartConfig3, "没有天可配置了");
                } else {
                    // Valid state opens the time setup screen with the temperature limits, the
                    // group id, the combined mask and the screen's deviceGroupId passed as sn.
                    Intent intent5 = new Intent();
                    intent5.setClass(activityDeviceGroupThermostatKD5P1SmartConfig3, ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime.class);
                    intent5.putExtra("tempLimit", activityDeviceGroupThermostatKD5P1SmartConfig3.tempLimit);
                    intent5.putExtra("tempLowerLimit", activityDeviceGroupThermostatKD5P1SmartConfig3.tempLowerLimit);
                    // The new group's id is the current list size, so with three groups (ids 0 to
                    // 2) the new one gets id 3.
                    intent5.putExtra("group_id", ActivityDeviceGroupThermostatKD5P1SmartConfig3.groupValues.size());
                    intent5.putExtra("sn", activityDeviceGroupThermostatKD5P1SmartConfig3.deviceGroupId);
                    intent5.putExtra("all_weeks", activityDeviceGroupThermostatKD5P1SmartConfig3.combinedWeekMask);
                    // Request code 17 delivers the new group back to this screen's result handler.
                    activityDeviceGroupThermostatKD5P1SmartConfig3.startActivityForResult(intent5, 17);
                }
                break;
            }
            case 20: {
                ActivityDeviceGroupThermostatKD5P601 activityDeviceGroupThermostatKD5P601 = (ActivityDeviceGroupThermostatKD5P601) this.target;
                // The button's selected state holds the current power state; notSelected is its
                // negation.
                boolean notSelected = !((Button) activityDeviceGroupThermostatKD5P601.binding.buttonPower).isSelected();
                JSONObject jSONObject2 = new JSONObject();
                try {
                    // k_close is !notSelected, which equals isSelected, so a selected button sends
                    // true and an unselected one sends false.
                    jSONObject2.put("k_close", !notSelected);
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    // On a JSON error the method returns, and no control info is sent.
                    return;
                }
                // The one-key object is handed to the screen, which sends the control update.
                activityDeviceGroupThermostatKD5P601.setControlInfo(jSONObject2);
                break;
            }
            case 21: {
                ActivityDeviceInfo activityDeviceInfo = (ActivityDeviceInfo) this.target;
                final int requestCode = ActivityDeviceInfo.DEFAULT_INDEX;
                Objects.requireNonNull(activityDeviceInfo);
                ToastUtils.showShort("调试模式已开启");
                // The toast shows on every click, but the advanced parameter item is added only
                // once because refreshPending stays true after the first click.
                if (!activityDeviceInfo.refreshPending) {
                    activityDeviceInfo.items.add(new AdvancedParameterItem(activityDeviceInfo));
                    activityDeviceInfo.refreshPending = true;
                    // The adapter is told to redraw so the added item appears.
                    activityDeviceInfo.adapter.notifyDataSetChanged();
                }
                break;
            }
            case 22: {
                ActivityDeviceThermostatHolidayConfig activityDeviceThermostatHolidayConfig = (ActivityDeviceThermostatHolidayConfig) this.target;
                final int requestCode = ActivityDeviceThermostatHolidayConfig.DEFAULT_INDEX;
                Objects.requireNonNull(activityDeviceThermostatHolidayConfig);
                try {
                    // xj_hours combines both pickers as days times 24 plus hours; 2 days and 5
                    // hours gives 53.
                    activityDeviceThermostatHolidayConfig.settings.put("xj_hours", (((NumberPicker) activityDeviceThermostatHolidayConfig.binding.dayPicker).getValue() * 24) + ((NumberPicker) activityDeviceThermostatHolidayConfig.binding.hourPicker).getValue());
                    activityDeviceThermostatHolidayConfig.settings.put("xj_temp_set", ((NumberPicker) activityDeviceThermostatHolidayConfig.binding.tempPicker).getValue());
                } catch (JSONException e5) {
                    // A JSON error is only logged and is not returned from, so the screen still
                    // finishes with whatever settings held before the failed put.
                    e5.printStackTrace();
                }
                Intent intent6 = new Intent();
                intent6.putExtra("setting", activityDeviceThermostatHolidayConfig.settings.toString());
                // -1 is Activity.RESULT_OK, and the settings go back as a JSON string under the
                // setting extra.
                activityDeviceThermostatHolidayConfig.setResult(-1, intent6);
                activityDeviceThermostatHolidayConfig.finish();
                break;
            }
            case 23: {
                ActivityDeviceThermostatKD5P2V3SmartConfig3 activityDeviceThermostatKD5P2V3SmartConfig3 = (ActivityDeviceThermostatKD5P2V3SmartConfig3) this.target;
                ArrayList<Integer> arrayList = ActivityDeviceThermostatKD5P2V3SmartConfig3.groups;
                Objects.requireNonNull(activityDeviceThermostatKD5P2V3SmartConfig3);
                // groups is a static list shared by every instance of this screen, and seven or
                // more groups blocks adding another.
                if (ActivityDeviceThermostatKD5P2V3SmartConfig3.groups.size() >= 7) {
                    SnackbarHelper.showInActivity(activityDeviceThermostatKD5P2V3SmartConfig3, activityDeviceThermostatKD5P2V3SmartConfig3.getString(R.string.msg_smart_set_group_limit));
                } else if ((activityDeviceThermostatKD5P2V3SmartConfig3.weekMask & 127) == 127 && activityDeviceThermostatKD5P2V3SmartConfig3.device.type == 29) {
                    // The all-days check applies only when device.type is 29; for other types a
                    // full week mask still opens the setup screen.
                    SnackbarHelper.showInActivity(activityDeviceThermostatKD5P2V3SmartConfig3, "没有天可配置了");
                } else {
                    // Besides the limits and mask, the setup screen gets the device, its UDP
                    // string and the local-network flag, so it can reach the device the same way
                    // this screen does.
                    Intent intent7 = new Intent();
                    intent7.setClass(activityDeviceThermostatKD5P2V3SmartConfig3, ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime.class);
                    intent7.putExtra("tempLimit", activityDeviceThermostatKD5P2V3SmartConfig3.tempLimit);
                    intent7.putExtra("tempLowerLimit", activityDeviceThermostatKD5P2V3SmartConfig3.tempLowerLimit);
                    // As elsewhere, the new group's id is the number of groups that already exist.
                    intent7.putExtra("group_id", ActivityDeviceThermostatKD5P2V3SmartConfig3.groups.size());
                    intent7.putExtra("device", activityDeviceThermostatKD5P2V3SmartConfig3.device);
                    intent7.putExtra("UDPStr", activityDeviceThermostatKD5P2V3SmartConfig3.udpStr);
                    intent7.putExtra("isLocalNetwork", activityDeviceThermostatKD5P2V3SmartConfig3.localNetwork);
                    intent7.putExtra("all_weeks", activityDeviceThermostatKD5P2V3SmartConfig3.weekMask);
                    // Request code 17 matches the other smart-config screens' add-group result.
                    activityDeviceThermostatKD5P2V3SmartConfig3.startActivityForResult(intent7, 17);
                }
                break;
            }
            case 24: {
                ActivityDeviceThermostatNewSmartConfig activityDeviceThermostatNewSmartConfig = (ActivityDeviceThermostatNewSmartConfig) this.target;
                final int DEFAULT_MODE = ActivityDeviceThermostatNewSmartConfig.DEFAULT_MODE;
                // This action is the only one that checks the clicked view, and it acts only for
                // addConfig; clicks on any other view do nothing.
                if (view.getId() == R.id.addConfig) {
                    // The limit here counts adapter items and stops at six, unlike the seven-group
                    // limit of the other thermostat screens.
                    int size = activityDeviceThermostatNewSmartConfig.adapter.items.size();
                    if (size < 6) {
                        Intent intent8 = new Intent();
                        intent8.setClass(activityDeviceThermostatNewSmartConfig, ActivityDeviceThermostatSmartConfig3SetTimeV2.class);
                        intent8.putExtra("sn", activityDeviceThermostatNewSmartConfig.deviceSn);
                        intent8.putExtra("p_w", activityDeviceThermostatNewSmartConfig.devicePassword);
                        intent8.putExtra("mode", activityDeviceThermostatNewSmartConfig.workMode);
                        // The next group id is the current item count, so five items give id 5,
                        // the last one allowed.
                        intent8.putExtra("group_id", size);
                        intent8.putExtra("title", activityDeviceThermostatNewSmartConfig.getString(R.string.text_config_detail));
                        activityDeviceThermostatNewSmartConfig.startActivityForResult(intent8, 17);
                    } else {
                        // The six-item limit has its own message resource, separate from the
                        // seven-group one.
                        SnackbarHelper.showInActivity(activityDeviceThermostatNewSmartConfig, activityDeviceThermostatNewSmartConfig.getString(R.string.msg_smart_set_group_limit_6));
                    }
                    break;
                }
                break;
            }
            case 25: {
                ActivityAppDeviceConfigWarning activityAppDeviceConfigWarning = (ActivityAppDeviceConfigWarning) this.target;
                final int LOCATION_PERMISSION_REQUEST_CODE = ActivityAppDeviceConfigWarning.NO_FLAGS;
                Objects.requireNonNull(activityAppDeviceConfigWarning);
                // Opens the device config help screen on top of the warning screen, which stays
                // open beneath it.
                activityAppDeviceConfigWarning.startActivity(new Intent(activityAppDeviceConfigWarning, ActivityDeviceConfigHelp.class));
                break;
            }
            case 26: {
                WelcomeActivity welcomeActivity = (WelcomeActivity) this.target;
                final int delayMillis = WelcomeActivity.DEFAULT_REQUEST_CODE;
                Objects.requireNonNull(welcomeActivity);
                // Moves from welcome to the server selection guide, whose branch above records the
                // choice and then goes on to login.
                welcomeActivity.startActivity(new Intent(welcomeActivity, ActivityAppSettingsGuide.class));
                welcomeActivity.finish();
                // Called after finish, so the fade applies to the switch from welcome to the
                // guide.
                welcomeActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            }
            case 27: {
                ((MyWebView) ((WebViewFragment) this.target).binding.webView).reload();
                // Reloads the fragment's web view in place; no navigation state is changed here.
                break;
            }
            case 28: {
                ActivityDeviceThermostatKD5P601Msg activityDeviceThermostatKD5P601Msg = (ActivityDeviceThermostatKD5P601Msg) this.target;
                final int requestCode = ActivityDeviceThermostatKD5P601Msg.DEFAULT_VALUE;
                Objects.requireNonNull(activityDeviceThermostatKD5P601Msg);
                // Builds a one-field JSON object with h_s set to 0 through the shared ObjectNode
                // factory.
                ObjectNode put = JsonUtils.newObjectNode().put("h_s", 0);
                DeviceEntry deviceEntry = activityDeviceThermostatKD5P601Msg.device;
                // The device name and remark from the screen's device entry go with the node to
                // DeviceApi.setPasswordNode.
                Single request = DeviceApi.setPasswordNode(deviceEntry.name, deviceEntry.remark, put);
                ((SingleSubscribeProxy) ((AutoDisposeConverter) activityDeviceThermostatKD5P601Msg.bindLifecycle()).apply(request)).subscribe(new MsgActionHandler(activityDeviceThermostatKD5P601Msg, 3), new MsgActionHandler(activityDeviceThermostatKD5P601Msg, 4));
                // Unlike the other RPC branches, this request has no subscribe hook or finally
                // step; only the success and error handlers, built with 3 and 4, react.
                break;
            }
            default: {
                ActivityDeviceThermostatKD5P601TimeList activityDeviceThermostatKD5P601TimeList = (ActivityDeviceThermostatKD5P601TimeList) this.target;
                ArrayList<Integer> arrayList = ActivityDeviceThermostatKD5P601TimeList.groupMasks;
                Objects.requireNonNull(activityDeviceThermostatKD5P601TimeList);
                // groupMasks is static, so the seven-group limit counts groups across every
                // instance of this screen.
                if (ActivityDeviceThermostatKD5P601TimeList.groupMasks.size() >= 7) {
                    SnackbarHelper.showInActivity(activityDeviceThermostatKD5P601TimeList, activityDeviceThermostatKD5P601TimeList.getString(R.string.msg_smart_set_group_limit));
                } else if ((activityDeviceThermostatKD5P601TimeList.mergedMask & 127) == 127) {
                    // mergedMask ANDed with 127 equals 127 only when all seven days are taken, and
                    // then a string resource message is shown instead of the setup screen.
                    SnackbarHelper.showInActivity(activityDeviceThermostatKD5P601TimeList, activityDeviceThermostatKD5P601TimeList.getString(R.string.text_no_day_to_config));
                } else {
                    Intent intent9 = new Intent();
                    intent9.setClass(activityDeviceThermostatKD5P601TimeList, ActivityDeviceThermostatKD5P601TimeConfig.class);
                    intent9.putExtra("tempLimit", activityDeviceThermostatKD5P601TimeList.tempLimit);
                    intent9.putExtra("tempMin", activityDeviceThermostatKD5P601TimeList.tempMin);
                    // The new group's id is the current number of group masks.
                    intent9.putExtra("group_id", ActivityDeviceThermostatKD5P601TimeList.groupMasks.size());
                    intent9.putExtra("device", activityDeviceThermostatKD5P601TimeList.device);
                    intent9.putExtra("all_weeks", activityDeviceThermostatKD5P601TimeList.mergedMask);
                    intent9.putExtra("is_show_smart_title", activityDeviceThermostatKD5P601TimeList.smartTitle);
                    // time_config_max_count is forwarded from this screen's own launch intent,
                    // with 8 used when the extra is missing.
                    intent9.putExtra("time_config_max_count", activityDeviceThermostatKD5P601TimeList.getIntent().getIntExtra("time_config_max_count", 8));
                    // Request code 161 routes the added time group back to this screen's result
                    // handler.
                    activityDeviceThermostatKD5P601TimeList.startActivityForResult(intent9, 161);
                }
                break;
            }
        }
    }
}

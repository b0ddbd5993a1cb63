/*
 * Handles two kinds of click on the device-add screen, chosen by index: index 0 clears the
 * nickname field, and any other index validates the form and sends a bind request. Validation
 * copies the cleaned field text into the activity's deviceSn, deviceKey and deviceId fields, then
 * marks the first failing field with an error and focuses it. A valid 12-digit serial is packed
 * into a JSON params object and sent as "device_bind" on "db_agent2" through the default JSON-RPC
 * client. The returned Single gets subscribe, map and finally hooks from the activity's helper
 * classes and is disposed when the activity is destroyed.
 */
package com.fenmedex.app;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.net.JsonRpcClient;

import com.fenmedex.app.user.BaseUser;
import com.fenmedex.app.user.GuestUser;
import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.app.user.UserRegistry;
import com.fenmedex.uehome.R;

import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.rxjava3.core.Single;
import autodispose2.AutoDisposeConverter;
import autodispose2.SingleSubscribeProxy;

public final class DeviceAddClickListener2 implements View.OnClickListener {

    public final int index;
    public final ActivityAppDeviceAdd activity;

    public DeviceAddClickListener2(ActivityAppDeviceAdd activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                ((EditText) this.activity.binding.editNickname).setText("");
                return;
            default:
                ActivityAppDeviceAdd activity = this.activity;
                // Only space characters are removed, after the trim, and letters are upper-cased
                // before any check, so " 1234 5678 9012 " becomes "123456789012".
                activity.deviceSn = ((EditText) activity.binding.editSn).getText().toString().trim().replaceAll(" ", "").toUpperCase();
                activity.deviceKey = ((EditText) activity.binding.editNickname).getText().toString().trim();
                activity.deviceId = ((EditText) activity.binding.editPassword).getText().toString().trim();
                boolean error;
                View focusView;
                // Only one field gets an error per click. An empty serial takes priority over a
                // bad password, and an empty password is reported with the same too-short message.
                if (TextUtils.isEmpty(activity.deviceSn)) {
                    ((EditText) activity.binding.editSn).setError(activity.getString(R.string.msg_error_cannot_be_empty));
                    focusView = (EditText) activity.binding.editSn;
                    error = true;
                } else if (!TextUtils.isEmpty(activity.deviceId) && !activity.isPasswordTooShort(activity.deviceId)) {
                    error = false;
                    focusView = null;
                } else {
                    ((EditText) activity.binding.editPassword).setError(activity.getString(R.string.msg_error_password_too_short));
                    focusView = (EditText) activity.binding.editPassword;
                    error = true;
                }
                if (error) {
                    focusView.requestFocus();
                } else if (Pattern.compile("[0-9]{12}").matcher(activity.deviceSn).matches()) {
                    String sn = activity.deviceSn;
                    String nickname = activity.deviceKey;
                    String password = activity.deviceId;
                    // The activity's isConfigAdd flag is what goes out as "change_pwd".
                    boolean changePassword = activity.isConfigAdd;
                    JSONObject params = new JSONObject();
                    Single<JSONObject> request;
                    try {
                        params.put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
                        params.put("passwd", password);
                        params.put("flavor", "UeHome");
                        BaseUser user = UserRegistry.getCurrentUser();
                        // This throws NullPointerException when no user is current. It is outside
                        // the JSONException catch, so it escapes onClick.
                        Objects.requireNonNull(user);
                        params.put("guest", user instanceof GuestUser);
                        params.put("sn", sn);
                        // The "nickname" key is left out entirely when the field is empty, rather
                        // than being sent as an empty string.
                        if (nickname != null && !TextUtils.isEmpty(nickname)) {
                            params.put("nickname", nickname);
                        }
                        params.put("change_pwd", changePassword);
                        request = JsonRpcClient.defaultClient.callRpcWithJson("db_agent2", "device_bind", params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A JSON build failure becomes an error Single, so the same hooks and the
                        // error consumer below still run for it.
                        request = Single.error(e);
                    }
                    // doOnSubscribe runs when the subscription starts, map transforms a successful
                    // reply, and doFinally runs after success, error or disposal. The chain is
                    // then subscribed with separate success and error consumers.
                    Single started = request.doOnSubscribe(new DeviceAddResultConsumer(activity, 2));
                    Single withFirstAction = started.map(new DeviceCreateTask(activity, 1));
                    Single withSecondAction = withFirstAction.doFinally(new DeviceCreateTask(activity, 2));
                    ((SingleSubscribeProxy) ((AutoDisposeConverter) activity.bindUntilDestroy()).apply(withSecondAction)).subscribe(new DeviceAddResultConsumer(activity, 3), new DeviceAddResultConsumer(activity, 4));
                } else {
                    ((EditText) activity.binding.editSn).setError(activity.getString(R.string.text_enter_12_number));
                    ((EditText) activity.binding.editSn).requestFocus();
                }
                return;
        }
    }
}

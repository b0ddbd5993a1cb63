package login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.user.PhoneUser;
import com.fenmedex.app.user.UserInfoStore;
import com.fenmedex.app.utils.JsonUtils;

/**
 * Takes the phone login screen's result: the user_login answer under "result_string" becomes the
 * session of the phone user, the name and phone of the profile, and an entry of the saved
 * accounts (keyed by phone, user_type 1); then the callback is told. A cancelled or unreadable
 * result changes nothing.
 */
public final class PhoneLoginResultCallback implements ActivityResultCallback<ActivityResult> {
    public final PhoneUser user;
    public final LoginCallback<JsonNode> callback;

    public PhoneLoginResultCallback(PhoneUser user, LoginCallback<JsonNode> callback) {
        this.user = user;
        this.callback = callback;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        JsonNode json;
        try {
            json = JsonUtils.parseJson(data.getStringExtra("result_string"));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            return;
        }
        if (json == null) {
            return;
        }
        user.saveSession(json.path("user_id").asText(""), "key", json.path("session").asText(""));
        String phone = json.path("phone").asText("");
        String userName = json.path("user_name").asText("");
        // A phone account without a user name shows its phone number instead.
        if (TextUtils.isEmpty(userName)) {
            userName = phone;
        }
        UserInfoStore profile = UserInfoStore.InstanceHolder.instance;
        profile.prefs.edit().putString("UserName", userName).apply();
        profile.setUserPhone(phone);
        ((ObjectNode) json).put("user_type", 1);
        user.context.getSharedPreferences("AccountManagement", Context.MODE_PRIVATE)
                .edit()
                .putString(phone, json.toString())
                .apply();
        callback.onLogin(json);
    }
}

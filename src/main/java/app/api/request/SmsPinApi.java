/*
 * Requests an SMS pin for a phone number from sms_mgr, flagged as sign-up when toSignUp is true,
 * and signs each request with a fresh nonce and timestamp.
 */
package app.api.request;

import java.security.SecureRandom;
import java.util.HashMap;

import org.json.JSONObject;

import crypto.Digests;
import app.error.UiHelper;
import com.orhanobut.logger.Logger;
import app.net.JsonRpcClient;
import io.reactivex.rxjava3.core.Single;

public class SmsPinApi {

    public static Single<JSONObject> sendPinSms(String phoneNumber, boolean toSignUp) {
        // nonce + timestamp + signature
        String nonce, signature;
        long timestamp;

        // Initialize nonce and timestamp here to keep same for signature
        nonce = String.valueOf(new SecureRandom().nextInt());
        // Seconds since the epoch; the nonce above is a decimal int string and may be negative.
        timestamp = System.currentTimeMillis() / 1000;
        // SHA-1 of the fixed prefix, nonce, phone and timestamp joined in that order. For example,
        // nonce "42", phone "555" and timestamp 1000 hash the prefix followed by "425551000", and
        // the 20 digest bytes become 40 lowercase hex characters. getBytes uses the platform
        // default charset.
        signature = com.blankj.utilcode.util.ConvertUtils.bytes2HexString(Digests.digest(
                ("SIGN_SALT_PLACEHOLDER" + nonce + phoneNumber + String.valueOf(timestamp)).getBytes(), "SHA-1")
        ).toLowerCase();
        Logger.d(signature);

        JSONObject req = new JSONObject(new HashMap<String, Object>() {
            {
                put("sign_up", toSignUp);
                put("phone", phoneNumber);
                put("lang", UiHelper.getLanguageCode());
                put("nonce", nonce);
                put("timestamp", timestamp);
                put("flavor", "UeHome");
                put("signature", signature);
            }
        });
        return JsonRpcClient.defaultClient.callRpcWithJson("sms_mgr", "phone_user_send_pin", req);
    }

}

/*
 * Holds the same five keys as PhonePasswordPinAltParams; the password is stored without a
 * PasswordHasher call, unlike in LoginParams.
 */
package app.api.request;

import java.util.HashMap;

import app.error.UiHelper;

public class PhonePasswordPinParams extends HashMap<String, Object> {
    public PhonePasswordPinParams(String phoneNumber, String password, String pin) {
        put("phone", phoneNumber);
        put("lang", UiHelper.getLanguageCode());
        put("password", password);
        put("pin", pin);
        put("flavor", "UeHome");
    }
}

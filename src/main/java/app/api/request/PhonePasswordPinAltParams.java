/*
 * Request map with the phone, the language code, the password as given under "password", a pin and
 * the fixed flavor string.
 */
package app.api.request;

import java.util.HashMap;

import app.error.UiHelper;

public class PhonePasswordPinAltParams extends HashMap<String, Object> {
    public PhonePasswordPinAltParams(String phoneNumber, String password, String pin) {
        put("phone", phoneNumber);
        put("lang", UiHelper.getLanguageCode());
        put("password", password);
        put("pin", pin);
        put("flavor", "UeHome");
    }
}

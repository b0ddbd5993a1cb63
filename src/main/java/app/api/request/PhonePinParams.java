/*
 * Request map with the language code, the phone number, a pin and the fixed flavor string; it
 * carries no user id.
 */
package app.api.request;

import java.util.HashMap;

import app.error.UiHelper;

public class PhonePinParams extends HashMap<String, Object> {
    public PhonePinParams(String phoneNumber, String pin) {
        put("lang", UiHelper.getLanguageCode());
        put("phone", phoneNumber);
        put("pin", pin);
        put("flavor", "UeHome");
    }
}

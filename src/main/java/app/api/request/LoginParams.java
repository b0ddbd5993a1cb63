/*
 * Login request map: the phone and language code, the fixed flavor string, and passwd holding
 * PasswordHasher.hash of the password rather than the argument itself.
 */
package app.api.request;

import java.util.HashMap;

import core.PasswordHasher;
import app.error.UiHelper;

public class LoginParams extends HashMap<String, Object> {
    public LoginParams(String phoneNumber, String loginPassword) {
        put("lang", UiHelper.getLanguageCode());
        put("phone", phoneNumber);
        put("passwd", PasswordHasher.hash(loginPassword));
        put("flavor", "UeHome");
    }
}

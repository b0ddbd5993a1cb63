/*
 * Request map holding an auth code and the fixed flavor string, with no user id.
 */
package app.api.request;

import java.util.HashMap;

public class AuthCodeOnlyParams extends HashMap<String, Object> {
    public AuthCodeOnlyParams(String authCode) {
        put("auth_code", authCode);
        put("flavor", "UeHome");
    }
}

/*
 * Account password change map typed String to String; the old and new passwords are both stored as
 * PasswordHasher.hash results under passwd_o and passwd_n.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

import core.PasswordHasher;

public class PasswordChangeParams extends HashMap<String, String> {
    public PasswordChangeParams(String oldPassword, String newPassword) {
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
        put("passwd_o", PasswordHasher.hash(oldPassword));
        put("passwd_n", PasswordHasher.hash(newPassword));
    }
}

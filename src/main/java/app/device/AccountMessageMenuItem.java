/*
 * Builds an account-menu row as a map of "image" drawable id, localized "title" and a "callback"
 * listener that shows a no-unread-messages snackbar.
 */
package app.device;

import com.fenmedex.uehome.R;

import java.util.HashMap;

public class AccountMessageMenuItem extends HashMap<String, Object> {
    public final AccountCenterFragment fragment;

    public AccountMessageMenuItem(AccountCenterFragment target) {
        this.fragment = target;
        put("image", Integer.valueOf(R.drawable.account_msg));
        put("title", target.getString(R.string.menu_my_msg));
        put("callback", new app.device.MenuItemClickListener(this));
    }
}

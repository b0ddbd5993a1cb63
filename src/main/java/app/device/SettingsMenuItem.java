/*
 * Builds an account-menu row as a map of "image" drawable id, localized "title" and a "callback"
 * listener that opens the app settings activity.
 */
package app.device;

import com.fenmedex.uehome.R;

import java.util.HashMap;

public class SettingsMenuItem extends HashMap<String, Object> {
    public final AccountCenterFragment fragment;

    public SettingsMenuItem(AccountCenterFragment target) {
        this.fragment = target;
        put("image", Integer.valueOf(R.drawable.account_icon_system_set));
        put("title", target.getString(R.string.menu_more_settings));
        put("callback", new app.device.MenuItemClickListener(this));
    }
}

/*
 * Builds one account-center menu row as a map: a drawable under "image", a localized title under
 * "title", and a click callback holding this item.
 */
package app.device;

import com.fenmedex.uehome.R;

import java.util.HashMap;

public class AboutItem extends HashMap<String, Object> {

    public final AccountCenterFragment fragment;

    public AboutItem(AccountCenterFragment fragment) {
        this.fragment = fragment;
        put("image", R.drawable.account_icon_about);
        put("title", fragment.getString(R.string.text_about_app));
        put("callback", new MenuItemClickListener(this));
    }
}

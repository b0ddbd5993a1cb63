/*
 * Builds the account-management menu row as a map: the logout drawable under "image", a localized
 * title under "title", and a click callback holding this item.
 */
package app.device;

import com.fenmedex.uehome.R;

import java.util.HashMap;

public class AccountLogoutItem extends HashMap<String, Object> {

    public final AccountCenterFragment fragment;

    public AccountLogoutItem(AccountCenterFragment fragment) {
        this.fragment = fragment;
        put("image", R.drawable.account_logout);
        put("title", fragment.getString(R.string.text_account_management));
        put("callback", new MenuItemClickListener(this));
    }
}

/*
 * Handles taps on the account list, whose items are Pairs of an account key and that account's
 * saved JSON. Tapping a row's delete icon opens a Yes/No dialog, and DeleteAccountDialogListener
 * does the removal on Yes. Tapping a row outside edit mode switches accounts. It logs out the
 * current user and writes the chosen account's type, id and session into UserAuthStore
 * preferences. For a phone account it also writes the name and phone into UserInfoStore, then
 * restarts at LoginActivity. If the JSON cannot be parsed, the error appears in a snackbar.
 */
package app.electricityprice.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmedex.app.DialogButtonHandler;
import com.fenmedex.app.activity.AccountManagementActivity;
import com.fenmedex.app.activity.LoginActivity;
import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.app.user.UserInfoStore;
import com.fenmedex.app.user.UserRegistry;
import com.fenmedex.app.user.PhoneUser;
import com.fenmedex.uehome.R;

import app.dialog.SnackbarHelper;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountItemClickListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final AccountManagementActivity activity;

    public AccountItemClickListener(AccountManagementActivity activity, int i) {

        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AccountManagementActivity activity = this.activity;
        int i2 = AccountManagementActivity.DEFAULT_MODE;
        Objects.requireNonNull(activity);
        // Only the delete icon reacts; clicks on any other child view of the row are ignored.
        if (view.getId() == R.id.image_delete) {
            // entry.first is the account key, which DeleteAccountDialogListener also uses as the
            // preference key; entry.second is the account's JSON string.
            Pair entry = (Pair) activity.accountAdapter.getData().get(i);
            // The reserved key "guest" is shown with the localized guest label instead of the raw
            // key.
            String nickName = "guest".equals(entry.first) ? activity.getString(R.string.common_label_guest) : (String) entry.first;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(String.format(activity.getString(R.string.text_whether_to_delete), nickName));
            // The row index goes to the listener so it can remove that row from the adapter.
            builder.setPositiveButton(activity.getString(R.string.text_yes), new DeleteAccountDialogListener(activity, entry, i));
            builder.setNegativeButton(activity.getString(R.string.text_no), DialogButtonHandler.ACCOUNT_IGNORE_FIRST);
            builder.show();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AccountManagementActivity accountManagementActivity = this.activity;
        // In edit mode a row tap does nothing, so the user cannot switch accounts while deleting.
        if (!accountManagementActivity.accountAdapter.editMode) {
            Pair item = (Pair) accountManagementActivity.accountAdapter.getData().get(i);
            try {
                // Only this constructor can throw JSONException, because the optString and optInt
                // calls return defaults. A bad string therefore reaches the catch before any
                // preference is written.
                JSONObject json = new JSONObject((String) item.second);
                String userId = json.optString("user_id");
                UserAuthStore authStore = UserAuthStore.InstanceHolder.instance;
                // Tapping the account that is already signed in changes nothing. A missing
                // "user_id" reads as "", which differs from a real id and so counts as a switch.
                if (!authStore.getUserId().equals(userId)) {
                    // The current user is logged out before its stored identity is overwritten
                    // with the chosen account.
                    UserRegistry.getCurrentUser().logout();
                    int type = json.optInt("user_type");

                    authStore.prefs.edit().putInt("UserType", type).apply();
                    authStore.prefs.edit().putString("UserId", userId).apply();
                    // The session key is always the constant "key"; only the session id comes from
                    // the saved JSON.
                    authStore.prefs.edit().putString("SessionKey", "key").apply();
                    authStore.prefs.edit().putString("SessionId", json.optString("session")).apply();
                    // The login time is stored in whole seconds; for example 12345678 ms becomes
                    // 12345.
                    authStore.saveLoginTime(System.currentTimeMillis() / 1000L);

                    // Throws NullPointerException when no PhoneUser is registered, for any account
                    // type, before the type check below.
                    Objects.requireNonNull(UserRegistry.getUser(PhoneUser.class));
                    // user type 1 is a phone account
                    if (1 == type) {
                        String userName = json.optString("user_name");
                        String phone = json.optString("phone");
                        UserInfoStore instance = UserInfoStore.InstanceHolder.instance;
                        // A phone account with no name falls back to its phone number. For
                        // example, user_name "" and phone "5550100" store "5550100" as UserName.
                        if (TextUtils.isEmpty(userName)) {
                            userName = phone;
                        }

                        instance.prefs.edit().putString("UserName", userName).apply();
                        instance.setUserPhone(phone);
                    }

                    Intent intent = new Intent(accountManagementActivity, LoginActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    intent.addFlags(268468224);
                    accountManagementActivity.startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // The user sees the parse error text, and the list and stored session are left as
                // they were.
                SnackbarHelper.showInActivity(accountManagementActivity, e.getLocalizedMessage());
            }
        }
    }
}

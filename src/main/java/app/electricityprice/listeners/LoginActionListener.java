/*
 * Handles the login screen buttons, with loginTab choosing the action. Value 0 starts phone login
 * through the registered PhoneUser's launcher and tells LoginHooks. Value 1 calls loginByUuid on
 * the activity. Any other value opens a single-choice list of server names, with the current
 * server selected. DialogClickListener3 handles the choice and receives the same list, so a
 * clicked index maps back to a name.
 */
package app.electricityprice.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenmedex.app.ActivityAppLoginPhone;
import com.fenmedex.app.DialogClickListener3;
import com.fenmedex.app.activity.LoginActivity;
import com.fenmedex.app.user.PhoneUser;
import com.fenmedex.app.user.UserRegistry;

import app.error.SettingsPrefs;
import app.login.LoginHooks;

import java.util.ArrayList;
import java.util.Objects;

public final class LoginActionListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; every value other than 0 and 1 opens the server picker.
     */
    public final int loginTab;
    public final LoginActivity activity;

    public LoginActionListener(LoginActivity activity, int loginTab) {

        this.loginTab = loginTab;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (loginTab) {
            case 0: {
                LoginActivity activity = this.activity;
                int i = LoginActivity.DEFAULT_REQUEST_CODE;
                Objects.requireNonNull(activity);
                PhoneUser phoneUser = UserRegistry.getUser(PhoneUser.class);
                // Throws NullPointerException if no PhoneUser is registered, before any intent is
                // launched.
                Objects.requireNonNull(phoneUser);
                Intent intent = new Intent();
                intent.setClass(activity, ActivityAppLoginPhone.class);
                // The intent goes through PhoneUser's loginLauncher rather than startActivity on
                // this activity.
                phoneUser.loginLauncher.launch(intent);
                LoginHooks.INSTANCE.onPhoneLoginLaunched();
                return;
            }
            case 1: {
                LoginActivity activity2 = this.activity;
                int i2 = LoginActivity.DEFAULT_REQUEST_CODE;
                activity2.loginByUuid();
                return;
            }
            default: {
                LoginActivity activity3 = this.activity;
                ArrayList servers = activity3.optionsHolder.getSortedNames();
                String server = SettingsPrefs.getServer();

                // indexOf returns -1 when the saved server's country name is not in the list.
                int selected = servers.indexOf(activity3.optionsHolder.getCountryName(server));
                // For example, a saved server missing from the list gives -1, and the first name
                // is preselected instead.
                if (selected < 0) {
                    selected = 0;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(activity3);
                builder.setCancelable(true);
                // A String[] can be used as CharSequence[] because Java arrays are covariant.
                CharSequence[] strArr = (CharSequence[]) servers.toArray(new String[0]);
                DialogClickListener3 dialogClickListener3 = new DialogClickListener3(activity3, servers);
                builder.setSingleChoiceItems(strArr, selected, dialogClickListener3);
                // A null listener means Cancel only closes the dialog and leaves the saved server
                // unchanged.
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                return;
            }
        }
    }
}

/*
 * Runs the action for one account-menu row. Each constructor stores its row as owner together with
 * a type number. onItemClick switches on that number, casts owner back to the matching row class
 * and uses its fragment to show a snackbar, open the feedback URL, or start the settings,
 * change-password, account-management or about activity. The position and id arguments of
 * onItemClick play no part.
 */
package app.device;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialog.SnackbarHelper;
import com.fenmedex.app.ActivityAPPSettings;
import com.fenmedex.app.ActivityAppAbout;
import com.fenmedex.app.ActivityAppChangePasswd;
import com.fenmedex.app.activity.AccountManagementActivity;
import com.fenmedex.uehome.R;

public final class MenuItemClickListener implements AccountCenterFragment.ItemClickListener {
    public final int type;
    /**
     * Set together with type in each constructor, so the cast in each case matches; owner is the
     * row map that created this listener.
     */
    public final Object owner;

    @Override
    public final void onItemClick(View v, int position, long l) {
        switch (this.type) {
            case 0:
                {
                    Fragment fragment = ((AccountMessageMenuItem) this.owner).fragment;
                    int defaultValue = AccountCenterFragment.DEFAULT_VALUE;
                    // The message row only shows a fixed no-unread-messages snackbar in the
                    // hosting activity.
                    SnackbarHelper.showInActivity(fragment.requireActivity(), fragment.getString(R.string.msg_no_unread_messages));
                    return;
                }
            case 1:
                {
                    Fragment fragment = ((FeedbackMenuItem) this.owner).fragment;
                    int defaultValue = AccountCenterFragment.DEFAULT_VALUE;
                    // Opens the feedback_url string in whichever app handles ACTION_VIEW; if no
                    // app does, startActivity throws ActivityNotFoundException.
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment.getString(R.string.feedback_url))));
                    return;
                }
            case 2:
                {
                    Fragment fragment = ((SettingsMenuItem) this.owner).fragment;
                    int defaultValue = AccountCenterFragment.DEFAULT_VALUE;
                    fragment.startActivity(new Intent(fragment.requireContext(), ActivityAPPSettings.class));
                    return;
                }
            case 3:
                {
                    Fragment fragment = ((ChangePasswordMenuItem) this.owner).fragment;
                    int defaultValue = AccountCenterFragment.DEFAULT_VALUE;
                    // Has the same effect as the Intent(context, class) form that the other cases
                    // use.
                    Intent intent = new Intent();
                    intent.setClass(fragment.requireContext(), ActivityAppChangePasswd.class);
                    fragment.startActivity(intent);
                    return;
                }
            case 4:
                {
                    Fragment fragment = ((AccountLogoutItem) this.owner).fragment;
                    int defaultValue = AccountCenterFragment.DEFAULT_VALUE;
                    // The logout row opens account management; no sign-out happens here.
                    fragment.startActivity(new Intent(fragment.requireContext(), AccountManagementActivity.class));
                    return;
                }
            default:
                {
                    // Type 5, built from an AboutItem, lands here.
                    Fragment fragment = ((AboutItem) this.owner).fragment;
                    int defaultValue = AccountCenterFragment.DEFAULT_VALUE;
                    fragment.startActivity(new Intent(fragment.requireContext(), ActivityAppAbout.class));
                    return;
                }
        }
    }

    /**
     * Type numbers 0 to 5 follow the row classes in constructor order: message, feedback,
     * settings, change password, logout, about.
     */
    public MenuItemClickListener(AccountMessageMenuItem menuItem) {
        super();
        this.type = 0;
        this.owner = menuItem;
    }

    public MenuItemClickListener(FeedbackMenuItem menuItem) {
        super();
        this.type = 1;
        this.owner = menuItem;
    }

    public MenuItemClickListener(SettingsMenuItem menuItem) {
        super();
        this.type = 2;
        this.owner = menuItem;
    }

    public MenuItemClickListener(ChangePasswordMenuItem menuItem) {
        super();
        this.type = 3;
        this.owner = menuItem;
    }

    public MenuItemClickListener(AccountLogoutItem menuItem) {
        super();
        this.type = 4;
        this.owner = menuItem;
    }

    public MenuItemClickListener(AboutItem menuItem) {
        super();
        this.type = 5;
        this.owner = menuItem;
    }
}

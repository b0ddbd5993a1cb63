/*
 * Handles the buttons of the account management screen, with the int action choosing what a click
 * does. Action 0 asks the user to confirm sign-out and names the stored user. Actions 1 and 2
 * leave and enter edit mode by swapping the Edit and Done buttons and setting the adapter's
 * editMode flag. Action 3 pushes an AuthFailureEvent onto the shared AppEventHub bus. Any other
 * value opens the account cancellation description inside a SimpleContainerActivity.
 */
package app.electricityprice.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.fenmedex.app.DialogButtonHandler;
import com.fenmedex.app.activity.AccountManagementActivity;
import com.fenmedex.app.activity.SimpleContainerActivity;
import com.fenmedex.app.user.UserInfoStore;
import com.fenmedex.uehome.R;

import app.device.CancelAccountDescriptionFragment;
import app.event.AuthFailureEvent;
import util.AppEventHub;

import java.util.Objects;

public final class AccountActionListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 to 3 have their own cases and every other value takes the
     * default.
     */
    public final int action;
    public final AccountManagementActivity activity;

    public AccountActionListener(AccountManagementActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Activity activity = this.activity;
                int i = AccountManagementActivity.DEFAULT_MODE;
                Objects.requireNonNull(activity);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.text_exit_current_account);
                // The "UserName" preference fills the placeholder in the confirm text, and an
                // empty string is used when it was never stored.
                builder.setMessage(String.format(activity.getString(R.string.text_is_sure_exit_account), UserInfoStore.InstanceHolder.instance.prefs.getString("UserName", "")));
                // Only the dialog is built here; the sign-out itself runs in
                // DialogButtonHandler.ACCOUNT_SIGN_OUT when the positive button is pressed.
                builder.setPositiveButton(R.string.text_ok_to_exit, DialogButtonHandler.ACCOUNT_SIGN_OUT);
                builder.setNegativeButton(R.string.button_cancel, DialogButtonHandler.ACCOUNT_IGNORE_SECOND);
                builder.show();
                return;
            }
            case 1: {
                AccountManagementActivity accountManagementActivity = this.activity;
                ((Button) accountManagementActivity.binding.buttonEdit).setVisibility(0);
                ((Button) accountManagementActivity.binding.buttonDone).setVisibility(8);
                AccountManagementActivity.AccountAdapter accountAdapter = accountManagementActivity.accountAdapter;
                // AccountItemClickListener.onItemClick reads this flag and ignores row taps while
                // it is true, so clearing it lets taps switch accounts again.
                accountAdapter.editMode = false;
                // Rebinds every visible row under the new flag, so rows already on screen do not
                // keep their old look.
                accountAdapter.notifyDataSetChanged();
                return;
            }
            case 2: {
                AccountManagementActivity accountManagementActivity2 = this.activity;
                ((Button) accountManagementActivity2.binding.buttonDone).setVisibility(0);
                ((Button) accountManagementActivity2.binding.buttonEdit).setVisibility(8);
                AccountManagementActivity.AccountAdapter accountAdapter2 = accountManagementActivity2.accountAdapter;
                // Mirror of case 1: Done becomes VISIBLE (0), Edit becomes GONE (8), and row taps
                // are then ignored.
                accountAdapter2.editMode = true;
                accountAdapter2.notifyDataSetChanged();
                return;
            }
            case 3: {
                AccountManagementActivity accountManagementActivity3 = this.activity;
                int i2 = AccountManagementActivity.DEFAULT_MODE;
                Objects.requireNonNull(accountManagementActivity3);
                // Posts the same event that DeleteAccountDialogListener posts when the current
                // user's entry is deleted.
                AppEventHub.instance.bus.onNext(new AuthFailureEvent());
                return;
            }
            default: {
                Activity activity2 = this.activity;
                int i3 = AccountManagementActivity.DEFAULT_MODE;
                Objects.requireNonNull(activity2);
                // Opens CancelAccountDescriptionFragment inside the generic container activity,
                // with null extra arguments and the account-cancellation title.
                activity2.startActivity(SimpleContainerActivity.createIntent(activity2, CancelAccountDescriptionFragment.class, null, R.string.title_account_cancellation));
                return;
            }
        }
    }
}

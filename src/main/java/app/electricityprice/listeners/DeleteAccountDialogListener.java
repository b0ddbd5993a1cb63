/*
 * Runs when Yes is pressed in the delete dialog built by AccountItemClickListener. It removes the
 * account's saved entry from the activity's preferences under entry.first and drops the row at
 * position from the list. If the account's JSON user_id matches the signed-in user, it also posts
 * an AuthFailureEvent on the shared bus.
 */
package app.electricityprice.listeners;

import android.content.DialogInterface;
import android.util.Pair;

import com.fenmedex.app.activity.AccountManagementActivity;
import com.fenmedex.app.user.UserAuthStore;

import org.json.JSONException;
import org.json.JSONObject;

import app.event.AuthFailureEvent;
import util.AppEventHub;

public final class DeleteAccountDialogListener implements DialogInterface.OnClickListener {
    public final AccountManagementActivity activity;

    public final Pair entry;

    /**
     * The adapter index captured when the dialog was built.
     */
    public final int position;

    public DeleteAccountDialogListener(AccountManagementActivity activity, Pair entry, int position) {
        this.activity = activity;
        this.entry = entry;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final AccountManagementActivity activity = this.activity;
        final Pair entry = this.entry;
        int position = this.position;
        // The preference key is removed only when present.
        if (activity.preferences.contains((String) entry.first)) {
            activity.preferences.edit().remove((String) entry.first).apply();
        }
        // The row is removed before the JSON is read, so a parse failure below still leaves the
        // row gone.
        activity.accountAdapter.remove(position);
        activity.accountAdapter.notifyItemRemoved(position);
        try {
            String id = new JSONObject((String) entry.second).optString("user_id");
            // An AuthFailureEvent is posted only when the deleted account is the one signed in;
            // deleting any other account leaves the session alone.
            if (UserAuthStore.InstanceHolder.instance.getUserId().equals(id)) {
                AppEventHub.instance.bus.onNext(new AuthFailureEvent());
            }
        } catch (JSONException e) {
            // A bad JSON string is only logged, and no event is posted.
            e.printStackTrace();
        }
    }
}

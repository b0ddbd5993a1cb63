package listeners;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.fenmedex.app.activity.AdActivity;
import com.fenmedex.app.activity.InstructionActivity;

/**
 * The two buttons of the consent screen. kind 1 (agree) keeps the consent in
 * "agree_user_agreement", so the screen is not shown again, and goes on to AdActivity; kind 0
 * (cancel) leaves the app.
 */
public final class InstructionButtonListener implements View.OnClickListener {
    public final InstructionActivity activity;
    public final int kind;

    public InstructionButtonListener(InstructionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                    .putBoolean("agree_user_agreement", true).apply();
            activity.startActivity(new Intent(activity, AdActivity.class));
        }
        activity.finish();
    }
}

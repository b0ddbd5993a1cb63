package app.update2;

import android.app.Activity;
import android.app.Dialog;

import com.fenmedex.uehome.R;

public class ForceUpdateDialog extends za.e_2 {

    @Override
    public Dialog a(Activity activity) {
        // The message fills the update_content template with b.f, then b.c.
        String message = activity.getString(R.string.app_update_msg_update_content, new Object[]{this.b.f, this.b.c});
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setTitle(R.string.app_update_title_ask_to_install);
        builder.setMessage((message));
        builder.setPositiveButton(android.R.string.ok, new ForceUpdateClickListener(this, 0));
        // Ignore appears only when b.a is clear and b.b is set, and cancel whenever b.a is clear.
        // With b.a set, OK is the only button.
        if (!this.b.a && this.b.b) {
            builder.setNeutralButton(R.string.app_update_button_ignore, new ForceUpdateClickListener(this, 1));
        }
        if (!this.b.a) {
            builder.setNegativeButton(android.R.string.cancel, new ForceUpdateClickListener(this, 2));
        }
        Dialog dialog = builder.create();
        // Back presses and outside touches never close the dialog; only its buttons do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}

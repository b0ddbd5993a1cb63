package app.update2;

import android.app.Activity;
import android.app.Dialog;

import com.fenmedex.uehome.R;

import org.lzh.framework.updatepluginlib.base.InstallNotifier;

public class ForceUpdateDialog extends InstallNotifier {

    @Override
    public Dialog create(Activity activity) {
        // The message fills the update_content template with the version name, then the content.
        String message = activity.getString(R.string.app_update_msg_update_content, new Object[]{this.update.getVersionName(), this.update.getUpdateContent()});
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setTitle(R.string.app_update_title_ask_to_install);
        builder.setMessage((message));
        builder.setPositiveButton(android.R.string.ok, new ForceUpdateClickListener(this, 0));
        // Ignore appears only for an ignorable, unforced update, and cancel for any unforced one.
        // A forced update has OK as the only button.
        if (!this.update.isForced() && this.update.isIgnore()) {
            builder.setNeutralButton(R.string.app_update_button_ignore, new ForceUpdateClickListener(this, 1));
        }
        if (!this.update.isForced()) {
            builder.setNegativeButton(android.R.string.cancel, new ForceUpdateClickListener(this, 2));
        }
        Dialog dialog = builder.create();
        // Back presses and outside touches never close the dialog; only its buttons do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}

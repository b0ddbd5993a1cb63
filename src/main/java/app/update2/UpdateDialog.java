/*
 * Builds the update library's check prompt, with the version name and update content in the
 * message and its buttons wired to UpdateClickListener kinds 0, 1 and 2.
 */
package app.update2;

import android.app.Activity;
import android.app.Dialog;

import com.fenmedex.uehome.R;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;

public class UpdateDialog extends CheckNotifier {

    @Override
    public Dialog create(Activity activity) {
        String message = activity.getString(R.string.app_update_msg_update_content, new Object[]{this.update.getVersionName(), this.update.getUpdateContent()});
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setTitle(R.string.app_update_title_need_update);
        builder.setPositiveButton(android.R.string.ok, new UpdateClickListener(this, 0));
        // Same button rules as ForceUpdateDialog: ignore needs an ignorable, unforced update, and
        // cancel an unforced one.
        if (this.update.isIgnore() && !this.update.isForced()) {
            builder.setNeutralButton(R.string.app_update_button_ignore, new UpdateClickListener(this, 1));
        }
        if (!this.update.isForced()) {
            builder.setNegativeButton(android.R.string.cancel, new UpdateClickListener(this, 2));
        }
        // With cancelable off, neither back nor an outside touch closes it, so the user must pick
        // a button.
        builder.setCancelable(false);
        return builder.create();
    }
}

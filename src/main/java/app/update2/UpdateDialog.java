package app.update2;

import android.app.Activity;
import android.app.Dialog;

import com.fenmedex.uehome.R;

public class UpdateDialog extends za.g_2 {

    @Override
    public Dialog a(Activity activity) {
        String message = activity.getString(R.string.app_update_msg_update_content, new Object[]{this.b.f, this.b.c});
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.a.f  = (message);
        builder.setTitle(R.string.app_update_title_need_update);
        builder.setPositiveButton(android.R.string.ok, new UpdateClickListener(this, 0));
        // Same button rules as ForceUpdateDialog: ignore needs b.b set and b.a clear, and cancel
        // needs b.a clear.
        if (this.b.b && !this.b.a) {
            builder.setNeutralButton(R.string.app_update_button_ignore, new UpdateClickListener(this, 1));
        }
        if (!this.b.a) {
            builder.setNegativeButton(android.R.string.cancel, new UpdateClickListener(this, 2));
        }
        builder.setCancelable(false);
        return builder.create();
    }
}

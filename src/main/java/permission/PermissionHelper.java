package permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fenmedex.app.DialogClickListener;
import com.fenmedex.app.DialogClickListener3;

/**
 * Asks for one runtime permission for an activity or fragment and hands the grant (a Boolean) to
 * the callback. It registers its launcher when built, so it is built with its owner.
 */
public class PermissionHelper {

    public final ActivityResultCaller owner;
    public final ActivityResultCallback<Boolean> callback;
    public final ActivityResultLauncher<String> launcher;

    public PermissionHelper(ActivityResultCaller owner, ActivityResultCallback<Boolean> callback) {
        this.owner = owner;
        this.callback = callback;
        this.launcher = owner.registerForActivityResult(new ActivityResultContracts.RequestPermission(), callback);
    }

    /**
     * The permission is asked for only on API levels minSdk to maxSdk; outside them it counts as
     * granted, as it does when already held. With a rationale that the system says to show, the
     * user reads it first and may decline (a false result).
     */
    public void request(int minSdk, int maxSdk, String permission, String rationale) {
        Activity activity = owner instanceof Fragment ? ((Fragment) owner).getActivity() : (Activity) owner;
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < minSdk || Build.VERSION.SDK_INT > maxSdk
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onActivityResult(Boolean.TRUE);
            return;
        }
        if (rationale != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new DialogClickListener3(this, permission))
                    .setNegativeButton(android.R.string.cancel, new DialogClickListener(this))
                    .setCancelable(false)
                    .show();
            return;
        }
        launcher.launch(permission);
    }
}

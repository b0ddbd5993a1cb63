package helper;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Asks for several runtime permissions at once for an activity or fragment and hands the grants
 * (permission name to Boolean) to the callback. The launcher is registered when the helper is
 * built, so it is built with its owner. The owner is held weakly; callers check that it is still
 * attached before they launch.
 */
public class MultiPermissionHelper {

    public final WeakReference<ActivityResultCaller> callerRef;
    public final ActivityResultCallback<Map<String, Boolean>> resultCallback;
    public final ActivityResultLauncher<String[]> permissionLauncher;

    public MultiPermissionHelper(ActivityResultCaller caller, ActivityResultCallback<Map<String, Boolean>> resultCallback) {
        this.callerRef = new WeakReference<>(caller);
        this.resultCallback = resultCallback;
        this.permissionLauncher = caller.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), resultCallback);
    }
}

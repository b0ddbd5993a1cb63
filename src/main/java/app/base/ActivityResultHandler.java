/*
 * Bundles three callbacks that DeviceActivity2 plugs into different places: the settings-screen
 * result that renames the device, the per-tick config fetch in its poll stream, and the filter
 * that drops poll results. All three read the same activity. Which method runs depends only on
 * where an instance is registered, not on the index passed to the constructor.
 */
package app.base;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.api.request.DeviceApi;
import app.choose.DeviceEntry;

import com.fenmedex.app.utils.JsonUtils;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

public final class ActivityResultHandler implements ActivityResultCallback, Function, Predicate {

    public final DeviceActivity2 activity;

    @Override
    public void onActivityResult(Object obj) {
        DeviceActivity2 activity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        Objects.requireNonNull(activity);
        Intent intent = activityResult.getData();
        // The result is applied only when it is RESULT_OK and carries data. The "name" extra
        // becomes both the device address and the screen title.
        if (intent != null && activityResult.getResultCode() == Activity.RESULT_OK) {
            DeviceEntry device = activity.device;
            device.address = intent.getStringExtra("name");
            activity.setTitle(activity.device.address);
        }
    }

    @Override
    public Object apply(Object value) {
        DeviceActivity2 activity = this.activity;
        Long tick = (Long) value;
        String name = activity.device.name;
        // Each tick fetches the device config by name. ResponseHandler kind 4 shows any error in a
        // snackbar, and the error then still reaches the outer poll stream.
        return DeviceApi.getConfig(name, JsonUtils.newObjectNode())
                .doOnError(new ResponseHandler(activity, 4))
                .toObservable();
    }

    @Override
    public boolean test(Object value) {
        // Results pass only while the activity is not in local mode. In local mode, status comes
        // from UDP frames through handleResponse instead.
        return !this.activity.localMode;
    }

    public ActivityResultHandler(DeviceActivity2 activity, int index) {
        this.activity = activity;
    }
}

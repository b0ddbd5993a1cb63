package app.base;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.api.request.DeviceApi;
import app.choose.DeviceEntry;

import com.fenmedex.app.utils.JsonUtils;

import java.util.Objects;

import rx.functions.Mapper;
import rx.functions.PairPredicate;

public final class ActivityResultHandler implements ActivityResultCallback, Mapper, PairPredicate {

    public final DeviceActivity2 activity;

    @Override
    public void onActivityResult(Object obj) {
        DeviceActivity2 activity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        Objects.requireNonNull(activity);
        Intent intent = activityResult.mData;
        if (intent != null && activityResult.mResultCode == Activity.RESULT_OK) {
            DeviceEntry device = activity.t;
            device.address = intent.getStringExtra("name");
            activity.setTitle(activity.t.address);
        }
    }

    @Override
    public Object apply(Object value) {
        DeviceActivity2 activity = this.activity;
        Long tick = (Long) value;
        String name = activity.t.name;
        return DeviceApi.getConfig(name, JsonUtils.newObjectNode())
                .doOnError(new ResponseHandler(activity, 4))
                .toObservable();
    }

    @Override
    public boolean test(Object value) {
        return !this.activity.localMode;
    }

    public ActivityResultHandler(DeviceActivity2 activity, int index) {
        this.activity = activity;
    }
}

package action;

import com.fenmedex.app.ActivityDeviceAirConditionerSocketCustom;

import org.json.JSONObject;

import app.api.request.DeviceApi;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Turns each polling tick of the custom-keys screen into a read of the device's custom IR keys
 * with the given request.
 */
public final class ActionMapper implements Function<Long, ObservableSource<JSONObject>> {
    public final ActivityDeviceAirConditionerSocketCustom activity;
    public final JSONObject request;

    public ActionMapper(ActivityDeviceAirConditionerSocketCustom activity, JSONObject request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public ObservableSource<JSONObject> apply(Long tick) {
        return DeviceApi.getConfigLegacy(activity.device.name, request).toObservable();
    }
}

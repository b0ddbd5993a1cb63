package app.base;

import org.json.JSONObject;

import app.action.ActionDispatcher;
import app.api.request.DeviceApi;
import io.reactivex.rxjava3.core.Single;

/**
 * One status poll of a device screen, posted by its handler. It reads the whole status, hands it
 * to the screen and then schedules the next poll 4 s later, whether the read succeeded or not.
 */
public final class StatusPollTask implements Runnable {

    public final DevicePollActivity pollActivity;
    public final LegacyDeviceActivity legacyActivity;

    public StatusPollTask(DevicePollActivity activity) {
        this.pollActivity = activity;
        this.legacyActivity = null;
    }

    public StatusPollTask(LegacyDeviceActivity activity) {
        this.pollActivity = null;
        this.legacyActivity = activity;
    }

    @Override
    public void run() {
        if (pollActivity != null) {
            DevicePollActivity activity = pollActivity;
            Single<JSONObject> request = DeviceApi.getStatus(activity.device.name)
                    .doOnSubscribe(new DeviceInfoCallback(activity, 0))
                    .doFinally(new ActionDispatcher(activity));
            request.to(activity.<JSONObject>bindUntilDestroy())
                    .subscribe(new DeviceInfoCallback(activity, 1), new DeviceInfoCallback(activity, 2));
            return;
        }
        LegacyDeviceActivity activity = legacyActivity;
        Single<JSONObject> request = DeviceApi.getStatus(activity.device.name)
                .doOnSubscribe(new ErrorHandler(activity, 3))
                .map(new ProtectMsgSaver(activity, 0))
                .doFinally(new ProtectMsgSaver(activity, 0));
        request.to(activity.<JSONObject>bindUntilDestroy())
                .subscribe(new ErrorHandler(activity, 4), new ErrorHandler(activity, 5));
    }
}

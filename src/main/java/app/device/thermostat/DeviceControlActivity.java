/*
 * A base device screen that, while resumed, polls status on a 4-second timer that starts at once,
 * merged with a newly created subject. Each tick runs a DispatchTask, then POWER_CHECK filters the
 * results and SCHEDULE_CHECK drops repeats, before ThermostatCallbackConsumer codes 0 and 1
 * receive them. refreshStatus hands a changed, non-empty status to the onStatusUpdate hook.
 * sendCommand gives sound and haptic feedback, then posts parameters, and codes 2 and 3 receive
 * the reply.
 */
package app.device.thermostat;

import android.os.Bundle;
import android.view.HapticFeedbackConstants;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.utils.JsonUtils;

import app.api.request.DeviceApi;
import app.base.BaseDeviceActivity;
import app.base.DispatchTask;
import app.dialog.SnackbarHelper;
import app.error.SettingsPrefs;
import device.thermostat.binding.ThermostatFunctions;
import com.orhanobut.logger.Logger;
import media.SoundPlayer;
import io.reactivex.rxjava3.core.Observable;
import app.crash.CrashReporter;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class DeviceControlActivity extends BaseDeviceActivity {

    public static final int DEFAULT_MODE = 0;

    public SoundPlayer soundPool;

    /**
     * Holds the last status given to onStatusUpdate; it starts as a JSON null node so the first
     * real status counts as a change.
     */
    public JsonNode lastStatus = JsonUtils.nullNode();

    /**
     * Static so that stream callbacks can pass the activity in. The comparison uses Jackson's
     * value equality, so a status with the same content as the last one is skipped even when it is
     * a new object.
     */
    public static void refreshStatus(DeviceControlActivity activity, JsonNode status) {
        if (status.isEmpty()) {
            Logger.i("数据为空");
        } else if (!status.equals(activity.lastStatus)) {
            try {
                activity.onStatusUpdate(status);
            } catch (Exception e) {
                Logger.e("Error:refreshStatus");
                SnackbarHelper.showInActivity(activity, e.getLocalizedMessage());
                e.printStackTrace();
                CrashReporter.report(e);
            }
            // Stored even when onStatusUpdate threw, so the same failing status is not processed
            // again until the device reports something different.
            activity.lastStatus = status;
        } else {
            Logger.i("状态未变化");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // sendCommand plays through this player, so it depends on onCreate having run first.
        soundPool = new SoundPlayer(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Each resume builds a new chain, bound with bindLifecycle; switchMapMaybe drops an
        // unfinished DispatchTask result as soon as the next tick arrives.
        super.onResume();

        // Poll the device status every 4 seconds and on every manual refresh
        Observable.merge(
                PublishSubject.create(),
                Observable.interval(0L, 4000L, TimeUnit.MILLISECONDS))
                .switchMapMaybe(tick -> (io.reactivex.rxjava3.core.Maybe<Object>) new DispatchTask(this).apply(tick))
                .filter(ThermostatFunctions.POWER_CHECK)
                .distinctUntilChanged((io.reactivex.rxjava3.functions.BiPredicate<Object, Object>) ThermostatFunctions.SCHEDULE_CHECK)
                .to(bindLifecycle())
                .subscribe(new ThermostatCallbackConsumer(this, 0), new ThermostatCallbackConsumer(this, 1));
    }


    /**
     * An empty hook for subclasses; refreshStatus calls it only for non-empty, changed statuses.
     */
    public void onStatusUpdate(JsonNode status) {

    }

    /**
     * Mutates the caller's params node by adding the p_w entry before the request is sent.
     */
    public final void sendCommand(ObjectNode params) {
        if (SettingsPrefs.isSoundEnabled()) {
            SoundPlayer.pool.play(soundPool.soundId, 1.0F, 1.0F, 0, 0, 1.0F);
        }
        if (SettingsPrefs.isVibrateEnabled()) {
            // The two flags make the vibration happen even when the system or the view has haptic
            // feedback turned off.
            getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING | HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
        }
        // The same device.remark value is passed both inside the body and as an argument to
        // setPasswordNode.
        params.put("p_w", device.remark);
        DeviceApi.setPasswordNode(device.name, device.remark, params)
                .to(bindUntilDestroy())
                .subscribe(new ThermostatCallbackConsumer(this, 2),
                        new ThermostatCallbackConsumer(this, 3)
                );
    }
}

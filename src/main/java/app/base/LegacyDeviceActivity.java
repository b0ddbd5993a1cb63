/*
 * Older device screen base that polls with a main-thread Handler and sends commands only through
 * the cloud. onResume schedules StatusPollTask after 1 ms and onPause cancels it. sendCommand
 * cancels the pending poll on subscribe, and ProtectMsgSaver's doFinally reschedules it 4 s after
 * the request ends. Replies pass through applyStatus, which calls the subclass hook
 * onStatusUpdated and then stores the JSON on the activity and the device.
 */
package app.base;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.HapticFeedbackConstants;
import android.view.MenuItem;
import android.widget.Toast;

import app.api.request.DeviceApi;
import app.choose.DeviceEntry;
import app.crash.CrashReporter;
import app.error.SettingsPrefs;

import com.fenmedex.uehome.R;

import com.orhanobut.logger.Logger;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Single;
import autodispose2.AutoDisposeConverter;
import autodispose2.SingleSubscribeProxy;

public abstract class LegacyDeviceActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Read from the "device" parcelable extra in onCreate.
     */
    public DeviceEntry device;
    public SoundPool soundPool;
    /**
     * 音效ID
     */
    public int clickSoundId;
    public JSONObject statusJson = new JSONObject();

    /**
     * The no-argument Handler binds to the creating thread's looper, which here is the main
     * thread.
     */
    public final Handler handler = new Handler();
    /**
     * Created once, lazily, and reused by every scheduleRefresh.
     */
    public Runnable refreshTask = null;

    /**
     * An empty object is ignored. Otherwise the status is stored even when onStatusUpdated throws,
     * after the error is reported.
     */
    public static void applyStatus(LegacyDeviceActivity activity, JSONObject status) {
        Objects.requireNonNull(activity);
        if (status.length() == 0) {
            Logger.i("数据为空");
            return;
        }
        try {
            activity.onStatusUpdated(status);
        } catch (Exception e) {
            Logger.e("Error:refreshStatus");
            Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            CrashReporter.report(e);
        }
        activity.statusJson = status;
        activity.device.extra = status.toString();
    }

    /**
     * Cancelling first keeps at most one poll pending. For example, a command that finishes during
     * a 4 s wait restarts the full 4 s countdown. Nothing is posted once the activity is finishing
     * or destroyed.
     */
    public final void scheduleRefresh(long after) {
        cancelRefresh();
        if (this.refreshTask == null) {
            this.refreshTask = new StatusPollTask(this);
        }
        if (!(isFinishing() || isDestroyed())) {
            this.handler.postDelayed(this.refreshTask, after);
        }
    }

    public final void sendCommand(JSONObject obj) {
        //播放音效，发送震动
        int soundId = this.clickSoundId;
        if (SettingsPrefs.isSoundEnabled()) {
            soundPool.play(soundId, 1, 1, 0, 0, 1);
        }
        if (SettingsPrefs.isVibrateEnabled()) {
            getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING | HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
        }
        try {
            // p_w is written into the caller's own object, so the JSON passed in is changed.
            obj.put("p_w", this.device.remark);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Order matters: doOnSubscribe stops polling, map stores any alarm info before the reply
        // is applied, and doFinally reschedules polling after success, error or disposal.
        Single request = DeviceApi.setPasswordLegacy(this.device.name, this.device.remark, obj)
                .doOnSubscribe(new ErrorHandler(this,0));
        ProtectMsgSaver saver = new ProtectMsgSaver(this, 0);
        Single mapped = request.map(saver).doFinally(saver);
        ((SingleSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(mapped))
                .subscribe(
                        new ErrorHandler(this,1),
                        new ErrorHandler(this,2));
    }

    public final void cancelRefresh() {
        // A null token removes every callback and message on this handler, not only refreshTask.
        this.handler.removeCallbacksAndMessages((Object) null);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 19 with RESULT_OK and data updates the address and the toolbar title.
        if (data == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 19) {
            this.device.address = data.getStringExtra("name");
            getToolbar().setTitle(this.device.address);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        device = getIntent().getParcelableExtra("device");
        //加载音频
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 0);
        clickSoundId = soundPool.load(this, R.raw.click, 1);
        // Set up front, so the caller sees RESULT_OK however this screen closes.
        setResult(Activity.RESULT_OK, getIntent());
    }

    @Override
    public void onDestroy() {
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        cancelRefresh();
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polls almost at once (after 1 ms) on every resume.
        scheduleRefresh(1);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Subclass hook that receives each non-empty status.
     */
    public void onStatusUpdated(JSONObject status) {

    }
}

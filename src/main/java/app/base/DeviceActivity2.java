/*
 * Base device screen that keeps one device's status in sync over two paths: cloud polling and LAN
 * UDP frames. onResume merges a 4-second interval with pollSubject. Each tick fetches config from
 * the cloud, drops the result while localMode is set, and passes whatever remains to
 * refreshStatus. onStart binds LocalDiscoverService; DiscoverConnection then registers three
 * receivers, whose added/removed signals flip localMode through ModeSwitchTask2 and whose status
 * frames go through handleResponse. sendCommand sends a UDP frame in local mode for thermostats
 * and a cloud request otherwise. Subclasses render status by overriding applyStatus or
 * applyStatusJson.
 */
package app.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.api.request.DeviceApi;
import app.api.request.TimezoneParams;
import app.crash.CrashReporter;
import app.dialog.SnackbarHelper;
import app.error.BindErrorDialogFragment;
import app.error.PasswordErrorDialogFragment;
import app.error.RequestBuilder;
import app.error.SettingsPrefs;
import app.net.JsonRpcClient;
import app.net.RpcErrorMapper;
import app.net.udp.UdpBroadcaster;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.ActivityAlarmPhone;
import com.fenmedex.app.ActivityDeviceInfo;
import com.fenmedex.app.ActivityDeviceThermostatKD5P5;
import com.fenmedex.app.ResponseConsumer2;
import com.fenmedex.app.service.LocalDiscoverService;
import com.fenmedex.app.utils.JSONRpc.exception.DeviceInvalidPasswordException;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.orhanobut.logger.Logger;

import java.util.Optional;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import autodispose2.ObservableSubscribeProxy;
import io.reactivex.rxjava3.core.Observable;
import rx.operators.Operators;
import io.reactivex.rxjava3.subjects.PublishSubject;
import async.AppExecutors;

public abstract class DeviceActivity2 extends BaseDeviceActivity {

    public static final int DEFAULT_FLAG = 0;

    public SoundPool soundPool;
    /**
     * Assigned in onResume and cleared in onPause. ModeSwitchTask2 pushes into it only while a
     * live poll stream exists.
     */
    public PublishSubject<Long> pollSubject;
    /**
     * Sound id from SoundPool.load, used by sendCommandJson as its default click sound.
     */
    public int clickSoundId;

    /**
     * Its results go to ActivityResultHandler, which updates the device address and the title.
     */
    public ActivityResultLauncher<Intent> settingsLauncher;
    //设备数据初始化
    public JsonNode statusNode = JsonUtils.nullNode();
    /**
     * refreshStatus keeps this in step with statusNode, as an org.json copy for older subclass
     * code.
     */
    public JSONObject statusJson = new JSONObject();
    //带写json
    public JSONObject pendingJson = null;
    //局域网标志
    public boolean localMode = false;
    //每次网络切换，包id清零
    public long seqNumber = 0;
    /**
     * Starts as the broadcast address, which the lan.broadcast.host system property can override.
     * handleResponse replaces it with the source of the first accepted UDP reply, so later
     * commands go straight to that address.
     */
    public String targetIp = System.getProperty("lan.broadcast.host", "255.255.255.255");

    /**
     * Non-null only between onServiceConnected and either onStop or a service disconnect.
     */
    public LocalDiscoverService.LocalBinder discoverBinder = null;
    public ServiceConnection discoverConnection = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //加载音频
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 0);
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        // The Activity Result API requires registration before the activity is STARTED, which is
        // why this happens in onCreate.
        settingsLauncher =
                registerForActivityResult(
                        new StartActivityForResult(),
                        new ActivityResultHandler(this,0));

        //处理返回结果
        setResult(Activity.RESULT_OK, getIntent());

        // Runs only when the resource flag is set. It sends the phone's current UTC offset in
        // whole hours, and integer division truncates: a +5:30 offset of 19,800,000 ms gives 5.
        if (getResources().getBoolean(R.bool.is_set_timezone)) {
            //获取时区信息
            int offsetInHours =
                    (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60 / 60 / 1000);
            JSONObject params = new JSONObject(new TimezoneParams(offsetInHours,device.name));
            // Bound until destroy rather than to the matching lifecycle event, so pausing the
            // screen does not cancel the request.
            JsonRpcClient.defaultClient
                    .callRpcWithJson("device_stats", "dev_timezone_set", params)
                    .to(bindUntilDestroy())
                    .subscribe(ResponseConsumer2.DEVICE_VERSION_CHECK_RESULT, ResponseConsumer2.PRINT_DEVICE_ERROR);
        }
        isPollingEnabled();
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
        int id = item.getItemId();
        // Opens the device info screen with the current entry through the older
        // startActivityForResult with code 19, not through settingsLauncher.
        if (id == R.id.info) {
            Intent intent = new Intent();
            intent.setClass(this, ActivityDeviceInfo.class);
            intent.putExtra("device", device);
            startActivityForResult(intent, 19);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Stops ModeSwitchTask2 from feeding a stream that bindLifecycle disposes at this
        // ON_PAUSE.
        pollSubject = null;
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        //处理设别当前状态
        try {
            // Seeds both status copies from the entry's cached extra JSON. A malformed extra lands
            // in the catch below and shows as a snackbar.
            statusJson = new JSONObject(device.extra);
            statusNode = JsonUtils.parseJson(device.extra);
            // Only applyStatusJson runs for the cached state. Because statusNode now equals that
            // state, a first poll that returns identical JSON is skipped by refreshStatus.
            if (statusJson.length() > 0) {
                applyStatusJson(statusJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SnackbarHelper.showInActivity(this, e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // interval(0, 4000) fires at once and then every 4 s. Any onNext on the subject forces an
        // extra tick between them.
        PublishSubject<Long> subject = PublishSubject.create();
        ((ObservableSubscribeProxy) Observable.merge(
                        subject,
                        Observable.interval(0L, 4000L, TimeUnit.MILLISECONDS))
                .flatMap(new ActivityResultHandler(this,1))
                .filter(new ActivityResultHandler(this,2))
                .flatMap(Operators.ON_TICK)
                .doOnNext(Operators.ON_RESULT)
                .to(bindLifecycle()))
                .subscribe(new ResponseHandler(this,0), new ResponseHandler(this,1));
        // Published only after subscribing. A PublishSubject drops items that have no subscriber,
        // so this ordering ensures every push from ModeSwitchTask2 reaches the stream.
        pollSubject = subject;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new connection is made on each start and unbound in onStop. The receivers are
        // registered only once the service actually connects.
        discoverConnection = new DiscoverConnection(this);
        Intent discoverIntent = new Intent(this, LocalDiscoverService.class);
        bindService(discoverIntent, discoverConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (discoverBinder != null) {
            discoverBinder = null;
        }
        if (this.discoverConnection != null) {
            unbindService(this.discoverConnection);
            discoverConnection = null;
        }
        // If the service never connected, these receivers were never registered.
        // LocalBroadcastManager then simply ignores the unregister call.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(addedReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(removedReceiver);
    }

    /**
     * Subclass hook that receives the new status as a Jackson tree. refreshStatus calls it before
     * applyStatusJson.
     */
    public void applyStatus(JsonNode status) {

    }
    //用于被重写
    @Deprecated
    public void applyStatusJson(JSONObject status) {
    }

    /**
     * Only this thermostat subclass sends UDP commands in local mode. Every other device screen
     * keeps using the cloud even when local.
     */
    public boolean isThermostat() {
        return this instanceof ActivityDeviceThermostatKD5P5;
    }

    public boolean isPollingEnabled() {
        return !(this instanceof ActivityAlarmPhone);
    }

    //更新设别状态
    public final void refreshStatus(JsonNode status) {
        // Empty or unchanged status is ignored, so repeated polls that return identical JSON cause
        // no redraw.
        if (status.isEmpty()) {
            Logger.i("数据为空");
            return;
        }
        if (status.equals(this.statusNode)) {
            Logger.i("状态未变化");
            return;
        }
        // If a subclass hook throws, the status is still stored below. The same data is therefore
        // not retried on the next poll.
        try {
            applyStatus(status);
            JSONObject jsonObject = JsonUtils.toJSONObject(status);
            applyStatusJson(jsonObject);
        } catch (Exception e) {
            Logger.e("Error:refreshStatus");
            SnackbarHelper.showInActivity(this, e.getLocalizedMessage());
            e.printStackTrace();
            CrashReporter.report(e);
        }
        this.statusNode = status;
        statusJson = JsonUtils.toJSONObject(status);
        // Writes the JSON back to device.extra, the same field onPostCreate parses.
        device.extra = status.toString();
    }

    //发送消息
    public final void sendCommand(ObjectNode node, int soundId) {
        //播放音效，发送震动
        if (SettingsPrefs.isSoundEnabled()) {
            soundPool.play(soundId, 1, 1, 0, 0, 1);
        }
        if (SettingsPrefs.isVibrateEnabled()) {
            // The flags force the vibration even when system or view haptics are off, so only the
            // app's own setting decides.
            getWindow()
                    .getDecorView()
                    .performHapticFeedback(
                            HapticFeedbackConstants.VIRTUAL_KEY,
                            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                                    | HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
        }
        //本地模式，发送UDP消息
        if (localMode && isThermostat()) {
            // seq counts up from 0 after each mode switch. handleResponse drops replies below the
            // current value: after seq 3 is sent, a late reply carrying seq 2 is ignored.
            seqNumber++;
            node.put("seq", seqNumber);
            node.put("p_w", device.remark);

            String content = RequestBuilder.buildRequest(device.name, "set", node);
            // UDP I/O runs on the background executor because network calls are not allowed on the
            // main thread.
            new SendRequestTask(content)
                    .executeOnExecutor(AppExecutors.background(), (Void) null);
        } else {
            // Cloud path: ResponseHandler kind 2 applies the reply through refreshStatus, and kind
            // 3 prints and shows errors.
            DeviceApi.setPasswordNode(device.name, device.remark, node)
                    .to(bindUntilDestroy())
                    .subscribe(
                            new ResponseHandler(this,2),
                            new ResponseHandler(this,3));
        }
    }


    @Deprecated
    public final void sendCommandJson(JSONObject obj) {
        // Converts the object to a Jackson node and plays the default click sound.
        sendCommand(JsonUtils.toObjectNode(obj), clickSoundId);
    }

    /**
     * Performs one UDP send of a prebuilt request to port 60002. targetIp is read when the task
     * runs, not when it is created.
     */
    public class SendRequestTask extends AsyncTask<Void, Void, Void> {
        public final String request;

        public SendRequestTask(String request) {
            this.request = request;
        }

        @Override
        public Void doInBackground(Void... voids) {
            UdpBroadcaster.sendBroadcast(
                    targetIp, 60002, 0, 200, request);
            Logger.d("dst:" + targetIp + ",req:" + request);
            return null;
        }
    }


    /**
     * Handles one UDP status frame for this device. A nonzero code maps to an exception: a
     * password error opens the password dialog for an enabled device and the bind dialog
     * otherwise, while any other error shows a snackbar. With code 0 (also used when code is
     * absent), a device that is not enabled and whose reply lacks lan_pwd_enable also gets the
     * bind dialog. Only frames without an error reach refreshStatus.
     */
    public static void handleResponse(DeviceActivity2 activity, String src, JsonNode response) {
        // A frame without seq reads as 0, so it is accepted only while seqNumber is still 0, as it
        // is right after a mode switch.
        if (response.path("seq").asInt() >= activity.seqNumber) {
            activity.targetIp = src;

            boolean error = false;
            int code = response.path("code").asInt(0);

            if (code != 0) {
                Exception exception = RpcErrorMapper.fromErrorCode(code);
                if (exception instanceof DeviceInvalidPasswordException) {
                    if (activity.device.enabled) {
                        PasswordErrorDialogFragment.show(activity.getSupportFragmentManager(), activity.device);
                    } else {
                        BindErrorDialogFragment.show(activity.getSupportFragmentManager(), activity.device);
                    }
                } else {
                    SnackbarHelper.showInActivity(activity, exception.getLocalizedMessage());
                }
                error = true;
            } else {
                if (!activity.device.enabled) {
                    if (!response.path("lan_pwd_enable").asBoolean()) {
                        BindErrorDialogFragment.show(activity.getSupportFragmentManager(), activity.device);
                        error = true;
                    }
                }
            }
            if (!error) {
                activity.refreshStatus(response);
            }
        }
    }

    /**
     * 监听 UDP 帧中的 code 字段数据
     */
    public final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String uuid = intent.getStringExtra("sn");
            String src = intent.getStringExtra("UDPSrc");
            String data = intent.getStringExtra("data");
            try {
                // The frame is parsed before the device check. A malformed frame from any device
                // therefore still shows a parse error.
                String json = (String) Optional.ofNullable(data).orElse("");
                JsonNode response = JsonUtils.parseJson(json);
                if (device.name.equals(uuid) && src != null) {
                    handleResponse(DeviceActivity2.this, src, response);
                }
            } catch (JsonProcessingException e) {
                e.printStackTrace();
                SnackbarHelper.showInActivity(DeviceActivity2.this, e.getLocalizedMessage());
            }
        }
    };

    /**
     * 监听 局域网设别添加 信号
     */
    public final BroadcastReceiver addedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LocalDiscoverService.DeviceInfo device = (LocalDiscoverService.DeviceInfo) intent.getSerializableExtra("data");
            // Only a discovery whose serial matches this device switches it to local mode, and the
            // switch runs on the UI thread.
            if (device.sn.equals(DeviceActivity2.this.device.name)) {
                //切换到本地模式
                runOnUiThread(new ModeSwitchTask2(DeviceActivity2.this, 0));
            }
        }
    };

    /**
     * 监听 局域网设别移除 信号
     */
    public final BroadcastReceiver removedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String sn = intent.getStringExtra("sn");
            // Losing the device on the LAN returns to network mode, which also forces an immediate
            // poll.
            if (sn.equals(device.name)) {
                runOnUiThread(new ModeSwitchTask2(DeviceActivity2.this, 1));
            }
        }
    };
}

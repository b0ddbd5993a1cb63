/*
 * Lets a device screen reach one device either through the remote API or directly over the local
 * network by UDP. onCreate takes the device from the intent extra device and binds
 * LocalDiscoverService; DiscoverServiceConnection then registers three local broadcast receivers,
 * and ModeSwitchTask flips localMode when discovery reports the device appearing or disappearing.
 * requestGet and requestSet choose the path on each call: in network mode they return the API
 * Single, in local mode they stamp a rising seq into the body and send it, and the reply later
 * reaches onDeviceData through dataReceiver. onStop unbinds and unregisters everything, and
 * onStart binds again.
 */
package app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;

import com.fenmedex.app.service.LocalDiscoverService;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.request.DeviceApi;
import async.AppExecutors;
import app.error.RequestBuilder;
import app.error.SettingsPrefs;
import com.orhanobut.logger.Logger;
import app.choose.DeviceEntry;
import app.dialog.SnackbarHelper;
import app.net.udp.UdpBroadcaster;
import io.reactivex.rxjava3.core.Single;

public abstract class DeviceActivity extends BaseActivity {

    /**
     * Set from the device name in onCreate and compared with the sn carried by each discovery
     * broadcast.
     */
    public String deviceId;

    // Local (UDP) mode state
    public boolean localMode = false;
    /**
     * Last sequence number sent in local mode; both request methods pre-increment it, so the first
     * request after a mode switch carries 1, and dataReceiver drops replies numbered below it.
     */
    public long seq = 0;
    /**
     * Starts as the limited broadcast address unless the lan.broadcast.host system property is
     * set, and is replaced by the device's source address once a matching reply arrives.
     */
    public String udpTargetAddress = System.getProperty("lan.broadcast.host", "255.255.255.255");

    public SoundPool soundPool;

    /**
     * Sends one request payload to udpTargetAddress on port 60002 from a background executor,
     * keeping the socket work off the UI thread; the target address is read when the task runs,
     * not when it is created.
     */
    public class SendUdpTask extends AsyncTask<Void, Void, Void> {
        public final String path;

        public SendUdpTask(String path) {
            this.path = path;
        }

        @Override
        public Void doInBackground(Void... voids) {
            UdpBroadcaster.sendBroadcast(udpTargetAddress, 60002, 0, 200, path);
            Logger.d("dst:" + udpTargetAddress + ",req:" + path);
            return null;
        }

    }

    public LocalDiscoverService.LocalBinder discoverBinder = null;
    public ServiceConnection serviceConnection = null;

    public final BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String sn = intent.getStringExtra("sn");
            String UDPSrc = intent.getStringExtra("UDPSrc");
            String data = intent.getStringExtra("data");
            JSONObject jsonDevice;
            try {
                // Malformed data is shown in a snackbar and the broadcast is dropped.
                jsonDevice = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
                SnackbarHelper.showInActivity(DeviceActivity.this, e.getLocalizedMessage());
                return;
            }
            // Only replies from this device that carry a source address are used. Example: after
            // two requests seq is 2, so a late reply with seq 1 is ignored and one with seq 2 is
            // delivered; optInt gives 0 when seq is missing, which passes only while seq is 0.
            if (sn.equals(deviceId) && UDPSrc != null) {
                if (jsonDevice.optInt("seq") >= seq) {
                    // Later requests go straight to the address the device answered from instead
                    // of the broadcast address.
                    udpTargetAddress = UDPSrc;
                    onDeviceData(jsonDevice);
                }
            }
        }
    };

    public final BroadcastReceiver itemAddedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A newly discovered device with this sn moves the screen to local mode on the UI
            // thread.
            LocalDiscoverService.DeviceInfo deviceInfo = (LocalDiscoverService.DeviceInfo) intent.getSerializableExtra("data");
            if (Objects.equals(deviceInfo.sn, deviceId)) {
                runOnUiThread(new ModeSwitchTask(DeviceActivity.this, 1));
            }
        }
    };

    public final BroadcastReceiver itemRemovedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When discovery loses the device, the screen goes back to network mode.
            String deviceId = intent.getStringExtra("sn");
            if (Objects.equals(deviceId, DeviceActivity.this.deviceId)) {
                runOnUiThread(new ModeSwitchTask(DeviceActivity.this, 0));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The device extra is required; requireNonNull throws if the activity was started without
        // it.
        DeviceEntry device = Objects.requireNonNull(getIntent().getParcelableExtra("device"));
        deviceId = device.name;

        // The click sound is loaded once per activity, and the pool is released in onDestroy.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 0);
        soundPool.load(this, R.raw.click, 1);

        // Binding here leaves serviceConnection set, so the first onStart does not bind a second
        // time.
        serviceConnection = new DiscoverServiceConnection(this);
        bindService(new Intent(this, LocalDiscoverService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (serviceConnection == null) {
            serviceConnection = new DiscoverServiceConnection(this);
            bindService(new Intent(this, LocalDiscoverService.class), serviceConnection, BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (discoverBinder != null) {
            discoverBinder = null;
        }
        // Clearing the connection lets the next onStart bind again.
        // LocalBroadcastManager.getInstance returns one singleton per application, so these calls
        // remove the receivers that DiscoverServiceConnection registered through the application
        // context.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(dataReceiver);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(itemAddedReceiver);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(itemRemovedReceiver);
    }

    /**
     * Hook for subclasses, called with each accepted local-mode reply; the default does nothing.
     */
    public void onDeviceData(JSONObject device) {

    }

    /**
     * In local mode the returned Single never emits, so callers get no result from it; the answer
     * arrives through dataReceiver and onDeviceData instead. If seq cannot be added, the error is
     * shown in a snackbar and nothing is sent.
     */
    public final Single<JSONObject> requestGet(String path, JSONObject config) {
        if (!localMode) {
            return DeviceApi.getConfigLegacy(path, config);
        } else {
            try {
                config.put("seq", ++seq);
            } catch (JSONException e) {
                e.printStackTrace();
                SnackbarHelper.showInActivity(this, e.getLocalizedMessage());
                return Single.never();
            }

            // The config, now carrying seq, is wrapped as a get request and queued for sending.
            String requestPayload = RequestBuilder.buildRequest(path, "get", JsonUtils.toObjectNode(config));
            new SendUdpTask(requestPayload).executeOnExecutor(AppExecutors.background(), (Void) null);
            return Single.never();
        }
    }

    public final Single<JSONObject> requestSet(String path, String sn, JSONObject data) {

        // Haptic feedback on every set request when enabled
        if (SettingsPrefs.isVibrateEnabled()) {
            // The two flags make the device vibrate even when system or view haptics are off, so
            // the app setting alone decides.
            getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING | HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
        }

        if (!localMode) {
            return DeviceApi.setPasswordLegacy(path, sn, data);
        } else {
            try {
                data.put("seq", ++seq);
            } catch (JSONException e) {
                e.printStackTrace();
                SnackbarHelper.showInActivity(this, e.getLocalizedMessage());
                return Single.never();
            }

            String requestPayload = RequestBuilder.buildRequest(path, "set", JsonUtils.toObjectNode(data));
            new SendUdpTask(requestPayload).executeOnExecutor(AppExecutors.background(), (Void) null);
            return Single.never();
        }
    }
}

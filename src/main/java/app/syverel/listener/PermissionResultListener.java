/*
 * Handles permission results on the Wi-Fi configuration screen, chosen by mode. Mode 0 fills the
 * form: the current SSID in a read-only field, the unsupported-network warning, a tip dialog when
 * Wi-Fi is not connected, and any stored password for that SSID. Any other mode saves or wipes
 * stored passwords, replaces the activity's bleManager with a new BleConnector carrying the
 * entered SSID and password, tears down the previous BlufiClient and starts a GATT connection with
 * the new one. The "WiFiInfo" preferences link the two modes: the default mode writes them and
 * mode 0 reads them back.
 */
package app.syverel.listener;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import com.fenmedex.app.syveRel.ActivityWiFiSyveRel;
import com.fenmedex.app.syveRel.BleConnector;
import com.fenmedex.uehome.R;

import blufi.espressif.BlufiClient;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

import blufi.espressif.BlufiClientImpl;

import app.dialog.SnackbarHelper;

import app.wifi.WifiConnection;

public final class PermissionResultListener implements ActivityResultCallback {

    public final ActivityWiFiSyveRel activity;
    public final int mode;

    public PermissionResultListener(ActivityWiFiSyveRel p, int m) {
        this.mode = m;
        activity = p;
    }

    @Override
    public final void onActivityResult(Object o) {
        switch (mode){
            case 0: {
                ActivityWiFiSyveRel configActivity = activity;
                boolean granted = (Boolean) o;
                Objects.requireNonNull(configActivity);

                if (!granted) {
                    SnackbarHelper.showInActivity(configActivity,
                            configActivity.getString(R.string.app_exception_permission_denied));
                }else{
                    // The SSID and unsupported state are read only when Wi-Fi is enabled and
                    // connected; otherwise network is not updated and the SSID field keeps
                    // whatever it holds.
                    WifiConnection wifiInfo = new WifiConnection(configActivity);
                    String network = "";
                    if (wifiInfo.isEnabled() && configActivity.isWifiConnected()) {
                        network = wifiInfo.getSsid();
                        if (!TextUtils.isEmpty(network)) {
                            ((EditText) configActivity.binding.editSsid).setText(network);
                            ((EditText) configActivity.binding.editSsid).setKeyListener(null);
                        }

                        // When the network is unsupported, the Wi-Fi form is hidden and both
                        // warning texts are shown; otherwise the reverse.
                        boolean devver = wifiInfo.isUnsupported();
                        configActivity.binding.layoutWifi.setVisibility(devver ? View.GONE : View.VISIBLE);
                        configActivity.binding.textWarning.setVisibility(devver ? View.VISIBLE : View.GONE);
                        configActivity.binding.textWarningDetail.setVisibility(devver ? View.VISIBLE : View.GONE);
                    }

                    // This is checked independently of the block above, so a disconnected device
                    // gets the tip whose OK opens Wi-Fi settings through DialogClickListener mode
                    // 0.
                    if (!configActivity.isWifiConnected()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(configActivity);
                        builder.setTitle(R.string.dialog_title_tips);
                        builder.setMessage(R.string.msg_error_wifi_not_open);
                        builder.setPositiveButton(android.R.string.ok, new DialogClickListener(configActivity, 0));
                        builder.show();
                    }

                    // Fill in the stored password for the current WiFi network
                    String savedPassword = configActivity.getSharedPreferences("WiFiInfo", Context.MODE_PRIVATE).getString(network, "");
                    ((EditText) configActivity.binding.editPassword).setText(savedPassword);
                }

                break;
            }
            default: {
                ActivityWiFiSyveRel configActivity = activity;
                boolean granted = (Boolean) o;

                if (!granted) {
                    SnackbarHelper.showInActivity(configActivity, configActivity.getString(R.string.app_exception_permission_denied));
                    // Without the permission nothing is saved and no connection is started.
                    break;
                }

                // Both values are trimmed here, so the stored and sent values have no spaces at
                // their ends, even though ConfigClickListener checked the password untrimmed.
                String ssid = ((EditText) configActivity.binding.editSsid).getText().toString().trim();
                String secret = ((EditText) configActivity.binding.editPassword).getText().toString().trim();

                // Passwords are stored under their SSID as key, which mode 0 uses to read them
                // back. Clearing also drops the allow_remember_password flag. apply writes in the
                // background.
                if (((CheckBox) (configActivity.binding.checkRememberPassword)).isChecked()) {
                    configActivity.getSharedPreferences("WiFiInfo", Context.MODE_PRIVATE)
                            .edit()
                            .putString(ssid, secret)
                            .putBoolean("allow_remember_password", true)
                            .apply();
                } else {
                    // Remove all stored WiFi passwords
                    configActivity.getSharedPreferences("WiFiInfo", Context.MODE_PRIVATE)
                            .edit()
                            .clear()
                            .apply();
                }

                BleConnector connector = new BleConnector(configActivity.deviceInfo, configActivity.connectCallback);
                // The old manager is kept so its client can be released after the new connector
                // has taken its place.
                Object previous = configActivity.bleManager;
                configActivity.bleManager = connector;
                // SSID and password are set on the connector before the connection below is
                // started.
                connector.ssid = ssid;
                connector.password = secret;

                // Release a previous client before connecting again
                BlufiClient oldClient = previous instanceof BleConnector ? ((BleConnector) previous).client : null;
                if (oldClient != null) {
                    BlufiClientImpl oldCore = oldClient.core;
                    // Teardown runs under the core's monitor. connectState goes to 0 and threads
                    // waiting on lock are woken, then the queues, thread pool, GATT and all
                    // references are dropped.
                    synchronized (oldCore) {
                        oldCore.connectState = 0;
                        synchronized (oldCore.lock) {
                            oldCore.lock.notifyAll();
                        }
                        oldCore.dataQueue.clear();
                        ExecutorService threadPool = oldCore.threadPool;
                        if (threadPool != null) {
                            threadPool.shutdownNow();
                            oldCore.threadPool = null;
                        }
                        BluetoothGatt gatt = oldCore.gatt;
                        if (gatt != null) {
                            gatt.close();
                            oldCore.gatt = null;
                        }
                        oldCore.writeCharacteristic = null;
                        oldCore.notifyCharacteristic = null;
                        LinkedBlockingQueue<Integer> ackQueue = oldCore.ackQueue;
                        if (ackQueue != null) {
                            ackQueue.clear();
                            oldCore.ackQueue = null;
                        }
                        oldCore.client = null;
                        oldCore.userCallback = null;
                        oldCore.innerGattCallback = null;
                        oldCore.userGattCallback = null;
                        oldCore.context = null;
                        oldCore.device = null;
                    }
                    connector.client = null;
                }

                // onStart is reported before the new client exists; a connector without a listener
                // skips it.
                BleConnector.ConnectListener callback = connector.connectListener;
                if (callback != null) {
                    callback.onStart();
                }

                BlufiClient client = connector.client = new BlufiClient(configActivity, connector.deviceInfo.device);
                // Callbacks are attached to the core before connectGatt, so GATT events from the
                // new connection reach the connector.
                client.core.userGattCallback = connector.gattCallback;
                connector.client.core.userCallback = connector.blufiCallback;
                BlufiClientImpl core = connector.client.core;
                synchronized (core) {
                    // A core whose thread pool is gone has been torn down, like the old one above,
                    // and cannot connect again.
                    if (core.threadPool == null) {
                        throw new IllegalStateException("The BlufiClient has closed");
                    }
                    // autoConnect is false, so the device is connected directly. Transport 2 is
                    // BluetoothDevice.TRANSPORT_LE, requesting a Bluetooth Low Energy link; the
                    // connectGatt overload that takes a transport exists only from API 23.
                    if (Build.VERSION.SDK_INT >= 23) {
                        core.gatt = core.device.connectGatt(core.context, false, core.innerGattCallback, 2);
                    } else {
                        core.gatt = core.device.connectGatt(core.context, false, core.innerGattCallback);
                    }
                }
                break;
            }
        }

    }
}

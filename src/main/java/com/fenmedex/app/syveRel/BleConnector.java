/*
 * Drives Wi-Fi provisioning of one scanned device over BluFi and turns the outcome into
 * ConnectListener calls. When onGattPrepared reports the service and both characteristics, it
 * sends a JSON object holding the server address as custom data, then the station SSID and
 * password. It then clears connected and arms a 30 s timeout on the main-thread handler. The
 * device's status reply sets connected, closes the link and is judged in onStatusResponse; a BluFi
 * error, a drop before that reply, the timeout or a failed security negotiation each end in
 * onError. The callbacks here route each listener call through handler, so listener code runs on
 * the main thread.
 */
package com.fenmedex.app.syveRel;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import blufi.espressif.BlufiCallback;

import com.orhanobut.logger.Logger;

import blufi.espressif.BlufiClient;
import blufi.espressif.params.BlufiConfigureParams;
import blufi.espressif.response.BlufiScanResult;

import com.fenmedex.app.utils.JsonUtils;

import com.fenmedex.app.syveRel.excetion.BleException;

import java.util.List;

import network.NetworkUtils;
import com.fenmedex.app.syveRel.excetion.BleRouterNotFoundException;
import com.fenmedex.app.syveRel.excetion.BleWiFiPasswordException;
import blufi.espressif.response.BlufiStatusResponse;
import blufi.espressif.response.BlufiVersionResponse;

public class BleConnector {

    public BlufiClient client;
    /**
     * Written by the BluFi callbacks and read by tasks on the main handler. It is reset to false
     * when the credentials are sent and set to true by a status reply. While it is true,
     * onDisconnected and onTimeout stay silent.
     */
    public volatile boolean connected = false;
    /**
     * Read in onGattPrepared, so these must be set before the GATT link is ready; a null or empty
     * value is sent as empty.
     */
    public String ssid;
    public String password;
    public final BleScanner.BleDeviceInfo deviceInfo;
    public final ConnectListener connectListener;
    /**
     * Main-looper handler that carries the delayed timeout and every posted listener call;
     * removeCallbacksAndMessages(null) drops all of them at once.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public interface ConnectListener {

        /**
         * Provisioning is under way: the connection is about to start, or the credentials have gone out.
         */
        default void onStart() {
        }

        /**
         * Receives every failure: BleWiFiPasswordException and BleRouterNotFoundException mark a
         * device that answered but could not join its router, and a plain BleException covers the
         * rest.
         */
        void onError(BleException exception);
    }

    public BleConnector(BleScanner.BleDeviceInfo deviceInfo, ConnectListener callback) {
        this.deviceInfo = deviceInfo;
        this.connectListener = callback;
    }

    /**
     * Only a connection state change acts here; every other event is just logged.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            String info = "蓝牙 onCharacteristicChanged ";
            Logger.d(info);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            String info = "蓝牙 onCharacteristicRead status ：" + status;
            Logger.d(info);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            String info = "蓝牙 onCharacteristicWrite status ：" + status;
            Logger.d(info);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            String state = "蓝牙状态  status：" + status + " newStatus: " + newState;
            Logger.d(state);
            /*
            STATE_CONNECTING = 1
            STATE_CONNECTED = 2
            STATE_DISCONNECTING = 3
            STATE_DISCONNECTED = 0
            * */
            if (newState == 0) {
                // 连接断开
                gatt.close();
                // A drop (new state 0, as listed above) closes the GATT on the callback thread and
                // defers the verdict to onDisconnected on the main thread, where connected decides
                // whether it is an error.
                handler.post(() -> onDisconnected());
            }
            // Any non-zero status closes the GATT, even when the new state is not a disconnect.
            if (status != 0) {
                // 状态异常时关闭 gatt
                gatt.close();
            }

        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            String info = "蓝牙 onDescriptorRead status ：" + status;
            Logger.d(info);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            String info = "蓝牙 onDescriptorWrite status ：" + status;
            Logger.d(info);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            String info = "蓝牙 onMtuChanged status ：" + status;
            Logger.d(info);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            String info = "蓝牙 onReadRemoteRssi status ：" + status;
            Logger.d(info);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
            String info = "蓝牙 onReliableWriteCompleted status ：" + status;
            Logger.d(info);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            String info = "蓝牙 onServicesDiscovered status ：" + status;
            Logger.d(info);
        }

    };


    /**
     * onGattPrepared starts provisioning, and onDeviceStatusResponse or onError ends it; the other
     * events are only logged or ignored.
     */
    public final BlufiCallback blufiCallback = new BlufiCallback() {
        @Override
        public void onDeviceScanResult(BlufiClient client, int status, List<BlufiScanResult> scanResult) {
            String info = "蓝牙 onDeviceScanResult status ：" + status;
            Logger.d(info);
        }

        @Override
        public void onDeviceStatusResponse(BlufiClient client, int status, BlufiStatusResponse response) {
            String info = "蓝牙 onDeviceStatusResponse status ：" + status;
            Logger.d(info);
            // This is set before the null check below, so from here on the pending timeout and any
            // later disconnect report nothing.
            connected = true;

            if (client == null) {
                return;
            }
            // The device has answered, so the link is closed; the resulting disconnect reaches
            // onDisconnected with connected already true and raises no error.
            client.requestCloseConnection();
            handler.post(() -> onStatusResponse(status, response));
        }

        @Override
        public void onDeviceVersionResponse(BlufiClient client, int status, BlufiVersionResponse info) {
            String logInfo = "蓝牙 onDeviceVersionResponse status ：" + status;
            Logger.d(logInfo);
        }

        @Override
        public void onError(BlufiClient client, int status) {
            String logInfo = "蓝牙 Receive error code ：" + status;
            Logger.d(logInfo);
            handler.post(() -> {
                // Clears the 30 s timeout and any other task still queued on this handler, so a
                // BluFi error is not followed by a timeout report. Tasks posted after this one
                // still run.
                handler.removeCallbacksAndMessages(null);
                connectListener.onError(new BleException("蓝牙配网出错：" + status));
            });
        }

        @Override
        public boolean onGattNotification(BlufiClient client, int cmdId, int length, byte[] data) {
            // Returns false for every notification and does nothing else with it.
            return false;
        }

        @Override
        public void onGattPrepared(BlufiClient client, BluetoothGatt gatt, BluetoothGattService service, BluetoothGattCharacteristic writeCharacteristic,
                      BluetoothGattCharacteristic notificationCharacteristic) {
            String logInfo = "蓝牙 onGattPrepared ：";
            Logger.d(logInfo);
            // Any missing piece (the service, the write characteristic or the notification
            // characteristic) ends the attempt with a disconnect. Unless a status reply has
            // already set connected, onDisconnected then reports the error.
            if (service == null) {
                Logger.d("蓝牙 Discover service failed");
                gatt.disconnect();
                return;
            }

            if (writeCharacteristic == null) {
                Logger.d("蓝牙 Get write characteristic failed");
                gatt.disconnect();
                return;
            }

            if (notificationCharacteristic == null) {
                Logger.d("蓝牙 Get notification characteristic failed");
                gatt.disconnect();
                return;
            }
            // 连接蓝牙成功，发送ssid、 密码、server
            String server = NetworkUtils.getServerAddress();
            // Serialises {"server": address} to bytes in the platform default charset; it is
            // posted before configure is called.
            byte[] serverData = JsonUtils.newObjectNode()
                    .put("server", server).toString().getBytes();

            client.postCustomData(serverData);
            logInfo = "蓝牙 发送数据 ssid：" + ssid + " password: ******";
            Logger.d(logInfo);
            BlufiConfigureParams conf = new BlufiConfigureParams();
            conf.setOpMode(1);
            // A null or empty SSID becomes an empty byte array, so getBytes is never called on
            // null; the password gets the same treatment.
            conf.setStaSSIDBytes((TextUtils.isEmpty(ssid)) ? "".getBytes() : ssid.getBytes());
            conf.setStaPassword((TextUtils.isEmpty(password)) ? "" : password);
            connected = false;
            // Hands the station credentials to the client; onStart and the timeout are posted only
            // after this call returns.
            client.configure(conf);
            // 超时时间为30s

            handler.post(() -> connectListener.onStart());
            // The flag was cleared before the credentials were queued. A status reply arriving
            // within 30000 ms sets it back to true before the delayed task runs.
            handler.postDelayed(() -> onTimeout(), 30000L);


        }

        @Override
        public void onNegotiateSecurityResult(BlufiClient client, int status) {
            // Moves the result to the main thread; only a failure reaches the listener, and a
            // success continues silently.
            handler.post(() -> onSecurityNegotiated(status));
        }

        @Override
        public void onPostCustomDataResult(BlufiClient client, int status, byte[] data) {
            String logInfo = "蓝牙 onPostCustomDataResult status ：" + status;
            Logger.d(logInfo);
        }

        @Override
        public void onReceiveCustomData(BlufiClient client, int status, byte[] data) {
            String logInfo = "蓝牙 onReceiveCustomData status ：" + status;
            Logger.d(logInfo);
        }
    };

    /**
     * The link dropped. Before a status reply this ends provisioning: the pending timeout is dropped so the
     * user hears of it once.
     */
    public void onDisconnected() {
        // After a status reply, the disconnect caused by requestCloseConnection lands here and is
        // ignored.
        if (!connected) {
            handler.removeCallbacksAndMessages(null);
            connectListener.onError(new BleException("蓝牙连接已断开"));
        }
    }

    /** Runs 30 s after the credentials went out; without a status reply by then provisioning failed. */
    public void onTimeout() {
        // This is the delayed task itself and cancels nothing. A BluFi error, or a disconnect
        // while connected is false, removes it before it fires.
        if (!connected) {
            connectListener.onError(new BleException("设备配网超时"));
        }
    }

    public void onSecurityNegotiated(int status) {
        // Any status other than STATUS_SUCCESS is a failure; a success adds no listener call.
        if (status != BlufiCallback.STATUS_SUCCESS) {
            connectListener.onError(new BleException("蓝牙安全协商失败"));
        }
    }

    /**
     * The device's Wi-Fi report: a station that did not join its router failed either on the password
     * (reason 202, authentication failed) or on finding the network.
     */
    public void onStatusResponse(int status, BlufiStatusResponse response) {
        // A non-success status gives a generic error. A success with the station joined makes no
        // listener call, since ConnectListener has no success method.
        if (status != BlufiCallback.STATUS_SUCCESS) {
            connectListener.onError(new BleException("获取设备状态失败"));
        } else if (!response.isStaConnectWifi()) {
            connectListener.onError(response.getStaConnectionEndReason() == 202
                    ? new BleWiFiPasswordException() : new BleRouterNotFoundException());
        }
    }
}

package com.fenmedex.app.syveRel;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.activity.d_2;

import com.orhanobut.logger.Logger;

import callbacks.ConnectorTask;

import com.fenmedex.app.utils.JsonUtils;

import e.q_2;

import java.util.List;

import network.NetworkUtils;
import n1.f_2;
import n1.g_2;
import n1.h_2;
import n1.j_2;

/**
 * Drives one device through BLE provisioning: on GATT ready it sends the server address and Wi-Fi
 * credentials, then waits on the main thread for a status reply or a timeout.
 */
public class BleConnector {

    public q_2 client;
    /**
     * Written from protocol callbacks on background threads and read by tasks on the main looper,
     * hence volatile.
     */
    public volatile boolean connected = false;
    public String ssid;
    public String password;
    public final BleScanner.BleDeviceInfo deviceInfo;
    public final ConnectListener connectListener;
    /**
     * Bound to the main looper, so every posted task runs on the UI thread whichever thread the
     * callback came from.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public interface ConnectListener {

    }

    public BleConnector(BleScanner.BleDeviceInfo deviceInfo, ConnectListener callback) {
        this.deviceInfo = deviceInfo;
        this.connectListener = callback;
    }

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
                handler.post(new d_2(this));
            }
            // A non-zero status also closes the GATT, even when the state is not disconnected.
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


    public final n1.a_2 protocolCallback = new n1.a_2() {
        @Override
        public void a(q_2 client, int status, List<p1.a_2> scanResult) {
            String info = "蓝牙 onDeviceScanResult status ：" + status;
            Logger.d(info);
        }

        @Override
        public void b(q_2 client, int status, p1.b_2 response) {
            String info = "蓝牙 onDeviceStatusResponse status ：" + status;
            Logger.d(info);
            // A status response counts as success. It sets the flag that the timeout task posted
            // in f can observe.
            connected = true;

            if (client == null) {
                return;
            }
            j_2 clientImpl = (j_2) client.b;
            clientImpl.w.submit(new h_2(clientImpl));
            handler.post(new n1.c_2(this, status, response));
        }

        @Override
        public void c(q_2 client, int status, p1.c_2 info) {
            String logInfo = "蓝牙 onDeviceVersionResponse status ：" + status;
            Logger.d(logInfo);
        }

        @Override
        public void d(q_2 client, int status) {
            String logInfo = "蓝牙 Receive error code ：" + status;
            Logger.d(logInfo);
        }

        @Override
        public boolean e(q_2 client, int cmdId, int length, byte[] data) {
            return false;
        }

        @Override
        public void f(q_2 client, BluetoothGatt gatt, BluetoothGattService service, BluetoothGattCharacteristic writeCharacteristic,
                      BluetoothGattCharacteristic notificationCharacteristic) {
            String logInfo = "蓝牙 onGattPrepared ：";
            Logger.d(logInfo);
            // Service, write characteristic and notification characteristic are all required. The
            // first missing one disconnects and provisioning stops there.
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
            // The server address goes as a JSON object such as {"server": "..."}, converted to
            // bytes in the platform default charset.
            byte[] serverData = JsonUtils.newObjectNode()
                    .put("server", server).toString().getBytes();

            j_2 dataClient = (j_2) client.b;
            // The server data is queued on the client's executor before the Wi-Fi config.
            dataClient.w.submit(new g_2(dataClient, serverData));
            // The password is masked so credentials never reach the log.
            logInfo = "蓝牙 发送数据 ssid：" + ssid + " password: ******";
            Logger.d(logInfo);
            o1.a_2 conf = new o1.a_2();
            conf.b = 1;
            // A null or empty ssid or password is sent as an empty value rather than failing.
            conf.c = (TextUtils.isEmpty(ssid)) ? "".getBytes() : ssid.getBytes();
            conf.d = (TextUtils.isEmpty(password)) ? "" : password;
            j_2 configClient = (j_2) client.b;
            configClient.w.submit(new f_2(configClient, conf));
            // 超时时间为30s

            handler.post(new ConnectorTask(this, 0));
            // The flag is cleared only after the credentials are queued. A status reply arriving
            // within 30000 ms sets it back to true before the delayed task runs.
            connected = false;
            handler.postDelayed(new ConnectorTask(this, 1), 30000L);


        }

        @Override
        public void g(q_2 client, int status) {
            handler.post(new n1.b_2(this, status));
        }

        @Override
        public void h(q_2 client, int status, byte[] data) {
            String logInfo = "蓝牙 onPostCustomDataResult status ：" + status;
            Logger.d(logInfo);
        }

        @Override
        public void i(q_2 client, int status, byte[] data) {
            String logInfo = "蓝牙 onReceiveCustomData status ：" + status;
            Logger.d(logInfo);
        }
    };
}

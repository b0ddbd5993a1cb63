package blufi.espressif;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import blufi.espressif.params.BlufiConfigureParams;
import blufi.espressif.response.BlufiStatusResponse;

/**
 * Stand-in for the working part of BlufiClient in Espressif's BluFi client library for Android (blufi.espressif,
 * not served by Maven Central). The app connects it itself ({@code device.connectGatt(context, false,
 * innerGattCallback, 2)}) and tears it down field by field, so the fields are public.
 * <p>
 * On connection it looks up the BluFi service (0xFFFF) with its write (0xFF01) and notification (0xFF02)
 * characteristics. Each message is one frame [type, control, sequence, length, data] written to the write
 * characteristic; type = (subtype << 2) | package type (0 = control, 1 = data). Past the write, no Bluetooth
 * controller carries the frames anywhere, so the device side is played here by {@link Device}: it takes each
 * frame, acknowledges its sequence and answers a "connect" with its Wi-Fi state report, worked out from the
 * settings it was given. The system property {@code blufi.networks} ("ssid=password;...") lists the networks
 * that device can reach; without it every network is in reach with the password given.
 */
public class BlufiClientImpl {
    static final UUID SERVICE_UUID = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY_UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");

    static final int PACKAGE_CTRL = 0;
    static final int PACKAGE_DATA = 1;
    static final int CTRL_SET_OP_MODE = 0x02;
    static final int CTRL_CONNECT_WIFI = 0x03;
    static final int CTRL_CLOSE_CONNECTION = 0x08;
    static final int DATA_STA_SSID = 0x02;
    static final int DATA_STA_PASSWORD = 0x03;
    static final int DATA_WIFI_STATE = 0x0f;
    static final int DATA_CUSTOM = 0x13;
    /** Field of the Wi-Fi state report: why the last connection attempt ended. */
    static final int STATE_END_REASON = 0x15;
    static final int REASON_NO_AP_FOUND = 201;
    static final int REASON_AUTH_FAIL = 202;

    static final long WRITE_TIMEOUT_MS = 5000;
    static final long ACK_TIMEOUT_MS = 5000;
    /** How long the device takes to join a network before it reports. */
    static final long JOIN_TIME_MS = 500;

    /** A BluetoothProfile state: STATE_DISCONNECTED (also after close) or STATE_CONNECTED. */
    public int connectState = BluetoothProfile.STATE_DISCONNECTED;
    /** Guards a write in flight; waiters are woken by its result, a connection change or close. */
    public final Object lock = new Object();
    /** Frames the device sent that are not read yet. */
    public final LinkedBlockingQueue<byte[]> dataQueue = new LinkedBlockingQueue<>();
    public ExecutorService threadPool = Executors.newSingleThreadExecutor();
    public BluetoothGatt gatt;
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;
    /** Sequence numbers the device acknowledged. */
    public LinkedBlockingQueue<Integer> ackQueue = new LinkedBlockingQueue<>();
    public BlufiClient client;
    public BlufiCallback userCallback;
    public BluetoothGattCallback innerGattCallback = new GattCallback();
    public BluetoothGattCallback userGattCallback;
    public Context context;
    public BluetoothDevice device;

    private final Device peer = new Device();
    private int sequence;
    private Integer writeStatus;

    BlufiClientImpl(BlufiClient client, Context context, BluetoothDevice device) {
        this.client = client;
        this.context = context;
        this.device = device;
    }

    void submit(Runnable task) {
        ExecutorService pool = threadPool;
        if (pool == null) {
            return;
        }
        try {
            pool.submit(task);
        } catch (RejectedExecutionException closed) {
            // closed meanwhile: nothing more to do
        }
    }

    void postCustomData(byte[] data) {
        int status = post(PACKAGE_DATA, DATA_CUSTOM, data)
                ? BlufiCallback.STATUS_SUCCESS : BlufiCallback.CODE_WRITE_DATA_FAILED;
        BlufiCallback callback = userCallback;
        if (callback != null) {
            callback.onPostCustomDataResult(client, status, data);
        }
    }

    void configure(BlufiConfigureParams params) {
        int opMode = params.getOpMode();
        boolean sent = post(PACKAGE_CTRL, CTRL_SET_OP_MODE, new byte[]{(byte) opMode});
        if (sent && (opMode == 1 || opMode == 3)) {
            sent = post(PACKAGE_DATA, DATA_STA_SSID, params.getStaSSIDBytes())
                    && post(PACKAGE_DATA, DATA_STA_PASSWORD, params.getStaPassword().getBytes(StandardCharsets.UTF_8))
                    && post(PACKAGE_CTRL, CTRL_CONNECT_WIFI, new byte[0]);
        }
        if (!sent) {
            BlufiCallback callback = userCallback;
            if (callback != null) {
                callback.onError(client, BlufiCallback.CODE_WRITE_DATA_FAILED);
            }
            return;
        }
        try {
            Thread.sleep(JOIN_TIME_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        readNotifications();
    }

    void requestCloseConnection() {
        BluetoothGatt current = gatt;
        if (post(PACKAGE_CTRL, CTRL_CLOSE_CONNECTION, new byte[0]) && peer.linkClosed && current != null) {
            // The device drops the link; the platform reports it through onConnectionStateChange.
            current.disconnect();
        }
    }

    /** Resets and drops everything; the client cannot be used again. */
    synchronized void close() {
        connectState = BluetoothProfile.STATE_DISCONNECTED;
        synchronized (lock) {
            lock.notifyAll();
        }
        dataQueue.clear();
        if (threadPool != null) {
            threadPool.shutdownNow();
            threadPool = null;
        }
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        writeCharacteristic = null;
        notifyCharacteristic = null;
        if (ackQueue != null) {
            ackQueue.clear();
            ackQueue = null;
        }
        client = null;
        userCallback = null;
        innerGattCallback = null;
        userGattCallback = null;
        context = null;
        device = null;
    }

    /** Writes one frame and waits for the device to acknowledge it. */
    private boolean post(int pkgType, int subType, byte[] data) {
        int seq = sequence++ & 0xff;
        byte[] frame = new byte[4 + data.length];
        frame[0] = (byte) ((subType << 2) | pkgType);
        frame[2] = (byte) seq;
        frame[3] = (byte) data.length;
        System.arraycopy(data, 0, frame, 4, data.length);
        if (data.length > 0xff || !write(frame)) {
            return false;
        }
        peer.receive(frame);
        LinkedBlockingQueue<Integer> acks = ackQueue;
        try {
            Integer ack = acks == null ? null : acks.poll(ACK_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            return ack != null && ack == seq;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /** One write at a time: waits for onCharacteristicWrite before the next frame goes. */
    @SuppressWarnings("deprecation")
    private boolean write(byte[] frame) {
        BluetoothGatt current = gatt;
        BluetoothGattCharacteristic characteristic = writeCharacteristic;
        if (current == null || characteristic == null) {
            return false;
        }
        synchronized (lock) {
            writeStatus = null;
            characteristic.setValue(frame);
            if (!current.writeCharacteristic(characteristic)) {
                return false;
            }
            long end = System.currentTimeMillis() + WRITE_TIMEOUT_MS;
            try {
                while (writeStatus == null && connectState == BluetoothProfile.STATE_CONNECTED) {
                    long left = end - System.currentTimeMillis();
                    if (left <= 0) {
                        break;
                    }
                    lock.wait(left);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return writeStatus != null && writeStatus == BluetoothGatt.GATT_SUCCESS;
        }
    }

    /** Reads what the device sent: each frame goes to onGattNotification first, then is taken here. */
    private void readNotifications() {
        byte[] frame;
        while ((frame = dataQueue.poll()) != null) {
            int pkgType = frame[0] & 0x03;
            int subType = (frame[0] & 0xff) >> 2;
            byte[] data = Arrays.copyOfRange(frame, 4, 4 + (frame[3] & 0xff));
            BlufiCallback callback = userCallback;
            if (callback == null || callback.onGattNotification(client, pkgType, subType, data)) {
                continue;
            }
            if (pkgType == PACKAGE_DATA && subType == DATA_WIFI_STATE) {
                callback.onDeviceStatusResponse(client, BlufiCallback.STATUS_SUCCESS, parseState(data));
            }
        }
    }

    /** [op mode, station state, soft AP clients, then fields of (type, length, value)]. */
    private static BlufiStatusResponse parseState(byte[] data) {
        BlufiStatusResponse response = new BlufiStatusResponse();
        response.setOpMode(data[0] & 0xff);
        response.setStaConnectionStatus(data[1] & 0xff);
        for (int i = 3; i + 1 < data.length; i += 2 + (data[i + 1] & 0xff)) {
            if ((data[i] & 0xff) == STATE_END_REASON && (data[i + 1] & 0xff) >= 1) {
                response.setStaConnectionEndReason(data[i + 2] & 0xff);
            }
        }
        return response;
    }

    private void prepared(BluetoothGatt current, BluetoothGattService service) {
        writeCharacteristic = service == null ? null : service.getCharacteristic(WRITE_UUID);
        notifyCharacteristic = service == null ? null : service.getCharacteristic(NOTIFY_UUID);
        if (notifyCharacteristic != null) {
            current.setCharacteristicNotification(notifyCharacteristic, true);
        }
        BlufiCallback callback = userCallback;
        if (callback != null) {
            callback.onGattPrepared(client, current, service, writeCharacteristic, notifyCharacteristic);
        }
    }

    private final class GattCallback extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt current, int status, int newState) {
            boolean connected = status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED;
            synchronized (lock) {
                connectState = connected ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED;
                lock.notifyAll();
            }
            if (connected) {
                gatt = current;
            }
            BluetoothGattCallback user = userGattCallback;
            if (user != null) {
                user.onConnectionStateChange(current, status, newState);
            }
            if (connected && !current.discoverServices()) {
                prepared(current, null);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt current, int status) {
            BluetoothGattCallback user = userGattCallback;
            if (user != null) {
                user.onServicesDiscovered(current, status);
            }
            prepared(current, status == BluetoothGatt.GATT_SUCCESS ? current.getService(SERVICE_UUID) : null);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt current, BluetoothGattCharacteristic characteristic, int status) {
            synchronized (lock) {
                writeStatus = status;
                lock.notifyAll();
            }
            BluetoothGattCallback user = userGattCallback;
            if (user != null) {
                user.onCharacteristicWrite(current, characteristic, status);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt current, BluetoothGattCharacteristic characteristic) {
            BluetoothGattCallback user = userGattCallback;
            if (user != null) {
                user.onCharacteristicChanged(current, characteristic);
            }
        }
    }

    /** The device's side: what it was told, and its answers. Custom data is only acknowledged. */
    private final class Device {
        int opMode;
        byte[] ssid = new byte[0];
        byte[] password = new byte[0];
        boolean linkClosed;

        void receive(byte[] frame) {
            int pkgType = frame[0] & 0x03;
            int subType = (frame[0] & 0xff) >> 2;
            byte[] data = Arrays.copyOfRange(frame, 4, frame.length);
            LinkedBlockingQueue<Integer> acks = ackQueue;
            if (acks != null) {
                acks.offer(frame[2] & 0xff);
            }
            if (pkgType == PACKAGE_CTRL && subType == CTRL_SET_OP_MODE) {
                opMode = data.length > 0 ? data[0] & 0xff : 0;
            } else if (pkgType == PACKAGE_CTRL && subType == CTRL_CONNECT_WIFI) {
                dataQueue.offer(stateReport(joinNetwork()));
            } else if (pkgType == PACKAGE_CTRL && subType == CTRL_CLOSE_CONNECTION) {
                linkClosed = true;
            } else if (pkgType == PACKAGE_DATA && subType == DATA_STA_SSID) {
                ssid = data;
            } else if (pkgType == PACKAGE_DATA && subType == DATA_STA_PASSWORD) {
                password = data;
            }
        }

        /** 0 when the station joined the network, else the reason it could not. */
        int joinNetwork() {
            String name = new String(ssid, StandardCharsets.UTF_8);
            if (name.isEmpty()) {
                return REASON_NO_AP_FOUND;
            }
            String networks = System.getProperty("blufi.networks");
            if (networks == null) {
                return 0;
            }
            for (String network : networks.split(";")) {
                int split = network.indexOf('=');
                if (split >= 0 && network.substring(0, split).equals(name)) {
                    return network.substring(split + 1).equals(new String(password, StandardCharsets.UTF_8))
                            ? 0 : REASON_AUTH_FAIL;
                }
            }
            return REASON_NO_AP_FOUND;
        }

        byte[] stateReport(int reason) {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(opMode);
            data.write(reason == 0 ? 0 : 1);
            data.write(0);
            data.write(DATA_STA_SSID);
            data.write(ssid.length);
            data.write(ssid, 0, ssid.length);
            if (reason != 0) {
                data.write(STATE_END_REASON);
                data.write(1);
                data.write(reason);
            }
            byte[] payload = data.toByteArray();
            byte[] frame = new byte[4 + payload.length];
            frame[0] = (byte) ((DATA_WIFI_STATE << 2) | PACKAGE_DATA);
            frame[3] = (byte) payload.length;
            System.arraycopy(payload, 0, frame, 4, payload.length);
            return frame;
        }
    }
}

package blufi.espressif;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import blufi.espressif.params.BlufiConfigureParams;

/**
 * Stand-in for BlufiClient of Espressif's BluFi client library for Android (blufi.espressif, not served by
 * Maven Central): provisions one device over Bluetooth LE. The work is done by {@link #core}, one task at a
 * time on its thread; results come to the {@link BlufiCallback} set on it.
 */
public class BlufiClient {
    public final BlufiClientImpl core;

    public BlufiClient(Context context, BluetoothDevice device) {
        core = new BlufiClientImpl(this, context, device);
    }

    /** Sends application data to the device; the result comes to onPostCustomDataResult. */
    public void postCustomData(byte[] data) {
        core.submit(() -> core.postCustomData(data));
    }

    /**
     * Sends the Wi-Fi settings and has the device join the network; the device's report comes to
     * onDeviceStatusResponse.
     */
    public void configure(BlufiConfigureParams params) {
        core.submit(() -> core.configure(params));
    }

    /** Asks the device to close the Bluetooth connection. */
    public void requestCloseConnection() {
        core.submit(core::requestCloseConnection);
    }

    /** Queues the teardown on the client's thread and stops reporting to the callback at once. */
    public void close() {
        core.submit(core::close);
        core.userCallback = null;
    }
}

package blufi.espressif;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.List;

import blufi.espressif.response.BlufiScanResult;
import blufi.espressif.response.BlufiStatusResponse;
import blufi.espressif.response.BlufiVersionResponse;

/**
 * Stand-in for BlufiCallback of Espressif's BluFi client library for Android (blufi.espressif, not served by
 * Maven Central): what a {@link BlufiClient} reports. Every method does nothing unless overridden. Calls come
 * on the client's threads, not the main thread.
 */
public abstract class BlufiCallback {
    public static final int STATUS_SUCCESS = 0;
    /** A frame could not be written to the device or the device did not acknowledge it. */
    public static final int CODE_WRITE_DATA_FAILED = -4000;

    /**
     * The GATT connection is up and its services were looked up: the BluFi service and its write and
     * notification characteristics, each null when the device lacks it.
     */
    public void onGattPrepared(BlufiClient client, BluetoothGatt gatt, BluetoothGattService service,
                               BluetoothGattCharacteristic writeCharacteristic,
                               BluetoothGattCharacteristic notifyCharacteristic) {
    }

    /**
     * Each frame the device sends is offered here first; returning true means the callback took it and the
     * client does not read it.
     */
    public boolean onGattNotification(BlufiClient client, int pkgType, int subType, byte[] data) {
        return false;
    }

    public void onError(BlufiClient client, int errCode) {
    }

    public void onNegotiateSecurityResult(BlufiClient client, int status) {
    }

    public void onDeviceStatusResponse(BlufiClient client, int status, BlufiStatusResponse response) {
    }

    public void onDeviceScanResult(BlufiClient client, int status, List<BlufiScanResult> results) {
    }

    public void onDeviceVersionResponse(BlufiClient client, int status, BlufiVersionResponse response) {
    }

    public void onPostCustomDataResult(BlufiClient client, int status, byte[] data) {
    }

    public void onReceiveCustomData(BlufiClient client, int status, byte[] data) {
    }
}

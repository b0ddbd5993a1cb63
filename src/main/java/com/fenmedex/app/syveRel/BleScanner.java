/*
 * Scans for Bluetooth LE adverts carrying one service UUID and reports each new device whose
 * manufacturer data holds a valid 9-byte payload. startScan checks in turn for an adapter with LE
 * support, an adapter that is on, an available LE scanner and, on API 31+, a BLUETOOTH_SCAN grant.
 * It reports the first failure to the listener instead of scanning. Each advert reaches
 * onScanResult, which skips addresses already in scannedDevices, verifies the trailing checksum,
 * decodes a little-endian type and a six-byte serial, then records and reports the device.
 * stopScan repeats the checks but reports only the permission failure.
 */
package com.fenmedex.app.syveRel;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.SparseArray;

import com.orhanobut.logger.Logger;

import com.fenmedex.app.syveRel.excetion.BleDisabledException;
import com.fenmedex.app.syveRel.excetion.BleUnauthorizedException;
import com.fenmedex.app.syveRel.excetion.BleUnsupportedException;
import com.fenmedex.app.exception.PermissionDeniedException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class BleScanner {

    /**
     * Receives both scan failures and found devices; every call is skipped while no listener is
     * set.
     */
    public interface ScanErrorCallback {
        void onError(Exception ex);

        void onDeviceFound(BleDeviceInfo deviceInfo);
    }

    public BleScanner(Context context) {
        this.context = context;
    }

    public final Context context;
    /**
     * Keyed by MAC address and filled only when a device is reported; nothing here removes
     * entries, so an address already reported is skipped on every later advert.
     */
    public final ConcurrentHashMap<String, ScanResult> scannedDevices = new ConcurrentHashMap<>();
    public ScanErrorCallback listener;

    public final ScanCallback scanCallback = new ScanCallback() {

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            // 扫描方式不是批量扫描，故不进行实现
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // The numeric error code goes into a plain Exception, whose message the scan fragment
            // shows as it is.
            String error = "蓝牙搜索  error:" + errorCode;
            Logger.d(error);
            if (listener != null) {
                listener.onError(new Exception(error));
            }
        }


        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // 解析广播包内容
            ScanRecord record = result.getScanRecord();
            if (record == null) {
                return;
            }
            // 去重处理

            ScanResult existResult = scannedDevices.get(result.getDevice().getAddress());
            if (existResult != null) {
                return;
            }
            // The address is recorded only when the device is reported, so a device whose first
            // advert has no valid payload, or comes while no listener is set, is found by a later one.
            String resultString = "bluetooth  onScanResult:" + result.toString();
            Logger.d(resultString);

            // 回调至上层页面显示
            if (listener == null) {
                return;
            }

            // These stay 0 and empty unless a matching entry is found; an empty serial drops the
            // advert below.
            int type = 0;
            String sn = "";

            SparseArray<byte[]> manufacturerSpecificData = record.getManufacturerSpecificData();
            for (int index = 0; index < manufacturerSpecificData.size(); index++) {
                int key = manufacturerSpecificData.keyAt(index);
                byte[] value = manufacturerSpecificData.get(key);
                // A valid payload is 9 bytes under key 0xffff: two type bytes, six serial bytes
                // and a checksum byte. Any other length, or a failed checksum, leaves sn empty.
                if (key == 0xffff && value.length == 9 && checkSum(value)) {
                    // Reads bytes 0 and 1 as a signed little-endian short: 0x34, 0x12 give 0x1234
                    // = 4660, while 0xFF, 0xFF give -1.
                    type = ByteBuffer.wrap(value, 0, 2)
                            .order(ByteOrder.LITTLE_ENDIAN)
                            .getShort();
                    // Bytes 2 to 7; byte 8 is the checksum and is not part of the serial.
                    byte[] bytesSn = Arrays.copyOfRange(value, 2, 8);
                    sn = bytesToHexString(bytesSn);
                }
            }
            // 过滤空数据
            if (TextUtils.isEmpty(sn)) {
                return;
            }

            scannedDevices.put(result.getDevice().getAddress(), result);
            BleDeviceInfo deviceInfo = new BleDeviceInfo(result.getDevice(), sn, type);

            listener.onDeviceFound(deviceInfo);
        }

        // The last byte must equal the low 8 bits of the unsigned sum of all the others. For
        // example, 0x10, 0xF5 and 0x05 sum to 0x10A, so a last byte of 0x0A passes. An empty array
        // fails.
        private boolean checkSum(byte[] value) {
            int length = value.length;
            boolean result = false;
            if (length - 1 >= 0) {
                int crc = value[length - 1] & 0xff;
                int s = 0;
                for (int i = 0; i < length - 1; i++) {
                    s += value[i] & 0xff;
                }
                if ((s & 0xff) == crc) {
                    result = true;
                }
            }
            return result;
        }

        // Writes two uppercase hex digits per byte, negative bytes included (-1 becomes FF), so
        // six bytes give a 12-character serial.
        private String bytesToHexString(byte[] bytes) {
            StringBuilder res = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                res.append(String.format("%02X", b));
            }
            return res.toString();
        }
    };


    public void setScanErrorCallback(ScanErrorCallback callback) {
        this.listener = callback;
    }

    public void startScan() {

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // A missing adapter or a device without the LE feature is reported as
        // BleUnsupportedException.
        if (bluetoothAdapter == null || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            if (listener != null) {
                BleUnsupportedException exception = new BleUnsupportedException();
                listener.onError(exception);
            }
        } else if (!bluetoothAdapter.isEnabled()) {
            if (listener != null) {
                // An adapter that is switched off is reported as BleUnauthorizedException; the
                // scan fragment answers that type by asking the user to enable Bluetooth.
                BleUnauthorizedException exception = new BleUnauthorizedException();
                listener.onError(exception);
            }
        } else {

            BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
            // 检查设备当前的蓝牙适配器是否可用
            if (bluetoothLeScanner == null) {
                if (listener != null) {
                    // A null LE scanner is reported as BleDisabledException.
                    BleDisabledException exception = new BleDisabledException();
                    listener.onError(exception);
                }
            } else {
                // Only adverts listing this service UUID reach scanCallback; the manufacturer-data
                // check in onScanResult narrows them further.
                List<ScanFilter> filters = Collections.singletonList(
                        new ScanFilter.Builder()
                                .setServiceUuid(ParcelUuid.fromString("0000ffff-0000-1000-8000-00805f9b34fb"))
                                .build());
                // From API 31 on, scanning needs BLUETOOTH_SCAN at runtime; below that, no
                // permission is checked here.
                if (android.os.Build.VERSION.SDK_INT >= 31 && androidx.core.content.ContextCompat.checkSelfPermission(
                        context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                    if (listener != null) {
                        listener.onError(new PermissionDeniedException());
                    }
                } else {
                    // 启动扫描
                    bluetoothLeScanner.startScan(filters,
                            new ScanSettings.Builder()
                                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                                    .build(),
                            scanCallback);
                }
            }
        }
    }

    public void stopScan() {

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Unlike startScan, these failures return without notifying the listener.
        if (bluetoothAdapter == null || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) || !bluetoothAdapter.isEnabled()) {
            return;
        }

        BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        // 检查设备当前的蓝牙适配器是否可用
        if (bluetoothLeScanner == null) {
            return;
        }

        if (android.os.Build.VERSION.SDK_INT >= 31 && androidx.core.content.ContextCompat.checkSelfPermission(
                context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            if (listener != null) {
                listener.onError(new PermissionDeniedException());
            }
        } else {
            // Must be the same callback instance passed to startScan, which holds because
            // scanCallback is a final field.
            bluetoothLeScanner.stopScan(scanCallback);
        }
    }


    /**
     * One reported device: its BluetoothDevice, the 12-character hex serial and the advertised
     * type.
     */
    public static class BleDeviceInfo {
        public BluetoothDevice device;
        public String sn;
        public int type;

        public BleDeviceInfo(BluetoothDevice device, String sn, int type) {
            this.device = device;
            this.sn = sn;
            this.type = type;
        }
    }
}

package com.fenmedex.app.syveRel.excetion;

/**
 * The phone has no Bluetooth adapter or no Bluetooth LE support, so there is nothing to scan with.
 */
public class BleUnsupportedException extends BleException{

    @Override
    public String getMessage() {
        return "当前设备不支持低功耗蓝牙";
    }
}

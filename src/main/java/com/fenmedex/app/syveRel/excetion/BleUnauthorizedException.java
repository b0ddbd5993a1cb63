package com.fenmedex.app.syveRel.excetion;

/**
 * The Bluetooth adapter is switched off. The scan screen answers it with the system request to
 * turn Bluetooth on.
 */
public class BleUnauthorizedException extends BleException{

    @Override
    public String getMessage() {
        return "蓝牙未开启";
    }
}

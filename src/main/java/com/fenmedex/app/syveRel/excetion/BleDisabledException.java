package com.fenmedex.app.syveRel.excetion;

/**
 * The adapter is on but offers no LE scanner, for example while it is still switching on.
 */
public class BleDisabledException extends BleException{

    @Override
    public String getMessage() {
        return "蓝牙暂不可用，请稍后重试";
    }
}

/*
 * BLE error meaning the device found no such WiFi; its user text asks for 2.4GHz coverage.
 */
package com.fenmedex.app.syveRel.excetion;

public class BleRouterNotFoundException extends BleException{

    @Override
    public String getUserMessage() {
        return "请确保该WiFi信号为2.4GHz或设备所在位置有该WiFi信号覆盖。";
    }

    @Override
    public String getMessage() {
        return "设备未搜索到该WiFi信号";
    }
}

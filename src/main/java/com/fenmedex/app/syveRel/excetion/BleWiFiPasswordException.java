/*
 * BLE error meaning a wrong WiFi password; its user text says the router is unreachable.
 */
package com.fenmedex.app.syveRel.excetion;

public class BleWiFiPasswordException extends BleException{

    @Override
    public String getUserMessage() {
        return "设备无法连接到指定路由器";
    }

    @Override
    public String getMessage() {
        return "WiFi连接密码错误";
    }
}

package com.espressif.iot.esptouch;

import java.net.InetAddress;

/**
 * Stand-in for EspTouch's IEsptouchResult (Espressif's EspTouch for Android, not served by any registry): one
 * device's answer to a provisioning pass, its BSSID and the address it got on the network.
 */
public interface IEsptouchResult {
    String getBssid();

    InetAddress getInetAddress();
}

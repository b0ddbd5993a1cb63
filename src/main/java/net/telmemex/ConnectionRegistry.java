/*
 * Static registry that maps string keys to UdpSender objects in one shared map.
 */
package net.telmemex;

import java.util.HashMap;
import java.util.Map;

public class ConnectionRegistry {
    public static ConnectionRegistry instance = null;

    public static final Map<String, UdpSender> connections = new HashMap<>();
}

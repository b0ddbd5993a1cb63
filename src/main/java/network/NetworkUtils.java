package network;

import app.error.SettingsPrefs;

/**
 * The cloud host the app calls and hands to its devices. It comes from the "settings_server"
 * setting, which holds a region code or "Auto", or else a host itself ("name" or "name:port"),
 * which is how the app is pointed at another machine (a local stand-in, for one).
 */
public final class NetworkUtils {

    /**
     * The cloud's host; every region is served there.
     */
    public static final String DEFAULT_HOST = "cloud.vendor.example";

    private static String setting;
    private static String host;

    private NetworkUtils() {
    }

    /**
     * Brings the host up to date with the setting; it is worked out again only when the setting
     * has changed.
     */
    public static synchronized void prepare() {
        String current = SettingsPrefs.getServer();
        if (!current.equals(setting)) {
            setting = current;
            host = current.contains(".") || current.contains(":") ? current : DEFAULT_HOST;
        }
    }

    /**
     * The authority of the cloud's HTTPS address.
     */
    public static synchronized String getHost() {
        prepare();
        return host;
    }

    /**
     * The server a device is told to use when it is configured or asks on the LAN.
     */
    public static String getServerAddress() {
        return getHost();
    }
}

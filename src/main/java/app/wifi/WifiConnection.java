package app.wifi;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

/**
 * Reads the phone's current Wi-Fi connection for the configuration screens: whether Wi-Fi is on,
 * the connected network's name, and whether that network is one the devices cannot join (they
 * only work on 2.4 GHz).
 */
public final class WifiConnection {
    private static final String UNKNOWN_SSID = "<unknown ssid>";

    private final WifiManager wifiManager;

    public WifiConnection(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public boolean isEnabled() {
        return wifiManager.isWifiEnabled();
    }

    /**
     * The connected network's name without the quotes Android puts around it, or "" when there is
     * none or Android withholds it (no location permission or location services off).
     */
    public String getSsid() {
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return "";
        }
        String ssid = info.getSSID();
        if (UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * True when the connected network is on the 5 GHz band, which the devices cannot join.
     */
    public boolean isUnsupported() {
        WifiInfo info = wifiManager.getConnectionInfo();
        return info != null && info.getFrequency() > 4900;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return locationManager.isLocationEnabled();
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}

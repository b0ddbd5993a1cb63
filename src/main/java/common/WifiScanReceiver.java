package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.fenmedex.app.ActivityAPConfigSearchWiFi;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the Wi-Fi search screen's list current: a scan starts when Wi-Fi comes on, and each scan
 * result lists every named network once (by SSID, with its strongest signal), strongest first.
 */
public final class WifiScanReceiver extends BroadcastReceiver {

    public final ActivityAPConfigSearchWiFi activity;

    public WifiScanReceiver(ActivityAPConfigSearchWiFi activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            if (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN) == WifiManager.WIFI_STATE_ENABLED) {
                wifiManager.startScan();
            }
            return;
        }
        activity.networkMap.clear();
        for (ScanResult result : wifiManager.getScanResults()) {
            if (TextUtils.isEmpty(result.SSID)) {
                continue;
            }
            ScanResult known = (ScanResult) activity.networkMap.get(result.SSID);
            if (known == null || known.level < result.level) {
                activity.networkMap.put(result.SSID, result);
            }
        }
        List<ScanResult> networks = new ArrayList<ScanResult>(activity.networkMap.values());
        networks.sort((first, second) -> second.level - first.level);
        activity.adapter.setNewData(networks);
    }
}

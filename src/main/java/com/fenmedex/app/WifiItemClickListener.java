package com.fenmedex.app;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The Wi-Fi search screen's one listener: once location may be used it starts a scan (Android
 * hands out scan results only then), and a tap on a row or on its button picks that network.
 */
public final class WifiItemClickListener implements ActivityResultCallback<Boolean>,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    public final ActivityAPConfigSearchWiFi activity;

    public WifiItemClickListener(ActivityAPConfigSearchWiFi activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (granted) {
            WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiManager.startScan();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.connectToNetwork(position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        activity.connectToNetwork(position);
    }
}

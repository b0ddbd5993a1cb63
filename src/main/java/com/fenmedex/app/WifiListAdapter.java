package com.fenmedex.app;

import android.net.wifi.ScanResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmedex.uehome.R;

/**
 * The networks found by the Wi-Fi scan, one row each: the SSID and a button that picks it.
 */
public class WifiListAdapter extends BaseQuickAdapter<ScanResult, BaseViewHolder> {

    public WifiListAdapter() {
        super(R.layout.view_recycler_item_wifi_list, null);
    }

    @Override
    public void convert(BaseViewHolder helper, ScanResult item) {
        helper.setText(R.id.text_ssid, item.SSID);
        helper.addOnClickListener(R.id.button_connect);
    }
}

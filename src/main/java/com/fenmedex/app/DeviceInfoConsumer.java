/*
 * Consumes the stages of a device info request on ActivityDeviceInfo: the start shows loading, the
 * JSON reply becomes list rows, and failures reach a snackbar. Rows are appended to
 * activity.items, which is not cleared here, in a fixed order (type, MCU version, firmware, IP,
 * SSID, RSSI, shared). A row is added only for keys present in the first element of "info". The
 * list then goes to the adapter, and row 0 may get a click listener afterwards.
 */
package com.fenmedex.app;

import android.text.TextUtils;
import android.view.View;

import app.device.thermostat2.DeviceTypeRegistry;
import app.dialog.SnackbarHelper;
import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.uehome.R;
import helper.ViewAnimationHelper;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

/**
 * Handles device info replies: type 0 shows loading, type 1 builds the info rows, type 2 logs and
 * shows the error, other types only show it.
 */
public final class DeviceInfoConsumer implements Consumer {
    public final int type;
    public final ActivityDeviceInfo activity;

    public DeviceInfoConsumer(ActivityDeviceInfo activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0:
                int i = ActivityDeviceInfo.DEFAULT_INDEX;
                activity.showLoading();
                return;
            case 1:
                JsonNode jsr = (JsonNode) obj;
                int i2 = ActivityDeviceInfo.DEFAULT_INDEX;
                Objects.requireNonNull(activity);
                JsonNode rootArray = jsr.path("info");
                if (rootArray != null) {
                    // Jackson's path never returns null. If "info" is absent or empty, path(0)
                    // gives a missing node whose has() checks are all false, so no rows are added,
                    // yet the adapter still gets the list.
                    JsonNode json = rootArray.path(0);
                    if (json.has("devtype")) {
                        // A devtype that is not numeric reads as 0.
                        int deviceType = json.path("devtype").asInt(0);
                        activity.items.add(new DeviceTempModeParams(activity, activity.getItemValue(deviceType), deviceType));
                    }
                    if (json.has("mcu_version")) {
                        activity.items.add(
                                new McuVersionInfoMap(activity, json.path("mcu_version").asText(""))
                        );
                    }
                    // fw is read before its presence is tested, and a missing key gives an empty
                    // string.
                    String fwVersion = json.path("fw").asText("");
                    if (json.has("fw")) {
                        String newFw = json.path("new_fw").asText("");
                        // An update is flagged only when new_fw is non-empty and differs from fw.
                        // For example, fw "A" with new_fw "B" gives true, while an equal or empty
                        // new_fw gives false.
                        boolean hasNewVersion = !TextUtils.isEmpty(newFw) && !newFw.equals(fwVersion);
                        activity.items.add(new FirmwareVersionItem(activity, fwVersion, hasNewVersion));
                    }
                    if (json.has("ip")) {
                        activity.items.add(new IpAddressItem(activity, json));
                    }
                    if (json.has("ssid")) {
                        activity.items.add(new WirelessSsidItem(activity, json));
                    }
                    if (json.has("rssi")) {
                        activity.items.add(new DeviceRssiEntry(activity, json));
                    }
                    if (json.has("shared")) {
                        activity.items.add(new SharedUserEntry(activity, json));
                    }
                    activity.adapter.setNewData(activity.items);
                    // Some device types get a hidden action after six clicks on the first value
                    if (DeviceTypeRegistry.getTypeById(activity.device.type).getParamIntent(activity) != null) {
                        // Row 0 carries the listener; DeviceInfoAdapter attaches it where it binds the row.
                        activity.items.get(0).put("multiClick", new ClickDispatchListener(activity));
                        // Row 0 changed in place after setNewData, so it is rebound to pick up the
                        // added listener.
                        activity.adapter.notifyItemChanged(0);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Throwable th = (Throwable) obj;
                int i3 = ActivityDeviceInfo.DEFAULT_INDEX;
                Objects.requireNonNull(activity);
                // Type 2 prints the stack trace before showing the message, while the default
                // branch only shows it.
                th.printStackTrace();
                SnackbarHelper.showInActivity(activity, th.getLocalizedMessage());
                return;
            default:
                Throwable th2 = (Throwable) obj;
                int i4 = ActivityDeviceInfo.DEFAULT_INDEX;
                Objects.requireNonNull(activity);
                SnackbarHelper.showInActivity(activity, th2.getLocalizedMessage());
                return;
        }
    }
}

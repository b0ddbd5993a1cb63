/*
 * Rx consumer for the device info screen. When a response arrives, it rewrites the "value" of one
 * adapter row with the mode name that the device type registry gives for the stored slot, then
 * redraws only that row; the text comes from the activity's state, not from the response.
 */
package com.fenmedex.app;

import com.fasterxml.jackson.databind.JsonNode;

import app.device.thermostat2.DeviceTypeRegistry;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

public final class DeviceValueUpdater implements Consumer {

    public final ActivityDeviceInfo activity;
    public final int position;
    public final int slot;

    public DeviceValueUpdater(ActivityDeviceInfo activity, int position, int slot) {

        this.activity = activity;
        this.position = position;
        this.slot = slot;
    }

    @Override
    public final void accept(Object result) {
        ActivityDeviceInfo t = activity;
        int position = this.position;
        int slot = this.slot;

        JsonNode response = (JsonNode) result;

        // Refresh the row with the value text of the device's type
        Map<String, Object> entry = (Map<String, Object>) t.adapter.getData().get(position);
        entry.put("value", DeviceTypeRegistry.getTypeById(t.device.type).getModeName(t, slot));
        // Passing the entry as payload lets an adapter that handles payloads rebind only part of
        // the row instead of all of it.
        t.adapter.notifyItemChanged(position, entry);
    }
}

/*
 * Picks the row layout type for the safety device list from each device's SafetyDeviceType: 1 for
 * switches, 2 for sockets and 0 for the rest.
 */
package com.fenmedex.app.adapter;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import app.choose.DeviceConfig;

public class SafetyItemTypeDelegate extends MultiTypeDelegate<Object> {

    public SafetyItemTypeDelegate(SafetyRecyclerAdapter adapter) {
    }

    @Override
    public int getItemType(Object o) {

        // Each item must be a DeviceSection whose t is a DeviceConfig, or these casts throw
        // ClassCastException.
        SafetyRecyclerAdapter.DeviceSection section = (SafetyRecyclerAdapter.DeviceSection) o;

        DeviceConfig deviceConfig = (DeviceConfig) section.t;

        SafetyDeviceType deviceType = deviceConfig.source;

        // Switches and sockets have their own item layouts
        if (deviceType == SafetyDeviceType.SmartSwitch) {
            return 1;
        }

        if (deviceType == SafetyDeviceType.SmartSocket) {
            return 2;
        }

        // Unknown and every other type, including locks and detectors, share the default layout.
        return 0;
    }
}

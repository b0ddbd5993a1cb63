/*
 * SlipButton check-change listener that keeps the smart-config activity it acts on.
 */
package com.fenmedex.app;

public class SmartConfigSlipListener implements SlipButton.OnCheckChangeListener {

    public final ActivityDeviceThermostatNewSmartConfig config;

    public SmartConfigSlipListener(ActivityDeviceThermostatNewSmartConfig config) {
        this.config = config;
    }

}

/*
 * Holds the views of one inflated layout in final fields: four buttons, a CustomHorizontalPicker,
 * an inner LinearLayout and a toolbar, all set once by the constructor. getRoot returns the root
 * LinearLayout.
 */
package com.fenmedex.uehome.databinding;

import android.widget.Button;
import android.widget.LinearLayout;

import com.fenmedex.app.widget.CustomHorizontalPicker;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the KD5P1 group thermostat screen.
 */
public final class ActivityDeviceGroupThermostatKd5p1Binding {

    private final LinearLayout rootView;
    public final Button buttonLock;
    public final Button buttonMode;
    public final Button buttonPower;
    public final Button buttonSmart;
    /**
     * A picker widget from com.fenmedex.app.widget; the binding holds it without configuring it.
     */
    public final CustomHorizontalPicker horizontalPicker;
    /**
     * An inner LinearLayout separate from the root, so changing it does not change what getRoot
     * returns.
     */
    public final LinearLayout layoutTemp;
    public final MaterialToolbar toolbar;

    public ActivityDeviceGroupThermostatKd5p1Binding(LinearLayout rootView, Button buttonLock, Button buttonMode, Button buttonPower, Button buttonSmart, CustomHorizontalPicker horizontalPicker, LinearLayout layoutTemp, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonLock = buttonLock;
        this.buttonMode = buttonMode;
        this.buttonPower = buttonPower;
        this.buttonSmart = buttonSmart;
        this.horizontalPicker = horizontalPicker;
        this.layoutTemp = layoutTemp;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

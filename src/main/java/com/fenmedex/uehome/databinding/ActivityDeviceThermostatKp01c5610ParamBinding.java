/*
 * Keeps the views of a settings screen under a LinearLayout root: a toolbar, two row layouts each
 * with a TextView, and a pair of buttons. The caller hands them all in, and they are stored in
 * final fields.
 */
package com.fenmedex.uehome.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the KP01C5610 thermostat parameter screen.
 */
public final class ActivityDeviceThermostatKp01c5610ParamBinding {

    private final LinearLayout rootView;
    public final Button buttonCancel;
    public final Button buttonOk;
    public final LinearLayout layoutTempMax;
    public final LinearLayout layoutTimeZone;
    public final TextView textTempMax;
    public final TextView textTimeZone;
    public final MaterialToolbar toolbar;

    /**
     * Argument order matters here. The two Buttons, the two LinearLayouts and the two TextViews
     * each share a type, so swapped arguments still compile and bind the wrong view.
     */
    public ActivityDeviceThermostatKp01c5610ParamBinding(LinearLayout rootView, Button buttonCancel, Button buttonOk, LinearLayout layoutTempMax, LinearLayout layoutTimeZone, TextView textTempMax, TextView textTimeZone, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonOk = buttonOk;
        this.layoutTempMax = layoutTempMax;
        this.layoutTimeZone = layoutTimeZone;
        this.textTempMax = textTempMax;
        this.textTimeZone = textTimeZone;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of one inflated layout in final fields and exposes three of them a second time
 * under other names. getRoot returns the root LinearLayout, and container is a FrameLayout inside
 * it.
 */
package com.fenmedex.uehome.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the KD05P0631 energy data screen.
 */
public final class ActivityDeviceThermostatKd05p0631EnergyDataBinding {

    private final LinearLayout rootView;
    public final FrameLayout container;
    public final TabLayout tabLayout;
    public final TextView textElectricity;
    public final TextView textElectricityFees;
    public final TextView textElectricityPrice;
    public final TextView textTotalTimer;
    public final MaterialToolbar toolbar;

    /** The same views under the names their callers use. */
    public final TextView textTotalTime;
    public final TextView textTotalEnergy;
    public final TextView textTotalCost;

    /**
     * Takes seven views plus the root; the three alias fields need no arguments of their own.
     */
    public ActivityDeviceThermostatKd05p0631EnergyDataBinding(LinearLayout rootView, FrameLayout container, TabLayout tabLayout, TextView textElectricity, TextView textElectricityFees, TextView textElectricityPrice, TextView textTotalTimer, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.tabLayout = tabLayout;
        this.textElectricity = textElectricity;
        this.textElectricityFees = textElectricityFees;
        this.textElectricityPrice = textElectricityPrice;
        this.textTotalTimer = textTotalTimer;
        this.toolbar = toolbar;
        // The aliases are assigned from the same arguments, so each pair is one view object: text
        // set through textTotalTime shows in textTotalTimer too.
        this.textTotalTime = textTotalTimer;
        // textTotalEnergy points at textElectricity and textTotalCost at textElectricityFees,
        // while textElectricityPrice has no second name.
        this.textTotalEnergy = textElectricity;
        this.textTotalCost = textElectricityFees;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

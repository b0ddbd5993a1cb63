/*
 * Holds the views of one inflated layout in final fields, set once by the constructor. Unlike its
 * two LinearLayout children, the root is a FrameLayout, which is the type getRoot returns.
 */
package com.fenmedex.uehome.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the thermostat data screen.
 */
public final class ActivityDeviceThermostatDataShowBinding {

    private final FrameLayout rootView;
    /**
     * Typed LinearLayout, so children added to it are laid out in a row or column rather than
     * stacked.
     */
    public final LinearLayout fragmentContainer;
    public final LinearLayout layoutTotalPrice;
    public final TabLayout tabLayout;
    public final TextView textTotalPrice;
    public final TextView textViewInstance;
    public final TextView textViewTotal;
    public final MaterialToolbar toolbar;

    /**
     * Takes the FrameLayout root first, then the rest in field order, with no checks.
     */
    public ActivityDeviceThermostatDataShowBinding(FrameLayout rootView, LinearLayout fragmentContainer, LinearLayout layoutTotalPrice, TabLayout tabLayout, TextView textTotalPrice, TextView textViewInstance, TextView textViewTotal, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.layoutTotalPrice = layoutTotalPrice;
        this.tabLayout = tabLayout;
        this.textTotalPrice = textTotalPrice;
        this.textViewInstance = textViewInstance;
        this.textViewTotal = textViewTotal;
        this.toolbar = toolbar;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}

/*
 * Keeps the views of a screen under a FrameLayout root: a toolbar, a TabLayout, three TextViews, a
 * LinearLayout container and a plain View. The constructor stores them all in final fields.
 */
package com.fenmedex.uehome.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the thermostat temperature fragment.
 */
public final class FragmentDeviceThermostatShowTempBinding {

    private final FrameLayout rootView;
    public final LinearLayout fragmentContainer;
    public final TabLayout tabLayout;
    public final TextView textAverageTemp;
    public final TextView textMaxTemp;
    public final TextView textMinTemp;
    /**
     * Typed only as View, so callers can change its visibility or layout but get no subclass
     * methods without a cast.
     */
    public final View divider;
    public final MaterialToolbar toolbar;

    /**
     * The three TextViews come in average, max, min order. They share a type, so mixed-up
     * arguments still compile.
     */
    public FragmentDeviceThermostatShowTempBinding(FrameLayout rootView, LinearLayout fragmentContainer, TabLayout tabLayout, TextView textAverageTemp, TextView textMaxTemp, TextView textMinTemp, View divider, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.tabLayout = tabLayout;
        this.textAverageTemp = textAverageTemp;
        this.textMaxTemp = textMaxTemp;
        this.textMinTemp = textMinTemp;
        this.divider = divider;
        this.toolbar = toolbar;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}

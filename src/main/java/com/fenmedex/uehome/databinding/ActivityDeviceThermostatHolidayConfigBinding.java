/*
 * Holds the views of one inflated layout: an ok image, three NumberPickers for day, hour and
 * temperature, two TextViews and a toolbar. The constructor stores them once, and getRoot returns
 * the root LinearLayout.
 */
package com.fenmedex.uehome.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the thermostat holiday screen.
 */
public final class ActivityDeviceThermostatHolidayConfigBinding {

    private final LinearLayout rootView;
    public final ImageView imageOk;
    /**
     * Plain android.widget.NumberPicker fields; their ranges and values are not set here, so each
     * keeps whatever the layout or caller gives it.
     */
    public final NumberPicker dayPicker;
    public final NumberPicker hourPicker;
    public final NumberPicker tempPicker;
    public final TextView textView6;
    public final TextView textView7;
    public final MaterialToolbar toolbar;

    public ActivityDeviceThermostatHolidayConfigBinding(LinearLayout rootView, ImageView imageOk, NumberPicker dayPicker, NumberPicker hourPicker, NumberPicker tempPicker, TextView textView6, TextView textView7, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.imageOk = imageOk;
        this.dayPicker = dayPicker;
        this.hourPicker = hourPicker;
        this.tempPicker = tempPicker;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of one inflated layout: a LinearLayout root, an image, a button, a list, two
 * radio buttons with their RadioGroup, and a toolbar. The constructor sets them all once, and
 * getRoot returns the root.
 */
package com.fenmedex.uehome.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the air conditioner smart configuration screen.
 */
public final class ActivityDeviceAirConditionerNewSmartConfigBinding {

    private final LinearLayout rootView;
    public final ImageView addConfig;
    public final Button buttonOpen;
    public final ListView listView;
    /**
     * Both radio buttons are stored next to radioGroup, so callers can test one directly or read
     * the group's checked id.
     */
    public final RadioButton radioAcCool;
    public final RadioButton radioAcHeat;
    public final RadioGroup radioGroup;
    public final MaterialToolbar toolbar;

    /**
     * Takes the views in field order and checks none of them.
     */
    public ActivityDeviceAirConditionerNewSmartConfigBinding(LinearLayout rootView, ImageView addConfig, Button buttonOpen, ListView listView, RadioButton radioAcCool, RadioButton radioAcHeat, RadioGroup radioGroup, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.addConfig = addConfig;
        this.buttonOpen = buttonOpen;
        this.listView = listView;
        this.radioAcCool = radioAcCool;
        this.radioAcHeat = radioAcHeat;
        this.radioGroup = radioGroup;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

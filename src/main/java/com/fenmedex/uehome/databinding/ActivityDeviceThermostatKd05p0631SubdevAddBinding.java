/*
 * Holds the views of one inflated layout in final fields, with the device name EditText exposed
 * under a second name. getRoot returns the root LinearLayout, while header is a separate inner
 * LinearLayout.
 */
package com.fenmedex.uehome.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the screen that adds a KD05P0631 sub-device.
 */
public final class ActivityDeviceThermostatKd05p0631SubdevAddBinding {

    private final LinearLayout rootView;
    public final Button buttonSave;
    public final EditText editDeviceName;
    /**
     * Distinct from editDeviceName; only the name field gets an alias.
     */
    public final EditText editDeviceSn;
    public final LinearLayout header;
    public final ImageView imageAdd;
    public final ImageView imageClear;
    public final MaterialToolbar toolbar;

    /** The same views under the names their callers use. */
    public final EditText nameEdit;

    public ActivityDeviceThermostatKd05p0631SubdevAddBinding(LinearLayout rootView, Button buttonSave, EditText editDeviceName, EditText editDeviceSn, LinearLayout header, ImageView imageAdd, ImageView imageClear, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonSave = buttonSave;
        this.editDeviceName = editDeviceName;
        this.editDeviceSn = editDeviceSn;
        this.header = header;
        this.imageAdd = imageAdd;
        this.imageClear = imageClear;
        this.toolbar = toolbar;
        // Same object as editDeviceName, so text set or read through nameEdit is the text of that
        // one view.
        this.nameEdit = editDeviceName;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

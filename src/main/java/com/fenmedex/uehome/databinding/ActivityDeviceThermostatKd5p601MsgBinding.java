/*
 * Holds references to the views of one screen: a LinearLayout root with a toolbar, a button and a
 * RecyclerView. The caller finds those views and passes them to the constructor, and the class
 * only keeps them in final fields.
 */
package com.fenmedex.uehome.databinding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the KD5P601 message list screen.
 */
public final class ActivityDeviceThermostatKd5p601MsgBinding {

    private final LinearLayout rootView;
    public final Button buttonRelieve;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public ActivityDeviceThermostatKd5p601MsgBinding(LinearLayout rootView, Button buttonRelieve, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonRelieve = buttonRelieve;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

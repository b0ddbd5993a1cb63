/*
 * Keeps the views of one screen, a LinearLayout root with a toolbar and two TextViews, as final
 * fields set once by the constructor. It does no lookup or check of its own, so whatever the
 * caller passes is stored as it is.
 */
package com.fenmedex.uehome.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the KD5P601 message detail screen.
 */
public final class ActivityDeviceThermostatKd5p601MsgDetailBinding {

    private final LinearLayout rootView;
    public final TextView textContent;
    public final TextView textDate;
    public final MaterialToolbar toolbar;

    public ActivityDeviceThermostatKd5p601MsgDetailBinding(LinearLayout rootView, TextView textContent, TextView textDate, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.textContent = textContent;
        this.textDate = textDate;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

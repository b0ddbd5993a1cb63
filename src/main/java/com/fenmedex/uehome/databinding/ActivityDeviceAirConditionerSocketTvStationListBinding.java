/*
 * Holds the views of one inflated layout: a search EditText with clear and search images, a list,
 * a SideBar widget, a TextView and a toolbar. The constructor stores them once, and getRoot
 * returns the root LinearLayout.
 */
package com.fenmedex.uehome.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmedex.app.widget.SideBar;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the TV station list screen.
 */
public final class ActivityDeviceAirConditionerSocketTvStationListBinding {

    private final LinearLayout rootView;
    public final EditText editSearch;
    public final ImageView imageClear;
    public final ImageView imageSearch;
    public final ListView listView;
    /**
     * SideBar is a widget class from com.fenmedex.app.widget; this binding only stores the
     * reference.
     */
    public final SideBar sideBar;
    public final TextView textShow;
    public final MaterialToolbar toolbar;

    /**
     * Each argument goes straight into its field; none is checked or wired to another.
     */
    public ActivityDeviceAirConditionerSocketTvStationListBinding(LinearLayout rootView, EditText editSearch, ImageView imageClear, ImageView imageSearch, ListView listView, SideBar sideBar, TextView textShow, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.editSearch = editSearch;
        this.imageClear = imageClear;
        this.imageSearch = imageSearch;
        this.listView = listView;
        this.sideBar = sideBar;
        this.textShow = textShow;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

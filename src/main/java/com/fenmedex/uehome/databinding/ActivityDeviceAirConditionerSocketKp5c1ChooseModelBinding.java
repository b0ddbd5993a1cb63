/*
 * Holds the views of one inflated layout in final fields: two buttons, a CardView, previous and
 * next images, a model TextView and a toolbar, under a LinearLayout root that getRoot returns.
 */
package com.fenmedex.uehome.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the screen that tries the models of an air conditioner brand.
 */
public final class ActivityDeviceAirConditionerSocketKp5c1ChooseModelBinding {

    private final LinearLayout rootView;
    public final Button buttonMatchSuccess;
    public final Button buttonQuit;
    public final CardView cardView;
    /**
     * Two ImageView fields, next and previous; the binding attaches no listeners to either.
     */
    public final ImageView imageNext;
    public final ImageView imagePrevious;
    public final TextView textModel;
    public final MaterialToolbar toolbar;

    /**
     * Stores each argument as given; nothing is inflated or looked up here.
     */
    public ActivityDeviceAirConditionerSocketKp5c1ChooseModelBinding(LinearLayout rootView, Button buttonMatchSuccess, Button buttonQuit, CardView cardView, ImageView imageNext, ImageView imagePrevious, TextView textModel, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonMatchSuccess = buttonMatchSuccess;
        this.buttonQuit = buttonQuit;
        this.cardView = cardView;
        this.imageNext = imageNext;
        this.imagePrevious = imagePrevious;
        this.textModel = textModel;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of one inflated layout in final fields, including a Lottie animation view and a
 * RecyclerView, and exposes two of them again under other names. getRoot returns the root
 * LinearLayout.
 */
package com.fenmedex.uehome.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the KD05P0631 sub-device search screen.
 */
public final class ActivityDeviceThermostatKd05p0631SearchBinding {

    private final LinearLayout rootView;
    public final ImageView imageScan;
    /**
     * A ConstraintLayout, typed separately from the LinearLayout fields.
     */
    public final ConstraintLayout layoutButton;
    public final LinearLayout layoutMessage;
    public final LottieAnimationView lottieAnimationView;
    public final RecyclerView recyclerSubdev;
    public final TextView textTime;
    public final MaterialToolbar toolbar;

    /** The same views under the names their callers use. */
    public final LottieAnimationView animationSearch;
    public final TextView textSearch;

    /**
     * No aliases appear in the parameter list; they are filled from the views passed here.
     */
    public ActivityDeviceThermostatKd05p0631SearchBinding(LinearLayout rootView, ImageView imageScan, ConstraintLayout layoutButton, LinearLayout layoutMessage, LottieAnimationView lottieAnimationView, RecyclerView recyclerSubdev, TextView textTime, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.imageScan = imageScan;
        this.layoutButton = layoutButton;
        this.layoutMessage = layoutMessage;
        this.lottieAnimationView = lottieAnimationView;
        this.recyclerSubdev = recyclerSubdev;
        this.textTime = textTime;
        this.toolbar = toolbar;
        // Both alias fields reuse arguments already stored, so animationSearch and
        // lottieAnimationView are one view, as are textSearch and textTime. For example, starting
        // the animation through either name plays the same view.
        this.animationSearch = lottieAnimationView;
        this.textSearch = textTime;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Keeps the views of a paged screen under a FrameLayout root: a ViewPager, a CircleIndicator and a
 * button, stored once in final fields. getRoot() hands back the root typed as FrameLayout.
 */
package com.fenmedex.uehome.databinding;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

/**
 * Views of the welcome pages.
 */
public final class ActivityWelcomeBinding {

    private final FrameLayout rootView;
    public final Button buttonDone;
    public final CircleIndicator indicator;
    public final ViewPager viewPager;

    public ActivityWelcomeBinding(FrameLayout rootView, Button buttonDone, CircleIndicator indicator, ViewPager viewPager) {
        this.rootView = rootView;
        this.buttonDone = buttonDone;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}

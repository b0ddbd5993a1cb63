/*
 * Attaches a new AcTvButtonListener for the given button type to an image button, replacing any
 * earlier click listener.
 */
package com.fenmedex.app;

import android.widget.ImageButton;

public final class TvButtonBinder {
    public static void bindButtonClick(ActivityDeviceAirConditionerSocketTV activityDeviceAirConditionerSocketTV, int buttonType, ImageButton imageButton) {
        imageButton.setOnClickListener(new AcTvButtonListener(activityDeviceAirConditionerSocketTV, buttonType));
    }
}

/*
 * Attaches a new AcTvButtonListener for the given button type to a text view, replacing any
 * earlier click listener.
 */
package com.fenmedex.app;

import android.widget.TextView;

public final class TextViewClickBinder {
    public static void bindTextClick(ActivityDeviceAirConditionerSocketTV activityDeviceAirConditionerSocketTV, int buttonType, TextView textView) {
        textView.setOnClickListener(new AcTvButtonListener(activityDeviceAirConditionerSocketTV, buttonType));
    }
}

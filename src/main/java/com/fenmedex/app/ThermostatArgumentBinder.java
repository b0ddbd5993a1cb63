package com.fenmedex.app;

import android.widget.LinearLayout;

/**
 * Sets a layout's click listener to one that carries the activity and the layout's index.
 */
public final class ThermostatArgumentBinder {

    public static void bindClickListener(ActivityDeviceThermostatKD5P601Argument activity, int layoutIndex, LinearLayout layout) {
        layout.setOnClickListener(new ThermostatKd5p601ClickListener(activity, layoutIndex));
    }

}

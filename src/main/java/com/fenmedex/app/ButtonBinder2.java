/*
 * Attaches an AirConditionerStbKeyListener carrying the given mode to an image button's clicks.
 */
package com.fenmedex.app;

import android.widget.ImageButton;

public final class ButtonBinder2 {

    public static void bind(ActivityDeviceAirConditionerSocketStb activity, int mode, ImageButton control) {
        control.setOnClickListener(new AirConditionerStbKeyListener(activity, mode));
    }
}

/*
 * Sets a button's click listener to one that carries the given activity and number.
 */
package com.fenmedex.app;

import android.widget.Button;

public final class ButtonBinder {
    public static void bind(final ActivityDeviceAirConditionerSocketSelectControlType activity, final int number, final Button Button) {
        Button.setOnClickListener(new AirConditionerSocketClickListener2(activity,number));
    }

}

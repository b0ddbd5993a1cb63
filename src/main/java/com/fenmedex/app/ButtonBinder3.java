/*
 * Attaches a click listener that forwards the activity, action id and index to
 * AirConditionerSocketKP5C3ClickListener.
 */
package com.fenmedex.app;

import android.widget.Button;

public final class ButtonBinder3 {
    public static void bindClick(final ActivityDeviceAirConditionerSocketKP5C3 activity, final int actionId, final int index, Button button) {

        button.setOnClickListener(new AirConditionerSocketKP5C3ClickListener(activity, actionId, index));
    }


}

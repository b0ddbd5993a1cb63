/*
 * Sets a TextView's click listener to a new AirConditionerStbKeyListener built from the activity
 * and the key index.
 */
package com.fenmedex.app;

import android.widget.TextView;

public final class ViewClickBinder {
    public static void bind(ActivityDeviceAirConditionerSocketStb activity, int keyIndex, TextView view) {
        view.setOnClickListener(new AirConditionerStbKeyListener(activity, keyIndex));
    }
}

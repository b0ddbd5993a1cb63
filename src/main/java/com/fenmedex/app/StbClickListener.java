/*
 * Button click handler whose kind, set in the constructor, selects one of two fixed codes to
 * forward to the activity's sendStbCode. The clicked view is ignored, so every listener of the
 * same kind sends the same code.
 */
package com.fenmedex.app;

import android.view.View;

public final class StbClickListener implements View.OnClickListener {

    public StbClickListener(ActivityDeviceAirConditionerSocketStb activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 sends 8449 and any other kind sends 4358. Both are passed to sendStbCode
        // unchanged.
        switch(this.kind) {
       case 0:
           this.activity.sendStbCode(8449);
           break;
       default:
           this.activity.sendStbCode(4358);
        }

    }

    public final int kind;
    public final ActivityDeviceAirConditionerSocketStb activity;
}

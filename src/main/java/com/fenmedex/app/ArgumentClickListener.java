/*
 * Dispatches clicks from the KD5P2 argument activity by a mode fixed at construction. Modes 0 to 5
 * open the owner's argument picker with that same index. Any other mode ends the activity and
 * hands its collected changes back to the activity that started it.
 */
package com.fenmedex.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class ArgumentClickListener implements View.OnClickListener {

    // Click listeners of ActivityDeviceThermostatKD5P2Argument, selected by mode.
    public final int mode;
    public final ActivityDeviceThermostatKD5P2Argument owner;

    public ArgumentClickListener(ActivityDeviceThermostatKD5P2Argument activity, int mode) {
        this.mode = mode;
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                owner.showArgumentPicker(0);
                break;
            case 1:
                owner.showArgumentPicker(1);
                break;
            case 2:
                owner.showArgumentPicker(2);
                break;
            case 3:
                owner.showArgumentPicker(3);
                break;
            case 4:
                owner.showArgumentPicker(4);
                break;
            case 5:
                owner.showArgumentPicker(5);
                break;
            default:
                finishWithArguments(owner);
                break;
        }
    }

    // Returns the changed arguments to the caller
    private static void finishWithArguments(ActivityDeviceThermostatKD5P2Argument activity) {
        Intent intent = new Intent();
        // The changes object travels as its toString text under the "args" key, and setResult runs
        // before finish so the result is in place when the activity closes.
        intent.putExtra("args", activity.changes.toString());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}

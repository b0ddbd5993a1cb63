/*
 * Turns a tap on a set-top box key into one call to the activity's sendStbCode, with a fixed
 * integer code chosen by mode. The constructor stores the activity and the mode. onClick then
 * switches on mode, sends one code and returns, so each tap sends exactly one code and changes
 * nothing else here. Modes 0 through 27 each have their own code, and every other value, negative
 * ones included, shares the default code 8454. The codes go to the activity unchanged, with no
 * checks and no state kept between taps.
 */
package com.fenmedex.app;

import android.view.View;

public final class AirConditionerStbKeyListener implements View.OnClickListener {
    // Selects which set-top box key code this listener sends
    public final int mode;
    /**
     * Receives every code; it must be non-null, because each branch calls it without a check.
     */
    public final ActivityDeviceAirConditionerSocketStb activity;

    @Override
    public final void onClick(View view) {
        // Codes are not assigned in mode order: mode 0 sends 4354 while mode 2 sends 4353, and
        // mode 15 sends 12545, one below mode 5's 12546.
        switch (this.mode) {
            // Each case reads the activity from the field, sends its code and returns, so no case
            // falls through to the next.
            case 0: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(4354);
                return;
            }
            // Modes 1, 3, 4 and 11 send 8450 to 8453, and the default branch sends 8454, the next
            // value in that run.
            case 1: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(8450);
                return;
            }
            case 2: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(4353);
                return;
            }
            case 3: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(8451);
                return;
            }
            case 4: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(8452);
                return;
            }
            // Modes 5 to 10 send the consecutive codes 12546 to 12551, and modes 12 and 13
            // continue with 12552 and 12553; mode 14 then jumps to 12560.
            case 5: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(12546);
                return;
            }
            case 6: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(12547);
                return;
            }
            case 7: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(12548);
                return;
            }
            case 8: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(12549);
                return;
            }
            case 9: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(12550);
                return;
            }
            case 10: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(12551);
                return;
            }
            case 11: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(8453);
                return;
            }
            case 12: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(12552);
                return;
            }
            case 13: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(12553);
                return;
            }
            case 14: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(12560);
                return;
            }
            // Mode 15 sends 12545, and modes 16 and 17 send 12561 and 12562, following on from
            // mode 14's 12560.
            case 15: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(12545);
                return;
            }
            case 16: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(12561);
                return;
            }
            case 17: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(12562);
                return;
            }
            // Modes 18 to 21 do not send consecutive codes: they send 8469, 8464, 8457 and 8465 in
            // that order.
            case 18: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(8469);
                return;
            }
            case 19: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(8464);
                return;
            }
            case 20: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(8457);
                return;
            }
            case 21: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(8465);
                return;
            }
            // Mode 22 sends 4355; together with modes 0, 2, 25 and 27 it covers 4353 to 4357, one
            // code each.
            case 22: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(4355);
                return;
            }
            case 23: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(8466);
                return;
            }
            // Modes 24 and 26 send 8455 and 8456, just after the default branch's 8454.
            case 24: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(8455);
                return;
            }
            case 25: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(4356);
                return;
            }
            case 26: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(8456);
                return;
            }
            case 27: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(4357);
                return;
            }
            // Any mode not listed above lands here, including negative values and values past 27,
            // and sends 8454.
            default: {
                ActivityDeviceAirConditionerSocketStb activity = this.activity;
                int defaultCode = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activity.sendStbCode(8454);
                return;
            }
        }
    }

    public AirConditionerStbKeyListener(ActivityDeviceAirConditionerSocketStb activityDeviceAirConditionerSocketStb, int mode) {
        this.mode = mode;
        // The switch has only a default branch, so the activity is stored for every mode value.
        switch (mode) {
            default:
                this.activity = activityDeviceAirConditionerSocketStb;
                return;
        }
    }
}

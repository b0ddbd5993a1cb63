/*
 * Maps a button's action number to a fixed integer code and asks the TV screen to send that code
 * when the button is clicked. The action is fixed per listener at construction. onClick only
 * chooses the code and calls sendTvCode on the activity. Actions 0 to 25 and the default branch
 * each yield a different code. The codes do not follow action order, so a new button needs its own
 * case.
 */
package com.fenmedex.app;

import android.view.View;

public final class AcTvButtonListener implements View.OnClickListener {
    
    /**
     * Chooses the case in onClick. Any value outside 0 to 25, including a negative one, falls to
     * the default branch.
     */
    public final int action;
    public final ActivityDeviceAirConditionerSocketTV activity;
    
    /**
     * A switch is used rather than arithmetic because neighbouring actions do not map to
     * neighbouring codes. Action 0 sends 4354 while action 2 sends 4353, and action 15 sends 12545
     * while action 5 sends 12546.
     */
    @Override
    public final void onClick(View view) {
        final ActivityDeviceAirConditionerSocketTV activity = this.activity;
        final int value;
        switch (action) {
            // Reached for every action not listed below. For example, action 26 or -1 sends 8449.
            default: {
                int defaultValue1 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 8449;
                break;
            }
            case 0: {
                int defaultValue0 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 4354;
                break;
            }
            case 1: {
                int defaultValue2 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 8450;
                break;
            }
            case 2: {
                int defaultValue3 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 4353;
                break;
            }
            case 3: {
                int defaultValue4 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 8451;
                break;
            }
            case 4: {
                int defaultValue5 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 8452;
                break;
            }
            case 5: {
                int defaultValue6 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 12546;
                break;
            }
            case 6: {
                int defaultValue7 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 12547;
                break;
            }
            case 7: {
                int defaultValue8 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 12548;
                break;
            }
            case 8: {
                int defaultValue9 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 12549;
                break;
            }
            case 9: {
                int defaultValue10 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 12550;
                break;
            }
            case 10: {
                int defaultValue11 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 12551;
                break;
            }
            case 11: {
                int defaultValue12 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 8453;
                break;
            }
            case 12: {
                int defaultValue13 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 12552;
                break;
            }
            case 13: {
                int defaultValue14 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 12553;
                break;
            }
            case 14: {
                int defaultValue15 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 12560;
                break;
            }
            case 15: {
                int defaultValue16 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 12545;
                break;
            }
            case 16: {
                int defaultValue17 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 12561;
                break;
            }
            case 17: {
                int defaultValue18 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 12562;
                break;
            }
            case 18: {
                int defaultValue19 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 4359;
                break;
            }
            case 19: {
                int defaultValue20 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                // Actions 19, 21, 23 and 25 send 4355, 4356, 4357 and 4358, while action 18 sends
                // 4359. Even runs of similar codes are not laid out in action order.
                value = 4355;
                break;
            }
            case 20: {
                int defaultValue21 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 8455;
                break;
            }
            case 21: {
                int defaultValue22 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 4356;
                break;
            }
            case 22: {
                int defaultValue23 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 8456;
                break;
            }
            case 23: {
                int defaultValue24 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 4357;
                break;
            }
            case 24: {
                int defaultValue25 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 8454;
                break;
            }
            case 25: {
                int defaultValue26 = ActivityDeviceAirConditionerSocketTV.defaultValue;
                value = 4358;
                break;
            }
        }
        // Runs once per click with the code chosen above. Every branch assigns value, so the final
        // local is always set here.
        activity.sendTvCode(value);
    }
    
    /**
     * The switch has only a default branch, so the activity is stored for every action value. Both
     * final fields are set exactly once.
     */
    public AcTvButtonListener(ActivityDeviceAirConditionerSocketTV activity, int action) {
        this.action = action;
        switch (action) {
            default: {
                this.activity = activity;
            }
        }
    }
}

/*
 * Callback for the group time-setting screen: action 0 refreshes one group, and any other action
 * returns that group's id and first value as RESULT_OK, then closes the screen.
 */
package com.fenmedex.app;

import android.content.Intent;
import io.reactivex.rxjava3.functions.Consumer;

public final class SetTimeResultCallback2 implements Consumer {
    public final int action;

    public final ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime activity;

    public final int groupId;

    public SetTimeResultCallback2(ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime activity, int groupId, int action) {
        this.action = action;
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                this.activity.updateGroup(this.groupId);
                return;
            default: {
                Intent intent = new Intent();
                intent.putExtra("group_id", this.groupId);
                // getValues() must return at least one element; only index 0 is sent back, under
                // the key value.
                intent.putExtra("value", this.activity.getValues()[0]);
                this.activity.setResult(-1, intent);
                this.activity.finish();
                return;
            }
        }
    }
}

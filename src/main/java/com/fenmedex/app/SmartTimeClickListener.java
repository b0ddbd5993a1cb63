/*
 * Handles two buttons of the group smart-time screen, chosen by kind. Kind 0 checks the week mask
 * and then sends the group control request. Any other kind checks the slot list before opening the
 * time editor with -1.
 */
package com.fenmedex.app;

import android.view.View;

import com.fenmedex.uehome.R;

import app.action.ActionDispatcher;
import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.core.Single;
import app.api.request.GroupControlApi;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;

public final class SmartTimeClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime activity;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime this_ = this.activity;
                // A mask equal to 128 is rejected with msg_smart_week_no_set, and nothing is sent.
                if (this_.weekMask == 128) {
                    SnackbarHelper.showInActivity(this_, this_.getString(R.string.msg_smart_week_no_set));
                } else {
                    // SetTimeResultConsumer kind 2 runs on subscribe, and kinds 3 and 4 run on
                    // success and error. ActionDispatcher runs in doFinally after either, and the
                    // chain is disposed when the activity is destroyed.
                    Single request = GroupControlApi.getControlInfo(this_.group, 0).doOnSubscribe(new SetTimeResultConsumer(this_, 2));
                    ActionDispatcher dispatcher = new ActionDispatcher(this_);
                    Single dispatched = request.doFinally(dispatcher);
                    ((SingleSubscribeProxy) ((AutoDisposeConverter) this_.bindUntilDestroy()).apply(dispatched))
                            .subscribe(new SetTimeResultConsumer(this_, 3), new SetTimeResultConsumer(this_, 4));
                }
                break;
            }
            default: {
                ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime this_ = this.activity;
                int size = this_.timeSlots.size();
                // At most eight slots are allowed: with eight already present, the add is refused.
                if (size >= 8) {
                    SnackbarHelper.showInActivity(this_, this_.getString(R.string.msg_smart_set_time_limit));
                    return;
                } else if (size > 0 && (this_.timeSlots.get(size - 1).intValue() >> 16 & 255) == 48) {
                    SnackbarHelper.showInActivity(this_, this_.getString(R.string.msg_smart_no_time_frame));
                    return;
                } else {
                    this_.showTimeEditor(-1);
                }
                break;
            }
        }
    }

    public SmartTimeClickListener(ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime smartConfig, int arg3) {
        this.kind = arg3;
        this.activity = smartConfig;
    }
}

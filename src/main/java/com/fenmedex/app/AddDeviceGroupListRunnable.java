/*
 * An RxJava Action that, whatever kind it was built with, calls onRequestFinished on the stored
 * add-device-group-list activity when run, because the switch has only a default branch.
 */
package com.fenmedex.app;

import io.reactivex.rxjava3.functions.Action;

public final class AddDeviceGroupListRunnable implements Action
{
    public final int kind;
    public final ActivityAddDeviceGroupList activity;

    public AddDeviceGroupListRunnable(ActivityAddDeviceGroupList activity, int i)
    {
        kind = i;
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        switch(kind)
        {
        default:
            activity.onRequestFinished();
            break;
        }
    }
}

package com.fenmedex.app;

import b9.a_2;

/**
 * Every kind falls through to the default branch, so run() always calls onRequestComplete.
 */
public final class AddDeviceGroupListRunnable implements a_2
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
            activity.onRequestComplete();
            break;
        }
    }
}

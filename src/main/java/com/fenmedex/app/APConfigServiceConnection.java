/*
 * Binds an ActivityAPConfigDevice to the APConfigService. On connect it stores the local binder on
 * the activity and copies the activity's ssid and ssidPassword into the service once. On
 * disconnect it clears that binder field, so the activity must set both values before binding.
 */
package com.fenmedex.app;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.orhanobut.logger.Logger;
import com.fenmedex.app.service.APConfigService;

public class APConfigServiceConnection implements ServiceConnection {

    public final ActivityAPConfigDevice activity;

    public APConfigServiceConnection(ActivityAPConfigDevice activityAPConfigDevice) {
        this.activity = activityAPConfigDevice;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // The cast holds only for the in-process LocalBinder; any other binder would throw
        // ClassCastException here.
        APConfigService.LocalBinder binder = (APConfigService.LocalBinder) service;
        activity.configService = binder;
        APConfigService configService = binder.getService();

        configService.setSsid(activity.ssid);
        configService.setPassword(activity.ssidPassword);

        Logger.d("APConfigService ssid:" + configService.getSsid());
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        activity.configService = null;
    }
}

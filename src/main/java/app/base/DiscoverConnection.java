/*
 * Connection for LocalDiscoverService, bound in DeviceActivity2.onStart. On connect it stores the
 * binder, switches to local mode at once if the service already lists this device, and registers
 * the activity's added, removed and status receivers. It then sends any command held in
 * pendingJson. On disconnect it only clears the binder.
 */
package app.base;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenmedex.app.service.LocalDiscoverService;

import com.orhanobut.logger.Logger;

public class DiscoverConnection implements ServiceConnection {
    public final DeviceActivity2 activity;

    public DiscoverConnection (DeviceActivity2 p_activity) {
        super();
        activity = p_activity;
    }
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.d("onServiceConnected");
        activity.discoverBinder = (LocalDiscoverService.LocalBinder) service;

        String sn = activity.device.name;
        // The device may already be known to the service when this screen binds, so the current
        // list is checked here.
        if (activity.discoverBinder.getDevices().containsKey(sn)) {
            activity.runOnUiThread(new ModeSwitchTask2(activity, 0));
        }
        //add broadcast receiver
        IntentFilter addedFilter = new IntentFilter();
        addedFilter.addAction("OnItemAdded");
        // Registered through the application context. LocalBroadcastManager keeps one instance per
        // application, so onStop's unregister through the activity reaches the same manager.
        LocalBroadcastManager.getInstance(activity.getApplicationContext())
                .registerReceiver(activity.addedReceiver, addedFilter);

        IntentFilter removedFilter = new IntentFilter();
        removedFilter.addAction("OnItemRemoved");
        LocalBroadcastManager.getInstance(activity.getApplicationContext())
                .registerReceiver(activity.removedReceiver, removedFilter);

        IntentFilter statusFilter = new IntentFilter();
        statusFilter.addAction("OnItemStatusUpdated");
        LocalBroadcastManager.getInstance(activity.getApplicationContext())
                .registerReceiver(activity.statusReceiver, statusFilter);

        // Under the activity's lock, any command queued before the service connected is sent once
        // and then cleared.
        synchronized (activity) {
            if(activity.pendingJson!=null){
                activity.sendCommandJson(activity.pendingJson);
                activity.pendingJson=null;
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger.d("onServiceDisconnected");
        activity.discoverBinder = null;
    }
}

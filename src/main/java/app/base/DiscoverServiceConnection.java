/*
 * Connects a DeviceActivity to LocalDiscoverService. When the service connects, it stores the
 * binder in the activity, switches to local mode at once if the service already lists the device,
 * and registers the activity's receivers for added, removed and status-update broadcasts.
 */
package app.base;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fenmedex.app.service.LocalDiscoverService;

import com.orhanobut.logger.Logger;

public class DiscoverServiceConnection implements ServiceConnection {
    public final DeviceActivity activity;

    public DiscoverServiceConnection(DeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.d("onServiceConnected");
        activity.discoverBinder = (LocalDiscoverService.LocalBinder) service;

        // Device already discovered on the local network: switch to local mode
        if (activity.discoverBinder.getService().devices.containsKey(activity.deviceId)) {
            activity.runOnUiThread(new ModeSwitchTask(activity, 1));
        }

        IntentFilter itemAdded = new IntentFilter();
        itemAdded.addAction("OnItemAdded");
        // These registrations happen on each connection; DeviceActivity.onStop removes all three,
        // so each start cycle keeps one registration of each.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(activity.itemAddedReceiver, itemAdded);

        IntentFilter itemRemoved = new IntentFilter();
        itemRemoved.addAction("OnItemRemoved");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(activity.itemRemovedReceiver, itemRemoved);

        IntentFilter dataFilter = new IntentFilter();
        dataFilter.addAction("OnItemStatusUpdated");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(activity.dataReceiver, dataFilter);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger.d("onServiceDisconnected");
        // Only the binder is dropped here; the receivers stay registered until the activity stops.
        activity.discoverBinder = null;
    }
}

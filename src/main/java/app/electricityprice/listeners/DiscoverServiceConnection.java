/*
 * Connects ActivityAppSearchingDevice to LocalDiscoverService. On connect it stores the binder in
 * discoverService and registers the activity's deviceReceiver for "OnItemConfiged" local
 * broadcasts. On disconnect it clears the activity's serviceConnection.
 */
package app.electricityprice.listeners;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fenmedex.app.activity.ActivityAppSearchingDevice;
import com.fenmedex.app.application.App;
import com.fenmedex.app.service.LocalDiscoverService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class DiscoverServiceConnection implements ServiceConnection {

    public final ActivityAppSearchingDevice activity;

    public DiscoverServiceConnection(ActivityAppSearchingDevice activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.discoverService = (LocalDiscoverService.LocalBinder) service;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("OnItemConfiged");
        // The receiver is registered through the LocalBroadcastManager obtained from the
        // application instance, not the activity.
        LocalBroadcastManager.getInstance(App.instance).registerReceiver(activity.deviceReceiver, intentFilter);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Android calls this only when the connection to the service is lost, not on a normal
        // unbind.
        activity.serviceConnection = null;
    }

}

/*
 * Gives a bound discovery service to a DeviceCenterFragment. On connect it stores the binder on
 * the fragment and calls the fragment's stopDiscovery at once; on disconnect it sets the stored
 * binder back to null.
 */
package app.device;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fenmedex.app.service.LocalDiscoverService;

import com.orhanobut.logger.Logger;

public class DiscoverServiceConnection implements ServiceConnection {

    public final DeviceCenterFragment fragment;

    public DiscoverServiceConnection(DeviceCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        Logger.d("onServiceConnected");
        // The cast throws ClassCastException if the service returns any binder other than a
        // LocalBinder.
        fragment.discoverBinder = (LocalDiscoverService.LocalBinder) binder;
        fragment.stopDiscovery();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger.d("onServiceDisconnected");
        fragment.discoverBinder = null;
    }
}

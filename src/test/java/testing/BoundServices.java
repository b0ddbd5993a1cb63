package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.fenmedex.app.service.LocalDiscoverService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/**
 * The app's own bound service as the system gives it on a device: bindService to LocalDiscoverService
 * (which every device control screen binds in onStart) reaches a created service's binder.
 */
public final class BoundServices {
    private static ServiceController<LocalDiscoverService> discover;

    private BoundServices() {
    }

    /** Creates the discovery service for this test (the previous test's one is destroyed, freeing its port). */
    public static synchronized void discoverService() {
        if (discover != null) {
            // The previous test's application is gone with its receivers; only the socket and timer stay.
            LocalDiscoverService old = discover.get();
            old.timer.cancel();
            old.handlerThread.quit();
            old.udpReceiver.running = false;
            if (old.udpReceiver.socket != null) {
                old.udpReceiver.socket.close();
            }
        }
        Intent intent = new Intent(Screens.app(), LocalDiscoverService.class);
        discover = Robolectric.buildService(LocalDiscoverService.class, intent).create();
        shadowOf(Screens.app()).setComponentNameAndServiceForBindService(
                new ComponentName(Screens.app(), LocalDiscoverService.class), discover.get().onBind(intent));
    }
}

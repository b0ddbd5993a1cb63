package ui;

import com.fenmedex.app.activity.ActivityAppHome;

/**
 * What the home screen logs when it starts the update check: the folder the update is fetched
 * into, the cache folder of the app.
 */
public final class DeviceCenterFragment {

    public final String path;

    public DeviceCenterFragment(ActivityAppHome activity) {
        this.path = activity.getCacheDir().getPath();
    }
}

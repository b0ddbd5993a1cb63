/*
 * Subscribes a ViewUpdater for the given index to a bound stream, exactly as ViewUpdater.subscribe
 * does.
 */
package device.kd5p4132;

import com.fenmedex.app.device.kd5p4132.ActivityKD5P4132;
import autodispose2.ObservableSubscribeProxy;

public final class ViewUpdaters {

    public static void bind(ActivityKD5P4132 activity, int index, ObservableSubscribeProxy chain) {
        chain.subscribe(new ViewUpdater(activity, index));
    }

}

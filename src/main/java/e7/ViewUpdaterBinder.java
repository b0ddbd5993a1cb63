package e7;

import com.fenmedex.app.device.kd05p6101.ActivityKD05P6101;

import autodispose2.ObservableSubscribeProxy;

public final class ViewUpdaterBinder {

  /**
   * Subscribes a ViewUpdater of kind i to the given chain.
   */
  public static void bindUpdater(ActivityKD05P6101 activityKD05P6101, int i, ObservableSubscribeProxy chain) {
    chain.subscribe(new ViewUpdater(activityKD05P6101, i));
  }

  /**
   * The same for a chain built from untyped streams, whose to(...) gives a plain Object.
   */
  public static void bindUpdater(ActivityKD05P6101 activityKD05P6101, int i, Object chain) {
    bindUpdater(activityKD05P6101, i, (ObservableSubscribeProxy) chain);
  }
}

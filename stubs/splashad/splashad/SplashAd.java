// Stands in for the splash-advertising service the app shows after consent. The service is not
// rebuilt: this plain stand-in has no advertisement to show and says so at once, which lets the
// start-up flow go on.
package splashad;

import android.app.Activity;

public final class SplashAd {

    /**
     * Receives the end of the splash advertisement, whether it was shown or not.
     */
    public interface Listener {
        void onAdFinished();
    }

    private SplashAd() {
    }

    public static void show(Activity activity, Listener listener) {
        listener.onAdFinished();
    }
}

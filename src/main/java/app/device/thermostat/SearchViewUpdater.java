/*
 * Updates the sub-device search screen from Rx events, with kind choosing the branch. It starts or
 * stops the search animation, shows the countdown, shows loading when a request is subscribed, or
 * rebuilds the list of sub-device ids already present. The countdown branch ends enrollment
 * through setEnrolling, and the loading shown here is hidden by SearchItemHandler.run.
 */
package app.device.thermostat;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631Search;
import com.fenmedex.uehome.R;

import java.util.ArrayList;
import java.util.Locale;

import app.base.BaseActivity;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SearchViewUpdater implements Consumer<Object> {

    public final int kind;
    public final ActivityDeviceThermostatKD05P0631Search activity;

    public SearchViewUpdater(ActivityDeviceThermostatKD05P0631Search activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object input) {
        ActivityDeviceThermostatKD05P0631Search activity;
        int i = 0;
        switch (kind) {
            // A null Boolean throws on unboxing in the checks below.
            case 0:
                activity = this.activity;
                Boolean isSubdev = (Boolean) input;
                int i2 = ActivityDeviceThermostatKD05P0631Search.DEFAULT_VALUE;
                activity.getClass();
                // The isAnimating check makes a repeated true or false value a no-op, so a running
                // animation is not restarted.
                if (isSubdev && !((LottieAnimationView) activity.binding.animationSearch).isAnimating()) {
                    ((LottieAnimationView) activity.binding.animationSearch).setVisibility(View.VISIBLE);
                    ((LottieAnimationView) activity.binding.animationSearch).playAnimation();
                    ((TextView) activity.binding.textSearch).setText(R.string.text_stop);
                }

                if (!isSubdev && ((LottieAnimationView) activity.binding.animationSearch).isAnimating()) {
                    ((LottieAnimationView) activity.binding.animationSearch).setVisibility(View.GONE);
                    ((LottieAnimationView) activity.binding.animationSearch).cancelAnimation();
                    ((TextView) activity.binding.textSearch).setText(R.string.text_search);
                }
                break;
            case 1:
                activity = this.activity;
                // Shows the seconds left, for example 42s.
                Long leftTime = (Long) input;
                ((TextView) activity.binding.textSearch).setText(String.format(Locale.getDefault(), "%ds", leftTime));
                // Only an exact zero ends enrollment; any other value, negative included, just
                // updates the label.
                if (leftTime == 0) {
                    activity.setEnrolling(false);
                }
                break;
            case 2:
                final BaseActivity activity2 = this.activity;
                Disposable response = (Disposable) input;
                int i3 = ActivityDeviceThermostatKD05P0631Search.DEFAULT_VALUE;
                // The response body is not read; it only starts the loading that
                // SearchItemHandler.run ends.
                activity2.showLoading();
                break;
            default:
                activity = this.activity;
                JsonNode jsonNode = (JsonNode) input;
                int i4 = ActivityDeviceThermostatKD05P0631Search.DEFAULT_VALUE;
                activity.getClass();

                // A fresh list replaces the old one, so ids from earlier replies are dropped.
                activity.existingIds = new ArrayList<Integer>();
                // If subdev_status is missing, path returns a node of size 0 and the list stays
                // empty; an entry without an ID adds 0.
                JsonNode subdev_status = jsonNode.path("subdev_status");

                for (; i < subdev_status.size(); i++) {
                    int id = subdev_status.path(i).path("ID").asInt();
                    activity.existingIds.add(id);
                }
        }
    }
}

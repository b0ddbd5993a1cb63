/*
 * Serves the sub-device search screen in four roles. It is an Rx map step that computes the
 * seconds left in enrollment, a filter that passes only while enrolling, a list click that opens
 * the add screen, and an action that ends loading. Each role reads the activity's current values
 * at call time.
 */
package app.device.thermostat;

import android.content.Intent;
import android.util.Pair;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631Search;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631SubdevAdd;

import java.io.Serializable;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

public final class SearchItemHandler implements Action, Function<Object, Object>, Predicate<Object>, BaseQuickAdapter.OnItemClickListener {
    public final ActivityDeviceThermostatKD05P0631Search activity;

    public SearchItemHandler(ActivityDeviceThermostatKD05P0631Search activity, int i) {
        this.activity = activity;
    }

    @Override
    public Object apply(Object input) {
        ActivityDeviceThermostatKD05P0631Search activity = this.activity;
        Long currentTime = (Long) input;
        // The input tick is ignored. The result is the stored deadline in epoch seconds minus now:
        // a deadline of 1000 at now 940 gives 60, and the result turns negative once the deadline
        // passes.
        return (Long) activity.enrollLastTime.getValue() - System.currentTimeMillis() / 1000;
    }

    @Override
    public boolean test(Object input) {
        ActivityDeviceThermostatKD05P0631Search activity = this.activity;
        Long currentTime = (Long) input;
        // Returns the current enrolling flag, so ticks stop passing as soon as it turns false; a
        // null flag throws on unboxing.
        return (Boolean) activity.enrolling.getValue();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        final ActivityDeviceThermostatKD05P0631Search self = this.activity;
        // Each item is a Pair of its index and a JsonNode; a missing name sends an empty string.
        Pair element = (Pair) self.subdevAdapter.getData().get(i);
        Intent intent = new Intent(self, ActivityDeviceThermostatKD05P0631SubdevAdd.class);
        intent.putExtra("device", self.device);
        intent.putExtra("name", ((JsonNode) element.second).path("name").asText());
        intent.putExtra("index", (Serializable) element.first);
        self.startActivity(intent);
    }

    @Override
    public void run() {
        // Paired with showLoading in SearchViewUpdater kind 2.
        activity.hideLoading();
    }
}

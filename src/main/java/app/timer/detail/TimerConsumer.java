/*
 * Handles RxJava callbacks for the timer list screen, with the kind choosing the role. The roles
 * are a step that shows loading, a success handler that fills the list from the device's JSON, a
 * finish step, and error handlers that put the throwable's message in a snackbar.
 */
package app.timer.detail;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.activity.timerV2.ActivityDeviceTimerV2;

import java.util.ArrayList;
import java.util.Objects;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;

public final class TimerConsumer implements Consumer<Object> {

    public final ActivityDeviceTimerV2 activity;

    public final int kind;

    public TimerConsumer(ActivityDeviceTimerV2 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
        // Kind 0 shows loading, 1 loads the list, 3 finishes; 2 and any other value expect a
        // Throwable.
        switch (this.kind) {
            case 0:
                this.activity.showLoading();
                break;
            case 1:
                // 读取设备的定时列表并展示
                ActivityDeviceTimerV2 activity = this.activity;
                JsonNode jsonNode = (JsonNode) result;
                Objects.requireNonNull(activity);

                // The elements of timer_setV2 are copied in order into a JsonNode list, which then
                // replaces the adapter's data. When the key is absent, path returns a missing node
                // whose size is 0, so the list ends up empty.
                JsonNode timerSet = jsonNode.path("timer_setV2");
                if (timerSet != null) {
                    ArrayList<JsonNode> list = new ArrayList<>();

                    for (int i = 0; i < timerSet.size(); i++) {
                        list.add(timerSet.path(i));
                    }
                    activity.adapter.setNewData(list);
                }
                break;
            case 2:
                SnackbarHelper.showInActivity(this.activity, ((Throwable) result).getLocalizedMessage());
                break;
            case 3:
                this.activity.finish();
                break;
            default:
                SnackbarHelper.showInActivity(this.activity, ((Throwable) result).getLocalizedMessage());
                break;
        }
    }
}

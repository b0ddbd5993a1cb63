/*
 * Runs after a config write for one group succeeds. Step 0 returns group_id and the first element
 * of buildConfigArray to the caller as RESULT_OK and finishes the screen. Any other step continues
 * with sendDetailConfig for the same group.
 */
package app.smartconfig;

import android.app.Activity;
import android.content.Intent;

import com.fenmedex.app.smartConfigDecimal.ActivityDeviceSmartConfigDecimalDetail;
import io.reactivex.rxjava3.functions.Consumer;

public final class ConfigSavedConsumer implements Consumer {
    public final int step;
    public final ActivityDeviceSmartConfigDecimalDetail activity;
    public final int groupId;

    @Override
    public final void accept(Object object) {
        switch (step) {
            case 0:
                Intent result = new Intent();
                result.putExtra("group_id", groupId);
                result.putExtra("value", activity.buildConfigArray()[0]);
                activity.setResult(Activity.RESULT_OK, result);
                activity.finish();
                return;
            default:
                activity.sendDetailConfig(groupId);
        }
    }

    /**
     * Argument order is activity, groupId, step, unlike SmartConfigConsumer's activity, step.
     */
    public ConfigSavedConsumer(ActivityDeviceSmartConfigDecimalDetail activity, int groupId, int step) {
        this.step = step;
        this.activity = activity;
        this.groupId = groupId;
    }
}

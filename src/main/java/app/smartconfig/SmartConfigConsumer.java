/*
 * Acts as the success or error callback for smart-config requests, with step choosing the branch.
 * Step 0 loads a smart_cfg_dtl array whose element 0 is the weekday bitmask and whose later
 * elements are packed time slots, then updates weeks, the check boxes and the slot adapter. Step 2
 * reads smart_cfg from a config reply and chooses between sendDetailConfig and sendSmartCfg. Steps
 * 1, 3, 4 and any other step show the error's message in a snackbar.
 */
package app.smartconfig;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.smartConfigDecimal.ActivityDeviceSmartConfigDecimalDetail;

import java.util.ArrayList;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;

public final class SmartConfigConsumer implements Consumer {
    public final int step;

    public final ActivityDeviceSmartConfigDecimalDetail activity;

    @Override
    public final void accept(Object object) {
        switch (step) {
            case 0:
                JsonNode result = (JsonNode) object;
                JsonNode smartCfg = result.path("smart_cfg_dtl");
                // path never returns null, so a missing array yields 0 here: no weekday set.
                activity.smartCfgValue = smartCfg.path(0).asInt();

                boolean[] week = new boolean[7];
                for (int i = 0; i < 7; i++)
                    week[i] = ((activity.smartCfgValue >> i) & 1) != 0;

                activity.weeks = week;

                // weekBoxes may hold at most 7 boxes, since box x reads weeks[x].
                for (int x = 0; x < activity.weekBoxes.size(); x++)
                    activity.weekBoxes.get(x).setChecked(activity.weeks[x]);

                ArrayList<Integer> list = new ArrayList<>();

                // Starts at 1 to skip the mask; for example, [5, 1249285] gives weekdays 0 and 2
                // and one slot. With only the mask present the loop body never runs, and the
                // adapter keeps its earlier data.
                for (int i = 1; i < smartCfg.size(); i++) {
                    int timeValue = smartCfg.path(i).asInt();
                    list.add(timeValue);
                    activity.adapter.setNewData(list);
                }
                break;
            case 1:
                // Error branches expect a Throwable and show its localized message.
                SnackbarHelper.showInActivity(activity, ((Throwable) object).getLocalizedMessage());
                break;
            case 2:
                JsonNode configNode = (JsonNode) object;
                JsonNode temp = configNode.path("smart_cfg");

                // An absent smart_cfg comes back from path as a node of size 0, so it takes the
                // last branch and calls sendSmartCfg.
                if (temp == null) {
                    activity.sendSmartCfg(activity.groupId);
                } else if (temp.size() > 0) {
                    activity.sendDetailConfig(activity.groupId);
                } else {
                    activity.sendSmartCfg(activity.groupId);
                }
                break;
            case 3:
                SnackbarHelper.showInActivity(activity, ((Throwable) object).getLocalizedMessage());
                break;
            case 4:
                SnackbarHelper.showInActivity(activity, ((Throwable) object).getLocalizedMessage());
                break;
            default:
                SnackbarHelper.showInActivity(activity, ((Throwable) object).getLocalizedMessage());
                break;
        }
    }

    public SmartConfigConsumer(ActivityDeviceSmartConfigDecimalDetail activity, int step) {
        this.step = step;
        this.activity = activity;
    }
}

/*
 * Deletes one time slot from the activity list picked by section (0 main, 1 other) and period (1
 * valley, 3 peak). It then points the matching adapter at that list and closes the popup.
 */
package app.electricityprice.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.fenmedex.app.activity.ActivityElectricityPriceConfig;

public final class TimeSlotDeleteListener implements View.OnClickListener {

    private final ActivityElectricityPriceConfig activity;
    private final int section;
    private final int period;
    private final int index;
    private final PopupWindow popupWindow;

    public TimeSlotDeleteListener(ActivityElectricityPriceConfig activity, int section, int period, int index, PopupWindow popupWindow) {
        this.activity = activity;
        this.section = section;
        this.period = period;
        this.index = index;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        if (section == 0) {
            if (period == 1) {
                // index is an int, so List.remove works by position, not by Integer value. It must
                // be a valid position in the chosen list.
                activity.valleyTimes.remove(index);
                activity.timeAdapter.setNewData(activity.valleyTimes);
            } else if (period == 3) {
                activity.peakTimes.remove(index);
                activity.timeAdapter.setNewData(activity.peakTimes);
            }
        } else if (section == 1) {
            if (period == 1) {
                activity.otherValleyTimes.remove(index);
                activity.otherTimeAdapter.setNewData(activity.otherValleyTimes);
            } else if (period == 3) {
                activity.otherPeakTimes.remove(index);
                activity.otherTimeAdapter.setNewData(activity.otherPeakTimes);
            }
        }
        // The popup closes even when section or period matches no list and nothing is removed.
        popupWindow.dismiss();
    }
}

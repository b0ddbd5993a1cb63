/*
 * Confirms the time slot popup. It reads four number pickers, turns them into half-hour positions,
 * rejects equal or overlapping ranges, and stores the slot as one packed integer in the activity
 * list chosen by section and period. Index -1 means a new slot is appended; any other index names
 * the position being replaced. On success the matching adapter is refreshed and the popup closed;
 * on failure a toast is shown and the popup stays open.
 */
package app.electricityprice.listeners;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.fenmedex.app.activity.ActivityElectricityPriceConfig;
import com.fenmedex.uehome.R;

public final class TimeSlotConfirmListener implements View.OnClickListener {

    private final ActivityElectricityPriceConfig activity;
    private final NumberPicker dpTimeStartHour;
    private final NumberPicker dpTimeStartMinute;
    private final NumberPicker dpTimeEndHour;
    private final NumberPicker dpTimeEndMinute;
    /**
     * 0 checks and stores in the main lists. Any other value checks against the other-period
     * lists, but only 1 stores there.
     */
    private final int section;
    /**
     * 1 is valley and 3 is peak. Any other code passes the checks but stores nothing, though the
     * popup still closes.
     */
    private final int period;
    /**
     * -1 for a new slot; otherwise the list position being edited.
     */
    private final int index;
    private final PopupWindow popupWindow;

    public TimeSlotConfirmListener(ActivityElectricityPriceConfig activity, NumberPicker dpTimeStartHour, NumberPicker dpTimeStartMinute, NumberPicker dpTimeEndHour, NumberPicker dpTimeEndMinute, int section, int period, int index, PopupWindow popupWindow) {
        this.activity = activity;
        this.dpTimeStartHour = dpTimeStartHour;
        this.dpTimeStartMinute = dpTimeStartMinute;
        this.dpTimeEndHour = dpTimeEndHour;
        this.dpTimeEndMinute = dpTimeEndMinute;
        this.section = section;
        this.period = period;
        this.index = index;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        boolean noConflict;
        // The minute picker's value counts half hours added to twice the hour, so 7 and 1 give 15
        // (07:30).
        int startHour = dpTimeStartHour.getValue();
        int startMinute = dpTimeStartMinute.getValue();
        int endHour = dpTimeEndHour.getValue();
        int endMinute = dpTimeEndMinute.getValue();

        // 以半小时为单位
        int start = startHour * 2 + startMinute;
        int end = endHour * 2 + endMinute;
        // An end of 0 is read as midnight at the end of the day, 48, so 22:00–00:00 becomes 44–48.
        // A start of 0 stays 0.
        if (end == 0) {
            end = 48;
        }
        if (start == end) {
            Toast.makeText(activity, activity.getString(R.string.text_start_time_end_time_can_not_same), Toast.LENGTH_SHORT).show();
            return;
        }
        // The range is checked against the section's valley list and then its peak list, with the
        // peak check run only if the valley check passed. Each list gets the edited index only
        // when the edited slot lives in that list; otherwise it gets -1.
        if (section == 0) {
            boolean excludeIndex;
            if (index != -1 && period == 1) {
                excludeIndex = true;
            } else {
                excludeIndex = false;
            }

            noConflict = activity.isTimeAvailable(start, end, activity.valleyTimes, excludeIndex ? index : -1);
            if (noConflict) {
                excludeIndex = true;
                if (index == -1 || period != 3) {
                    excludeIndex = false;
                }

                noConflict = activity.isTimeAvailable(start, end, activity.peakTimes, (excludeIndex) ? index : -1);
            } else {
                noConflict = false;
            }
        } else {
            boolean excludeIndex;
            if (index != -1 && period == 1) {
                excludeIndex = true;
            } else {
                excludeIndex = false;
            }

            noConflict = activity.isTimeAvailable(start, end, activity.otherValleyTimes, (excludeIndex) ? index : -1);
            if (noConflict) {
                excludeIndex = true;
                if (index == -1 || period != 3) {
                    excludeIndex = false;
                }

                noConflict = activity.isTimeAvailable(start, end, activity.otherPeakTimes, (excludeIndex) ? index : -1);
            } else {
                noConflict = false;
            }
        }
        if (!noConflict) {
            Toast.makeText(activity, activity.getString(R.string.text_time_conflict), Toast.LENGTH_SHORT).show();
        } else {
            // Packs the start into bits 8–15, the end into bits 16 and up, and the period into the
            // low byte. For 15–48 peak: 15<<8 | 48<<16 | 3 = 3840 + 3145728 + 3 = 3149571.
            int time = (start << 8 | end << 16 | period);
            // New slots are appended and edited ones replaced in place, then the adapter is
            // pointed at the changed list.
            if (index == -1) {
                if (section == 0) {
                    if (period == 1) {
                        activity.valleyTimes.add(time);
                        activity.timeAdapter.setNewData(activity.valleyTimes);
                    } else if (period == 3) {
                        activity.peakTimes.add(time);
                        activity.timeAdapter.setNewData(activity.peakTimes);
                    }
                } else if (section == 1) {
                    if (period == 1) {
                        activity.otherValleyTimes.add(time);
                        activity.otherTimeAdapter.setNewData(activity.otherValleyTimes);
                    } else if (period == 3) {
                        activity.otherPeakTimes.add(time);
                        activity.otherTimeAdapter.setNewData(activity.otherPeakTimes);
                    }
                }
            } else if (section == 0) {
                if (period == 1) {
                    activity.valleyTimes.set(index, time);
                    activity.timeAdapter.setNewData(activity.valleyTimes);
                } else if (period == 3) {
                    activity.peakTimes.set(index, time);
                    activity.timeAdapter.setNewData(activity.peakTimes);
                }
            } else if (section == 1) {
                if (period == 1) {
                    activity.otherValleyTimes.set(index, time);
                    activity.otherTimeAdapter.setNewData(activity.otherValleyTimes);
                } else if (period == 3) {
                    activity.otherPeakTimes.set(index, time);
                    activity.otherTimeAdapter.setNewData(activity.otherPeakTimes);
                }
            }
            popupWindow.dismiss();
        }
    }
}

/*
 * Validates and stores the time slot chosen in a popup for one of three schedule screens; which
 * screen is fixed by the constructor that built the listener. On click, the pickers' hours and
 * half-hour indexes become half-hour counts. The slot must lie within the bounds given at
 * construction and must end after it starts, and the chosen period label becomes the low byte of a
 * packed integer. That integer is appended to the owner's timeSlots or replaces the entry at
 * position. The owner's adapter is then pointed at the list and refreshed, and only then is the
 * popup dismissed, so a rejected slot leaves the popup open for correction.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601TimeConfig;
import com.fenmedex.uehome.R;
import com.wefika.horizontalpicker.HorizontalPicker;

public final class TimeSlotConfirmClickListener implements View.OnClickListener {
    // Confirms the time slot picked in the popup of one of three configuration activities, selected by mode.
    public final int mode;
    /**
     * Held as Object so one field can serve all three owner types; onClick casts it back according
     * to mode.
     */
    public final Object owner;
    public final NumberPicker startHourPicker;
    public final NumberPicker startMinutePicker;
    public final NumberPicker endHourPicker;
    public final NumberPicker endMinutePicker;
    /**
     * minStart is the earliest allowed start and maxEnd the latest allowed end, both counted in
     * half hours.
     */
    public final int minStart;
    public final int maxEnd;
    public final HorizontalPicker periodPicker;
    public final String[] periodLabels;
    /**
     * position is the timeSlots index being edited, and -1 means the slot is appended.
     */
    public final int position;
    public final PopupWindow popupWindow;

    public TimeSlotConfirmClickListener(ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime fragment, NumberPicker startHourPicker, NumberPicker startMinutePicker,
                                        NumberPicker endHourPicker, NumberPicker endMinutePicker, int minStart, int maxEnd,
                                        HorizontalPicker periodPicker, String[] periodItems, int position, PopupWindow PopupWindow) {
        // Each constructor fixes mode, so only 0 (group screen), 1 (KD5P2V3) or 2 (KD5P601)
        // reaches onClick.
        mode = 0;
        this.owner = fragment;
        this.startHourPicker = startHourPicker;
        this.startMinutePicker = startMinutePicker;
        this.endHourPicker = endHourPicker;
        this.endMinutePicker = endMinutePicker;
        this.minStart = minStart;
        this.maxEnd = maxEnd;
        this.periodPicker = periodPicker;
        this.periodLabels = periodItems;
        this.position = position;
        this.popupWindow = PopupWindow;
    }

    public TimeSlotConfirmClickListener(ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime activity, NumberPicker startHourPicker, NumberPicker startMinutePicker,
                                        NumberPicker endHourPicker, NumberPicker endMinutePicker, int minStart, int maxEnd,
                                        HorizontalPicker periodPicker, String[] periodItems, int position, PopupWindow PopupWindow) {
        mode = 1;
        this.owner = activity;
        this.startHourPicker = startHourPicker;
        this.startMinutePicker = startMinutePicker;
        this.endHourPicker = endHourPicker;
        this.endMinutePicker = endMinutePicker;
        this.minStart = minStart;
        this.maxEnd = maxEnd;
        this.periodPicker = periodPicker;
        this.periodLabels = periodItems;
        this.position = position;
        this.popupWindow = PopupWindow;
    }

    public TimeSlotConfirmClickListener(ActivityDeviceThermostatKD5P601TimeConfig activity, NumberPicker startHourPicker, NumberPicker startMinutePicker,
                                        NumberPicker endHourPicker, NumberPicker endMinutePicker, int minStart, int maxEnd,
                                        HorizontalPicker periodPicker, String[] periodItems, int position, PopupWindow PopupWindow) {
        mode = 2;
        this.owner = activity;
        this.startHourPicker = startHourPicker;
        this.startMinutePicker = startMinutePicker;
        this.endHourPicker = endHourPicker;
        this.endMinutePicker = endMinutePicker;
        this.minStart = minStart;
        this.maxEnd = maxEnd;
        this.periodPicker = periodPicker;
        this.periodLabels = periodItems;
        this.position = position;
        this.popupWindow = PopupWindow;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                confirmGroupTimeSlot((ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime) owner, startHourPicker, startMinutePicker, endHourPicker, endMinutePicker,
                        minStart, maxEnd, periodPicker, periodLabels, position, popupWindow);
                break;
            case 1:
                confirmKD5P2V3TimeSlot((ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime) owner, startHourPicker, startMinutePicker, endHourPicker, endMinutePicker,
                        minStart, maxEnd, periodPicker, periodLabels, position, popupWindow);
                break;
            case 2:
                confirmKD5P601TimeSlot((ActivityDeviceThermostatKD5P601TimeConfig) owner, startHourPicker, startMinutePicker, endHourPicker, endMinutePicker,
                        minStart, maxEnd, periodPicker, periodLabels, position, popupWindow);
                break;
        }
    }

    // Times are counted in half hours; a slot is packed as end << 16 | start << 8 | value
    private static void confirmGroupTimeSlot(ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime activity, NumberPicker startHourPicker,
            NumberPicker startMinutePicker, NumberPicker endHourPicker, NumberPicker endMinutePicker,
            int mStart, int mEnd, HorizontalPicker periodsPicker, String[] periodsItems, int editIndex,
            PopupWindow popPicker) {
        // Example: start pickers at 7 and 1 give 7 * 2 + 1 = 15, that is 07:30.
        int h1 = startHourPicker.getValue() * 2;
        int m1 = startMinutePicker.getValue();
        int start = h1 + m1;
        int h2 = endHourPicker.getValue() * 2;
        int m2 = endMinutePicker.getValue();
        int end = h2 + m2;
        // An end of 0 means midnight at the close of the day, so it becomes 48; without this, a
        // slot ending at 00:00 would fail the end <= start check.
        end = end == 0 ? 48 : end;
        // Bounds are checked before ordering, so with minStart 15 a start of 14 is reported as a
        // conflict even when its end is valid.
        if (start < mStart || end > mEnd) {
            Toast.makeText(activity, "时段冲突", Toast.LENGTH_SHORT).show();
            return;
        }
        if (end <= start) {
            Toast.makeText(activity, activity.getString(R.string.msg_smart_set_time_value_limit), Toast.LENGTH_SHORT).show();
            return;
        }
        String periodsItemsString = periodsItems[periodsPicker.getSelectedItem()];
        // Integer.parseInt throws NumberFormatException if the selected label is not a plain
        // integer.
        int temp = Integer.parseInt(periodsItemsString);
        // Example: end 18, start 15 and temp 20 pack to 18 << 16 | 15 << 8 | 20 = 1183508; temp
        // must stay within 0 to 255 or it spills into the start byte.
        int integer = ((end << 8 | start) << 8) | temp;
        if (editIndex == -1) {
            activity.timeSlots.add(integer);
        } else {
            activity.timeSlots.set(editIndex, integer);
        }
        // The adapter is given the list and told the whole data set changed, so the list redraws
        // with the new or edited slot.
        activity.adapter.items = activity.timeSlots;
        activity.adapter.notifyDataSetChanged();
        // Dismissal comes only after a successful save, because both rejection paths return
        // earlier and leave the popup up.
        popPicker.dismiss();
    }

    private static void confirmKD5P2V3TimeSlot(ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime activity, NumberPicker startHourPicker,
            NumberPicker startMinutePicker, NumberPicker endHourPicker, NumberPicker endMinutePicker,
            int previousEnd, int nextStart, HorizontalPicker horizontalPicker,
            String[] durationList, int editIndex, PopupWindow addSlotPicker) {
        int h1 = startHourPicker.getValue() * 2;
        int m1 = startMinutePicker.getValue();
        int start = h1 + m1;
        int h2 = endHourPicker.getValue() * 2;
        int m2 = endMinutePicker.getValue();
        int end = h2 + m2;
        end = end == 0 ? 48 : end;
        // These are the same half-hour checks as in the group variant, but the conflict message
        // comes from a string resource.
        if (start < previousEnd || end > nextStart) {
            Toast.makeText(activity, activity.getString(R.string.text_time_conflict), Toast.LENGTH_SHORT).show();
            return;
        }
        if (end <= start) {
            Toast.makeText(activity, activity.getString(R.string.msg_smart_set_time_value_limit), Toast.LENGTH_SHORT).show();
            return;
        }
        String durationString = durationList[horizontalPicker.getSelectedItem()];
        int temp = Integer.parseInt(durationString);
        // Same packing as the group variant: end in bits 16 to 23, start in bits 8 to 15, and the
        // value in the low byte.
        int curValue = ((end << 8 | start) << 8) | temp;
        if (editIndex == -1) {
            activity.timeSlots.add(curValue);
        } else {
            activity.timeSlots.set(editIndex, curValue);
        }
        activity.adapter.items = activity.timeSlots;
        activity.adapter.notifyDataSetChanged();
        addSlotPicker.dismiss();
    }

    private static void confirmKD5P601TimeSlot(ActivityDeviceThermostatKD5P601TimeConfig activity, NumberPicker startHourPicker,
            NumberPicker startMinutePicker, NumberPicker endHourPicker, NumberPicker endMinutePicker,
            int previousEnd, int nextStart, HorizontalPicker horizontalPicker,
            String[] durationList, int editIndex, PopupWindow addSlotPicker) {
        int h1 = startHourPicker.getValue() * 2;
        int m1 = startMinutePicker.getValue();
        int start = h1 + m1;
        int h2 = endHourPicker.getValue() * 2;
        int m2 = endMinutePicker.getValue();
        int end = h2 + m2;
        end = end == 0 ? 48 : end;
        // previousEnd and nextStart here are the constructor's minStart and maxEnd.
        if (start < previousEnd || end > nextStart) {
            Toast.makeText(activity, activity.getString(R.string.text_time_conflict), Toast.LENGTH_SHORT).show();
            return;
        }
        if (end <= start) {
            Toast.makeText(activity, activity.getString(R.string.msg_smart_set_time_value_limit), Toast.LENGTH_SHORT).show();
            return;
        }
        // The selected index, not the label, decides the value, and index 0 is never parsed, so
        // its label need not be numeric.
        int duration = horizontalPicker.getSelectedItem();
        // The first item stands for the fixed value 157
        int temp = duration == 0 ? 157 : Integer.parseInt(durationList[duration]);
        int curValue = ((end << 8 | start) << 8) | temp;
        // An editIndex other than -1 overwrites that entry instead of inserting, so the list grows
        // only when a slot is added.
        if (editIndex == -1) {
            activity.timeSlots.add(curValue);
        } else {
            activity.timeSlots.set(editIndex, curValue);
        }
        activity.adapter.items = activity.timeSlots;
        activity.adapter.notifyDataSetChanged();

        addSlotPicker.dismiss();
    }
}

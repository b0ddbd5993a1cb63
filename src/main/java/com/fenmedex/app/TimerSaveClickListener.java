/*
 * Saves one entry from the timer editing sheet into the device timer list. On Save it reads the
 * time picker, day flags and the picker value, packs them into the shared TimerValue and encodes
 * the result. The encoded value is appended when position is -1 and otherwise replaces the entry
 * at that position, after which the adapter is refreshed and the sheet dismissed. When the
 * TimerTime built from the picked time reports a day shift, the weekday flags are rotated by one
 * day before they are stored.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import app.error.TimerTime;
import androidx.appcompat.app.AppCompatDialog;
import timer.TimerValue;
import app.dialog.BottomSheetColorDialog;

public final class TimerSaveClickListener implements View.OnClickListener {
    public final ActivityDeviceTimer activity;
    public final TimePicker timePicker;
    /**
     * Edited in place: the upper 16 bits hold the minutes of the day, setItemState writes the day
     * flags, and bit 0 is set from the picker.
     */
    public final TimerValue flags;
    /**
     * Seven weekday flags as the user picked them; the rotation below works on a copy, so this
     * array stays as picked.
     */
    public final boolean[] days;
    public final NumberPicker repeatPicker;
    public final int position;
    public final BottomSheetColorDialog dialog;

    public TimerSaveClickListener(ActivityDeviceTimer activityDeviceTimer, TimePicker timePicker, TimerValue flags, boolean[] zArr, NumberPicker numberPicker, int i, BottomSheetColorDialog bottomSheetColorDialog) {
        this.activity = activityDeviceTimer;
        this.timePicker = timePicker;
        this.flags = flags;
        this.days = zArr;
        this.repeatPicker = numberPicker;
        this.position = i;
        this.dialog = bottomSheetColorDialog;
    }

    @Override
    public final void onClick(View view) {
        ActivityDeviceTimer activityDeviceTimer = this.activity;
        TimePicker timePicker = this.timePicker;
        TimerValue flags = this.flags;
        boolean[] zArr = this.days;
        NumberPicker numberPicker = this.repeatPicker;
        int i = this.position;
        AppCompatDialog popupDialog = this.dialog;
        int i2 = ActivityDeviceTimer.NONE;
        activityDeviceTimer.getClass();
        // Built from the picker's hour and minute with 0 as the third argument; getMinutesOfDay
        // and getDayShift are read from it below.
        TimerTime newInstance = new TimerTime(timePicker.getCurrentHour().intValue(), timePicker.getCurrentMinute().intValue(), 0);
        // Time of day goes into the upper 16 bits
        flags.value = newInstance.getMinutesOfDay() << 16 | (flags.value & 0xffff);
        boolean[] zArr2 = new boolean[7];
        if (newInstance.getDayShift() != 0) {
            // With a shift of -1 each day takes the flag of the day before it, so day 0 takes day
            // 6's flag. Any other non-zero shift takes the flag of the day after it.
            if (newInstance.getDayShift() == -1) {
                for (int i3 = 0; i3 < zArr.length; i3++) {
                    int i4;
                    int i5 = i3 - 1;
                    int length = zArr.length;
                    // Both cases compute the same index. Java's % keeps the sign of the left side,
                    // so adding length maps -1 % 7 = -1 to 6.
                    switch (newInstance.type) {
                        case 0:
                            i4 = i5 % length;
                            if (i5 < 0) {
                                i4 += length;
                                break;
                            }
                            break;
                        default:
                            i4 = i5 % length;
                            if (i5 < 0) {
                                i4 += length;
                                break;
                            }
                            break;
                    }
                    zArr2[i3] = zArr[i4];
                }
            } else {
                for (int i6 = 0; i6 < zArr.length; i6++) {
                    // (i6 + 1) % length wraps the last day to the first: with 7 days, day 6 reads
                    // day 0.
                    zArr2[i6] = zArr[(i6 + 1) % zArr.length];
                }
            }
            zArr = zArr2;
        }
        for (int i7 = 0; i7 < zArr.length; i7++) {
            // Each day index gets state 1 when its flag is set and 0 otherwise, so days that are
            // off are cleared as well as on days set.
            flags.setItemState(i7, zArr[i7] ? 1 : 0);
        }
        int value = numberPicker.getValue();
        // Bit 0 is cleared first and set again only when the picker shows exactly 1; any other
        // picker value leaves it at 0.
        int cleared = flags.value &= ~1;
        if (value == 1) {
            flags.value = cleared | 1;
        }
        int timerValue = flags.encode();
        // A position of -1 marks a new timer and appends it; any other value overwrites the entry
        // at that index in timerList.
        if (i == -1) {
            activityDeviceTimer.timerList.add(Integer.valueOf(timerValue));
            ActivityDeviceTimer.TimerListAdapter adapter = activityDeviceTimer.adapter;
            adapter.timers = activityDeviceTimer.timerList;
            adapter.notifyDataSetChanged();
        } else {
            activityDeviceTimer.timerList.set(i, Integer.valueOf(timerValue));
            ActivityDeviceTimer.TimerListAdapter adapter = activityDeviceTimer.adapter;
            adapter.timers = activityDeviceTimer.timerList;
            adapter.notifyDataSetChanged();
        }
        // Dismissed only after the list and adapter are updated, so the new entry is on screen
        // when the sheet closes.
        popupDialog.dismiss();
    }
}

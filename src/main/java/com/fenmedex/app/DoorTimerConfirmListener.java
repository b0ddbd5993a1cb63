/*
 * Confirms the door-sensor timer popup. It rebuilds one timer word from the picker values, stores
 * it in the activity's timerList at position, refreshes the list adapter and closes the popup. All
 * inputs are captured at construction, so the click uses the pickers and slot given when the popup
 * was built.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TimePicker;

import java.util.Objects;

public final class DoorTimerConfirmListener implements View.OnClickListener {

    public final ActivityKP5C3SubDeviceDoorSetTimer activity;

    public final int timerValue;

    public final NumberPicker numberPicker;

    public final TimePicker timePicker;

    public final int position;

    public final PopupWindow popupWindow;

    public DoorTimerConfirmListener(ActivityKP5C3SubDeviceDoorSetTimer activity, int timerValue, NumberPicker numberPicker, TimePicker timePicker, int position, PopupWindow popupWindow) {
        this.activity = activity;
        this.timerValue = timerValue;
        this.numberPicker = numberPicker;
        this.timePicker = timePicker;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityKP5C3SubDeviceDoorSetTimer activity = this.activity;
        int timerValue = this.timerValue;
        NumberPicker numberPicker = this.numberPicker;
        TimePicker timePicker = this.timePicker;
        int position = this.position;
        PopupWindow popupWindow = this.popupWindow;
        int defaultType = ActivityKP5C3SubDeviceDoorSetTimer.DEFAULT_TYPE;
        Objects.requireNonNull(activity);
        // Packs the enable flag (bit 30), the hour and minute fields and the slot index into the timer word
        int enabled = (timerValue & 0xbfffffff) | ((numberPicker.getValue() != 1 ? 0 : 1) << 30);
        int currentHour = timePicker.getCurrentHour();
        int currentMinute = timePicker.getCurrentMinute();
        // The hour is written twice, into bits 10 to 14 and bits 21 to 25, and the minute twice,
        // into bits 4 to 9 and bits 15 to 20. The position goes into bits 0 to 3. The shifted
        // values are not masked, so an hour of 0 to 23, a minute of 0 to 59 and a position of 0 to
        // 15 fit. For example, 07:30 at position 2 yields low bits 0xEF1DE2.
        activity.timerList.set(position, (((((((((enabled & ~0x7c00) | (currentHour << 10)) & 0xfc1fffff) | (currentHour << 21)) & ~0x3f0) | (currentMinute << 4)) & ~0x1f8000) | (currentMinute << 15)) & ~0xf) | position);
        activity.adapter.notifyDataSetChanged();
        popupWindow.dismiss();
    }
}

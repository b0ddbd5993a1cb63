/*
 * Handles three buttons of the timer-setting screen, chosen by the action code. Code 0 opens a
 * bottom popup for adding a timer entry unless timerList already holds 16 entries. Code 1 closes
 * the screen without a result. Any other code returns every entry of timerList as an int array,
 * plus the incoming index, and closes.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TimePicker;

import com.fenmedex.uehome.R;

import app.dialog.SnackbarHelper;
import util.ActivityHelper;

public final class DoorTimerClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityKP5C3SubDeviceDoorSetTimer activity;

    public DoorTimerClickListener(ActivityKP5C3SubDeviceDoorSetTimer activityKP5C3SubDeviceDoorSetTimer, int i) {
        this.action = i;
        this.activity = activityKP5C3SubDeviceDoorSetTimer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            ActivityKP5C3SubDeviceDoorSetTimer activityKP5C3SubDeviceDoorSetTimer = this.activity;
            // At 16 or more entries no popup is shown, and a snackbar reports the limit instead.
            if (activityKP5C3SubDeviceDoorSetTimer.timerList.size() < 16) {
                View toSetView = View.inflate(activityKP5C3SubDeviceDoorSetTimer, R.layout.view_popupwindow_set_timer_detail, null);
                ImageButton toSetCancel = (ImageButton) toSetView.findViewById(R.id.imageButtonCancel);
                ImageButton toSetComplete = (ImageButton) toSetView.findViewById(R.id.imageButtonComplete);
                NumberPicker toSetNumberPicker = (NumberPicker) toSetView.findViewById(R.id.numberPicker);
                TimePicker toSetTimePicker = (TimePicker) toSetView.findViewById(R.id.timePicker);
                // The number picker offers only the values 0 and 1, shown through the activity's
                // formatter, and starts at 0.
                toSetNumberPicker.setMinValue(0);
                toSetNumberPicker.setMaxValue(1);
                toSetNumberPicker.setValue(0);
                toSetNumberPicker.setFormatter(activityKP5C3SubDeviceDoorSetTimer.formatter);
                ActivityHelper.setupPicker(toSetNumberPicker);
                // block focus so the picker value cannot be typed in
                toSetNumberPicker.setDescendantFocusability(393216);
                toSetTimePicker.setIs24HourView(true);
                // -1 and -2 make the popup full width and as tall as its content. Focusable true
                // lets it take key and touch focus from the activity.
                final PopupWindow pw = new PopupWindow(toSetView, -1, -2, true);
                // Setting a background drawable lets an outside touch dismiss the popup.
                pw.setBackgroundDrawable(new ColorDrawable());
                pw.setAnimationStyle(R.style.BottomSheetAnimation);
                pw.setOnDismissListener(new WindowAlphaResetListener(activityKP5C3SubDeviceDoorSetTimer, 0));
                // shown at the bottom of the screen
                pw.showAtLocation(activityKP5C3SubDeviceDoorSetTimer.binding.root, 80, 0, 0);
                // The activity window is dimmed to half alpha while the popup is open.
                ActivityHelper.setBackgroundAlpha(activityKP5C3SubDeviceDoorSetTimer, 0.5f);
                PopupDismissListener2 popupDismissListener2 = new PopupDismissListener2(pw, 11);
                toSetCancel.setOnClickListener(popupDismissListener2);
                // The confirm listener gets both pickers and the popup window.
                toSetComplete.setOnClickListener(new PickerConfirmListener(activityKP5C3SubDeviceDoorSetTimer, toSetNumberPicker, toSetTimePicker, pw));
                return;
            }
            SnackbarHelper.showInActivity(activityKP5C3SubDeviceDoorSetTimer, "设置数量已达上限");
        } else if (i != 1) {
            ActivityKP5C3SubDeviceDoorSetTimer activityKP5C3SubDeviceDoorSetTimer2 = this.activity;
            // Each Integer is unboxed into the array; a null element would throw here.
            int[] timerData = new int[activityKP5C3SubDeviceDoorSetTimer2.timerList.size()];
            for (int i2 = 0; i2 < activityKP5C3SubDeviceDoorSetTimer2.timerList.size(); i2++) {
                timerData[i2] = activityKP5C3SubDeviceDoorSetTimer2.timerList.get(i2).intValue();
            }
            Intent back = new Intent();
            back.putExtra("ds", timerData);
            // The "index" the screen was started with goes back unchanged, or -1 if it was absent.
            // The -1 in setResult is RESULT_OK.
            back.putExtra("index", activityKP5C3SubDeviceDoorSetTimer2.getIntent().getIntExtra("index", -1));
            activityKP5C3SubDeviceDoorSetTimer2.setResult(-1, back);
            activityKP5C3SubDeviceDoorSetTimer2.finish();
        } else {
            // No result is set, so the caller receives RESULT_CANCELED.
            this.activity.finish();
        }
    }
}

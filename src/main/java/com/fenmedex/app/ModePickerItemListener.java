package com.fenmedex.app;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.dialog.ActionSheetDialog;
import app.util.ActivityHelper;
import com.google.android.material.datepicker.c_2;

public final class ModePickerItemListener implements ActivityDeviceInfo.ItemClickListener {
    public final DeviceTempModeParams holder;
    public final int value;

    public ModePickerItemListener(DeviceTempModeParams deviceTempModeParams, int i) {
        this.holder = deviceTempModeParams;
        this.value = i;
    }

    @Override
    public final void onItemClick(View view, int i) {
        DeviceTempModeParams deviceTempModeParams = holder;
        int i2 = value;
        ActivityDeviceInfo activityDeviceInfo = deviceTempModeParams.deviceInfo;
        // Nothing opens unless refreshPending is set.
        if (activityDeviceInfo.refreshPending) {
            c_2 b2 = c_2.b(LayoutInflater.from(activityDeviceInfo));
            ActionSheetDialog actionSheetDialog = new ActionSheetDialog(activityDeviceInfo);
            DialogShower.showDialog(b2, actionSheetDialog);
            ((TextView) b2.i).setText("温控模式");
            ((NumberPicker) b2.f).setMinValue(1);
            ((NumberPicker) b2.f).setMaxValue(4);
            ((NumberPicker) b2.f).setValue(i2);
            ((NumberPicker) b2.f).setFormatter(new PickerFormatter(activityDeviceInfo));
            ((NumberPicker) b2.f).setDescendantFocusability(393216);
            ActivityHelper.setupNumberPicker((NumberPicker) b2.f);
            ((NumberPicker) b2.f).setOnValueChangedListener(new PickerValueChangeListener(activityDeviceInfo, b2));
            // The confirm button, set on the next line, receives the clicked item position.
            ButtonBinder4.bindClickListener(actionSheetDialog, 6, (Button) b2.d);
            ((Button) b2.e).setOnClickListener(new MultiActionClickListener(activityDeviceInfo, actionSheetDialog, b2, i));
        }
    }
}

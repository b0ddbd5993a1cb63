package com.fenmedex.app.seekbar;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.fenmedex.app.device.kd5p4132.ActivityKD5P4132;
import com.google.android.material.button.MaterialButton;

import app.binding2.DialogWeekConfigBinding;
import device.kd5p4132.Kd5p4132FanSpeedListener;

/**
 * Posted to the DC fan seekbar once its dialog is shown, when the views have their sizes: measures
 * the track for the progress label and the three step markers, then shows the current fan speed.
 */
public final class DcFanSeekBarInitializer implements Runnable {
    public final ActivityKD5P4132 activity;
    public final DialogWeekConfigBinding views;

    public DcFanSeekBarInitializer(ActivityKD5P4132 activity, DialogWeekConfigBinding views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public void run() {
        AppCompatSeekBar seekBar = (AppCompatSeekBar) views.secondaryView;
        seekBar.setMax(ActivityKD5P4132.DcFanSpeed.FAN_7.code);
        // dragState is the track width; one step of progress moves the label by a seventh of it.
        activity.dragState = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        float step = activity.dragState / (float) seekBar.getMax();
        float trackStart = seekBar.getX() + seekBar.getPaddingLeft();
        if (step > 0) {
            // Each marker turns white from the progress that reaches its position on the track.
            activity.downX = (((View) views.tertiaryView).getX() - trackStart) / step;
            activity.downY = (((View) views.quaternaryView).getX() - trackStart) / step;
            activity.startValue = (((View) views.toolbar).getX() - trackStart) / step;
        }
        // statusCode holds the device's fan_speed.
        int speed = (int) activity.statusCode.getValue();
        ((MaterialButton) views.primaryView).setSelected(speed == ActivityKD5P4132.DcFanSpeed.AUTO.code);
        seekBar.setProgress(speed);
        // setProgress does not call the listener when the value is unchanged, so the label and
        // markers are drawn here for the current value.
        new Kd5p4132FanSpeedListener(activity, views).onProgressChanged(seekBar, speed, false);
    }
}

/*
 * Drives a fan speed slider in a dialog. While the slider moves, the listener keeps the user's
 * value at 1 or above, lights three marker views as the value reaches each threshold held by the
 * activity, and shifts the number label along the track. When the finger lifts, the final progress
 * is sent as a fan_speed command.
 */
package device.kd5p4132;

import com.fenmedex.app.device.kd5p4132.ActivityKD5P4132;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.button.MaterialButton;
import app.binding2.DialogWeekConfigBinding;
import com.fenmedex.app.utils.JsonUtils;

public class Kd5p4132FanSpeedListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityKD5P4132 activity;
    public final DialogWeekConfigBinding views;

    public Kd5p4132FanSpeedListener(ActivityKD5P4132 activity, DialogWeekConfigBinding views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // a user value below 1 is reset to 1 and shown as 1
        int shownValue = 1;
        // Resetting to 1 re-enters this callback with fromUser false, which then displays 1
        // normally; a programmatic 0 is still shown as 0.
        if (fromUser && progress < 1) { ((AppCompatSeekBar) views.secondaryView).setProgress(1); } else { shownValue = progress; }
        // Each marker turns white once progress reaches its threshold and dark below it, so the
        // markers light in step as the slider rises.
        if ((float) progress >= activity.downX) { ((View) views.tertiaryView).setBackgroundColor(Color.parseColor("#ffffff")); } else { ((View) views.tertiaryView).setBackgroundColor(Color.parseColor("#333333")); }
        if ((float) progress >= activity.downY) { ((View) views.quaternaryView).setBackgroundColor(Color.parseColor("#ffffff")); } else { ((View) views.quaternaryView).setBackgroundColor(Color.parseColor("#333333")); }
        if ((float) progress >= activity.startValue) { ((View) views.toolbar).setBackgroundColor(Color.parseColor("#ffffff")); } else { ((View) views.toolbar).setBackgroundColor(Color.parseColor("#333333")); }
        ((TextView) views.headerView).setText(String.valueOf(shownValue));
        // The label moves one seventh of dragState per step, e.g. dragState 700 and value 3 give a
        // left padding of 300 pixels.
        int padding = (int) (activity.dragState / 7.0F * shownValue);
        ((TextView) views.headerView).setPadding(padding, 0, 0, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        ((MaterialButton) views.primaryView).setSelected(false);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only the position at release is sent, read back from the bar itself, so intermediate
        // values while dragging never reach the device.
        int fanSpeed = ((AppCompatSeekBar) views.secondaryView).getProgress();
        ObjectNode objectNode = JsonUtils.newObjectNode();
        objectNode.put("fan_speed", fanSpeed);
        activity.sendCommand(objectNode, activity.clickSoundId);
    }
}

/*
 * Click handler for the app parameter settings screen, where kind picks the setting it edits.
 * Kinds 0 to 4 share one popup on the activity. Each switches between the common picker layout and
 * the sleep-time layout, sets the title, shows the popup at the bottom (gravity 80) of the root
 * view, and dims the window to half alpha. The shared popupPicker's range, value, formatter and a
 * tag naming the setting are reset for each kind. Any other kind stores temperatures in the
 * pending parameters and returns them to the caller.
 */
package com.fenmedex.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenmedex.uehome.R;

import org.json.JSONException;

public final class ParameterSettingClickListener implements View.OnClickListener
{
    public final int kind;
    public final ActivityAppParameterSeting activity;

    @Override
    public final void onClick(View clickedView)
    {
        switch(kind)
        {
        case 0:
            // Clicks before the popup exists, or while it is already showing, do nothing.
            // Visibility 0 shows a layout and 8 hides it.
            if(activity.popupWindow != null && !activity.popupWindow.isShowing())
            {
                activity.sleepTimeMode = false;
                activity.commonLayout.setVisibility(0);
                activity.popupTempText.setVisibility(8);
                activity.sleepTimeLayout.setVisibility(8);
                activity.popupTitle.setText(activity.getResources().getString(R.string.text_temp_correction));
                activity.popupWindow.showAtLocation(activity.binding.getRoot(), 80, 0, 0);
                activity.setWindowAlpha(0.5F);
                activity.popupPicker.setMinValue(0);
                activity.popupPicker.setMaxValue(18);
                // Picker positions 0..18 stand for corrections of -9..+9. A stored correction of
                // -2 at index 0 of temperatures shows position 7; a missing entry makes optInt
                // return 0, which shows position 9.
                activity.popupPicker.setValue(activity.temperatures.optInt(0) + 9);
                activity.popupPicker.setFormatter(activity.temperatureFormatter);
                activity.popupPicker.setTag("0");
                // Only the correction case attaches a PickerValueListener here. The other picker
                // cases keep whatever listener the picker already has.
                activity.popupPicker.setOnValueChangedListener(new PickerValueListener(activity));

            }
            return;

        case 1:
            if(activity.popupWindow != null && !activity.popupWindow.isShowing())
            {
                activity.sleepTimeMode = false;
                activity.commonLayout.setVisibility(0);
                activity.sleepTimeLayout.setVisibility(8);
                activity.popupWindow.showAtLocation(activity.binding.getRoot(), 80, 0, 0);
                activity.popupTitle.setText(activity.getResources().getString(R.string.text_temp_tolerance));
                activity.setWindowAlpha(0.5F);
                activity.popupTempText.setVisibility(8);
                activity.popupPicker.setMinValue(0);
                activity.popupPicker.setMaxValue(8);
                // Positions 0..8 stand for tolerances of 1..9, so a stored tolerance of 3 at index
                // 1 shows position 2.
                activity.popupPicker.setValue(activity.temperatures.optInt(1) - 1);
                activity.popupPicker.setFormatter(activity.toleranceFormatter);
                activity.popupPicker.setTag("1");

            }
            return;

        case 2:
            if(activity.popupWindow != null && !activity.popupWindow.isShowing())
            {
                activity.sleepTimeMode = false;
                activity.commonLayout.setVisibility(0);
                activity.sleepTimeLayout.setVisibility(8);
                activity.popupWindow.showAtLocation(activity.binding.getRoot(), 80, 0, 0);
                activity.popupTitle.setText(activity.getResources().getString(R.string.text_screen_brightness));
                activity.setWindowAlpha(0.5F);
                activity.popupTempText.setVisibility(8);
                activity.popupPicker.setMinValue(0);
                activity.popupPicker.setMaxValue(3);
                // Brightness levels are used directly as positions 0..3. The same
                // brightnessFormatter labels both the active and standby levels, and the tag bl_on
                // or bl_off says which one is being edited.
                activity.popupPicker.setValue(activity.blOnLevel);
                activity.popupPicker.setFormatter(activity.brightnessFormatter);
                activity.popupPicker.setTag("bl_on");

            }
            return;

        case 3:
            if(activity.popupWindow != null && !activity.popupWindow.isShowing())
            {
                activity.sleepTimeMode = false;
                activity.commonLayout.setVisibility(0);
                activity.sleepTimeLayout.setVisibility(8);
                activity.popupWindow.showAtLocation(activity.binding.getRoot(), 80, 0, 0);
                activity.popupTitle.setText(activity.getResources().getString(R.string.text_screen_standby_brightness));
                activity.setWindowAlpha(0.5F);
                activity.popupTempText.setVisibility(8);
                activity.popupPicker.setMinValue(0);
                activity.popupPicker.setMaxValue(3);
                activity.popupPicker.setValue(activity.blOffLevel);
                activity.popupPicker.setFormatter(activity.brightnessFormatter);
                activity.popupPicker.setTag("bl_off");

            }
            return;

        case 4:
            if(activity.popupWindow != null && !activity.popupWindow.isShowing())
            {
                // sleepTimeMode true means the popup shows four start and end hour/minute pickers
                // instead of the common picker. Those pickers are loaded from the stored times
                // before the popup is shown.
                activity.sleepTimeMode = true;
                activity.commonLayout.setVisibility(8);
                activity.sleepTimeLayout.setVisibility(0);
                activity.startHourPicker.setValue(activity.startHour);
                activity.startMinutePicker.setValue(activity.startMinute);
                activity.endHourPicker.setValue(activity.endHour);
                activity.endMinutePicker.setValue(activity.endMinute);
                activity.popupWindow.showAtLocation(activity.binding.getRoot(), 80, 0, 0);
                activity.popupTitle.setText(activity.getResources().getString(R.string.text_amount_of_sleep));
                activity.setWindowAlpha(0.5F);
                activity.popupTempText.setVisibility(8);

            }
            return;
        // Writes temperatures under bg_cfg, returns every pending parameter as a JSON string in
        // the param_data extra with RESULT_OK, and closes the screen.
        default:
            try {
                activity.pendingParams.put("bg_cfg", activity.temperatures);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent();
            intent.putExtra("param_data", activity.pendingParams.toString());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }

    }

    public ParameterSettingClickListener(ActivityAppParameterSeting activity, int i)
    {
        kind = i;
        this.activity = activity;
    }
}

/*
 * Click handler for the temperature monitor screen, with its behavior fixed by the index given at
 * construction. Indexes 0 to 3 each pick one of four alarm kinds. Each stores the index in
 * activity.selectedIndex, calls updateVisibility, then sets the matching message string in
 * textMsg. Any other index puts activity.temperatures, converted with toString, into the temp_moni
 * extra, sets RESULT_OK and finishes the activity.
 */
package com.fenmedex.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenmedex.uehome.R;

public final class TemperatureAlarmClickListener implements View.OnClickListener {
    public final int index;
    public final ActivityAppTemperatureMonitor activity;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                activity.selectedIndex = 0;
                activity.updateVisibility();
                ((TextView) activity.binding.textMsg).setText(R.string.text_higher_room_temp_alarm);
                return;
            case 1:
                activity.selectedIndex = 1;
                activity.updateVisibility();
                ((TextView) activity.binding.textMsg).setText(R.string.text_lower_room_temp_alarm);
                return;
            case 2:
                activity.selectedIndex = 2;
                activity.updateVisibility();
                ((TextView) activity.binding.textMsg).setText(R.string.text_higher_set_temp_alarm);
                return;
            case 3:
                activity.selectedIndex = 3;
                activity.updateVisibility();
                ((TextView) activity.binding.textMsg).setText(R.string.text_lower_set_temp_alarm);
                return;
            // Index 4, or any negative or larger value, takes this branch.
            default:
                Intent intent = new Intent();
                intent.putExtra("temp_moni", activity.temperatures.toString());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
        }
    }

    public TemperatureAlarmClickListener(ActivityAppTemperatureMonitor activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}

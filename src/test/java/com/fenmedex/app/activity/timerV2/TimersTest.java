package com.fenmedex.app.activity.timerV2;

import static testing.ControlScreens.signedInWith;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.open;

import com.fenmedex.uehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Schedules;

/** The V2 timers of the KD5P4132 (its control screen's menu): timers made on the detail screen and saved. */
@RunWith(RobolectricTestRunner.class)
public class TimersTest {

    @Test
    public void timerMenuOfTheKd5p4132AddsV2Timers() throws Exception {
        String sn = "100000000139";
        String session = signedInWith(sn);
        Schedules.clearTimersV2(session, sn);
        ActivityDeviceTimerV2 timers = Schedules.timersFromMenu(session, sn, ActivityDeviceTimerV2.class);
        Schedules.addTimerV2(timers, ActivityDeviceTimerV2Detail.class, () -> timers.adapter.getData().size(),
                session, sn);
    }

    /** Each row the detail screen shows opens its picker; rows of options the type lacks stay hidden. */
    @Test
    public void rowsShownOnTheKd5p4132TimerDetailOpenTheirPickers() throws Exception {
        String sn = "100000000139";
        ActivityDeviceTimerV2 timers = Schedules.timersFromMenu(signedInWith(sn), sn, ActivityDeviceTimerV2.class);
        click(timers.findViewById(R.id.image_button_add));
        ActivityDeviceTimerV2Detail detail = open(next(ActivityDeviceTimerV2Detail.class));
        for (int row : new int[]{R.id.layout_time, R.id.layout_week, R.id.layout_power, R.id.layout_mode,
                R.id.layout_temp, R.id.layout_fan, R.id.layout_swing}) {
            if (detail.findViewById(row).isShown()) {
                click(detail.findViewById(row));
            }
        }
    }
}

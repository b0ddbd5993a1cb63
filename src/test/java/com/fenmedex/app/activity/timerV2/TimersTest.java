package com.fenmedex.app.activity.timerV2;

import static testing.ControlScreens.signedInWith;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Schedules;

/** The V2 timers of the KD5P4132 (its control screen's menu): a timer made on the detail screen and saved. */
@RunWith(RobolectricTestRunner.class)
public class TimersTest {

    @Test
    public void timerMenuOfTheKd5p4132AddsAV2Timer() throws Exception {
        String sn = "100000000139";
        String session = signedInWith(sn);
        Schedules.clearTimersV2(session, sn);
        ActivityDeviceTimerV2 timers = Schedules.timersFromMenu(session, sn, ActivityDeviceTimerV2.class);
        Schedules.addTimerV2(timers, ActivityDeviceTimerV2Detail.class, () -> timers.adapter.getData().size(),
                session, sn);
    }
}

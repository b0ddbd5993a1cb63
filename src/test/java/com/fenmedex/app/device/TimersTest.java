/*
 * Checks KD5P601 smart time groups and KD5P4130 timers. Time groups are added through the control
 * screen's menu and smart item to the list and config screens. Each config screen's result is
 * passed back to the list by hand. The tests then compare what the cloud stores for program set 0.
 * timeGroups clears that set first, so each test starts with no groups. The KD5P4130 test clears
 * the V2 timers and leaves adding them to the Schedules helpers.
 */
package com.fenmedex.app.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.ControlScreens.controlIntent;
import static testing.ControlScreens.signedInWith;
import static testing.Screens.click;
import static testing.Screens.idle;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import android.widget.CheckBox;

import com.fenmedex.uehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.Schedules;

/** Timers and schedules of the KD5P601 (smart time groups) and KD5P4130 (timer list) screens. */
@RunWith(RobolectricTestRunner.class)
public class TimersTest {
    /**
     * Serial of the KD5P601 whose time groups are tested.
     */
    private static final String KD5P601 = "100000000076";

    @Test
    public void smartMenuAddsSmartTimeGroups() throws Exception {
        String session = signedInWith(KD5P601);
        ActivityDeviceThermostatKD5P601TimeList groups = timeGroups(session);
        // Each row is a day checkbox, a start hour and an end hour; two groups are added one after
        // the other.
        for (int[] dayAndHours : new int[][]{{R.id.checkBoxSaturday, 9, 12}, {R.id.checkBoxSunday, 13, 15}}) {
            click(groups.findViewById(R.id.imageButtonAdd));
            android.content.Intent started = next(ActivityDeviceThermostatKD5P601TimeConfig.class);
            ActivityDeviceThermostatKD5P601TimeConfig group = open(started);
            ((CheckBox) group.findViewById(dayAndHours[0])).setChecked(true);
            Schedules.addPeriod(group, dayAndHours[1], dayAndHours[2]);
            click(group.findViewById(R.id.imageButtonComplete));
            waitFor("the group saved", group::isFinishing);
            // The config screen's result code and intent go back to the list as the system would
            // deliver them, so the list is up to date before the next add.
            shadowOf(groups).receiveResult(started, shadowOf(group).getResultCode(), shadowOf(group).getResultIntent());
        }

        // The cloud's list for program set 0, compared as JSON text after both groups are saved.
        assertEquals("[192,129]", Schedules.programs(session, KD5P601, 0).toString());
        // Times are stored as half-hour counts: 09:00 gives 18 in bits 8–15 and 12:00 gives 24 in
        // bits 16–23. The 0xffff00 mask drops the low byte before comparing.
        assertEquals("09:00 to 12:00", 24 << 16 | 18 << 8,
                Schedules.program(session, KD5P601, 0, 0).path(1).asInt() & 0xffff00);
        assertEquals("13:00 to 15:00", 30 << 16 | 26 << 8,
                Schedules.program(session, KD5P601, 0, 1).path(1).asInt() & 0xffff00);
    }

    @Test
    public void aTimeGroupWithoutADayIsNotSaved() throws Exception {
        String session = signedInWith(KD5P601);
        ActivityDeviceThermostatKD5P601TimeConfig group = newTimeGroup(session);
        click(group.findViewById(R.id.imageButtonComplete));
        String noDay = group.getString(R.string.msg_smart_week_no_set);
        waitFor("the missing day told", () -> text(group.getWindow().getDecorView()).contains(noDay));
        // The sleep and idle give any delayed finish time to run, so isFinishing below would catch
        // a group that closed late.
        Thread.sleep(300);
        idle();
        assertEquals(false, group.isFinishing());
        // Nothing was stored for program set 0.
        assertEquals("[]", Schedules.programs(session, KD5P601, 0).toString());
    }

    @Test
    public void timerMenuOfTheKd5p4130AddsTimers() throws Exception {
        String sn = "100000000111";
        String session = signedInWith(sn);
        // Clears the stored V2 timers first, so the helper starts from an empty list.
        Schedules.clearTimersV2(session, sn);
        ActivityDeviceThermostatTimer timers =
                Schedules.timersFromMenu(session, sn, ActivityDeviceThermostatTimer.class);
        // The supplier lets the helper read the list's current row count whenever it needs it.
        Schedules.addTimerV2(timers, ActivityDeviceThermostatTimerDetail.class, () -> timers.adapter.getData().size(),
                session, sn);
    }

    /** The KD5P601's menu, smart item, and the add button of its time groups, with no group stored. */
    private static ActivityDeviceThermostatKD5P601TimeConfig newTimeGroup(String session) throws Exception {
        // Opens the list (which clears the stored groups) and taps add, returning the config
        // screen that the tap starts.
        click(timeGroups(session).findViewById(R.id.imageButtonAdd));
        return open(next(ActivityDeviceThermostatKD5P601TimeConfig.class));
    }

    /** The KD5P601's menu and smart item: its list of time groups, with no group stored. */
    private static ActivityDeviceThermostatKD5P601TimeList timeGroups(String session) throws Exception {
        // Program set 0 is emptied before the screens open, so the list loads with no groups.
        Schedules.clearPrograms(session, KD5P601, 0);
        ActivityDeviceThermostatKD5P601 control = open(controlIntent(session, KD5P601));
        // The menu is opened through Robolectric's shadow, and the smart item is then found in the
        // latest dialog.
        shadowOf(control).clickMenuItem(R.id.select_info_op);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text_smart));
        return open(next(ActivityDeviceThermostatKD5P601TimeList.class));
    }
}

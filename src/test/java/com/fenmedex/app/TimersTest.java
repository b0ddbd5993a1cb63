/*
 * Tests the timer and schedule screens reached from the control screens' menus: device timers and
 * weekly program groups on the KD5P5, and day programs on the KD5P8. Each helper adds one entry
 * through an editor screen, waits for it to finish, and hands its result back to the list with
 * receiveResult. The tests then read what the device stored, through Cloud and Schedules, and
 * check the packed bits of each value. The two KD5P5 program tests start from an empty program
 * list that emptyProgramList prepares.
 */
package com.fenmedex.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.ControlScreens.controlIntent;
import static testing.ControlScreens.signedInWith;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.uehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.Cloud;
import testing.Schedules;
import testing.Screens;

/** Timers and schedules of the device screens: device timers, weekly programs and smart schedules. */
@RunWith(RobolectricTestRunner.class)
public class TimersTest {
    private static final String KD5P5 = "100000000046";
    /** 06:00 every day, on, switching the thermostat on (bits: minutes << 16 | enabled, days << 8 | on/off). */
    private static final int SIX_EVERY_DAY = 360 << 16 | 0xff00 | 1;

    @Test
    public void timerMenuAddsDeviceTimersAndSwitchesOneOff() throws Exception {
        String session = signedInWith(KD5P5);
        // The device starts with exactly this one timer, so the list must load one row before
        // timers are added.
        Cloud.call(session, KD5P5, "set", Cloud.params().put("p_w", "135790")
                .set("timer_set", Cloud.params().arrayNode().add(SIX_EVERY_DAY)));
        ActivityDeviceThermostatKD5P5 control = open(controlIntent(session, KD5P5));
        shadowOf(control).clickMenuItem(R.id.timer);
        Intent timerIntent = next(ActivityDeviceTimer.class);
        ActivityDeviceTimer timers = open(timerIntent);
        // timerList fills from the device, so the test polls until it holds the one timer.
        waitFor("the device's timer", () -> timers.timerList.size() == 1);
        addTimer(timers, 7, 30, R.id.checkBoxMonday);
        addTimer(timers, 8, 15, R.id.checkBoxTuesday);
        text(timers.binding.listView);
        android.view.View first = timers.binding.listView.getChildAt(0);
        // The first row must be the device's 06:00 timer, the one switched off next.
        assertEquals(true, text(first).contains("06:00"));
        click(first.findViewById(R.id.switchType));
        // The list shows another timer in the row, as when it scrolls.
        timers.adapter.getView(1, first, timers.binding.listView);
        // Complete saves the whole list and finishes the screen.
        click(timers.findViewById(R.id.textComplete));
        waitFor("the timers saved", timers::isFinishing);

        // A get with an empty timer_set array asks the device for that field only.
        JsonNode saved = Cloud.call(session, KD5P5, "get", Cloud.params().set("timer_set", Cloud.params().arrayNode()))
                .path("timer_set");
        // Three timers: the device's one and the two added.
        assertEquals(3, saved.size());
        // The first timer must equal the starting value with only 0x8000 cleared: 23658241 &
        // ~0x8000 = 23625473.
        assertEquals("the first timer switched off", SIX_EVERY_DAY & ~0x8000, saved.path(0).asInt());
        // The AND of both new timers with 0x8000 is 0x8000 only if each has that bit set.
        assertEquals("the new timers on", 0x8000, saved.path(1).asInt() & saved.path(2).asInt() & 0x8000);
        // A new timer screen from the same intent lists the timers again from the device.
        ActivityDeviceTimer again = open(timerIntent);
        waitFor("the new timers listed", () -> text(again.binding.listView).contains("07:30")
                && text(again.binding.listView).contains("08:15"));
    }

    /** The list's add button, the time, a day and the sheet's complete button. */
    private static void addTimer(ActivityDeviceTimer timers, int hour, int minute, int day) {
        click(timers.addButton);
        // The add button opens a dialog, which is the latest one shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        TimePicker time = sheet.findViewById(R.id.timePicker);
        time.setHour(hour);
        time.setMinute(minute);
        ((CheckBox) sheet.findViewById(day)).setChecked(true);
        ((NumberPicker) sheet.findViewById(R.id.numberPicker)).setValue(0);
        click(sheet.findViewById(R.id.imageButtonComplete));
    }

    @Test
    public void smartConfigMenuAddsWeeklyProgramGroups() throws Exception {
        String session = signedInWith(KD5P5);
        ActivityDeviceThermostatKD5P2V3SmartConfig3 program = emptyProgramList(session);
        addProgramGroup(program, R.id.checkBoxMonday, 6, 8);
        addProgramGroup(program, R.id.checkBoxTuesday, 9, 11);

        // Monday's group stored 130 = 0x80 | 1 << 1, and Tuesday's 132 = 0x80 | 1 << 2.
        assertEquals("[130,132]", Schedules.programs(session, KD5P5, 0).toString());
        JsonNode monday = Schedules.program(session, KD5P5, 0, 0);
        assertEquals(130, monday.path(0).asInt());
        // The mask keeps bits 8 to 23, where the period is packed as half-hours: 06:00 is 12 at
        // bit 8 and 08:00 is 16 at bit 16.
        assertEquals("06:00 to 08:00", 16 << 16 | 12 << 8, monday.path(1).asInt() & 0xffff00);
        // 09:00 to 11:00 is 18 and 22 in the same half-hour units.
        assertEquals("09:00 to 11:00", 22 << 16 | 18 << 8,
                Schedules.program(session, KD5P5, 0, 1).path(1).asInt() & 0xffff00);
    }

    /** A device that reports no program any more empties the list that showed its groups. */
    @Test
    public void programListEmptiesWhenTheDeviceReportsNoProgram() throws Exception {
        String session = signedInWith(KD5P5);
        ActivityDeviceThermostatKD5P2V3SmartConfig3 program = emptyProgramList(session);
        addProgramGroup(program, R.id.checkBoxMonday, 6, 8);
        ListView list = program.findViewById(R.id.listView);
        waitFor("the group listed", () -> list.getChildCount() == 1);

        // The broadcast carries a status with an empty smart_cfg list for this serial, as the list
        // receives from the device.
        LocalBroadcastManager.getInstance(program).sendBroadcast(new Intent("OnItemStatusUpdated")
                .putExtra("sn", KD5P5).putExtra("UDPSrc", "127.0.0.1")
                .putExtra("data", "{\"udp_smartconfig\":true,\"smart_cfg\":[],\"seq\":1000}"));
        // idle delivers the broadcast and runs the list's update before the rows are counted.
        Screens.idle();
        assertEquals("no row left of the removed group", 0, list.getChildCount());
    }

    /** The KD5P5's program list, from its menu, with no program stored. */
    private static ActivityDeviceThermostatKD5P2V3SmartConfig3 emptyProgramList(String session) throws Exception {
        // Program list 0 is cleared at the device before the screen opens, so the list starts with
        // no groups.
        Schedules.clearPrograms(session, KD5P5, 0);
        ActivityDeviceThermostatKD5P5 control = open(controlIntent(session, KD5P5));
        shadowOf(control).clickMenuItem(R.id.smart_config);
        return open(next(ActivityDeviceThermostatKD5P2V3SmartConfig3.class));
    }

    /** The program list's add button, a day, a period and the save; the result goes back to the list. */
    private static void addProgramGroup(ActivityDeviceThermostatKD5P2V3SmartConfig3 program, int day, int start,
            int end) throws Exception {
        click(program.findViewById(R.id.imageButtonAdd));
        Intent started = next(ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime.class);
        ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime group = open(started);
        ((CheckBox) group.findViewById(day)).setChecked(true);
        Schedules.addPeriod(group, start, end);
        click(group.findViewById(R.id.imageButtonComplete));
        // The group screen's result is read only after it finishes, then handed to the program
        // list.
        waitFor("the program saved", group::isFinishing);
        shadowOf(program).receiveResult(started, shadowOf(group).getResultCode(), shadowOf(group).getResultIntent());
    }

    @Test
    public void kd5p8SmartConfigAddsDayProgramsOfPowerPeriods() throws Exception {
        String sn = "100000000072";
        String session = signedInWith(sn);
        ActivityDeviceThermostatKD5P8 control = open(controlIntent(session, sn));
        shadowOf(control).clickMenuItem(R.id.select_info_op);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textSmartConfig));
        ActivityDeviceThermostatNewSmartConfig schedules = open(next(ActivityDeviceThermostatNewSmartConfig.class));
        addDayProgram(schedules, R.id.checkBoxWednesday, 7, 9);
        // Each program must be listed before the next is added, so both show up in the count of 2.
        waitFor("the day program listed", () -> schedules.adapter.getCount() == 1);
        addDayProgram(schedules, R.id.checkBoxThursday, 10, 12);
        waitFor("both day programs listed", () -> schedules.adapter.getCount() == 2);

        // workMode is read from the screen and chooses which program list is read back. 136 = 0x80
        // | 1 << 3 (Wednesday) and 144 = 0x80 | 1 << 4 (Thursday).
        assertEquals("the checked days, on", "[136,144]", Schedules.programs(session, sn, schedules.workMode).toString());
        JsonNode wednesday = Schedules.program(session, sn, schedules.workMode, 0);
        assertEquals("the checked day", 1 << 3, wednesday.path(0).asInt() & 0x7f);
        // In half-hours, 07:00 to 09:00 is 14 at bit 8 and 18 at bit 16, and 10:00 to 12:00 is 20
        // and 24.
        assertEquals("07:00 to 09:00", 18 << 16 | 14 << 8, wednesday.path(1).asInt() & 0xffff00);
        assertEquals("10:00 to 12:00", 24 << 16 | 20 << 8,
                Schedules.program(session, sn, schedules.workMode, 1).path(1).asInt() & 0xffff00);
    }

    /** The schedule list's add button, a day, a power period and the save; the result goes back to the list. */
    private static void addDayProgram(ActivityDeviceThermostatNewSmartConfig schedules, int day, int start, int end)
            throws Exception {
        click(schedules.findViewById(R.id.addConfig));
        Intent started = next(ActivityDeviceThermostatSmartConfig3SetTimeV2.class);
        ActivityDeviceThermostatSmartConfig3SetTimeV2 program = open(started);
        ((CheckBox) program.findViewById(day)).setChecked(true);
        // This opens a popup with the hour pickers; they are set and the popup's complete button
        // is pressed before the screen's own complete button.
        click(program.findViewById(R.id.add_action_text));
        program.startHourPicker.setValue(start);
        program.endHourPicker.setValue(end);
        click(program.popup.getContentView().findViewById(R.id.imageButtonComplete));
        click(program.findViewById(R.id.complete_button));
        // The screen finishes once the program is saved; its result is only read after that.
        waitFor("the day program saved", program::isFinishing);
        shadowOf(schedules).receiveResult(started, shadowOf(program).getResultCode(),
                shadowOf(program).getResultIntent());
    }
}

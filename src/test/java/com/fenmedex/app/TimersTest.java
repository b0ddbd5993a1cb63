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
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.uehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.Cloud;
import testing.Schedules;

/** Timers and schedules of the device screens: device timers, weekly programs and smart schedules. */
@RunWith(RobolectricTestRunner.class)
public class TimersTest {
    private static final String KD5P5 = "100000000046";
    /** 06:00 every day, on, switching the thermostat on (bits: minutes << 16 | enabled, days << 8 | on/off). */
    private static final int SIX_EVERY_DAY = 360 << 16 | 0xff00 | 1;

    @Test
    public void timerMenuAddsADeviceTimer() throws Exception {
        String session = signedInWith(KD5P5);
        Cloud.call(session, KD5P5, "set", Cloud.params().put("p_w", "135790")
                .set("timer_set", Cloud.params().arrayNode().add(SIX_EVERY_DAY)));
        ActivityDeviceThermostatKD5P5 control = open(controlIntent(session, KD5P5));
        shadowOf(control).clickMenuItem(R.id.timer);
        Intent timerIntent = next(ActivityDeviceTimer.class);
        ActivityDeviceTimer timers = open(timerIntent);
        waitFor("the device's timer", () -> timers.timerList.size() == 1);
        click(timers.addButton);
        Dialog sheet = ShadowDialog.getLatestDialog();
        TimePicker time = sheet.findViewById(R.id.timePicker);
        time.setHour(7);
        time.setMinute(30);
        ((CheckBox) sheet.findViewById(R.id.checkBoxMonday)).setChecked(true);
        ((NumberPicker) sheet.findViewById(R.id.numberPicker)).setValue(0);
        click(sheet.findViewById(R.id.imageButtonComplete));
        click(timers.findViewById(R.id.textComplete));
        waitFor("the timers saved", timers::isFinishing);

        JsonNode saved = Cloud.call(session, KD5P5, "get", Cloud.params().set("timer_set", Cloud.params().arrayNode()))
                .path("timer_set");
        assertEquals(2, saved.size());
        assertEquals(SIX_EVERY_DAY, saved.path(0).asInt());
        ActivityDeviceTimer again = open(timerIntent);
        waitFor("the new timer listed", () -> text(again.binding.listView).contains("07:30"));
    }

    @Test
    public void smartConfigMenuAddsAWeeklyProgramGroup() throws Exception {
        String session = signedInWith(KD5P5);
        Schedules.clearPrograms(session, KD5P5, 0);
        ActivityDeviceThermostatKD5P5 control = open(controlIntent(session, KD5P5));
        shadowOf(control).clickMenuItem(R.id.smart_config);
        ActivityDeviceThermostatKD5P2V3SmartConfig3 program =
                open(next(ActivityDeviceThermostatKD5P2V3SmartConfig3.class));
        click(program.findViewById(R.id.imageButtonAdd));
        ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime day =
                open(next(ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime.class));
        ((CheckBox) day.findViewById(R.id.checkBoxMonday)).setChecked(true);
        Schedules.addPeriod(day, 6, 8);
        click(day.findViewById(R.id.imageButtonComplete));
        waitFor("the program saved", day::isFinishing);

        assertEquals("[130]", Schedules.programs(session, KD5P5, 0).toString());
        JsonNode monday = Schedules.program(session, KD5P5, 0, 0);
        assertEquals(130, monday.path(0).asInt());
        assertEquals("06:00 to 08:00", 16 << 16 | 12 << 8, monday.path(1).asInt() & 0xffff00);
    }

    @Test
    public void kd5p8SmartConfigAddsADayProgramOfPowerPeriods() throws Exception {
        String sn = "100000000072";
        String session = signedInWith(sn);
        ActivityDeviceThermostatKD5P8 control = open(controlIntent(session, sn));
        shadowOf(control).clickMenuItem(R.id.select_info_op);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textSmartConfig));
        ActivityDeviceThermostatNewSmartConfig schedules = open(next(ActivityDeviceThermostatNewSmartConfig.class));
        click(schedules.findViewById(R.id.addConfig));
        ActivityDeviceThermostatSmartConfig3SetTimeV2 day =
                open(next(ActivityDeviceThermostatSmartConfig3SetTimeV2.class));
        ((CheckBox) day.findViewById(R.id.checkBoxWednesday)).setChecked(true);
        click(day.findViewById(R.id.add_action_text));
        day.startHourPicker.setValue(7);
        day.endHourPicker.setValue(9);
        click(day.popup.getContentView().findViewById(R.id.imageButtonComplete));
        click(day.findViewById(R.id.complete_button));
        waitFor("the day program saved", day::isFinishing);

        JsonNode saved = Schedules.program(session, sn, day.mode, day.groupId);
        assertEquals("the checked day", 1 << 3, saved.path(0).asInt() & 0x7f);
        assertEquals("07:00 to 09:00", 18 << 16 | 14 << 8, saved.path(1).asInt() & 0xffff00);
    }
}

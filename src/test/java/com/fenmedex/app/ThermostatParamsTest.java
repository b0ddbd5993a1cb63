/*
 * Tests the parameter and holiday screens opened from the thermostats' menus. Each test opens a
 * control screen through controlOf, picks a menu item, and opens the started screen with cover so
 * it lies over the control. It then changes rows and confirms, and returnResult hands the result
 * back to the control screen. waitForDevice then polls the device status until the new values
 * arrive. controlOf must run first in each test, because it sets session, which device() uses to
 * read the status.
 */
package com.fenmedex.app;

import static org.junit.Assert.assertEquals;
import static testing.ParamScreens.control;
import static testing.ParamScreens.cover;
import static testing.ParamScreens.dialog;
import static testing.ParamScreens.menu;
import static testing.ParamScreens.pick;
import static testing.ParamScreens.pickInPopup;
import static testing.ParamScreens.returnResult;
import static testing.ParamScreens.waitForDevice;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.waitFor;

import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P1V3;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601;
import com.fenmedex.uehome.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.BoundServices;
import testing.ControlScreens;
import testing.DeviceList;

/**
 * The parameter and holiday screens opened from the thermostats' menus: what they return reaches the
 * control screen, which sends it to the device over the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class ThermostatParamsTest {
    /**
     * Device serials of the four models; each test signs in to one of them.
     */
    private static final String KD5P1V3 = "100000000029";
    private static final String KD5P5 = "100000000046";
    private static final String KD5P601 = "100000000076";
    private static final String KD5P8 = "100000000072";

    /**
     * Set by controlOf and used by device() and waitForDevice, so it only holds a value after
     * controlOf has run in the current test.
     */
    private String session;

    @Before
    public void setUp() {
        // BoundServices.discoverService runs before each test.
        BoundServices.discoverService();
    }

    /**
     * T is taken from the variable the caller assigns the controller to, so each test names the
     * control screen class of its serial.
     */
    private <T extends android.app.Activity> ActivityController<T> controlOf(String sn) throws Exception {
        session = ControlScreens.signedInWith(sn);
        return control(ControlScreens.controlIntent(session, sn));
    }

    private JSONObject device(String sn) throws Exception {
        return DeviceList.status(session, sn);
    }

    /** The rows show the device's values each in its own row, and the upper limit and tolerance rows set theirs. */
    @Test
    public void kd5p2ArgumentsRowsShowAndChangeTheirOwnValue() throws Exception {
        ActivityController<ActivityDeviceThermostatKD5P1V3> control = controlOf(KD5P1V3);
        org.json.JSONArray cfg = device(KD5P1V3).getJSONArray("bg_cfg");
        int limit = cfg.getInt(1);
        // Picks whichever of 3 and 4 is not the tolerance at bg_cfg[2], so the value must change:
        // a current 3 gives 4, and any other value gives 3.
        int tolerance = cfg.getInt(2) == 3 ? 4 : 3;
        menu(control.get(), R.id.select_info_op);
        click(dialog().findViewById(R.id.textParam));
        Intent started = next(ActivityDeviceThermostatKD5P2Argument.class);
        ActivityDeviceThermostatKD5P2Argument arguments = cover(control, started);
        // The protection time row shows bg_cfg[5] with the minutes unit, formatted by the app's
        // own string resource.
        assertEquals(arguments.getString(R.string.text_transform_int_string_null, cfg.getInt(5),
                arguments.getString(R.string.text_minutes)),
                ((TextView) arguments.findViewById(R.id.textProtectTime)).getText().toString());
        click(arguments.findViewById(R.id.layoutUpperLimit));
        // Picks the index for an upper limit 3 below the current one; the expectation below makes
        // the picker's first value 5, so a limit of 35 gives index 27, which is 32.
        pick(limit - 3 - 5);
        click(arguments.findViewById(R.id.layoutTolerance));
        // The tolerance picker starts at 1, so index tolerance - 1 is the value tolerance.
        pick(tolerance - 1);
        assertEquals(arguments.getString(R.string.text_transform_int_temperature, tolerance),
                ((TextView) arguments.findViewById(R.id.textTolerance)).getText().toString());
        click(arguments.findViewById(R.id.imageOk));
        returnResult(control, started, arguments);
        // Both new values must show in the same status before the wait ends.
        waitForDevice(session, KD5P1V3, "the new upper limit and tolerance", s -> s.optJSONArray("bg_cfg").optInt(1)
                == limit - 3 && s.optJSONArray("bg_cfg").optInt(2) == tolerance);
    }

    @Test
    public void kd5p5ArgumentsSwitchTheRunMode() throws Exception {
        ActivityController<ActivityDeviceThermostatKD5P5> control = controlOf(KD5P5);
        int coolHeat = device(KD5P5).getInt("cool_heat");
        menu(control.get(), R.id.arg);
        Intent started = next(ActivityDeviceThermostatKD5P5Argument.class);
        ActivityDeviceThermostatKD5P5Argument arguments = cover(control, started);
        click(arguments.binding.layoutRunMode);
        // cool_heat is 0 or 1, and 1 - coolHeat picks the other: 0 gives 1 and 1 gives 0.
        pick(1 - coolHeat);
        click(arguments.binding.buttonOk);
        returnResult(control, started, arguments);
        waitForDevice(session, KD5P5, "the other run mode", s -> s.optInt("cool_heat") == 1 - coolHeat);
    }

    @Test
    public void kd5p601ArgumentsRowsSetTheirOwnParameter() throws Exception {
        ActivityController<ActivityDeviceThermostatKD5P601> control = controlOf(KD5P601);
        org.json.JSONArray before = device(KD5P601).getJSONArray("bg_cfg");
        menu(control.get(), R.id.select_info_op);
        click(dialog().findViewById(R.id.textParam));
        Intent started = next(ActivityDeviceThermostatKD5P601Argument.class);
        ActivityDeviceThermostatKD5P601Argument arguments = cover(control, started);
        // The antifreeze row (picker 1..15) and the correction row (offset -9) each change their own value.
        click(arguments.binding.layoutAntifreeze);
        // Index 7 on a picker that starts at 1 is antifreeze 8.
        pick(8 - 1);
        click(arguments.binding.layoutCorrectionTemp);
        // Index 11 with the offset of -9 is a correction of 2.
        pick(9 + 2);
        assertEquals("8℃", arguments.binding.textAntifreeze.getText().toString().replace(" ", ""));
        click(arguments.binding.imageOk);
        returnResult(control, started, arguments);
        // Antifreeze is checked at bg_cfg[6] and the correction at bg_cfg[0].
        waitForDevice(session, KD5P601, "antifreeze 8 and correction 2", s -> s.optJSONArray("bg_cfg").optInt(6) == 8
                && s.optJSONArray("bg_cfg").optInt(0) == 2);
        // bg_cfg[1] must keep its earlier value, so neither row wrote into it.
        assertEquals(before.getInt(1), device(KD5P601).getJSONArray("bg_cfg").getInt(1));
    }

    @Test
    public void kd5p8ParamSettingSwitchesTheSeason() throws Exception {
        ActivityController<ActivityDeviceThermostatKD5P8> control = controlOf(KD5P8);
        int season = device(KD5P8).getInt("season");
        menu(control.get(), R.id.select_info_op);
        click(dialog().findViewById(R.id.textParamSet));
        Intent started = next(ActivityDeviceThermostatKD5P8ParamSetting.class);
        ActivityDeviceThermostatKD5P8ParamSetting param = cover(control, started);
        click(param.binding.layoutSeasonSelection);
        // The season is picked in a popup and confirmed with its imageOk; 1 - season picks the
        // other season, as with the run mode above.
        pickInPopup(1 - season, R.id.imageOk);
        click(param.binding.imageComplete);
        returnResult(control, started, param);
        waitForDevice(session, KD5P8, "the other season", s -> s.optInt("season") == 1 - season);
    }

    @Test
    public void holidayConfigSetsDurationAndTemperature() throws Exception {
        ActivityController<ActivityDeviceThermostatKD5P1V3> control = controlOf(KD5P1V3);
        menu(control.get(), R.id.select_info_op);
        click(dialog().findViewById(R.id.textHoliday));
        Intent started = next(ActivityDeviceThermostatHolidayConfig.class);
        ActivityDeviceThermostatHolidayConfig holiday = cover(control, started);
        ((NumberPicker) holiday.findViewById(R.id.numberPickerDay)).setValue(2);
        ((NumberPicker) holiday.findViewById(R.id.numberPickerHour)).setValue(5);
        ((NumberPicker) holiday.findViewById(R.id.numberPickerTemp)).setValue(7);
        // 2 days and 5 hours make 2 × 24 + 5 = 53 holiday hours, which the device must report
        // together with temperature 7.
        click(holiday.findViewById(R.id.imageOk));
        returnResult(control, started, holiday);
        waitForDevice(session, KD5P1V3, "53 holiday hours at 7", s -> s.optInt("xj_hours") == 53 && s.optInt("xj_temp_set") == 7);
    }

    /** A system lock of 2 keeps the parameters closed (the holiday screen stays open to it). */
    @Test
    public void systemLockKeepsTheParametersClosed() throws Exception {
        ActivityController<ActivityDeviceThermostatKD5P1V3> control = controlOf(KD5P1V3);
        // Sets system lock 2 at the device; finally sets it back to 0 so later tests on this
        // serial are unlocked.
        testing.Cloud.call(session, KD5P1V3, "set", testing.Cloud.params().put("sys_lock", 2).put("p_w", "135790"));
        try {
            // Waits until the control screen's own status shows the lock, so the menu reacts to
            // it.
            waitFor("the lock shown", () -> control.get().statusJson.optInt("sys_lock") == 2);
            menu(control.get(), R.id.select_info_op);
            click(dialog().findViewById(R.id.textParam));
            // With the lock, the parameter row starts no screen.
            org.junit.Assert.assertNull(org.robolectric.Shadows.shadowOf(testing.Screens.app()).getNextStartedActivity());
            click(dialog().findViewById(R.id.textHoliday));
            // next expects the holiday screen to start, so under the same lock the holiday row
            // still opens its screen.
            next(ActivityDeviceThermostatHolidayConfig.class);
        } finally {
            testing.Cloud.call(session, KD5P1V3, "set", testing.Cloud.params().put("sys_lock", 0).put("p_w", "135790"));
        }
    }
}

/*
 * Covers the KD5P602 parameter and mode-parameter screens, both reached from the thermostat's menu
 * sheet. setUp signs in a new user bound to the device, opens its control screen and leaves the
 * menu sheet open, so each test starts by clicking an entry in that sheet. The tolerance test
 * returns the parameter screen's result to the control screen and checks index 2 of the status
 * array "bg_cfg". The mode-parameter test sets the away and comfort temperatures from its own
 * screen and waits for "tempOUT", "tempSS" and the rows' text.
 */
package com.fenmedex.app.device.kd5p602;

import static org.junit.Assert.assertEquals;
import static testing.ParamScreens.control;
import static testing.ParamScreens.cover;
import static testing.ParamScreens.dialog;
import static testing.ParamScreens.menu;
import static testing.ParamScreens.pick;
import static testing.ParamScreens.pickInDialog;
import static testing.ParamScreens.returnResult;
import static testing.ParamScreens.waitForDevice;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.waitFor;

import android.content.Intent;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P602;
import com.fenmedex.uehome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.BoundServices;
import testing.ControlScreens;
import testing.DeviceList;

/** The KD5P602 parameter and mode-parameter screens, opened from the thermostat's menu sheet. */
@RunWith(RobolectricTestRunner.class)
public class KD5P602ParamsTest {
    private static final String KD5P602 = "100000000093";

    /**
     * Set in setUp and used by both tests to read the device status and to wait on it.
     */
    private String session;
    /**
     * Receives the parameter screens' results through returnResult, and so takes part in sending
     * the tolerance.
     */
    private ActivityController<ActivityDeviceThermostatKD5P602> control;

    @Before
    public void setUp() throws Exception {
        BoundServices.discoverService();
        session = ControlScreens.signedInWith(KD5P602);
        control = control(ControlScreens.controlIntent(session, KD5P602));
        // The menu sheet stays open, and each test finds its entries through dialog().
        menu(control.get(), R.id.select_info_op);
    }

    @Test
    public void paramScreenChangesTheTolerance() throws Exception {
        // The tolerance is the third element of the "bg_cfg" array.
        int tolerance = DeviceList.status(session, KD5P602).getJSONArray("bg_cfg").getInt(2);
        // If the device holds 4 the test asks for 3, and for any other value it asks for 4, so the
        // wait can pass only after a change.
        int wanted = tolerance == 4 ? 3 : 4;
        click(dialog().findViewById(R.id.textParam));
        Intent started = next(ActivityDeviceThermostatKD5P602Param.class);
        ActivityDeviceThermostatKD5P602Param param = cover(control, started);
        click(param.binding.layoutTolerance);
        // Passes wanted − 1 (3 for a wanted 4), whereas pickInDialog below passes the temperature
        // itself; the wait on bg_cfg confirms which tolerance the device received.
        pick(wanted - 1);
        click(param.findViewById(R.id.button_save));
        returnResult(control, started, param);
        waitForDevice(session, KD5P602, "tolerance " + wanted, s -> s.optJSONArray("bg_cfg").optInt(2) == wanted);
    }

    /** The away and comfort rows set their own temperature, and each row shows what the device holds. */
    @Test
    public void modeParamScreenSetsTheAwayAndComfortTemperatures() throws Exception {
        // Read before the screen opens. optInt gives 0 when "hum_time" is absent, and the last
        // assertion expects this count with the hour unit.
        int hours = DeviceList.status(session, KD5P602).optInt("hum_time");
        click(dialog().findViewById(R.id.text_mode_param));
        ActivityDeviceThermostatKD5P602ModeParam modeParam = cover(control, next(ActivityDeviceThermostatKD5P602ModeParam.class));
        click(modeParam.binding.layoutTempGoOut);
        // No save click or returnResult follows, unlike the tolerance test, so the wait below
        // shows that this screen's picks reach the device on their own.
        pickInDialog(12, R.id.button_confirm);
        click(modeParam.binding.layoutTempComfortable);
        pickInDialog(23, R.id.button_confirm);
        // Both temperatures are checked in one condition, so the order in which the two writes
        // land does not matter.
        waitForDevice(session, KD5P602, "away 12 and comfort 23", s -> s.optInt("tempOUT") == 12 && s.optInt("tempSS") == 23);
        // The rows show the value with a degree suffix, for example "12℃".
        waitFor("the rows showing them", () -> modeParam.binding.textTempGoOut.getText().toString().equals("12℃")
                && modeParam.binding.textTempComfortable.getText().toString().equals("23℃"));
        // The dehumidify row is compared at once, without waiting, against the hours read before
        // the screen opened.
        assertEquals(modeParam.getString(R.string.text_transform_int_string_null, hours, modeParam.getString(R.string.text_hour2)),
                modeParam.binding.textDehum.getText().toString());
    }
}

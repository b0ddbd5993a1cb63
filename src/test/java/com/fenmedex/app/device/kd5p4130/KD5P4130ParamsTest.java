/*
 * Checks that a tolerance changed on the KD5P4130 parameter screen reaches the device. The test
 * signs in a new user bound to the device and opens its control screen. It reads the current
 * "tolr" from the cloud status and chooses a different value, so that only a real change can pass.
 * It then goes from the menu sheet to the parameter screen, through the tolerance picker and the
 * complete button, hands the result back to the control screen, and polls the cloud until "tolr"
 * holds the new value.
 */
package com.fenmedex.app.device.kd5p4130;

import static testing.ParamScreens.control;
import static testing.ParamScreens.cover;
import static testing.ParamScreens.dialog;
import static testing.ParamScreens.menu;
import static testing.ParamScreens.pickInDialog;
import static testing.ParamScreens.returnResult;
import static testing.ParamScreens.waitForDevice;
import static testing.Screens.click;
import static testing.Screens.next;

import android.content.Intent;

import com.fenmedex.uehome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.BoundServices;
import testing.ControlScreens;
import testing.DeviceList;

/** The KD5P4130 parameter screen, opened from the thermostat's menu sheet; the control screen sends what it returns. */
@RunWith(RobolectricTestRunner.class)
public class KD5P4130ParamsTest {
    private static final String KD5P4130 = "100000000111";

    @Before
    public void setUp() {
        // Creates the discovery service anew before each test, because the control screen binds it
        // in onStart.
        BoundServices.discoverService();
    }

    @Test
    public void paramSettingChangesTheTolerance() throws Exception {
        String session = ControlScreens.signedInWith(KD5P4130);
        ActivityController<ActivityKD5P4130> control = control(ControlScreens.controlIntent(session, KD5P4130));
        // getInt throws when "tolr" is absent, so a device without the key fails the test here
        // rather than later.
        int tolerance = DeviceList.status(session, KD5P4130).getInt("tolr");
        // If the device holds 3 the test asks for 4, and for any other value it asks for 3.
        int wanted = tolerance == 3 ? 4 : 3;
        menu(control.get(), R.id.select_info_op);
        click(dialog().findViewById(R.id.textParamSet));
        Intent started = next(ActivityKD5P4130ParamSetting.class);
        ActivityKD5P4130ParamSetting param = cover(control, started);
        click(param.binding.layoutTempTolerance);
        pickInDialog(wanted, R.id.button_confirm);
        click(param.binding.imageComplete);
        returnResult(control, started, param);
        // optInt gives 0 for a missing key, and wanted is never 0, so a status without "tolr"
        // keeps the wait going instead of throwing.
        waitForDevice(session, KD5P4130, "tolerance " + wanted, s -> s.optInt("tolr") == wanted);
    }
}

/*
 * Checks that the KD5P7010 parameter screen, reached from the control screen's select_info_op
 * menu, sends antifreeze "close" to the device as 0. The control screen is kept as an
 * ActivityController so the parameter screen can be opened over it and its result handed back,
 * which runs the control screen's result handling. The outcome is then read from the device's
 * status.
 */
package com.fenmedex.app.device.KD5P7010;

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

/** The KD5P7010 parameter screen, opened from the thermostat's action sheet. */
@RunWith(RobolectricTestRunner.class)
public class KD5P7010ParamsTest {
    /**
     * Serial of the KD5P7010 used by the test.
     */
    private static final String KD5P7010 = "100000000131";

    @Before
    public void setUp() {
        // Runs before each test, ahead of signing in and opening the screens.
        BoundServices.discoverService();
    }

    /** The lowest antifreeze position reads "close" and reaches the device as 0. */
    @Test
    public void antifreezeClosedIsSentAsZero() throws Exception {
        String session = ControlScreens.signedInWith(KD5P7010);
        // A controller rather than an open activity, because cover and returnResult later need it
        // to stack the parameter screen and deliver its result.
        ActivityController<ActivityDeviceThermostatKD5P7010> control = control(ControlScreens.controlIntent(session, KD5P7010));
        menu(control.get(), R.id.select_info_op);
        click(dialog().findViewById(R.id.text_param));
        Intent started = next(ActivityDeviceThermostatKD5P7010Param.class);
        ActivityDeviceThermostatKD5P7010Param param = cover(control, started);
        click(param.binding.antifreezeLayout);
        // Picks 1 in the dialog's picker and confirms it.
        pickInDialog(1, R.id.button_confirm);
        click(param.binding.okButton);
        // Hands the parameter screen's result back to the control screen under the intent it
        // started, as the system would on return.
        returnResult(control, started, param);
        // Polls until index 6 of bg_cfg in the device's status is 0.
        waitForDevice(session, KD5P7010, "antifreeze off", s -> s.optJSONArray("bg_cfg").optInt(6) == 0);
    }
}

/*
 * Checks the KP01C5610 control screen: its power button, and the parameter screen reached from its
 * select_info_op menu. Because no device type maps to this screen, every intent names
 * ActivityDeviceThermostatKP01C5610 explicitly. The parameter test keeps the control screen as a
 * controller, opens the parameter screen over it and returns its result. It then polls the device
 * until both chosen values arrive.
 */
package com.fenmedex.app.device.KP01C5610;

import static testing.ControlScreens.controlIntent;
import static testing.ControlScreens.powerSwitches;
import static testing.ControlScreens.signedInWith;
import static testing.ParamScreens.control;
import static testing.ParamScreens.cover;
import static testing.ParamScreens.dialog;
import static testing.ParamScreens.menu;
import static testing.ParamScreens.pickInDialog;
import static testing.ParamScreens.returnResult;
import static testing.ParamScreens.waitForDevice;
import static testing.Screens.click;
import static testing.Screens.next;

import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;

import com.fenmedex.uehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Thermostat control (area D) of the KP01C5610 (no device type opens it: the list's extra of a fan-coil device) screen through the cloud. */
@RunWith(RobolectricTestRunner.class)
public class ThermostatControlTest {

    @Test
    public void kp01c5610PowerButtonSwitchesTheThermostat() throws Exception {
        // The overload taking the screen class is used, since the serial alone would not pick this
        // screen.
        powerSwitches(ActivityDeviceThermostatKP01C5610.class, "100000000072", screen -> screen.binding.buttonPower);
    }

    /** The screen's menu opens the parameters; the maximum temperature and the time zone chosen there reach the device. */
    @Test
    public void kp01c5610ParametersSetTheMaximumTemperatureAndTheTimeZone() throws Exception {
        String sn = "100000000072";
        String session = signedInWith(sn);
        // controlIntent is given the class for the same reason as above.
        ActivityController<ActivityDeviceThermostatKP01C5610> control = control(
                controlIntent(session, sn, ActivityDeviceThermostatKP01C5610.class));
        menu(control.get(), R.id.select_info_op);
        click(dialog().findViewById(R.id.button_param_set));
        Intent started = next(ActivityDeviceThermostatKP01C5610Param.class);
        ActivityDeviceThermostatKP01C5610Param param = cover(control, started);
        click(param.binding.layoutTempMax);
        // Picks 40 in the maximum-temperature dialog; the final poll expects temp_set_max 40.
        pickInDialog(40, R.id.button_confirm);
        click(param.binding.layoutTimeZone);
        // The time-zone dialog has two pickers; setting them to 1 and 8 is what makes timezone
        // read 8 on the device.
        Dialog zone = dialog();
        ((NumberPicker) zone.findViewById(R.id.number_picker1)).setValue(1);
        ((NumberPicker) zone.findViewById(R.id.number_picker2)).setValue(8);
        click(zone.findViewById(R.id.button_ok));
        click(param.binding.buttonOk);
        // Only once the result reaches the control screen does the test start polling the device.
        returnResult(control, started, param);
        // Both values must hold in the same status read for the wait to end.
        waitForDevice(session, sn, "maximum 40 and time zone +8",
                s -> s.optInt("temp_set_max") == 40 && s.optInt("timezone") == 8);
    }
}

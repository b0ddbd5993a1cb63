package com.fenmedex.app.device.KD5P7010;

import static org.junit.Assert.assertEquals;
import static testing.ControlScreens.controlIntent;
import static testing.ControlScreens.powerSwitches;
import static testing.ControlScreens.signedInWith;
import static testing.ControlScreens.stepsSetTemperature;
import static testing.Screens.open;
import static testing.Screens.waitFor;

import com.fenmedex.uehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Cloud;

/** Thermostat control (area D) of the KD5P7010 (type 131) screen through the cloud. */
@RunWith(RobolectricTestRunner.class)
public class ThermostatControlTest {

    @Test
    public void kd5p7010PowerButtonSwitchesTheThermostat() throws Exception {
        powerSwitches("100000000131", (ActivityDeviceThermostatKD5P7010 screen) -> screen.binding.buttonPower);
    }

    /**
     * + and − step the set temperature temp_status, which the target temperature view shows; an alarm
     * is told in the message row and leaves the target temperature shown.
     */
    @Test
    public void kd5p7010PlusAndMinusStepTheTargetTemperature() throws Exception {
        String sn = "100000000131";
        String session = signedInWith(sn);
        ActivityDeviceThermostatKD5P7010 screen = stepsSetTemperature(session, sn, "temp_status",
                (ActivityDeviceThermostatKD5P7010 s) -> s.binding.buttonAdd,
                s -> s.binding.buttonReduce, s -> s.binding.textTargetTemp);
        String target = screen.binding.textTargetTemp.getText().toString();
        Cloud.call(session, sn, "set", Cloud.params().put("p_w", "135790").put("h_s", 12));
        try {
            String probeFault = screen.getString(R.string.msg_error_probe_abnomality);
            waitFor("the alarm told", () -> screen.binding.textMsg.getText().toString().equals(probeFault));
            assertEquals(target, screen.binding.textTargetTemp.getText().toString());
        } finally {
            Cloud.call(session, sn, "set", Cloud.params().put("p_w", "135790").put("h_s", 0));
        }
    }

    /** The screen shows the mode the thermostat holds (mode image, smart key in mode 1) and + is usable in manual mode alone. */
    @Test
    public void kd5p7010ShowsTheModeTheThermostatHolds() throws Exception {
        String sn = "100000000131";
        String session = signedInWith(sn);
        Cloud.call(session, sn, "set", Cloud.params().put("p_w", "135790").put("k_close", false).put("temp_status", 20));
        ActivityDeviceThermostatKD5P7010 screen = open(controlIntent(session, sn));
        for (int mode : new int[]{1, 2, 0}) {
            Cloud.call(session, sn, "set", Cloud.params().put("p_w", "135790").put("mode", mode));
            waitFor("mode " + mode + " shown", () -> screen.binding.imageModeStatus.getDrawable().getLevel() == mode);
            assertEquals(mode == 1, screen.binding.buttonSmart.isSelected());
            assertEquals(mode == 0, screen.binding.buttonAdd.isEnabled());
        }
    }
}

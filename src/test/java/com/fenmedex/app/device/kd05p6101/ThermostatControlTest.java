package com.fenmedex.app.device.kd05p6101;

import static testing.ControlScreens.controlIntent;
import static testing.ControlScreens.powerSwitches;
import static testing.ControlScreens.signedInWith;
import static testing.ParamScreens.control;
import static testing.ParamScreens.cover;
import static testing.ParamScreens.dialog;
import static testing.ParamScreens.menu;
import static testing.ParamScreens.pickInDialog;
import static testing.ParamScreens.waitForDevice;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.waitFor;

import com.fenmedex.uehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Thermostat control (area D) of the KD05P6101 (type 134) screen through the cloud. */
@RunWith(RobolectricTestRunner.class)
public class ThermostatControlTest {

    @Test
    public void kd05p6101PowerButtonSwitchesTheThermostat() throws Exception {
        powerSwitches("100000000134", (ActivityKD05P6101 screen) -> screen.binding.buttonPower,
                screen -> screen.power.getValue());
    }

    /** J056: the mode parameters from the menu sheet; the antifreeze and wisdom-time rows each set their own. */
    @Test
    public void kd05p6101ModeParamRowsSetTheirOwnValue() throws Exception {
        String sn = "100000000134";
        String session = signedInWith(sn);
        ActivityController<ActivityKD05P6101> control = control(controlIntent(session, sn));
        menu(control.get(), R.id.select_info_op);
        click(dialog().findViewById(R.id.text_item1));
        ActivityKD05P6101ModeParam modeParam = cover(control, next(ActivityKD05P6101ModeParam.class));
        click(modeParam.binding.layoutAntifreeze);
        pickInDialog(8, R.id.button_confirm);
        click(modeParam.binding.layoutWisdomTime);
        pickInDialog(12, R.id.button_confirm);
        waitForDevice(session, sn, "antifreeze 8 and wisdom time 12",
                s -> s.optJSONArray("bg_cfg").optInt(6) == 8 && s.optInt("wisdom_time") == 12);
        waitFor("the rows showing them", () -> modeParam.binding.textAntifreeze.getText().toString().startsWith("8")
                && modeParam.binding.textWisdomTime.getText().toString().startsWith("12"));
    }
}

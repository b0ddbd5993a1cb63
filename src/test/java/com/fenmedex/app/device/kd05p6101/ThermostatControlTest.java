/*
 * Tests the KD05P6101 control screen: power through powerSwitches, the bottom sheet's Smart and
 * Adaptive buttons, and two rows of the mode parameters screen opened from the menu. The button
 * helper finds a sheet button by its shown text, so the tests follow the string resources rather
 * than view ids. Each change is confirmed by polling the device status through the cloud.
 */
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
import static testing.Screens.open;
import static testing.Screens.waitFor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fenmedex.uehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.Cloud;
import testing.DeviceList;

/** Thermostat control (area D) of the KD05P6101 (type 134) screen through the cloud. */
@RunWith(RobolectricTestRunner.class)
public class ThermostatControlTest {

    @Test
    public void kd05p6101PowerButtonSwitchesTheThermostat() throws Exception {
        powerSwitches("100000000134", (ActivityKD05P6101 screen) -> screen.binding.buttonPower,
                screen -> screen.power.getValue());
    }

    /** The sheet's Smart button sends the smart mode, and its Adaptive button switches the adaptive (wisdom) function. */
    @Test
    public void kd05p6101SmartAndAdaptiveButtonsDoWhatTheySay() throws Exception {
        String sn = "100000000134";
        String session = signedInWith(sn);
        // Sets the device on and in mode 0 first, so that Smart's mode 1 is a change.
        Cloud.call(session, sn, "set", Cloud.params().put("p_w", "135790").put("k_close", false).put("mode", 0));
        // The adaptive flag is read before the click so the test can expect its opposite
        // afterwards.
        boolean adaptive = DeviceList.status(session, sn).getBoolean("wisdom_open");
        ActivityKD05P6101 screen = open(controlIntent(session, sn));
        click(button(screen.binding.bottomSheet, screen.getString(R.string.mode_smart)));
        waitForDevice(session, sn, "the smart mode", s -> s.optInt("mode") == 1);
        click(button(screen.binding.bottomSheet, screen.getString(R.string.lbl_adaptive)));
        waitForDevice(session, sn, "adaptive switched", s -> s.optBoolean("wisdom_open") == !adaptive);
    }

    /**
     * Searches only the sheet's direct children, comparing each Button's text with the word. The
     * first match is returned, and no match fails the test with the word in the message.
     */
    private static Button button(ViewGroup sheet, String word) {
        for (int i = 0; i < sheet.getChildCount(); i++) {
            View child = sheet.getChildAt(i);
            // contentEquals compares the String with the CharSequence text character by character,
            // so styled text still matches.
            if (child instanceof Button && word.contentEquals(((Button) child).getText())) {
                return (Button) child;
            }
        }
        throw new AssertionError("no button says " + word);
    }

    /** The mode parameters from the menu sheet; the antifreeze and wisdom-time rows each set their own. */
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
        // Both values are awaited in one status: antifreeze at bg_cfg index 6, and wisdom_time
        // under its own key.
        waitForDevice(session, sn, "antifreeze 8 and wisdom time 12",
                s -> s.optJSONArray("bg_cfg").optInt(6) == 8 && s.optInt("wisdom_time") == 12);
        // startsWith allows text after the number, such as a unit, so "8 ℃" passes for 8.
        waitFor("the rows showing them", () -> modeParam.binding.textAntifreeze.getText().toString().startsWith("8")
                && modeParam.binding.textWisdomTime.getText().toString().startsWith("12"));
    }
}

/*
 * Tests the advanced-parameter and mode-parameter screens against the cloud. Each test signs in
 * with a serial, opens a screen, changes a value through a picker dialog and then polls the device
 * status until the new value is held. The advanced screen is opened from the device type's
 * parameter intent carrying the device entry, while the mode screen is reached from the control
 * screen's menu. rowTexts snapshots the text of every child of the row container, so a pick can be
 * compared row by row before and after.
 */
package com.fenmedex.app.device.kd05p0631;

import static testing.ParamScreens.control;
import static testing.ParamScreens.cover;
import static testing.ParamScreens.dialog;
import static testing.ParamScreens.find;
import static testing.ParamScreens.menu;
import static testing.ParamScreens.pickInDialog;
import static testing.Screens.next;
import static testing.Screens.app;
import static testing.ParamScreens.waitForDevice;
import static testing.Screens.click;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.fenmedex.uehome.R;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.device.thermostat2.DeviceTypeRegistry;
import testing.BoundServices;
import testing.ControlScreens;
import testing.DeviceList;

/** The KD05P0631's advanced parameters and mode parameters. */
@RunWith(RobolectricTestRunner.class)
public class KD05P0631ParamsTest {
    private static final String SN = "100000000104";

    /** Opened as the device info's advanced row opens them (the type's parameter screen with the device). */
    @Test
    public void advancedParametersSetTheLowerLimit() throws Exception {
        String session = ControlScreens.signedInWith(SN);
        app.choose.DeviceEntry device = DeviceList.entry(session, SN);
        // DeviceInfoItemListener: the type's parameter screen with the device.
        Intent intent = DeviceTypeRegistry.getTypeById(device.level).getParamIntent(app()).putExtra("device", device);
        ActivityDeviceThermostatKD05P0631Param param = open(intent);
        int before = DeviceList.status(session, SN).getInt("temp_set_bot");
        // Picks a value different from the current one so the save can be observed: 7 becomes 8,
        // and anything else becomes 7.
        int wanted = before == 7 ? 8 : 7;
        // Waits until the screen's lower limit matches the status read above, so the pick happens
        // only after the device's values have reached the screen.
        waitFor("the device's parameters", () -> Integer.valueOf(before).equals(param.lowerLimit.getValue()));
        click(param.binding.layoutLowerLimit);
        pickInDialog(wanted, R.id.button_confirm);
        click(param.binding.buttonSave);
        waitForDevice(session, SN, "lower limit " + wanted, s -> s.optInt("temp_set_bot") == wanted);
    }

    /** The advanced parameters of the KD05P0631, KD05P6036 and KD05P6101: a value picked in a row of the advanced parameters shows in that row alone. */
    @Test
    public void advancedParameterRowsShowTheValuePickedInThem() throws Exception {
        // Runs the same check for three serials, each opened through its own device type's
        // parameter intent.
        for (String sn : new String[]{SN, "100000000135", "100000000134"}) {
            String session = ControlScreens.signedInWith(sn);
            app.choose.DeviceEntry device = DeviceList.entry(session, sn);
            Activity param = open(DeviceTypeRegistry.getTypeById(device.level).getParamIntent(app()).putExtra("device", device));
            // The rows are the children of the correction-temperature row's parent, that is, it
            // and its siblings.
            ViewGroup rows = (ViewGroup) param.findViewById(R.id.layoutCorrectionTemp).getParent();
            // Index 1 of bg_cfg is formatted with the ℃ suffix. Seeing that text in the rows is
            // taken as the sign that the device's parameters have loaded.
            String upperLimit = DeviceList.status(session, sn).getJSONArray("bg_cfg").getInt(1) + " ℃";
            waitFor("the device's parameters", () -> text(rows).contains(upperLimit));
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                // Only visible LinearLayout children are clicked, but the snapshots cover every
                // child, so non-row children are also checked to stay unchanged.
                if (row instanceof LinearLayout && row.getVisibility() == View.VISIBLE) {
                    String[] before = rowTexts(rows);
                    click(row);
                    NumberPicker picker = find(dialog().getWindow().getDecorView(), NumberPicker.class);
                    // Steps the picker up by one and wraps from the maximum to the minimum, so the
                    // value changes unless the picker has a single value. For example, a range of
                    // 5 to 35 currently at 35 becomes 5.
                    picker.setValue(picker.getValue() == picker.getMaxValue() ? picker.getMinValue() : picker.getValue() + 1);
                    click(dialog().findViewById(R.id.button_confirm));
                    String[] after = rowTexts(rows);
                    for (int j = 0; j < after.length; j++) {
                        // Holds only when row i changed and every other row kept its text. The
                        // message names the serial, both row indexes and the new text.
                        assertEquals(sn + ": row " + j + " after a pick in row " + i + " (" + after[j] + ")", i == j,
                                !before[j].equals(after[j]));
                    }
                }
            }
        }
    }

    /**
     * Reads each child's text in child order, so the indexes match getChildAt and the row loop
     * above.
     */
    private static String[] rowTexts(ViewGroup rows) {
        String[] texts = new String[rows.getChildCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = text(rows.getChildAt(i));
        }
        return texts;
    }

    /** The mode temperatures, from the thermostat's menu sheet; the screen sends each value itself. */
    @Test
    public void modeParamsSetTheAwayTemperature() throws Exception {
        BoundServices.discoverService();
        String session = ControlScreens.signedInWith(SN);
        ActivityController<ActivityDeviceThermostatKD05P0631> control = control(ControlScreens.controlIntent(session, SN));
        // Chooses between 12 and 11 so the away temperature always changes: a current 12 gives 11,
        // and anything else gives 12.
        int wanted = DeviceList.status(session, SN).optInt("tempOUT") == 12 ? 11 : 12;
        // Index 6 of bg_cfg is the antifreeze text that the mode screen must still show after the
        // away temperature is changed.
        String antifreeze = DeviceList.status(session, SN).getJSONArray("bg_cfg").getInt(6) + " ℃";
        menu(control.get(), R.id.select_info_op);
        click(dialog().findViewById(R.id.text_item1));
        ActivityDeviceThermostatKD05P0631ModeParam modeParam = cover(control, next(ActivityDeviceThermostatKD05P0631ModeParam.class));
        click(modeParam.binding.layoutTempGoOut);
        pickInDialog(wanted, R.id.button_confirm);
        waitForDevice(session, SN, "away temperature " + wanted, s -> s.optInt("tempOUT") == wanted);
        // Confirms that setting the away temperature left the antifreeze row showing bg_cfg[6]
        // with the ℃ suffix.
        assertEquals(antifreeze, modeParam.binding.textAntifreeze.getText().toString());
    }
}

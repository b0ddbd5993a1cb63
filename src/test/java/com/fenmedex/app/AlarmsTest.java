package com.fenmedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import com.fenmedex.uehome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import testing.Cloud;
import testing.ControlScreens;

/** Area M: the AC socket's alarm messages and alarm thresholds, reached from its menu. */
@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {
    private String session;

    @Before
    public void setUp() throws Exception {
        session = ControlScreens.signedInWith("100000000027");
    }

    /** J115: the socket's alarm messages are listed, and clearing them clears the device's alarm. */
    @Test
    public void alarmMessagesAreListedAndCleared() throws Exception {
        Cloud.call(session, "100000000027", "set", Cloud.params().put("h_s", 0).put("p_w", "135790"));
        Cloud.call(session, "100000000027", "set", Cloud.params().put("h_s", 3).put("p_w", "135790"));
        ActivityDeviceAirConditionerSocketSelectControlType socket = open(ControlScreens.controlIntent(session, "100000000027"));
        socket.onOptionsItemSelected(new RoboMenuItem(R.id.select_info_op));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.textAlarmMsg));
        Intent intent = next(ActivityAppAlarmMsg.class);
        ActivityAppAlarmMsg screen = open(intent);
        waitFor("the alarm in the list", () -> text(screen.findViewById(R.id.listMsg)).contains("Alarm raised (h_s=3)"));
        assertEquals(View.GONE, screen.findViewById(R.id.textNoNews).getVisibility());
        click(screen.findViewById(R.id.buttonDel));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        testing.Screens.idle();
        assertTrue(screen.isFinishing());
        shadowOf(socket).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ControlScreens.waitForDevice(session, "100000000027", "h_s", 0);
    }

    /** J116: the socket's alarm thresholds are set from its menu; the socket sends them to the device. */
    @Test
    public void alarmThresholdsReachTheDevice() throws Exception {
        Cloud.call(session, "100000000027", "set", Cloud.params().put("p_w", "135790")
                .set("temp_moni", new com.fasterxml.jackson.databind.ObjectMapper().readTree("[30,10,28,16]")));
        ActivityDeviceAirConditionerSocketSelectControlType socket = open(ControlScreens.controlIntent(session, "100000000027"));
        socket.onOptionsItemSelected(new RoboMenuItem(R.id.select_info_op));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.textTempMonitor));
        Intent monitorIntent = next(ActivityAppTemperatureMonitor.class);
        ActivityAppTemperatureMonitor monitor = open(monitorIntent);
        assertTrue(text(monitor.findViewById(R.id.textLowTemp)).contains("10"));
        click(monitor.findViewById(R.id.layoutLowTemp));
        NumberPicker picker = monitor.findViewById(R.id.numberPicker);
        assertEquals(10, picker.getValue());
        picker.setValue(12);
        monitor.valueChangeListener.onValueChange(picker, 10, 12);
        click(monitor.findViewById(R.id.imageButtonComplete));
        assertTrue(monitor.isFinishing());
        shadowOf(socket).receiveResult(monitorIntent, shadowOf(monitor).getResultCode(), shadowOf(monitor).getResultIntent());
        ControlScreens.waitForDevice(session, "100000000027", "temp_moni", "[30,12,28,16]");
    }
}

/*
 * Checks the KD5P601's message flow. An alarm raised on the device through the cloud shows up in
 * the message list opened from the control screen's menu, opens in the detail screen, and is
 * cleared from the device by the list screen's relieve button. The final check reads h_s from the
 * device's status.
 */
package com.fenmedex.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmedex.uehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Cloud;
import testing.ControlScreens;
import testing.DeviceList;
import testing.ParamScreens;

/** The thermostat's messages, one read in detail, and its alarm flag cleared. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Serial of the KD5P601 whose alarm is raised and cleared.
     */
    private static final String KD5P601 = "100000000076";

    /** An alarm of the device is listed by the menu's messages, opens in detail, and "relieve" clears the device's alarm flag. */
    @Test
    public void alarmIsListedReadAndCleared() throws Exception {
        String session = ControlScreens.signedInWith(KD5P601);
        // h_s is set to 0 before 2, so the second call is a change from 0 to 2 whatever an earlier
        // run left.
        Cloud.call(session, KD5P601, "set", Cloud.params().put("h_s", 0).put("p_w", "135790"));
        Cloud.call(session, KD5P601, "set", Cloud.params().put("h_s", 2).put("p_w", "135790"));
        ParamScreens.menu(open(ControlScreens.controlIntent(session, KD5P601)), R.id.select_info_op);
        click(ParamScreens.dialog().findViewById(R.id.textMessage));
        ActivityDeviceThermostatKD5P601Msg screen = open(next(ActivityDeviceThermostatKD5P601Msg.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The list is filled asynchronously; the row text names the alarm value that was set.
        waitFor("the alarm in the list", () -> text(list).contains("Alarm raised (h_s=2)"));
        // Taps the last row the list has laid out, where the new alarm is expected.
        click(list.getChildAt(list.getChildCount() - 1));
        ActivityDeviceThermostatKD5P601MsgDetail detail = open(next(ActivityDeviceThermostatKD5P601MsgDetail.class));
        assertTrue(text(detail.getWindow().getDecorView()).contains("Alarm raised (h_s=2)"));
        // Relieve is pressed on the list screen, not on the detail screen.
        click(screen.findViewById(R.id.buttonRelieve));
        waitFor("the screen closed", screen::isFinishing);
        // Default -1 makes a missing h_s fail instead of passing as 0.
        assertEquals(0, DeviceList.status(session, KD5P601).optInt("h_s", -1));
    }
}

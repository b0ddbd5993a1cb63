/*
 * Checks that a change made through the cloud shows in the operation records. A set call stores
 * hw_temp_set 21, the control screen's menu opens the records screen, and the test polls the
 * recycler view's text until the entry for that change appears.
 */
package com.fenmedex.app.device.kd05p0631;

import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import com.fenmedex.uehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Cloud;
import testing.ControlScreens;
import testing.ParamScreens;

/** The device's operation records. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    private static final String KD05P0631 = "100000000104";

    /** What was done to the device shows in the records its menu opens. */
    @Test
    public void operationShowsInTheRecords() throws Exception {
        String session = ControlScreens.signedInWith(KD05P0631);
        Cloud.call(session, KD05P0631, "set", Cloud.params().put("hw_temp_set", 21).put("p_w", "135790"));
        ParamScreens.menu(open(ControlScreens.controlIntent(session, KD05P0631)), R.id.select_info_op);
        click(ParamScreens.dialog().findViewById(R.id.text_item8));
        ActivityDeviceThermostatKD05P0631OperationRecord screen = open(next(ActivityDeviceThermostatKD05P0631OperationRecord.class));
        // The record is matched as literal key=value text, so the key and value here must match
        // the set call above.
        waitFor("the record of the change", () -> text(screen.findViewById(R.id.recycler_view)).contains("hw_temp_set=21"));
    }
}

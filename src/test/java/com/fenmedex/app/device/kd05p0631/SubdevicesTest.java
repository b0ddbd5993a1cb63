/*
 * Tests pairing, renaming and deleting sub-devices of the gateway thermostat. setUp runs before
 * each test, discovering the bound service and storing the session that every cloud call here
 * uses. subdeviceNames asks the gateway for its sub-devices and appends a newline after each name,
 * so the newline count equals the sub-device count. waitForSubdevice polls that string for a given
 * text. subdeviceList ensures at least one sub-device exists before opening the list screen that
 * the rename and delete tests start from.
 */
package com.fenmedex.app.device.kd05p0631;

import static org.junit.Assert.assertTrue;
import static testing.ParamScreens.waitWithFrames;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.uehome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BoundServices;
import testing.Cloud;
import testing.ControlScreens;
import testing.DeviceList;
import testing.ParamScreens;

/** Sub-devices of the KD05P0631 gateway thermostat: pairing a new one and managing the list. */
@RunWith(RobolectricTestRunner.class)
public class SubdevicesTest {
    private static final String SN = "100000000104";

    /**
     * Set in setUp before each test; every helper below depends on it.
     */
    private String session;

    @Before
    public void setUp() throws Exception {
        BoundServices.discoverService();
        session = ControlScreens.signedInWith(SN);
    }

    /** The names of the gateway's sub-devices as the stand-in holds them. */
    private String subdeviceNames() throws Exception {
        JsonNode reply = Cloud.call(session, SN, "get", Cloud.params().put("subdev_index", -1).put("p_w", "135790"));
        StringBuilder names = new StringBuilder();
        // A missing subdev_status is a missing node that iterates nothing, giving an empty string.
        // Two sub-devices named A and B give A, newline, B, newline, which is two newlines for two
        // entries.
        reply.path("subdev_status").forEach(sub -> names.append(sub.path("name").asText()).append('\n'));
        return names.toString();
    }

    private void waitForSubdevice(String what, String named) throws InterruptedException {
        waitFor(what, () -> {
            try {
                return subdeviceNames().contains(named);
            } catch (Exception e) {
                // The cloud call throws checked exceptions that cannot leave the lambda, so they
                // are rethrown as an AssertionError that fails the test.
                throw new AssertionError(e);
            }
        });
    }

    /** The gateway's menu offers its sub-devices (power_type bit 4); the guide's search pairs one, named on adding. */
    @Test
    public void searchFindsANewSubdeviceThatIsAddedByName() throws Exception {
        android.app.Activity gateway = open(ControlScreens.controlIntent(session, SN));
        ParamScreens.menu(gateway, R.id.select_info_op);
        android.view.View subdevices = ParamScreens.dialog().findViewById(R.id.text_item7);
        assertTrue("the menu offers the sub-devices", subdevices.isShown());
        click(subdevices);
        ActivityDeviceThermostatKD05P0631SubdevGuide guide = open(next(ActivityDeviceThermostatKD05P0631SubdevGuide.class));
        click(guide.findViewById(R.id.button_search));
        ActivityDeviceThermostatKD05P0631Search search = open(next(ActivityDeviceThermostatKD05P0631Search.class));
        click(search.binding.imageScan);
        // Matches digits followed by s, such as 59s, which appears once the countdown has started
        // after the scan click.
        waitWithFrames("the pairing countdown", () -> search.binding.textSearch.getText().toString().matches("\\d+s"));
        RecyclerView list = search.findViewById(R.id.recycler_subdev);
        waitWithFrames("a sub-device found", () -> list.getAdapter().getItemCount() > 0);
        text(list);
        // The last laid-out row is clicked, which opens the add screen for that found sub-device.
        click(list.getChildAt(list.getChildCount() - 1));
        ActivityDeviceThermostatKD05P0631SubdevAdd add = open(next(ActivityDeviceThermostatKD05P0631SubdevAdd.class));
        ((EditText) add.findViewById(R.id.edit_device_name)).setText("Bedroom valve");
        click(add.findViewById(R.id.button_save));
        waitForSubdevice("the named sub-device", "Bedroom valve");
    }

    /** The gateway's sub-device list as the device type opens it, once the gateway has a sub-device. */
    private RecyclerView subdeviceList() throws Exception {
        // A names string without any newline means there is no sub-device. Enrolling is then
        // turned on, and the wait for a newline passes once one name is listed.
        if (!subdeviceNames().contains("\n")) {
            Cloud.call(session, SN, "set", Cloud.params().put("enrolling", true).put("p_w", "135790"));
            waitForSubdevice("a sub-device paired", "\n");
        }
        app.choose.DeviceEntry device = DeviceList.entry(session, SN);
        ActivityDeviceThermostatKD05P0631Subdev subdevs = open(app.device.thermostat2.DeviceTypeRegistry
                .getTypeById(device.level).getSubdevIntent(app()).putExtra("device", device));
        RecyclerView list = subdevs.findViewById(R.id.recycler_view);
        // Waits until the adapter has items, so the callers' getChildAt(0) finds a row to
        // long-press.
        waitWithFrames("the sub-devices", () -> list.getAdapter().getItemCount() > 0);
        text(list);
        return list;
    }

    /** A sub-device of the list is renamed from its long-press menu. */
    @Test
    public void listRenamesASubdevice() throws Exception {
        RecyclerView list = subdeviceList();
        list.getChildAt(0).performLongClick();
        testing.Screens.idle();
        click(testing.ParamScreens.dialog().findViewById(R.id.text_change_name));
        android.app.Dialog rename = testing.ParamScreens.dialog();
        ((EditText) rename.findViewById(R.id.name)).setText("Kitchen valve");
        click(rename.findViewById(R.id.confirm));
        waitForSubdevice("the renamed sub-device", "Kitchen valve");
    }

    /** A sub-device of the list is deleted from its long-press menu, and the list shows the rest. */
    @Test
    public void listDeletesASubdevice() throws Exception {
        RecyclerView list = subdeviceList();
        // The count is taken before deleting, so both the cloud list and the adapter must drop to
        // count - 1, for example from 3 to 2.
        int count = list.getAdapter().getItemCount();
        list.getChildAt(0).performLongClick();
        testing.Screens.idle();
        click(testing.ParamScreens.dialog().findViewById(R.id.text_delete));
        waitFor("the sub-device deleted", () -> {
            try {
                // Counts newlines, one per sub-device, in the names string.
                return subdeviceNames().chars().filter(c -> c == '\n').count() == count - 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The screen's list is checked separately from the cloud, because it must also refresh to
        // the smaller count.
        waitWithFrames("the list without it", () -> list.getAdapter().getItemCount() == count - 1);
    }
}

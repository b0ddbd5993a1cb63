/*
 * Robolectric tests of the home screen's device list. Each test first sets up users and devices
 * through the Home, Cloud, BoundServices and ParamScreens helpers. It then opens the home screen
 * until a named row shows, reads rows by their visible text or clicks them, and checks the text
 * shown, the next intent started, or the cloud's state afterwards. Tests that change devices other
 * tests also use, by powering them off or turning LAN beacons on, undo this in a finally block.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenmedex.app.ActivityAppDeviceAdd;
import com.fenmedex.app.ActivityDeviceAirConditionerSocketKP5C3;
import com.fenmedex.app.ActivityDeviceThermostatKD5P5;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631Param;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631Subdev;
import com.fenmedex.app.activity.ActivityAppHome;
import com.fenmedex.uehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.choose.DeviceEntry;
import testing.BoundServices;
import testing.Cloud;
import testing.Home;
import testing.ParamScreens;

/** The home screen's device list (area B): devices with their status, opening one, nearby devices, gateways' sub-devices, deleting one. */
@RunWith(RobolectricTestRunner.class)
public class DeviceCenterTest {

    @Test
    public void listShowsEachDeviceWithItsStatus() throws Exception {
        // Sets up a user with these two devices, each given as serial then name; the returned
        // session is used below to change one device directly.
        String session = Home.userWith("100000000046", "Hall", "100000000027", "Socket");
        ActivityAppHome home = Home.open("Socket");
        waitFor("each device's status", () -> text(Home.row(home, "Hall")).contains("Now 22℃")
                && text(Home.row(home, "Socket")).contains("Indoor 26℃"));
        // The list keeps polling: what changes at the device shows without a pull.
        Cloud.call(session, "100000000046", "set", Cloud.params().put("p_w", "135790").put("temp_status", 27));
        waitFor("the device's new temperature", () -> text(Home.row(home, "Hall")).contains("27℃"));
    }

    @Test
    public void pullingTheListDownShowsADeviceBoundMeanwhile() throws Exception {
        // Built step by step instead of with Home.userWith, so the second device can be bound
        // after the home screen has already loaded.
        Cloud.start();
        Cloud.pointAppHere();
        String phone = Cloud.newUser("secret1");
        Cloud.bind(phone, "secret1", "100000000046", "Hall");
        Cloud.signIn(phone, "secret1");
        ActivityAppHome home = Home.open("Hall");
        Cloud.bind(phone, "secret1", "100000000027", "Socket");
        View pull = home.findViewById(R.id.swipeContainer);
        text(home.getWindow().getDecorView());
        // Touches of a downward drag at x 500: press at y 100, move to 300 and then 700, release
        // at 700, which makes the swipe container refresh.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_UP, 700}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 500, touch[1], 0));
        }
        waitFor("the device bound meanwhile", () -> Home.shows(home, "Socket"));
    }

    @Test
    public void tapOnADeviceOpensTheControlScreenOfItsType() throws Exception {
        Home.userWith("100000000046", "Hall");
        ActivityAppHome home = Home.open("Hall");
        waitFor("the thermostat's status", () -> text(Home.row(home, "Hall")).contains("℃"));
        click(Home.row(home, "Hall"));
        Intent control = next(ActivityDeviceThermostatKD5P5.class);
        // Parcelled, as the system hands the intent to the screen.
        Parcel parcel = Parcel.obtain();
        // Writing the intent to a parcel and reading it back checks that the device extra survives
        // parcelling, not just the in-memory object.
        control.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        // Without a class loader that knows DeviceEntry, the extras could not rebuild the
        // parcelable.
        delivered.setExtrasClassLoader(DeviceEntry.class.getClassLoader());
        DeviceEntry device = delivered.getParcelableExtra("device");
        assertEquals("100000000046", device.name);
        assertEquals(46, device.level);
    }

    /** A device on the LAN that the user has not bound shows among the nearby devices; a tap starts binding it. */
    @Test
    public void tapOnANearbyDeviceStartsBindingIt() throws Exception {
        Home.userWith("100000000046", "Hall");
        // Starts discovery and turns the LAN beacons on, so an unbound device shows as nearby;
        // finally turns the beacons off again so other tests see no nearby devices.
        BoundServices.discoverService();
        Cloud.lanBeacons(true);
        try {
            // The nearby row is named by the device type's title, not by a name the user gave.
            String floorHeating = app().getString(R.string.title_thermostat_floor_heat);
            ActivityAppHome home = Home.open(floorHeating);
            click(Home.row(home, floorHeating));
            assertEquals("100000000113", next(ActivityAppDeviceAdd.class).getStringExtra("dev_id"));
        } finally {
            Cloud.lanBeacons(false);
        }
    }

    /** The sub-device line of a gateway's row opens its sub-device list; its settings icon opens its parameters. */
    @Test
    public void subdeviceLineOfAGatewayOpensItsSubdevices() throws Exception {
        String session = Home.userWith("100000000104", "Floor", "100000000067", "Alarm hub");
        // Puts the gateway into enrolling so that a sub-device pairs, then waits until the cloud
        // reports subdev_num1 above zero before the screen opens.
        Cloud.call(session, "100000000104", "set", Cloud.params().put("enrolling", true).put("p_w", "135790"));
        ParamScreens.waitForDevice(session, "100000000104", "a sub-device paired", s -> s.optInt("subdev_num1") > 0);
        ActivityAppHome home = Home.open("Alarm hub");
        waitFor("the sub-device lines", () -> Home.row(home, "Floor").findViewById(R.id.layout_subdev)
                .getVisibility() == View.VISIBLE
                && Home.row(home, "Alarm hub").findViewById(R.id.layout_subdev).getVisibility() == View.VISIBLE);
        click(Home.row(home, "Floor").findViewById(R.id.layout_subdev));
        Intent subdevices = next(ActivityDeviceThermostatKD05P0631Subdev.class);
        assertEquals("100000000104", ((DeviceEntry) subdevices.getParcelableExtra("device")).name);
        click(Home.row(home, "Floor").findViewById(R.id.gateway_conf));
        next(ActivityDeviceThermostatKD05P0631Param.class);
        // For this second gateway the sub-device line opens a control screen of another kind,
        // again carrying the gateway as the device extra.
        click(Home.row(home, "Alarm hub").findViewById(R.id.layout_subdev));
        Intent gateway = next(ActivityDeviceAirConditionerSocketKP5C3.class);
        assertEquals("100000000067", ((DeviceEntry) gateway.getParcelableExtra("device")).name);
    }

    @Test
    public void tapOnAnOfflineDeviceSaysSoAndOpensNothing() throws Exception {
        Home.userWith("100000000111", "Attic");
        // Powers the device off at the cloud; finally powers it back on, so a failing test still
        // leaves it online for the others.
        Cloud.power("100000000111", false);
        try {
            ActivityAppHome home = Home.open("Attic");
            String offline = home.getString(R.string.json_rpc_exception_dev_offline);
            int grey = home.getColor(R.color.theme_color_device_center_offline);
            // Waits for the status to take the offline colour, so the click below only happens
            // once the list knows the device is offline.
            waitFor("the offline status", () -> ((TextView) Home.row(home, "Attic").findViewById(R.id.devStatus))
                    .getCurrentTextColor() == grey);
            click(Home.row(home, "Attic"));
            waitFor("the offline message", () -> text(home.getWindow().getDecorView()).contains(offline));
            assertNull(shadowOf(home).getNextStartedActivity());
        } finally {
            Cloud.power("100000000111", true);
        }
    }

    @Test
    public void deleteFromTheMenuUnbindsTheDevice() throws Exception {
        String session = Home.userWith("100000000046", "Hall");
        ActivityAppHome home = Home.open("Hall");
        // Opens the row's menu and picks delete, which asks for confirmation in an alert dialog.
        Home.pick(home, "Hall", R.id.btn_del_device);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the device gone from the list", () -> !Home.shows(home, "Hall"));
        // Checks the cloud as well: the user's device list must be empty, not only the screen's
        // list.
        assertEquals(0, Cloud.call(session, "db_agent2", "user_get_info", Cloud.params()).path("devices").size());
    }
}

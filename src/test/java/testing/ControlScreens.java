package testing;

import static testing.Screens.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.Predicate;

import app.device.thermostat2.DeviceTypeRegistry;

/** A stand-in user with a bound device, and its control screen opened as a tap on its card in the list opens it. */
public final class ControlScreens {
    private ControlScreens() {
    }

    /**
     * A new user, signed in the app's way, who has bound the device as "Hall"; returns the session.
     * The discovery service the control screens bind is there as on a device.
     */
    public static String signedInWith(String sn) throws Exception {
        Cloud.start();
        Cloud.pointAppHere();
        BoundServices.discoverService();
        String phone = Cloud.newUser("secret1");
        Cloud.bind(phone, "secret1", sn, "Hall");
        return Cloud.signIn(phone, "secret1");
    }

    /** DeviceCenterFragment.handleDeviceClick: the type's main screen with the list's entry, status in extra. */
    public static Intent controlIntent(String session, String sn) throws Exception {
        app.choose.DeviceEntry entry = DeviceList.entry(session, sn);
        return DeviceTypeRegistry.getTypeById(entry.level).getMainIntent(app()).putExtra("device", entry);
    }

    /** The same entry for a screen no type registers, opened directly with the same extra. */
    public static Intent controlIntent(String session, String sn, Class<?> screen) throws Exception {
        return new Intent(app(), screen).putExtra("device", DeviceList.entry(session, sn));
    }

    /** DeviceCenterFragment's sub-device line of a gateway's row: the type's sub-device screen with the list's entry. */
    public static Intent subdevIntent(String session, String sn) throws Exception {
        app.choose.DeviceEntry entry = DeviceList.entry(session, sn);
        return DeviceTypeRegistry.getTypeById(entry.level).getSubdevIntent(app()).putExtra("device", entry);
    }

    /** The index of the gateway's first sub-device of the zone type; sub-devices are paired through the stand-in until one joins. */
    public static int subdevice(String session, String sn, int zonetype) throws Exception {
        while (true) {
            org.json.JSONArray subdevices = DeviceList.status(session, sn).getJSONArray("subdev_status");
            for (int i = 0; i < subdevices.length(); i++) {
                if (subdevices.getJSONObject(i).optInt("zonetype") == zonetype) {
                    return i;
                }
            }
            Cloud.call(session, sn, "set", Cloud.params().put("enrolling", true).put("p_w", "135790"));
            ParamScreens.waitForDevice(session, sn, "a sub-device paired",
                    status -> status.optJSONArray("subdev_status").length() > subdevices.length());
        }
    }

    /** Waits until the stand-in's status of the device has the key at the value (compared as text). */
    public static void waitForDevice(String session, String sn, String key, Object value) throws Exception {
        Screens.waitFor(sn + " " + key + "=" + value, () -> {
            try {
                return String.valueOf(value).equals(DeviceList.status(session, sn).opt(key) + "");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Clicks the screen's power button and waits until the stand-in holds the other k_close and the
     * button shows it (selected = on).
     */
    public static void switchPower(View power, String session, String sn) throws Exception {
        switchPower(power, power::isSelected, session, sn);
    }

    /** The same for a screen that shows its power state otherwise: shownOn tells what the screen holds. */
    public static void switchPower(View power, BooleanSupplier shownOn, String session, String sn) throws Exception {
        boolean closed = DeviceList.status(session, sn).getBoolean("k_close");
        Screens.waitFor("the screen showing the status", () -> shownOn.getAsBoolean() == !closed);
        Screens.click(power);
        waitForDevice(session, sn, "k_close", !closed);
        Screens.waitFor("the screen showing the switch", () -> shownOn.getAsBoolean() == closed);
    }

    /** A new user with the device opens its control screen from the list, and its power button switches it. */
    public static <T extends Activity> void powerSwitches(String sn, Function<T, View> power) throws Exception {
        powerSwitches(sn, power, screen -> power.apply(screen).isSelected());
    }

    /** The same for a screen that shows its power state otherwise (shownOn: what the screen holds). */
    public static <T extends Activity> void powerSwitches(String sn, Function<T, View> power, Predicate<T> shownOn)
            throws Exception {
        String session = signedInWith(sn);
        T screen = Screens.open(controlIntent(session, sn));
        switchPower(power.apply(screen), () -> shownOn.test(screen), session, sn);
    }

    /**
     * The signed-in user (signedInWith) opens the device's control screen from the list; + and then − step
     * the set temperature (the status key) by one on the device, and the screen's view shows each value the
     * device holds.
     */
    public static <T extends Activity> T stepsSetTemperature(String session, String sn, String key,
            Function<T, View> add, Function<T, View> reduce, Function<T, android.widget.TextView> shown)
            throws Exception {
        int set = DeviceList.status(session, sn).getInt(key);
        T screen = Screens.open(controlIntent(session, sn));
        for (int[] step : new int[][]{{-1, set}, {1, set + 1}, {0, set}}) {
            if (step[0] >= 0) {
                Screens.click((step[0] == 1 ? add : reduce).apply(screen));
            }
            waitForDevice(session, sn, key, step[1]);
            Screens.waitFor("the screen showing " + step[1],
                    () -> shown.apply(screen).getText().toString().equals(String.valueOf(step[1])));
        }
        return screen;
    }

    /** The same for a screen no device type opens, started with the list's extra. */
    public static <T extends Activity> void powerSwitches(Class<T> type, String sn, Function<T, View> power)
            throws Exception {
        String session = signedInWith(sn);
        T screen = Screens.open(controlIntent(session, sn, type));
        switchPower(power.apply(screen), session, sn);
    }
}

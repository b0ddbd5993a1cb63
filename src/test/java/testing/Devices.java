package testing;

import android.content.Intent;

import com.fasterxml.jackson.databind.JsonNode;


import app.choose.DeviceEntry;
import app.device.thermostat2.DeviceTypeRegistry;

/** A signed-in user with a device, and the "device" extra its screens get, made as the device list makes it. */
public final class Devices {
    public static final String PASSWORD = "135790";

    private Devices() {
    }

    /** A new user who has bound the device as "Hall" and is signed in to the app; returns the session. */
    public static String signedInWith(String sn) throws Exception {
        Cloud.start();
        Cloud.pointAppHere();
        String phone = Cloud.newUser("secret1");
        Cloud.bind(phone, "secret1", sn, "Hall");
        return Cloud.signIn(phone, "secret1");
    }

    /** The control screen's intent of the type, as the device list builds it. */
    public static Intent controlIntent(String session, String sn, int type) throws Exception {
        return withDevice(DeviceTypeRegistry.getTypeById(type).getMainIntent(Screens.app()), session, sn, type, PASSWORD);
    }

    public static Intent withDevice(Intent intent, String session, String sn, int type, String password) throws Exception {
        DeviceEntry entry = new DeviceEntry(sn, "Hall", type, 0, password);
        entry.level = type;
        entry.extra = status(session, sn).toString();
        return intent.putExtra("device", entry);
    }

    /** The device's status as the stand-in holds it now (`<sn>.get`). */
    public static JsonNode status(String session, String sn) throws Exception {
        return Cloud.call(session, sn, "get", Cloud.params());
    }

    /** The user's device as the list maps it (ResponseMappers.DEVICE_LIST), with its current status in extra. */
    public static DeviceEntry entry(String session, String sn) throws Exception {
        return DeviceList.entry(session, sn);
    }
}

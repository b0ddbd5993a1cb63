package testing;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.json.JSONObject;

import app.choose.DeviceEntry;
import app.mappers.ResponseMappers;

/** The "device" extra of a control screen, made as the device list makes it from the stand-in's replies. */
public final class DeviceList {
    private DeviceList() {
    }

    /** The user's device as the list maps it (ResponseMappers.DEVICE_LIST), with its current status in extra. */
    public static DeviceEntry entry(String session, String sn) throws Exception {
        JsonNode info = Cloud.call(session, "db_agent2", "user_get_info", Cloud.params());
        java.util.List<DeviceEntry> entries;
        try {
            entries = ResponseMappers.DEVICE_LIST.apply(new JSONObject(info.toString())).deviceList;
        } catch (Throwable e) {
            throw new AssertionError(e);
        }
        for (DeviceEntry entry : entries) {
            if (entry.name.equals(sn)) {
                entry.extra = status(session, sn).toString();
                return entry;
            }
        }
        throw new AssertionError(sn + " is not in the user's list");
    }

    /** The device's status as the stand-in holds it now (user_mgr.user_dev_info). */
    public static JSONObject status(String session, String sn) throws Exception {
        ObjectNode params = Cloud.params();
        params.putArray("dev_sn").add(sn);
        return new JSONObject(Cloud.call(session, "user_mgr", "user_dev_info", params).path("dev").path(sn).toString());
    }
}

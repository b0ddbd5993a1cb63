package testing;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/** Device groups made in the stand-in the way the app makes them (group_conf), and read back. */
public final class Groups {
    private Groups() {
    }

    /** A new group of the type with the devices as members; returns its id. */
    public static int add(String session, String name, int type, String... devices) throws Exception {
        int id = Cloud.call(session, "group_conf", "group_add", Cloud.params().put("group_name", name)
                .put("g_type", type).put("g_subtype", 0)).path("group_id").asInt();
        ObjectNode params = Cloud.params().put("group_id", id);
        params.putArray("devices");
        for (String sn : devices) {
            params.withArray("devices").add(sn);
        }
        Cloud.call(session, "group_conf", "group_set_device", params);
        return id;
    }

    /** Sets one setting of the group (and its members) as the group screens do; returns the id. */
    public static int control(String session, int id, String key, Object value) throws Exception {
        ObjectNode params = Cloud.params().put("group_id", id);
        params.putObject("info").putPOJO(key, value);
        Cloud.call(session, "group_conf", "control_info_set", params);
        return id;
    }

    /** The user's groups as the stand-in holds them (db_agent2.user_get_info). */
    public static JsonNode all(String session) {
        try {
            return Cloud.call(session, "db_agent2", "user_get_info", Cloud.params()).path("groups");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A member's status as the stand-in holds it now, for the conditions of Screens.waitFor. */
    public static JsonNode status(String session, String sn) {
        try {
            return Devices.status(session, sn);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

package testing;

import com.fasterxml.jackson.databind.JsonNode;

/** The operation records the stand-in keeps of a device (message_mgr.dev_status_record_get), read as the app reads them. */
public final class Records {
    private Records() {
    }

    /** How many of the device's records contain the text. */
    public static int count(String session, String sn, String text) {
        try {
            int count = 0;
            for (JsonNode record : Cloud.call(session, "message_mgr", "dev_status_record_get",
                    Cloud.params().put("sn", sn)).path("info")) {
                count += record.path("m").asText().contains(text) ? 1 : 0;
            }
            return count;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

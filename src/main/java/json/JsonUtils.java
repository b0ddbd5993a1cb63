package json;

import org.json.JSONObject;

/**
 * Text of a JSON object after a prefix, for log lines.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * Appends the object's JSON text to the builder (which holds the prefix) and returns the whole.
     */
    public static String appendJson(JSONObject json, StringBuilder prefix) {
        return prefix.append(json).toString();
    }
}

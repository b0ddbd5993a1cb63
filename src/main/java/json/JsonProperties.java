package json;

import androidx.appcompat.widget.ObservableValue;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * One step of reading a status reply field by field: the value read before is handed on to its
 * screen value, and the next field is read.
 */
public final class JsonProperties {

    private JsonProperties() {
    }

    /**
     * Sets target to value, then returns the int under key in node (0 when it is missing).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int setAndReadInt(int value, ObservableValue target, JsonNode node, String key) {
        target.setValue(value);
        return node.path(key).asInt();
    }
}

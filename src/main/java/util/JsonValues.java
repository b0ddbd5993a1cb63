package util;

import androidx.appcompat.widget.ObservableValue;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Fills a screen's values from a device report one key after the other.
 */
public final class JsonValues {

    private JsonValues() {
    }

    /**
     * Stores value in target, then reads key of node as an int (0 when the key is absent).
     */
    public static Integer setAndReadInt(ObservableValue<Integer> target, Integer value, JsonNode node, String key) {
        target.setValue(value);
        return node.path(key).asInt();
    }
}

package app.thermostat;

import androidx.appcompat.widget.ObservableValue;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Utility for setting and reading integer values in Thermostat UI.
 */
public final class ThermostatHelper {

    /**
     * Set value and return int from JSON node in single step.
     */
    public static int setAndReadInt(int value, ObservableValue target, JsonNode root, String field) {
        target.setValue(value);
        // A missing or non-numeric field reads as 0 rather than throwing. The call on target
        // always runs first.
        return root.path(field).asInt();
    }
}

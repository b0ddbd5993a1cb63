/*
 * Reads the integer at one index of a JSON array node into an observable value; a missing index
 * gives 0.
 */
package app.device.thermostat;

import androidx.appcompat.widget.ObservableValue;

import com.fasterxml.jackson.databind.node.ArrayNode;

public final class NodeIntBinder {
    public NodeIntBinder() {
    }

    public static void applyIntFromNode(ArrayNode node, int index, ObservableValue target) {
        target.setValue(node.path(index).asInt());
    }
}

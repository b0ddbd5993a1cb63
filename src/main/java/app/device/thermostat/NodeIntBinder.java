package app.device.thermostat;

import androidx.appcompat.widget.m_2;

import com.fasterxml.jackson.databind.node.ArrayNode;

public final class NodeIntBinder {
    public NodeIntBinder() {
    }

    public static void applyIntFromNode(ArrayNode node, int index, m_2 target) {
        // An index past the end of the array yields a missing node, so 0 is passed.
        target.E(node.path(index).asInt());
    }
}

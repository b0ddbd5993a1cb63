/*
 * Labels bar-chart positions from a JSON array by truncating the float to an index, so 1.9 reads
 * element 1. An absent element yields the float's own text, such as "9.0".
 */
package app.device;

import com.fasterxml.jackson.databind.JsonNode;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class JsonValueFormatter extends ValueFormatter {
    public final JsonNode node;

    public JsonValueFormatter(ElectricityBarChartFragment fragment, JsonNode node) {
        this.node = node;
    }

    @Override
    public String getFormattedValue(float value) {
        JsonNode path = this.node.path((int) value);
        String defaultValue = String.valueOf(value);
        return path.asText(defaultValue);
    }
}

package app.device;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Custom {@link ValueFormatter} of the {@link TimerBarChartFragment} that converts axis
 * values into text based on a {@link JsonNode}.
 *
 * <p>This formatter retrieves the corresponding text representation from the provided
 * {@link JsonNode} for the index derived from the axis value.
 *
 * @see ValueFormatter
 */
public class JsonAxisFormatter2 extends ValueFormatter {
    public final JsonNode node;

    /**
     * The fragment argument is not kept.
     */
    public JsonAxisFormatter2(TimerBarChartFragment fragment, JsonNode node) {
        this.node = node;
    }

    /**
     * Formats the axis label for the specified value index.
     *
     * <p>The formatter retrieves the corresponding text from the {@link JsonNode} based on the index
     * derived from the axis value, falling back to the value itself.
     *
     * @param value the value representing the index in the JSON array
     * @return the formatted text representation of the axis label
     */
    @Override
    public String getFormattedValue(float value) {
        // The float is truncated toward zero, so 2.7 reads index 2. A missing element yields the
        // float's own text, for example "12.0".
        return node.path((int) value).asText(String.valueOf(value));
    }

}

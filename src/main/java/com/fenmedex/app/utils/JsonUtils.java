/*
 * Helpers that build Jackson trees from one shared ObjectMapper and move data between Jackson
 * nodes and org.json objects. Both org.json conversions go through JSON text and, on a parse
 * error, print the stack trace and return an empty object instead of throwing.
 */
package com.fenmedex.app.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static final ObjectMapper mapper = new ObjectMapper();

    public static @NonNull ArrayNode newArrayNode() {
        return mapper.createArrayNode();
    }

    public static @NonNull JsonNode nullNode() {
        return mapper.nullNode();
    }

    public static @NonNull ObjectNode newObjectNode() {
        return mapper.createObjectNode();
    }

    public static @NonNull JsonNode toJsonNode(@NonNull Object object) {
        return mapper.valueToTree(object);
    }

    /**
     * Unlike the other helpers, this one passes the Jackson parse exception on to the caller.
     */
    public static @Nullable JsonNode parseJson(String Json) throws JsonProcessingException {
        return mapper.readTree(Json);
    }

    public static @NonNull ArrayNode toArrayNode(@NonNull Object[] objects) {
        return mapper.valueToTree(objects);
    }

    public static @NonNull ObjectNode toObjectNode(@NonNull JSONObject object) {
        try {
            // JSONObject text is always an object, so the tree read back is an ObjectNode; the
            // cast relies on that.
            return (ObjectNode) mapper.readTree(object.toString());
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            return mapper.createObjectNode();
        }
    }

    /**
     * from {@link  JsonNode}
     * to {@link JSONObject}
     * convert
     */
    public static JSONObject toJSONObject(@NonNull JsonNode jsonNode) {
        try {
            // Round trip through text: a node whose text is not an object, such as an array, ends
            // in JSONException and an empty JSONObject.
            return new JSONObject(jsonNode.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }
}

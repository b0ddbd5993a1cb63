package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Part of the stand-ins for the cloud JSON-RPC service and the LAN devices (not part of the app):
 * JSON helpers and the error a JSON-RPC call answers with.
 */
final class Json {

    static final ObjectMapper MAPPER = new ObjectMapper();

    private Json() {
    }

    static ObjectNode object() {
        return MAPPER.createObjectNode();
    }

    static ArrayNode array() {
        return MAPPER.createArrayNode();
    }

    static ArrayNode ints(int... values) {
        ArrayNode array = array();
        for (int value : values) {
            array.add(value);
        }
        return array;
    }

    static JsonNode parse(String text) throws java.io.IOException {
        return MAPPER.readTree(text);
    }

    /** The text of a field, or "" when it is missing or null. */
    static String text(JsonNode node, String field) {
        JsonNode value = node.path(field);
        return value.isMissingNode() || value.isNull() ? "" : value.asText("");
    }

    /** Thrown by a handler; the stand-in answers with this code (protocol.md §1.3). */
    static final class RpcError extends RuntimeException {
        final int code;
        /** true: a JSON-RPC level error ({"error":{code}}); false: {"result":[0,{"code":code}]}. */
        final boolean envelope;

        RpcError(int code) {
            this(code, code < 0);
        }

        RpcError(int code, boolean envelope) {
            super("code " + code);
            this.code = code;
            this.envelope = envelope;
        }
    }

    static final int PARSE_ERROR = -32700;
    static final int INVALID_PARAMETER = -32602;
    static final int METHOD_NOT_FOUND = -32601;
    static final int INVALID_REQUEST = -32600;
    static final int ACCESS_DENY = -32002;
    static final int SESSION_NOT_FOUND = -32001;
    static final int OBJECT_NOT_FOUND = -32000;
    static final int DEVICE_OFFLINE = 501;
    static final int DEVICE_INVALID_PASSWORD = 502;
    static final int DEVICE_EXIST = 503;
    static final int USER_EXIST = 600;
    static final int USER_NOT_EXIST = 601;
    static final int USER_INVALID_PASSWORD = 602;
    static final int USER_CODE_EXPIRED = 604;
    static final int USER_CODE_ERROR = 605;
    static final int AUTHORIZATION_CODE_EXPIRED = 607;
    static final int USER_UNSUPPORTED = 701;

    static String require(JsonNode args, String field) {
        String value = text(args, field);
        if (value.isEmpty()) {
            throw new RpcError(INVALID_PARAMETER);
        }
        return value;
    }
}

package app.web.jsbridge;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.utils.JsonUtils;

/**
 * The JSON text the page script gets back from WebJsApi: {"code":0,"msg":"ok"} on success, with
 * the result under "data" when there is one, and {"code":-1,"msg":"denied"} when the page's host
 * may not make the call.
 */
public final class JsResponse {

    private JsResponse() {
    }

    public static String ok() {
        return reply(0, "ok").toString();
    }

    public static String denied() {
        return reply(-1, "denied").toString();
    }

    public static String data(Object data) {
        ObjectNode reply = reply(0, "ok");
        reply.set("data", JsonUtils.toJsonNode(data));
        return reply.toString();
    }

    private static ObjectNode reply(int code, String msg) {
        ObjectNode reply = JsonUtils.newObjectNode();
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }
}

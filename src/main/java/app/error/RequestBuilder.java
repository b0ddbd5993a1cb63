/*
 * Builds the wire form of a device request: a JSON array of session id, device id, method name and
 * the data object. The array is logged under the "req" tag and returned as a string.
 */
package app.error;

import com.fasterxml.jackson.databind.node.BaseJsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.app.utils.JsonUtils;
import com.orhanobut.logger.Logger;

public class RequestBuilder {

    public static String buildRequest(String deviceIdentifier, String methodName, ObjectNode data) {

        // Adds version 1 to the caller's node itself, so the caller sees the change.
        data.put("version", 1);

        BaseJsonNode request = JsonUtils.newArrayNode()
                // 用户凭证
                .add(UserAuthStore.InstanceHolder.instance.getSessionId())
                // 设备ID
                .add(deviceIdentifier)
                // 方法
                .add(methodName)
                // 参数
                .add(data);
        Logger.t("req").d(request.toString());
        return request.toString();
    }
}

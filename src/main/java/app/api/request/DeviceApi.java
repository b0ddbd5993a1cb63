/*
 * Static wrappers around JsonRpcClient.defaultClient for device calls. Each method builds its
 * parameters, then makes one call whose first argument is either a fixed service name or the
 * device serial itself, as in the config get and set calls. Methods returning JsonNode go through
 * callRpc with Jackson nodes, and those returning JSONObject go through callRpcWithJson. The
 * password-bearing set calls attach a PasswordErrorConsumer, so an invalid device password also
 * posts an app-wide event before the error reaches the subscriber.
 */
package app.api.request;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.exception.JSONFormatException;
import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.app.utils.JsonUtils;

import app.choose.DeviceEntry;
import app.choose.TypedOption;
import app.mappers.ResponseMappers;
import app.net.JsonRpcClient;
import io.reactivex.rxjava3.core.Single;

public class DeviceApi {

    /**
     * 检查升级
     */
    public static Single<JsonNode> checkUpgrade(String[] devices) {
        // An empty array returns an empty result, and no upgrade_check call is made.
        if (devices.length == 0) {
            return Single.just(JsonUtils.newObjectNode());
        }

        ObjectNode n = JsonUtils.newObjectNode();
        n.set("devices", JsonUtils.toArrayNode(devices));
        n.put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
        n.put("format", true);

        // Unlike the other calls here, the reply passes through ResponseMappers.UPGRADE_CHECK
        // before subscribers see it.
        return JsonRpcClient.defaultClient.callRpc("dev_upgrade", "upgrade_check", n).map(ResponseMappers.UPGRADE_CHECK);
    }

    /**
     * 获取设备详情
     *
     * @param devices SN
     */
    public static Single<JsonNode> getDeviceDetails(String[] devices) {
        // Unlike checkUpgrade, there is no empty-array shortcut, so an empty array still makes a
        // dev_detail_info call.
        ObjectNode n1 = JsonUtils.newObjectNode();
        n1.put("flavor", "UeHome");
        n1.set("devices", JsonUtils.toArrayNode(devices));
        n1.put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
        return JsonRpcClient.defaultClient.callRpc("device_stats", "dev_detail_info", n1);
    }

    /**
     * Gets all config values. This method is the preferred way to read configs.
     */
    public static Single<JsonNode> getConfig(String sn, ObjectNode req) {
        return JsonRpcClient.defaultClient.callRpc(sn, "get", req);
    }

    /**
     * Gets config values with an org.json request. Consider using
     * <code>getConfig</code> instead.
     */
    @Deprecated
    public static Single<JSONObject> getConfigLegacy(String sn, JSONObject req) {
        return JsonRpcClient.defaultClient.callRpcWithJson(sn, "get", req);
    }

    /**
     * Reads the whole status of one device ("get" with no keys), as the screens that poll a
     * device do.
     */
    public static Single<JSONObject> getStatus(String sn) {
        return JsonRpcClient.defaultClient.callRpcWithJson(sn, "get", new JSONObject());
    }

    public static Single<JSONObject> getEnergyPrice(String sn) {
        JSONObject req = new JSONObject(new HashMap<String, Object>() {
            {
                // The serial travels in the body, and the call goes to the device_E_price service
                // rather than to the serial.
                put("sn", sn);
                put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
            }
        });
        return JsonRpcClient.defaultClient.callRpcWithJson("device_E_price", "xy_E_price_get", req);
    }


    public static Single<JSONObject> getSmartConfig(String sn, int index) {
        JSONObject req = new JSONObject(new HashMap<String, Object>() {
            {
                // Only smart_cfg_index is sent, with no password, in contrast to setSmartConfig.
                put("smart_cfg_index", index);
            }
        });
        return JsonRpcClient.defaultClient.callRpcWithJson(sn, "get", req);
    }

    public static Single<JSONObject> changePassword(String sn, String oldPassword, String newPassword) {
        JSONObject p = new JSONObject();

        try {
            // Both passwords are put as given, with no PasswordHasher call, and the call goes to
            // db_agent2 rather than to the serial; a put failure returns the original
            // JSONException as the Single's error.
            p.put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
            p.put("sn", sn);
            p.put("passwd_n", newPassword);
            p.put("passwd_o", oldPassword);
        } catch (JSONException e) {
            e.printStackTrace();
            return Single.error(e);
        }

        return JsonRpcClient.defaultClient.callRpcWithJson("db_agent2", "device_pwd_change", p);
    }

    /**
     * Sets a config key-value pairs in config operation.
     * The old password name is "p_w" not "passwd_o".
     */
    public static Single<JsonNode> setPasswordNode(String sn, String password, ObjectNode p) {
        // Adds p_w to the caller's node in place, so the passed ObjectNode keeps the password
        // after the call. doOnError only observes, and the error still reaches the subscriber
        // after the event is posted.
        p.put("p_w", password);
        return JsonRpcClient.defaultClient.callRpc(sn, "set", p).doOnError(new PasswordErrorConsumer(sn, 0));
    }

    /**
     * Sets a config key-value pairs in config operation.
     * The old password name is "p_w" not "passwd_o".
     */
    @Deprecated
    public static Single<JSONObject> setPasswordLegacy(String sn, String password, JSONObject p) {
        try {
            // Mutates the caller's JSONObject the same way; a put failure is reported as
            // JSONFormatException and no request is sent. Kind 1 is passed to the consumer here,
            // and kind 0 in setPasswordNode.
            p.put("p_w", password);
        } catch (JSONException e) {
            e.printStackTrace();
            return Single.error(new JSONFormatException());
        }
        return JsonRpcClient.defaultClient.callRpcWithJson(sn, "set", p).doOnError(new PasswordErrorConsumer(sn, 1));
    }

    public static Single<JSONObject> setSmartConfig(String sn, String password, int[] config, int index) {
        JSONObject req = new JSONObject(new HashMap<String, Object>() {
            {
                // The int array goes into the map as is, together with the index and password, in
                // one "set" call to the device.
                put("p_w", password);
                put("smart_cfg_index", index);
                put("smart_cfg", config);
            }
        });
        return JsonRpcClient.defaultClient.callRpcWithJson(sn, "set", req);
    }

    /**
     * Plain holder pairing device entries with group options; both public fields stay null until a
     * caller assigns them.
     */
    public static class DeviceLists {
        public ArrayList<DeviceEntry> deviceList;
        public ArrayList<TypedOption> groupList;
    }
}

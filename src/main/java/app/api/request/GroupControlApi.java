/*
 * Reads and writes smart config tables for a device group through the group_conf service. Every
 * request nests the table fields in an "info" object beside group_id and user_id. The detail
 * overload and setControlInfoDetail add smart_cfg_dtl_index to address one sub-entry. Any
 * JSONException while building is returned as the Single's error instead of being thrown.
 */
package app.api.request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.fenmedex.app.user.UserAuthStore;

import app.net.JsonRpcClient;
import io.reactivex.rxjava3.core.Single;

public class GroupControlApi {

    public static Single<JSONObject> getControlInfo(int groupId, int index) {
        JSONObject p = new JSONObject(), info = new JSONObject();
        try {
            // Only smart_cfg_index goes in info here; the three-argument overload adds
            // smart_cfg_dtl_index.
            info.put("smart_cfg_index", index);
            p.put("group_id", groupId);
            p.put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
            p.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
            return Single.error(e);
        }
        return JsonRpcClient.defaultClient.callRpcWithJson("group_conf", "control_info_get", p);
    }

    /**
     * Reads one group of the smart config table, named as setControlInfoDetail names it; the reply's
     * info holds it under smart_cfg_dtl.
     */
    public static Single<JSONObject> getControlInfo(int groupId, int index, int dtlIndex) {
        JSONObject p = new JSONObject(), info = new JSONObject();
        try {
            info.put("smart_cfg_index", index);
            info.put("smart_cfg_dtl_index", dtlIndex);
            p.put("group_id", groupId);
            p.put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
            p.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
            return Single.error(e);
        }
        return JsonRpcClient.defaultClient.callRpcWithJson("group_conf", "control_info_get", p);
    }

    public static Single<JSONObject> setControlInfo(int groupId, int[] smartConfig, int index) {
        JSONArray ja = new JSONArray();
        // Copies the ints one by one into a JSONArray. An empty array sends [], and a null array
        // throws NullPointerException here, before any Single exists.
        for (int element : smartConfig) {
            ja.put(element);
        }
        JSONObject p = new JSONObject(), info = new JSONObject();
        try {
            // For example, setControlInfo(3, {1,0,2}, 5) sends group_id 3, the user id and info
            // {"smart_cfg_index":5,"smart_cfg":[1,0,2]}.
            info.put("smart_cfg_index", index);
            info.put("smart_cfg", ja);
            p.put("group_id", groupId);
            p.put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
            p.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
            return Single.error(e);
        }
        return JsonRpcClient.defaultClient.callRpcWithJson("group_conf", "control_info_set", p);
    }

    public static Single<JSONObject> setControlInfoDetail(int groupId, int index, int dtlIndex, int[] dtl) {
        JSONArray ja = new JSONArray();
        // Same element-by-element copy as setControlInfo, with the same empty and null behaviour.
        for (int element : dtl) {
            ja.put(element);
        }
        JSONObject p = new JSONObject(), info = new JSONObject();
        try {
            info.put("smart_cfg_index", index);
            info.put("smart_cfg_dtl_index", dtlIndex);
            // Both setters call control_info_set; only the presence of smart_cfg_dtl_index and
            // smart_cfg_dtl separates a detail write from a whole-entry write.
            info.put("smart_cfg_dtl", ja);
            p.put("group_id", groupId);
            p.put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
            p.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
            return Single.error(e);
        }
        return JsonRpcClient.defaultClient.callRpcWithJson("group_conf", "control_info_set", p);
    }


}

package app.mappers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.adapter.DeviceGroupType;
import com.fenmedex.app.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.api.request.DeviceApi;
import app.choose.DeviceEntry;
import app.choose.TypedOption;
import io.reactivex.rxjava3.functions.Function;

/**
 * Turns the bodies of RPC replies into what their callers read.
 */
public final class ResponseMappers {

    private ResponseMappers() {
    }

    public static final Function<JsonNode, JSONObject> TO_JSON = JsonUtils::toJSONObject;

    /**
     * upgrade_check answers {"code":0, "<sn>":{fw, upgrade_status, upgrade_version, upgrade_msg},
     * ...}; callers get the per-device objects alone, keyed by SN.
     */
    public static final Function<JsonNode, JsonNode> UPGRADE_CHECK = body -> {
        ObjectNode devices = JsonUtils.newObjectNode();
        body.fields().forEachRemaining(field -> {
            if (!"code".equals(field.getKey())) {
                devices.set(field.getKey(), field.getValue());
            }
        });
        return devices;
    };

    /**
     * user_get_info answers {devices:[{sn, nickname, passwd, type, subtype, shared}],
     * groups:[{group_id, group_name, g_type, g_subtype}]}. A device becomes an entry named by its
     * SN, shown by its nickname, with its password as remark and its type and subtype; a shared
     * device is bound like the user's own but marked shared. A group becomes an option indexed
     * by its id.
     */
    public static final Function<JSONObject, DeviceApi.DeviceLists> DEVICE_LIST = body -> {
        DeviceApi.DeviceLists lists = new DeviceApi.DeviceLists();
        lists.deviceList = new ArrayList<>();
        JSONArray devices = body.optJSONArray("devices");
        for (int i = 0; devices != null && i < devices.length(); i++) {
            JSONObject device = devices.getJSONObject(i);
            int type = device.optInt("type");
            DeviceEntry entry = new DeviceEntry(device.optString("sn"), device.optString("nickname"), type,
                    device.optInt("subtype"), device.optString("passwd"));
            entry.level = type;
            entry.shared = device.optBoolean("shared");
            lists.deviceList.add(entry);
        }
        lists.groupList = new ArrayList<>();
        JSONArray groups = body.optJSONArray("groups");
        for (int i = 0; groups != null && i < groups.length(); i++) {
            JSONObject group = groups.getJSONObject(i);
            lists.groupList.add(new TypedOption(group.optInt("group_id"), group.optString("group_name"),
                    DeviceGroupType.fromId(group.optInt("g_type")), group.optInt("g_subtype")));
        }
        return lists;
    };
}

/*
 * Builds energy and other statistics queries for one device and sends them to the device_stats
 * service as org.json objects. Both methods share the user id, serial and year/month/day/hour
 * fields, and getOtherStats adds a key list.
 */
package app.api.request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.fenmedex.app.exception.JSONFormatException;
import com.fenmedex.app.user.UserAuthStore;

import com.orhanobut.logger.Logger;
import app.net.JsonRpcClient;
import io.reactivex.rxjava3.core.Single;

public class DeviceStatsApi {

    @Deprecated
    public static Single<JSONObject> getStats(String sn, Integer year, Integer month, Integer day, Integer hour) {
        JSONObject p = new JSONObject();

        try {
            p.put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
            p.put("sn", sn);
            // The time fields are boxed Integers, and a null one is left out of the request
            // because JSONObject.put with a null value removes the key; for example, with day and
            // hour null, only year and month are sent.
            p.put("year", year);
            p.put("month", month);
            p.put("day", day);
            p.put("hour", hour);
        } catch (JSONException e) {
            e.printStackTrace();
            return Single.error(new JSONFormatException());
        }

        return JsonRpcClient.defaultClient.callRpcWithJson("device_stats", "E_info_get", p);
    }

    public static Single<JSONObject> getOtherStats(String sn, Integer year, Integer month, Integer day, Integer hour, String[] arr) {
        JSONArray ja = null;
        JSONObject p = new JSONObject();
        try {
            // If building the array fails, the error is only printed and ja stays null, so "keys"
            // is then left out instead of the call failing.
            ja = new JSONArray(arr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            p.put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
            p.put("sn", sn);
            p.put("year", year);
            p.put("month", month);
            p.put("day", day);
            p.put("hour", hour);
            p.put("keys", ja);
            Logger.d("onSuccess getGroupDeviceOtherStats: " + p.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return Single.error(new JSONFormatException());
        }
        return JsonRpcClient.defaultClient.callRpcWithJson("device_stats", "other_info_get", p);
    }

}

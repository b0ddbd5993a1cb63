/*
 * Map-and-finally step in LegacyDeviceActivity.sendCommand. As a map function it returns the same
 * reply object. If the reply has an info key, each array entry is first stored as an unread row in
 * the protect_msg table, tagged with this device's serial. As an action it schedules the next
 * status poll 4 s after the request ends, whatever the outcome.
 */
package app.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.alarm.AlarmMsgDbHelper;

import com.orhanobut.logger.Logger;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;

public final class ProtectMsgSaver implements Action, Function {

    public final int kind;
    public final LegacyDeviceActivity activity;

    @Override
    public Object apply(Object sourceValue) throws JSONException {
        LegacyDeviceActivity activity = this.activity;
        JSONObject sourceObj = (JSONObject) sourceValue;
        JSONObject targetObj = (JSONObject) sourceValue;

        Objects.requireNonNull(activity);
        if (sourceObj.has("info")) {
            String msg = "kp5c3 rsp msg save:" + sourceObj;
            Logger.i(msg);
            JSONArray array = sourceObj.optJSONArray("info");

            Context context = activity.getBaseContext();
            String sn = activity.device.name;
            // The database is opened once per reply and closed on both branches, including when
            // the array is empty.
            SQLiteDatabase db = AlarmMsgDbHelper.getInstance(context).getWritableDatabase();

            if (array == null || array.length() == 0) {
                db.close();
            } else {
                int num = array.length();
                for (int i = 0; i < num; i++) {
                    JSONObject obj = array.optJSONObject(i);
                    int status = obj.optInt("status");
                    String name = obj.optString("name");
                    String iEEEAddr = obj.optString("IEEE_addr");
                    long timestamp = obj.optLong("t");
                    String msgName = obj.optString("m");
                    int zoneType = obj.optInt("zoneType");
                    // Missing fields fall back to the opt* defaults of 0 or an empty string.
                    // warning defaults explicitly to 0 and is stored as type.
                    int type = obj.optInt("warning", 0);

                    ContentValues values = new ContentValues();
                    values.put("name", name);
                    values.put("msg", msgName);
                    values.put("iEEEAddr", iEEEAddr);
                    values.put("status", status);
                    values.put("timestamp", timestamp);
                    values.put("zoneType", zoneType);
                    values.put("type", type);
                    values.put("sn", sn);
                    // Every stored row starts as unread.
                    values.put("unread", 1);

                    db.insert("protect_msg", null, values);
                }
                db.close();
            }
            // Putting back the same array leaves the reply as it was. If info was not an array,
            // optJSONArray gave null and this put removes the key.
            targetObj.put("info", array);
        }
        return targetObj;
    }

    @Override
    public void run() {
        // doFinally runs on success, error or disposal, so polling resumes 4 s after every
        // command.
        activity.scheduleRefresh(4000L);
    }

    public ProtectMsgSaver(LegacyDeviceActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }
}

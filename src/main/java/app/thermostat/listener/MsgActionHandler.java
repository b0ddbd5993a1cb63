/*
 * Acts as an RxJava consumer whose behavior is set by kind. Kind 0 shows the loading indicator.
 * Kind 1 takes a JSON response with an "info" array and appends each entry to the
 * alarm_msg_kd5p601 table for the current device and user. It then rereads every stored row for
 * them and hands the sorted list to the activity's adapter. Kind 3 deletes those stored messages
 * and closes the screen, and any other kind shows a Throwable's message in a snackbar.
 */
package app.thermostat.listener;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Msg;
import com.fenmedex.app.user.UserAuthStore;
import app.action.SortComparator;
import app.alarm.AlarmMessage;
import app.alarm.AlarmMessageDbHelper;
import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MsgActionHandler implements Consumer<Object> {
    /**
     * Screen that provides the device name used to scope rows, the adapter that receives the list,
     * and the result and finish calls used by kind 3.
     */
    public final ActivityDeviceThermostatKD5P601Msg activity;
    /**
     * Fixed at construction; values outside 0 to 3 fall into the error branch of accept.
     */
    public final int kind;

    public MsgActionHandler(ActivityDeviceThermostatKD5P601Msg activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0:
                activity.showLoading();
                return;
            case 1: {
                // The cast assumes kind 1 is only fed JSONObject values; optJSONArray gives null
                // when "info" is missing or not an array, and the guard below then inserts
                // nothing.
                JSONObject response = (JSONObject) object;
                JSONArray array = response.optJSONArray("info");
                // The device name is stored in the sn column and is later used with the user id to
                // filter the reread, so rows of other devices or accounts never enter this list.
                String sn = activity.device.name;
                SQLiteDatabase writableDatabase = AlarmMessageDbHelper.getInstance(activity).getWritableDatabase();
                // Store the received messages as unread before reloading the list
                if (array != null && array.length() != 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject entry = array.optJSONObject(i);
                        String title = entry.optString("title");
                        String content = entry.optString("content");
                        // optLong returns 0 when "t" is absent, so such a message is stored with
                        // timestamp 0.
                        long timestamp = entry.optLong("t");
                        ContentValues values = new ContentValues();
                        values.put("title", title);
                        values.put("content", content);
                        values.put("timestamp", timestamp);
                        values.put("sn", sn);
                        values.put("userId", UserAuthStore.InstanceHolder.instance.getUserId());
                        values.put("unread", 1);
                        writableDatabase.insert("alarm_msg_kd5p601", null, values);
                    }
                    writableDatabase.close();
                } else {
                    // The writable handle is closed on both paths, so the reread below always goes
                    // through getReadableDatabase.
                    writableDatabase.close();
                }
                SQLiteOpenHelper helper = AlarmMessageDbHelper.getInstance(activity);
                ArrayList<AlarmMessage> list = new ArrayList<>();
                // Returns every stored message for this device and user in ascending timestamp
                // order, so the list holds the whole stored history and not just this response.
                Cursor cursor = helper.getReadableDatabase()
                        .query("alarm_msg_kd5p601", null, "sn=? and userId=?",
                                new String[]{activity.device.name, UserAuthStore.InstanceHolder.instance.getUserId()},
                                null, null, "timestamp");
                while (cursor.moveToNext()) {
                    long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    String content = cursor.getString(cursor.getColumnIndex("content"));
                    boolean unread = cursor.getInt(cursor.getColumnIndex("unread")) == 1;
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    AlarmMessage item = new AlarmMessage();
                    item.timestamp = timestamp;
                    // Fields are filled by this mapping: title into msg, content into sn and the
                    // row id into type; MsgItemClickListener reads type back as the row id and sn
                    // as the content, so both places must change together.
                    item.msg = title;
                    item.sn = content;
                    item.unread = unread;
                    item.type = id;
                    list.add(item);
                }
                // Collections.sort is stable, so FINAL_ORDER decides the final order and
                // INITIAL_ORDER only settles the order of items that FINAL_ORDER treats as equal.
                Collections.sort(list, SortComparator.INITIAL_ORDER);
                Collections.sort(list, SortComparator.FINAL_ORDER);
                cursor.close();
                // Replaces the adapter contents with the full reread list, not only the newly
                // inserted entries.
                activity.adapter.setNewData(list);
                return;
            }
            case 2: {
                // Kind 2 and the default branch both expect a Throwable and show its localized
                // message.
                Throwable error = (Throwable) object;
                SnackbarHelper.show(activity, error.getLocalizedMessage());
                return;
            }
            case 3: {
                // Only rows matching this device name and the current user id are deleted, so
                // messages of other devices stay stored.
                String[] whereArgs = {activity.device.name, UserAuthStore.InstanceHolder.instance.getUserId()};
                SQLiteDatabase writableDatabase = AlarmMessageDbHelper.getInstance(activity).getWritableDatabase();
                writableDatabase.delete("alarm_msg_kd5p601", "sn = ? and userId=?", whereArgs);
                writableDatabase.close();
                // -1 is the value of Activity.RESULT_OK, which tells the caller that the messages
                // were cleared before the screen closes.
                activity.setResult(-1);
                activity.finish();
                return;
            }
            default: {
                Throwable error = (Throwable) object;
                SnackbarHelper.show(activity, error.getLocalizedMessage());
            }
        }
    }
}

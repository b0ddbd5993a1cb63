/*
 * Static helpers that read, delete and update rows of the protect_msg table. Every method filters
 * rows by the pair of sn and iEEEAddr values. Each method gets the shared AlarmMsgDbHelper from
 * the context and opens a database through it. The delete and update methods close that database
 * before returning. The two query methods copy each row into a ContentValues with timestamp, msg
 * and type, sorted by the timestamp column.
 */
package app.alarm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class AlarmDao {

    /**
     * Runs the same delete as deleteAll but throws away the count of removed rows.
     */
    public static void deleteMessages(String protectSn, String deviceIeee, Context context) {
        String[] selectionArgs = new String[]{protectSn, deviceIeee};
        SQLiteDatabase db = AlarmMsgDbHelper.getInstance(context).getWritableDatabase();
        db.delete("protect_msg", "sn = ? and iEEEAddr=?", selectionArgs);
        db.close();
    }

    /**
     * Removes every message for the pair and returns how many rows went.
     */
    public static int deleteAll(String protectSn, String deviceIeee, Context context) {
        SQLiteDatabase db = AlarmMsgDbHelper.getInstance(context).getWritableDatabase();
        int deleted = db.delete("protect_msg", "sn = ? and iEEEAddr=?", new String[]{protectSn, deviceIeee});
        db.close();
        return deleted;
    }

    public static ArrayList<ContentValues> queryMessages(String protectSn, String deviceIeee, Context context) {
        AlarmMsgDbHelper alarmMsgDbHelper = AlarmMsgDbHelper.getInstance(context);
        ArrayList<ContentValues> ret = new ArrayList<>();

        // Passing null for the columns selects all of them, but only timestamp, msg and type are
        // copied out below.
        Cursor c = alarmMsgDbHelper.getReadableDatabase().query("protect_msg", null, "sn=? and iEEEAddr=?", new String[]{protectSn, deviceIeee}, null, null, "timestamp");

        // When nothing matches, the loop never runs and an empty list comes back, never null.
        while (c.moveToNext()) {
            ContentValues contentValues = new ContentValues();
            long timestamp = c.getLong(c.getColumnIndex("timestamp"));
            String msg = c.getString(c.getColumnIndex("msg"));
            contentValues.put("timestamp", timestamp);
            contentValues.put("msg", msg);
            contentValues.put("type", c.getInt(c.getColumnIndex("type")));
            ret.add(contentValues);
        }
        c.close();
        return ret;
    }

    public static ArrayList<ContentValues> queryMessagesByType(String protectSn, String deviceIeee, boolean isUnread, Context context) {
        AlarmMsgDbHelper alarmMsgDbHelper = AlarmMsgDbHelper.getInstance(context);
        ArrayList<ContentValues> ret = new ArrayList<>();

        // A true isUnread matches rows with type 1 and a false one matches type 0. The number is
        // bound as a string argument like the other two.
        int type = isUnread ? 1 : 0;

        Cursor c = alarmMsgDbHelper.getReadableDatabase().query("protect_msg", null, "sn=? and iEEEAddr=? and type=?", new String[]{protectSn, deviceIeee, String.valueOf(type)}, null, null, "timestamp");

        while (c.moveToNext()) {
            ContentValues contentValues = new ContentValues();
            long timestamp = c.getLong(c.getColumnIndex("timestamp"));
            String msg = c.getString(c.getColumnIndex("msg"));
            contentValues.put("timestamp", timestamp);
            contentValues.put("msg", msg);
            contentValues.put("type", c.getInt(c.getColumnIndex("type")));
            ret.add(contentValues);
        }
        c.close();
        return ret;
    }

    public static void markAllRead(Context context, String protectSn, String deviceIeee) {
        SQLiteDatabase db = AlarmMsgDbHelper.getInstance(context).getReadableDatabase();
        String[] whereArgs = new String[]{
                protectSn
                , deviceIeee
                , "1"
        };
        ContentValues c = new ContentValues();
        c.put("unread", 0);
        // Only rows whose unread is 1 are matched, so rows already at 0 are not rewritten. Each
        // matched row ends with unread 0.
        db.update("protect_msg", c, "sn=? and iEEEAddr=? and unread=?", whereArgs);
        db.close();
    }
}

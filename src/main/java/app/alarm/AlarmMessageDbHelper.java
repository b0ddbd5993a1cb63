/*
 * Opens alarm_message.db at schema version 1 and creates the alarm_msg_kd5p601 table when the file
 * is first made. getInstance hands out one static helper, built from the first context passed in.
 */
package app.alarm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AlarmMessageDbHelper extends SQLiteOpenHelper {
    public static AlarmMessageDbHelper instance = null;
    /**
     * IF NOT EXISTS lets the statement run against an existing file without failing. unread
     * defaults to 0, and timestamp is stored as text.
     */
    public static final String createTableSql = String.format("create table IF NOT EXISTS %s(" +
            "id INTEGER PRIMARY KEY," +
            "sn varchar(64)," +
            "userId varchar(64) not null," +
            "title varchar(64) not null, " +
            "content text, " +
            "timestamp text not null," +
            "unread integer not null default 0" +
            ");", "alarm_msg_kd5p601");

    public AlarmMessageDbHelper(Context context) {
        super(context, "alarm_message.db", null, 1);
    }

    /**
     * Synchronized so two threads cannot both see null and build separate helpers. Later calls
     * ignore their context.
     */
    public synchronized static AlarmMessageDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AlarmMessageDbHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An equal or lower old version returns at once. The loop below has no step for any
        // version.
        if (oldVersion >= newVersion) {
            return;
        }

        // 目前没有需要执行的升级步骤
        for (int i = oldVersion; i < newVersion; i++) {
        }
    }
}

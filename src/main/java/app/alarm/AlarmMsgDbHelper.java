/*
 * Opens alarm_msg.db at schema version 2 and owns the protect_msg table that AlarmDao reads and
 * writes. A new file runs createTableSql, which already has the type, sn and unread columns. A
 * version 1 file gets those three columns added in onUpgrade. getInstance hands out one static
 * helper, built from the first context given.
 */
package app.alarm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AlarmMsgDbHelper extends SQLiteOpenHelper {
    public static AlarmMsgDbHelper instance = null;
    /**
     * Holds the version 2 shape of the table, so it has to keep the same columns that onUpgrade
     * adds. Otherwise new and upgraded databases would differ.
     */
    public static final String createTableSql = String.format("create table IF NOT EXISTS %s(" +
            "id INTEGER PRIMARY KEY," +
            "sn varchar(64)," +
            "type integer not null default 0," +
            "iEEEAddr varchar(50) not null," +
            "status integer not null, " +
            "msg text not null," +
            "timestamp text not null," +
            "name text," +
            "zoneType integer not null," +
            "unread integer not null default 0" +
            ");", "protect_msg");

    public AlarmMsgDbHelper(Context context) {
        super(context, "alarm_msg.db", null, 2);
    }

    public synchronized static AlarmMsgDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AlarmMsgDbHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion >= newVersion) {
            return;
        }

        // Walks from the old version up to the new one, one step per version. For example,
        // oldVersion 1 and newVersion 2 makes one pass with i equal to 1, which adds the three
        // columns.
        for (int i = oldVersion; i < newVersion; i++) {
            if (i == 1) {
                String sql1 = String.format("alter table %s add column type integer not null default 0", "protect_msg");
                // sn starts as null on rows from version 1. An sn=? filter never matches null, so
                // AlarmDao does not see those rows.
                String sql2 = String.format("alter table %s add column sn varchar(64) default null", "protect_msg");
                String sql3 = String.format("alter table %s add column unread integer not null default 0", "protect_msg");
                db.execSQL(sql1);
                db.execSQL(sql2);
                db.execSQL(sql3);
            }
        }
    }


}

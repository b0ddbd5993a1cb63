/*
 * Serves the message list screen in two roles. As an RxJava Action it hides the loading indicator.
 * As an item click listener it marks the tapped message read in both the adapter and the
 * alarm_msg_kd5p601 table. It then opens the detail screen with the message's text, time and
 * device.
 */
package app.thermostat.listener;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Msg;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601MsgDetail;
import app.alarm.AlarmMessage;
import app.alarm.AlarmMessageDbHelper;
import io.reactivex.rxjava3.functions.Action;

public final class MsgItemClickListener implements Action, BaseQuickAdapter.OnItemClickListener {

    public final ActivityDeviceThermostatKD5P601Msg activity;

    // The kind argument is not used by this listener.
    public MsgItemClickListener(ActivityDeviceThermostatKD5P601Msg activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideLoading();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which MsgActionHandler fills.
        AlarmMessage item = activity.adapter.getData().get(position);

        // The item is changed and redrawn before the database write, so the unread mark clears on
        // screen even if the update matches no row.
        item.unread = false;
        activity.adapter.notifyItemChanged(position);

        // type holds the row id set when the list was read, so the update touches just that row.
        int id = item.type;
        SQLiteDatabase db = AlarmMessageDbHelper.getInstance(activity).getReadableDatabase();
        String selection = "id=?";
        String[] selectionArgs = {String.valueOf(id)};
        ContentValues values = new ContentValues();
        values.put("unread", 0);
        db.update("alarm_msg_kd5p601", values, selection, selectionArgs);
        db.close();

        Intent intent = new Intent();
        intent.setClass(activity, ActivityDeviceThermostatKD5P601MsgDetail.class);
        // msg carries the title and sn the content, following the mapping in MsgActionHandler.
        intent.putExtra("title", item.msg);
        intent.putExtra("content", item.sn);
        intent.putExtra("t", item.timestamp);
        intent.putExtra("device", activity.device);

        activity.startActivity(intent);
    }
}

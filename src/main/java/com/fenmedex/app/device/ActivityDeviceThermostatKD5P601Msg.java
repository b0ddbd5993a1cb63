/*
 * Loads the selected device's alarm messages from the server and lists them in a scrolling view,
 * one row per message. onCreate checks and binds the layout, reads the device from the launching
 * intent, and starts a "kd5p1_get_msg" call on the "message_mgr" service with the device name as
 * sn. Separate handlers get the subscribe, success, error and finish steps; the activity is passed
 * to each, so they can reach its binding and adapter. MsgAdapter draws each AlarmMessage with its
 * time, sender sn and read flag, and adds a date header wherever the calendar day changes from the
 * row above.
 */
package com.fenmedex.app.device;

import viewbinding.ViewFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenmedex.uehome.databinding.ActivityDeviceThermostatKd5p601MsgBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.ClickDispatchListener;
import com.fenmedex.uehome.R;

import app.alarm.AlarmMessage;
import app.api.request.DeviceSnUserParams;
import app.base.BaseActivity;
import app.choose.DeviceEntry;
import app.net.JsonRpcClient;
import app.thermostat.listener.MsgActionHandler;
import app.thermostat.listener.MsgItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class ActivityDeviceThermostatKD5P601Msg extends BaseActivity {
    /**
     * Selector passed to the MsgActionHandler used in doOnSubscribe; the success and error
     * handlers on the same call get 1 and 2.
     */
    public static final int DEFAULT_VALUE = 0;

    public ActivityDeviceThermostatKd5p601MsgBinding binding;

    public DeviceEntry device;

    /**
     * Created in onCreate after the request has been started, and attached to the recycler view
     * there.
     */
    public MsgAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_kd5p601_msg, null, false);
        // Each lookup first stores its id in missingId, so when a view is absent the exception
        // below names the first one that failed, e.g. recyclerView if buttonRelieve was found but
        // it was not.
        int missingId = R.id.buttonRelieve;
        Button buttonRelieve = (Button) ViewFinder.findChildViewById(view, R.id.buttonRelieve);
        if (buttonRelieve != null) {
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                missingId = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    binding = new ActivityDeviceThermostatKd5p601MsgBinding((LinearLayout) view, buttonRelieve, recyclerView, toolbar);
                    setContentView(binding.getRoot());
                    ((Button) binding.buttonRelieve).setOnClickListener(new ClickDispatchListener(this));

                    // Read before any network work because its name is the sn sent with the
                    // request; a launch without a "device" extra fails on the next line.
                    device = getIntent().getParcelableExtra("device");

                    String sn = device.name;

                    JSONObject params = new JSONObject(new DeviceSnUserParams(sn));

                    // The request is bound to this activity's lifecycle through bindLifecycle(),
                    // so its callbacks stop once the screen is gone; doFinally runs the finish
                    // step after either success or error.
                    JsonRpcClient.defaultClient.callRpcWithJson("message_mgr", "kd5p1_get_msg", params)
                            .doOnSubscribe(new MsgActionHandler(this,DEFAULT_VALUE))
                            .doFinally(new MsgItemClickListener(this,0))
                            .to(bindLifecycle())
                            .subscribe(new MsgActionHandler(this,1), new MsgActionHandler(this,2));

                    ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
                    ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

                    // Item clicks go to MsgItemClickListener with selector 1; selector 0 of the
                    // same class is the doFinally step above.
                    adapter = new MsgAdapter();
                    adapter.bindToRecyclerView((RecyclerView) binding.recyclerView);
                    adapter.setOnItemClickListener(new MsgItemClickListener(this,1));
                    return;
                }
            }
        }
        // Reached only when one of the three required views is absent; getResourceName turns the
        // stored id into a readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Inner class, so it can call getString and reach the activity's resources for the weekday
     * labels.
     */
    public class MsgAdapter extends BaseQuickAdapter<AlarmMessage, BaseViewHolder> {

        /**
         * Sunday comes first because the index is Calendar.DAY_OF_WEEK minus 1, and Calendar
         * numbers Sunday as 1.
         */
        public final String[] weekDays = new String[]{
                getString(R.string.label_sunday),
                getString(R.string.label_monday),
                getString(R.string.label_tuesday),
                getString(R.string.label_wednesday),
                getString(R.string.label_thursday),
                getString(R.string.label_friday),
                getString(R.string.label_saturday),
        };
        public MsgAdapter() {
            super(R.layout.view_recycler_item_kd5p601_alarm_msg,null);
        }

        @Override
        public void convert(BaseViewHolder helper, AlarmMessage item) {
            LinearLayout dateLayout = helper.getView(R.id.layoutDate);
            Calendar calendar = Calendar.getInstance();
            // AlarmMessage.timestamp holds seconds; the 1000L factor turns it into milliseconds as
            // a long, so large values do not overflow int.
            calendar.setTimeInMillis(item.timestamp * 1000L);
            boolean showDate = false;
            // The first row always gets a header. For any other row, lastCalendar holds this row's
            // time and hourseCalendar holds the previous row's time. The header shows when the
            // year or the day of year differs: a row at 00:10 below a row at 23:50 on the day
            // before starts a new day, and so does the same day-of-year in a different year.
            if (helper.getAdapterPosition() == 0) {
                showDate = true;
            } else {
                Calendar lastCalendar = Calendar.getInstance();
                lastCalendar.setTimeInMillis(item.timestamp * 1000L);
                int lastDay = lastCalendar.get(Calendar.DAY_OF_YEAR);
                int lastYear = lastCalendar.get(Calendar.YEAR);
                AlarmMessage lastAlarmMessage = (AlarmMessage) getData().get(helper.getAdapterPosition() - 1);
                Calendar hourseCalendar = Calendar.getInstance();
                hourseCalendar.setTimeInMillis(lastAlarmMessage.timestamp * 1000L);
                int currentDay = hourseCalendar.get(Calendar.DAY_OF_YEAR);
                if (lastYear != hourseCalendar.get(Calendar.YEAR) || lastDay != currentDay) {
                    showDate = true;
                }
            }

            if (showDate) {
                dateLayout.setVisibility(View.VISIBLE);
                // For a Wednesday, DAY_OF_WEEK is 4, so the index is 3 and the label is
                // label_wednesday.
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                Date d = new Date(item.timestamp * 1000L)  ;
                helper.setText(R.id.textDate, new SimpleDateFormat("MM-dd", Locale.getDefault()).format(d));
                helper.setText(R.id.textWeek, weekDays[dayOfWeek]);
            } else {
                dateLayout.setVisibility(View.GONE);
            }
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            helper.setText(R.id.textTitle, item.msg);
            // Hour and minute are zero-padded, so 9:05 shows as "09:05" followed by the message's
            // sn.
            helper.setText(R.id.textContent, String.format(Locale.getDefault(),
                    "%02d:%02d %s", hour, minute, item.sn));
            ImageView view = helper.getView(R.id.imageRead);
            // The selected state of the read icon follows item.unread, so the drawable's selected
            // look marks unread messages.
            view.setSelected(item.unread);
        }
    }

}

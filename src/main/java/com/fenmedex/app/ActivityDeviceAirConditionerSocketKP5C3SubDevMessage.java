/*
 * Shows the stored messages for one sub-device of a gateway, identified by the parcelable device
 * entry and IEEE address passed in the intent. onCreate loads every message through loadMessages,
 * binds them to an AlarmMsgAdapter, and wires a radio group for filtering and a button that
 * deletes all stored records for that device and address. loadMessages picks an AlarmDao query by
 * type and turns each ContentValues row into a MessageTime, in reverse of the order the query
 * returns.
 */
package com.fenmedex.app;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.fenmedex.uehome.R;
import com.fenmedex.uehome.databinding.ActivityDeviceAirConditionerSocketKp5c3SubDevMessageBinding;

import app.base.BaseActivity;
import app.base.MessageTime;
import app.choose.AlarmMsgAdapter;
import app.choose.DeviceEntry;
import app.alarm.AlarmDao;

import java.util.ArrayList;

public class ActivityDeviceAirConditionerSocketKP5C3SubDevMessage extends BaseActivity {
    /**
     * Set to 0, the value loadMessages treats as the alarm-message filter.
     */
    public static final int DEFAULT_TYPE;
    public ActivityDeviceAirConditionerSocketKp5c3SubDevMessageBinding binding;
    public DeviceEntry device;
    public String iEEEAddr;
    public AlarmMsgAdapter adapter;

    static {
        DEFAULT_TYPE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceAirConditionerSocketKp5c3SubDevMessageBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        //----清除数据库--------
        binding.buttonClean.setOnClickListener(v -> {
            // Runs only when tapped, by which time device and iEEEAddr have been read from the
            // intent below; a count of zero or more counts as success and empties the shown list.
            int deleted = AlarmDao.deleteAll(device.name, iEEEAddr, this);
            if (deleted >= 0) {
                Snackbar.make(binding.getRoot(), R.string.text_successfully_cleared, Snackbar.LENGTH_SHORT).show();
                adapter.items.clear();
                adapter.notifyDataSetChanged();

            } else {
                Snackbar.make(binding.getRoot(), R.string.text_clear_failed_failed, Snackbar.LENGTH_SHORT).show();

            }
        });

        Intent intent = getIntent();
        // Must be set before loadMessages runs, since it reads device.name.
        device = intent.getParcelableExtra("device");
        iEEEAddr = intent.getStringExtra("iEEEAddr");

        // -1 selects the unfiltered query.
        ArrayList<MessageTime> messageTimeArrayList = loadMessages(iEEEAddr, -1);

        // List 布局控件初始化
        binding.alarmRecycle.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        binding.alarmRecycle.setHasFixedSize(true);
        binding.alarmRecycle.setItemAnimator(new DefaultItemAnimator());
        adapter = new AlarmMsgAdapter(getBaseContext(), messageTimeArrayList);
        binding.alarmRecycle.setAdapter(adapter);

        //--------------点击获取
        binding.radioGroup.check(R.id.radioButtonAll);
        binding.radioGroup.setOnCheckedChangeListener(new RadioCheckedChangeListener(this));


    }


    // type 0: alarm messages, 1: normal messages, anything else: all messages
    public final ArrayList<MessageTime> loadMessages(String particularIEEEAddr, int type) {
        ArrayList<MessageTime> messageTimeArrayList = new ArrayList<>();
        ArrayList<ContentValues> messages;
        // Types 0 and 1 both use queryMessagesByType and differ only in the boolean: false for
        // alarm messages, true for normal ones.
        if (type == 0) {
            messages = AlarmDao.queryMessagesByType(device.name, particularIEEEAddr, false, this);
        } else if (type == 1) {
            messages = AlarmDao.queryMessagesByType(device.name, particularIEEEAddr, true, this);
        } else {
            messages = AlarmDao.queryMessages(device.name, particularIEEEAddr, getBaseContext());

        }
        // Walks the rows from last to first, so rows [r0, r1, r2] become [r2, r1, r0].
        int index = messages.size() - 1;

        for (int i = index; i >= 0; i--) {
            MessageTime messageTime = new MessageTime();
            ContentValues messageItem = messages.get(i);
            // getAsLong returns a Long that is unboxed here, so each row needs a timestamp value.
            long timestamp = messageItem.getAsLong("timestamp");
            String msg = messageItem.getAsString("msg");
            String accountName = messageItem.getAsString("");
            Integer msgType = messageItem.getAsInteger("type");
            messageTime.timeMillis = timestamp;
            messageTime.title = msg;
            messageTime.date = accountName;
            messageTime.code = msgType;
            messageTimeArrayList.add(messageTime);
        }

        return messageTimeArrayList;
    }
}

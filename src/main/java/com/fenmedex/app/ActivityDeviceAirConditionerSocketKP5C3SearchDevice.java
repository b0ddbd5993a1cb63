/*
 * Lists a gateway's sub-devices and runs a search for new ones. onCreate parses the device's saved
 * status into a list of already-added rows and a list of known IEEE addresses, and tapping the
 * time label sends an enrolling command to start or stop a search. Each status update is checked
 * against the known addresses, new entries are placed before the added ones, and the combined list
 * goes to the adapter, which draws a group heading wherever the group name changes. The scanning
 * and scanStarted flags, set by the command and by the replies, decide when the searching
 * animation starts and stops, and for version 1 or lower devices also when a 15-second countdown
 * runs. onDestroy clears pending posts and the timer.
 */
package com.fenmedex.app;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmedex.app.adapter.SafetyDeviceType;
import com.fenmedex.uehome.R;
import com.fenmedex.uehome.databinding.ActivityDeviceAirConditionerSocketKp5c3SearchDeviceBinding;

import app.base.LegacyDeviceActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDeviceAirConditionerSocketKP5C3SearchDevice extends LegacyDeviceActivity {

    /**
     * Holds the views of one search_device_near_item row; groupName is the heading shown above the
     * first row of each group.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView sn;
        public final TextView groupName;

        public DeviceViewHolder(@NonNull View view) {
            super(view);
            icon = view.findViewById(R.id.deviceIcon);
            name = view.findViewById(R.id.name);
            sn = view.findViewById(R.id.sn);
            groupName = view.findViewById(R.id.textGroupName);
        }
    }

    /**
     * One row: iconLevel holds a drawable resource id taken from SafetyDeviceType, and groupName
     * decides which heading the row sits under.
     */
    public class DeviceItem {
        @Nullable
        public String groupName;
        public String name;
        public String sn;
        public int zoneType;
        public int iconLevel;
    }

    /**
     * Raw-typed adapter whose holders are cast to DeviceViewHolder when bound; the activity swaps
     * whole lists into items and calls notifyDataSetChanged rather than editing the list in place.
     */
    public class DeviceAdapter extends RecyclerView.Adapter {
        public ArrayList<ActivityDeviceAirConditionerSocketKP5C3SearchDevice.DeviceItem> items;
        public Context context;

        public DeviceAdapter(Context context, ArrayList<ActivityDeviceAirConditionerSocketKP5C3SearchDevice.DeviceItem> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            final ActivityDeviceAirConditionerSocketKP5C3SearchDevice.DeviceViewHolder holder = (ActivityDeviceAirConditionerSocketKP5C3SearchDevice.DeviceViewHolder) viewHolder;
            final ActivityDeviceAirConditionerSocketKP5C3SearchDevice.DeviceItem deviceItem = items.get(position);

            // iconLevel is used as a resource id, and the drawable is then set to level 1, so
            // level-list icons show their level-1 state.
            holder.icon.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), deviceItem.iconLevel));
            holder.icon.setImageLevel(1);
            holder.name.setText(deviceItem.name);
            holder.sn.setText(deviceItem.sn);
            DeviceItem groupNameItem = items.get(position);
            // Heading rule: row 0 shows its group name, and later rows show it only when it
            // differs from the row above. With rows [new A, new B, added C], headings appear on A
            // and C.
            String headNameText;
            if (position == 0) {
                headNameText = groupNameItem.groupName;

            } else {
                ActivityDeviceAirConditionerSocketKP5C3SearchDevice.DeviceItem groupNameBefore = items.get(position - 1);
                if (TextUtils.equals(groupNameItem.groupName, groupNameBefore.groupName)) {
                    headNameText = null;
                } else {
                    headNameText = groupNameItem.groupName;
                }
            }
            // A null or empty heading hides the view; because rows are recycled, visibility is set
            // on both branches.
            if (TextUtils.isEmpty(headNameText)) {
                holder.groupName.setVisibility(View.GONE);
            } else {
                holder.groupName.setVisibility(View.VISIBLE);
                holder.groupName.setText(headNameText);

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layout = LayoutInflater.from(context).inflate(R.layout.search_device_near_item, parent, false);
            return new ActivityDeviceAirConditionerSocketKP5C3SearchDevice.DeviceViewHolder(layout);

        }
    }

    public ActivityDeviceAirConditionerSocketKp5c3SearchDeviceBinding binding;
    public ActivityDeviceAirConditionerSocketKP5C3SearchDevice.DeviceAdapter adapter;
    /**
     * IEEE addresses of added sub-devices, filled once in onCreate; status updates treat any
     * address not in here as newly found.
     */
    public final ArrayList<String> knownAddresses = new ArrayList<>();
    /**
     * Rows for already-added devices built in onCreate; stays null if subdev_status can't be
     * parsed, and updates then show only new devices.
     */
    public ArrayList<ActivityDeviceAirConditionerSocketKP5C3SearchDevice.DeviceItem> deviceList;
    public int zoneType;
    /**
     * True from a start request until a reply reports enrolling false; scanStarted marks that the
     * searching UI is already shown, so repeated enrolling replies don't restart it.
     */
    public boolean scanning = false;
    public ActivityDeviceAirConditionerSocketKP5C3SearchDevice.ScanCountdownTimer scanTimer;
    /**
     * Created on the activity's thread, so posted work runs on the UI thread and can be dropped in
     * onDestroy.
     */
    public final Handler handler2 = new Handler();

    public boolean scanStarted = false;

    /**
     * Counts down the remaining seconds on the time label while a scan runs on devices reporting
     * version 1 or lower.
     */
    public class ScanCountdownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时间
         * @param countDownInterval 间隔时间
         */
        public ScanCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 14,600 ms left shows "14s".
            binding.textTime.setText(String.format("%ss", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Puts the label back to the search prompt; scanning stays true until the device
            // reports enrolling false.
            binding.textTime.setText(R.string.text_search);

        }

    }

    /**
     * Sends {"enrolling": enrolling} through sendCommand. Only a start request sets scanning; a
     * stop request leaves it true so the reply with enrolling false can reset the UI. If building
     * the JSON fails, nothing is sent.
     */
    public final void sendEnrolling(boolean enrolling) {
        JSONObject newStatus = new JSONObject();
        try {
            newStatus.put("enrolling", enrolling);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        sendCommand(newStatus);
        if (enrolling) {
            scanning = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the version and enrolling values held in statusJson; only devices above version 1
        // are told to stop before the screen closes.
        int version = statusJson.optInt("version");
        boolean enrolling = statusJson.optBoolean("enrolling");
        if (version > 1) {
            if (enrolling) {
                sendEnrolling(false);
            }
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // Drops a pending timer-start post so no countdown is created after the activity is gone.
        handler2.removeCallbacksAndMessages(null);
        if (scanTimer != null) {
            scanTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
//设备监听返回
    public void onStatusUpdated(JSONObject newStatus) {
        String json = "kp5c3 rsp2:" + newStatus.toString();
        Logger.d(json);


        // A missing enrolling value counts as false, which ends a running scan.
        boolean enrolling = newStatus.optBoolean("enrolling", false);

        try {
            // getJSONArray throws when subdev_status is absent; the catch below then skips the
            // whole update, so neither the scan state nor the list changes.
            JSONArray statusArray = newStatus.getJSONArray("subdev_status");
            ArrayList<DeviceItem> findDeviceList = new ArrayList<>();
            for (int i = 0; i < statusArray.length(); i++) {
                boolean isAdd = true;

                JSONObject item = statusArray.optJSONObject(i);
                String iEEEAddress = item.optString("IEEE_addr");

                // Linear search of the known addresses; an entry whose IEEE_addr matches any of
                // them is not shown as new.
                for (int i1 = 0; i1 < knownAddresses.size(); i1++) {
                    if (iEEEAddress.equals(knownAddresses.get(i1))) {
                        isAdd = false;
                        break;
                    }
                }

                if (isAdd) {
                    DeviceItem deviceItem = new DeviceItem();
                    deviceItem.groupName = getString(R.string.text_new_add_device);
                    deviceItem.sn = iEEEAddress;
                    deviceItem.zoneType = item.optInt("zonetype");
                    deviceItem.iconLevel = SafetyDeviceType.fromId(deviceItem.zoneType).getIconRes();
                    deviceItem.name = SafetyDeviceType.fromId(deviceItem.zoneType).getName();

                    // Inserting at index 0 lists new devices in reverse order of the reply: reply
                    // [X, Y] gives rows [Y, X].
                    findDeviceList.add(0, deviceItem);
                }
            }
            int version = newStatus.optInt("version");


            if (enrolling) {
                // Switches to the searching UI once per scan, only after a start request and only
                // on the first enrolling reply.
                if (scanning && !scanStarted) {
                    scanStarted = true;

//开始计时
                    binding.scanDeviceImageView.setVisibility(View.GONE);
                    binding.gifImageView.setVisibility(View.VISIBLE);
                    // Devices above version 1 get the stop label at once; older ones get a 15,000
                    // ms countdown ticking every 1,000 ms.
                    if (version > 1) {

                        binding.textTime.setText(R.string.text_stop);
                    } else {
                        handler2.post(() -> {
                            binding.textTime.setText(R.string.text_stop2);
                            scanTimer = new ActivityDeviceAirConditionerSocketKP5C3SearchDevice.ScanCountdownTimer(1000 * 15, 1000);
                            scanTimer.start();
                        });

                    }

                }
            } else {
                // Only a scan this screen started is reset; an enrolling-false reply while idle
                // just refreshes the list.
                if (scanning) {
                    scanning = false;

                    scanStarted = false;
                    binding.scanDeviceImageView.setVisibility(View.VISIBLE);
                    binding.gifImageView.setVisibility(View.GONE);
                    if (version < 2 && scanTimer != null) {
                        scanTimer.cancel();
                    }
                    binding.textTime.setText(R.string.text_search);

                    int size = findDeviceList.size();


                    // The toast counts only devices new in this reply, so it appears when no
                    // unknown address was reported.
                    if (size <= 0) {

                        Toast.makeText(this, R.string.text_no_find_device_rescan, Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // Added rows go after the new ones, so the new group's heading comes first, then the
            // added group's.
            if (deviceList != null) {
                findDeviceList.addAll(deviceList);
            }

            // New rows are rebuilt from each reply, so a device drops off as soon as it leaves
            // subdev_status.
            adapter.items = findDeviceList;
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceAirConditionerSocketKp5c3SearchDeviceBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.textTime.setOnClickListener((v) -> {

            // Starts a search when idle and sends a stop while scanning.
            sendEnrolling(!scanning);
        });
        // List 布局控件初始化
        binding.deviceFindList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        binding.deviceFindList.setItemAnimator(new DefaultItemAnimator());
        binding.deviceFindList.setHasFixedSize(true);
        adapter = new ActivityDeviceAirConditionerSocketKP5C3SearchDevice.DeviceAdapter(getBaseContext(), new ArrayList<>());
        binding.deviceFindList.setAdapter(adapter);
        // Falls back to 13 when the launching intent carries no zonetype.
        zoneType = getIntent().getIntExtra("zonetype", 13);

        try {
            // device and statusJson are inherited from LegacyDeviceActivity; if device.extra isn't
            // valid JSON, the error is only printed and statusJson is left as it was.
            statusJson = new JSONObject(device.extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // subdev_status is read as text and parsed again, which works whether it is stored as an
        // array or as a JSON string.
        String subdevStatusStr = statusJson.optString("subdev_status");
        try {
            JSONArray subdevStatusarray = new JSONArray(subdevStatusStr);
            deviceList = new ArrayList<>();
            for (int i = 0; i < subdevStatusarray.length(); i++) {
                JSONObject item = subdevStatusarray.optJSONObject(i);
                String iEEEAddress = item.optString("IEEE_addr");
                knownAddresses.add(iEEEAddress);
                DeviceItem deviceItem = new DeviceItem();
                // Added rows get a fixed literal group label, while new rows use the
                // text_new_add_device string resource.
                deviceItem.groupName = "已添加设备";
                deviceItem.sn = iEEEAddress;
                deviceItem.zoneType = item.optInt("zonetype");
                // A stored name wins; the type's default name is used only when the name is empty
                // or absent.
                String name = item.optString("name");
                if (TextUtils.isEmpty(name)) {
                    name = SafetyDeviceType.fromId(deviceItem.zoneType).getName();

                }
                deviceItem.name = name;
                deviceItem.iconLevel = SafetyDeviceType.fromId(deviceItem.zoneType).getIconRes();
                deviceList.add(deviceList.size(), deviceItem);

            }
            adapter.items = deviceList;
            adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

}

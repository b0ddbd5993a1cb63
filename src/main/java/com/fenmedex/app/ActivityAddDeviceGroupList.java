/*
 * Shows the devices whose level matches a group's device type as a list, lets the user tick which
 * ones belong to the group, and sends the chosen names to the server. onCreate binds the views and
 * reads groupName, devType and groupId from the launching intent. It then filters the shared
 * device map into devices and, when a groupId was passed, fetches the group's current contents.
 * selectedNames is the one selection state: onItemClick edits it, the adapter reads it to draw
 * each row's dot, and saveGroupDevices turns it into the request body.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.api.request.DevicesGroupParams;
import app.api.request.GroupIdOnlyParams;
import app.base.BaseActivity;
import app.choose.DeviceEntry;
import app.device.DeviceCenterFragment;
import app.net.JsonRpcClient;
import bindings.ActivityBinding;
import viewbinding.ViewFinder;

/**
 * 添加设备
 */
public class ActivityAddDeviceGroupList extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Serves both as a listener flag and as the devType default when the intent carries no
     * "devType" extra.
     */
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_INDEX = 0;

    public ActivityBinding binding;

    public String groupName;

    public int groupId;

    /**
     * Devices whose level equals devType, in the iteration order of the shared device map.
     */
    public ArrayList<DeviceEntry> devices;
    public GroupDeviceAdapter adapter;
    /**
     * Names, not addresses, of the ticked rows; a name is never held twice, because onItemClick
     * removes a name that is already present instead of adding it.
     */
    public final List<String> selectedNames;

    public int devType;

    public boolean selectAll;

    public ActivityAddDeviceGroupList() {
        selectedNames = new ArrayList<>();
        selectAll = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_add_device_group_list, null, false);
        // missingId is moved forward before each lookup, so if a view is absent the exception
        // after the nested ifs names the first view not found.
        int missingId = R.id.buttonSelect;
        Button buttonSelect = (Button) ViewFinder.findChildViewById(view, R.id.buttonSelect);
        if (buttonSelect != null) {
            missingId = R.id.complete;
            Button buttonComplete = (Button) ViewFinder.findChildViewById(view, R.id.complete);
            if (buttonComplete != null) {
                missingId = R.id.listView;
                ListView listView = (ListView) ViewFinder.findChildViewById(view, R.id.listView);
                if (listView != null) {
                    missingId = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        setContentView((binding = new ActivityBinding((LinearLayout) view, buttonSelect, buttonComplete, listView, toolbar)).getRoot());

                        ((Button) binding.secondaryView).setOnClickListener(new AddDeviceGroupClickListener(this, DEFAULT_FLAG));
                        ((Button) binding.primaryView).setOnClickListener(new AddDeviceGroupClickListener(this, 1));

                        Intent intent = getIntent();
                        groupName = intent.getStringExtra("groupName");
                        devType = intent.getIntExtra("devType", DEFAULT_FLAG);
                        // -1 marks that no group id was passed, which skips the fetch below.
                        groupId = intent.getIntExtra("groupId", -1);

                        devices = new ArrayList<>();
                        //筛选满足分组所属类型的 设备
                        for (Map.Entry<String, DeviceEntry> deviceInfoEntry : DeviceCenterFragment.devices.entrySet()) {
                            DeviceEntry deviceInfo = deviceInfoEntry.getValue();
                            // Only devices whose level equals the group's type can join it; with
                            // devType 2, a device of level 1 is left out.
                            if (deviceInfo.level == devType) {
                                devices.add(deviceInfo);
                            }
                        }

                        // Without a group id there is nothing to load, so the list starts with no
                        // row selected.
                        if (groupId != -1) {
                            //获取 新的设备列表
                            JSONObject params = new JSONObject(new GroupIdOnlyParams(groupId));
                            JsonRpcClient.defaultClient.callRpcWithJson("db_agent4", "device_group_info_get", params)
                                    .doOnSubscribe(new DeviceGroupCallback(this, 0))
                                    .doFinally(new AddDeviceGroupListRunnable(this, 0))
                                    .to(bindLifecycle())
                                    .subscribe(new DeviceGroupCallback(this, 1), new DeviceGroupCallback(this, 2));
                        }

                        ((ListView) binding.tertiaryView).setOnItemClickListener(this);

                        // The adapter keeps this same list object, so positions passed to
                        // onItemClick index devices directly.
                        adapter = new GroupDeviceAdapter(devices);
                        ((ListView) binding.tertiaryView).setAdapter(adapter);
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {
        // Flips the dot on the tapped row at once; the notify below then redraws every visible row
        // from selectedNames.
        ImageView iv = v.findViewById(R.id.circle_dot);

        iv.setSelected(!iv.isSelected());

        // Selection is keyed by device name while rows show the address, so rows that share a name
        // share one selection state.
        String sn = devices.get(arg2).name;

        if (selectedNames.contains(sn)) {
            selectedNames.remove(sn);
        } else {
            selectedNames.add(sn);
        }

        // Gives the adapter this same list object, so later redraws read the current selection.
        adapter.selectedNames = selectedNames;
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends every selected name together with groupId in one group_set_device call; with nothing
     * selected, an empty array is sent.
     */
    public final void saveGroupDevices() {
        // Array order is the order in which names were ticked, because selectedNames appends each
        // new name.
        String[] deviceNames = new String[selectedNames.size()];
        for (int i = 0; i < selectedNames.size(); i++) {
            deviceNames[i] = selectedNames.get(i);
        }
        adapter.selectedNames = selectedNames;
        adapter.notifyDataSetChanged();

        JSONObject params1 = new JSONObject(new DevicesGroupParams(deviceNames, groupId));
        JsonRpcClient.defaultClient.callRpcWithJson("group_conf", "group_set_device", params1)
                .doOnSubscribe(new DeviceGroupCallback(this, 6))
                .doFinally(new AddDeviceGroupListRunnable(this, 2))
                .to(bindLifecycle())
                .subscribe(new DeviceGroupCallback(this, 7), new DeviceGroupCallback(this, 8));

    }

    /**
     * Draws each device's address with a dot that is selected when the device's name is in
     * selectedNames; that list starts empty until the activity assigns its own.
     */
    public class GroupDeviceAdapter extends BaseAdapter {

        public final ArrayList<DeviceEntry> devices;
        public List<String> selectedNames = new ArrayList<>();

        public GroupDeviceAdapter(ArrayList<DeviceEntry> devices) {
            this.devices = devices;
        }

        @Override
        public int getCount() {
            return devices.size();
        }

        @Override
        public Object getItem(int position) {
            return devices.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so an id matches the same device only while the list is
            // unchanged.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row keeps its ViewHolder in the view tag, so findViewById runs only when
            // a row is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_device_group_list_item, parent, false);
                holder.circleDot = convertView.findViewById(R.id.circle_dot);
                holder.nameView = convertView.findViewById(R.id.deviceName);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            DeviceEntry deviceEntry = devices.get(position);

            holder.nameView.setText(deviceEntry.address);

            // Both branches set the state explicitly, because a recycled row may still carry the
            // previous item's selection.
            if (selectedNames.contains(deviceEntry.name)) {
                holder.circleDot.setSelected(true);
            } else {
                holder.circleDot.setSelected(false);
            }
            return convertView;
        }

        public class ViewHolder { //声明变量
            public ImageView circleDot;
            public TextView nameView;
        }
    }
}

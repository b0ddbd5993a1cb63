/*
 * Shows and edits a device's list of smart-config groups. Each group is an int whose low seven
 * bits mark weekdays and whose bit 7 is an on/off flag. onCreate binds the layout, reads the
 * device and limits from the launching Intent, and requests config index 0. Device data arriving
 * through onDeviceData refills the static groups list and recomputes weekMask. Edits come back
 * through onActivityResult with request code 17, and GroupAdapter renders the same list as
 * swipeable rows whose taps, toggles and deletes go to separate listener classes.
 */
package com.fenmedex.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import app.base.DeviceActivity;
import app.choose.DeviceEntry;
import app.error.WeekLabels;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;
import app.binding2.ButtonListBinding;
import io.reactivex.rxjava3.core.Single;
import autodispose2.AutoDisposeConverter;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.SingleSubscribeProxy;
import app.api.request.DeviceApi;
import viewbinding.ViewFinder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDeviceThermostatKD5P2V3SmartConfig3 extends DeviceActivity {

    public ButtonListBinding binding;

    /**
     * Copied into the inherited localMode in onCreate, and both come from the isLocalNetwork
     * extra, which defaults to false.
     */
    public boolean localNetwork;
    /**
     * Copied into the inherited udpTargetAddress in onCreate, so both hold the UDPStr extra, or
     * null when it is absent.
     */
    public String udpStr;
    public DeviceEntry device;

    public GroupAdapter adapter;
    /**
     * Static, so one list is shared by every instance of this screen and by toIntArray, and each
     * onCreate replaces it with a new empty list. GroupAdapter's getCount and getItem read this
     * field directly, while fillValues reads the adapter's own groups field, which is kept
     * pointing at the same list.
     */
    public static ArrayList<Integer> groups;

    /**
     * Taken from the tempLimit and tempLowerLimit extras in onCreate, which default to -1 and 2
     * when absent.
     */
    public int tempLimit;
    public int tempLowerLimit;
    /**
     * The bitwise OR of every group value, covering the weekday bits and bit 7. For groups 0x03
     * and 0x84 it is 0x87, and for an empty list it is 0.
     */
    public int weekMask = 0;

    @Override
    public void onDeviceData(JSONObject rsp) {

        // Only replies that carry a true udp_smartconfig flag are handled. If smart_cfg is
        // missing, the current list is left untouched, while an empty array clears the list and
        // zeroes the mask.
        if (rsp.optBoolean("udp_smartconfig", false)) {
            JSONArray smartCfg = rsp.optJSONArray("smart_cfg");
            if (smartCfg == null)
                return;

            // The list and the mask are reset before rebuilding so that no group from an earlier
            // reply survives. The groups are re-added in array order.
            groups.clear();
            weekMask = 0;
            if (smartCfg.length() > 0) {
                for (int i = 0; i < smartCfg.length(); i++) {
                    int value = smartCfg.optInt(i);
                    groups.add(value);
                    weekMask |= value;
                }
            }
            // Reassigning the same list keeps the adapter's field in step before
            // notifyDataSetChanged redraws the rows.
            adapter.groups = groups;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 17 is handled. A missing group_id or value
        // reads as -1.
        if (requestCode == 17 && resultCode == RESULT_OK) {
            int group_id = data.getIntExtra("group_id", -1);
            int value = data.getIntExtra("value", -1);

            // A group_id equal to the current size appends a new group: with two groups, id 2
            // appends and id 0 replaces the first. This append branch does not test value against
            // -1, while the replace branch needs both values to be set.
            if (group_id == groups.size()) {
                groups.add(value);
                adapter.groups = groups;
                adapter.notifyDataSetChanged();
            } else if (group_id != -1 && value != -1) {
                groups.set(group_id, value);
                adapter.groups = groups;
                adapter.notifyDataSetChanged();
            }

            // The mask is rebuilt from scratch after every result, so a replaced group's old bits
            // do not linger.
            weekMask = 0;
            for (int i = 0; i < groups.size(); i++) {
                weekMask |= groups.get(i);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_thermostat_kd5p2_smart_config, null, false);
        // missingId always holds the id currently being looked up, so if a view is missing, the
        // exception at the end names the first one that failed.
        int missingId = R.id.imageButtonAdd;
        ImageButton imageButtonAdd = (ImageButton) ViewFinder.findChildViewById(view, R.id.imageButtonAdd);
        if (imageButtonAdd != null) {
            missingId = R.id.listView;
            ListView listView = (ListView) ViewFinder.findChildViewById(view, R.id.listView);
            if (listView != null) {
                missingId = R.id.notCfgLayout;
                LinearLayout notCfgLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.notCfgLayout);
                if (notCfgLayout != null) {
                    missingId = R.id.textMsg;
                    TextView textMsg = (TextView) ViewFinder.findChildViewById(view, R.id.textMsg);
                    if (textMsg != null) {
                        missingId = R.id.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            binding = new ButtonListBinding((LinearLayout) view, imageButtonAdd, listView,
                                    notCfgLayout, textMsg, toolbar, 1);
                            setContentView(binding.getRoot());

                            // A fresh list is created before the adapter exists, so that
                            // GroupAdapter and the static field share the same object.
                            groups = new ArrayList<>();

                            Intent intent = getIntent();
                            udpStr = intent.getStringExtra("UDPStr");
                            udpTargetAddress = udpStr;
                            localNetwork = intent.getBooleanExtra("isLocalNetwork", false);
                            localMode = localNetwork;
                            device = intent.getParcelableExtra("device");
                            tempLimit = intent.getIntExtra("tempLimit", -1);
                            tempLowerLimit = intent.getIntExtra("tempLowerLimit", 2);
                            String message = intent.getStringExtra("message");
                            // When no message extra is given, the default text is formatted with
                            // 5.
                            if (TextUtils.isEmpty(message)) {
                                message = getString(R.string.text_not_config_default, 5);
                            }
                            binding.titleText.setText(message);

                            // This asks for config entry 0, with device.remark sent as p_w. The
                            // subscription goes through the converter from bindUntilDestroy,
                            // results are passed to TaskResultConsumer, and errors go to the
                            // ResponseConsumer2 handler. A JSONException only skips the request.
                            try {
                                JSONObject args = new JSONObject();
                                args.put("smart_cfg_index", 0);
                                args.put("p_w", device.remark);
                                Single request = DeviceApi.getConfigLegacy(device.name, args);
                                AutoDisposeConverter converter = bindUntilDestroy();
                                ((SingleSubscribeProxy) ((AutoDisposeConverter) converter).apply(request))
                                        .subscribe(new TaskResultConsumer(this), ResponseConsumer2.KD5P2V3_SMART_CONFIG_LOG_ERROR);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            binding.imageButton.setOnClickListener(new ClickDispatchListener(this));

                            // Built from the same groups list, so later in-place edits are visible
                            // to the adapter.
                            adapter = new GroupAdapter(this, groups);
                            binding.listView.setAdapter(adapter);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Copies the static groups list into a new int array in list order. An empty list gives a
     * zero-length array.
     */
    public static int[] toIntArray(ActivityDeviceThermostatKD5P2V3SmartConfig3 activity) {
        int[] intArray = new int[groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            intArray[i] = groups.get(i);
        }
        return intArray;
    }

    /**
     * Renders each group as a swipe row, showing a label for its index, the weekdays from bits 0
     * to 6, and a switch for bit 7.
     */
    public class GroupAdapter extends SwipeRowAdapter {
        /** The screen that shows this list. */
        public final ActivityDeviceThermostatKD5P2V3SmartConfig3 activity = ActivityDeviceThermostatKD5P2V3SmartConfig3.this;
        /** The same screen, under the name the delete and result handlers read. */
        public final ActivityDeviceThermostatKD5P2V3SmartConfig3 outer = ActivityDeviceThermostatKD5P2V3SmartConfig3.this;


        public ArrayList<Integer> groups;
        public int swipeCount = 0; //已经滑开的item数
        public final LayoutInflater inflater;
        public static final int DEFAULT_VIEW_TYPE = 0;

        public GroupAdapter(Context context, ArrayList<Integer> groups) {
            this.groups = groups;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Reads the static list, not this adapter's groups field.
            return ActivityDeviceThermostatKD5P2V3SmartConfig3.groups.size();
        }

        @Override
        public Object getItem(int position) {
            return ActivityDeviceThermostatKD5P2V3SmartConfig3.groups.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, so ids shift after a row is removed.
            return position;
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.SwipeLayout_group;
        }

        @Override
        public View generateView(int position, ViewGroup parent) {
            View view = inflater.inflate(R.layout.item_info_list_date, parent, false);
            SwipeLayout swipeLayout = view.findViewById(R.id.SwipeLayout_group);
            // The listener is attached once per inflated view, so recycled rows keep it and
            // swipeCount is not reset when a row is rebound.
            swipeLayout.addSwipeListener(new SimpleSwipeListener() {

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                    // A release with zero velocity on both axes is not counted.
                    if (xvel != 0 || yvel != 0) {
                        swipeCount++;
                    }
                }
            });
            return view;
        }

        @Override
        public void fillValues(final int position, View view) {
            TextView groupName = view.findViewById(R.id.textView_groupName);
            TextView dateView = view.findViewById(R.id.textView_week);

            groupName.setText(WeekLabels.getConfigGroupLabel(position));

            int retDate = groups.get(position);
            boolean[] retBoolean;
            Boolean isOpen;

            // Bit i of the value becomes retBoolean[i] for i from 0 to 6. For example, 0x85 sets
            // days 0 and 2 and leaves the rest false.
            retBoolean = new boolean[7];
            for (int i = 0; i < 7; i++) {
                if (((retDate >> i) & 0x01) != 0) {
                    retBoolean[i] = true;
                } else {
                    retBoolean[i] = false;
                }
            }

            // Bit 7 drives the switch: 0x85 has it set, so isOpen is true, while 0x05 gives false.
            isOpen = ((retDate >> 7) & 0x01) != 0;

            dateView.setText(WeekLabels.formatShortDays(retBoolean));

            final SwipeLayout swipeLayout = view.findViewById(R.id.SwipeLayout_group);
            // Listeners are rebuilt on every bind with the current position, because a recycled
            // row may have shown another group.
            swipeLayout.getSurfaceView().setOnClickListener(new RowClickListener(this, position));

            SwitchCompat switchCompat = view.findViewById(R.id.switchCompat);
            // Removing the listener before setChecked stops that call from firing the previous
            // listener, which may carry a stale position.
            switchCompat.setOnCheckedChangeListener(null);
            switchCompat.setChecked(isOpen);
            switchCompat.setOnCheckedChangeListener(new SwitchCheckedListener2(this, position));

            // The delete handler also receives the SwipeLayout of this row.
            view.findViewById(R.id.buttonDelete).setOnClickListener(new SwipeDeleteListener(this, position, swipeLayout));
        }
    }
}

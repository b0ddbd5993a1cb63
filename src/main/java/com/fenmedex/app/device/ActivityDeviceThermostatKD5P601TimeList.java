/*
 * Shows a thermostat's timer or smart-config groups as a swipeable list, one row per group. Each
 * group is an int mask: bits 0–6 mark weekdays and bit 7 is the group's on/off switch. On creation
 * the screen resets the shared static groupMasks list, reads device and temperature extras, and
 * sends a config request whose lifecycle is tied to the activity. Edits come back through
 * onActivityResult, which appends or replaces a mask, refreshes the adapter and recomputes
 * mergedMask. The adapter counts and reads rows straight from groupMasks, so that list is the
 * single source for what is drawn.
 */
package com.fenmedex.app.device;

import viewbinding.ViewFinder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.api.request.DeviceApi;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import app.base.BaseActivity;
import app.base.DispatchTask;
import binding.ActivityBinding;
import app.choose.DeviceEntry;
import app.error.WeekLabels;
import app.thermostat.listener.TimeListResultHandler;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.ClickDispatchListener;
import com.fenmedex.app.SwipeRowAdapter;
import com.fenmedex.app.SwipeDeleteListener;
import com.fenmedex.app.RowClickListener;
import com.fenmedex.app.SwitchCheckedListener2;
import com.fenmedex.uehome.R;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Any code holding the static groupMasks sees whichever instance last ran onCreate, because that
 * list is reassigned there.
 */
public class ActivityDeviceThermostatKD5P601TimeList extends BaseActivity {

    /**
     * Static and shared across instances; the adapter's getCount and getItem read it directly
     * rather than the adapter's own items field.
     */
    public static ArrayList<Integer> groupMasks;
    /**
     * Bitwise OR of every group mask, so a day bit is set here if any group uses that day;
     * mergeMasks recomputes it after each edit.
     */
    public int mergedMask = 0;
    public ActivityBinding binding;
    public GroupTimeAdapter adapter;
    public DeviceEntry device;
    public int tempMin;
    public int tempLimit;
    public boolean smartTitle = false;

    /**
     * Copies the static groupMasks into a new array in list order; the result never reflects the
     * passed instance, only the static list.
     */
    public static int[] toIntArray(ActivityDeviceThermostatKD5P601TimeList t) {
        int[] result = new int[groupMasks.size()];
        for (int i = 0; i < groupMasks.size(); i++)
            result[i] = groupMasks.get(i);
        return result;
    }

    /**
     * Starts from zero so that bits from removed or changed groups do not linger; for example
     * masks 0x03 and 0x84 give 0x87.
     */
    public final void mergeMasks() {
        mergedMask = 0;
        for (int i = 0; i < groupMasks.size(); i++)
            mergedMask = mergedMask | groupMasks.get(i);
    }

    /**
     * Only request code 161 with RESULT_OK is handled. A group_id equal to the list size means a
     * new group, -1 in either extra means nothing to change, and any other id replaces that row's
     * mask.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && requestCode == 161) {
            int position = data.getIntExtra("group_id", -1);
            int result = data.getIntExtra("value", -1);
            if (position == groupMasks.size()) {
                groupMasks.add(result);
                adapter.items = groupMasks;
                adapter.notifyDataSetChanged();
            } else if (position == -1 || result == -1) {
            } else {
                groupMasks.set(position, result);
                adapter.items = groupMasks;
                adapter.notifyDataSetChanged();
            }
            // Runs on all three branches, including the no-change one, so mergedMask always
            // matches the list after a handled result.
            mergeMasks();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_thermostat_kd5p601_time_list, null, false);
        // missingId tracks which view is looked up next, so if any lookup returns null the
        // exception below names the first missing view.
        int missingId = R.id.imageButtonAdd;
        ImageButton imageButtonAdd = (ImageButton) ViewFinder.findChildViewById(view, R.id.imageButtonAdd);
        if (imageButtonAdd != null) {
            missingId = R.id.listView;
            ListView listView = (ListView) ViewFinder.findChildViewById(view, R.id.listView);
            if (listView != null) {
                missingId = R.id.textMsg;
                TextView textMsg = (TextView) ViewFinder.findChildViewById(view, R.id.textMsg);
                if (textMsg != null) {
                    missingId = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        binding = new ActivityBinding((LinearLayout) view, imageButtonAdd, listView, textMsg, toolbar);
                        setContentView(binding.getRoot());
                        // A fresh list replaces any left from an earlier instance; the adapter
                        // built below is given this same list.
                        groupMasks = new ArrayList<>();
                        Intent intent = getIntent();
                        device = intent.getParcelableExtra("device");
                        tempLimit = intent.getIntExtra("tempLimit", -1);
                        // tempLimit falls back to -1 and tempMin to 2 when the caller sends no
                        // value.
                        tempMin = intent.getIntExtra("tempMin", 2);
                        smartTitle = intent.getBooleanExtra("is_show_smart_title", false);
                        if (smartTitle) {
                            setTitle(getString(R.string.smart_config));
                        } else {
                            setTitle(getString(R.string.text_timer_function_config));
                        }

                        // The request asks for config index 0 and carries the device's remark
                        // under "p_w"; a JSONException here skips the request but the screen is
                        // still set up.
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("smart_cfg_index", 0);
                            obj.put("p_w", device.remark);

                            // Handlers built with codes 0, 1 and 2 run on subscribe, on success
                            // and on error; doFinally runs the dispatch task either way, and
                            // bindUntilDestroy ends the subscription when the activity is
                            // destroyed.
                            DeviceApi.getConfigLegacy(device.name, obj)
                                    .doOnSubscribe(new TimeListResultHandler(this, 0))
                                    .doFinally(new DispatchTask(this))
                                    .to(bindUntilDestroy())
                                    .subscribe(new TimeListResultHandler(this, 1), new TimeListResultHandler(this, 2));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        ((ImageButton) binding.imageButtonAdd).setOnClickListener(new ClickDispatchListener(this));

                        adapter = new GroupTimeAdapter(this, groupMasks);
                        adapter.smartMode = smartTitle;
                        ((ListView) binding.listView).setAdapter(adapter);
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four lookups above failed; the message carries the resource
        // name of the first view not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each row reads its mask by position and wires click, switch and delete handlers that carry
     * that position.
     */
    public class GroupTimeAdapter extends SwipeRowAdapter {
        /** The screen that shows this list. */
        public final ActivityDeviceThermostatKD5P601TimeList activity = ActivityDeviceThermostatKD5P601TimeList.this;
        /** The same screen, under the name the delete and result handlers read. */
        public final ActivityDeviceThermostatKD5P601TimeList outer = ActivityDeviceThermostatKD5P601TimeList.this;

        public static final int DEFAULT_INDEX = 0;
        public final LayoutInflater inflater;
        /**
         * Points at the activity's groupMasks; onActivityResult reassigns it to the same list
         * before each refresh.
         */
        public ArrayList<Integer> items;
        /**
         * Counts swipes that were released with a nonzero offset; nothing in this class resets it.
         */
        public int swipeCount = 0;
        public boolean smartMode = false;

        public GroupTimeAdapter(Context context, ArrayList<Integer> items) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }


        @Override
        public View generateView(int position, ViewGroup parent) {
            return inflater.inflate(R.layout.item_info_list_date, parent, false);
        }

        @Override
        public void fillValues(int position, View view) {
            TextView tv_nameGroup = view.findViewById(R.id.textView_groupName);
            TextView tv_week = view.findViewById(R.id.textView_week);
            String name = smartMode
                    ? getString(R.string.text_Configuration_settings_group)
                    : getString(R.string.text_timer_config_group);
            // Rows are numbered from 1 with two digits, so position 0 shows the prefix followed by
            // "01" and position 11 by "12".
            tv_nameGroup.setText(String.format(Locale.getDefault(), "%s%02d", name, position + 1));

            // Example: a mask of 0x85 sets bits 0 and 2, so days[0] and days[2] are true, and bit
            // 7 is set, so the switch shows on.
            int key = items.get(position);
            boolean[] days = new boolean[7];
            for (int i = 0; i < 7; i++) {
                if (((key >> i) & 0x1) != 0) {
                    days[i] = true;
                } else {
                    days[i] = false;
                }
            }
            boolean isSingleOn = ((key >> 7) & 0x1) != 0;
            tv_week.setText(WeekLabels.formatShortDays(days));//首先显示该组的星期

            SwipeLayout swipe = view.findViewById(R.id.SwipeLayout_group);
            swipe.getSurfaceView().setOnClickListener(new RowClickListener(this, position));
            // Only releases that moved the layout are counted; a release at offset zero is
            // ignored.
            SimpleSwipeListener listener = new SimpleSwipeListener() {
                @Override
                public void onHandRelease(SwipeLayout layout, float leftOffset, float topOffset) {
                    if (leftOffset != 0 || topOffset != 0) {
                        swipeCount++;
                    }
                }
            };
            // Rows are recycled, so the listener stored on the view's tag by an earlier bind is
            // removed first; without this each rebind would add another listener and one swipe
            // would be counted several times.
            Object previous = swipe.getTag(R.id.SwipeLayout_group);
            if (previous instanceof SimpleSwipeListener) {
                swipe.removeSwipeListener((SimpleSwipeListener) previous);
            }
            swipe.setTag(R.id.SwipeLayout_group, listener);
            swipe.addSwipeListener(listener);

            SwitchCompat compat = view.findViewById(R.id.switchCompat);
            // Clearing the listener before setChecked keeps the programmatic state change from
            // firing the previous row's handler with a stale position.
            compat.setOnCheckedChangeListener(null);
            compat.setChecked(isSingleOn);
            compat.setOnCheckedChangeListener(new SwitchCheckedListener2(this, position));
            view.findViewById(R.id.buttonDelete).setOnClickListener(new SwipeDeleteListener(this, position, swipe));
        }

        /**
         * Counts from the static groupMasks, so the row count follows that list even if items were
         * pointed elsewhere.
         */
        @Override
        public int getCount() {
            return groupMasks.size();
        }

        @Override
        public Object getItem(int position) {
            return groupMasks.get(position);
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.SwipeLayout_group;
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, so ids are not stable when rows are inserted or
            // removed.
            return position;
        }
    }
}

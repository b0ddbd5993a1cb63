/*
 * Shows a thermostat group's smart schedule as a swipeable list of week groups, each stored as an
 * int bit mask in the static groupValues list. onCreate binds the views, fetches the group's
 * control info and fills groupValues with smart_cfg entries, stopping at the first time_set slot
 * that is not 1 and capping the count at 5 or 26 depending on the type extra. The adapter reads
 * that same list, and fillValues decodes each mask into seven day flags plus a repeat bit. A
 * result for request code 17 adds or replaces one entry and then rebuilds combinedWeekMask from
 * all entries, while toIntArray copies the list out.
 */
package com.fenmedex.app;

import android.app.Activity;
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
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import app.api.request.GroupControlApi;
import app.base.BaseActivity;
import autodispose2.AutoDisposeConverter;
import app.error.WeekLabels;
import viewbinding.ViewFinder;
import app.binding2.ButtonListBinding;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityDeviceGroupThermostatKD5P1SmartConfig3 extends BaseActivity {
    public ButtonListBinding binding;
    public int deviceGroupId;
    public int tempLimit;
    public int tempLowerLimit;
    public WeekGroupAdapter adapter;
    /**
     * Static, so the activity, the adapter's getCount and getItem, and toIntArray all read this
     * one list; each onCreate replaces it with a fresh empty list.
     */
    public static ArrayList<Integer> groupValues;
    /**
     * Bitwise OR of every group's mask, for example 0b0000011 and 0b0000110 give 0b0000111.
     */
    public int combinedWeekMask = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 17) {
            if (resultCode == Activity.RESULT_OK) {
                int gId = data.getIntExtra("group_id", -1);
                int value = data.getIntExtra("value", -1);

                // An id equal to the current size appends, so with three groups an id of 3 adds a
                // fourth; smaller ids replace in place, and an id or value of -1 changes nothing.
                if (gId == groupValues.size()) {
                    groupValues.add(value);
                    adapter.values = groupValues;
                    adapter.notifyDataSetChanged();
                } else if (gId != -1 && value != -1) {
                    groupValues.set(gId, value);
                    adapter.values = groupValues;
                    adapter.notifyDataSetChanged();
                }

                // 计算所有组合并的二进制掩码
                combinedWeekMask = 0;
                for (int i = 0; i < groupValues.size(); i++) {
                    int groupMask = groupValues.get(i);
                    combinedWeekMask |= groupMask;
                }
                // combinedWeekMask包含所有组的组合二进制掩码
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each required child is looked up in turn, and missingId always holds the id being tried,
        // so the exception at the end names the first view that was absent.
        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_group_thermostat_kd5p1_smart_config, null, false);
        int missingId = R.id.imageButtonAdd;
        ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(view, R.id.imageButtonAdd);
        if (imageButton != null) {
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
                            binding = new ButtonListBinding((LinearLayout) view, imageButton, listView, notCfgLayout,
                                    textMsg, toolbar, 0);
                            setContentView(binding.getRoot());

                            // Created before both the request callback and the adapter, which
                            // share this reference.
                            groupValues = new ArrayList<>();

                            Intent intent = getIntent();
                            int deviceType = intent.getIntExtra("type", -1);
                            int maxGroupsToAdd;

                            // Type 46 allows 26 groups; any other value, including -1 when the
                            // extra is absent, allows 5.
                            if (deviceType == 46) {
                                maxGroupsToAdd = 26;
                            } else {
                                maxGroupsToAdd = 5;
                            }
// 设置 titleText 的文本
                            binding.titleText.setText(getString(R.string.text_not_config_default, maxGroupsToAdd));

                            // Each of these extras falls back to its default when absent, with a
                            // lower limit of 2.
                            deviceGroupId = intent.getIntExtra("gId", -1);
                            tempLimit = intent.getIntExtra("tempLimit", -1);
                            tempLowerLimit = intent.getIntExtra("tempLowerLimit", 2);
                            //获取时间配置
                            GroupControlApi.getControlInfo(deviceGroupId, 0).to(bindUntilDestroy())
                                    .subscribe(
                                            r -> {
                                                //首先获取time_set状态数组，然后判断并排除，循环获取时间段
                                                JSONObject info = r.getJSONObject("info");
                                                // time_set holds one flag per slot, and the loop
                                                // reads indexes 0 to maxGroupsToAdd minus 1.
                                                JSONArray timerSets = info.getJSONArray("time_set");
                                                // Cleared first so that a repeated response does not
                                                // add the same groups twice.
                                                groupValues.clear();

                                                for (int i = 0; i < maxGroupsToAdd; i++) {
                                                    // The loop breaks at the first flag that is not 1,
                                                    // so slots after it are skipped even when enabled:
                                                    // [1,1,0,1] yields two groups.
                                                    int isEnabled = timerSets.getInt(i);
                                                    if (isEnabled == 1) {
                                                        // 当前组的开关状态为开启，开始添加到 groupValues 数组
                                                        groupValues.add(info.getJSONArray("smart_cfg").getInt(i));
                                                    } else {
                                                        // 当前组的开关状态为关闭，跳出循环
                                                        break;
                                                    }
                                                }
                                                // Points the adapter at the refilled list and
                                                // redraws the rows.
                                                adapter.values = groupValues;
                                                adapter.notifyDataSetChanged();
                                            },
                                            t -> Toast.makeText(this, t.getMessage(), Toast.LENGTH_SHORT).show()
                                    );

                            // The adapter receives the same list object that the request callback
                            // fills.
                            adapter = new WeekGroupAdapter(this, groupValues);
                            binding.listView.setAdapter(adapter);

                            // The add button's click is handed to ClickDispatchListener along with
                            // this activity.
                            binding.imageButton.setOnClickListener(new ClickDispatchListener(this));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The argument is only null-checked; the result copies the static list in order, and an empty
     * list gives an empty array.
     */
    public static int[] toIntArray(ActivityDeviceGroupThermostatKD5P1SmartConfig3 activityDeviceGroupThermostatKD5P1SmartConfig3) {
        Objects.requireNonNull(activityDeviceGroupThermostatKD5P1SmartConfig3);
        int[] intArray = new int[groupValues.size()];
        for (int i = 0; i < groupValues.size(); i++) {
            intArray[i] = groupValues.get(i);
        }
        return intArray;
    }

    /**
     * getCount and getItem read the static groupValues, while fillValues reads the values field,
     * so the activity reassigns values to that same list before each notifyDataSetChanged.
     */
    public class WeekGroupAdapter extends SwipeRowAdapter {
        /** The screen that shows this list. */
        public final ActivityDeviceGroupThermostatKD5P1SmartConfig3 activity = ActivityDeviceGroupThermostatKD5P1SmartConfig3.this;
        /** The same screen, under the name the delete and result handlers read. */
        public final ActivityDeviceGroupThermostatKD5P1SmartConfig3 outer = ActivityDeviceGroupThermostatKD5P1SmartConfig3.this;


        public final LayoutInflater inflater;
        /**
         * Counts each swipe release made with a nonzero velocity; this class only ever raises it.
         */
        public int swipeCount = 0;
        public ArrayList<Integer> values;
        public static final int INITIAL_VALUE = 0;


        public WeekGroupAdapter(Context context, ArrayList<Integer> values) {
            this.values = values;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return groupValues.size();
        }

        @Override
        public Object getItem(int position) {
            return groupValues.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just its position, so ids move when entries are inserted or replaced.
            return position;
        }

        @Override
        public View generateView(int position, ViewGroup parent) {
            // Passing the parent with false gives the row correct layout params without attaching
            // it.
            return inflater.inflate(R.layout.item_info_list_date, parent, false);
        }


        @Override
        public int getSwipeLayoutResourceId(int position) {
            // The id of the SwipeLayout inside the row, which fillValues also looks up.
            return R.id.SwipeLayout_group;
        }

        @Override
        public void fillValues(int position, View view) {
            TextView textView_groupName = view.findViewById(R.id.textView_groupName);
            TextView textViewWeekDays = view.findViewById(R.id.textView_week);
            // The group name comes from the row's position, not from the stored mask.
            String groupLabel = WeekLabels.getConfigGroupLabel(position);
            textView_groupName.setText(groupLabel);

            // 使用位运算来判断对应位是否为1并更改布尔值数组
            boolean[] weekDaysArray = new boolean[7];
            Boolean isRepeatSet = null;
            // Bits 0 to 6 are the day flags and bit 7 is the repeat flag; for example, a mask of
            // 133 (128+4+1) sets days 0 and 2 and turns repeat on.
            int groupMask = values.get(position);
            for (int i = 0; i < 7; i++) {
                if ((groupMask >> i & 1) != 0) {
                    weekDaysArray[i] = true;
                } else {
                    weekDaysArray[i] = false;
                }
            }

            // 获取第8位的二进制位
            isRepeatSet = (groupMask >> 7 & 1) != 0;

            String weekDaysLabel = WeekLabels.formatShortDays(weekDaysArray);
            textViewWeekDays.setText(weekDaysLabel);

            SwipeLayout swipeLayout = view.findViewById(R.id.SwipeLayout_group);
            swipeLayout.getSurfaceView().setOnClickListener(new RowClickListener(this, position));
            SimpleSwipeListener swipeListener = new SimpleSwipeListener() {
                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                    // 检查释放时的速度是否为零
                    if (xvel != 0 || yvel != 0) {
                        swipeCount++;
                    }
                }


            };

            // The previous listener is stored as a tag under the buttonDelete id, and it is
            // removed before the new one is added, so recycled rows do not gather one listener per
            // bind.
            Object oldSwipeListener = swipeLayout.getTag(R.id.buttonDelete);
            if (oldSwipeListener instanceof SimpleSwipeListener) {
                swipeLayout.removeSwipeListener((SimpleSwipeListener) oldSwipeListener);
            }
            swipeLayout.addSwipeListener(swipeListener);
            swipeLayout.setTag(R.id.buttonDelete, swipeListener);


            SwitchCompat switchCompat = view.findViewById(R.id.switchCompat);
            // The old listener is cleared before setChecked, so that setting the recycled switch's
            // state does not call the listener from another position.
            switchCompat.setOnCheckedChangeListener(null);
            switchCompat.setChecked(isRepeatSet);

            // The new listener is given this row's mask and position.
            switchCompat.setOnCheckedChangeListener(new CheckedChangeListener(this, groupMask, position));

            // 获取当前项的删除按钮
            View deleteButton = view.findViewById(R.id.buttonDelete);

            // 设置删除操作
            View.OnClickListener deleteListener = new SwipeDeleteListener(this, position, swipeLayout);
            // Each bind gives the delete button a new listener holding this row's position and
            // swipe layout.
            deleteButton.setOnClickListener(deleteListener);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}

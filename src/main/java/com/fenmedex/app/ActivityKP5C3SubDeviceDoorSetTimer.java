/*
 * Builds the sub-device door timer screen: onCreate inflates the layout, checks each required
 * view, wires a swipeable list with an add footer, then requests the sub-device's config through
 * DeviceApi with the index and device from the launching Intent. The timerList field is the same
 * list object the adapter reads, so anything placed in it shows up as rows; fillValues decodes
 * each packed integer into a time pair, an enabled flag and a type. Row toggles, row clicks,
 * deletes and the add, first and second text buttons each hand off to small listener classes that
 * receive this activity or its adapter.
 */
package com.fenmedex.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import app.api.request.DeviceApi;
import app.base.BaseActivity;
import app.binding2.ListPanelBinding;
import app.choose.DeviceEntry;
import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;
import viewbinding.ViewFinder;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 子设备定时配置页面
 */
public class ActivityKP5C3SubDeviceDoorSetTimer extends BaseActivity {

    public static final int DEFAULT_TYPE = 0;
    /**
     * Shared by reference with the adapter built in onCreate; the adapter keeps no copy, so its
     * count and items come straight from this list.
     */
    public final ArrayList<Integer> timerList = new ArrayList<>();
    public ListPanelBinding binding;
    public TimerListAdapter adapter;
    public View addTimerView;
    public ImageButton addTimerButton;
    /**
     * Mode 0 listener for the footer's add button; the first and second text views get modes 1 and
     * 2 of the same listener class.
     */
    public View.OnClickListener addClickListener = new DoorTimerClickListener(this, DEFAULT_TYPE);

    public final NumberPicker.Formatter formatter = PickerValueFormatter.zeroOrThirtyTwoFormatter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root must be a LinearLayout or the cast below throws
        // ClassCastException.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_kp5c3_sub_device_door_set_timer, null, false);
        LinearLayout rootLayout = (LinearLayout) rootView;
        // 检查布局中必需的控件，缺少时报出对应的资源名
        int missingId = R.id.listTimer;
        ListView listTimer = (ListView) ViewFinder.findChildViewById(rootView, R.id.listTimer);
        if (listTimer != null) {
            missingId = R.id.textCancel;
            TextView textCancel = (TextView) ViewFinder.findChildViewById(rootView, R.id.textCancel);
            if (textCancel != null) {
                missingId = R.id.textComplete;
                TextView textComplete = (TextView) ViewFinder.findChildViewById(rootView, R.id.textComplete);
                if (textComplete != null) {
                    missingId = R.id.textTitle;
                    TextView textTitle = (TextView) ViewFinder.findChildViewById(rootView, R.id.textTitle);
                    if (textTitle != null) {
                        missingId = R.id.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(rootView, R.id.toolbar);
                        if (toolbar != null) {
                            binding = new ListPanelBinding(rootLayout, rootLayout, listTimer, textCancel, textComplete, textTitle, toolbar, 2);
                            setContentView(binding.getRoot());
                            addTimerView = View.inflate(this, R.layout.view_kp5c3_sub_device_timer_add, null);
                            addTimerButton = addTimerView.findViewById(R.id.imageButtonAdd);
                            adapter = new TimerListAdapter(this, timerList);
                            // The footer is added before the adapter is set, the order older
                            // ListView versions require, so the add row sits after the last timer
                            // row.
                            binding.listView.addFooterView(addTimerView);
                            binding.listView.setAdapter(adapter);


                            // 获取设备和子设备序号
                            final Intent intent = getIntent();
                            // A missing index extra yields -1, which is passed on unchanged into
                            // the request parameters.
                            final int children_id = intent.getIntExtra("index", -1);
                            // The device extra must be present, because its name is read on the
                            // next call and a null device throws NullPointerException.
                            final DeviceEntry device = intent.getParcelableExtra("device");
                            final JSONObject params = new JSONObject(new SubDeviceParams(this, children_id));
                            // Results land in TaskResultConsumer, which receives this activity,
                            // and failures in the door-timer error consumer; the request goes
                            // through the activity's bindUntilDestroy converter before it is
                            // subscribed.
                            DeviceApi.getConfigLegacy(device.name, params)
                                    .to(bindUntilDestroy())
                                    .subscribe(new TaskResultConsumer(this), ResponseConsumer2.DOOR_SET_TIMER_ERROR);
                            addTimerButton.setOnClickListener(addClickListener);

                            binding.firstText.setOnClickListener(new DoorTimerClickListener(this, 1));
                            binding.secondText.setOnClickListener(new DoorTimerClickListener(this, 2));
                            // The navigation icon is cleared so the toolbar shows none, in line
                            // with showHomeAsUp returning false.
                            getToolbar().setNavigationIcon(null);
                            // Returning here skips the missing-view exception below, which is
                            // reached only when one of the lookups returned null.
                            return;
                        }
                    }
                }
            }
        }
        // missingId was moved forward before each lookup, so it names the view whose lookup
        // failed; for example, if listTimer and textCancel are found but textComplete is not, the
        // message carries textComplete's resource name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean showHomeAsUp() {
        return false;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }


    /**
     * Each row is inflated in generateView and filled in fillValues; being a non-static inner
     * class lets it call the activity's getString when formatting times.
     */
    public class TimerListAdapter extends SwipeRowAdapter {
        /** The screen that shows this list. */
        public final ActivityKP5C3SubDeviceDoorSetTimer activity = ActivityKP5C3SubDeviceDoorSetTimer.this;
        /** The same screen, under the name the delete and result handlers read. */
        public final ActivityKP5C3SubDeviceDoorSetTimer outer = ActivityKP5C3SubDeviceDoorSetTimer.this;


        public static final int DEFAULT_GROUP = 0;
        public final LayoutInflater inflater;
        public ArrayList<Integer> timers;

        /**
         * The list is stored by reference, not copied, so the activity and adapter share one
         * timers list.
         */
        public TimerListAdapter(Context context, ArrayList<Integer> timers) {
            this.timers = timers;
            inflater = LayoutInflater.from(context);
        }


        @Override
        public int getCount() {
            return timers.size();
        }

        @Override
        public Object getItem(int position) {
            return timers.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so a row's id changes when an earlier timer is removed.
            return position;
        }

        //得到每一个子项的view
        @Override
        public View generateView(int position, ViewGroup parent) {
            return inflater.inflate(R.layout.view_list_item_kp5c3_sub_device_set_timer, parent, false);
        }

        /**
         * Shared by every row of this adapter; each release with nonzero velocity on any row adds
         * one, and the shown code only increments it.
         */
        public int swipeCount = 0;
        // 绑定视图
        @Override
        public void fillValues(int position, View convertView) {
            //获取item中的所有控件
            SwitchCompat switchType = convertView.findViewById(R.id.switchType);
            TextView timerNumber = convertView.findViewById(R.id.textTimerNumber);
            // Bits 4-9 and 15-20 hold 6-bit values (0-63), bits 10-14 and 21-25 hold 5-bit values
            // (0-31), bit 29 is the enabled flag and bit 30 the type; bits 0-3, 26-28 and 31 are
            // not read. For example, (1<<30)|(1<<29)|(8<<10)|(30<<4) decodes to type 1, enabled,
            // timerHPos 8 and timerPos 30.
            int timerInt = timers.get(position);
            // 按位解析定时数据：开门时间、关门时间、启用状态和定时类型
            int timerPos = (timerInt >> 4) & 0b111111;
            int timerHPos = (timerInt >> 10) & 0b11111;
            int timerRev = (timerInt >> 15) & 0b111111;
            int timerRHPos = (timerInt >> 21) & 0b11111;
            boolean timerStatus = ((timerInt >> 29) & 1) == 1;
            int timerType = (timerInt >> 30) & 1;

            // Type 1 shows the bits 10-14 and 4-9 pair; any other type shows the bits 21-25 and
            // 15-20 pair, so the example above is formatted with 8 and 30.
            if (timerType == 1) {
                timerNumber.setText(getString(R.string.text_transform_int_time, timerHPos, timerPos));
            } else {
                timerNumber.setText(getString(R.string.text_transform_int_time, timerRHPos, timerRev));
            }
            // The old listener is removed before setChecked, so restoring a recycled row's state
            // does not fire the listener that row view carried for an earlier position.
            switchType.setOnCheckedChangeListener(null);
            switchType.setChecked(timerStatus);
            switchType.setText(timerType == 1 ? "定时开门" : "定时关门");


            // switch监听事件
            switchType.setOnCheckedChangeListener(new CheckedChangeListener(this, timerInt, position));

            //绑定布局和点击事件
            SwipeLayout swipeLayout = convertView.findViewById(R.id.listView_swipe);
            // Row clicks and deletes capture the position now, so they act on the index this view
            // was last filled for.
            swipeLayout.getSurfaceView().setOnClickListener(new RowClickListener(this, position));

            // 松手时若有滑动速度则记录一次滑动
            com.daimajia.swipe.SimpleSwipeListener swipeListener = new com.daimajia.swipe.SimpleSwipeListener() {

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                    // A release with zero velocity on both axes is not counted.
                    if (xvel != 0 || yvel != 0) {
                        swipeCount += 1;
                    }
                }

            };
            // Row views are recycled, so the listener added on an earlier fill is kept as a tag
            // keyed by R.id.textTimerNumber and removed here; without this each refill would stack
            // another listener and count one release several times.
            Object previousSwipeListener = swipeLayout.getTag(R.id.textTimerNumber);
            if (previousSwipeListener instanceof com.daimajia.swipe.SimpleSwipeListener) {
                swipeLayout.removeSwipeListener((com.daimajia.swipe.SimpleSwipeListener) previousSwipeListener);
            }
            swipeLayout.addSwipeListener(swipeListener);
            swipeLayout.setTag(R.id.textTimerNumber, swipeListener);

            // 删除按钮点击事件
            convertView.findViewById(R.id.buttonDelete).setOnClickListener(new SwipeDeleteListener(this, position, swipeLayout));

        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            // Every position uses the same swipe layout id inside its row.
            return R.id.listView_swipe;
        }

    }

}

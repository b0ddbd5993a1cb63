/*
 * Edits the timed schedules for one thermostat work mode. onCreate reads the device serial,
 * password, work mode and model type from the launching Intent, shows the mode buttons that type
 * needs, checks the current mode and binds schedules to a swipeable list through ScheduleAdapter.
 * loadSchedules requests the configuration for deviceSn and workMode and passes each stage to
 * SmartConfigCallback. It runs again whenever request 17 returns RESULT_OK. schedules and
 * adapter.items are the same ArrayList object, so filling one fills the other.
 */
package com.fenmedex.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import app.api.request.DeviceApi;
import app.base.BaseActivity;
import app.binding2.InfoDialogBinding;
import app.error.WeekLabels;

public class ActivityDeviceThermostatNewSmartConfig extends BaseActivity {

    /**
     * Same object as adapter.items once onCreate has run.
     */
    public ArrayList<ScheduleItem> schedules;

    public ScheduleAdapter adapter;

    public String deviceSn;

    public String devicePassword;

    /**
     * Taken from the Intent, defaulting to DEFAULT_MODE; it picks the checked radio button and is
     * sent with each loadSchedules request.
     */
    public int workMode;

    public static final int DEFAULT_MODE = 0;

    public String[] timeNames;
    public InfoDialogBinding binding;

    // 收集列表中每个日程项的值
    public static int[] extractIds(ActivityDeviceThermostatNewSmartConfig activity) {
        // Copies each item's value in list order. An empty list yields an empty array, and calling
        // this before onCreate fails because adapter is still null.
        ArrayList<ScheduleItem> items = activity.adapter.items;
        int size = items.size();
        int[] values = new int[size];
        for (int i = 0; i < size; i++) {
            values[i] = items.get(i).value;
        }
        return values;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 17 with RESULT_OK triggers a reload; every other result is ignored.
        if (requestCode == 17 && resultCode == RESULT_OK) {
            loadSchedules();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_new_smart_config, null, false);
        ImageView addConfig = requireView(root, R.id.addConfig);
        LinearLayout layoutSmartOn = requireView(root, R.id.layoutSmartOn);
        ListView listView = requireView(root, R.id.listView);
        RadioButton radioAcAeration = requireView(root, R.id.radioAcAeration);
        RadioButton radioAcCool = requireView(root, R.id.radioAcCool);
        RadioButton radioAcHeat = requireView(root, R.id.radioAcHeat);
        RadioButton radioAllHeat = requireView(root, R.id.radioAllHeat);
        RadioButton radioFloorHeat = requireView(root, R.id.radioFloorHeat);
        RadioGroup radioGroup = requireView(root, R.id.radioGroup);
        SlipButton slipButton = requireView(root, R.id.slipButton);
        MaterialToolbar toolbar = requireView(root, R.id.toolbar);

        // The layout root must be a LinearLayout for this cast to succeed.
        binding = new InfoDialogBinding((LinearLayout) root, addConfig, layoutSmartOn, listView, radioAcAeration,
                radioAcCool, radioAcHeat, radioAllHeat, radioFloorHeat, radioGroup, slipButton, toolbar);
        setContentView(binding.getRoot());

        // 添加按钮的点击事件监听器
        binding.addConfig.setOnClickListener(new ClickDispatchListener(this));
        // 不同空调模式单选按钮的选中状态改变监听器
        binding.radioGroup.setOnCheckedChangeListener(new RadioCheckedChangeListener(this));
        // 列表项的点击事件监听器
        binding.listView.setOnItemClickListener(new ItemClickListener(this));
        // 滑动按钮的状态改变监听器
        binding.slipButton.listener = new SmartConfigSlipListener(this);

        // 获取传递过来的 Intent 并提取设备相关信息
        Intent intent = getIntent();
        // Both strings are null if the launcher omits them; deviceSn is passed as-is to
        // loadSchedules.
        deviceSn = intent.getStringExtra("sn");
        devicePassword = intent.getStringExtra("p_w");
        workMode = intent.getIntExtra("work_mode", DEFAULT_MODE);

        // 根据不同设备类型进行相应的显示和状态设置
        int type = intent.getIntExtra("type", -1);
        // Type 72 reveals aeration, all-heat, floor-heat and the smart switch. Type 73 instead
        // hides all-heat. Any other type keeps the layout's own visibility.
        if (type == 72) {
            binding.radioAcAeration.setVisibility(View.VISIBLE);
            binding.radioAllHeat.setVisibility(View.VISIBLE);
            binding.radioFloorHeat.setVisibility(View.VISIBLE);
            binding.layoutSmartOn.setVisibility(View.VISIBLE);
            binding.slipButton.setCheck(intent.getBooleanExtra("is_smart_on", false));
        }
        if (type == 73) {
            binding.radioAcHeat.setVisibility(View.VISIBLE);
            binding.radioAllHeat.setVisibility(View.GONE);
            binding.radioAcAeration.setVisibility(View.VISIBLE);
            binding.radioAllHeat.setVisibility(View.GONE);
            binding.radioAcCool.setVisibility(View.VISIBLE);
            binding.layoutSmartOn.setVisibility(View.VISIBLE);
            binding.slipButton.setCheck(intent.getBooleanExtra("is_smart_on", false));
        }

        // 初始化日程列表相关数据
        schedules = new ArrayList<>();
        // The holder argument is null, and the adapter reads the very list held in schedules.
        adapter = new ScheduleAdapter(this, schedules, null);
        binding.listView.setAdapter(adapter);

        // 根据工作模式设置相应单选按钮的选中状态
        switch (workMode) {
            // The group listener is already attached, so checking a button here fires it during
            // onCreate, after adapter exists but while timeNames is still null.
            case 0:
                binding.radioAcHeat.setChecked(true);
                break;
            case 1:
                binding.radioAcCool.setChecked(true);
                break;
            case 2:
                binding.radioAcAeration.setChecked(true);
                break;
            case 3:
                binding.radioFloorHeat.setChecked(true);
                break;
            // Any mode outside 0 to 3, such as 4 or -1, checks the all-heat button.
            default:
                binding.radioAllHeat.setChecked(true);
                break;
        }

        // 获取时间名称数组
        timeNames = getResources().getStringArray(R.array.smart_config_time);
    }

    // 查找必需的子视图，缺失时抛出异常
    private static <T extends View> T requireView(View root, int id) {
        // Throws with the resource name so a layout mismatch fails at startup.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    /**
     * An inner class, so each instance needs an enclosing activity.
     */
    public class ScheduleItem {
        /**
         * One flag per day; WeekLabels.formatLongDays turns the seven flags into the row label.
         */
        public boolean[] weekdays = new boolean[7];
        public boolean enabled;
        /**
         * The number collected by extractIds for each row.
         */
        public int value;
        public JSONArray jsonList;

        /**
         * Each map supplies a "name" and a "value" string, shown as one line in the row's inner
         * list.
         */
        public final ArrayList<HashMap<String, String>> details = new ArrayList<>();

        public ScheduleItem() {
        }
    }


    public class ScheduleAdapter extends SwipeRowAdapter {
        /** The screen that shows this list. */
        public final ActivityDeviceThermostatNewSmartConfig activity = ActivityDeviceThermostatNewSmartConfig.this;
        /** The same screen, under the name the delete and result handlers read. */
        public final ActivityDeviceThermostatNewSmartConfig outer = ActivityDeviceThermostatNewSmartConfig.this;


        public static final int DEFAULT_TYPE = 0;

        public LayoutInflater inflater;
        public ArrayList<ScheduleItem> items;

        public ScheduleAdapter(Context context, ArrayList<ScheduleItem> items, ReservedHolderB holder) {
            this.inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public View generateView(int position, ViewGroup parent) {
            // Builds a bare row; the swipe base class then calls fillValues to bind data for a
            // position.
            return inflater.inflate(R.layout.view_smart_config_3_new_item, parent, false);
        }

        @Override
        public void fillValues(int position, View view) {
            SwitchCompat switchCompat = view.findViewById(R.id.switchCompat);
            TextView textWeek = view.findViewById(R.id.textWeek);

            ListView listView = view.findViewById(R.id.listView);

            Button button = view.findViewById(R.id.buttonDelete);

            textWeek.setText(WeekLabels.formatLongDays(items.get(position).weekdays));
            // Clears the previous listener first so that setting the recycled row's state does not
            // fire a listener bound to another position.
            switchCompat.setOnCheckedChangeListener(null);
            switchCompat.setChecked(items.get(position).enabled);
            // Re-attached after setChecked, with the current position, so later toggles affect the
            // right item.
            switchCompat.setOnCheckedChangeListener(new SwitchCheckedListener2(this, position));

            // The keys map positionally: name goes to text1 and value to text2.
            SimpleAdapter adapter = new SimpleAdapter(ActivityDeviceThermostatNewSmartConfig.this,
                    items.get(position).details,
                    R.layout.item_info_list5,
                    new String[]{"name", "value"},
                    new int[]{R.id.text1, R.id.text2});
            listView.setAdapter(adapter);
            // The nested list is made inert so it does not take focus or clicks from the swipe
            // row.
            listView.setEnabled(false);
            listView.setFocusable(false);
            listView.setClickable(false);

            // The delete button captures the position bound at fill time.
            button.setOnClickListener(new RowClickListener(this, position));
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so an id changes whenever earlier items are removed.
            return position;
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            // Every row uses the same swipe layout id.
            return R.id.swipeLayout;
        }
    }

    // 请求当前工作模式下的智能配置
    public final void loadSchedules() {
        // Reads deviceSn and workMode when called, so a mode change must update workMode first.
        // The subscription's lifetime follows bindUntilDestroy, and callback indexes 0, 1 and 2
        // handle subscribe, success and error.
        DeviceApi.getSmartConfig(deviceSn, workMode)
                .doOnSubscribe(new SmartConfigCallback(this, 0)::accept)
                .to(bindUntilDestroy())
                .subscribe(new SmartConfigCallback(this, 1), new SmartConfigCallback(this, 2));
    }
}

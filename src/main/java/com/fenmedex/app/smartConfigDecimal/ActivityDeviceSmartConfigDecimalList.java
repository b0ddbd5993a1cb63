/*
 * Lists a thermostat's smart schedule groups, each list item an int whose bits 0-6 mark week days
 * and bit 7 an on switch. onCreate binds the layout, reads the device and temperature limit from
 * the intent, and requests the stored smart_cfg. SmartConfigDecimalResultConsumer handles the
 * subscription, reply and error, and SmartConfigDecimalListCallbacks runs when the request ends.
 * Clicks, long clicks and both activity-result launchers are routed through
 * SmartConfigDecimalListCallbacks. combineWeekBits and buildValueArray derive a combined mask and
 * a plain array from the current list.
 */
package com.fenmedex.app.smartConfigDecimal;

import autodispose2.SingleSubscribeProxy;
import viewbinding.ViewFinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.SwitchCheckedListener2;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import app.api.request.DeviceApi;

import app.base.BaseActivity;

import app.binding2.ImageButtonListBinding;

import app.choose.DeviceEntry;

import app.smartconfig.SmartConfigDecimalListCallbacks;
import app.smartconfig.SmartConfigDecimalResultConsumer;

import app.device.thermostat.ThermostatClickListener;

import app.error.WeekLabels;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.List;
import java.util.Locale;

public class ActivityDeviceSmartConfigDecimalList extends BaseActivity {
    public static final int ZERO_VALUE = 0;

    public ImageButtonListBinding binding;
    public int tempLimit;
    public DeviceEntry device;
    /**
     * Both launchers are registered as field initializers, which meets the Activity Result API's
     * rule that registration happens before the activity starts. Results go to
     * SmartConfigDecimalListCallbacks with 0 or 1.
     */
    public final ActivityResultLauncher<Intent> resultLauncherFirst = registerForActivityResult(new StartActivityForResult(), new SmartConfigDecimalListCallbacks(this, 0));
    public final ActivityResultLauncher<Intent> resultLauncherSecond = registerForActivityResult(new StartActivityForResult(), new SmartConfigDecimalListCallbacks(this, 1));

    public GroupAdapter adapter;

    /**
     * ORs every group value together, so a day bit is set if any group has it, and bit 7 is
     * carried along too. For example, groups 0x83 and 0x0C give 0x8F, and an empty list gives 0.
     */
    public final int combineWeekBits() {
        List<Integer> dataList = adapter.getData();
        int flags = ZERO_VALUE;
        for (int i = ZERO_VALUE; i < dataList.size(); i++) {
            flags = flags | dataList.get(i);
        }
        return flags;
    }

    /**
     * Copies the list into an int array in display order, one element per group; an empty list
     * gives an empty array.
     */
    public final int[] buildValueArray() {
        List<Integer> dataList = adapter.getData();
        int[] valueArray = new int[dataList.size()];
        for (int i = ZERO_VALUE; i < dataList.size(); i++) {
            valueArray[i] = dataList.get(i);
        }
        return valueArray;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_smart_decimal_list, null, false);
        // missingId names the view looked up last, so the exception at the end reports which one
        // the layout lacks.
        int missingId = R.id.image_button_add;
        ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(view, R.id.image_button_add);
        if (imageButton != null) {
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_view);
            if (recyclerView != null) {
                missingId = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    binding = new ImageButtonListBinding((LinearLayout) view, imageButton, recyclerView, toolbar, 1);
                    setContentView(binding.getRoot());

                    binding.imageButton.setOnClickListener(new ThermostatClickListener(this));

                    Intent intent = getIntent();
                    device = intent.getParcelableExtra("device");
                    // Stays -1 when the intent has no tempLimit.
                    tempLimit = intent.getIntExtra("tempLimit", -1);


                    setTitle(getString(R.string.smart_config));
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                    binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

                    adapter = new GroupAdapter();
                    adapter.bindToRecyclerView(binding.recyclerView);

                    // Clicks and long clicks go to the same callback class as the launchers, told
                    // apart by 2 and 3.
                    adapter.setOnItemClickListener(new SmartConfigDecimalListCallbacks(this, 2));
                    adapter.setOnItemLongClickListener(new SmartConfigDecimalListCallbacks(this, 3));

                    //读取定时设置
                    {
                        // Unlike the detail screen, no smart_cfg_dtl_index is set here.
                        ObjectNode config = JsonUtils.newObjectNode();
                        config.put("smart_cfg_index", ZERO_VALUE);
                        // The subscribe hook runs before the request and the finally hook after
                        // success, error or disposal, and everything is disposed when the activity
                        // is destroyed.
                        config.put("p_w", device.remark);

                        ((SingleSubscribeProxy) DeviceApi.getConfig(device.name, config)
                                .doOnSubscribe(new SmartConfigDecimalResultConsumer(this, 0))
                                .doFinally(new SmartConfigDecimalListCallbacks(this, 4))
                                .to(bindUntilDestroy()))
                                .subscribe(new SmartConfigDecimalResultConsumer(this, 1),
                                        new SmartConfigDecimalResultConsumer(this, 2));
                    }
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Renders one row per group, using the row's adapter position rather than a stored id for both
     * the displayed number and the index given to the switch listener.
     */
    public class GroupAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
        /** The screen that shows this list. */
        public final ActivityDeviceSmartConfigDecimalList activity = ActivityDeviceSmartConfigDecimalList.this;
        /** The same screen, under the name the delete and result handlers read. */
        public final ActivityDeviceSmartConfigDecimalList outer = ActivityDeviceSmartConfigDecimalList.this;
        public GroupAdapter() {
            super(R.layout.view_recycler_item_smart_group, null);
        }

        @Override
        public void convert(BaseViewHolder helper, Integer item) {
            int index = helper.getAbsoluteAdapterPosition();
            String group = getString(R.string.text_Configuration_settings_group);
            // Position 0 shows as '...01'.
            helper.setText(R.id.text_group_name, String.format(Locale.getDefault(), "%s%02d", group, index + 1));

            // Bits 0-6 mark the week days, bit 7 the enabled switch
            int value = item;
            boolean[] active = new boolean[7];
            for (int i = ZERO_VALUE; i < 7; i++) {
                active[i] = ((value >> i) & 1) != ZERO_VALUE;
            }

            String weekStr = WeekLabels.formatShortDays(active);
            helper.setText(R.id.text_week, weekStr);
            // Bit 7 drives the switch; for example, 0x85 turns it on and marks days 0 and 2.
            boolean activeFlag = ((value >> 7) & 1) != ZERO_VALUE;

            helper.setChecked(R.id.switch_compat, activeFlag);
            // The listener receives the row's position as its index.
            helper.setOnCheckedChangeListener(R.id.switch_compat, new SwitchCheckedListener2(this, index));
        }
    }
}

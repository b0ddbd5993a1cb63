/*
 * Screen where the user picks one device type from a grid and types a group name before moving on.
 * onCreate checks that the four required views exist. It then builds one grid cell per distinct
 * known device level found in DeviceCenterFragment.devices and wires the grid, the name field and
 * the next button. The name watcher and the grid click both call updateNextButton, so the button
 * is enabled only when a non-blank name and a selected cell are both present. The adapter writes
 * the type of the selected cell into selectedType while drawing it. A successful result for
 * request code 0x102 closes this screen and passes RESULT_OK back to its caller.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.adapter.DeviceGroupType;
import com.fenmedex.app.util.MyGridView;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;
import binding.ActivityBinding;
import app.device.DeviceCenterFragment;
import app.device.thermostat2.DeviceType;
import app.device.thermostat2.DeviceTypeRegistry;
import app.choose.DeviceEntry;
import viewbinding.ViewFinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActivityAppAddDeviceGroup extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Holds -1 while nothing is chosen; updateNextButton treats -1 as no selection.
     */
    public int selectedPosition = -1;
    public DeviceGridAdapter adapter;
    public ActivityBinding binding;
    /**
     * Filled in by the adapter's getView only when it draws the selected cell, so it stays -1
     * until that cell has been rendered at least once.
     */
    public int selectedType = -1;
    /**
     * Kept in step with the name field by nameWatcher and read by updateNextButton.
     */
    public boolean hasName = false;
    public TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming first means a name made only of spaces, such as "   ", counts as empty and
            // keeps the button disabled.
            if (TextUtils.isEmpty(s.toString().trim())) {
                hasName = false;
            } else {
                hasName = true;
            }
            updateNextButton();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_app_add_device_group, null, false);
        // missingId always names the view currently being looked up, so the exception at the end
        // reports the first one that was absent.
        int missingId = R.id.buttonNextStep;
        Button nextButton = (Button) ViewFinder.findChildViewById(view, R.id.buttonNextStep);
        if (nextButton != null) {
            missingId = R.id.editGroupName;
            EditText groupNameEdit = (EditText) ViewFinder.findChildViewById(view, R.id.editGroupName);
            if (groupNameEdit != null) {
                missingId = R.id.mygridView;
                MyGridView gridView = (MyGridView) ViewFinder.findChildViewById(view, R.id.mygridView);
                if (gridView != null) {
                    missingId = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        binding = new ActivityBinding((LinearLayout) view, nextButton, groupNameEdit, gridView, toolbar);
                        setContentView(binding.getRoot());

                        ((Button) binding.nextButton).setEnabled(false);
                        // The two lists grow together: levelList acts as a seen-set so each level
                        // adds exactly one DeviceType to typeList.
                        List<DeviceType> typeList = new ArrayList<>();
                        List<Integer> levelList = new ArrayList<>();
                        for (Map.Entry<String, DeviceEntry> entry : DeviceCenterFragment.devices.entrySet()) {
                            DeviceEntry deviceEntry = entry.getValue();
                            DeviceGroupType type = DeviceGroupType.fromId(deviceEntry.level);
                            // Levels that map to Unknown are skipped, and repeats are dropped. For
                            // example, devices with levels 5, 5 and 7, both known, give two cells
                            // in the map's iteration order.
                            if ((type != DeviceGroupType.Unknown) && !levelList.contains(deviceEntry.level)) {
                                levelList.add(deviceEntry.level);
                                typeList.add(DeviceTypeRegistry.getTypeById(deviceEntry.level));
                            }
                        }

                        // Grid positions match typeList indices, which is what selectedPosition
                        // and getView rely on.
                        adapter = new DeviceGridAdapter(typeList);
                        ((MyGridView) binding.gridView).setAdapter(adapter);
                        ((MyGridView) binding.gridView).setOnItemClickListener(this);
                        ((EditText) binding.groupNameEdit).addTextChangedListener(nameWatcher);
                        ((Button) binding.nextButton).setOnClickListener(new ClickDispatchListener(this));
                        // Returning here skips the missing-view exception below, which is reached
                        // only when a lookup returned null.
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void updateNextButton() {
        // Both conditions must hold; clearing the name after choosing a cell disables the button
        // again.
        if (hasName && (selectedPosition != -1)) {
            ((Button) binding.nextButton).setEnabled(true);
        } else {
            ((Button) binding.nextButton).setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // When the screen started with request code 0x102 reports success, this screen also
            // finishes with RESULT_OK.
            case 0x102: {
                setResult(RESULT_OK);
                finish();
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is stored before notifyDataSetChanged so the redraw moves the dot and lets
        // getView update selectedType.
        selectedPosition = position;
        adapter.notifyDataSetChanged();
        updateNextButton();
    }

    public class DeviceGridAdapter extends BaseAdapter {
        public List<DeviceType> items;

        public DeviceGridAdapter(List<DeviceType> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            DeviceType type = items.get(position);
            // Views are recycled: a new cell is inflated only when none is offered, and its holder
            // is kept in the tag so later calls skip the lookups.
            if (convertView == null) {
                // 实例化布局文件
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_device_group_gridview, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.nameView = convertView.findViewById(R.id.deviceName);
                viewHolder.iconView = convertView.findViewById(R.id.deviceImage);
                viewHolder.dotView = convertView.findViewById(R.id.circle_dot);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.iconView.setImageResource(type.getIconRes());
            // Every cell shows its icon at drawable level 1, whether or not it is selected.
            viewHolder.iconView.setImageLevel(1);
            viewHolder.nameView.setText(type.getTitle(parent.getContext()));
            // Recycled cells may still carry the dot from an earlier position, so the dot is set
            // or cleared explicitly on every call.
            if (position == selectedPosition) {
                viewHolder.dotView.setSelected(true);
                selectedType = type.getType();
            } else {
                viewHolder.dotView.setSelected(false);
            }
            return convertView;
        }

        public class ViewHolder {
            public TextView nameView;
            public ImageView iconView;
            public ImageView dotView;
        }
    }
}

/*
 * Lists every sub-device in a status tree's subdev_status array, offline ones included, with
 * per-device state icons. onCreate binds a layout holding the RecyclerView and toolbar, then
 * attaches the adapter and a long-click handler. onStatusUpdate copies the array into a fresh list
 * and replaces the adapter data, so the adapter must be created first. SubdevStatusAdapter decodes
 * each entry's status bit field into row visibility and text colour.
 */
package com.fenmedex.app.device.kd05p0631;

import viewbinding.ViewFinder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.base.DispatchTask;

import app.binding2.RecyclerListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import com.jaeger.library.StatusBarUtil;
import app.device.thermostat.DeviceControlActivity;

import java.util.ArrayList;

public class ActivityDeviceThermostatKD05P0631Subdev extends DeviceControlActivity {
    public static final int DEFAULT_VALUE = 0;

    public RecyclerListBinding binding;
    public SubdevStatusAdapter adapter;

    @Override
    public void setupToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, getToolbar());
    }

    @Override
    public void onStatusUpdate(JsonNode rootNode) {

        // A missing subdev_status gives a size-0 node, so the list ends up empty rather than
        // failing.
        JsonNode arrayNode = rootNode.path("subdev_status");

        ArrayList<JsonNode> data = new ArrayList<>();
        for (int i = 0; i < arrayNode.size(); i++) {
            JsonNode jsonNode = arrayNode.path(i);
            data.add(jsonNode);
        }
        adapter.setNewData(data);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_kd05p0631_subdev, null, false);
        // viewId tracks the lookup in progress, so the exception below names whichever of the two
        // views is missing.
        int viewId = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_view);
        if (recyclerView != null) {
            viewId = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                setContentView((binding = new RecyclerListBinding((LinearLayout) view, recyclerView, toolbar, 3)).getRoot());

                binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));


                adapter = new SubdevStatusAdapter();
                adapter.bindToRecyclerView(binding.recyclerView);
                // Long clicks go to a DispatchTask built with this activity; no plain-click
                // handler is set.
                adapter.setOnItemLongClickListener(new DispatchTask(this));
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static class SubdevStatusAdapter extends BaseQuickAdapter<JsonNode, BaseViewHolder> {

        public SubdevStatusAdapter() {
            super(R.layout.view_recycler_item_subdev, null);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void convert(BaseViewHolder helper, JsonNode item) {

            helper.setText(R.id.text1, item.path("name").asText(""));

            // A missing status reads as 0, so every flag below is off.
            int status = item.path("status").asInt(0);
            // 最低位为0表示子设备离线
            boolean online = (status & 0x01) == 1;

            // layout_status and text2 are toggled in opposite directions by the online bit, so
            // exactly one of them is shown.
            helper.setGone(R.id.layout_status, online);
            helper.setGone(R.id.text2, !online);

            helper.setText(R.id.text2, "设备离线");
            // Colour follows the online bit: black when online, grey when not.
            helper.setTextColor(R.id.text2, Color.parseColor(online ? "#000000" : "#999999"));

            // Each icon follows one status bit, tested by shifting that bit down to position 0.
            // Bits 1 to 4 drive image_heat, image_lock, image_over_press and image_over_temp, bits
            // 6 and 7 drive image_over_power and image_probe_fault, and bit 5 is not read. For
            // example, status 0x43 (binary 1000011) sets bits 0, 1 and 6.
            helper.setGone(R.id.image_heat, (status >> 1 & 0x01) == 1);
            helper.setGone(R.id.image_lock, (status >> 2 & 0x01) == 1);
            helper.setGone(R.id.image_over_press, (status >> 3 & 0x01) == 1);
            helper.setGone(R.id.image_over_temp, (status >> 4 & 0x01) == 1);
            helper.setGone(R.id.image_over_power, (status >> 6 & 0x01) == 1);
            helper.setGone(R.id.image_probe_fault, (status >> 7 & 0x01) == 1);
        }
    }
}

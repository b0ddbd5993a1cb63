/*
 * Shows a device's details as a vertical list of rows. Each row is a map with keys such as "name",
 * "value" and optional image flags, and DeviceInfoAdapter binds those keys into a row layout.
 * onCreate checks the layout, reads the device from the intent, builds the first rows and then
 * requests the device's details, with DeviceInfoConsumer handling the start, success and error
 * cases as modes 0, 1 and 2. onActivityResult edits single rows in place when another screen
 * returns, so the device field and the adapter's row list are state shared by both paths.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.action.ActionDispatcher;
import app.api.request.DeviceApi;
import app.base.BaseActivity;
import app.device.thermostat2.DeviceTypeRegistry;
import helper.ViewAnimationHelper;
import listener.ItemClickListeners;
import app.choose.DeviceEntry;
import ui.ActivityDeviceInfoBinding;
import viewbinding.ViewFinder;

public class ActivityDeviceInfo extends BaseActivity {

    public ActivityDeviceInfoBinding binding;
    public DeviceEntry device;
    public DeviceInfoAdapter adapter;
    public List<Map<String, Object>> items;
    public boolean refreshPending = false;

    /**
     * Looks up the device's type in DeviceTypeRegistry and asks it for the mode label at index, so
     * device must already have been set from the intent in onCreate.
     */
    public final String getItemValue(int index) {
        return DeviceTypeRegistry.getTypeById(device.type).getModeName(this, index);
    }


    public static final int DEFAULT_INDEX = 0;

    public interface ItemClickListener {
        void onItemClick(View view, int index);
    }

    public static class DeviceInfoAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

        public DeviceInfoAdapter() {
            super(R.layout.view_list_item_device_info, null);
        }

        @Override
        public void convert(BaseViewHolder viewHolder, Map<String, Object> item) {
            viewHolder.setText(R.id.textName, (CharSequence) item.get("name"));
            viewHolder.setText(R.id.textValue, (CharSequence) item.get("value"));

            ImageView img = viewHolder.getView(R.id.image);
            // The icon shows only when the map has an "image" entry and its "showImage" flag is
            // true; every other case sets GONE, so a recycled holder never keeps an earlier row's
            // icon.
            if (item.containsKey("image")) {
                img.setImageResource((Integer) item.get("image"));
                if ((Boolean) item.get("showImage")) {
                    img.setVisibility(View.VISIBLE);
                } else {
                    img.setVisibility(View.GONE);
                }
            } else {
                img.setVisibility(View.GONE);
            }

            // A map without "showCallbackImage" is treated as false through getOrDefault.
            viewHolder.setGone(R.id.image_callback, (Boolean) item.getOrDefault("showCallbackImage", false));
            // The hidden multi-tap entry of row 0 (DeviceInfoConsumer); a view bound to another row drops it.
            View textValue = viewHolder.getView(R.id.textValue);
            if (item.containsKey("multiClick")) {
                ViewAnimationHelper.setMultiClickListener(textValue, 6, (View.OnClickListener) item.get("multiClick"));
            } else {
                textValue.setOnClickListener(null);
                textValue.setClickable(false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data or with a non-OK code are dropped before requestCode is checked, so
        // neither branch sees a null intent.
        if (data == null) return;
        if (resultCode != RESULT_OK) return;

        // Code 3 returns a new name. It is stored as the device address, shown in row 1 (the
        // second row added in onCreate), and sent back to this screen's caller along with the
        // device name under "sn".
        if (requestCode == 3) {

            device.address = data.getStringExtra("name");

            Map<String, Object> map = adapter.getData().get(1);
            map.put("value", device.address);
            adapter.notifyItemChanged(1, map);

            Intent i = new Intent();
            i.putExtra("name", device.address);
            i.putExtra("sn", device.name);

            setResult(RESULT_OK, i);

        } else if (requestCode == 161) {

            // Code 161 returns a version string. The loop finds the first row keyed "fw", rewrites
            // its label, value, icon and callback with the icon hidden, refreshes only that
            // position and returns; with no such row, nothing changes.
            String version = data.getStringExtra("version");

            List<Map<String, Object>> list = adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> map = list.get(i);
                if ("fw".equals(map.get("key"))) {
                    map.put("key", "fw");
                    map.put("name", getString(R.string.text_device_software_version));
                    map.put("value", version);
                    map.put("image", R.drawable.device_icon_upgrade);
                    map.put("showImage", false);
                    map.put("callback", new DeviceInfoItemListener(this));
                    items.set(i, map);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // missingId always holds the id of the view being looked up, so when a lookup returns null
        // the exception at the end names that view. For example, a missing toolbar gives a message
        // naming R.id.toolbar.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_info, null, false);
        int missingId = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(view, R.id.recyclerView);
        if (recyclerView != null) {
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildView(view, R.id.toolbar);
            if (toolbar != null) {
                FrameLayout root = (FrameLayout) view;
                binding = new ActivityDeviceInfoBinding(root, recyclerView, toolbar);
                setContentView(root);


                Intent intent = getIntent();
                device = intent.getParcelableExtra("device");

                ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
                ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(ActivityDeviceInfo.this, RecyclerView.VERTICAL, false));

                adapter = new DeviceInfoAdapter();
                adapter.bindToRecyclerView((RecyclerView) binding.recyclerView);
                adapter.setOnItemClickListener(ItemClickListeners.DEFAULT);

                items = new ArrayList<>();

                // Rows 0 and 1 are always present, and onActivityResult relies on row 1 keeping
                // that position.
                items.add(new DeviceSnParamMap(this));

                items.add(new DeviceInfoMap(this));


                // The floor row is added only for types that report hasFloorTemp, which moves the
                // type row from index 2 to index 3.
                if (DeviceTypeRegistry.getTypeById(device.type).hasFloorTemp()) {

                    double floorTemp = intent.getDoubleExtra("tempFloor", 0);

                    String floorStatusStr;
                    // 126 and 127 are shown as the letters F and N. Any other value goes through
                    // %s, so 23.5 gives "23.5℃" and a missing extra, which defaults to 0, gives
                    // "0.0℃".
                    if (floorTemp == 126d) {
                        floorStatusStr = "F";
                    } else if (floorTemp == 127d) {
                        floorStatusStr = "N";
                    } else {
                        floorStatusStr = String.format(Locale.getDefault(), "%s℃", floorTemp);
                    }

                    items.add(new DeviceInfoMap2(this, floorStatusStr));
                }

                String name = DeviceTypeRegistry.getTypeById(device.type).getTitle(this);
                items.add(new DeviceTypeParams(this, name));


                adapter.setNewData(items);

                // Details are requested for this one device name. doFinally runs ActionDispatcher
                // after completion, error or disposal, and the chain passes through
                // bindLifecycle() before it is subscribed.
                DeviceApi.getDeviceDetails(new String[]{device.name})
                        .doOnSubscribe(new DeviceInfoConsumer(this, 0)::accept)
                        .doFinally(new ActionDispatcher(this))
                        .to(bindLifecycle())
                        .subscribe(new DeviceInfoConsumer(this, 1),
                                new DeviceInfoConsumer(this, 2));
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

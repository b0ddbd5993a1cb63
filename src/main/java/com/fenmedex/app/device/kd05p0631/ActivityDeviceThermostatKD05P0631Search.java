/*
 * Lists sub-devices that have not been added yet and switches pairing ("enrolling") on the device
 * on or off. onCreate binds the layout and wires the scan button and item clicks. It also starts a
 * ticker that fires once per second and requests the device config once. onStatusUpdate takes a
 * status JSON tree, refills the adapter, and publishes the enrolling flag and last-enroll time
 * through two ObservableValue fields. onCreate subscribes to the enrolling value, so views follow
 * each update without onStatusUpdate touching them. existingIds must be non-null before the first
 * status is handled, because onStatusUpdate reads it directly.
 */
package com.fenmedex.app.device.kd05p0631;

import viewbinding.ViewFinder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ObservableValue;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.api.request.DeviceApi;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.databinding.ActivityDeviceThermostatKd05p0631SearchBinding;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import device.thermostat.binding.ThermostatFunctions;
import com.jaeger.library.StatusBarUtil;
import io.reactivex.rxjava3.core.Observable;
import app.device.thermostat.DeviceControlActivity;
import app.device.thermostat.ErrorConsumer;
import app.device.thermostat.SearchItemHandler;
import app.device.thermostat.SearchViewUpdater;
import app.device.thermostat.ThermostatClickListener;
import util.EditTextUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ActivityDeviceThermostatKD05P0631Search extends DeviceControlActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Pairing flag from the latest status. It starts false and is re-set on every onStatusUpdate
     * call, which the subscriber attached in onCreate observes.
     */
    public final ObservableValue<Boolean> enrolling = new ObservableValue<>(false);
    /**
     * Raw enroll_last_t value from the latest status; it is 0 until the first update and whenever
     * the field is absent.
     */
    public final ObservableValue enrollLastTime = new ObservableValue(0L);
    /**
     * IDs of sub-devices to hide from the list, compared against each entry's "ID" field.
     */
    public ArrayList<Integer> existingIds;
    public SearchSubdevAdapter subdevAdapter;
    public ActivityDeviceThermostatKd05p0631SearchBinding binding;

    @Override
    public void setupToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, getToolbar());
    }

    @Override
    public void onStatusUpdate(JsonNode rootNode) {

        // path never returns null. When subdev_status is absent it gives a missing node of size 0,
        // so the list is simply cleared.
        JsonNode arrayNode = rootNode.path("subdev_status");

        ArrayList<Pair<Integer, JsonNode>> data = new ArrayList<>();
        // Each kept entry is paired with its position in the full array, not in the filtered list.
        // For example, IDs [5,7,9] with existingIds {7} give pairs (0,ID 5) and (2,ID 9), so the
        // original index survives filtering.
        for (int i = 0; i < arrayNode.size(); i++) {
            JsonNode jsonNode = arrayNode.path(i);
            // 不显示已添加的子设备
            if (!existingIds.contains(jsonNode.path("ID").asInt())) {
                data.add(Pair.create(i, jsonNode));
            }
        }
        // The whole list is replaced on each update rather than merged.
        subdevAdapter.setNewData(data);

        // A missing or non-boolean enrolling value falls back to false.
        enrolling.setValue(rootNode.path("enrolling").asBoolean(false));

        // asLong gives 0 when enroll_last_t is absent.
        enrollLastTime.setValue(rootNode.path("enroll_last_t").asLong());
    }

    public final void setEnrolling(boolean enrolling) {
        // Sends a one-key command object, for example {"enrolling":false}, through the inherited
        // sendCommand.
        sendCommand(JsonUtils.newObjectNode().put("enrolling", enrolling));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The stop command is sent only while the Lottie animation is still running; when the
        // animation is idle, leaving the screen sends nothing.
        if (((LottieAnimationView) binding.lottieAnimationView).isAnimating()) {
            setEnrolling(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root can be handed to setContentView below.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_kd05p0631_search, null, false);
        // viewId always holds the ID being looked up, so when a lookup returns null the exception
        // after the nested checks names that view. For example, a missing layout_button reports
        // layout_button.
        int viewId = R.id.image_scan;
        ImageView imageScan = (ImageView) ViewFinder.findChildViewById(view, R.id.image_scan);
        if (imageScan != null) {
            viewId = R.id.layout_button;
            ConstraintLayout layoutButton = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.layout_button);
            if (layoutButton != null) {
                viewId = R.id.layout_message;
                LinearLayout layoutMessage = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_message);
                if (layoutMessage != null) {
                    viewId = R.id.lottie_animation_view;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(view, R.id.lottie_animation_view);
                    if (lottieAnimationView != null) {
                        viewId = R.id.recycler_subdev;
                        RecyclerView recyclerSubdev = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_subdev);
                        if (recyclerSubdev != null) {
                            viewId = R.id.text_time;
                            TextView textTime = (TextView) ViewFinder.findChildViewById(view, R.id.text_time);
                            if (textTime != null) {
                                viewId = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    // Reached only when all seven child views were found.
                                    setContentView((binding = new ActivityDeviceThermostatKd05p0631SearchBinding((LinearLayout) view, imageScan, layoutButton,
                                            layoutMessage, lottieAnimationView, recyclerSubdev, textTime, toolbar)).getRoot());

                                    ((ImageView) binding.imageScan).setOnClickListener(new ThermostatClickListener(this));

                                    // Bound to the activity's lifecycle through bindLifecycle, so
                                    // the subscription ends with the screen.
                                    enrolling.asObservable().to(bindLifecycle()).subscribe(new SearchViewUpdater(this, 0));

                                    // Ticks immediately and then every 1000 ms. Each tick passes
                                    // through the map, two filters and the transformer before
                                    // reaching the updater, and errors go to ON_TICK_ERROR.
                                    Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
                                            .map(new SearchItemHandler(this, 0))
                                            .filter(new SearchItemHandler(this, 1))
                                            .filter(ThermostatFunctions.WINTER_FLAG)
                                            .compose(new EditTextUtils.Transformer<>())
                                            .to(bindLifecycle())
                                            .subscribe(new SearchViewUpdater(this, 1), ErrorConsumer.ON_TICK_ERROR);

                                    ((RecyclerView) binding.recyclerSubdev).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                    ((RecyclerView) binding.recyclerSubdev).setItemAnimator(new DefaultItemAnimator());
                                    ((RecyclerView) binding.recyclerSubdev).setHasFixedSize(true);
                                    ((RecyclerView) binding.recyclerSubdev).addItemDecoration(new DividerItemDecoration(this, 1));

                                    //    Adapter
                                    subdevAdapter = new SearchSubdevAdapter();
                                    // Binding attaches the adapter to the RecyclerView, so
                                    // setNewData in onStatusUpdate redraws the rows.
                                    subdevAdapter.bindToRecyclerView((RecyclerView) binding.recyclerSubdev);
                                    subdevAdapter.setOnItemClickListener(new SearchItemHandler(this, 2));

                                    // Fetches the config once for this device with subdev_index
                                    // -1. doOnSubscribe runs before the request, doFinally runs
                                    // after success or failure, and load errors go to
                                    // ON_LOAD_ERROR.
                                    DeviceApi.getConfig(device.name, JsonUtils.newObjectNode().put("subdev_index", -1))
                                            .doOnSubscribe(new SearchViewUpdater(this, 2))
                                            .doFinally(new SearchItemHandler(this, 3))
                                            .to(bindLifecycle())
                                            .subscribe(new SearchViewUpdater(this, 3), ErrorConsumer.ON_LOAD_ERROR);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form, which names the missing view in
        // the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Rows are (array index, sub-device JSON) pairs built by onStatusUpdate.
     */
    public static class SearchSubdevAdapter extends BaseQuickAdapter<Pair<Integer, JsonNode>, BaseViewHolder> {

        public SearchSubdevAdapter() {
            super(R.layout.view_recycler_item_subdev, null);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void convert(BaseViewHolder helper, Pair<Integer, JsonNode> pair) {
            // An absent name shows as empty text.
            helper.setText(R.id.text1, pair.second.path("name").asText(""));

            // Bit 0 of status is the online flag. For example, status 5 (binary 101) is online, 4
            // is offline, and a missing status counts as 0, which is offline.
            boolean online = (pair.second.path("status").asInt(0) & 0x01) == 1;

            helper.setText(R.id.text2, online ? "设备在线" : "设备离线");
        }
    }
}

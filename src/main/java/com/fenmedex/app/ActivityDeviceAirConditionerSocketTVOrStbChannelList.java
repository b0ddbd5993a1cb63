/*
 * Shows the channel list of an IR-controlled TV or set-top box in a three-column grid. onCreate
 * builds the view binding by hand, throwing NullPointerException that names the first required
 * view it cannot find. It then reads the device, brand, model and ir_type from the launching
 * intent and sets up ChannelAdapter. Every onResume sends an ir_device_channel_get call to ir_mgr
 * with those values, and listener objects handle the subscribe, success, error and finally steps.
 * The subscription is bound until the activity is destroyed.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;
import app.choose.DeviceEntry;
import app.api.request.IrCodeParams;
import app.net.JsonRpcClient;
import app.binding2.ImageButtonListBinding;
import viewbinding.ViewFinder;
import com.jaeger.library.StatusBarUtil;

import org.json.JSONObject;

public class ActivityDeviceAirConditionerSocketTVOrStbChannelList extends BaseActivity {
    public static final int defaultValue = 0;

    public ImageButtonListBinding binding;
    public ChannelAdapter channelAdapter;
    public String irType;
    public DeviceEntry device;
    public String brand;
    public String model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_air_conditioner_socket_tv_or_stb_channel_list, null, false);
        // id always holds the view currently being looked up; e.g. if buttonAdd is found but the
        // recycler is not, the message names the recycler.
        int id = R.id.buttonAdd;
        ImageButton buttonAdd = (ImageButton) ViewFinder.findChildViewById(view, R.id.buttonAdd);
        if (buttonAdd != null) {
            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler);
            if (recycler != null) {
                id = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    binding = new ImageButtonListBinding((LinearLayout) view, buttonAdd, recycler, toolbar, 0);
                    setContentView(binding.getRoot());

                    // The add button's click goes to a dispatcher that holds this activity.
                    binding.imageButton.setOnClickListener(new ClickDispatchListener(this));

                    final Intent intent = getIntent();
                    // The caller must supply "device", because onResume reads device.name; a
                    // missing string extra is left as null.
                    device = intent.getParcelableExtra("device");
                    brand = intent.getStringExtra("brand");
                    model = intent.getStringExtra("model");
                    irType = intent.getStringExtra("ir_type");

                    binding.recyclerView.setHasFixedSize(true);
                    // With splitting off, a multi-touch cannot go to two grid items at once.
                    binding.recyclerView.setMotionEventSplittingEnabled(false);
                    binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // Three columns, filled top to bottom in a vertical staggered grid.
                    binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

                    channelAdapter = new ChannelAdapter();
                    channelAdapter.bindToRecyclerView(binding.recyclerView);
                    // One listener class serves click (mode 1), long click (mode 2) and, in
                    // onResume, the finally step (mode 0).
                    channelAdapter.setOnItemClickListener(new TvChannelItemListener(this,1));
                    channelAdapter.setOnItemLongClickListener(new TvChannelItemListener(this,2));
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is re-queried on each resume, so it reflects changes made while another screen
        // was in front.
        final String deviceId = device.name;
        final JSONObject request = new JSONObject(new IrCodeParams(irType, deviceId, brand, model));
        // TvChannelConsumer mode 0 runs on subscribe, mode 1 on success and mode 2 on error;
        // doFinally runs after success or error.
        JsonRpcClient.defaultClient
                .callRpcWithJson("ir_mgr", "ir_device_channel_get", request)
                .doOnSubscribe(new TvChannelConsumer(this,0))
                .doFinally(new TvChannelItemListener(this,0))
                .to(bindUntilDestroy())
                .subscribe(new TvChannelConsumer(this,1),new TvChannelConsumer(this,2));
    }

    @Override
    public void setupToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @SuppressWarnings("all")
    public class ChannelAdapter extends BaseQuickAdapter<Pair<String, Integer>, BaseViewHolder> {

        public ChannelAdapter() {
            super(R.layout.activity_device_air_conditioner_socket_channel_list_recycler_item);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Pair<String, Integer> o) {
            // Example: Pair("News", 12) shows "News" as the name and "12" as the number; a null
            // second would show "null".
            baseViewHolder.setText(R.id.textName, o.first);
            baseViewHolder.setText(R.id.textNum, String.valueOf(o.second));
        }
    }

}

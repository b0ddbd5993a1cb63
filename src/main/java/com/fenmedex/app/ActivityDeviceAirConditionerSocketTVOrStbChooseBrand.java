/*
 * Shows a three-column grid of TV or set-top-box brand icons, sends the tapped brand's model list
 * to ActivityDeviceAirConditionerSocketTVOrStbChooseModel, and passes that screen's answer back to
 * its own caller. onCreate reads controlType and sn from the launching intent, loads brand names
 * from a string array, and asks the ir_mgr RPC service for the matching IR libraries. The grid
 * cells come from brandIndexes, whose values index both brands and the icon array for the current
 * type. A tap looks the brand up in irLibraries. This screen finishes, with brand, model and
 * controlType, only after the model screen returns RESULT_OK for request 35.
 */
package com.fenmedex.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;
import app.base.OnItemActionListener;
import app.binding2.RecyclerListBinding;
import app.net.JsonRpcClient;
import app.api.request.UserIdParams;
import com.jaeger.library.StatusBarUtil;
import viewbinding.ViewFinder;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityDeviceAirConditionerSocketTVOrStbChooseBrand extends BaseActivity implements OnItemActionListener {

    public RecyclerListBinding binding;
    public GridLayoutManager layoutManager;
    public BrandAdapter adapter;
    /**
     * Reused for every tap: onItemClick clears it and refills it from the brand's JSON array
     * before sending it as the model extra.
     */
    public ArrayList<String> models;
    public ArrayList<String> brands;
    /**
     * Each value is an index into brands and into the icon array for controlType, so grid cell i
     * shows brands.get(brandIndexes.get(i)). onCreate creates it empty, so the grid has no cells
     * until entries are added.
     */
    public ArrayList<Integer> brandIndexes;
    public String serialNumber;
    /**
     * Maps each brand name to a JSON array of model strings, as onItemClick reads it. While it is
     * null, every tap is ignored.
     */
    public JSONObject irLibraries;

    /**
     * Only the exact value "stb" selects the set-top-box names and icons; any other value, null
     * included, falls back to TV.
     */
    public String controlType;

    /**
     * Looked up with the same index as brands, so entry k must be the icon of the k-th name in the
     * TV brand string array. The last of the 29 entries is the generic other-brand icon.
     */
    public final int[] tvBrandIcons = new int[]{
            R.drawable.tv_brand_baofengtv,
            R.drawable.tv_brand_changhong,
            R.drawable.tv_brand_coocaa,
            R.drawable.tv_brand_haier,
            R.drawable.tv_brand_hisense,
            R.drawable.tv_brand_hyundai,
            R.drawable.stb_brand_iqiyi,
            R.drawable.tv_brand_kktv,
            R.drawable.tv_brand_konka,
            R.drawable.tv_brand_letv,
            R.drawable.tv_brand_lenovo,
            R.drawable.tv_brand_lg,
            R.drawable.tv_brand_mooka,
            R.drawable.tv_brand_panasonic,
            R.drawable.tv_brand_panda,
            R.drawable.tv_brand_philips,
            R.drawable.tv_brand_pptv,
            R.drawable.tv_brand_samsung,
            R.drawable.tv_brand_sanyo,
            R.drawable.tv_brand_sast,
            R.drawable.tv_brand_sharp,
            R.drawable.tv_brand_skyworth,
            R.drawable.tv_brand_sony,
            R.drawable.tv_brand_tcl,
            R.drawable.tv_brand_topway,
            R.drawable.tv_brand_toshiba,
            R.drawable.tv_brand_whaley,
            R.drawable.tv_brand_xiaomi,
            R.drawable.brand_other
    };


    /**
     * Set-top-box counterpart of tvBrandIcons, with 18 entries matched by index to the set-top-box
     * brand string array. A few drawables are shared with the TV list.
     */
    public final int[] stbBrandIcons = new int[]{
            R.drawable.stb_brand_bestv,
            R.drawable.stb_brand_cdxw,
            R.drawable.tv_brand_changhong,
            R.drawable.stb_brand_china_mobile,
            R.drawable.stb_brand_china_telecom,
            R.drawable.stb_brand_china_unicom,
            R.drawable.stb_brand_huawei,
            R.drawable.stb_brand_iqiyi,
            R.drawable.stb_brand_jiuzhou,
            R.drawable.tv_brand_letv,
            R.drawable.tv_brand_skyworth,
            R.drawable.stb_brand_sumavision,
            R.drawable.tv_brand_tcl,
            R.drawable.stb_brand_tmall,
            R.drawable.tv_brand_topway,
            R.drawable.stb_brand_xiaomi,
            R.drawable.stb_brand_youku,
            R.drawable.brand_other
    };

    @Override
    public void setupToolbar() {
        // Only adjusts the status bar: it is made fully transparent (alpha 0), with no view to
        // offset.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    /**
     * The brand list request has ended, whether it succeeded or not.
     */
    public final void onRequestFinished() {
        hideLoading();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Two lookups turn a grid position into a name: if brandIndexes is [4, 0, 7], tapping
        // position 0 gives brands.get(4).
        String brand = brands.get(brandIndexes.get(position));
        // Taps are dropped until irLibraries is loaded, and also for brands that have no key in
        // it.
        if (irLibraries != null && irLibraries.has(brand)) {
            JSONArray jsonArray = irLibraries.optJSONArray(brand);
            // Clearing first keeps models from an earlier tap out of the list; because the list is
            // then empty, add(i, ...) appends in array order.
            models.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                models.add(i, jsonArray.optString(i));
            }
            Intent intent = new Intent(this, ActivityDeviceAirConditionerSocketTVOrStbChooseModel.class);
            intent.putExtra("brand", brand);
            intent.putExtra("model", models);
            intent.putExtra("sn", serialNumber);
            // Request code 35 is the one onActivityResult waits for.
            startActivityForResult(intent, 35);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled model screen leaves this grid open so another
        // brand can be picked.
        if (resultCode != -1) {
            return;
        }
        if (data == null) {
            return;
        }
        if (requestCode == 35) {
            String brand = data.getStringExtra("brand");
            String model = data.getStringExtra("model");
            Intent intent = new Intent();
            intent.putExtra("brand", brand);
            intent.putExtra("model", model);
            intent.putExtra("controlType", controlType);
            // controlType is added here because the model screen's result carries only brand and
            // model. Finishing hands the choice straight to whoever started this screen.
            setResult(-1, intent);
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent. missingId is advanced before each required lookup, so the
        // exception below names the first view that was not found.
        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_air_conditioner_socket_tv_or_stb_choose_brand, null, false);
        int missingId = R.id.chooseRecycler;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.chooseRecycler);
        if (recyclerView != null) {
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                binding = new RecyclerListBinding((LinearLayout) view, recyclerView, toolbar, 1);
                setContentView(binding.getRoot());

                controlType = getIntent().getStringExtra("controlType");

                String[] brandsStr = "stb".equals(controlType) ? getResources().getStringArray(R.array.stb_brand_all) : getResources().getStringArray(R.array.tv_brand_all);

                models = new ArrayList<>();
                brands = new ArrayList<>();
                brands.addAll(Arrays.asList(brandsStr));
                brandIndexes = new ArrayList<>();
                serialNumber = getIntent().getStringExtra("sn");
                // Three spans, orientation 1 (RecyclerView.VERTICAL), not reversed.
                layoutManager = new GridLayoutManager(this, 3, 1, false);
                adapter = new BrandAdapter(this);
                // Routes cell taps from the adapter to onItemClick.
                adapter.listener = this;

                // load the IR code libraries for the chosen control type
                if ("stb".equals(controlType)) {
                    // Loads the set-top-box libraries. doOnSubscribe fires when the subscription
                    // starts, and doFinally fires after success, error or disposal. Each helper
                    // gets this activity and an integer: 0 to 2 here, and 3 to 5 plus 1 for the
                    // finally step in the TV branch.
                    JsonRpcClient.defaultClient.callRpcWithJson("ir_mgr",
                            "get_STB_ir_libs",
                            new JSONObject(new UserIdParams())
                    ).doOnSubscribe(new TvOrStbBrandConsumer(this, 0)).doFinally(new ChooseBrandRunnable(this, 0)).to(bindUntilDestroy())
                            .subscribe(new TvOrStbBrandConsumer(this, 1), new TvOrStbBrandConsumer(this, 2));
                } else {
                    JsonRpcClient.defaultClient.callRpcWithJson("ir_mgr",
                            "get_TV_ir_libs",
                            new JSONObject(new UserIdParams())
                    ).doOnSubscribe(new TvOrStbBrandConsumer(this, 3)).doFinally(new ChooseBrandRunnable(this, 1)).to(bindUntilDestroy())
                            .subscribe(new TvOrStbBrandConsumer(this, 4), new TvOrStbBrandConsumer(this, 5));
                }
                // 8 is applied in raw pixels on every side, so neighbouring cells end up 16 px
                // apart.
                binding.recyclerView.addItemDecoration(new SpacingDecoration(8));
                binding.recyclerView.setLayoutManager(layoutManager);
                binding.recyclerView.setAdapter(adapter);
                return;
            }
        }
        // getResourceName returns the full package:type/entry name of the id that failed.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * An inner class, so it reads the activity's brandIndexes and controlType directly. One click
     * listener serves every cell, and each cell's position travels in its view tag.
     */
    public class BrandAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        public final Context context;
        public OnItemActionListener listener = null;

        public BrandAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.view_device_choose_brand, parent, false);
            itemView.setOnClickListener(this);
            return new BrandViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The brand index doubles as the icon index, which is why the icon arrays must follow
            // the order of the brand arrays.
            final int imageIndex = brandIndexes.get(position);
            if ("stb".equals(controlType)) {
                ((BrandViewHolder) holder).image.setImageResource(stbBrandIcons[imageIndex]);
            } else {
                ((BrandViewHolder) holder).image.setImageResource(tvBrandIcons[imageIndex]);
            }
            // Reset on every bind because a recycled view shows a new position; onClick reads it
            // back.
            holder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            // An empty brandIndexes gives an empty grid.
            return brandIndexes.size();
        }

        public class BrandViewHolder extends RecyclerView.ViewHolder {
            public final ImageView image;

            public BrandViewHolder(View itemView) {
                super(itemView);
                this.image = (ImageView) itemView.findViewById(R.id.imageBrand);
            }
        }

        @Override
        public void onClick(View view) {
            if (this.listener != null) {
                // The tag is an Integer here because onBindViewHolder sets it before the cell is
                // shown.
                this.listener.onItemClick(view, (Integer) view.getTag());
            }
        }
    }


    /**
     * Gives every cell the same margin on all four sides, the outer edges of the grid included.
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = this.spacing;
            outRect.right = this.spacing;
            outRect.bottom = this.spacing;
            outRect.top = this.spacing;
        }
    }
}

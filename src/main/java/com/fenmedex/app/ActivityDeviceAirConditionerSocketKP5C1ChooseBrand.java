/*
 * Lets the user pick an air-conditioner brand from a grid of logos, then moves to learning with
 * that brand's model list. onCreate loads brand names from a string array, requests the infrared
 * code libraries over JSON-RPC, and sets up a three-column grid whose size follows
 * brandIconIndexes. Each entry of brandIconIndexes is an index into both brandNames and
 * brandIcons, so those two must stay in the same order. A tapped cell looks up its brand in
 * libraries, copies that brand's models, starts ActivityDeviceAirConditionerSocketReadyLearn with
 * the brand, the models and the incoming device, then finishes.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import app.api.request.UserLangParams;
import app.base.BaseActivity;
import app.base.OnItemActionListener;
import app.binding2.RecyclerListBinding;
import app.choose.DeviceEntry;
import app.net.JsonRpcClient;
import viewbinding.ViewFinder;
import com.fenmedex.uehome.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityDeviceAirConditionerSocketKP5C1ChooseBrand extends BaseActivity implements OnItemActionListener {
    public GridLayoutManager layoutManager;
    public BrandAdapter adapter;
    public RecyclerListBinding binding;
    /**
     * A reused buffer. Each tap clears and refills it before it is passed on as the model extra.
     */
    public ArrayList<String> modelNames;
    public ArrayList<String> brandNames;
    /**
     * Grid contents. Grid position p shows brandIcons[brandIconIndexes.get(p)] and stands for
     * brandNames.get of that same index.
     */
    public ArrayList<Integer> brandIconIndexes;
    /**
     * Maps a brand name to a JSON array of model names. While it is null, or lacks the tapped
     * brand, taps do nothing.
     */
    public JSONObject libraries;//liblist
    // 品牌图标
    public final int[] brandIcons = {
            R.drawable.brand_airwell, R.drawable.brand_aucma, R.drawable.brand_aux, R.drawable.brand_carrier,
            R.drawable.brand_changhong, R.drawable.brand_cheblo, R.drawable.brand_chigo, R.drawable.brand_chunlan,
            R.drawable.brand_daikin, R.drawable.brand_deaoxi, R.drawable.brand_dizhi, R.drawable.brand_electrolux,
            R.drawable.brand_frestec, R.drawable.brand_fujitsu, R.drawable.brand_fzm, R.drawable.brand_galanz,
            R.drawable.brand_geling, R.drawable.brand_gmcc, R.drawable.brand_gree, R.drawable.brand_haier,
            R.drawable.brand_hicon, R.drawable.brand_hisense, R.drawable.brand_hitachi, R.drawable.brand_hualing,
            R.drawable.brand_hyundai, R.drawable.brand_inyan, R.drawable.brand_jensany, R.drawable.brand_jhs,
            R.drawable.brand_keg, R.drawable.brand_kelon, R.drawable.brand_konka, R.drawable.brand_leader,
            R.drawable.brand_lejn, R.drawable.brand_lg, R.drawable.brand_libing, R.drawable.brand_mbo,
            R.drawable.brand_mcquay, R.drawable.brand_midea, R.drawable.brand_mitsubishi, R.drawable.brand_panasonic,
            R.drawable.brand_pascmio, R.drawable.brand_phlgco, R.drawable.brand_samsung, R.drawable.brand_sanyo,
            R.drawable.brand_sharp, R.drawable.brand_shenhua, R.drawable.brand_shinco, R.drawable.brand_siemens,
            R.drawable.brand_sony, R.drawable.brand_tcl, R.drawable.brand_theodoor, R.drawable.brand_toshiba,
            R.drawable.brand_toyo, R.drawable.brand_trane, R.drawable.brand_whirlpool, R.drawable.brand_xiaomi,
            R.drawable.brand_yair, R.drawable.brand_yetian, R.drawable.brand_york, R.drawable.brand_zanussi
    };

    /**
     * Three logos per row.
     */
    private static final int DEFAULT_COLUMNS = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_air_conditioner_socket_kp5c1_choose_brand, null, false);
        // missingId tracks the view being looked up, so the exception at the end names whichever
        // required view was absent.
        int missingId = R.id.chooseRecycler;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.chooseRecycler);
        if (recyclerView != null) {
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                binding = new RecyclerListBinding((LinearLayout) view, recyclerView, toolbar, 0);
                setContentView(binding.getRoot());

                modelNames = new ArrayList<>();
                // Brand names come from a local resource array. brandIconIndexes starts empty, so
                // the grid shows nothing until that list is filled.
                String[] brands = getResources().getStringArray(R.array.brand_all);
                brandNames = new ArrayList<>();
                brandNames.addAll(Arrays.asList(brands));
                brandIconIndexes = new ArrayList<>();
                //获取红外码库
                JSONObject libs_params =new JSONObject(new UserLangParams());
                // Asks the ir_mgr service for the AC infrared libraries, using the user's language
                // parameters. The call is bound until destroy, and ChooseBrandConsumer codes 0 and
                // 1 receive success and error.
                JsonRpcClient.defaultClient.callRpcWithJson("ir_mgr","get_AC_ir_libs", libs_params)
                        .to(bindUntilDestroy())
                        .subscribe(new ChooseBrandConsumer(this,0), new ChooseBrandConsumer(this,1));

                layoutManager = new GridLayoutManager(this, DEFAULT_COLUMNS, RecyclerView.VERTICAL, false);
                adapter = new BrandAdapter(this);
                adapter.listener = this;
                // Adds 8 px on every side of each cell, so neighbouring logos sit 16 px apart and
                // the outer ones sit 8 px from the edge.
                binding.recyclerView.addItemDecoration(new BrandSpacingDecoration(8));
                binding.recyclerView.setLayoutManager(layoutManager);
                binding.recyclerView.setAdapter(adapter);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        switch (requestCode){
            // Handles request code 35 only: the picked brand and model are forwarded unchanged to
            // whoever started this screen, and this screen then finishes. Any other code, a non-OK
            // result or null data is ignored.
            case 35:
                String brand = data.getStringExtra("brand");
                String model=data.getStringExtra("model");
                Intent in=new Intent();
                in.putExtra("brand",brand);
                in.putExtra("model",model);
                setResult(RESULT_OK,in);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {
        // Example: if brandIconIndexes is [18, 37], tapping cell 1 reads index 37 and so picks
        // brandNames.get(37), which is the name drawn with brandIcons[37].
        Integer brandPosition = brandIconIndexes.get(position);
        String brand = brandNames.get(brandPosition);
        // 根据品牌名称到 libs 中获取对应的 JSONArray
        if (libraries != null && libraries.has(brand)) {
            JSONArray modelArray = libraries.optJSONArray(brand);
            // Cleared first so no models from an earlier tap remain. The list is then filled in
            // the JSON array's order.
            modelNames.clear();
            for (int i = 0; i < modelArray.length(); i++) {
                modelNames.add(i, modelArray.optString(i));
            }
        } else {
            // 没有找到对应的品牌时直接返回
            return;
        }
        // The device given to this screen is passed on unchanged.
        DeviceEntry device=getIntent().getParcelableExtra("device");
        // 创建 Intent 并通过它启动 ActivityDeviceAirConditionerSocketReadyLearn
        Intent intent = new Intent(ActivityDeviceAirConditionerSocketKP5C1ChooseBrand.this, ActivityDeviceAirConditionerSocketReadyLearn.class);
        intent.putExtra("brand",brand);
        intent.putExtra("model",modelNames);
        intent.putExtra("device",device);
        startActivity(intent);
        // Finished right after launching, so going back from the next screen skips the brand grid.
        finish();
    }

    public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.EntryViewHolder> implements View.OnClickListener {
        public final Context context;
        public OnItemActionListener listener = null;

        public BrandAdapter(@NonNull Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // The item count follows brandIconIndexes, not brandNames, so only brands in that list
            // appear.
            return brandIconIndexes.size();
        }

        @Override
        public void onBindViewHolder(@NonNull EntryViewHolder holder, int position) {
            Integer iconIndex = brandIconIndexes.get(position);
            holder.brandImage.setImageResource(brandIcons[iconIndex]);
            // The bound position is stored as the tag, and onClick reads it back.
            holder.itemView.setTag(position);
        }

        @NonNull
        @Override
        public EntryViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_device_choose_brand, parent, false);
            // The adapter itself is the single click listener for every cell.
            view.setOnClickListener(ActivityDeviceAirConditionerSocketKP5C1ChooseBrand.BrandAdapter.this);
            return new EntryViewHolder(view);
        }

        @Override
        public void onClick(View v) {
            // Clicks are dropped while no listener is set. onCreate sets the activity as the
            // listener.
            if (listener != null) {
                listener.onItemClick(v, (Integer) v.getTag());
            }
        }

        public class EntryViewHolder extends RecyclerView.ViewHolder {
            public final ImageView brandImage;

            public EntryViewHolder(View view) {
                super(view);
                brandImage = view.findViewById(R.id.imageBrand);
            }
        }
    }
    public class BrandSpacingDecoration extends RecyclerView.ItemDecoration {

        /**
         * An offset in pixels, applied equally to all four sides of every item.
         */
        public final int spacing;

        public BrandSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
            outRect.top = spacing;
        }
    }
}

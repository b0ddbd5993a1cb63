/*
 * Lists every model of one brand and returns the tapped one. onCreate reads the brand string and
 * the model list from the launching intent, builds one row map per model and binds the rows
 * through a SimpleAdapter. A tap finishes with RESULT_OK, the brand and the single chosen model,
 * which are the two extras the brand screen reads for request 35.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;
import picker.ActivityDeviceAirConditionerSocketTVOrStbChooseModelBinding;
import com.jaeger.library.StatusBarUtil;
import viewbinding.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityDeviceAirConditionerSocketTVOrStbChooseModel extends BaseActivity
        implements AdapterView.OnItemClickListener {
    public ActivityDeviceAirConditionerSocketTVOrStbChooseModelBinding binding;
    /**
     * Built in the same order as models, so a list position indexes both.
     */
    public final ArrayList<HashMap<String, Object>> items = new ArrayList<>();
    public String brand;
    public ArrayList<String> models;

    @Override
    public void setupToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_air_conditioner_socket_tv_or_stb_choose_model, null, false);
        // missingId tracks the lookup in progress, so the exception below names the view that was
        // absent.
        int missingId = R.id.chooseRecycler;
        ListView listView = (ListView) ViewFinder.findChildViewById(view, R.id.chooseRecycler);
        if (listView != null) {
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                this.binding = new ActivityDeviceAirConditionerSocketTVOrStbChooseModelBinding((LinearLayout) view, listView, toolbar);
                setContentView(this.binding.getRootLayout());
                this.brand = getIntent().getStringExtra("brand");
                this.models = getIntent().getStringArrayListExtra("model");
                // The SimpleAdapter maps the keys brand, model and image, in order, onto
                // textBrand, textModel and imageChoose. image is the same drawable on every row.
                for (int i = 0; i < this.models.size(); i++) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("brand", this.brand);
                    map.put("model", this.models.get(i));
                    map.put("image", R.drawable.air_conditioner_socket_choose_model_select);
                    this.items.add(map);
                }
                ((ListView) this.binding.listView).setAdapter(new SimpleAdapter(this, this.items, R.layout.view_choose_model_item, new String[]{"brand", "model", "image"}, new int[]{R.id.textBrand, R.id.textModel, R.id.imageChoose}));
                ((ListView) this.binding.listView).setOnItemClickListener(this);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The incoming model extra was a list; the outgoing one is a single string picked by
        // position.
        intent.putExtra("model", this.models.get(position));
        intent.putExtra("brand", this.brand);
        // -1 is Activity.RESULT_OK.
        setResult(-1, intent);
        finish();
    }
}

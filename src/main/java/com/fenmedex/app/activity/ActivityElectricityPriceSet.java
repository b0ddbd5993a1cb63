package com.fenmedex.app.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmedex.uehome.R;
import com.fenmedex.uehome.databinding.ActivityElectricityPriceSetBinding;

import java.util.List;

import org.json.JSONArray;

import app.base.BaseActivity;
import app.choose.DeviceEntry;
import app.electricityprice.listeners.PriceSetClickListener;

/**
 * First step of the tariff setup for the device passed in the "device" extra: the address
 * (province, city and district) and the kind of tariff. The next step is the single-price screen
 * or the peak and valley screen.
 */
public class ActivityElectricityPriceSet extends BaseActivity {

    public ActivityElectricityPriceSetBinding binding;

    public DeviceEntry device;

    /**
     * Positions picked in the province, city and district lists; -1 means not picked.
     */
    public int provinceIndex = -1;
    public int cityIndex = -1;
    public int districtIndex = -1;

    /**
     * The cities of the picked province, each with its districts under "children".
     */
    public JSONArray cities;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityElectricityPriceSetBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        device = getIntent().getParcelableExtra("device");
        binding.layoutLocation.setOnClickListener(new PriceSetClickListener(this, 0));
        binding.buttonNext.setOnClickListener(new PriceSetClickListener(this, 1));
    }

    /**
     * Lists the names of one level of the address; the picked one is shown selected.
     */
    public class AreaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public int selectedPosition = -1;

        public AreaAdapter(List<String> data) {
            super(R.layout.view_recycler_item_area, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String name) {
            helper.setText(R.id.textName, name);
            TextView textName = helper.getView(R.id.textName);
            textName.setSelected(helper.getLayoutPosition() == selectedPosition);
        }
    }
}

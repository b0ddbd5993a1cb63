/*
 * Switches one shared area list between three levels when a tab is picked. Each tab's tag selects
 * one of three item lists, which is loaded into the adapter together with the matching saved index
 * from the price-set activity. The index is read from the activity at selection time, so whatever
 * was stored there last is what gets highlighted and scrolled to.
 */
package com.fenmedex.app.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class ElectricityTabListener implements TabLayout.BaseOnTabSelectedListener {
    public final ActivityElectricityPriceSet priceSet;
    public final ActivityElectricityPriceSet.AreaAdapter adapter;
    public final ArrayList tab1Items;
    public final RecyclerView recyclerView;
    public final ArrayList tab2Items;
    public final ArrayList tab3Items;

    public ElectricityTabListener(ActivityElectricityPriceSet priceSet, ActivityElectricityPriceSet.AreaAdapter adapter, ArrayList tab1Items, RecyclerView recyclerView, ArrayList tab2Items, ArrayList tab3Items) {
        this.priceSet = priceSet;
        this.adapter = adapter;
        this.tab1Items = tab1Items;
        this.recyclerView = recyclerView;
        this.tab2Items = tab2Items;
        this.tab3Items = tab3Items;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // The tag must be an Integer. A null tag fails on unboxing, and any value other than 1, 2
        // or 3 leaves the list as it is.
        switch (((Integer) tab.getTag())) {

            case 1:
                this.adapter.setNewData(this.tab1Items);
                this.adapter.selectedPosition = this.priceSet.provinceIndex;
                // This is called after selectedPosition is assigned, so the redraw already uses
                // the new selection.
                this.adapter.notifyDataSetChanged();
                // An index of -1 means nothing is chosen at this level, so the list keeps its
                // scroll position. selectedPosition still receives the -1 above.
                if (this.priceSet.provinceIndex != -1)
                    this.recyclerView.scrollToPosition(this.priceSet.provinceIndex);
                break;
            case 2:
                this.adapter.setNewData(this.tab2Items);
                this.adapter.selectedPosition = this.priceSet.cityIndex;
                this.adapter.notifyDataSetChanged();
                if (this.priceSet.cityIndex != -1)
                    this.recyclerView.scrollToPosition(this.priceSet.cityIndex);
                break;
            case 3:
                this.adapter.setNewData(this.tab3Items);
                this.adapter.selectedPosition = this.priceSet.districtIndex;
                this.adapter.notifyDataSetChanged();
                if (this.priceSet.districtIndex != -1)
                    this.recyclerView.scrollToPosition(this.priceSet.districtIndex);
                break;
            default:
                break;
        }
    }
}

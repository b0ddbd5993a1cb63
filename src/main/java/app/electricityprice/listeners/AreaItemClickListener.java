/*
 * Keeps the three-level area picker of ActivityElectricityPriceSet in step as rows are tapped. The
 * tag of the selected tab decides which level a tap belongs to. The activity's provinceIndex,
 * cityIndex and districtIndex record the chosen path. The cityNames and districtNames lists are
 * refilled in place, so every holder of those list objects sees the new names.
 */
package app.electricityprice.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmedex.app.activity.ActivityElectricityPriceSet;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Picks an entry of the address level shown by the selected tab (tag 1 province, 2 city, 3
 * district). Picking a province or a city refills the next level, clears the levels below it and
 * moves on to the next tab.
 */
public final class AreaItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ActivityElectricityPriceSet activity;
    public final TabLayout tabLayout;
    public final ArrayList<String> provinces;
    public final JSONArray areas;
    public final ArrayList cityNames;
    public final ArrayList districtNames;
    public final ActivityElectricityPriceSet.AreaAdapter adapter;

    public AreaItemClickListener(ActivityElectricityPriceSet activity, TabLayout tabLayout, ArrayList<String> provinces, JSONArray areas, ArrayList cityNames, ArrayList districtNames, ActivityElectricityPriceSet.AreaAdapter adapter) {
        this.activity = activity;
        this.tabLayout = tabLayout;
        this.provinces = provinces;
        this.areas = areas;
        this.cityNames = cityNames;
        this.districtNames = districtNames;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        TabLayout.Tab selected = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        // The tab's tag must be an Integer; a tab without a tag makes the unboxing throw
        // NullPointerException.
        int level = (Integer) selected.getTag();
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        if (level == 1) {
            activity.provinceIndex = position;
            // Resetting the lower indexes to -1 marks city and district as not chosen, so a choice
            // made under another province is not kept.
            activity.cityIndex = -1;
            activity.districtIndex = -1;
            // areas needs an object with a children array at this position; otherwise
            // optJSONObject or optJSONArray returns null and the next call on it throws
            // NullPointerException.
            activity.cities = areas.optJSONObject(position).optJSONArray("children");
            cityNames.clear();
            for (int i = 0; i < activity.cities.length(); i++) {
                cityNames.add(activity.cities.optJSONObject(i).optString("name"));
            }
            districtNames.clear();
            selected.setText(provinces.get(position));
            // "--" marks the city and district tabs as not yet chosen. Selecting the tab at index
            // 1 makes the next tap read that tab's tag.
            tabLayout.getTabAt(1).setText("--");
            tabLayout.getTabAt(2).setText("--");
            tabLayout.getTabAt(1).select();
        } else if (level == 2) {
            // For example, tapping row 2 on the city level sets cityIndex to 2 and districtIndex
            // to -1, fills districtNames from cities[2].children, and resets the tab at index 2 to
            // "--".
            activity.cityIndex = position;
            activity.districtIndex = -1;
            JSONArray districts = activity.cities.optJSONObject(position).optJSONArray("children");
            districtNames.clear();
            for (int i = 0; i < districts.length(); i++) {
                districtNames.add(districts.optJSONObject(i).optString("name"));
            }
            selected.setText((String) cityNames.get(position));
            tabLayout.getTabAt(2).setText("--");
            tabLayout.getTabAt(2).select();
        } else if (level == 3) {
            // A district pick only records the index and the tab text; no list is refilled and the
            // selection stays on this tab.
            activity.districtIndex = position;
            selected.setText((String) districtNames.get(position));
        }
    }
}

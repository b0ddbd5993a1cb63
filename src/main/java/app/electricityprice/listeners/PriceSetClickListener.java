/*
 * Handles the two buttons of the price-setting screen. Kind 0 opens a bottom popup for choosing a
 * province, city and district. It reads a nested area JSON from a raw resource and fills three
 * name lists for the current selection. It then hands those same list objects to the item, tab and
 * confirm listeners, which share them with the activity's index fields. Any other kind checks that
 * an address was chosen, opens either the single-price screen or the period config screen with the
 * device and address, and closes this one.
 */
package app.electricityprice.listeners;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.fenmedex.app.DismissHandler;
import com.fenmedex.app.PopupDismissListener2;
import com.fenmedex.app.activity.ActivityElectricityPriceConfig;
import com.fenmedex.app.activity.ActivityElectricityPriceSet;
import com.fenmedex.app.activity.ElectricityTabListener;
import com.fenmedex.app.device.ActivityElectricityPriceSingleSet;
import com.fenmedex.uehome.R;
import app.dialog.SnackbarHelper;
import util.ActivityHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidParameterException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class PriceSetClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityElectricityPriceSet activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ActivityElectricityPriceSet activityElectricityPriceSet = this.activity;
                // Starting from 0 at every level makes the popup open on the first province, its
                // first city and that city's first district. The lookups below need each level to
                // have at least one entry.
                activityElectricityPriceSet.provinceIndex = 0;
                activityElectricityPriceSet.cityIndex = 0;
                activityElectricityPriceSet.districtIndex = 0;
                View inflate = View.inflate(activityElectricityPriceSet, R.layout.view_popupwindow_price_select_address, null);
                Button button = (Button) inflate.findViewById(R.id.buttonCancel);
                Button button2 = (Button) inflate.findViewById(R.id.buttonComplete);
                TabLayout tabLayout = (TabLayout) inflate.findViewById(R.id.tabLayout);
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler);

                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup is full width and as
                // tall as its content; true makes it focusable.
                final PopupWindow popupWindow = new PopupWindow(inflate, -1, -2, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                popupWindow.setAnimationStyle(R.style.BottomSheetAnimation);
                popupWindow.setOnDismissListener(new DismissHandler(activityElectricityPriceSet));
                // Dims the screen behind the popup to half opacity; the dismiss handler set just
                // above receives the same activity.
                ActivityHelper.setBackgroundAlpha(activityElectricityPriceSet, 0.5f);

                // 显示PopupWindow
                popupWindow.showAtLocation((TextView) activityElectricityPriceSet.binding.textAddress, 80, 0, 0);

                recyclerView.setHasFixedSize(true);
                // Orientation 1 is vertical, and the list is not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(activityElectricityPriceSet, 1, false));
                // AreaAdapter is an inner class, so it is created through the activity instance;
                // its selectedPosition marks the highlighted row.
                final ActivityElectricityPriceSet.AreaAdapter areaAdapter = activityElectricityPriceSet.new AreaAdapter(null);
                areaAdapter.bindToRecyclerView(recyclerView);
                // Province, city and district names. These exact objects go to the listeners
                // created below, so they must not be swapped for new lists afterwards.
                final ArrayList<String> arrayList = new ArrayList<>();
                final ArrayList arrayList2 = new ArrayList();
                final ArrayList arrayList3 = new ArrayList();
                Integer num = R.raw.area;
                InputStream openRawResource = activityElectricityPriceSet.getResources().openRawResource(num);
                try {
                    InputStreamReader inputStreamReader = new InputStreamReader(openRawResource, StandardCharsets.UTF_8);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    StringBuilder sb = new StringBuilder();
                    // Lines are joined without separators, which keeps the JSON valid as long as
                    // no string value spans a line break.
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        sb.append(readLine);
                    }

                    bufferedReader.close();
                    inputStreamReader.close();
                    openRawResource.close();
                    // Expected shape: an array of provinces, each with a "name" and a "children"
                    // array of cities, and each city again with a "name" and "children" districts.
                    final JSONArray jSONArray = new JSONArray(sb.toString());

                    for (int i = 0; i < jSONArray.length(); i++) {
                        arrayList.add(jSONArray.optJSONObject(i).optString("name"));
                    }
                    areaAdapter.setNewData(arrayList);
                    AreaItemClickListener areaItemClickListener = new AreaItemClickListener(activityElectricityPriceSet, tabLayout, arrayList, jSONArray, arrayList2, arrayList3, areaAdapter);
                    areaAdapter.setOnItemClickListener(areaItemClickListener);
                    button.setOnClickListener(new PopupDismissListener2(popupWindow, 16));
                    button2.setOnClickListener(new PriceDialogClickListener(activityElectricityPriceSet, arrayList, arrayList2, arrayList3, popupWindow));
                    // Tab titles start as the names at the current indices, all 0 at this point.
                    String str = arrayList.get(activityElectricityPriceSet.provinceIndex);
                    areaAdapter.selectedPosition = activityElectricityPriceSet.provinceIndex;
                    areaAdapter.notifyDataSetChanged();
                    // The current province's city array is kept on the activity, while the
                    // district array below stays local.
                    activityElectricityPriceSet.cities = jSONArray.optJSONObject(activityElectricityPriceSet.provinceIndex).optJSONArray("children");
                    for (int i = 0; i < activityElectricityPriceSet.cities.length(); i++) {
                        arrayList2.add(activityElectricityPriceSet.cities.optJSONObject(i).optString("name"));
                    }
                    String str2 = (String) arrayList2.get(activityElectricityPriceSet.cityIndex);
                    JSONArray optJSONArray = activityElectricityPriceSet.cities.optJSONObject(activityElectricityPriceSet.cityIndex).optJSONArray("children");
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        arrayList3.add(optJSONArray.optJSONObject(i).optString("name"));
                    }
                    String str3 = (String) arrayList3.get(activityElectricityPriceSet.districtIndex);
                    TabLayout.Tab provinceTab = tabLayout.newTab();
                    provinceTab.setText(str);
                    provinceTab.setTag(1);
                    // addTab selects a tab only when the bar is empty, so only the province tab
                    // starts out selected.
                    tabLayout.addTab(provinceTab, tabLayout.getTabCount() == 0);
                    TabLayout.Tab cityTab = tabLayout.newTab();
                    cityTab.setText(str2);
                    cityTab.setTag(2);
                    tabLayout.addTab(cityTab, tabLayout.getTabCount() == 0);
                    TabLayout.Tab districtTab = tabLayout.newTab();
                    districtTab.setText(str3);
                    districtTab.setTag(3);
                    tabLayout.addTab(districtTab, tabLayout.getTabCount() == 0);
                    ElectricityTabListener tabListener = new ElectricityTabListener(activityElectricityPriceSet, areaAdapter, arrayList, recyclerView, arrayList2, arrayList3);
                    // The tab listener is attached after the tabs exist, so selecting the province
                    // tab while it was added does not reach the listener.
                    tabLayout.addOnTabSelectedListener(tabListener);
                    return;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    throw new InvalidParameterException("不支持的编码格式");
                } catch (IOException e2) {
                    e2.printStackTrace();
                    throw new InvalidParameterException("读取配置文件错误");
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    throw new InvalidParameterException("配置文件格式错误");
                }
            default:
                ActivityElectricityPriceSet activityElectricityPriceSet2 = this.activity;
                String trim = ((TextView) activityElectricityPriceSet2.binding.textAddress).getText().toString().trim();
                // Counts as no address when the field is blank or shows "--"; in that case a
                // snackbar appears and the screen stays.
                if (!TextUtils.isEmpty(trim) && !"--".equals(trim)) {
                    Intent intent = new Intent();
                    // The radio button chooses between the single-price screen and the period
                    // config screen; both receive the same two extras.
                    if (((RadioButton) activityElectricityPriceSet2.binding.radioButtonSingle).isChecked()) {
                        intent.setClass(activityElectricityPriceSet2, ActivityElectricityPriceSingleSet.class);
                    } else {
                        intent.setClass(activityElectricityPriceSet2, ActivityElectricityPriceConfig.class);
                    }
                    intent.putExtra("device", activityElectricityPriceSet2.device);
                    intent.putExtra("address", trim);
                    activityElectricityPriceSet2.startActivity(intent);
                    // Finishing here means pressing back on the next screen does not return to
                    // this one.
                    activityElectricityPriceSet2.finish();
                    return;
                }
                SnackbarHelper.showInActivity(activityElectricityPriceSet2, activityElectricityPriceSet2.getString(R.string.text_location_not_selected));
                return;
        }
    }

    /**
     * Stores the kind and the screen; the single default branch means every kind takes the same
     * path.
     */
    public PriceSetClickListener(ActivityElectricityPriceSet activityElectricityPriceSet, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.activity = activityElectricityPriceSet;
                return;
        }
    }
}

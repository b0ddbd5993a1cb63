/*
 * Lets the user pick a country or region from a single-choice list. When the screen opens at
 * startup (the extra defaults to true), it skips straight to LoginActivity if a region was already
 * saved or region change is turned off. Otherwise it shows the list and a dialog that proposes the
 * device locale's country. When opened from settings, it preselects the country for the current
 * server, shows the up arrow and handles back normally. The Done button and the dialog's OK button
 * are handled by ClickDispatchListener and DialogClickListener3. The detect menu item clears the
 * search and selection and shows the dialog again.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import app.base.BaseActivity;
import app.base.CountryNames;
import app.binding1.ActivityBinding;
import app.error.SettingsPrefs;
import com.jaeger.library.StatusBarUtil;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.activity.LoginActivity;
import com.fenmedex.uehome.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;

import android.preference.PreferenceManager;
import viewbinding.ViewFinder;

public class ActivityAppSettingsGuide extends BaseActivity implements SearchView.OnQueryTextListener {

    public ActivityBinding binding;

    /**
     * Built in onCreate; it supplies the sorted names shown by the adapter and maps a server value
     * to its country name.
     */
    public CountryNames areaManager;

    /**
     * True in the startup flow; controls the skip to login, back behaviour, the up arrow and the
     * opening notice.
     */
    public boolean startUpSetArea;

    /**
     * Replaces the base toolbar setup with StatusBarUtil's translucent status bar, applied with
     * the toolbar.
     */
    @Override
    public void setupToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, getToolbar());
    }

    // 显示区域提示对话框
    public final void showCountryNotice() {
        // Uses the default Locale's country name in the device's display language; it is empty if
        // the locale has no country.
        String countryName = Locale.getDefault().getDisplayCountry();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_title_tips);
        // Not cancelable, so the dialog closes only through a button; Cancel just dismisses it and
        // leaves the list unchanged.
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.msg_settings_notice_region, countryName));
        builder.setNegativeButton(android.R.string.cancel, null);
        // OK hands the displayed country name to DialogClickListener3.
        builder.setPositiveButton(android.R.string.ok, new DialogClickListener3(this, countryName));
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // 如果是启动区域设置,后退应该返回home
        if (startUpSetArea) {
            // In the startup flow back sends the task to the background instead of finishing; with
            // false this acts only when this activity is the task root.
            moveTaskToBack(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An intent without this extra is treated as the startup flow.
        startUpSetArea = getIntent().getBooleanExtra("isStartUpSetArea", true);

        // 非国际化版本,启动不选择区域.之前已经选择完成,直接进入登陆
        if (startUpSetArea) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            boolean isSettingFinish = sharedPreferences.getBoolean("settings_server_set", false);
            // Finishing after starting login means back from login does not return here.
            if (isSettingFinish || !getResources().getBoolean(R.bool.is_change_area_enabled)) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                return;
            }
        }

        View view = LayoutInflater.from(this).inflate(R.layout.activity_app_settings_guide, null, false);
        // Same pattern as in other screens: missingId names the first view not found.
        int missingId = R.id.buttonDone;
        Button buttonDone = (Button) ViewFinder.findChildViewById(view, R.id.buttonDone);
        if (buttonDone != null) {
            missingId = R.id.listView;
            ListView listView = (ListView) ViewFinder.findChildViewById(view, R.id.listView);
            if (listView != null) {
                missingId = R.id.searchView;
                SearchView searchView = (SearchView) ViewFinder.findChildViewById(view, R.id.searchView);
                if (searchView != null) {
                    missingId = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        binding = new ActivityBinding((LinearLayout) view, buttonDone, listView, searchView, toolbar);
                        setContentView(binding.getRoot());

                        // done - go to login/register activity
                        ((Button) binding.buttonDone).setOnClickListener(new ClickDispatchListener(this));

                        // 设置搜索背景
                        ((SearchView) binding.searchView).setOnQueryTextListener(this);
                        // Reaches the SearchView's private mSearchPlate field by reflection to
                        // clear its background; if the field is absent the exception is only
                        // logged and the search view keeps its default look.
                        Class<?> argClass = ((SearchView) binding.searchView).getClass();
                        try {
                            Field field = argClass.getDeclaredField("mSearchPlate");
                            field.setAccessible(true);
                            View searchPlateView = (View) field.get((SearchView) binding.searchView);
                            searchPlateView.setBackgroundResource(android.R.color.transparent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Built before the adapter, because both the adapter and the preselection
                        // below read it.
                        areaManager = CountryNames.buildCountryMap();

                        ((ListView) binding.listView).setChoiceMode(ListView.CHOICE_MODE_SINGLE);

                        // The rows come from getSortedNames, so list positions match indexes in
                        // that list.
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, areaManager.getSortedNames());
                        ((ListView) binding.listView).setAdapter(arrayAdapter);

                        // 从设置进入此页面,这里显示进入前时国际化地区设置
                        if (!startUpSetArea) {
                            ArrayList<String> countryNames = areaManager.getSortedNames();
                            String currentArea = SettingsPrefs.getServer();
                            // Maps the saved server value to a country name, then to its row;
                            // indexOf gives -1 when there is no match, and the next line falls
                            // back to row 0.
                            int index = countryNames.indexOf(areaManager.getCountryName(currentArea));
                            index = index >= 0 ? index : 0;
                            ((ListView) binding.listView).setItemChecked(index, true);
                            ((ListView) binding.listView).setSelection(index);
                        }

                        // 启动时设置区域,不显示返回按钮
                        ActionBar actionBar = getSupportActionBar();
                        if (actionBar != null) {
                            // The up arrow shows only when the screen was opened from settings.
                            actionBar.setDisplayHomeAsUpEnabled(!startUpSetArea);
                        }


                        // 启动时提示按系统地区设置区域
                        if (startUpSetArea) {
                            // Shown after the list is ready, so the dialog's choice applies to a
                            // filled list.
                            showCountryNotice();
                        }
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Neither query callback filters the list; returning false leaves the SearchView's default
        // handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 加载右上角监测按钮
        getMenuInflater().inflate(R.menu.menu_app_settings_guide, menu);
        // Returning true makes the inflated detect item visible.
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Detect clears the query, focus and list choice before showing the locale notice again.
        if (item.getItemId() == R.id.menu_detect) {
            ((SearchView) binding.searchView).setQuery(null, true);
            ((SearchView) binding.searchView).clearFocus();
            ((ListView) binding.listView).clearChoices();
            showCountryNotice();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}

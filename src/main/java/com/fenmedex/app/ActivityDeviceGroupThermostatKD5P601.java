/*
 * Controls a thermostat group that offers only power and a temperature picker. onCreate binds four
 * views into an ActivityBinding, sends power clicks to ClickDispatchListener and picker changes to
 * ActionDispatcher, fills the picker with 2 to 35 and starts with the controls disabled.
 * onInfoReceived applies the power state and temperature from "info" whenever those keys are
 * present. The options menu reuses a bottom-sheet layout and hides every entry except edit and
 * cancel.
 */
package com.fenmedex.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.widget.CustomHorizontalPicker;
import com.fenmedex.uehome.R;
import app.action.ActionDispatcher;
import app.base.GroupControlActivity;
import app.dialog.BottomSheetColorDialog;
import layout.ActivityBinding;
import viewbinding.ViewFinder;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActivityDeviceGroupThermostatKD5P601 extends GroupControlActivity {
    /**
     * Each field is cast to its widget type wherever it is used.
     */
    public ActivityBinding binding;
    public static final int DEFAULT_INT = 0;

    @Override
    public void onInfoReceived(JSONObject args) {
        JSONObject info = args.optJSONObject("info");
        if (info == null) {
            return;
        }
        if (info.has("k_close")) {
            // Power is the inverse of k_close, and a value that cannot be read as a boolean counts
            // as off.
            boolean power = !info.optBoolean("k_close", true);
            setControlsEnabled(power);
        }
        // 检查 "hw_temp_set" 字段
        if (info.has("hw_temp_set")) {
            // The picker's labels start at 2, so its index is the temperature minus 2: 22 becomes
            // index 20.
            int hwTemp = info.optInt("hw_temp_set", 2);
            ((CustomHorizontalPicker) binding.horizontalPicker).setCurrentIndex(hwTemp - 2);
        }
    }


    /**
     * Here the picker's enabled state follows power directly, while the power button itself always
     * stays enabled.
     */
    public final void setControlsEnabled(boolean enable) {
        ((Button) binding.buttonPower).setEnabled(true);
        ((Button) binding.buttonPower).setSelected(enable);
        ((CustomHorizontalPicker) binding.horizontalPicker).setEnable(enable);

        ((LinearLayout) binding.layoutTemp).setEnabled(enable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_group_thermostat_kd5p601, null, false);
        // missingId tracks the lookup in progress, so the exception at the end names the first
        // view that was absent.
        int missingId = R.id.buttonPower;
        Button buttonPower = (Button) ViewFinder.findChildViewById(view, R.id.buttonPower);
        if (buttonPower != null) {
            missingId = R.id.horizontalPicker;
            CustomHorizontalPicker horizontalPicker =
                    (CustomHorizontalPicker) ViewFinder.findChildViewById(view, R.id.horizontalPicker);
            if (horizontalPicker != null) {
                missingId = R.id.layoutTemp;
                LinearLayout layoutTemp = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutTemp);
                if (layoutTemp != null) {
                    missingId = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        binding = new ActivityBinding((LinearLayout) view, buttonPower, horizontalPicker, layoutTemp, toolbar);
                        setContentView(binding.getRoot());

                        ((Button) binding.buttonPower).setOnClickListener(new ClickDispatchListener(this));

                        // The picker and temperature layout stay disabled until onInfoReceived
                        // reports power on.
                        setControlsEnabled(false);

                        ArrayList<String> data = new ArrayList<>();
                        // Builds 34 labels, "2" to "35", so index 0 means 2.
                        for (int i = 2; i <= 35; i++) {
                            data.add(String.valueOf(i));
                        }

                        ((CustomHorizontalPicker) binding.horizontalPicker).setData(data);

                        ((CustomHorizontalPicker) binding.horizontalPicker).setCurrentIndex(DEFAULT_INT);
                        ((CustomHorizontalPicker) binding.horizontalPicker).setTextColor(Color.WHITE);
                        ((CustomHorizontalPicker) binding.horizontalPicker).setEnable(false);

                        ((CustomHorizontalPicker) binding.horizontalPicker).setOnValueChangeListener(new ActionDispatcher(this));

                        // The title comes from the group set up by GroupControlActivity.
                        setTitle(group.label);
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_empty_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.select_info_op) {
            // Uses the menu layout named for a different model, with four entries hidden below so
            // that only edit and cancel remain.
            View view = View.inflate(this, R.layout.view_pop_device_group_thermostatkd5p1_menu, null);
            TextView buttonEdit = view.findViewById(R.id.textEditGroup);
            TextView buttonCancel = view.findViewById(R.id.textCancel);
            // 隐藏其余选项
            view.findViewById(R.id.textHolidayConfig).setVisibility(View.GONE);
            view.findViewById(R.id.textIntelligentConfig).setVisibility(View.GONE);
            view.findViewById(R.id.textParamterConfig).setVisibility(View.GONE);
            view.findViewById(R.id.textTimer).setVisibility(View.GONE);

            BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
            dialog.setContentView(view);
            dialog.show();

            buttonCancel.setOnClickListener(new DialogDismissListener(dialog,5));

            // Only the edit entry gets a listener, and that listener also holds the dialog.
            buttonEdit.setOnClickListener(new DialogButtonClickListener(this, dialog));

        }
        return super.onOptionsItemSelected(item);
    }
}

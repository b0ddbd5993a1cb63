/*
 * Controls a thermostat group: device status JSON is turned into five observable state values, and
 * subscriptions in onCreate render those values onto buttons and a horizontal temperature picker.
 * onCreate inflates the layout, checks each required view, builds the binding and wires four
 * buttons to GroupThermostatClickListener indices 0 to 3. onStatusReceived is the inbound path,
 * and onActivityResult is the outbound path: results for request codes 18 and 161 are sent to the
 * group through sendControlInfo. The options menu opens a bottom sheet with the holiday,
 * intelligent, parameter and timer entries hidden.
 */
package com.fenmedex.app.device.kd5p4130;

import viewbinding.ViewFinder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ObservableValue;

import app.base.GroupControlActivity;

import app.binding2.ThermostatKD5P5Binding;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.DialogButtonClickListener;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.app.widget.CustomHorizontalPicker;
import com.fenmedex.uehome.R;

import app.dialog.BottomSheetColorDialog;

import app.device.listener.GroupThermostatClickListener;
import app.device.listener.GroupThermostatPickerListener;
import app.device.listener.GroupThermostatUiConsumer;

import e7.ValueConverter;

import app.thermostat.listener.DismissClickListener;

import io.reactivex.rxjava3.core.Observable;

import autodispose2.ObservableSubscribeProxy;

import app.thermostat.ThermostatHelper;

import java.util.ArrayList;
import java.util.List;

public class ActivityDeviceGroupThermostatKD5P4130 extends GroupControlActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Mode starts at DEFAULT_MODE, and the other holders start off, unlocked, at fan speed 0 and
     * at target temperature 2.
     */
    public final ObservableValue<Integer> mode = new ObservableValue<>(DEFAULT_MODE);
    public final ObservableValue<Boolean> powerOn = new ObservableValue<>(false);
    public final ObservableValue<Boolean> keyLock = new ObservableValue<>(false);
    public final ObservableValue<Integer> fanSpeed = new ObservableValue<>(0);
    /**
     * Initial target 2 equals the first picker entry, "2" at index 0, which the picker is also set
     * to in onCreate.
     */
    public final ObservableValue<Integer> targetTemp = new ObservableValue<>(2);
    public ThermostatKD5P5Binding binding;

    @Override
    public void onStatusReceived(JsonNode jsonNode) {
        // Jackson's path returns a MissingNode rather than null, so a status without "info" leaves
        // every value unchanged.
        JsonNode jsonNodeInfo = jsonNode.path("info");
        if (jsonNodeInfo.isMissingNode()) {
            return;
        }
        // k_close defaults to true when the field is absent, so a status without it reads as
        // powered off. For example, k_close false makes powerOn true.
        boolean _power_on = !jsonNodeInfo.path("k_close").asBoolean(true);
        this.powerOn.setValue(_power_on);
        // asInt yields 0 for a missing or non-numeric mode. The mode, the mode holder, the info
        // node and the key "fan_speed" all go to ThermostatHelper.setAndReadInt, whose int result
        // becomes the fan speed.
        int _work_mode = jsonNodeInfo.path("mode").asInt();
        this.fanSpeed.setValue(ThermostatHelper.setAndReadInt(_work_mode, this.mode, jsonNodeInfo, "fan_speed"));
        // A missing is_key_lock or temp_set reads as false or 0 respectively.
        boolean _key_lock = jsonNodeInfo.path("is_key_lock").asBoolean();
        this.keyLock.setValue(_key_lock);
        int _temp_set = jsonNodeInfo.path("temp_set").asInt();
        this.targetTemp.setValue(_temp_set);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without data are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        // Request 18 returns JSON text in "args". Only a JSON object is forwarded; arrays or
        // scalars are dropped silently, and a parse failure is rethrown unchecked, which ends the
        // activity with a crash.
        if (requestCode == 18) {
            String args = data.getStringExtra("args");

            try {
                JsonNode json = JsonUtils.parseJson(args);
                if (json instanceof ObjectNode) {
                    this.sendControlInfo((ObjectNode) json);
                }
            } catch (JsonProcessingException e) {
                throw new RuntimeException(e);
            }
        } else if (requestCode == 161) {
            // Request 161 returns an int array in "data", which is wrapped as {"timer_set": [...]}
            // before sending; the cast is needed because set is typed generically.
            int[] args = data.getIntArrayExtra("data");
            ObjectNode timer = JsonUtils.newObjectNode().set("timer_set", JsonUtils.toJsonNode(args));
            this.sendControlInfo((ObjectNode) timer);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_group_thermostat_kd5p4130, null, false);
        // This is the same first-missing-view pattern as elsewhere: missingId holds the ID being
        // checked, so the final throw names the first absent view.
        int missingId = R.id.buttonLock;
        Button buttonLock = (Button) ViewFinder.findChildViewById(view, R.id.buttonLock);
        if (buttonLock != null) {
            missingId = R.id.buttonMode;
            Button buttonMode = (Button) ViewFinder.findChildViewById(view, R.id.buttonMode);
            if (buttonMode != null) {
                missingId = R.id.buttonPower;
                Button buttonPower = (Button) ViewFinder.findChildViewById(view, R.id.buttonPower);
                if (buttonPower != null) {
                    missingId = R.id.buttonWind;
                    Button buttonWind = (Button) ViewFinder.findChildViewById(view, R.id.buttonWind);
                    if (buttonWind != null) {
                        missingId = R.id.horizontalPicker;
                        CustomHorizontalPicker horizontalPicker = (CustomHorizontalPicker) ViewFinder.findChildViewById(view, R.id.horizontalPicker);
                        if (horizontalPicker != null) {
                            missingId = R.id.layout_temp;
                            LinearLayout layoutTemp = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_temp);
                            if (layoutTemp != null) {
                                missingId = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    // The binding takes the checked views plus a trailing argument
                                    // 1, and it requires the root to be a LinearLayout.
                                    this.setContentView((this.binding = new ThermostatKD5P5Binding((LinearLayout) view, buttonLock,
                                            buttonMode, buttonPower, buttonWind, horizontalPicker, layoutTemp, toolbar, 1)).getRoot());
                                    this.binding.buttonLock.setOnClickListener(new GroupThermostatClickListener(this, 0));
                                    this.binding.buttonMode.setOnClickListener(new GroupThermostatClickListener(this, 1));
                                    this.binding.buttonPower.setOnClickListener(new GroupThermostatClickListener(this, 2));
                                    this.binding.buttonWind.setOnClickListener(new GroupThermostatClickListener(this, 3));
                                    ((ObservableSubscribeProxy) this.powerOn.asObservable()
                                            .to(this.bindUntilDestroy()))
                                            .subscribe(new GroupThermostatUiConsumer(this, 0));
                                    ((ObservableSubscribeProxy) this.powerOn.asObservable()
                                            .to(this.bindUntilDestroy()))
                                            .subscribe(new GroupThermostatUiConsumer(this, 4));
                                    ((ObservableSubscribeProxy) Observable.combineLatest(
                                                    this.powerOn.asObservable(),
                                                    this.mode.asObservable(),
                                                    ValueConverter.POWER_MODE_COMBINER)
                                            .to(this.bindUntilDestroy()))
                                            .subscribe(new GroupThermostatUiConsumer(this, 5));
                                    ((ObservableSubscribeProxy) this.powerOn.asObservable()
                                            .to(this.bindUntilDestroy()))
                                            .subscribe(new GroupThermostatUiConsumer(this, 6));
                                    ((ObservableSubscribeProxy) this.keyLock.asObservable()
                                            .to(this.bindUntilDestroy()))
                                            .subscribe(new GroupThermostatUiConsumer(this, 7));
                                    ((ObservableSubscribeProxy) this.powerOn.asObservable()
                                            .to(this.bindUntilDestroy()))
                                            .subscribe(new GroupThermostatUiConsumer(this, 8));
                                    ((ObservableSubscribeProxy) this.mode.asObservable()
                                            .map(ValueConverter.MODE_MAPPER)
                                            .to(this.bindUntilDestroy()))
                                            .subscribe(new GroupThermostatUiConsumer(this, 9));
                                    ((ObservableSubscribeProxy) this.fanSpeed.asObservable()
                                            .map(ValueConverter.FAN_SPEED_MAPPER)
                                            .to(this.bindUntilDestroy()))
                                            .subscribe(new GroupThermostatUiConsumer(this, 1));
                                    ((ObservableSubscribeProxy) this.fanSpeed.asObservable()
                                            .map(new GroupThermostatPickerListener(this, 1))
                                            .to(this.bindUntilDestroy()))
                                            .subscribe(new GroupThermostatUiConsumer(this, 2));
                                    ((ObservableSubscribeProxy) this.targetTemp.asObservable()
                                            .map(new GroupThermostatPickerListener(this, 2))
                                            .to(this.bindUntilDestroy()))
                                            .subscribe(new GroupThermostatUiConsumer(this, 3));
                                    // The picker lists "2" through "35", which is 34 entries, so
                                    // index i holds the value i+2; for example, index 33 is "35".
                                    ArrayList<String> DATA = new ArrayList<>();

                                    for (int i = 2; i <= 35; i++) DATA.add(String.valueOf(i));

                                    this.binding.horizontalPicker.setData(DATA);
                                    this.binding.horizontalPicker.setTextColor(Color.WHITE);
                                    // The picker starts disabled, white and at index 0, and its
                                    // value-change listener is GroupThermostatPickerListener with
                                    // index 0.
                                    this.binding.horizontalPicker.setEnable(false);
                                    this.binding.horizontalPicker.setCurrentIndex(0);
                                    this.binding.horizontalPicker.setOnValueChangeListener(new GroupThermostatPickerListener(this, 0));

                                    // group comes from GroupControlActivity, and its label
                                    // becomes the screen title.
                                    this.setTitle(group.label);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu resource is inflated and true is returned so the menu is displayed.
        this.getMenuInflater().inflate(R.menu.menu_empty_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the select_info_op item opens the sheet; every item, including this one, still
        // falls through to the superclass.
        if (item.getItemId() == R.id.select_info_op) {
            // Inflated with no parent; the four config entries are set to GONE, so they take no
            // space in the sheet.
            View contentView = View.inflate(this, R.layout.view_pop_device_group_thermostatkd5p1_menu, null);
            TextView textEditGroup = contentView.findViewById(R.id.textEditGroup);
            TextView textCancel = contentView.findViewById(R.id.textCancel);
            View textHolidayConfig = contentView.findViewById(R.id.textHolidayConfig);
            View textIntelligentConfig = contentView.findViewById(R.id.textIntelligentConfig);
            View textParamterConfig = contentView.findViewById(R.id.textParamterConfig);
            View textTimer = contentView.findViewById(R.id.textTimer);
            textHolidayConfig.setVisibility(View.GONE);
            textIntelligentConfig.setVisibility(View.GONE);
            textParamterConfig.setVisibility(View.GONE);
            textTimer.setVisibility(View.GONE);
            BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
            dialog.setContentView(contentView);
            dialog.show();
            // Cancel dismisses through DismissClickListener with code 29, and edit-group is
            // handled by DialogButtonClickListener, which receives both the activity and the
            // sheet.
            textCancel.setOnClickListener(new DismissClickListener(dialog, 29));
            textEditGroup.setOnClickListener(new DialogButtonClickListener(this, dialog));
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows six numeric thermostat parameters and a floor-temperature switch, and lets each parameter
 * be edited in a NumberPicker dialog. onCreate checks the layout and reads the intent extras: a
 * JSON array "args" holding the six values, plus "type", "t_f_show", "hum_time" and
 * "hideFloorShowSet". It then hides the rows those extras rule out and fills in every row's text.
 * Click targets are bound to ArgumentClickListener with indices 0 to 6, and the switch is bound to
 * SwitchCheckedListener. showArgumentPicker builds the dialog for one index from the matching
 * ArgumentItem and passes the picker and its offset to ThermostatOptionClickListener for the OK
 * button.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.application.App;
import com.fenmedex.uehome.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.binding2.ThermostatBottomWindowBinding;
import util.ActivityHelper;
import viewbinding.ViewFinder;

public class ActivityDeviceThermostatKD5P2Argument extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public ThermostatBottomWindowBinding binding;
    public boolean showFloorTemp;
    public boolean hideFloorShow;
    /**
     * Read from the "hum_time" extra, 0 when it is absent; showArgumentPicker uses it instead of
     * argValues for index 7.
     */
    public int humTime;
    /**
     * Parsed from the "args" extra. Positions 0 to 3 are shown as temperatures, position 4 in
     * hours and position 5 in minutes, and position i is edited with items[i].
     */
    public JSONArray argValues;
    public JSONObject changes;

    /**
     * Built when the activity object is constructed and read through App.instance, so the
     * application instance must already be set by then. Since the picker position is the stored
     * value minus offset, positions 0 to maxValue stand for stored values from offset to offset
     * plus maxValue. That gives -9 to 9, 5 to 85, 1 to 15 and 15 to 85 for the four temperatures,
     * 0 to 99 hours for the fifth entry and 10 to 90 minutes for the sixth.
     */
    public final ArgumentItem[] items = {
            new ArgumentItem(App.instance.getString(R.string.text_temp_correction), App.instance.getString(R.string.text_unit_temperature), 18, -9),
            new ArgumentItem(App.instance.getString(R.string.text_upper_limit_temp_set), App.instance.getString(R.string.text_unit_temperature), 80, 5),
            new ArgumentItem(App.instance.getString(R.string.text_temp_tolerance), App.instance.getString(R.string.text_unit_temperature), 14, 1),
            new ArgumentItem(App.instance.getString(R.string.text_over_temp_prot), App.instance.getString(R.string.text_unit_temperature), 70, 15),
            new ArgumentItem(App.instance.getString(R.string.text_heater_prot_trigger_time),  App.instance.getString(R.string.text_hour2),  99, 0),
            new ArgumentItem(App.instance.getString(R.string.text_heater_prot_time), App.instance.getString(R.string.text_minutes), 80, 10)
    };

    @Override
    public boolean showHomeAsUp() {
        return false;
    }

    /**
     * Builds a new picker dialog for one parameter. The ArgumentItem at index supplies the title,
     * unit, range and offset, and the dialog is not cancelable, so only OK or Cancel closes it.
     */
    public final void showArgumentPicker(int index) {

        String title = items[index].title;
        String unit = items[index].unit;
        int maxValue = items[index].maxValue;
        int offset = items[index].offset;

        int value;

        // The start position is the stored value minus the offset. A correction of 3 with offset
        // -9 opens at 12, and an entry missing from the array reads as 0 through optInt, so it
        // opens at 9. Index 7 takes humTime as its stored value instead of an array entry.
        if (index == 7) {
            value = humTime - items[index].offset;
        } else {
            value = argValues.optInt(index) - items[index].offset;
        }

        NumberPicker.Formatter formatter;

        // The formatter receives the same offset and unit plus a mode: 0 for index 6, 1 for index
        // 4 (the hours item) and 2 for every other index.
        if (index == 6) {

            formatter = new OffsetUnitFormatter(this, offset, unit, 0);

        } else if (index == 4) {

            formatter = new OffsetUnitFormatter(this, offset, unit, 1);

        } else {

            formatter = new OffsetUnitFormatter(this, offset, unit, 2);

        }

        // setValue comes after setMinValue and setMaxValue because NumberPicker fits a value to
        // its current range; setting it first would test it against the default range.
        NumberPicker picker = new NumberPicker(this);
        picker.setMinValue(0);
        picker.setMaxValue(maxValue);
        picker.setValue(value);
        picker.setFormatter(formatter);

        ActivityHelper.setupPicker(picker);
        picker.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard, so the value changes only by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        ActivityHelper.setNumberPickerColor(picker, getResources().getColor(R.color.theme_color_primary));

        // The picker is wrapped in a centred LinearLayout, which becomes the dialog's custom view.
        LinearLayout layout = new LinearLayout(this);
        layout.setGravity(Gravity.CENTER);
        layout.addView(picker);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setView(layout);
        builder.setCancelable(false);

        // OK hands ThermostatOptionClickListener the index, this dialog's picker and the offset.
        // Cancel has a null listener, so it only closes the dialog.
        builder.setPositiveButton(android.R.string.ok, new ThermostatOptionClickListener(this, index, picker, offset));
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_kd5p2_argument, null, false);
        // Each required view is looked up in turn with missingId updated first, so if a lookup
        // returns null, the exception after the nested checks names that view.
        int missingId = R.id.imageOk;
        ImageView imageOk = (ImageView) ViewFinder.findChildView(view, R.id.imageOk);
        if (imageOk != null) {
            missingId = R.id.layoutCorrectionTemp;
            LinearLayout layoutCorrectionTemp = (LinearLayout) ViewFinder.findChildView(view, R.id.layoutCorrectionTemp);
            if (layoutCorrectionTemp != null) {
                missingId = R.id.layoutProtectTemp;
                LinearLayout layoutProtectTemp = (LinearLayout) ViewFinder.findChildView(view, R.id.layoutProtectTemp);
                if (layoutProtectTemp != null) {
                    missingId = R.id.layoutProtectTime;
                    LinearLayout layoutProtectTime = (LinearLayout) ViewFinder.findChildView(view, R.id.layoutProtectTime);
                    if (layoutProtectTime != null) {
                        missingId = R.id.layoutTolerance;
                        LinearLayout layoutTolerance = (LinearLayout) ViewFinder.findChildView(view, R.id.layoutTolerance);
                        if (layoutTolerance != null) {
                            missingId = R.id.layoutTriggerProtectTime;
                            LinearLayout layoutTriggerProtectTime = (LinearLayout) ViewFinder.findChildView(view, R.id.layoutTriggerProtectTime);
                            if (layoutTriggerProtectTime != null) {
                                missingId = R.id.layoutUpperLimit;
                                LinearLayout layoutUpperLimit = (LinearLayout) ViewFinder.findChildView(view, R.id.layoutUpperLimit);
                                if (layoutUpperLimit != null) {
                                    missingId = R.id.switchShowFloorTemp;
                                    SwitchCompat switchShowFloorTemp = (SwitchCompat) ViewFinder.findChildView(view, R.id.switchShowFloorTemp);
                                    if (switchShowFloorTemp != null) {
                                        missingId = R.id.textCorrectionTemp;
                                        TextView textCorrectionTemp = (TextView) ViewFinder.findChildView(view, R.id.textCorrectionTemp);
                                        if (textCorrectionTemp != null) {
                                            missingId = R.id.textProtectTemp;
                                            TextView textProtectTemp = (TextView) ViewFinder.findChildView(view, R.id.textProtectTemp);
                                            if (textProtectTemp != null) {
                                                missingId = R.id.textProtectTime;
                                                TextView textProtectTime = (TextView) ViewFinder.findChildView(view, R.id.textProtectTime);
                                                if (textProtectTime != null) {
                                                    missingId = R.id.textTolerance;
                                                    TextView textTolerance = (TextView) ViewFinder.findChildView(view, R.id.textTolerance);
                                                    if (textTolerance != null) {
                                                        missingId = R.id.textTriggerProtectTime;
                                                        TextView textTriggerProtectTime = (TextView) ViewFinder.findChildView(view,
                                                                R.id.textTriggerProtectTime);
                                                        if (textTriggerProtectTime != null) {
                                                            missingId = R.id.textUpperLimit;
                                                            TextView textUpperLimit = (TextView) ViewFinder.findChildView(view,
                                                                    R.id.textUpperLimit);
                                                            if (textUpperLimit != null) {
                                                                missingId = R.id.toolbar;
                                                                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildView(view,
                                                                        R.id.toolbar);
                                                                if (toolbar != null) {
                                                                    binding = new ThermostatBottomWindowBinding((LinearLayout) view,
                                                                            imageOk, layoutCorrectionTemp, layoutProtectTemp,
                                                                            layoutProtectTime, layoutTolerance,
                                                                            layoutTriggerProtectTime, layoutUpperLimit,
                                                                            switchShowFloorTemp, textCorrectionTemp,
                                                                            textProtectTemp, textTolerance, textProtectTime,
                                                                            textTriggerProtectTime, textUpperLimit, toolbar);
                                                                    setContentView(binding.getRoot());

                                                                    ((LinearLayout) binding.layoutLock).setOnClickListener(new ArgumentClickListener(this, 0));

                                                                    ((LinearLayout) binding.tvModeText).setOnClickListener(new ArgumentClickListener(this, 1));

                                                                    ((LinearLayout) binding.smartConfigText).setOnClickListener(new ArgumentClickListener(this, 2));

                                                                    ((LinearLayout) binding.paramSetText).setOnClickListener(new ArgumentClickListener(this, 3));

                                                                    ((LinearLayout) binding.snText).setOnClickListener(new ArgumentClickListener(this, 4));

                                                                    ((LinearLayout) binding.remoteLearningText).setOnClickListener(new ArgumentClickListener(this, 5));

                                                                    ((ImageView) binding.lockImage).setOnClickListener(new ArgumentClickListener(this, 6));

                                                                    ((SwitchCompat) binding.tempMonitorText).setOnCheckedChangeListener(new SwitchCheckedListener(this));
                                                                    // changes starts empty every time the screen is
                                                                    // created. Extras that are absent fall back to -1
                                                                    // for type, false for both flags and 0 for hum_time.
                                                                    changes = new JSONObject();
                                                                    Intent intent = getIntent();
                                                                    int type = intent.getIntExtra("type", -1);
                                                                    showFloorTemp = intent.getBooleanExtra("t_f_show", false);
                                                                    String args = intent.getStringExtra("args");
                                                                    humTime = intent.getIntExtra("hum_time", 0);
                                                                    hideFloorShow = intent.getBooleanExtra("hideFloorShowSet", false);

                                                                    try {
                                                                        // If "args" is missing or is not a JSON array, the
                                                                        // exception is only printed.
                                                                        argValues = new JSONArray(args);
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }

                                                                    // When hideFloorShowSet is true, the
                                                                    // floor-temperature switch and one parameter row are
                                                                    // hidden. The switch is still set from t_f_show
                                                                    // further down.
                                                                    if (hideFloorShow) {
                                                                        ((SwitchCompat) binding.tempMonitorText).setVisibility(View.GONE);
                                                                        ((LinearLayout) binding.paramSetText).setVisibility(View.GONE);
                                                                    }
                                                                    // For type 29, two more rows are hidden unless the
                                                                    // kd5p2_arg_is_support_protect_time boolean resource
                                                                    // is true, so that resource value decides whether
                                                                    // those rows appear.
                                                                    if (type == 29) {
                                                                        if (!getResources().getBoolean(R.bool.kd5p2_arg_is_support_protect_time)) {
                                                                            ((LinearLayout) binding.snText).setVisibility(View.GONE);
                                                                            ((LinearLayout) binding.remoteLearningText).setVisibility(View.GONE);
                                                                        }
                                                                    }

                                                                    ((SwitchCompat) binding.tempMonitorText).setChecked(showFloorTemp);

                                                                    // Positions 0 to 3 use the integer temperature
                                                                    // format. Each is read through optInt, so an array
                                                                    // that is too short shows 0 rather than throwing.
                                                                    binding.alarmMsgText.setText(getString(
                                                                                    R.string.text_transform_int_temperature,
                                                                                    argValues.optInt(0)));
                                                                    ((TextView) binding.deviceInfoText).setText(getString(
                                                                                    R.string.text_transform_int_temperature,
                                                                                    argValues.optInt(1)));
                                                                    binding.cancelText.setText(getString(
                                                                                    R.string.text_transform_int_temperature,
                                                                                    argValues.optInt(2)));
                                                                    binding.antifreezeConfigText.setText(getString(
                                                                                    R.string.text_transform_int_temperature,
                                                                                    argValues.optInt(3)));
                                                                    ((TextView) binding.delayShutdownText).setText(
                                                                            argValues.optInt(4) == 0 ? getString(R.string.text_close) : getString(R.string.text_transform_int_string_null, argValues.optInt(4), getString(R.string.text_hour2)));
                                                                    // Position 5 is shown with the minutes unit.
                                                                    // Position 4, just above, shows the close text when
                                                                    // it is 0 and otherwise the number with the hours
                                                                    // unit, so 3 gives 3 followed by that unit.
                                                                    binding.dataStatisticsText.setText(getString(
                                                                                    R.string.text_transform_int_string_null,
                                                                                    argValues.optInt(5),
                                                                                    getString(R.string.text_minutes)));
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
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

    /**
     * Immutable description of one editable parameter. As a non-static inner class, each instance
     * is tied to the activity that built the items array.
     */
    public class ArgumentItem {
        public final String title;
        public final String unit;
        public final int maxValue;
        public final int offset;

        public ArgumentItem(String title, String unit, int maxValue, int offset) {
            this.title = title;
            this.unit = unit;
            this.maxValue = maxValue;
            this.offset = offset;
        }
    }
}

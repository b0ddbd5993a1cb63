/*
 * Shows one thermostat timer entry so it can be edited, building the UI from a JSON timer object
 * and option arrays passed in the launching Intent. onCreate looks up every required view, wraps
 * them in a ThermostatBottomWindowBinding and attaches the click listeners, then reads the extras.
 * Each timer field (time, week, power, and mode, temperature and fan when their arrays are
 * present) is held in an ObservableValue whose stream is mapped to display form and pushed to a
 * TimerDetailBinder case, tied to bindUntilDestroy. getPowerText, initNumberPicker and
 * setGroupEnabled are helpers for turning those values into labels, set-up pickers and dimmed
 * rows.
 */
package com.fenmedex.app.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.ObservableValue;
import autodispose2.ObservableSubscribeProxy;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import app.binding2.ThermostatBottomWindowBinding;

import util.ActivityHelper;

import viewbinding.ViewFinder;

import com.jaeger.library.StatusBarUtil;

import app.base.BaseDeviceActivity;

import listener.ThermostatClickListener;
import app.thermostat.listener.ThermostatTimerDetailFormatter;
import app.thermostat.listener.TimerDetailBinder;
import listener.TimerDetailMappers;

public class ActivityDeviceThermostatTimerDetail extends BaseDeviceActivity {

    /**
     * Passed to StatusBarUtil as the status bar alpha, so 0 here gives a fully transparent bar
     * with no view offset.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * Position of the timer taken from the "index" extra; it stays -1 when the extra is absent.
     */
    public int timerIndex = -1;

    /**
     * Option lists from the "mode_array", "fan_array" and "temp_array" extras; a null array keeps
     * its row hidden and its ObservableValue unset, and the temperature row also needs at least
     * one entry.
     */
    public String[] modeArray;
    public String[] fanArray;
    public String[] tempArray;

    /**
     * Read from the timer's "enable" key, false when that key is missing or the JSON could not be
     * parsed.
     */
    public boolean enabled;

    public ThermostatBottomWindowBinding binding;

    /**
     * Current editable timer values; each one feeds its own display pipeline set up in onCreate,
     * so writing a new value re-runs that pipeline's mapper and binder.
     */
    public ObservableValue timeValue;
    public ObservableValue weekValue;
    /**
     * Holds the power state 0, 1 or 2 described at its derivation in onCreate; several rows listen
     * to it, not only the power label.
     */
    public ObservableValue<Object> powerValue;
    public ObservableValue<Object> modeValue;
    public ObservableValue tempValue;
    public ObservableValue<Object> fanValue;

    /**
     * Makes the status bar translucent over the content instead of drawing a coloured bar.
     */
    @Override
    public void setupToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, DEFAULT_STATE, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates without a parent and without attaching, so the view only joins the window
        // through setContentView once every required child has been found.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_timer_detail, null, false);
        // missingId is set to each ID just before that view is looked up, so when a lookup returns
        // null the nesting unwinds with the ID that failed and the exception after the nesting
        // names it.
        int missingId = R.id.button_cancel;
        Button buttonCancel = (Button) ViewFinder.findChildViewById(view, R.id.button_cancel);
        if (buttonCancel != null) {
            missingId = R.id.button_save;
            Button buttonSave = (Button) ViewFinder.findChildViewById(view, R.id.button_save);
            if (buttonSave != null) {
                missingId = R.id.layout_fan;
                ConstraintLayout layoutFan = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.layout_fan);
                if (layoutFan != null) {
                    missingId = R.id.layout_mode;
                    ConstraintLayout layoutMode = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.layout_mode);
                    if (layoutMode != null) {
                        missingId = R.id.layout_power;
                        ConstraintLayout layoutPower = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.layout_power);
                        if (layoutPower != null) {
                            missingId = R.id.layout_temp;
                            ConstraintLayout layoutTemp = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.layout_temp);
                            if (layoutTemp != null) {
                                missingId = R.id.layout_time;
                                ConstraintLayout layoutTime = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.layout_time);
                                if (layoutTime != null) {
                                    missingId = R.id.layout_week;
                                    ConstraintLayout layoutWeek = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.layout_week);
                                    if (layoutWeek != null) {
                                        missingId = R.id.text_fan;
                                        TextView textFan = (TextView) ViewFinder.findChildViewById(view, R.id.text_fan);
                                        if (textFan != null) {
                                            missingId = R.id.text_mode;
                                            TextView textMode = (TextView) ViewFinder.findChildViewById(view, R.id.text_mode);
                                            if (textMode != null) {
                                                missingId = R.id.text_power;
                                                TextView textPower = (TextView) ViewFinder.findChildViewById(view, R.id.text_power);
                                                if (textPower != null) {
                                                    missingId = R.id.text_temp;
                                                    TextView textTemp = (TextView) ViewFinder.findChildViewById(view, R.id.text_temp);
                                                    if (textTemp != null) {
                                                        missingId = R.id.text_time;
                                                        TextView textTime = (TextView) ViewFinder.findChildViewById(view, R.id.text_time);
                                                        if (textTime != null) {
                                                            missingId = R.id.text_week;
                                                            TextView textWeek = (TextView) ViewFinder.findChildViewById(view, R.id.text_week);
                                                            if (textWeek != null) {
                                                                missingId = R.id.toolbar;
                                                                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                                                if (toolbar != null) {
                                                                    // Reached only when all fifteen views were found;
                                                                    // the binding keeps them for later use and the root
                                                                    // LinearLayout becomes the content view. The eight
                                                                    // click listeners that follow share one
                                                                    // ThermostatClickListener class and differ only by
                                                                    // the case number 0 to 7 passed with this activity.
                                                                    setContentView((binding = new ThermostatBottomWindowBinding((LinearLayout) view,
                                                                        buttonCancel, buttonSave, layoutFan, layoutMode, layoutPower,
                                                                        layoutTemp, layoutTime, layoutWeek, textFan, textMode,
                                                                        textPower, textTemp, textTime, textWeek, toolbar)).getRoot());

                                                                    ((Button) binding.layoutLock).setOnClickListener(new ThermostatClickListener(this, 0));
                                                                    ((Button) binding.lockImage).setOnClickListener(new ThermostatClickListener(this, 1));
                                                                    ((ConstraintLayout) binding.tvModeText).setOnClickListener(new ThermostatClickListener(this, 2));
                                                                    ((ConstraintLayout) binding.tempMonitorText).setOnClickListener(new ThermostatClickListener(this, 3));
                                                                    ((ConstraintLayout) binding.smartConfigText).setOnClickListener(new ThermostatClickListener(this, 4));
                                                                    ((ConstraintLayout) binding.remoteLearningText).setOnClickListener(new ThermostatClickListener(this, 5));
                                                                    ((ConstraintLayout) binding.snText).setOnClickListener(new ThermostatClickListener(this, 6));
                                                                    ((ConstraintLayout) binding.paramSetText).setOnClickListener(new ThermostatClickListener(this, 7));

                                                                    // The extras are read only after the binding exists,
                                                                    // because the pipelines built below write into its
                                                                    // views.
                                                                    Intent intent = getIntent();
                                                                    timerIndex = intent.getIntExtra("index", -1);
                                                                    String jsonText = intent.getStringExtra("data");

                                                                    JsonNode jsonNode;
                                                                    try {
                                                                        // A null or empty "data" extra skips parsing and
                                                                        // uses JsonUtils.nullNode(); when that node has none
                                                                        // of the keys read below, every field takes the
                                                                        // default given to its path(...).as... call.
                                                                        jsonNode = TextUtils.isEmpty(jsonText) ?
                                                                            JsonUtils.nullNode() : JsonUtils.parseJson(jsonText);
                                                                    } catch (JsonProcessingException e) {
                                                                        // A malformed JSON string is logged and replaced by
                                                                        // the same fallback node, so the screen still opens
                                                                        // with default values instead of failing.
                                                                        e.printStackTrace();
                                                                        jsonNode = JsonUtils.nullNode();
                                                                    }
                                                                    // Any of these arrays may be null when the caller
                                                                    // did not send it; the mode, temperature and fan
                                                                    // sections below check for that before touching
                                                                    // them.
                                                                    modeArray = intent.getStringArrayExtra("mode_array");
                                                                    fanArray = intent.getStringArrayExtra("fan_array");
                                                                    tempArray = intent.getStringArrayExtra("temp_array");
                                                                    JsonNode timerJsonNode = jsonNode;

                                                                    // The timer JSON is addressed through path(), which
                                                                    // yields a missing node rather than null for absent
                                                                    // keys, so each read can supply its own default.
                                                                    enabled = timerJsonNode.path("enable").asBoolean(false);

                                                                    // 时间
                                                                    int timeRawMinutes = timerJsonNode.path("t").asInt(0);
                                                                    // "t" is read as an int with default 0 and mapped
                                                                    // through TIME_MAPPER for binder case 4; the "week"
                                                                    // value below follows the same pattern with
                                                                    // WEEK_MAPPER and case 5.
                                                                    timeValue = new ObservableValue(timeRawMinutes);
                                                                    ((ObservableSubscribeProxy) timeValue.asObservable().map(TimerDetailMappers.TIME_MAPPER)
                                                                        .to(bindUntilDestroy()))
                                                                        .subscribe(new TimerDetailBinder(this, 4));

                                                                    // 星期
                                                                    int weekBinary = timerJsonNode.path("week").asInt(0);
                                                                    // The "week" int is passed to WEEK_MAPPER whole; any
                                                                    // unpacking of it is left to that mapper.
                                                                    weekValue = new ObservableValue(weekBinary);
                                                                    ((ObservableSubscribeProxy) weekValue.asObservable().map(TimerDetailMappers.WEEK_MAPPER)
                                                                        .to(bindUntilDestroy()))
                                                                        .subscribe(new TimerDetailBinder(this, 5));

                                                                    // 电源
                                                                    int powerState = timerJsonNode.path("k_close").asBoolean(true) ?
                                                                        0 : timerJsonNode.size() > 4 ? 2 : 1;
                                                                    // The power state is 0 when "k_close" is true or
                                                                    // absent, otherwise 2 if the timer object has more
                                                                    // than four fields and 1 if it has four or fewer.
                                                                    // For example
                                                                    // {"enable":true,"t":480,"week":3,"k_close":false}
                                                                    // has four fields and gives 1, and adding "mode" and
                                                                    // "fan" makes six fields and gives 2. getPowerText
                                                                    // turns these into labels.
                                                                    powerValue = new ObservableValue(powerState);
                                                                    // One power value feeds four subscribers: a
                                                                    // formatter for the label (case 6) and separate
                                                                    // mode, temperature and fan mappers (cases 7, 8, 0).
                                                                    // Changing powerValue therefore refreshes all four
                                                                    // rows together.
                                                                    powerValue.asObservable().map(new ThermostatTimerDetailFormatter(this, 2))
                                                                        .to(bindUntilDestroy())
                                                                        .subscribe(new TimerDetailBinder(this, 6));
                                                                    ((ObservableSubscribeProxy) powerValue.asObservable().map(TimerDetailMappers.POWER_MODE_MAPPER)
                                                                        .to(bindUntilDestroy()))
                                                                        .subscribe(new TimerDetailBinder(this, 7));
                                                                    ((ObservableSubscribeProxy) powerValue.asObservable().map(TimerDetailMappers.POWER_TEMP_MAPPER)
                                                                        .to(bindUntilDestroy()))
                                                                        .subscribe(new TimerDetailBinder(this, 8));
                                                                    ((ObservableSubscribeProxy) powerValue.asObservable().map(TimerDetailMappers.POWER_FAN_MAPPER)
                                                                        .to(bindUntilDestroy()))
                                                                        .subscribe(new TimerDetailBinder(this, 0));

                                                                    // 模式
                                                                    if (modeArray != null) {
                                                                        ((ConstraintLayout) binding.remoteLearningText).setVisibility(View.VISIBLE);
                                                                        // A missing "mode" key gives -1, which is passed to
                                                                        // the formatter unchanged.
                                                                        int mode = timerJsonNode.path("mode").asInt(-1);
                                                                        modeValue = new ObservableValue(mode);
                                                                        modeValue.asObservable().map(new ThermostatTimerDetailFormatter(this, 0))
                                                                            .to(bindUntilDestroy())
                                                                            .subscribe(new TimerDetailBinder(this, 1));
                                                                    }

                                                                    // 温度
                                                                    if (tempArray != null && tempArray.length > 0) {
                                                                        ((ConstraintLayout) binding.snText).setVisibility(View.VISIBLE);
                                                                        // "temp_s" wins over "temp" when both keys exist. A
                                                                        // key that is present but null falls back to
                                                                        // tempArray[0], which is why the array must not be
                                                                        // empty. When neither key exists the value is an
                                                                        // empty string rather than the first option.
                                                                        String temp = timerJsonNode.has("temp_s") ?
                                                                            timerJsonNode.path("temp_s").asText(tempArray[0]) :
                                                                            timerJsonNode.has("temp") ?
                                                                                timerJsonNode.path("temp").asText(tempArray[0]) : "";
                                                                        // Unlike the other values this one carries a String,
                                                                        // taken as text from the JSON, into TEMP_MAPPER and
                                                                        // binder case 2.
                                                                        tempValue = new ObservableValue(temp);
                                                                        ((ObservableSubscribeProxy) tempValue.asObservable().map(TimerDetailMappers.TEMP_MAPPER)
                                                                            .to(bindUntilDestroy()))
                                                                            .subscribe(new TimerDetailBinder(this, 2));
                                                                    }

                                                                    // 风速
                                                                    if (fanArray != null) {
                                                                        ((ConstraintLayout) binding.paramSetText).setVisibility(View.VISIBLE);
                                                                        // A missing "fan" key gives -1, formatted by case 1
                                                                        // of the formatter and shown through binder case 3.
                                                                        int fan = timerJsonNode.path("fan").asInt(-1);
                                                                        fanValue = new ObservableValue(fan);
                                                                        fanValue.asObservable().map(new ThermostatTimerDetailFormatter(this, 1))
                                                                            .to(bindUntilDestroy())
                                                                            .subscribe(new TimerDetailBinder(this, 3));
                                                                    }

                                                                    // Removing the navigation icon leaves the cancel and
                                                                    // save buttons as the ways off this screen.
                                                                    getToolbar().setNavigationIcon(null);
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
        // Only reached when a lookup above returned null; getResourceName turns missingId into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Maps the power state to its label. 0 gives the power-off string. 1 gives the power-on string
     * followed by the restore-last-configuration string in parentheses. Every other value,
     * including 2, gives the plain power-on string.
     */
    public final String getPowerText(int state) {
        if (state == 0) {
            return getString(R.string.text_close_power);
        } else if (state == 1) {
            return String.format("%s(%s)",
                getString(R.string.text_open_power),
                getString(R.string.text_restore_last_configuration));
        } else {
            return getString(R.string.text_open_power);
        }
    }

    /**
     * Sets up a NumberPicker in one call. Focus on its descendants is blocked so its inner text
     * field cannot take focus, and ActivityHelper.setupPicker is applied last, after range, value
     * and formatter are in place.
     */
    public final void initNumberPicker(NumberPicker numberPicker, int min, int max, int value, NumberPicker.Formatter formatter) {
        numberPicker.setMinValue(min);
        numberPicker.setMaxValue(max);
        // setValue comes after setMinValue and setMaxValue because NumberPicker clamps the value
        // to the range in force, so setting it first could clamp it against the old range.
        numberPicker.setValue(value);
        numberPicker.setFormatter(formatter);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);// 禁止数字选择器上的虚拟键盘
        ActivityHelper.setupPicker(numberPicker);
    }

    /**
     * Enables or disables the group itself and shows the state visually by setting TextView
     * children to full opacity or to 0.2 alpha. The children's own enabled flags are left as they
     * are.
     */
    public final void setGroupEnabled(ViewGroup viewGroup, boolean enabled) {
        viewGroup.setEnabled(enabled);
        // Only direct children are visited; TextViews nested deeper inside a child layout keep
        // their alpha.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            // Button is a subclass of TextView, so buttons directly in the group are dimmed as
            // well.
            if (child instanceof TextView) {
                ((TextView) child).setAlpha(enabled ? 1.0F : 0.2F);
            }
        }
    }
}

/*
 * Edits one timer entry for the KD5P602 list screen. onCreate verifies every required view and
 * wires save, cancel and five row clicks to TimerDetailClickListener2 instances with different
 * selectors. It then reads the timer index, its JSON, the mode labels and the temperature bounds
 * from the Intent. Each timer field is held in an ObservableValue whose stream is mapped to
 * display values and pushed to a TimerDetailUpdater, so changing a field's value refreshes its
 * row. The mode and temperature rows are made visible, and their fields created, only when the
 * Intent supplied mode labels or both bounds.
 */
package com.fenmedex.app.device;

import viewbinding.ViewFinder;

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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import app.base.BaseActivity;
import bindings.TimerDetailBinding;
import app.thermostat.listener.TimerDetailClickListener2;
import app.thermostat.listener.TimerDetailFormatter3;
import listeners.TimerDetailFunctions;
import app.thermostat.listener.TimerDetailUpdater;
import com.fenmedex.uehome.R;
import util.ActivityHelper;
import com.jaeger.library.StatusBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDeviceThermostatKD5P602TimerDetail extends BaseActivity {

    public static final int ZERO = 0;

    public TimerDetailBinding binding;

    // 当前索引
    public int index = -1;
    // 是否启用
    public boolean enabled = false;

    /**
     * Both are -1 when the launcher omitted them; a single -1 is enough to leave the temperature
     * row unset and tempField null.
     */
    public int tempMin, tempMax;

    public String[] modeArray;

    /**
     * weekField, timeField and powerField are created on every successful onCreate. modeField and
     * tempField stay null unless their rows are shown, so code that reads them must check for null
     * first.
     */
    public ObservableValue<Object> weekField;
    public ObservableValue<Object> timeField;
    public ObservableValue<Object> powerField;
    public ObservableValue<Object> modeField;
    public ObservableValue<Object> tempField;

    @Override
    public boolean showHomeAsUp() {
        return false;
    }

    @Override
    public void setupToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, ZERO, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_thermostat_kd5p602_timer_detail, null, false);
        // id is set before every lookup, so the exception after the nested checks names the first
        // view that was missing.
        int id = R.id.button_cancel;
        Button buttonCancel = (Button) ViewFinder.findChildViewById(rootView, R.id.button_cancel);
        if (buttonCancel != null) {
            id = R.id.button_save;
            Button buttonSave = (Button) ViewFinder.findChildViewById(rootView, R.id.button_save);
            if (buttonSave != null) {
                id = R.id.layout_mode;
                ConstraintLayout layoutMode = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.layout_mode);
                if (layoutMode != null) {
                    id = R.id.layout_power;
                    ConstraintLayout layoutPower = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.layout_power);
                    if (layoutPower != null) {
                        id = R.id.layout_temp;
                        ConstraintLayout layoutTemp = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.layout_temp);
                        if (layoutTemp != null) {
                            id = R.id.layout_time;
                            ConstraintLayout layoutTime = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.layout_time);
                            if (layoutTime != null) {
                                id = R.id.layout_week;
                                ConstraintLayout layoutWeek = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.layout_week);
                                if (layoutWeek != null) {
                                    id = R.id.text_mode;
                                    TextView textMode = (TextView) ViewFinder.findChildViewById(rootView, R.id.text_mode);
                                    if (textMode != null) {
                                        id = R.id.text_power;
                                        TextView textPower = (TextView) ViewFinder.findChildViewById(rootView, R.id.text_power);
                                        if (textPower != null) {
                                            id = R.id.text_temp;
                                            TextView textTemp = (TextView) ViewFinder.findChildViewById(rootView, R.id.text_temp);
                                            if (textTemp != null) {
                                                id = R.id.text_time;
                                                TextView textTime = (TextView) ViewFinder.findChildViewById(rootView, R.id.text_time);
                                                if (textTime != null) {
                                                    id = R.id.text_week;
                                                    TextView textWeek = (TextView) ViewFinder.findChildViewById(rootView, R.id.text_week);
                                                    if (textWeek != null) {
                                                        id = R.id.toolbar;
                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(rootView,
                                                                R.id.toolbar);
                                                        if (toolbar != null) {
                                                            binding = new TimerDetailBinding((LinearLayout) rootView, buttonCancel,
                                                                    buttonSave, layoutMode, layoutPower, layoutTemp, layoutTime,
                                                                    layoutWeek, textMode, textPower, textTemp, textTime, textWeek,
                                                                    toolbar);
                                                            setContentView(binding.getRoot());

                                                            // 保存 和 取消
                                                            binding.buttonCancel.setOnClickListener(v -> finish());
                                                            // Save and each row click go to
                                                            // TimerDetailClickListener2 with their own selector:
                                                            // 1 save, 2 time, 3 week, 4 power, 5 mode, 6
                                                            // temperature.
                                                            binding.buttonSave.setOnClickListener(new TimerDetailClickListener2(this, 1));

                                                            // 事件 设置星期
                                                            binding.layoutWeek.setOnClickListener(new TimerDetailClickListener2(this, 3));

                                                            // 开关机
                                                            binding.layoutPower.setOnClickListener(new TimerDetailClickListener2(this, 4));

                                                            binding.layoutTime.setOnClickListener(new TimerDetailClickListener2(this, 2));

                                                            binding.layoutMode.setOnClickListener(new TimerDetailClickListener2(this, 5));

                                                            binding.layoutTemp.setOnClickListener(new TimerDetailClickListener2(this, 6));

                                                            // 获取数据
                                                            Intent intent = getIntent();

                                                            // -1 means a new timer. Any other value is the list
                                                            // position being edited, and the list screen uses it
                                                            // to decide between appending and replacing.
                                                            index = intent.getIntExtra("index", -1);

                                                            // A missing, empty or unparsable data string falls
                                                            // back to an empty object. Every field below then
                                                            // takes its default: t 0, week 0, k_close true, mode
                                                            // -1, temp -1, enable false.
                                                            String data = intent.getStringExtra("data");
                                                            JSONObject source;
                                                            try {
                                                                if (!TextUtils.isEmpty(data)) {
                                                                    source = new JSONObject(data);
                                                                } else {
                                                                    source = new JSONObject();
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                                source = new JSONObject();
                                                            }

                                                            // Label array and bounds are read after the entry;
                                                            // their absence only decides which optional rows are
                                                            // built below.
                                                            modeArray = intent.getStringArrayExtra("mode_array");
                                                            tempMin = intent.getIntExtra("temp_min", -1);
                                                            tempMax = intent.getIntExtra("temp_max", -1);

                                                            // 是否启用
                                                            enabled = source.optBoolean("enable", false);

                                                            // 时间
                                                            timeField = new ObservableValue(source.optInt("t", 0));
                                                            // The time in minutes starts from t, which is 0 for
                                                            // a new timer. TIME maps each value for updater
                                                            // selector 2. enabled, set just above from the
                                                            // entry's enable key, defaults to false.
                                                            timeField.asObservable()
                                                                    .map(TimerDetailFunctions.TIME)
                                                                    .to(bindUntilDestroy())
                                                                    .subscribe(new TimerDetailUpdater(this, 2));

                                                            // 星期
                                                            weekField = new ObservableValue(source.optInt("week", 0));
                                                            // week is the bitmask of selected days and is 0,
                                                            // meaning none, when absent.
                                                            weekField.asObservable()
                                                                    .map(TimerDetailFunctions.WEEK)
                                                                    .to(bindUntilDestroy())
                                                                    .subscribe(new TimerDetailUpdater(this, 3));

                                                            // 开关电
                                                            powerField = new ObservableValue(source.optBoolean("k_close", true) ? 0 : 1);
                                                            // powerField holds 0 when k_close is true or absent
                                                            // and 1 when it is false, the same convention
                                                            // powerText uses, where 0 gives the power-off
                                                            // string. One value feeds three subscribers: a
                                                            // formatter, a label mapping and a visibility
                                                            // mapping.
                                                            powerField.asObservable()
                                                                    .map(new TimerDetailFormatter3(this, 1))
                                                                    .to(bindUntilDestroy())
                                                                    .subscribe(new TimerDetailUpdater(this, 4));
                                                            powerField.asObservable()
                                                                    .map(TimerDetailFunctions.POWER_LABEL)
                                                                    .to(bindUntilDestroy())
                                                                    .subscribe(new TimerDetailUpdater(this, 5));
                                                            powerField.asObservable()
                                                                    .map(TimerDetailFunctions.POWER_VISIBLE)
                                                                    .to(bindUntilDestroy())
                                                                    .subscribe(new TimerDetailUpdater(this, 6));

                                                            // 模式
                                                            if (modeArray != null) {
                                                                // A null mode_array extra skips this block, leaving
                                                                // the mode row as the layout defines it and
                                                                // modeField null.
                                                                binding.layoutMode.setVisibility(View.VISIBLE);
                                                                // mode defaults to -1 when the entry has none, for
                                                                // example for a new timer.
                                                                modeField = new ObservableValue(source.optInt("mode", -1));
                                                                modeField.asObservable()
                                                                        .map(new TimerDetailFormatter3(this, 0))
                                                                        .to(bindUntilDestroy())
                                                                        .subscribe(new TimerDetailUpdater(this, 0));
                                                            }

                                                            // 温度
                                                            if (tempMin != -1 && tempMax != -1) {
                                                                // The temperature row appears only when both bounds
                                                                // arrived.
                                                                binding.layoutTemp.setVisibility(View.VISIBLE);
                                                                // temp defaults to -1 when the entry has none; TEMP
                                                                // maps the value for updater selector 1.
                                                                tempField = new ObservableValue(source.optInt("temp", -1));
                                                                tempField.asObservable()
                                                                        .map(TimerDetailFunctions.TEMP)
                                                                        .to(bindUntilDestroy())
                                                                        .subscribe(new TimerDetailUpdater(this, 1));
                                                            }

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
        // Only reached when a view lookup failed; id holds that view's ID.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Maps the power index used by powerField: 0 returns the power-off string, and any other value
     * returns the power-on string.
     */
    public final String powerText(int powerIndex) {
        return getString(powerIndex == 0 ? R.string.text_close_power : R.string.text_open_power);
    }

    /**
     * The range is set before the value because NumberPicker keeps its value within min..max, so
     * setting the value first could clamp it against the old range. Blocking descendant focus
     * keeps the picker's inner text field from taking focus, so the value changes by scrolling
     * rather than typing. ActivityHelper.setupPicker then applies its own settings.
     */
    public final void setupPicker(NumberPicker picker, int min, int max, int value, NumberPicker.Formatter formatter) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setFormatter(formatter);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        ActivityHelper.setupPicker(picker);
    }

    /**
     * Disables the group itself and sets the alpha of its direct TextView children, which include
     * Buttons, to 1.0 or 0.2. Deeper descendants and non-TextView children keep their alpha, and
     * ViewGroup.setEnabled does not change the enabled state of the children.
     */
    public final void setGroupEnabled(ViewGroup group, boolean enable) {
        group.setEnabled(enable);
        for (int index = 0; index < group.getChildCount(); index++) {
            View child = group.getChildAt(index);
            if (child instanceof TextView) {
                child.setAlpha(enable ? 1.0F : 0.2F);
            }
        }
    }

}

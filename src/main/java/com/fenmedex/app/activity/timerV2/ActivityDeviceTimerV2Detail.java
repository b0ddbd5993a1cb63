/*
 * Edits a single timer for a device and shows its current settings as text rows. setupContent
 * reads the index, temperature limits and the timer's JSON from the intent, then puts each setting
 * into an ObservableValue whose stream is mapped to text and pushed to a view by TimerViewUpdater.
 * Which rows are visible depends on the option lists that the device type's presenter returns and
 * on the temperature limits. The power and mode values are also combined three times through
 * TimerOptionMapper, so changing either one refreshes the views that depend on both. The picker
 * and group helpers are for the listeners the rows use.
 */
package com.fenmedex.app.activity.timerV2;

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

import app.base.BaseDeviceActivity;

import binding.ActivityDeviceTimerV2DetailBinding;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import util.ActivityHelper;

import java.util.List;
import java.util.Optional;

import mapper.Mappers;

import presenter.DevicePresenter;

import app.device.thermostat2.DeviceTypeRegistry;

import app.timer.detail.FanOption;
import app.timer.detail.ItemTypePredicate;
import app.timer.detail.ModeSelectListener;
import app.timer.detail.OptionalUtils;
import app.timer.detail.TimerDetailClickListener;
import app.timer.detail.TimerModeOption;
import app.timer.detail.TimerOptionMapper;
import app.timer.detail.TimerViewUpdater;

import viewbinding.ViewFinder;
import io.reactivex.rxjava3.core.Observable;

public class ActivityDeviceTimerV2Detail extends BaseDeviceActivity {
    public static final int ZERO = 0;

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Created from the device type at the start of setupContent; the mode, fan and swing lookups
     * all depend on it, so it must exist before they run.
     */
    public DevicePresenter optionProvider;
    public ActivityDeviceTimerV2DetailBinding binding;
    /**
     * -1 means a new timer is being added; any other value is the position of the edited timer in
     * the list screen's adapter.
     */
    public int index = -1;
    /**
     * Both limits arrive from the list screen with -1 as the default, and the temperature row is
     * shown only when both are positive.
     */
    public int tempMin;
    public int tempMax;
    public boolean enabled;
    /**
     * Each of these values holds one setting; its stream drives the matching text view, and a new
     * value set on it updates that view.
     */
    public ObservableValue<Object> time;
    public ObservableValue<Object> week;
    public ObservableValue<Object> power;
    public ObservableValue<Object> mode;
    public ObservableValue<Object> temperature;
    public ObservableValue<Object> fan;
    public ObservableValue<Object> swing;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_timer_v2_detail, null, false);
        // Each lookup first records its ID in missingId, so the exception at the end names the
        // first required view that is missing.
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
                            missingId = R.id.layout_swing;
                            ConstraintLayout layoutSwing = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.layout_swing);
                            if (layoutSwing != null) {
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
                                                        missingId = R.id.text_swing;
                                                        TextView textSwing = (TextView) ViewFinder.findChildViewById(view, R.id.text_swing);
                                                        if (textSwing != null) {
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
                                                                            binding = new ActivityDeviceTimerV2DetailBinding((LinearLayout) view,
                                                                                    buttonCancel, buttonSave, layoutFan, layoutMode,
                                                                                    layoutPower, layoutSwing, layoutTemp, layoutTime,
                                                                                    layoutWeek, textFan, textMode, textPower, textSwing,
                                                                                    textTemp, textTime, textWeek, toolbar);
                                                                            setContentView(binding.getRoot());
                                                                            // setupContent runs only after setContentView,
                                                                            // because it changes the visibility of views inside
                                                                            // the binding.
                                                                            setupContent();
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
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void setupContent() {

        optionProvider = DeviceTypeRegistry.getTypeById(device.type).createPresenter(device);

        // Each row and button gets the same listener class with its own integer selector, from 0
        // for cancel to 8 for swing.
        binding.buttonCancel.setOnClickListener(new TimerDetailClickListener(this, 0));
        binding.buttonSave.setOnClickListener(new TimerDetailClickListener(this, 1));
        binding.layoutTime.setOnClickListener(new TimerDetailClickListener(this, 2));
        binding.layoutWeek.setOnClickListener(new TimerDetailClickListener(this, 3));
        binding.layoutPower.setOnClickListener(new TimerDetailClickListener(this, 4));
        binding.layoutMode.setOnClickListener(new TimerDetailClickListener(this, 5));
        binding.layoutTemp.setOnClickListener(new TimerDetailClickListener(this, 6));
        binding.layoutFan.setOnClickListener(new TimerDetailClickListener(this, 7));
        binding.layoutSwing.setOnClickListener(new TimerDetailClickListener(this, 8));

        Intent intent = getIntent();

        index = intent.getIntExtra("index", -1);
        tempMin = intent.getIntExtra("temp_min", -1);
        tempMax = intent.getIntExtra("temp_max", -1);

        // Load timer configuration
        String json = intent.getStringExtra("data");
        JsonNode data;
        try {
            // A missing or empty "data" extra means a new timer, and unreadable JSON is handled
            // the same way, so the reads below fall back to their defaults: disabled, 00:00, no
            // weekdays and power off.
            if (!TextUtils.isEmpty(json)) {
                data = JsonUtils.parseJson(json);
            } else {
                data = JsonUtils.nullNode();
            }
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            data = JsonUtils.nullNode();
        }

        enabled = data.path("enable").asBoolean(false);

        // Time
        time = new ObservableValue(data.path("t").asInt(0));
        // The time value is minutes since midnight, and Mappers.TIMER_TIME turns it into the text
        // shown in the time row.
        time.asObservable()
                .map(Mappers.TIMER_TIME)
                .to(bindUntilDestroy())
                .subscribe(new TimerViewUpdater(this, 4));

        // Week
        week = new ObservableValue(data.path("week").asInt(0));
        week.asObservable()
                .map(Mappers.TIMER_WEEK)
                .to(bindUntilDestroy())
                .subscribe(new TimerViewUpdater(this, 8));

        // Power: 0 = off, 1 = on with the last configuration, 2 = on
        int powerOption = data.path("k_close").asBoolean(true) ? 0 : data.size() > 4 ? 2 : 1;
        power = new ObservableValue(powerOption);
        power.asObservable()
                .map(new TimerOptionMapper(this, 3))
                .to(bindUntilDestroy())
                .subscribe(new TimerViewUpdater(this, 9));

        // Mode
        int modeValue = data.path("mode").asInt(-1);
        // A missing mode reads as -1; with no matching option modeOption stays empty.
        Optional<List<TimerModeOption>> modesOption = optionProvider.modeOptions(this);
        Optional<TimerModeOption> modeOption = ((List) OptionalUtils.orEmptyList(modesOption))
                .stream()
                .filter(new ItemTypePredicate(modeValue, 5))
                .findFirst();
        // mode is created even when the presenter offers no modes, because the combineLatest calls
        // below subscribe to it.
        mode = new ObservableValue(modeOption);
        // The mode row is shown and bound only when the presenter supplies a mode list.
        if (modesOption.isPresent()) {
            binding.layoutMode.setVisibility(View.VISIBLE);
            mode.asObservable()
                    .map(Mappers.TIMER_MODE)
                    .to(bindUntilDestroy())
                    .subscribe(new TimerViewUpdater(this, 10));
        }

        // Temperature
        if(tempMin > 0 && tempMax > 0) {

            binding.layoutTemp.setVisibility(View.VISIBLE);

            String tempValue = "";

            // temp_s wins over temp, matching the list rows; an empty text value becomes an empty
            // Optional rather than an empty string.
            if (data.has("temp_s")) {
                tempValue = data.path("temp_s").asText("");
            } else if (data.has("temp")) {
                tempValue = data.path("temp").asText("");
            }

            Optional<String> temperatureOption = !TextUtils.isEmpty(tempValue) ? Optional.of(tempValue) : Optional.empty();

            temperature = new ObservableValue(temperatureOption);
            temperature.asObservable()
                    .map(Mappers.TIMER_TEMPERATURE)
                    .to(bindUntilDestroy())
                    .subscribe(new TimerViewUpdater(this, 0));
        }

        // Fan
        Optional<List<FanOption>> fansOption = optionProvider.fanOptions(this, modeOption.orElse(null));
        if (fansOption.isPresent()) {
            binding.layoutFan.setVisibility(View.VISIBLE);

            List<FanOption> fans = fansOption.get();

            // A missing fan field reads as -1, and when no option matches, fan holds an empty
            // Optional.
            int fanValue = data.path("fan").asInt(-1);
            Optional<FanOption> fanOption = fans.stream()
                    .filter(new ItemTypePredicate(fanValue, 3))
                    .findFirst();
            fan = new ObservableValue(fanOption);

            fan.asObservable()
                    .map(Mappers.TIMER_FAN)
                    .to(bindUntilDestroy())
                    .subscribe(new TimerViewUpdater(this, 1));
        }

        // Swing
        Optional<List<ModeSelectListener>> swingsOption = optionProvider.swingOptions(this, modeOption.orElse(null));
        if (swingsOption.isPresent()) {
            binding.layoutSwing.setVisibility(View.VISIBLE);
            List<ModeSelectListener> swings = swingsOption.get();

            // A missing bf field reads as -1, so a timer without one starts with an empty swing
            // choice.
            int swingValue = data.path("bf").asInt(-1);
            Optional<ModeSelectListener> swingOption = swings.stream()
                    .filter(new ItemTypePredicate(swingValue, 4))
                    .findFirst();
            swing = new ObservableValue(swingOption);

            swing.asObservable()
                    .map(Mappers.TIMER_SWING)
                    .to(bindUntilDestroy())
                    .subscribe(new TimerViewUpdater(this, 2));
        }

        // A second subscription on power is added here, after the optional rows are set up,
        // alongside the one made when power was created.
        power.asObservable()
                .map(Mappers.TIMER_POWER)
                .to(bindUntilDestroy())
                .subscribe(new TimerViewUpdater(this, 3));

        // combineLatest emits only after both power and mode have a value, which holds because
        // both were created above; each of the three mappers then feeds its own view updater.
        Observable.combineLatest(power.asObservable(), mode.asObservable(), new TimerOptionMapper(this, 0))
                .to(bindUntilDestroy())
                .subscribe(new TimerViewUpdater(this, 5));

        Observable.combineLatest(power.asObservable(), mode.asObservable(), new TimerOptionMapper(this, 1))
                .to(bindUntilDestroy())
                .subscribe(new TimerViewUpdater(this, 6));

        Observable.combineLatest(power.asObservable(), mode.asObservable(), new TimerOptionMapper(this, 2))
                .to(bindUntilDestroy())
                .subscribe(new TimerViewUpdater(this, 7));

        // Hide back navigation icon
        getToolbar().setNavigationIcon(null);
    }

    /**
     * 0 gives the off label, 1 gives the on label with the restore-last-configuration note, and
     * any other value, such as 2, gives the plain on label.
     */
    public final String describePower(int powerOption) {
        if (powerOption == 0) {
            return getString(R.string.text_close_power);
        } else {
            if (powerOption == 1) {
                return String.format("%s(%s)", getString(R.string.text_open_power), getString(R.string.text_restore_last_configuration));
            }
            return getString(R.string.text_open_power);
        }
    }

    /**
     * The range is set before the value because NumberPicker adjusts setValue against the range in
     * force at that moment; blocking descendant focus keeps the picker's inner text field from
     * taking focus.
     */
    public final void setupPicker(NumberPicker picker, int maxValue, int currentValue, NumberPicker.Formatter formatter) {

        picker.setMinValue(0);
        picker.setMaxValue(maxValue);
        picker.setValue(currentValue);
        picker.setFormatter(formatter);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        ActivityHelper.setupPicker(picker);
    }

    /**
     * Only the group itself is enabled or disabled; its direct TextView children, including
     * buttons since Button extends TextView, are faded to 0.2 alpha or restored to full, while
     * other children and nested views keep their look.
     */
    public final void setGroupEnabled(ViewGroup group, boolean enabled) {

        group.setEnabled(enabled);

        for (int i = 0; i < group.getChildCount(); i++) {

            final View child = group.getChildAt(i);
            if (child instanceof TextView) {

                child.setAlpha(enabled ? 1.0f : 0.2f);
            }
        }
    }

}

/*
 * Shows a device settings screen filled from the launching intent's extras and lets the user
 * change values through one bottom popup. onCreate binds the views, decodes the extras into the
 * shared fields (temperatures, blOnLevel, blOffLevel and the start and end hours and minutes),
 * shows them in the rows, and builds the popup with its pickers. When the popup is confirmed,
 * clickListener2 reads the pickers and writes the results back into those fields, into
 * pendingParams and into the row texts. sleepTimeMode and the picker's tag decide which values are
 * read, so both must be set before the popup is confirmed.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.base.BaseActivity;
import app.binding2.ThermostatBottomWindowBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;
import com.orhanobut.logger.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import util.ActivityHelper;
import viewbinding.ViewFinder;

public class ActivityAppParameterSeting extends BaseActivity {
    public static final int ZERO = 0;

    public ThermostatBottomWindowBinding binding;
    public LinearLayout commonLayout;
    public LinearLayout sleepTimeLayout;
    /**
     * False means the popup shows the single popupPicker; true means it shows the four start and
     * end time pickers.
     */
    public boolean sleepTimeMode = false;
    public NumberPicker startHourPicker;
    public NumberPicker startMinutePicker;
    public NumberPicker endHourPicker;
    public NumberPicker endMinutePicker;
    /**
     * The sleep window's start and end, as hour 0–23 and minute 0–59. They are decoded from the
     * packed sleep_timer extra and replaced from the four time pickers on confirm.
     */
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public PopupWindow popupWindow;
    public NumberPicker popupPicker;
    public TextView popupTempText;
    public TextView popupTitle;
    /**
     * Parsed from the bg_cfg extra. Indexes 0 and 1 are shown as temperatures and are overwritten
     * in place on confirm.
     */
    public JSONArray temperatures;
    /**
     * Collects only edited values under the keys sleep_cl_t, bl_on and bl_off. It starts empty in
     * onCreate.
     */
    public JSONObject pendingParams;
    /**
     * Levels run 0 to 3: 1, 2 and 3 show as low, mid and high, and 0 shows as close. levelName
     * turns them into text, and the confirm handler turns them back into raw values.
     */
    public int blOnLevel;
    public int blOffLevel;

    public static final int DEFAULT_INDEX = 0;

    public PopupWindow.OnDismissListener dismissListener = new DismissHandler(this);

    /**
     * Closes the popup without reading any picker, so every field and pendingParams stay as they
     * were.
     */
    public View.OnClickListener clickListener1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
        }
    };

    /**
     * Confirm handler. It copies the visible pickers into the fields and pendingParams, refreshes
     * the matching row text, and then closes the popup.
     */
    public View.OnClickListener clickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Time mode reads all four time pickers. Otherwise only popupPicker is read, and its
            // tag picks the setting.
            if (sleepTimeMode) {
                startHour = startHourPicker.getValue();
                startMinute = startMinutePicker.getValue();
                endHour = endHourPicker.getValue();
                endMinute = endMinutePicker.getValue();
                binding.cancelText.setText(getString(R.string.text_transform_int_colon_int_wave_int_colon_int, startHour, startMinute, endHour, endMinute));
                try {
                    // Packs both times as minutes since midnight: the end goes in the high 16 bits
                    // and the start in the low 16, the inverse of the decoding in onCreate.
                    // Example: start 22:30 is 1350 and end 07:00 is 420, so 420 << 16 | 1350 =
                    // 27526470. The largest value, 1439, fits in 16 bits. << binds tighter than |,
                    // so no extra brackets are needed.
                    pendingParams.put("sleep_cl_t", (endHour * 60 + endMinute) << 16 | (startHour * 60 + startMinute));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // The tag names the setting the picker was opened for. If the tag matches none of
                // the four cases, nothing is stored, but the popup still closes.
                String tag = (String) popupPicker.getTag();
                String msg = "kp1c3 rsp param key " + tag;
                Logger.d(msg);
                int value = popupPicker.getValue();
                if ("0".equals(tag)) {
                    try {
                        // The picker value is stored minus 9, so picker value 30 saves 21 at index
                        // 0. Only the in-memory array changes; pendingParams is not touched.
                        temperatures.put(0, value - 9);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ((TextView) binding.delayShutdownText).setText(getString(R.string.text_transform_int_temperature, temperatures.optInt(0)));
                } else if ("1".equals(tag)) {
                    try {
                        // The picker value is stored plus 1, so picker value 2 saves 3 at index 1.
                        temperatures.put(1, value + 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    binding.dataStatisticsText.setText(getString(R.string.text_transform_int_temperature, temperatures.optInt(1)));
                } else if ("bl_on".equals(tag)) {
                    // The level is kept so the row text and any later decoding agree.
                    blOnLevel = value;
                    try {
                        // Each level is written as the top of its band in onCreate's decoding:
                        // 1→20, 2→30, 3→50, and anything else →51. Decoding these gives back the
                        // same level; 51 lies outside every band, so it reads back as level 0
                        // (close).
                        pendingParams.put(tag, blOnLevel == 1 ? 20 : blOnLevel == 2 ? 30 : blOnLevel == 3 ? 50 : 51);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    binding.alarmMsgText.setText(levelName(blOnLevel));
                } else if ("bl_off".equals(tag)) {
                    blOffLevel = value;
                    try {
                        // Same scheme with the bands 0–5, 6–10 and 11–20: 1→5, 2→10, 3→20, and
                        // anything else →51, which decodes to level 0.
                        pendingParams.put(tag, blOffLevel == 1 ? 5 : blOffLevel == 2 ? 10 : blOffLevel == 3 ? 20 : 51);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    binding.antifreezeConfigText.setText(levelName(blOffLevel));
                }
            }
            // Runs for both modes and for unmatched tags, so confirming always closes the popup.
            popupWindow.dismiss();
        }
    };

    /**
     * Display formatters for the single picker. The temperature and tolerance ones match the −9
     * and +1 offsets used when storing values at indexes 0 and 1.
     */
    public NumberPicker.Formatter temperatureFormatter = PickerValueFormatter.shiftedByNineFormatter;

    public NumberPicker.Formatter toleranceFormatter = PickerValueFormatter.shiftedByOneFormatter;

    public NumberPicker.Formatter brightnessFormatter = new PickerFormatter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent. The root must be a LinearLayout because it is cast to one when
        // the binding is built.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_app_parameter_seting, null, false);
        // missingId is updated before each lookup, so if a lookup returns null, the exception
        // below names that view.
        int missingId = R.id.imageComplete;
        ImageView completeImage = (ImageView) ViewFinder.findChildViewById(rootView, R.id.imageComplete);
        if (completeImage != null) {
            missingId = R.id.layoutCorrectionTemp;
            RelativeLayout correctionTempLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.layoutCorrectionTemp);
            if (correctionTempLayout != null) {
                missingId = R.id.layoutLock;
                LinearLayout lockLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.layoutLock);
                if (lockLayout != null) {
                    missingId = R.id.layoutScreenLight;
                    RelativeLayout screenLightLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.layoutScreenLight);
                    if (screenLightLayout != null) {
                        missingId = R.id.layoutScreenRestLight;
                        RelativeLayout screenRestLightLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.layoutScreenRestLight);
                        if (screenRestLightLayout != null) {
                            missingId = R.id.layoutSleepTime;
                            RelativeLayout sleepTimerLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.layoutSleepTime);
                            if (sleepTimerLayout != null) {
                                missingId = R.id.layoutTempAlw;
                                RelativeLayout tempAlwLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.layoutTempAlw);
                                if (tempAlwLayout != null) {
                                    missingId = R.id.switchLock;
                                    SwitchCompat lockSwitch = (SwitchCompat) ViewFinder.findChildViewById(rootView, R.id.switchLock);
                                    if (lockSwitch != null) {
                                        missingId = R.id.textScreenLight;
                                        TextView screenLightText = (TextView) ViewFinder.findChildViewById(rootView, R.id.textScreenLight);
                                        if (screenLightText != null) {
                                            missingId = R.id.textScreenRestLight;
                                            TextView screenRestLightText = (TextView) ViewFinder.findChildViewById(rootView, R.id.textScreenRestLight);
                                            if (screenRestLightText != null) {
                                                missingId = R.id.textSleepTimer;
                                                TextView sleepTimerText = (TextView) ViewFinder.findChildViewById(rootView, R.id.textSleepTimer);
                                                if (sleepTimerText != null) {
                                                    missingId = R.id.textTempAlw;
                                                    TextView tempAlwText = (TextView) ViewFinder.findChildViewById(rootView, R.id.textTempAlw);
                                                    if (tempAlwText != null) {
                                                        missingId = R.id.textTempCorrection;
                                                        TextView tempCorrectionText = (TextView) ViewFinder.findChildViewById(rootView, R.id.textTempCorrection);
                                                        if (tempCorrectionText != null) {
                                                            missingId = R.id.textTitle;
                                                            TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, R.id.textTitle);
                                                            if (titleText != null) {
                                                                missingId = R.id.toolbar;
                                                                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(rootView, R.id.toolbar);
                                                                if (toolbar != null) {
                                                                    // The binding is created only after every required
                                                                    // view is found, in the order the constructor
                                                                    // expects.
                                                                    binding = new ThermostatBottomWindowBinding((LinearLayout) rootView,
                                                                            completeImage, correctionTempLayout, lockLayout, screenLightLayout,
                                                                            screenRestLightLayout, sleepTimerLayout, tempAlwLayout, lockSwitch,
                                                                            screenLightText, screenRestLightText, sleepTimerText, tempAlwText,
                                                                            tempCorrectionText, titleText, toolbar);
                                                                    // After this, six rows get
                                                                    // ParameterSettingClickListener with indexes 0 to 5,
                                                                    // and the lock switch gets SwitchCheckedListener.
                                                                    setContentView(binding.getRoot());

                                                                    ((RelativeLayout) binding.paramSetText).setOnClickListener(new ParameterSettingClickListener(this, 0));
                                                                    ((RelativeLayout) binding.tvModeText).setOnClickListener(new ParameterSettingClickListener(this, 1));
                                                                    ((RelativeLayout) binding.remoteLearningText).setOnClickListener(new ParameterSettingClickListener(this, 2));
                                                                    ((RelativeLayout) binding.smartConfigText).setOnClickListener(new ParameterSettingClickListener(this, 3));
                                                                    ((RelativeLayout) binding.snText).setOnClickListener(new ParameterSettingClickListener(this, 4));
                                                                    ((ImageView) binding.lockImage).setOnClickListener(new ParameterSettingClickListener(this, 5));
                                                                    ((SwitchCompat) binding.tempMonitorText).setOnCheckedChangeListener(new SwitchCheckedListener(this));

                                                                    //全局临时参数对象
                                                                    pendingParams = new JSONObject();

                                                                    //获取数据
                                                                    Intent intent = getIntent();
                                                                    // -1 means no "type" extra. The device type is used
                                                                    // only to decide whether to hide one row.
                                                                    int deviceType = intent.getIntExtra("type", -1);
                                                                    boolean isHideBlSetAndTempAlw = intent.getBooleanExtra("isHideBlSetAndTempAlw", false);
                                                                    // -1 means no extra was given, and then the lock row
                                                                    // stays in its layout's visibility. 1 checks the
                                                                    // switch; any other value leaves it unchecked.
                                                                    int childLock = intent.getIntExtra("child_lock", -1);//0 无锁 1 有锁
                                                                    if (childLock != -1) {
                                                                        ((LinearLayout) binding.layoutLock).setVisibility(View.VISIBLE);
                                                                        ((SwitchCompat) binding.tempMonitorText).setChecked(childLock == 1);
                                                                    }
                                                                    // Hiding this row needs both conditions; the flag
                                                                    // alone hides only the three rows below.
                                                                    if (deviceType == 27 && isHideBlSetAndTempAlw) {
                                                                        ((RelativeLayout) binding.snText).setVisibility(View.GONE);
                                                                    }
                                                                    if (isHideBlSetAndTempAlw) {
                                                                        ((RelativeLayout) binding.remoteLearningText).setVisibility(View.GONE);
                                                                        ((RelativeLayout) binding.smartConfigText).setVisibility(View.GONE);
                                                                        ((RelativeLayout) binding.tvModeText).setVisibility(View.GONE);
                                                                    }

                                                                    // If bg_cfg fails to parse, temperatures keeps the
                                                                    // empty array assigned below, and optInt then shows
                                                                    // 0 for both temperature rows.
                                                                    String bg_cfg = intent.getStringExtra("bg_cfg");
                                                                    int bl_on = intent.getIntExtra("bl_on", 0);
                                                                    int bl_off = intent.getIntExtra("bl_off", 0);
                                                                    // Raw brightness is bucketed into levels: 0–20→1,
                                                                    // 21–30→2, 31–50→3, and anything else (negative or
                                                                    // above 50)→0. Example: bl_on 25 gives level 2
                                                                    // (mid).
                                                                    blOnLevel = bl_on >= 0 && bl_on <= 20 ? 1 : bl_on > 20 && bl_on <= 30 ? 2 : bl_on > 30 && bl_on <= 50 ? 3 : 0;
                                                                    // Off-state bands are 0–5→1, 6–10→2, 11–20→3, and
                                                                    // anything else→0. Example: bl_off 8 gives level 2.
                                                                    blOffLevel = bl_off >= 0 && bl_off <= 5 ? 1 : bl_off > 5 && bl_off <= 10 ? 2 : bl_off > 10 && bl_off <= 20 ? 3 : 0;
                                                                    // A missing extra defaults to 0, which decodes to
                                                                    // the window 00:00 to 00:00.
                                                                    int sleep_timer = intent.getIntExtra("sleep_timer", 0);
                                                                    // Assigned before the parse so a fallback empty
                                                                    // array exists if the constructor below throws.
                                                                    temperatures = new JSONArray();
                                                                    try {
                                                                        temperatures = new JSONArray(bg_cfg);
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }

                                                                    // Low 16 bits hold the start time, high 16 bits the end time, both in minutes
                                                                    int startTimer = sleep_timer & 0xffff;
                                                                    // >> binds tighter than &, so the value is shifted
                                                                    // first and then masked. Example: 27526470 gives a
                                                                    // high half of 420 (07:00) and a low half of 1350
                                                                    // (22:30).
                                                                    int endTimer = 0xffff & sleep_timer >> 16;
                                                                    startHour = startTimer / 60;
                                                                    startMinute = startTimer % 60;
                                                                    endHour = endTimer / 60;
                                                                    endMinute = endTimer % 60;
                                                                    binding.cancelText.setText(getString(R.string.text_transform_int_colon_int_wave_int_colon_int, startHour, startMinute, endHour, endMinute));
                                                                    String msg = "kp1c3 param startTimer:" + startTimer + " endTimer:" + endTimer;
                                                                    Logger.d(msg);
                                                                    ((TextView) binding.delayShutdownText).setText(getString(R.string.text_transform_int_temperature, temperatures.optInt(0)));
                                                                    // optInt returns 0 when index 1 is absent, so a
                                                                    // short bg_cfg array still shows a value.
                                                                    binding.dataStatisticsText.setText(getString(R.string.text_transform_int_temperature, temperatures.optInt(1)));
                                                                    binding.alarmMsgText.setText(levelName(blOnLevel));
                                                                    binding.antifreezeConfigText.setText(levelName(blOffLevel));

                                                                    //popupWindow设置
                                                                    View view = View.inflate(this, R.layout.parametersetting_popupwindow, null);

                                                                    // These views come from the popup layout with
                                                                    // findViewById and are not null-checked, unlike the
                                                                    // activity views above.
                                                                    commonLayout = (LinearLayout) view.findViewById(R.id.layoutCommon);
                                                                    sleepTimeLayout = (LinearLayout) view.findViewById(R.id.layoutSleepTime);
                                                                    startHourPicker = (NumberPicker) view.findViewById(R.id.pickerStartHour);
                                                                    startMinutePicker = (NumberPicker) view.findViewById(R.id.pickerStartMinute);
                                                                    endHourPicker = (NumberPicker) view.findViewById(R.id.pickerEndHour);
                                                                    endMinutePicker = (NumberPicker) view.findViewById(R.id.pickerEndMinute);
                                                                    ImageView imageCancel = (ImageView) view.findViewById(R.id.imageCancel);
                                                                    ImageView imageComplete = (ImageView) view.findViewById(R.id.imageComplete);
                                                                    popupTempText = (TextView) view.findViewById(R.id.textTemp);
                                                                    popupTitle = (TextView) view.findViewById(R.id.textTitle);
                                                                    popupPicker = (NumberPicker) view.findViewById(R.id.numberPicker);

                                                                    // The popup is focusable and as wide as the screen,
                                                                    // so it takes touch and key events while shown.
                                                                    popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                                                                    popupWindow.setAnimationStyle(R.style.BottomSheetAnimation);
                                                                    PopupUtils.setTransparentBackground(popupWindow);
                                                                    popupWindow.setOutsideTouchable(true);
                                                                    // Runs the dismiss handler on every way the popup
                                                                    // closes: cancel, confirm or an outside touch.
                                                                    popupWindow.setOnDismissListener(dismissListener);

                                                                    imageCancel.setOnClickListener(clickListener1);
                                                                    // Cancel and confirm are the only buttons; only
                                                                    // confirm changes any state.
                                                                    imageComplete.setOnClickListener(clickListener2);

                                                                    // Blocks focus on the picker's inner text field so
                                                                    // the soft keyboard does not open and values change
                                                                    // only by scrolling. No range is set on popupPicker
                                                                    // here, unlike the four time pickers.
                                                                    popupPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                                                                    ActivityHelper.setupPicker(popupPicker);
                                                                    ActivityHelper.setNumberPickerColor(popupPicker, getResources().getColor(R.color.theme_color_primary));
                                                                    //小时
                                                                    startHourPicker.setMinValue(0);
                                                                    // Hours 0–23 and minutes 0–59 keep each packed time
                                                                    // within 0–1439 minutes.
                                                                    startHourPicker.setMaxValue(23);
                                                                    startHourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                                                                    ActivityHelper.setupPicker(startHourPicker);
                                                                    ActivityHelper.setNumberPickerColor(startHourPicker, getResources().getColor(R.color.theme_color_primary));
                                                                    endHourPicker.setMinValue(0);
                                                                    endHourPicker.setMaxValue(23);
                                                                    endHourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                                                                    ActivityHelper.setupPicker(endHourPicker);
                                                                    ActivityHelper.setNumberPickerColor(endHourPicker, getResources().getColor(R.color.theme_color_primary));
                                                                    //分钟
                                                                    startMinutePicker.setMinValue(0);
                                                                    startMinutePicker.setMaxValue(59);
                                                                    startMinutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                                                                    ActivityHelper.setupPicker(startMinutePicker);
                                                                    ActivityHelper.setNumberPickerColor(startMinutePicker, getResources().getColor(R.color.theme_color_primary));
                                                                    endMinutePicker.setMinValue(0);
                                                                    endMinutePicker.setMaxValue(59);
                                                                    endMinutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                                                                    ActivityHelper.setupPicker(endMinutePicker);
                                                                    ActivityHelper.setNumberPickerColor(endMinutePicker, getResources().getColor(R.color.theme_color_primary));
                                                                    // Returning here skips the exception below, which is
                                                                    // reached only when a required view lookup returned
                                                                    // null.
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
        // getResourceName turns the id into its package:type/name form for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean showHomeAsUp() {
        return false;
    }

    /**
     * Sets the opacity of the whole activity window. setAttributes is needed to apply the changed
     * alpha.
     */
    public final void setWindowAlpha(float f) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = f;
        getWindow().setAttributes(params);
    }

    /**
     * Any value other than 1, 2 or 3, including 0, maps to the close text.
     */
    public final String levelName(int l) {
        String name = getResources().getString(R.string.text_close);
        if (l == 1) {
            name = getResources().getString(R.string.text_low);
        } else if (l == 2) {
            name = getResources().getString(R.string.text_mid);
        } else if (l == 3) {
            name = getResources().getString(R.string.text_high);
        }
        return name;
    }
}

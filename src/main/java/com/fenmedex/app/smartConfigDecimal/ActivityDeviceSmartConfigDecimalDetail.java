/*
 * Edits one group of a thermostat's smart schedule: a set of week days plus a list of time slots,
 * each slot an int packing an end half-hour slot, a start slot and a temperature in half degrees.
 * onCreate binds the layout and reads the device, temperature limit, group index and week masks
 * from the intent. When an existing group is opened, it also requests that group's stored detail
 * config, and SmartConfigConsumer callbacks receive the reply. showTimePopup lets the user pick a
 * slot's times and temperature in a bottom sheet and hands the result to TimeSlotConfirmListener.
 * sendDetailConfig and sendSmartCfg write the adapter's slots and the group's flag byte to the
 * device through DeviceApi, each tied to the activity's lifetime by bindUntilDestroy.
 */
package com.fenmedex.app.smartConfigDecimal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.SwitchCheckedListener2;
import com.fenmedex.app.PickerValueFormatter;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;
import com.wefika.horizontalpicker.HorizontalPicker;

import app.api.request.DeviceApi;

import app.base.BaseActivity;

import app.binding2.ThermostatDialogBinding;
import app.binding2.VariantPanelBinding;

import app.dialog.BottomSheetColorDialog;

import util.ActivityHelper;

import app.device.listener.DismissClickListener;

import app.choose.DeviceEntry;

import io.reactivex.rxjava3.core.Single;

import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;

import app.smartconfig.ActionClickListener;
import app.smartconfig.ItemClickHandler;
import app.smartconfig.ConfigSavedConsumer;
import app.smartconfig.SmartConfigConsumer;
import app.smartconfig.TimeSlotConfirmListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import viewbinding.ViewFinder;

public class ActivityDeviceSmartConfigDecimalDetail extends BaseActivity {
    /**
     * Shared zero, used as the first array index, as the minimum picker value and as the fixed
     * smart_cfg_index sent in every request of this class.
     */
    public static final int ZERO_VALUE = 0;

    public ThermostatDialogBinding binding;
    public DeviceEntry device;
    /**
     * Zero-based index of the group being edited, -1 when the intent has none; it is sent as
     * smart_cfg_dtl_index when loading and shown plus one in the title.
     */
    public int groupId;
    /**
     * Highest selectable temperature in whole degrees, default 50; it sets the length of the
     * temperature picker and caps a stored half-degree value at twice its value.
     */
    public int tempLimit;
    /**
     * Read from the intent with a default of 8; this class itself never compares the slot count
     * against it.
     */
    public int maxTimeConfigCount;
    /**
     * One flag per day, index 0 first, true where that bit stays set in the all_weeks mask after
     * this group's own value bits are cleared.
     */
    public boolean[] weekEnabled;
    public boolean[] weeks;
    /**
     * Day check boxes in bit order, Sunday first, so list index i matches bit i of a week mask and
     * the index handed to that box's SwitchCheckedListener2.
     */
    public final List<CheckBox> weekBoxes = new ArrayList<>();
    /**
     * Group flag byte that leads the detail array; it starts with only bit 7 set, and sendSmartCfg
     * forces bit 7 on again before sending.
     */
    public int smartCfgValue = 0b10000000;
    /**
     * Applied to both minute pickers, which only hold the indexes 0 and 1.
     */
    public final NumberPicker.Formatter pickerFormatter = PickerValueFormatter.celsiusKeyFormatter;
    public ActivityDeviceSmartConfigDecimalDetail.TimeConfigAdapter adapter;

    /**
     * Writes the group's flag byte as a one-element smart_cfg array. Success goes to
     * ConfigSavedConsumer with the given index and 1, failure to SmartConfigConsumer with code 5,
     * and the subscription is disposed when the activity is destroyed.
     */
    public final void sendSmartCfg(int smartCfgIndex) {
        int[] smartCfgValueArray = new int[1];
        // Only index 0 carries the value; any other index sends 0
        if (smartCfgIndex == ZERO_VALUE) {
            // With smartCfgValue 0x05 this sends 0x85, because bit 7 is set whatever the stored
            // value holds.
            smartCfgValueArray[ZERO_VALUE] = smartCfgValue | 0b10000000;
        }

        ObjectNode config = JsonUtils.newObjectNode();
        config.put("p_w", device.remark);
        config.put("smart_cfg_index", ZERO_VALUE);
        config.set("smart_cfg", JsonUtils.toJsonNode(smartCfgValueArray));

        Single request = DeviceApi.setPasswordNode(device.name, device.remark, config);
        ((SingleSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(request))
                .subscribe(new ConfigSavedConsumer(this, smartCfgIndex, 1), new SmartConfigConsumer(this, 5));

    }

    /**
     * Uploads the whole slot list of the group at smartCfgDtlIndex as smart_cfg_dtl, built by
     * buildConfigArray, so the full current list is sent rather than a single change. Success goes
     * to ConfigSavedConsumer with 0 and failure to SmartConfigConsumer with code 4.
     */
    public final void sendDetailConfig(int smartCfgDtlIndex) {
        ObjectNode config = JsonUtils.newObjectNode();
        config.put("p_w", device.remark);
        config.put("smart_cfg_index", ZERO_VALUE);
        config.put("smart_cfg_dtl_index", smartCfgDtlIndex);

        config.set("smart_cfg_dtl", JsonUtils.toJsonNode(buildConfigArray()));

        Single request = DeviceApi.setPasswordNode(device.name, device.remark, config);
        ((SingleSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(request))
                .subscribe(new ConfigSavedConsumer(this, smartCfgDtlIndex, 0), new SmartConfigConsumer(this, 4));
    }

    /**
     * Lays out the detail payload: the flag byte first, then each packed slot in list order. Two
     * slots give {smartCfgValue, slot0, slot1}, and an empty list gives just {smartCfgValue}.
     */
    public final int[] buildConfigArray() {
        List<Integer> dataList = adapter.getData();
        int[] dtlArray = new int[dataList.size() + 1];
        dtlArray[ZERO_VALUE] = smartCfgValue;
        for (int i = ZERO_VALUE; i < dataList.size(); i++) {
            dtlArray[i + 1] = dataList.get(i);
        }
        return dtlArray;
    }

    /**
     * Sets up a minute picker with two positions, 0 and 1, so a half-hour slot number equals hour
     * * 2 + this value, the inverse of the / 2 and % 2 split in showTimePopup.
     */
    public final void setupMinutePicker(NumberPicker picker, int initialMinutesBucket) {
        picker.setMinValue(ZERO_VALUE);
        picker.setMaxValue(1);
        picker.setValue(initialMinutesBucket);
        // Blocking focus on the picker and its children keeps its inner text field from taking
        // input focus.
        picker.setFocusable(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(pickerFormatter);
        ActivityHelper.setupPicker(picker);
    }

    /**
     * Opens the slot editor: stepIndex -1 adds a slot after the last one, and any other value
     * edits that slot. startMinutesBucket and endMinutesBucket are limits taken from the
     * neighbouring slots and passed on to TimeSlotConfirmListener, while the pickers start from
     * the slot's own times.
     */
    public final void showTimePopup(int stepIndex) {
        List<Integer> timeList = adapter.getData();
        int startMinutesBucket;
        int endMinutesBucket;
        int dtlSettingConfig;
        int startHour;
        int startMinute;
        int endHour;
        int endMinute;
        if (stepIndex == -1) {
            // A new slot starts where the last slot ends (its bits 16-23), or at 0 for an empty
            // list, and may run to 48. For example, a last slot ending at 34 opens the start
            // pickers at hour 17, minute index 0.
            startMinutesBucket = timeList.size() > 0 ? (timeList.get(timeList.size() - 1) >> 16) & 0xFF : ZERO_VALUE;
            endMinutesBucket = 48;
            startHour = startMinutesBucket / 2;
            startMinute = startMinutesBucket % 2;
            endHour = endMinutesBucket / 2;
            endMinute = endMinutesBucket % 2;
            // Starting value for a new slot; its low byte of 10 half degrees selects the 5 °C
            // entry, picker index 7.
            dtlSettingConfig = 10;
        } else {
            // Neighbours give the limits: the previous slot's end (bits 16-23), or 0 for the first
            // slot, and the next slot's start (bits 8-15), or 48 for the last.
            startMinutesBucket = stepIndex > 0 ? (timeList.get(stepIndex - 1) >> 16) & 0xFF : 0;
            endMinutesBucket = stepIndex < timeList.size() - 1 ? (timeList.get(stepIndex + 1) >> 8) & 0xFF : 48;
            dtlSettingConfig = timeList.get(stepIndex);
            // Unpacks this slot's own start and end; slot 15, for example, splits into hour 7 and
            // minute index 1.
            int startMinutesOffset = (dtlSettingConfig >> 8) & 0xFF;
            int endMinutesOffset = (dtlSettingConfig >> 16) & 0xFF;
            startHour = startMinutesOffset / 2;
            startMinute = startMinutesOffset % 2;
            endHour = endMinutesOffset / 2;
            endMinute = endMinutesOffset % 2;
        }
        View view = LayoutInflater.from(this)
                .inflate(R.layout.view_popupwindow_thermostat_kd5p601_config_time, null, false);
        // missingId always names the view looked up last, so when any lookup returns null the
        // exception at the end reports that view's resource name.
        int missingId = R.id.horizontalPicker;
        HorizontalPicker horizontalPicker = (HorizontalPicker) ViewFinder.findChildViewById(view, R.id.horizontalPicker);
        if (horizontalPicker != null) {
            missingId = R.id.imageButtonCancel;
            ImageButton imageButtonCancel = (ImageButton) ViewFinder.findChildViewById(view, R.id.imageButtonCancel);
            if (imageButtonCancel != null) {
                missingId = R.id.imageButtonComplete;
                ImageButton imageButtonComplete = (ImageButton) ViewFinder.findChildViewById(view, R.id.imageButtonComplete);
                if (imageButtonComplete != null) {
                    missingId = R.id.pickerEndHour;
                    NumberPicker pickerEndHour = (NumberPicker) ViewFinder.findChildViewById(view, R.id.pickerEndHour);
                    if (pickerEndHour != null) {
                        missingId = R.id.pickerEndMinute;
                        NumberPicker pickerEndMinute = (NumberPicker) ViewFinder.findChildViewById(view, R.id.pickerEndMinute);
                        if (pickerEndMinute != null) {
                            missingId = R.id.pickerStartHour;
                            NumberPicker pickerStartHour = (NumberPicker) ViewFinder.findChildViewById(view, R.id.pickerStartHour);
                            if (pickerStartHour != null) {
                                missingId = R.id.pickerStartMinute;
                                NumberPicker pickerStartMinute = (NumberPicker) ViewFinder.findChildViewById(view, R.id.pickerStartMinute);
                                if (pickerStartMinute != null) {
                                    missingId = R.id.textTitle;
                                    TextView textTitle = (TextView) ViewFinder.findChildViewById(view, R.id.textTitle);
                                    if (textTitle != null) {
                                        VariantPanelBinding variantPanelBinding = new VariantPanelBinding((LinearLayout) view,
                                                horizontalPicker, imageButtonCancel, imageButtonComplete, pickerEndHour,
                                                pickerEndMinute, pickerStartHour, pickerStartMinute, textTitle);

                                        // Hours run from 0 to 23, and together with the minute
                                        // index they cover the half-hour slots 0 to 47.
                                        pickerStartHour.setMinValue(ZERO_VALUE);
                                        pickerStartHour.setMaxValue(23);
                                        pickerStartHour.setValue(startHour);
                                        pickerStartHour.setFocusable(false);
                                        pickerStartHour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                                        setupMinutePicker(pickerStartMinute, startMinute);

                                        pickerEndHour.setMinValue(ZERO_VALUE);
                                        pickerEndHour.setMaxValue(23);
                                        pickerEndHour.setValue(endHour);
                                        pickerEndHour.setFocusable(false);
                                        pickerEndHour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                                        setupMinutePicker(pickerEndMinute, endMinute);

                                        // Picker entries are 'close' at index 0, then every half
                                        // degree from 2 up to but not including tempLimit, then
                                        // tempLimit itself. With tempLimit 50 that gives 1 + 96 +
                                        // 1 = 98 entries, the last at index 97.
                                        int tempCount = (tempLimit - 2) * 2 + 2;
                                        String[] tempList = new String[tempCount];
                                        tempList[ZERO_VALUE] = getString(R.string.text_close);

                                        for (int i = ZERO_VALUE; i < tempLimit - 2; i++) {
                                            tempList[i * 2 + 1] = String.valueOf(i + 2);
                                            tempList[i * 2 + 2] = String.valueOf((i + 2) + 0.5f);
                                        }
                                        tempList[tempCount - 1] = String.valueOf(tempLimit);

                                        int initialTempBucket;
                                        int dtlTempConfig = dtlSettingConfig & 0xFF;
                                        // The closed marker 192 selects the 'close' entry at index
                                        // 0.
                                        if (dtlTempConfig == 0b11000000) {
                                            initialTempBucket = ZERO_VALUE;
                                        } else {
                                            // Other values are capped at tempLimit * 2 and mapped
                                            // to a picker index as value - 3, since 4 half degrees
                                            // (2 °C) sits at index 1. For example, 9 gives index
                                            // 6, the '4.5' entry, and with tempLimit 50 anything
                                            // above 100 lands on index 97.
                                            int maxTempBucket = tempLimit * 2;
                                            int normalizedTempBucket =
                                                    dtlTempConfig > maxTempBucket ? maxTempBucket : dtlTempConfig;
                                            initialTempBucket = normalizedTempBucket - 4 + 1;
                                        }

                                        horizontalPicker.setValues(tempList);
                                        horizontalPicker.setSelectedItem(initialTempBucket);

                                        // The sheet is shown before its buttons get listeners.
                                        // Cancel goes to DismissClickListener with the dialog, and
                                        // confirm passes the binding, the neighbour limits,
                                        // stepIndex and the dialog to TimeSlotConfirmListener.
                                        BottomSheetColorDialog bottomSheetDialog = new BottomSheetColorDialog(this);
                                        bottomSheetDialog.setContentView(variantPanelBinding.getRoot());
                                        bottomSheetDialog.show();

                                        imageButtonCancel.setOnClickListener(new DismissClickListener(bottomSheetDialog, 6));

                                        imageButtonComplete.setOnClickListener(new TimeSlotConfirmListener(this, variantPanelBinding, startMinutesBucket, endMinutesBucket, stepIndex, bottomSheetDialog));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, so the popup fails with the view's name instead of
        // opening half built.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Builds the screen, then chooses between editing and adding from the value extra: -1 means a
     * new group, and any other value is this group's own day bits, which are removed from
     * all_weeks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_smart_config_decimal_detail, null, false);
        int missingId = R.id.button_cancel;
        Button buttonCancel = (Button) ViewFinder.findChildViewById(view, R.id.button_cancel);
        if (buttonCancel != null) {
            missingId = R.id.button_save;
            Button buttonSave = (Button) ViewFinder.findChildViewById(view, R.id.button_save);
            if (buttonSave != null) {
                missingId = R.id.checkBoxFriday;
                CheckBox checkBoxFriday = (CheckBox) ViewFinder.findChildViewById(view, R.id.checkBoxFriday);
                if (checkBoxFriday != null) {
                    missingId = R.id.checkBoxMonday;
                    CheckBox checkBoxMonday = (CheckBox) ViewFinder.findChildViewById(view, R.id.checkBoxMonday);
                    if (checkBoxMonday != null) {
                        missingId = R.id.checkBoxSaturday;
                        CheckBox checkBoxSaturday = (CheckBox) ViewFinder.findChildViewById(view, R.id.checkBoxSaturday);
                        if (checkBoxSaturday != null) {
                            missingId = R.id.checkBoxSunday;
                            CheckBox checkBoxSunday = (CheckBox) ViewFinder.findChildViewById(view, R.id.checkBoxSunday);
                            if (checkBoxSunday != null) {
                                missingId = R.id.checkBoxThursday;
                                CheckBox checkBoxThursday = (CheckBox) ViewFinder.findChildViewById(view, R.id.checkBoxThursday);
                                if (checkBoxThursday != null) {
                                    missingId = R.id.checkBoxTuesday;
                                    CheckBox checkBoxTuesday = (CheckBox) ViewFinder.findChildViewById(view, R.id.checkBoxTuesday);
                                    if (checkBoxTuesday != null) {
                                        missingId = R.id.checkBoxWednesday;
                                        CheckBox checkBoxWednesday = (CheckBox) ViewFinder.findChildViewById(view, R.id.checkBoxWednesday);
                                        if (checkBoxWednesday != null) {
                                            missingId = R.id.image_button_add;
                                            ImageButton imageButtonAdd = (ImageButton) ViewFinder.findChildViewById(view, R.id.image_button_add);
                                            if (imageButtonAdd != null) {
                                                missingId = R.id.recycler_view;
                                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_view);
                                                if (recyclerView != null) {
                                                    missingId = R.id.toolbar;
                                                    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                                    if (toolbar != null) {
                                                        binding = new ThermostatDialogBinding((LinearLayout) view, buttonCancel,
                                                                buttonSave, checkBoxFriday, checkBoxMonday, checkBoxSaturday,
                                                                checkBoxSunday, checkBoxThursday, checkBoxTuesday,
                                                                checkBoxWednesday, imageButtonAdd, recyclerView, toolbar);
                                                        setContentView(binding.getRoot());
                                                        getToolbar().setNavigationIcon(null);
                                                        weekBoxes.add(binding.checkBoxSunday);
                                                        weekBoxes.add(binding.checkBoxMonday);
                                                        weekBoxes.add(binding.checkBoxTuesday);
                                                        weekBoxes.add(binding.checkBoxWednesday);
                                                        weekBoxes.add(binding.checkBoxThursday);
                                                        weekBoxes.add(binding.checkBoxFriday);
                                                        weekBoxes.add(binding.checkBoxSaturday);

                                                        Intent intent = getIntent();
                                                        device = intent.getParcelableExtra("device");
                                                        tempLimit = intent.getIntExtra("tempLimit", 50);
                                                        groupId = intent.getIntExtra("group_id", -1);
                                                        maxTimeConfigCount = intent.getIntExtra("time_config_max_count", 8);

                                                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                                        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

                                                        // Item clicks and long clicks both go to
                                                        // ItemClickHandler, told apart by 0 and 1.
                                                        adapter = new ActivityDeviceSmartConfigDecimalDetail.TimeConfigAdapter();
                                                        adapter.bindToRecyclerView(binding.recyclerView);
                                                        adapter.setOnItemClickListener(new ItemClickHandler(this, 0));
                                                        adapter.setOnItemLongClickListener(new ItemClickHandler(this, 1));

                                                        // all_weeks is a seven-bit day mask; for example,
                                                        // all_weeks 0b0111110 with value 0b0000110 leaves
                                                        // 0b0111000, so only bits 3 to 5 end up true in
                                                        // weekEnabled.
                                                        int selectedWeeks = intent.getIntExtra("all_weeks", ZERO_VALUE);
                                                        int valueSelectedWeeks = intent.getIntExtra("value", -1);

                                                        if (valueSelectedWeeks != -1) {
                                                            selectedWeeks &= ~valueSelectedWeeks;
                                                            // The title shows the group one-based, so group_id 0
                                                            // reads as '... 01'.
                                                            setTitle(String.format(Locale.getDefault(), "%s %02d", getString(R.string.text_Configuration_settings_group), groupId + 1));

                                                            ObjectNode config = JsonUtils.newObjectNode();
                                                            config.put("p_w", device.remark);
                                                            config.put("smart_cfg_index", ZERO_VALUE);
                                                            config.put("smart_cfg_dtl_index", groupId);

                                                            // Loads this group's stored detail. The reply and
                                                            // any error go to SmartConfigConsumer with 0 and 1,
                                                            // and the subscription is disposed when the activity
                                                            // is destroyed.
                                                            DeviceApi.getConfig(device.name, config)
                                                                    .to(bindUntilDestroy())
                                                                    .subscribe(new SmartConfigConsumer(this, 0), new SmartConfigConsumer(this, 1));
                                                        } else {
                                                            setTitle(getString(R.string.text_add_config_group));
                                                        }


                                                        boolean[] allWeeks = new boolean[7];
                                                        for (int i = ZERO_VALUE; i < 7; i++) {
                                                            allWeeks[i] = ((selectedWeeks >> i) & 1) != ZERO_VALUE;
                                                        }
                                                        weekEnabled = allWeeks;

                                                        // Cancel, save and add share ActionClickListener,
                                                        // told apart by 0, 1 and 2, and each day box reports
                                                        // its list index i to SwitchCheckedListener2.
                                                        binding.buttonCancel.setOnClickListener(new ActionClickListener(this, 0));
                                                        binding.buttonSave.setOnClickListener(new ActionClickListener(this, 1));
                                                        binding.imageButtonAdd.setOnClickListener(new ActionClickListener(this, 2));
                                                        for (int i = ZERO_VALUE; i < weekBoxes.size(); i++) {
                                                            weekBoxes.get(i).setOnCheckedChangeListener(new SwitchCheckedListener2(this, i));
                                                        }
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
        // Reached only when a lookup failed, naming the view the layout lacks.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows each packed slot as a time range and a temperature. Its data list is also what
     * buildConfigArray and showTimePopup read, so the list order is the order sent to the device.
     */
    public class TimeConfigAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        /**
         * Labels indexed by half-hour slot number, read once when the adapter is created.
         */
        public String[] timeLabels = getResources().getStringArray(R.array.smart_config_time);

        public TimeConfigAdapter() {
            super(R.layout.view_recycler_item_smart_data, null);
        }

        // Each entry packs the end slot (bits 16-23), the start slot (bits 8-15)
        // and the temperature in half degrees (bits 0-7); 192 means closed.
        @Override
        public void convert(BaseViewHolder helper, Integer item) {
            int value = item;
            // For example, 0x0C0614 gives start slot 6, end slot 12 and 20 half degrees, shown as
            // timeLabels[6] ~ timeLabels[12] and 10.0℃.
            helper.setText(R.id.text_timer, String.format("%s ~ %s", timeLabels[(value >> 8) & 0xFF], timeLabels[(value >> 16) & 0xFF]));
            int smartConfigContent = value & 0xFF;
            if (smartConfigContent == 0b11000000) {
                helper.setText(R.id.text_temp, getString(R.string.text_close));
            } else {
                helper.setText(R.id.text_temp, String.format(Locale.getDefault(), "%.1f℃", smartConfigContent * 0.5f));
            }
        }
    }
}

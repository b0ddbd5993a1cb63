package com.fenmedex.app.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmedex.app.PopupClickListener;
import com.fenmedex.uehome.R;
import com.fenmedex.uehome.databinding.ActivityElectricityPriceConfigBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.api.request.DeviceApi;
import app.base.BaseActivity;
import app.choose.DeviceEntry;
import app.dialog.SnackbarHelper;
import app.electricityprice.listeners.ElectricityConfigClickListener;
import app.electricityprice.listeners.PopupDismissListener;
import app.electricityprice.listeners.PriceConfigHandler;
import app.electricityprice.listeners.PriceItemClickListener;
import app.electricityprice.listeners.PriceTypeCheckedListener;
import app.electricityprice.listeners.TimeSlotConfirmListener;
import app.electricityprice.listeners.TimeSlotDeleteListener;
import rxview.RxViews;
import util.ActivityHelper;

/**
 * Sets the peak, flat and valley prices of the device passed in the "device" extra, with their
 * time slots, for a date range of the year and for the rest of the year. The address chosen on
 * the previous screen comes in the "address" extra and is sent with the configuration.
 * <p>
 * A slot is an int: the period (1 valley, 3 peak) in bits 0-7, the start in bits 8-15 and the end
 * in bits 16-23, both in half hours. Section 0 is the chosen date range, section 1 the rest of
 * the year.
 */
public class ActivityElectricityPriceConfig extends BaseActivity {

    public ActivityElectricityPriceConfigBinding binding;

    public DeviceEntry device;

    /**
     * Months count from 1. -1 means the part was never set.
     */
    public int startMonth = -1;
    public int startDay = -1;
    public int endMonth = -1;
    public int endDay = -1;

    /**
     * True while the date range is 1 January to 31 December; the rest of the year is then empty,
     * so its section is neither edited nor sent.
     */
    public boolean wholeYear;

    public final ArrayList<Integer> peakTimes = new ArrayList<>();
    public final ArrayList<Integer> valleyTimes = new ArrayList<>();
    public final ArrayList<Integer> otherPeakTimes = new ArrayList<>();
    public final ArrayList<Integer> otherValleyTimes = new ArrayList<>();

    public TimeAdapter timeAdapter;
    public TimeAdapter otherTimeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityElectricityPriceConfigBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        device = getIntent().getParcelableExtra("device");

        timeAdapter = new TimeAdapter(peakTimes);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        timeAdapter.bindToRecyclerView(binding.recyclerView);
        timeAdapter.setOnItemClickListener(new PriceItemClickListener(this, 0));
        timeAdapter.setOnItemLongClickListener(new PriceItemClickListener(this, 1));

        otherTimeAdapter = new TimeAdapter(otherPeakTimes);
        binding.recyclerViewOther.setLayoutManager(new LinearLayoutManager(this));
        otherTimeAdapter.bindToRecyclerView(binding.recyclerViewOther);
        otherTimeAdapter.setOnItemClickListener(new PriceItemClickListener(this, 2));
        otherTimeAdapter.setOnItemLongClickListener(new PriceItemClickListener(this, 2));

        binding.radioGroupType.setOnCheckedChangeListener(new PriceTypeCheckedListener(this, 0));
        binding.radioGroupTypeOther.setOnCheckedChangeListener(new PriceTypeCheckedListener(this, 1));
        binding.radioGroupType.check(R.id.radioButtonPeak);
        binding.radioGroupTypeOther.check(R.id.radioButtonPeakOther);

        binding.buttonSave.setOnClickListener(new ElectricityConfigClickListener(this, 0));
        binding.buttonAddOther.setOnClickListener(new ElectricityConfigClickListener(this, 1));
        binding.buttonAdd.setOnClickListener(new ElectricityConfigClickListener(this, 2));
        binding.layoutDate.setOnClickListener(new ElectricityConfigClickListener(this, 3));

        // Each price field is kept in money shape as it is typed.
        RxViews.textChangeEvents(binding.editPeakPrice).to(bindUntilDestroy()).subscribe(new PriceConfigHandler(this, 2));
        RxViews.textChangeEvents(binding.editFlatPrice).to(bindUntilDestroy()).subscribe(new PriceConfigHandler(this, 3));
        RxViews.textChangeEvents(binding.editValleyPrice).to(bindUntilDestroy()).subscribe(new PriceConfigHandler(this, 4));
        RxViews.textChangeEvents(binding.editPeakPriceOther).to(bindUntilDestroy()).subscribe(new PriceConfigHandler(this, 5));
        RxViews.textChangeEvents(binding.editFlatPriceOther).to(bindUntilDestroy()).subscribe(new PriceConfigHandler(this, 6));
        RxViews.textChangeEvents(binding.editValleyPriceOther).to(bindUntilDestroy()).subscribe(new PriceConfigHandler(this, 7));

        // The stored tariff fills the screen; a failure only shows its message.
        DeviceApi.getEnergyPrice(device.name)
                .to(bindUntilDestroy())
                .subscribe(new PriceConfigHandler(this, 0), new PriceConfigHandler(this, 1));
    }

    /**
     * Shows the date range, or the whole-year text, and enables the rest-of-year section only
     * when the range leaves some of the year.
     */
    public final void refreshDateRange() {
        if (wholeYear) {
            binding.textDate.setText(getString(R.string.text_year));
        } else {
            String[] months = getResources().getStringArray(R.array.array_month_long);
            binding.textDate.setText(String.format(Locale.getDefault(), "%s%d~%s%d",
                    months[startMonth - 1], startDay, months[endMonth - 1], endDay));
        }
        binding.layoutOther.setVisibility(wholeYear ? View.GONE : View.VISIBLE);
        binding.editPeakPriceOther.setEnabled(!wholeYear);
        binding.editFlatPriceOther.setEnabled(!wholeYear);
        binding.editValleyPriceOther.setEnabled(!wholeYear);
        binding.buttonAddOther.setEnabled(!wholeYear);
    }

    /**
     * True when start..end overlaps no slot of the list, the slot at excludeIndex left out (-1
     * leaves none out).
     */
    public final boolean isTimeAvailable(int start, int end, List<Integer> times, int excludeIndex) {
        for (int i = 0; i < times.size(); i++) {
            if (i == excludeIndex) {
                continue;
            }
            int slot = times.get(i);
            int slotStart = (slot >> 8) & 255;
            int slotEnd = (slot >> 16) & 255;
            if (start < slotEnd && slotStart < end) {
                return false;
            }
        }
        return true;
    }

    /**
     * A tap on a slot opens it for editing. Flat (period 2) has no slots.
     */
    public final void onPeriodClick(int section, int period, int position) {
        if (period == 1 || period == 3) {
            showTimeSetPopup(section, period, position);
        }
    }

    /**
     * A long press on a slot offers to delete it.
     */
    public final void onPeriodLongClick(int section, int period, int position) {
        if (period != 1 && period != 3) {
            return;
        }
        View view = View.inflate(this, R.layout.view_popupwindow_price_delete_time, null);
        Button buttonCancel = view.findViewById(R.id.buttonCancel);
        Button buttonDelete = view.findViewById(R.id.buttonDelete);
        PopupWindow popupWindow = showPopup(view, 1);
        buttonCancel.setOnClickListener(new PopupClickListener(popupWindow, 1));
        buttonDelete.setOnClickListener(new TimeSlotDeleteListener(this, section, period, position, popupWindow));
    }

    /**
     * Opens the start and end pickers for a slot of the section's period list. index -1 adds a
     * slot, any other index edits the slot there. Minutes are picked in half hours.
     */
    public final void showTimeSetPopup(int section, int period, int index) {
        View view = View.inflate(this, R.layout.view_popupwindow_price_set_time, null);
        NumberPicker startHour = view.findViewById(R.id.pickerStartHour);
        NumberPicker startMinute = view.findViewById(R.id.pickerStartMinute);
        NumberPicker endHour = view.findViewById(R.id.pickerEndHour);
        NumberPicker endMinute = view.findViewById(R.id.pickerEndMinute);
        Button buttonCancel = view.findViewById(R.id.buttonCancel);
        Button buttonComplete = view.findViewById(R.id.buttonComplete);
        int start = 0;
        int end = 0;
        if (index != -1) {
            int slot = timesOf(section, period).get(index);
            start = (slot >> 8) & 255;
            // The end of the day (48) shows as 00:00.
            end = ((slot >> 16) & 255) % 48;
        }
        setupPickers(startHour, startMinute, start);
        setupPickers(endHour, endMinute, end);
        PopupWindow popupWindow = showPopup(view, 0);
        buttonCancel.setOnClickListener(new PopupClickListener(popupWindow, 0));
        buttonComplete.setOnClickListener(new TimeSlotConfirmListener(this, startHour, startMinute,
                endHour, endMinute, section, period, index, popupWindow));
    }

    public final void setSuccess(Object result) {
        finish();
    }

    public final void setError(Throwable throwable) {
        SnackbarHelper.showInActivity(this, throwable.getLocalizedMessage());
    }

    private List<Integer> timesOf(int section, int period) {
        if (section == 0) {
            return period == 1 ? valleyTimes : peakTimes;
        }
        return period == 1 ? otherValleyTimes : otherPeakTimes;
    }

    private void setupPickers(NumberPicker hourPicker, NumberPicker minutePicker, int halfHours) {
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setValue(halfHours / 2);
        hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(1);
        minutePicker.setDisplayedValues(new String[]{"00", "30"});
        minutePicker.setValue(halfHours % 2);
        minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    private PopupWindow showPopup(View view, int dismissMode) {
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setAnimationStyle(R.style.BottomSheetAnimation);
        popupWindow.setOnDismissListener(new PopupDismissListener(this, dismissMode));
        ActivityHelper.setBackgroundAlpha(this, 0.5f);
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    /**
     * Lists the slots of one period as start~end.
     */
    public class TimeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public TimeAdapter(List<Integer> data) {
            super(R.layout.view_recycler_item_price_time, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer slot) {
            int start = (slot >> 8) & 255;
            int end = (slot >> 16) & 255;
            helper.setText(R.id.textTime, String.format(Locale.getDefault(), "%02d:%02d~%02d:%02d",
                    start / 2, start % 2 * 30, end / 2, end % 2 * 30));
        }
    }
}

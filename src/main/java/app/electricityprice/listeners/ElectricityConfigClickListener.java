/*
 * Handles clicks on the electricity price configuration screen, and the mode given to the
 * constructor picks the action. Mode 0 checks the season dates, the three prices and the time
 * slots held on the activity. It then packs them into a 26-entry integer array and sends it to the
 * device over JSON-RPC, with success or failure handed back to the activity. Modes 1 and 2 open
 * the activity's slot editor for the "other" and the main section once the nine-slot limit is
 * checked, and any other mode opens a bottom popup of two date pickers for the season range. All
 * state is read from and written to the shared activity.
 */
package app.electricityprice.listeners;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.fenmedex.app.PickerConfirmListener;
import com.fenmedex.app.PopupClickListener;
import com.fenmedex.app.activity.ActivityElectricityPriceConfig;
import app.api.request.DeviceConfParams;
import app.choose.DeviceEntry;
import app.dialog.SnackbarHelper;
import app.net.JsonRpcClient;
import com.fenmedex.uehome.R;
import util.ActivityHelper;
import autodispose2.AutoDisposeConverter;
import autodispose2.SingleSubscribeProxy;
import io.reactivex.rxjava3.core.Single;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ElectricityConfigClickListener implements View.OnClickListener {

    /**
     * Selects the action in onClick: 0 saves, 1 adds an "other" slot, 2 adds a main slot, and any
     * other value edits the date range.
     */
    private final int mode;
    private final ActivityElectricityPriceConfig activity;

    public ElectricityConfigClickListener(ActivityElectricityPriceConfig activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Returns true only when the whole string parses as a BigDecimal, so "0.85" and "-1" pass
     * while "1,5" or "abc" fail; callers test for empty text first.
     */
    private static boolean isNumber(String text) {
        try {
            new BigDecimal(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                ActivityElectricityPriceConfig activity = this.activity;
                // The date fields use -1 for unset. Saving needs all four chosen, so a single -1
                // stops here with a message.
                if (activity.startMonth == -1 || activity.startDay == -1 || activity.endMonth == -1
                        || activity.endDay == -1) {
                    SnackbarHelper.showInActivity(activity,
                            activity.getString(R.string.text_date_no_config));
                    return;
                }

                String pickPricePeakText = activity.binding.editPeakPrice.getText().toString()
                        .trim();
                // The main peak, valley and flat prices are checked in that order, and only for
                // being numeric, so zero or a negative value passes here, unlike the other-period
                // prices below. The first failing field shows its message and ends the click.
                if (TextUtils.isEmpty(pickPricePeakText) || !isNumber(pickPricePeakText)) {
                    SnackbarHelper.showInActivity(activity,
                            activity.getString(R.string.text_peak_price_not_config));
                    return;
                }
                String pickPriceValleyText =
                        activity.binding.editValleyPrice.getText().toString().trim();
                if (TextUtils.isEmpty(pickPriceValleyText) || !isNumber(pickPriceValleyText)) {
                    SnackbarHelper.showInActivity(activity,
                            activity.getString(R.string.text_valley_price_not_config));
                    return;
                }
                String pickPriceFlatText =
                        activity.binding.editFlatPrice.getText().toString().trim();
                if (TextUtils.isEmpty(pickPriceFlatText) || !isNumber(pickPriceFlatText)) {
                    SnackbarHelper.showInActivity(activity,
                            activity.getString(R.string.text_flat_price_not_config));
                    return;
                }

                // At least one peak or valley slot must exist; flat slots are never stored, so
                // they are not counted.
                if (activity.peakTimes.size() + activity.valleyTimes.size() == 0) {
                    SnackbarHelper.showInActivity(activity,
                            activity.getString(R.string.text_time_not_config));
                    return;
                }

                String pickTimePeakText = activity.binding.editPeakPriceOther.getText().toString()
                        .trim();
                String pickTimeValleyText =
                        activity.binding.editValleyPriceOther.getText().toString().trim();
                String pickTimeFlatText =
                        activity.binding.editFlatPriceOther.getText().toString().trim();

                // The other-period prices and slots matter only when the range does not cover the
                // whole year. Each of those prices must then be numeric and above zero, and at
                // least one other slot must exist.
                if (!activity.wholeYear) {
                    if (TextUtils.isEmpty(pickTimePeakText) || !isNumber(pickTimePeakText) || Float.parseFloat(
                            pickTimePeakText) <= 0) {
                        SnackbarHelper.showInActivity(activity,
                                activity.getString(R.string.text_other_time_peak_not_config));
                        return;
                    }
                    if (TextUtils.isEmpty(pickTimeValleyText) || !isNumber(pickTimeValleyText) || Float.parseFloat(
                            pickTimeValleyText) <= 0) {
                        SnackbarHelper.showInActivity(activity,
                                activity.getString(R.string.text_other_time_valley_price_not_config));
                        return;
                    }
                    if (TextUtils.isEmpty(pickTimeFlatText) || !isNumber(pickTimeFlatText) || Float.parseFloat(
                            pickTimeFlatText) <= 0) {
                        SnackbarHelper.showInActivity(activity,
                                activity.getString(R.string.text_other_time_flat_price_not_config));
                        return;
                    }

                    if (activity.otherPeakTimes.size() + activity.otherValleyTimes.size() == 0) {
                        SnackbarHelper.showInActivity(activity,
                                activity.getString(R.string.text_other_time_price_no_set));
                        return;
                    }
                }

                JSONArray p = new JSONArray();
                try {
                    // Filling all 26 entries with 0 first keeps the array length fixed and leaves
                    // every unused position at 0 rather than null. Layout: 0 start, 1 end, 2–10
                    // main slots, 11–13 main valley, flat and peak prices, 14–22 other slots,
                    // 23–25 other valley, flat and peak prices.
                    for (int i = 0; i < 26; i++) {
                        p.put(i, 0);
                    }
                    // 起始日期
                    Calendar instance1 = Calendar.getInstance();
                    // Calendar months are 0-based while the activity stores 1-based months, hence
                    // the -1. Year and time of day stay as the current ones, and the epoch
                    // milliseconds are divided by 1000 to give seconds.
                    instance1.set(Calendar.MONTH, activity.startMonth - 1);
                    instance1.set(Calendar.DAY_OF_MONTH, activity.startDay);
                    long millisecond1 = instance1.getTimeInMillis();
                    p.put(0, millisecond1 / 1000);
                    // 结束日期
                    Calendar instance2 = Calendar.getInstance();
                    instance2.set(Calendar.MONTH, activity.endMonth - 1);
                    instance2.set(Calendar.DAY_OF_MONTH, activity.endDay);
                    long millisecond2 = instance2.getTimeInMillis();
                    p.put(1, millisecond2 / 1000);
                    // 尖峰时刻
                    for (int i = 0; i < activity.peakTimes.size(); i++) {
                        // Peak slots fill from index 2 and valley slots follow straight after
                        // them; the nine-slot limit in mode 2 keeps them within 2–10. For example,
                        // 4 peak slots take 2–5 and 3 valley slots take 6–8.
                        p.put(2 + i, activity.peakTimes.get(i));
                    }
                    // 低谷时刻
                    for (int i = 0; i < activity.valleyTimes.size(); i++) {
                        p.put(2 + activity.peakTimes.size() + i, activity.valleyTimes.get(i));
                    }

                    // Prices go out as integer hundredths: "0.85" becomes 85.00 and then 85.
                    // intValue drops any further fraction, so "0.855" also becomes 85.
                    BigDecimal pricePeak =
                            new BigDecimal(pickPricePeakText).multiply(new BigDecimal(100));
                    BigDecimal priceCommon =
                            new BigDecimal(pickPriceFlatText).multiply(new BigDecimal(100));
                    BigDecimal priceLow =
                            new BigDecimal(pickPriceValleyText).multiply(new BigDecimal(100));
                    p.put(11, priceLow.intValue());
                    p.put(12, priceCommon.intValue());
                    p.put(13, pricePeak.intValue());
                    if (!activity.wholeYear) {
                        // 尖峰时刻（其他）
                        for (int i = 0; i < activity.otherPeakTimes.size(); i++) {
                            // Other slots mirror the main layout from 14: with 2 other peak slots
                            // at 14–15, the other valley slots start at 2 + 12 + 2 = 16, and the
                            // limit in mode 1 keeps them within 14–22.
                            p.put(14 + i, activity.otherPeakTimes.get(i));
                        }
                        // 低谷时刻（其他）
                        for (int i = 0; i < activity.otherValleyTimes.size(); i++) {
                            p.put(2 + 12 + activity.otherPeakTimes.size() + i,
                                    activity.otherValleyTimes.get(i));
                        }
                        BigDecimal pricePeak2 =
                                new BigDecimal(pickTimePeakText).multiply(new BigDecimal(100));
                        BigDecimal priceCommon2 =
                                new BigDecimal(pickTimeFlatText).multiply(new BigDecimal(100));
                        BigDecimal priceLow2 =
                                new BigDecimal(pickTimeValleyText).multiply(new BigDecimal(100));

                        // When the range covers the whole year, 14–25 keep the 0 written above.
                        p.put(23, priceLow2.intValue());
                        p.put(24, priceCommon2.intValue());
                        p.put(25, pricePeak2.intValue());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONObject params = new JSONObject();
                try {
                    params.put("fgp_p", p);
                    // The target device address is the "address" extra of the activity's intent.
                    params.put("dev_addr", activity.getIntent().getStringExtra("address"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                DeviceEntry deviceEntry = activity.device;

                JSONObject requestParam = new JSONObject(
                        new DeviceConfParams(deviceEntry.name, deviceEntry.remark, params));

                // The request goes through activity.bindUntilDestroy() before its result is
                // passed to setSuccess or setError on the activity.
                Single deviceRequest =
                        JsonRpcClient.defaultClient.callRpcWithJson("device_E_price", "xy_E_price_set",
                                requestParam);

                ((SingleSubscribeProxy) ((AutoDisposeConverter) activity.bindUntilDestroy()).apply(deviceRequest)).subscribe(activity::setSuccess,
                        e -> activity.setError((Throwable) e));

                break;
            case 1:
                activity = this.activity;
                // Other valley and other peak slots are counted together; once they reach 9, no
                // more can be added.
                int sizeCommon = activity.otherValleyTimes.size() + activity.otherPeakTimes.size();
                if (sizeCommon >= 9) {
                    SnackbarHelper.showInActivity(activity,
                            activity.getString(R.string.text_time_reach_upper_limit));
                } else {
                    // The checked radio button gives the period code passed to showTimeSetPopup: 3
                    // peak, 2 flat, 1 valley. The first argument 1 selects the other section, and
                    // -1 marks a new slot rather than an edit. If no listed button is checked,
                    // nothing opens.
                    switch (activity.binding.radioGroupTypeOther.getCheckedRadioButtonId()) {
                        case R.id.radioButtonPeakOther:
                            activity.showTimeSetPopup(1, 3, -1);
                            break;
                        case R.id.radioButtonFlatOther:
                            activity.showTimeSetPopup(1, 2, -1);
                            break;
                        case R.id.radioButtonValleyOther:
                            activity.showTimeSetPopup(1, 1, -1);
                            break;
                    }
                }
                break;
            case 2:
                activity = this.activity;
                int size = activity.valleyTimes.size() + activity.peakTimes.size();
                if (size >= 9) {
                    SnackbarHelper.showInActivity(activity,
                            activity.getString(R.string.text_time_reach_upper_limit));
                } else {
                    // Works the same as mode 1, but for the main section (first argument 0) and
                    // its own radio group.
                    switch (activity.binding.radioGroupType.getCheckedRadioButtonId()) {
                        case R.id.radioButtonPeak:
                            activity.showTimeSetPopup(0, 3, -1);
                            break;
                        case R.id.radioButtonFlat:
                            activity.showTimeSetPopup(0, 2, -1);
                            break;
                        case R.id.radioButtonValley:
                            activity.showTimeSetPopup(0, 1, -1);
                            break;
                    }
                }
                break;
            default:
                // 时间选择
                activity = this.activity;
                View popupTimeSetView =
                        View.inflate(activity, R.layout.view_popupwindow_price_set_date, null);
                Button btnCancel = popupTimeSetView.findViewById(R.id.buttonCancel);
                Button btnComplete = popupTimeSetView.findViewById(R.id.buttonComplete);
                DatePicker dpStartDatePicker = popupTimeSetView.findViewById(R.id.datePickerStart);
                DatePicker dpEndDatePicker = popupTimeSetView.findViewById(R.id.datePickerEnd);
                // 移除年份选择
                dpStartDatePicker.findViewById(
                        Resources.getSystem().getIdentifier("year", "id", "android")).setVisibility(
                        View.GONE);
                // The end picker's year child is hidden the same way, found by the platform "year"
                // id, so only month and day show.
                dpEndDatePicker.findViewById(
                        Resources.getSystem().getIdentifier("year", "id", "android")).setVisibility(
                        View.GONE);
                // With all four fields unset, the pickers start at 1 January and 31 December
                // (DatePicker months are 0-based). Otherwise they show the stored 1-based dates
                // shifted by one. The year passed is fixed.
                if (activity.startMonth == -1 && activity.endMonth == -1 && activity.startDay == -1
                        && activity.endDay == -1) {
                    dpStartDatePicker.updateDate(2019, 0, 1);
                    dpEndDatePicker.updateDate(2019, 11, 31);
                } else {
                    dpStartDatePicker.updateDate(2019, activity.startMonth - 1, activity.startDay);
                    dpEndDatePicker.updateDate(2019, activity.endMonth - 1, activity.endDay);
                }

                PopupWindow timeSetPopWindow = new PopupWindow(popupTimeSetView,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        true);
                timeSetPopWindow.setBackgroundDrawable(new ColorDrawable());
                // 设置一种底部弹出动画
                timeSetPopWindow.setAnimationStyle(R.style.BottomSheetAnimation);
                // The window behind is dimmed to half alpha while the popup shows. The dismiss
                // listener restores full alpha however the popup closes.
                timeSetPopWindow.setOnDismissListener(new PopupDismissListener(activity,2));
                ActivityHelper.setBackgroundAlpha(activity, 0.5f); // 设置背景半透明
                timeSetPopWindow.showAtLocation(activity.binding.editPeakPrice, Gravity.BOTTOM, 0,
                        0); // 在底部显示

                // Cancel gets a PopupClickListener for this window. Complete hands both pickers,
                // the window and the activity to PickerConfirmListener.
                btnCancel.setOnClickListener(new PopupClickListener(timeSetPopWindow,15));
                btnComplete.setOnClickListener(
                        new PickerConfirmListener(activity, dpStartDatePicker, dpEndDatePicker,
                                timeSetPopWindow));
                break;
        }
    }
}

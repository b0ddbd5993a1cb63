/*
 * Serves the confirm buttons of four popup pickers with one click listener. Each constructor fixes
 * kind (0 to 3) and stores that screen's activity and pickers in Object fields, and onClick casts
 * them back according to kind. Kind 0 writes a thermostat parameter and kind 1 appends an encoded
 * door timer. Kind 2 stores a price-config date range, and kind 3 stores a single-price date range
 * and enables or disables the other-price inputs. Every branch dismisses the popup.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.fenmedex.app.activity.ActivityElectricityPriceConfig;
import com.fenmedex.app.device.ActivityElectricityPriceSingleSet;
import com.fenmedex.uehome.R;

import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;

public final class PickerConfirmListener implements View.OnClickListener {
    /**
     * Picks the onClick branch and so fixes which types target, picker and pickerValue hold; only
     * the constructors set it, which keeps the casts consistent.
     */
    public final int kind;
    /**
     * Holds the screen activity, cast back to the type of the constructor that set kind.
     */
    public final Object target;
    public final PopupWindow popup;
    /**
     * Holds a NumberPicker for kinds 0 and 1, or the start DatePicker for kinds 2 and 3.
     */
    public final Object picker;
    /**
     * Holds the parameter key String for kind 0, the TimePicker for kind 1, or the end DatePicker
     * for kinds 2 and 3.
     */
    public final Object pickerValue;

    /**
     * objectName picks the parameter to write: "bg0", "bg1", "bg4", "bg5", "bg6", "bg7" or
     * "season".
     */
    public PickerConfirmListener(ActivityDeviceThermostatKD5P8ParamSetting activity, PopupWindow popup,
                                 NumberPicker numberPicker, String objectName) {
        this.kind = 0;
        this.target = activity;
        this.popup = popup;
        this.picker = numberPicker;
        this.pickerValue = objectName;
    }

    public PickerConfirmListener(ActivityKP5C3SubDeviceDoorSetTimer activity, NumberPicker picker,
                                 TimePicker timePicker, PopupWindow popup) {
        this.kind = 1;
        this.target = activity;
        this.picker = picker;
        this.pickerValue = timePicker;
        this.popup = popup;
    }

    public PickerConfirmListener(ActivityElectricityPriceConfig activity, DatePicker picker,
                                 DatePicker otherPrice, PopupWindow popup) {
        this.kind = 2;
        this.target = activity;
        this.picker = picker;
        this.pickerValue = otherPrice;
        this.popup = popup;
    }

    public PickerConfirmListener(ActivityElectricityPriceSingleSet activity, DatePicker picker,
                                 DatePicker otherPrice, PopupWindow popup) {
        this.kind = 3;
        this.target = activity;
        this.picker = picker;
        this.pickerValue = otherPrice;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ActivityDeviceThermostatKD5P8ParamSetting activityDeviceThermostatKD5P8ParamSetting = (ActivityDeviceThermostatKD5P8ParamSetting) target;
                PopupWindow popup = this.popup;
                NumberPicker numberPicker = (NumberPicker) this.picker;
                String objectName = (String) this.pickerValue;
                Objects.requireNonNull(activityDeviceThermostatKD5P8ParamSetting);
                // The popup closes before the value is read; the picker still returns its last
                // value after dismissal.
                popup.dismiss();
                // The put calls can throw JSONException, which is only printed. The label for that
                // key is then left unchanged, because setText comes after the put.
                try {
                    final int value = numberPicker.getValue();
                    // A key that matches no case changes nothing beyond closing the popup.
                    switch (objectName) {
                        case "bg0":
                            // Stores the picker value minus 9; for example 12 stores 3 and 0
                            // stores -9.
                            final int t0 = value - 9;
                            activityDeviceThermostatKD5P8ParamSetting.bgCfg.put(0, t0);
                            ((TextView) activityDeviceThermostatKD5P8ParamSetting.binding.textTempCorrection).setText(activityDeviceThermostatKD5P8ParamSetting.getString(R.string.text_transform_int_temperature, t0));
                            break;
                        case "bg1":
                            activityDeviceThermostatKD5P8ParamSetting.bgCfg.put(1, value);
                            ((TextView) activityDeviceThermostatKD5P8ParamSetting.binding.textTempAlw).setText(activityDeviceThermostatKD5P8ParamSetting.getString(R.string.text_transform_int_temperature, value));
                            break;
                        case "bg4":
                            // Values below 5 collapse to 1 and show as "close", matching
                            // TemperatureFormatter mode 1; 3 stores 1 and 7 stores 7.
                            final int t4 = value < 5 ? 1 : value;
                            activityDeviceThermostatKD5P8ParamSetting.bgCfg.put(4, t4);
                            activityDeviceThermostatKD5P8ParamSetting.binding.textAntifreezeTemp.setText(t4 < 5 ? activityDeviceThermostatKD5P8ParamSetting
                                    .getString(R.string.text_close) : activityDeviceThermostatKD5P8ParamSetting.getString(R.string.text_transform_int_temperature, t4));
                            break;
                        case "bg5":
                            activityDeviceThermostatKD5P8ParamSetting.bgCfg.put(5, value);
                            activityDeviceThermostatKD5P8ParamSetting.binding.textHeatMaxTemp.setText(activityDeviceThermostatKD5P8ParamSetting.getString(R.string.text_transform_int_temperature, value));
                            break;
                        case "bg6":
                            activityDeviceThermostatKD5P8ParamSetting.bgCfg.put(6, value);
                            activityDeviceThermostatKD5P8ParamSetting.binding.textCoolMinTemp.setText(activityDeviceThermostatKD5P8ParamSetting.getString(R.string.text_transform_int_temperature, value));
                            break;
                        case "bg7":
                            // Picker 0 stores 1, shown as "close"; any other value is stored
                            // tenfold and shown as seconds, so 3 stores 30. This matches
                            // TemperatureFormatter mode 0.
                            final int t7 = value == 0 ? 1 : value * 10;
                            activityDeviceThermostatKD5P8ParamSetting.bgCfg.put(7, t7);
                            activityDeviceThermostatKD5P8ParamSetting.binding.textFanCloseDelay
                                    .setText(t7 == 1 ? activityDeviceThermostatKD5P8ParamSetting.getString(R.string.text_close)
                                            : activityDeviceThermostatKD5P8ParamSetting.getResources()
                                                .getQuantityString(R.plurals.text_second, t7, t7));
                            break;
                        case "season":
                            // Season is kept both in the field and in settings: 0 shows summer and
                            // any other value shows winter.
                            activityDeviceThermostatKD5P8ParamSetting.season = value;
                            activityDeviceThermostatKD5P8ParamSetting.settings.put("season", value);
                            ((TextView) activityDeviceThermostatKD5P8ParamSetting.binding.textSeasonSelection)
                                    .setText(value == 0 ? activityDeviceThermostatKD5P8ParamSetting.getString(R.string.text_summer)
                                            : activityDeviceThermostatKD5P8ParamSetting.getString(R.string.text_winter));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                ActivityKP5C3SubDeviceDoorSetTimer activityKP5C3SubDeviceDoorSetTimer = (ActivityKP5C3SubDeviceDoorSetTimer) target;
                NumberPicker numberPicker = (NumberPicker) this.picker;
                TimePicker timePicker = (TimePicker) this.pickerValue;
                PopupWindow popup = this.popup;
                Objects.requireNonNull(activityKP5C3SubDeviceDoorSetTimer);
                // Only picker value 1 enables the timer; any other value stores 0.
                final int enable = numberPicker.getValue() == 1 ? 1 : 0;
                final int hour = timePicker.getCurrentHour();
                final int minute = timePicker.getCurrentMinute();
                // bit 30: enable, bit 29: always set, hour and minute are stored twice, the low 4 bits hold the index
                final int check = (1 << 29) | (enable << 30) | (hour << 21) | (hour << 10) | (minute << 15) | (minute << 4);
                // Bit layout: hour sits at bits 21–25 and 10–14, and minute at bits 15–20 and 4–9.
                // The list size before the add goes in bits 0–3, so each new timer's index equals
                // its position in the list.
                final int timer = (check & ~0xF) | activityKP5C3SubDeviceDoorSetTimer.timerList.size();
                activityKP5C3SubDeviceDoorSetTimer.timerList.add(timer);
                // The adapter must be told about the appended timer or the list will not show it.
                activityKP5C3SubDeviceDoorSetTimer.adapter.notifyDataSetChanged();
                popup.dismiss();
                return;
            }
            case 2: {
                ActivityElectricityPriceConfig activityElectricityPriceConfig = (ActivityElectricityPriceConfig) target;
                DatePicker datePicker = (DatePicker) this.picker;
                DatePicker otherPriceTime = (DatePicker) this.pickerValue;
                PopupWindow popup = this.popup;
                Objects.requireNonNull(activityElectricityPriceConfig);
                // DatePicker months are zero-based, so +1 gives 1–12.
                activityElectricityPriceConfig.startMonth = datePicker.getMonth() + 1;
                activityElectricityPriceConfig.startDay = datePicker.getDayOfMonth();
                activityElectricityPriceConfig.endMonth = otherPriceTime.getMonth() + 1;
                activityElectricityPriceConfig.endDay = otherPriceTime.getDayOfMonth();
                // Only a range of exactly January 1 to December 31 counts as the whole year.
                activityElectricityPriceConfig.wholeYear = activityElectricityPriceConfig.startMonth == 1 && activityElectricityPriceConfig.startDay == 1
                        && activityElectricityPriceConfig.endMonth == 12 && activityElectricityPriceConfig.endDay == 31;
                // Called after all four fields and the flag are set, so it sees the full new
                // range.
                activityElectricityPriceConfig.refreshDateRange();
                popup.dismiss();
                return;
            }
            default: {
                ActivityElectricityPriceSingleSet activityElectricityPriceSingleSet = (ActivityElectricityPriceSingleSet) target;
                DatePicker picker = (DatePicker) this.picker;
                DatePicker otherPrice = (DatePicker) this.pickerValue;
                PopupWindow popup = this.popup;
                Objects.requireNonNull(activityElectricityPriceSingleSet);
                // Despite their names, these fields hold the start month, start day, end month and
                // end day, in that order.
                activityElectricityPriceSingleSet.priceIndex = picker.getMonth() + 1;
                activityElectricityPriceSingleSet.otherPrice1Index = picker.getDayOfMonth();
                activityElectricityPriceSingleSet.otherPrice2Index = otherPrice.getMonth() + 1;
                activityElectricityPriceSingleSet.dateIndex = otherPrice.getDayOfMonth();
                // The whole year disables the other-time price inputs; any other range enables
                // them again.
                if (activityElectricityPriceSingleSet.priceIndex == 1 && activityElectricityPriceSingleSet.otherPrice1Index == 1 && activityElectricityPriceSingleSet.otherPrice2Index == 12 && activityElectricityPriceSingleSet.dateIndex == 31) {
                    activityElectricityPriceSingleSet.binding.textDate.setText(activityElectricityPriceSingleSet.getString(R.string.text_year));
                    ((TextView) activityElectricityPriceSingleSet.binding.detailText).setEnabled(false);
                    ((TextView) activityElectricityPriceSingleSet.binding.extraText).setEnabled(false);
                    ((EditText) activityElectricityPriceSingleSet.binding.editOtherPrice).setEnabled(false);
                } else {
                    // The month-name array is indexed by month minus one. For March 5 to June 20
                    // the label is monthArray[2] + "5~" + monthArray[5] + "20".
                    String[] monthArray = activityElectricityPriceSingleSet.getResources().getStringArray(R.array.array_month_long);
                    activityElectricityPriceSingleSet.binding.textDate.setText(String.format(Locale.getDefault(), "%s%d~%s%d",
                            monthArray[activityElectricityPriceSingleSet.priceIndex - 1], activityElectricityPriceSingleSet.otherPrice1Index,
                            monthArray[activityElectricityPriceSingleSet.otherPrice2Index - 1], activityElectricityPriceSingleSet.dateIndex));
                    ((TextView) activityElectricityPriceSingleSet.binding.detailText).setEnabled(true);
                    ((TextView) activityElectricityPriceSingleSet.binding.extraText).setEnabled(true);
                    ((EditText) activityElectricityPriceSingleSet.binding.editOtherPrice).setEnabled(true);
                }
                // Closes the popup after either branch has updated the label and inputs.
                popup.dismiss();
                return;
            }
        }
    }
}

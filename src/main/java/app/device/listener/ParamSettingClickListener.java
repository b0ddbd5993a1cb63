/*
 * Handles the row clicks of the parameter-setting screen, where index chooses which parameter to
 * edit or, for the default, finishes the screen with the collected settings. Most rows call the
 * activity's showPickerDialog with a title, a min and max, the current value, an optional
 * formatter and the ObservableValue that receives the choice. Two rows build their own
 * bottom-sheet picker because their stored values do not map one-to-one to picker positions. In
 * those dialogs the cancel button gets a DismissClickListener and confirm gets a
 * PickerConfirmListener, which converts the position back before writing to the observable. The
 * default branch returns the JSON settings to the caller, where KD5P4130Callbacks.onActivityResult
 * sends them on.
 */
package app.device.listener;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.ObservableValue;

import com.google.android.material.datepicker.NumberPickerBinding;
import com.fenmedex.app.device.kd5p4130.ActivityKD5P4130ParamSetting;
import com.fenmedex.uehome.R;

import app.dialog.BottomSheetColorDialog;

import java.util.Objects;
import java.util.Optional;

public final class ParamSettingClickListener implements View.OnClickListener {
    /**
     * Row selector; values 0–5 open editors and any other value saves and closes the screen.
     */
    public final int index;
    public final ActivityKD5P4130ParamSetting activity;

    public ParamSettingClickListener(ActivityKD5P4130ParamSetting activity, int index) {
        this.index = index;
        // The switch has only a default label, so the activity is stored for every index.
        switch (index) {
            default:
                this.activity = activity;
                return;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.index) {
            case 0: {
                ActivityKD5P4130ParamSetting setting = this.activity;
                int i = ActivityKD5P4130ParamSetting.DEFAULT_STATE;
                // Range 0–18 is a raw picker range; the value held in adjustment is a raw
                // position, and the formatter decides how it is shown.
                setting.showPickerDialog(setting.getString(R.string.text_temp_correction), 0, 18, (Integer) setting.adjustment.getValue(), setting.tempFormatter, setting.adjustment);
                return;
            }
            case 1: {
                ActivityKD5P4130ParamSetting setting = this.activity;
                int i = ActivityKD5P4130ParamSetting.DEFAULT_STATE;
                // No formatter is passed, so raw numbers 1–15 are shown; the current value must
                // already lie in that range for the picker to start on it.
                setting.showPickerDialog(setting.getString(R.string.text_temp_tolerance), 1, 15, (Integer) setting.antifreezeTemp.getValue(), null, setting.antifreezeTemp);
                return;
            }
            case 2: {
                ActivityKD5P4130ParamSetting setting = this.activity;
                // Unboxes the observable's current value, so it must hold a non-null Integer when
                // this row is clicked.
                int iIntValue = ((Integer) setting.heatMaxTemp.getValue()).intValue();
                // values below 5 mean "off" and are shown at position 4
                if (iIntValue < 5) {
                    iIntValue = 4;
                }
                String string = setting.getString(R.string.text_anti_freeze_temp);
                NumberPicker.Formatter formatter = setting.delayFormatter;
                ObservableValue heatMaxTemp = setting.heatMaxTemp;
                NumberPickerBinding numberPickerBindingB = NumberPickerBinding.inflate(LayoutInflater.from(setting));
                ((TextView) numberPickerBindingB.textTitle).setText(string);
                NumberPicker numberPicker = (NumberPicker) numberPickerBindingB.numberPicker;
                // Range 4–15, so position 4 stands for off. For example, a stored value of 1 opens
                // at 4, and confirming there makes PickerConfirmListener kind 2 store 1 again.
                setting.setupPicker(numberPicker, 4, 15, iIntValue, formatter);
                BottomSheetColorDialog bottomSheetColorDialog = new BottomSheetColorDialog(setting);
                bottomSheetColorDialog.setContentView(numberPickerBindingB.getRoot());
                bottomSheetColorDialog.show();
                ((Button) numberPickerBindingB.buttonCancel).setOnClickListener(new DismissClickListener(bottomSheetColorDialog, 3));
                ((Button) numberPickerBindingB.buttonConfirm).setOnClickListener(new PickerConfirmListener(bottomSheetColorDialog, numberPickerBindingB, heatMaxTemp, 2));
                return;
            }
            case 3: {
                ActivityKD5P4130ParamSetting setting = this.activity;
                int i = ActivityKD5P4130ParamSetting.DEFAULT_STATE;
                setting.showPickerDialog(setting.getString(R.string.text_heat_max_temp), 5, 50, (Integer) setting.coolMinTemp.getValue(), null, setting.coolMinTemp);
                return;
            }
            case 4: {
                ActivityKD5P4130ParamSetting setting = this.activity;
                int i = ActivityKD5P4130ParamSetting.DEFAULT_STATE;
                setting.showPickerDialog(setting.getString(R.string.text_cool_min_temp), 5, 40, (Integer) setting.fanDelay.getValue(), null, setting.fanDelay);
                return;
            }
            case 5: {
                ActivityKD5P4130ParamSetting setting = this.activity;
                // An empty Optional defaults to CLOSE, so the picker always opens on a real
                // constant.
                ActivityKD5P4130ParamSetting.FanCloseDelay fanCloseDelay = (ActivityKD5P4130ParamSetting.FanCloseDelay) ((Optional) setting.fanCloseDelay.getValue()).orElse(ActivityKD5P4130ParamSetting.FanCloseDelay.CLOSE);
                ActivityKD5P4130ParamSetting.FanCloseDelay[] fanCloseDelayArrValues = ActivityKD5P4130ParamSetting.FanCloseDelay.values();
                int length = fanCloseDelayArrValues.length;
                int i = 0;
                // position of the current value, -1 if not found
                while (true) {
                    if (i < length) {
                        if (fanCloseDelay != fanCloseDelayArrValues[i]) {
                            i++;
                        } else {
                            // length is reused to hold the found index, which then becomes the
                            // picker's starting value.
                            length = i;
                            break;
                        }
                    } else {
                        length = -1;
                        break;
                    }
                }
                String string2 = setting.getString(R.string.text_fan_close_delay);
                NumberPicker.Formatter formatter = setting.defaultFormatter;
                ObservableValue fanCloseDelayItem = setting.fanCloseDelay;
                NumberPickerBinding numberPickerBindingB2 = NumberPickerBinding.inflate(LayoutInflater.from(setting));
                ((TextView) numberPickerBindingB2.textTitle).setText(string2);
                NumberPicker numberPicker2 = (NumberPicker) numberPickerBindingB2.numberPicker;
                // Picker positions 0–5 are used as indexes into FanCloseDelay.values(), so this
                // maximum must stay below the number of constants or confirming will throw
                // ArrayIndexOutOfBoundsException.
                setting.setupPicker(numberPicker2, 0, 5, length, formatter);
                BottomSheetColorDialog bottomSheetColorDialog2 = new BottomSheetColorDialog(setting);
                bottomSheetColorDialog2.setContentView(numberPickerBindingB2.getRoot());
                bottomSheetColorDialog2.show();
                ((Button) numberPickerBindingB2.buttonCancel).setOnClickListener(new DismissClickListener(bottomSheetColorDialog2, 2));
                ((Button) numberPickerBindingB2.buttonConfirm).setOnClickListener(new PickerConfirmListener(bottomSheetColorDialog2, numberPickerBindingB2, fanCloseDelayItem, 1));
                return;
            }
            default: {
                ActivityKD5P4130ParamSetting setting = this.activity;
                int i = ActivityKD5P4130ParamSetting.DEFAULT_STATE;
                Objects.requireNonNull(setting);
                Intent intent = new Intent();
                // The settings JSON filled in by ParamSettingViewUpdater is sent back as text
                // under the "data" key that the caller's result callback reads.
                intent.putExtra("data", setting.settings.toString());
                // -1 is RESULT_OK; the caller ignores any other code, so this is the only path
                // that applies the edits.
                setting.setResult(-1, intent);
                setting.finish();
                return;
            }
        }
    }
}

/*
 * Click handler for the real-time power screen, whose action, fixed when the listener is built,
 * chooses one of several controls. Action 0 opens a bottom-sheet mode menu wired to
 * DialogButtonClickListener, and action 1 opens a manual power entry dialog. Actions 2 and 3
 * reveal the two expand layouts, action 4 opens the over-power picker, and every other action
 * opens the over-voltage picker. The pickers' confirm buttons go to NumberPickerConfirmListener,
 * so each opening reads the activity's current config value and each confirm writes it back.
 */
package app.device.thermostat;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.PopupMenuBinding;
import com.google.android.material.datepicker.NumberPickerBinding;
import com.fenmedex.app.ModeSelectListener;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631RealTimePower;
import com.fenmedex.uehome.R;
import app.dialog.BottomSheetColorDialog;
import layout.DialogPowerInputBinding;
import app.thermostat.listener.DismissClickListener;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.AutoDisposeConverter;
import rxview.RxViews;

public final class RealTimePowerClickListener implements View.OnClickListener {
    public final ActivityDeviceThermostatKD05P0631RealTimePower activity;
    /**
     * Values 0 to 4 pick the matching case; any other value opens the over-voltage picker.
     */
    public final int action;

    public RealTimePowerClickListener(ActivityDeviceThermostatKD05P0631RealTimePower activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        switch (this.action) {
            case 0: {
                ActivityDeviceThermostatKD05P0631RealTimePower activity = this.activity;
                // A fresh binding and sheet are built on each click, so the item listeners hold
                // the very sheet they must dismiss.
                PopupMenuBinding popupMenuBinding = PopupMenuBinding.inflatePowerMode(LayoutInflater.from(activity));
                BottomSheetColorDialog bottomSheetColorDialog = new BottomSheetColorDialog(activity);
                bottomSheetColorDialog.setContentView(popupMenuBinding.getRoot());
                bottomSheetColorDialog.show();
                // The first item chooses automatic and the third manual, while the middle item
                // only dismisses the sheet.
                popupMenuBinding.firstItemText.setOnClickListener(new DialogButtonClickListener(activity, bottomSheetColorDialog, 0));
                popupMenuBinding.thirdItemText.setOnClickListener(new DialogButtonClickListener(activity, bottomSheetColorDialog, 1));
                popupMenuBinding.secondItemText.setOnClickListener(new DismissClickListener(bottomSheetColorDialog, 17));
                return;
            }
            case 1: {
                ActivityDeviceThermostatKD05P0631RealTimePower activity = this.activity;
                DialogPowerInputBinding binding = DialogPowerInputBinding.inflate(LayoutInflater.from(activity));
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.text_manual_enter));
                builder.setMessage(R.string.text_manual_enter_power);
                builder.setView((ConstraintLayout) binding.root);
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.setPositiveButton(android.R.string.ok, null);
                // show() comes before getButton because an AlertDialog's buttons do not exist
                // until it has been shown. The null positive listener still makes the OK button
                // appear.
                AlertDialog dialog = builder.show();
                // The builder leaves OK without a listener, and ModeSelectListener is attached
                // to the button here with the binding and dialog it reads. Every edit of the input
                // then passes through ErrorConsumer.KIND_12, which strips a leading zero.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ModeSelectListener(activity, binding, dialog));
                ((ObservableSubscribeProxy) ((AutoDisposeConverter) activity.bindUntilDestroy()).apply(RxViews.afterTextChangeEvents((EditText) binding.editText))).subscribe(ErrorConsumer.KIND_12);
                return;
            }
            case 2: {
                // Both expand layouts are shown together; case 3 repeats this exactly.
                ActivityDeviceThermostatKD05P0631RealTimePower activity = this.activity;
                ((LinearLayout) activity.binding.expandLayout).setVisibility(View.VISIBLE);
                ((LinearLayout) activity.binding.expandLayoutExtra).setVisibility(View.VISIBLE);
                return;
            }
            case 3: {
                ActivityDeviceThermostatKD05P0631RealTimePower activity = this.activity;
                ((LinearLayout) activity.binding.expandLayout).setVisibility(View.VISIBLE);
                ((LinearLayout) activity.binding.expandLayoutExtra).setVisibility(View.VISIBLE);
                return;
            }
            case 4: {
                ActivityDeviceThermostatKD05P0631RealTimePower activity = this.activity;
                NumberPickerBinding picker = NumberPickerBinding.inflate(LayoutInflater.from(activity));
                ((TextView) picker.textTitle).setText(R.string.text_power_protection_settings);
                // The stored over-power value is kept in hundreds, so it is divided by 100 for the
                // picker. A stored 4500 shows as 45, and the stored 1 used for a low pick becomes
                // 0 in integer division. A null config value throws a NullPointerException when
                // unboxed.
                activity.setupPicker((NumberPicker) picker.numberPicker, 39, 50, ((Integer) activity.overPowerConfig.getValue()) / 100, new RealTimePowerFormatter(activity, 1));
                // The sheet is shown before its buttons get listeners, and the confirm listener
                // also receives the picker binding so it can read the chosen number.
                BottomSheetColorDialog dialog = new BottomSheetColorDialog(activity);
                dialog.setContentView(picker.getRoot());
                dialog.show();
                ((Button) picker.buttonCancel).setOnClickListener(new DismissClickListener(dialog, 19));
                ((Button) picker.buttonConfirm).setOnClickListener(new NumberPickerConfirmListener(activity, dialog, picker, 1));
                return;
            }
            default: {
                ActivityDeviceThermostatKD05P0631RealTimePower activity = this.activity;
                NumberPickerBinding picker = NumberPickerBinding.inflate(LayoutInflater.from(activity));
                ((TextView) picker.textTitle).setText(R.string.text_voltage_protection_settings);
                // Over-voltage needs no scaling: the stored value goes to the picker as is, and
                // the confirm listener saves picks under 230, such as 229, as 1.
                activity.setupPicker((NumberPicker) picker.numberPicker, 229, 260, (Integer) activity.overVoltageConfig.getValue(), new RealTimePowerFormatter(activity, 0));
                BottomSheetColorDialog dialog = new BottomSheetColorDialog(activity);
                dialog.setContentView(picker.getRoot());
                dialog.show();
                ((Button) picker.buttonCancel).setOnClickListener(new DismissClickListener(dialog, 18));
                ((Button) picker.buttonConfirm).setOnClickListener(new NumberPickerConfirmListener(activity, dialog, picker, 0));
                return;
            }
        }
    }
}

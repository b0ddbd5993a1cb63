/*
 * Handles several buttons of the thermostat parameter screen with one listener class, where the
 * int code fixed at construction picks the action. Codes 0 and 1 open bottom-sheet picker dialogs
 * seeded from the activity's tempMax and timeZone values and hand them to confirm listeners. Code
 * 2 returns those two values to the calling screen. Any other code behaves like the back button.
 * The activity's observable values are shared between the dialogs and the result intent.
 */
package device.thermostat.binding;

import android.content.Intent;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.ObservableValue;

import com.google.android.material.datepicker.NumberPickerBinding;
import com.fenmedex.uehome.databinding.ViewDialogThreeNumberPickerBinding;
import com.fenmedex.app.ModeSelectListener;
import com.fenmedex.app.PickerValueFormatter;
import com.fenmedex.app.device.KP01C5610.ActivityDeviceThermostatKP01C5610Param;
import com.fenmedex.uehome.R;

import app.dialog.BottomSheetColorDialog;
import app.thermostat.PickerConfirmListener;
import app.thermostat.listener.DismissClickListener;
import viewbinding.ViewFinder;

import java.io.Serializable;

public final class ThermostatClickListener implements View.OnClickListener {
    /**
     * Fixed per instance: 0 upper limit dialog, 1 time zone dialog, 2 confirm and return, anything
     * else goes back.
     */
    public final int type;
    public final ActivityDeviceThermostatKP01C5610Param activity;

    public ThermostatClickListener(ActivityDeviceThermostatKP01C5610Param activityDeviceThermostatKP01C5610Param, int i) {
        this.type = i;
        this.activity = activityDeviceThermostatKP01C5610Param;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Dialog for the upper temperature limit
                ActivityDeviceThermostatKP01C5610Param activity = this.activity;
                ObservableValue tempMax = activity.tempMax;
                String title = activity.getString(R.string.text_upper_limit_temp_set);
                PickerValueFormatter formatter = PickerValueFormatter.celsiusKpFormatter;
                NumberPickerBinding binding = NumberPickerBinding.inflate(LayoutInflater.from(activity));
                ((TextView) binding.textTitle).setText(title);
                // The picker runs from 35 to 80 and starts at the current tempMax, which must hold
                // a non-null Integer or the unboxing throws.
                activity.setupNumberPicker((NumberPicker) binding.numberPicker, 35, 80, ((Integer) tempMax.getValue()).intValue(), formatter);
                BottomSheetColorDialog dialog = new BottomSheetColorDialog(activity);
                dialog.setContentView(binding.getRoot());
                // The dialog is shown before the cancel and confirm listeners are attached. Code
                // 12 is passed to the dismiss listener for this dialog.
                dialog.show();
                ((Button) binding.buttonCancel).setOnClickListener(new DismissClickListener(dialog, 12));
                ((Button) binding.buttonConfirm).setOnClickListener(new PickerConfirmListener(binding, 0, tempMax, dialog));
                return;
            }
            case 1: {
                // Dialog for the time zone: sign, hours and (optionally) minutes
                ActivityDeviceThermostatKP01C5610Param activity = this.activity;
                View root = LayoutInflater.from(activity).inflate(R.layout.view_dialog_three_number_picker, null, false);
                // The binding is built by hand: each required child is looked up in turn, and
                // missingId is set to the id being looked up before each lookup. If any lookup
                // returns null, the nested ifs fall through to the throw, which names that id. For
                // example, with no number_picker2 in the layout, missingId is still
                // R.id.number_picker2 at that point.
                int missingId = R.id.button_close;
                Button buttonClose = (Button) ViewFinder.findChildViewById(root, R.id.button_close);
                if (buttonClose != null) {
                    missingId = R.id.button_ok;
                    Button buttonOk = (Button) ViewFinder.findChildViewById(root, R.id.button_ok);
                    if (buttonOk != null) {
                        missingId = R.id.number_picker1;
                        NumberPicker signPicker = (NumberPicker) ViewFinder.findChildViewById(root, R.id.number_picker1);
                        if (signPicker != null) {
                            missingId = R.id.number_picker2;
                            NumberPicker hoursPicker = (NumberPicker) ViewFinder.findChildViewById(root, R.id.number_picker2);
                            if (hoursPicker != null) {
                                missingId = R.id.number_picker3;
                                NumberPicker minutesPicker = (NumberPicker) ViewFinder.findChildViewById(root, R.id.number_picker3);
                                if (minutesPicker != null) {
                                    missingId = R.id.text_message;
                                    TextView textMessage = (TextView) ViewFinder.findChildViewById(root, R.id.text_message);
                                    if (textMessage != null) {
                                        missingId = R.id.text_title;
                                        TextView textTitle = (TextView) ViewFinder.findChildViewById(root, R.id.text_title);
                                        if (textTitle != null) {
                                            ViewDialogThreeNumberPickerBinding binding = new ViewDialogThreeNumberPickerBinding((LinearLayout) root,
                                                    buttonClose, buttonOk, signPicker, hoursPicker, minutesPicker, textMessage, textTitle);
                                            BottomSheetColorDialog dialog = new BottomSheetColorDialog(activity);
                                            dialog.setContentView(binding.getRoot());
                                            dialog.show();
                                            // 0 is View.VISIBLE and 8 is View.GONE, so the minutes
                                            // picker appears only when hasTimezoneMins is set.
                                            // ThermostatConsumer sets that flag from the
                                            // response's "time_zone_mins" field.
                                            minutesPicker.setVisibility(activity.hasTimezoneMins ? 0 : 8);
                                            Pair pair = (Pair) activity.timeZone.getValue();
                                            // The sign picker holds 0 or 1 and starts at 1 only
                                            // for positive hours. For example, a time zone of -5
                                            // hours starts the sign at 0 and the hours picker at 5
                                            // (its absolute value). Zero hours also gives sign 0.
                                            activity.setupNumberPicker(signPicker, 0, 1, ((Integer) pair.first).intValue() > 0 ? 1 : 0, activity.signFormatter);
                                            activity.setupNumberPicker(hoursPicker, 0, 12, Math.abs(((Integer) pair.first).intValue()), null);
                                            // Minutes run from 0 to 59 and take the stored second
                                            // value of the pair directly, so it must be a non-null
                                            // Integer.
                                            activity.setupNumberPicker(minutesPicker, 0, 59, (Integer) pair.second, null);
                                            buttonClose.setOnClickListener(new DismissClickListener(dialog, 11));
                                            // The OK handler receives the activity, the binding
                                            // holding all three pickers, and the dialog.
                                            buttonOk.setOnClickListener(new ModeSelectListener(activity, binding, dialog));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 2: {
                ActivityDeviceThermostatKP01C5610Param activityDeviceThermostatKP01C5610Param = this.activity;
                int intValue = ((Integer) activityDeviceThermostatKP01C5610Param.tempMax.getValue()).intValue();
                Pair pair = (Pair) activityDeviceThermostatKP01C5610Param.timeZone.getValue();
                Intent intent = new Intent();
                intent.putExtra("temp_max", intValue);
                intent.putExtra("timezone", (Serializable) pair.first);
                intent.putExtra("timezone_mins", (Serializable) pair.second);
                // -1 is Activity.RESULT_OK. The caller gets temp_max as an int, and the hour and
                // minute parts of the time zone as boxed Integers under timezone and
                // timezone_mins.
                activityDeviceThermostatKP01C5610Param.setResult(-1, intent);
                activityDeviceThermostatKP01C5610Param.finish();
                return;
            }
            default:
                // Any code other than 0 to 2 leaves the screen as a back press would, without
                // setting a result.
                this.activity.onBackPressed();
                return;
        }
    }
}

/*
 * Applies a value chosen in a NumberPicker dialog to one parameter of one of four thermostat
 * settings screens. The constructor fixes the screen, the parameter index, the picker and an
 * offset. onClick reads the picker, adds the offset, writes the number into the screen's JSON
 * settings and updates the matching label. Most indexes go into a config array that is then stored
 * whole under bg_cfg in the screen's pending-change object, while a few indexes on two screens go
 * to separate keys. JSON errors are printed and swallowed, ending that click's work early.
 */
package com.fenmedex.app;

import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenmedex.app.device.kd5p602.ActivityDeviceThermostatKD5P602Param;
import com.fenmedex.uehome.R;

import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;

public final class ThermostatOptionClickListener implements DialogInterface.OnClickListener {

    /**
     * Set by the constructor overload: 0 for ActivityDeviceThermostatKD5P2Argument, 1 for
     * ActivityDeviceThermostatKD5P5Argument, 2 for ActivityDeviceThermostatKD5P601Argument and 3
     * for ActivityDeviceThermostatKD5P602Param, which onClick handles in its default branch. The
     * overloads are not declared in kind order.
     */
    public final int kind;
    public final Object owner;
    public final NumberPicker picker;
    /**
     * The parameter edited: a slot in the owner's config array, except index 4 on the
     * ActivityDeviceThermostatKD5P5Argument screen and 7 to 10 on the
     * ActivityDeviceThermostatKD5P601Argument screen, which have their own keys.
     */
    public final int index;
    /**
     * Added to the picker position to get the stored number, so a picker counting from 0 can cover
     * a range that starts elsewhere; e.g. position 15 with offset −5 stores 10.
     */
    public final int offset;

    public ThermostatOptionClickListener(ActivityDeviceThermostatKD5P2Argument owner, int index, NumberPicker picker, int offset) {
        this.kind = 0;
        this.owner = owner;
        this.index = index;
        this.picker = picker;
        this.offset = offset;
    }

    public ThermostatOptionClickListener(ActivityDeviceThermostatKD5P602Param owner, int index, NumberPicker picker, int offset) {
        this.kind = 3;
        this.owner = owner;
        this.index = index;
        this.picker = picker;
        this.offset = offset;
    }

    public ThermostatOptionClickListener(ActivityDeviceThermostatKD5P5Argument owner, int index, NumberPicker picker, int offset) {
        this.kind = 1;
        this.owner = owner;
        this.index = index;
        this.picker = picker;
        this.offset = offset;
    }

    public ThermostatOptionClickListener(ActivityDeviceThermostatKD5P601Argument owner, int index, NumberPicker picker, int offset) {
        this.kind = 2;
        this.owner = owner;
        this.index = index;
        this.picker = picker;
        this.offset = offset;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                ActivityDeviceThermostatKD5P2Argument owner = (ActivityDeviceThermostatKD5P2Argument) this.owner;
                final int index = this.index;
                final NumberPicker picker = this.picker;
                final int offset = this.offset;
                int defaultIndex = ActivityDeviceThermostatKD5P2Argument.DEFAULT_INDEX;
                Objects.requireNonNull(owner);
                // The stored value is the picker's current position plus offset, read when the
                // button is clicked.
                int value = picker.getValue() + offset;
                try {
                    // JSONArray.put pads with nulls when index is past the array's end; the whole
                    // array is then stored under bg_cfg in changes.
                    owner.argValues.put(index, value);
                    owner.changes.put("bg_cfg", owner.argValues);
                    if (index == 0) {
                        // Indexes 0 to 2 show value with the temperature format string.
                        owner.binding.alarmMsgText.setText(owner.getString(R.string.text_transform_int_temperature, Integer.valueOf(value)));
                    } else if (index == 1) {
                        ((TextView) owner.binding.deviceInfoText).setText(owner.getString(R.string.text_transform_int_temperature, Integer.valueOf(value)));
                    } else if (index == 2) {
                        owner.binding.cancelText.setText(owner.getString(R.string.text_transform_int_temperature, Integer.valueOf(value)));
                    } else if (index == 3) {
                        // Indexes 3 to 5 read their slot back with optInt, which gives the number
                        // just written. Index 4 shows the close text for 0 and otherwise the count
                        // with the hour unit, and index 5 shows the count with the minute unit.
                        owner.binding.antifreezeConfigText.setText(owner.getString(R.string.text_transform_int_temperature, Integer.valueOf(owner.argValues.optInt(3))));
                    } else if (index == 4) {
                        ((TextView) owner.binding.delayShutdownText).setText(owner.argValues.optInt(4) == 0 ? owner.getText(R.string.text_close) : owner.getString(R.string.text_transform_int_string_null, Integer.valueOf(owner.argValues.optInt(4)), owner.getString(R.string.text_hour2)));
                    } else if (index == 5) {
                        owner.binding.dataStatisticsText.setText(owner.getString(R.string.text_transform_int_string_null, Integer.valueOf(owner.argValues.optInt(5)), owner.getString(R.string.text_minutes)));
                    }
                } catch (JSONException e) {
                    // The exception is printed and swallowed, so the steps after the failing put
                    // in this branch are skipped.
                    e.printStackTrace();
                }
                break;
            case 1:
                ActivityDeviceThermostatKD5P5Argument owner2 = (ActivityDeviceThermostatKD5P5Argument) this.owner;
                final int index2 = this.index;
                final NumberPicker picker2 = this.picker;
                final int offset2 = this.offset;
                int zero = ActivityDeviceThermostatKD5P5Argument.ZERO;
                Objects.requireNonNull(owner2);
                int value2 = picker2.getValue() + offset2;
                try {
                    // Index 4 is the run mode: only its parity goes under cool_heat and argArray
                    // is not touched; every other index writes its slot.
                    if (index2 == 4) {
                        owner2.result.put("cool_heat", value2 % 2);
                    } else {
                        owner2.argArray.put(index2, value2);
                    }
                    // bg_cfg is stored for every index, including 4 where argArray did not change.
                    owner2.result.put("bg_cfg", owner2.argArray);
                    // Indexes 0 to 2 show value2 as a temperature, 3 rereads slot 3, and 4 shows
                    // the heat text only for 0 and refrigeration for any other value.
                    if (index2 == 0) {
                        ((TextView) owner2.binding.textCorrectionTemp).setText(owner2.getString(R.string.text_transform_int_temperature, Integer.valueOf(value2)));
                    } else if (index2 == 1) {
                        ((TextView) owner2.binding.textHeatLimit).setText(owner2.getString(R.string.text_transform_int_temperature, Integer.valueOf(value2)));
                    } else if (index2 == 2) {
                        ((TextView) owner2.binding.textTolerance).setText(owner2.getString(R.string.text_transform_int_temperature, Integer.valueOf(value2)));
                    } else if (index2 == 3) {
                        ((TextView) owner2.binding.textCoolLimit).setText(owner2.getString(R.string.text_transform_int_temperature, Integer.valueOf(owner2.argArray.optInt(3))));
                    } else if (index2 == 4) {
                        ((TextView) owner2.binding.textRunMode).setText(value2 == 0 ? owner2.getString(R.string.text_hot) : owner2.getString(R.string.text_refrigeration));
                    }
                } catch (JSONException e2) {
                    // Printed and swallowed as in kind 0.
                    e2.printStackTrace();
                }
                break;
            case 2:
                ActivityDeviceThermostatKD5P601Argument owner3 = (ActivityDeviceThermostatKD5P601Argument) this.owner;
                final int index3 = this.index;
                final NumberPicker picker3 = this.picker;
                final int offset3 = this.offset;
                int zero2 = ActivityDeviceThermostatKD5P601Argument.ZERO;
                Objects.requireNonNull(owner3);
                int value3 = picker3.getValue() + offset3;
                try {
                    // Indexes 7 to 10 bypass the config array: each sets a field on the owner and
                    // its own key in result, leaving bg_cfg as it was.
                    if (index3 == 7) {
                        // hum_time is shown as a count with the hour unit.
                        owner3.humTime = value3;
                        owner3.result.put("hum_time", value3);
                        owner3.binding.textDehum.setText(owner3.getString(R.string.text_transform_int_string_null, Integer.valueOf(value3), owner3.getString(R.string.text_hour2)));
                    } else if (index3 == 8) {
                        // Indexes 8 to 10 format the label directly as a number followed by ℃ in
                        // the default locale rather than through a string resource.
                        owner3.outTemp = value3;
                        owner3.result.put("tempOUT", value3);
                        ((TextView) owner3.binding.text_temp_go_out).setText(String.format(Locale.getDefault(), "%d℃", Integer.valueOf(value3)));
                    } else if (index3 == 9) {
                        owner3.jnTemp = value3;
                        owner3.result.put("tempJN", value3);
                        ((TextView) owner3.binding.text_temp_energy_save).setText(String.format(Locale.getDefault(), "%d℃", Integer.valueOf(value3)));
                    } else if (index3 == 10) {
                        owner3.ssTemp = value3;
                        owner3.result.put("tempSS", value3);
                        ((TextView) owner3.binding.text_temp_comfortable).setText(String.format(Locale.getDefault(), "%d℃", Integer.valueOf(value3)));
                    } else {
                        // Every other index, including 0 to 6, writes its slot and stores the
                        // whole array under bg_cfg.
                        owner3.argArray.put(index3, value3);
                        owner3.result.put("bg_cfg", owner3.argArray);
                        if (index3 == 0) {
                            owner3.binding.textCorrectionTemp.setText(owner3.getString(R.string.text_transform_int_temperature, Integer.valueOf(value3)));
                        } else if (index3 == 1) {
                            ((TextView) owner3.binding.textUpperLimit).setText(owner3.getString(R.string.text_transform_int_temperature, Integer.valueOf(value3)));
                        } else if (index3 == 2) {
                            ((TextView) owner3.binding.textTolerance).setText(owner3.getString(R.string.text_transform_int_temperature, Integer.valueOf(value3)));
                        } else if (index3 == 3) {
                            owner3.binding.textProtectTemp.setText(owner3.getString(R.string.text_transform_int_temperature, Integer.valueOf(owner3.argArray.optInt(3))));
                        } else if (index3 == 4) {
                            ((TextView) owner3.binding.textTriggerProtectTime).setText(owner3.argArray.optInt(4) == 0 ? owner3.getText(R.string.text_close) : owner3.getString(R.string.text_transform_int_string_null, Integer.valueOf(owner3.argArray.optInt(4)), owner3.getString(R.string.text_hour2)));
                        } else if (index3 == 5) {
                            ((TextView) owner3.binding.textProtectTime).setText(owner3.getString(R.string.text_transform_int_string_null, Integer.valueOf(owner3.argArray.optInt(5)), owner3.getString(R.string.text_minutes)));
                        } else if (index3 == 6) {
                            // For index 6 a value of 1, not 0, shows the close text; e.g. 1 gives
                            // close and 5 gives 5 with the temperature format.
                            owner3.binding.textAntifreeze.setText(value3 == 1 ? owner3.getString(R.string.text_close) : owner3.getString(R.string.text_transform_int_temperature, Integer.valueOf(value3)));
                        }
                    }
                } catch (JSONException e3) {
                    // Printed and swallowed as in the other branches.
                    e3.printStackTrace();
                }
                break;
            default:
                // Reached for kind 3; follows the kind 0 flow with args and result in place of
                // argValues and changes.
                ActivityDeviceThermostatKD5P602Param owner4 = (ActivityDeviceThermostatKD5P602Param) this.owner;
                final int index4 = this.index;
                final NumberPicker picker4 = this.picker;
                final int offset4 = this.offset;
                int zero3 = ActivityDeviceThermostatKD5P602Param.ZERO;
                Objects.requireNonNull(owner4);
                int value4 = picker4.getValue() + offset4;
                try {
                    // Every index here writes its slot in args, then args is stored whole under
                    // bg_cfg.
                    owner4.args.put(index4, value4);
                    owner4.result.put("bg_cfg", owner4.args);
                    if (index4 == 0) {
                        owner4.binding.textCorrectionTemp.setText(owner4.getString(R.string.text_transform_int_temperature, Integer.valueOf(value4)));
                    } else if (index4 == 1) {
                        owner4.binding.textUpperLimit.setText(owner4.getString(R.string.text_transform_int_temperature, Integer.valueOf(value4)));
                    } else if (index4 == 2) {
                        owner4.binding.textTolerance.setText(owner4.getString(R.string.text_transform_int_temperature, Integer.valueOf(value4)));
                    } else if (index4 == 3) {
                        // Indexes 3 to 5 reread their slot with optInt; for index 4 a value of 0
                        // shows the close text, otherwise hours, and index 5 shows minutes.
                        owner4.binding.textProtectTemp.setText(owner4.getString(R.string.text_transform_int_temperature, Integer.valueOf(owner4.args.optInt(3))));
                    } else if (index4 == 4) {
                        owner4.binding.textTriggerProtectTime.setText(owner4.args.optInt(4) == 0 ? owner4.getText(R.string.text_close) : owner4.getString(R.string.text_transform_int_string_null, Integer.valueOf(owner4.args.optInt(4)), owner4.getString(R.string.text_hour2)));
                    } else if (index4 == 5) {
                        owner4.binding.textProtectTime.setText(owner4.getString(R.string.text_transform_int_string_null, Integer.valueOf(owner4.args.optInt(5)), owner4.getString(R.string.text_minutes)));
                    }
                } catch (JSONException e4) {
                    // Same printed-and-swallowed handling as the other branches.
                    e4.printStackTrace();
                }
                break;
        }
    }
}

/*
 * Formats NumberPicker rows as the picker index plus a fixed offset followed by a unit string,
 * using the owning activity's resources. Kinds 0 and 1 show the "close" text in place of one
 * particular value, while kinds 2 and 3 always show the number with its unit. The second
 * constructor fixes kind 3 and binds to the KD5P5 activity; kinds 0 to 2 cast the owner to the
 * KD5P2 activity, so they must come from the first constructor.
 */
package com.fenmedex.app;

import android.app.Activity;
import android.widget.NumberPicker;

import com.fenmedex.uehome.R;

import java.util.Objects;

public final class OffsetUnitFormatter implements NumberPicker.Formatter {
    // 0: "close" at value 1, 1: "close" at value 0, 2 and 3: always value with unit
    public final int kind;
    /**
     * Typed as Object because it holds either activity type, recovered by a cast in format.
     */
    public final Object owner;
    public final int offset;
    public final String unit;

    /**
     * Meant for kinds 0 to 2; passing 3 or more here sends format to the default branch, whose
     * cast to the KD5P5 activity would fail.
     */
    public OffsetUnitFormatter(ActivityDeviceThermostatKD5P2Argument owner, int offset, String unit, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.offset = offset;
        this.unit = unit;
    }

    public OffsetUnitFormatter(ActivityDeviceThermostatKD5P5Argument owner, int offset, String unit) {
        this.kind = 3;
        this.owner = owner;
        this.offset = offset;
        this.unit = unit;
    }
    @Override
    public final String format(int i) {
        switch (this.kind) {
            case 0: {
                Activity activity = (ActivityDeviceThermostatKD5P2Argument) this.owner;
                int offset = this.offset;
                String unit = this.unit;
                int defaultIndex = ActivityDeviceThermostatKD5P2Argument.DEFAULT_INDEX;
                Objects.requireNonNull(activity);
                // With offset 1, picker index 0 gives value 1 and shows "close"; index 4 gives 5
                // with the unit.
                int value = i + offset;
                return value == 1 ? activity.getString(R.string.text_close) : activity.getString(R.string.text_transform_int_string_null, Integer.valueOf(value), unit);
            }
            case 1: {
                Activity activity = (ActivityDeviceThermostatKD5P2Argument) this.owner;
                int offset = this.offset;
                String unit = this.unit;
                int defaultIndex = ActivityDeviceThermostatKD5P2Argument.DEFAULT_INDEX;
                Objects.requireNonNull(activity);
                // With offset 0, index 0 shows "close" and index 5 shows 5 with the unit.
                int value = i + offset;
                return value == 0 ? activity.getString(R.string.text_close) : activity.getString(R.string.text_transform_int_string_null, Integer.valueOf(value), unit);
            }
            case 2: {
                Activity activity = (ActivityDeviceThermostatKD5P2Argument) this.owner;
                int offset = this.offset;
                String unit = this.unit;
                int defaultIndex = ActivityDeviceThermostatKD5P2Argument.DEFAULT_INDEX;
                Objects.requireNonNull(activity);
                return activity.getString(R.string.text_transform_int_string_null, Integer.valueOf(i + offset), unit);
            }
            // Kind 3 and any higher kind land here and need a KD5P5 owner.
            default: {
                Activity activity = (ActivityDeviceThermostatKD5P5Argument) this.owner;
                int offset = this.offset;
                String unit = this.unit;
                int zero = ActivityDeviceThermostatKD5P5Argument.ZERO;
                Objects.requireNonNull(activity);
                return activity.getString(R.string.text_transform_int_string_null, Integer.valueOf(i + offset), unit);
            }
        }
    }
}

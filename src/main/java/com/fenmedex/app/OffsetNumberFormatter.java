/*
 * Number picker formatter for ActivityDeviceThermostatKD5P601Argument that shows the picker value
 * plus a fixed offset, followed by a unit, through one string resource. The kind decides which
 * shifted value is shown with the close label instead: 1 for kind 0, 0 for kind 1, none for other
 * kinds.
 */
package com.fenmedex.app;

import android.app.Activity;
import android.widget.NumberPicker;

import com.fenmedex.uehome.R;

import java.util.Objects;

public final class OffsetNumberFormatter implements NumberPicker.Formatter {
	
	public final int kind;

	public final ActivityDeviceThermostatKD5P601Argument owner;

	public final int offset;

	public final String unit;

	@Override
	public final String format(int n) {
		switch (kind) {
			case 0:
				return onFormat0(n);
			case 1:
				return onFormat1(n);
			default:
				return onFormat2(n);
		}
	}

	/**
	 * Parameter order differs from field order: kind comes last here.
	 */
	public OffsetNumberFormatter(ActivityDeviceThermostatKD5P601Argument argumentPage, int offset, String unit, int kind) {
		this.kind = kind;
		this.owner = argumentPage;
		this.offset = offset;
		this.unit = unit;
	}

	private String onFormat2(int n) {
		Activity activity = (Activity) owner;
		int offset = this.offset;
		String str = unit;
		int n2 = ActivityDeviceThermostatKD5P601Argument.DEFAULT_INDEX;
		Objects.requireNonNull(activity);
		return activity.getString(R.string.text_transform_int_string_null, (n += offset), str);
	}

	private String onFormat1(int n) {
		Activity activity = (Activity) owner;
		int offset = this.offset;
		String str = unit;
		int n2 = ActivityDeviceThermostatKD5P601Argument.DEFAULT_INDEX;
		Objects.requireNonNull(activity);
		n += offset;
		if (n == 0) {
			return activity.getString(R.string.text_close);
		}
		return activity.getString(R.string.text_transform_int_string_null, n, str);
				
	}


	private String onFormat0(int n) {
		Activity activity = (Activity) owner;
		int offset = this.offset;
		String str = unit;
		int n2 = ActivityDeviceThermostatKD5P601Argument.DEFAULT_INDEX;
		Objects.requireNonNull(activity);
		// Example with offset -1: picker value 2 becomes 1 and shows the close label, while 3
		// becomes 2 and is formatted with the unit.
		n += offset;
		if (n == 1) {
			return activity.getString(R.string.text_close);
		}
		return activity.getString(R.string.text_transform_int_string_null, (n), str);
	}
}

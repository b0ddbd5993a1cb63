/*
 * Binds three number pickers for day, hour and temperature onto the target activity, and forwards
 * clicks on the confirm image to its handler. unbind nulls the picker fields, removes that
 * listener and throws on a repeated call.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.NumberPicker;

import binding.ClickHandler;
import binding.ViewBindUtils;
import butterknife.Unbinder;

import com.fenmedex.uehome.R;

public class ActivityDeviceThermostatHolidayConfig_ViewBinding implements Unbinder {
	public ActivityDeviceThermostatHolidayConfig target;

	/**
	 * The confirm image is looked up only to attach a listener and is not assigned to any target
	 * field, so this reference is the only way unbind can reach it.
	 */
	public View viewImageOk;

	public ActivityDeviceThermostatHolidayConfig_ViewBinding(final ActivityDeviceThermostatHolidayConfig target, View source) {
		this.target = target;

		View view;
		target.mNumberPickerDay = ViewBindUtils.castView(
				ViewBindUtils.findRequiredView(source, R.id.numberPickerDay, "field 'mNumberPickerDay'"),
				R.id.numberPickerDay, "field 'mNumberPickerDay'", NumberPicker.class);
		target.mNumberPickerHour = ViewBindUtils.castView(
				ViewBindUtils.findRequiredView(source, R.id.numberPickerHour, "field 'mNumberPickerHour'"),
				R.id.numberPickerHour, "field 'mNumberPickerHour'", NumberPicker.class);
		target.mNumberPickerTemp = ViewBindUtils.castView(
				ViewBindUtils.findRequiredView(source, R.id.numberPickerTemp, "field 'mNumberPickerTemp'"),
				R.id.numberPickerTemp, "field 'mNumberPickerTemp'", NumberPicker.class);
		// The description names only the method because this view is not stored on the target.
		view = ViewBindUtils.findRequiredView(source, R.id.imageOk, "method 'onImageOkClick'");
		viewImageOk = view;
		view.setOnClickListener(new ClickHandler() {
			@Override
			public void doClick(View v) {
				target.onImageOkClick();
			}
		});
	}

	@Override
	public void unbind() {
		ActivityDeviceThermostatHolidayConfig target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.mNumberPickerDay = null;
		target.mNumberPickerHour = null;
		target.mNumberPickerTemp = null;

		// This is the sole listener the constructor registers, so it is the only one detached.
		viewImageOk.setOnClickListener(null);
		viewImageOk = null;
	}
}

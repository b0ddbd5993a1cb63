/*
 * Binds a single power button, a horizontal picker and a temperature layout from the source view
 * onto the target activity, and forwards power-button clicks to its handler. unbind clears those
 * three target fields, detaches the one listener it registered and refuses to run twice.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import binding.ClickHandler;
import binding.ViewBindUtils;
import butterknife.Unbinder;

import com.fenmedex.app.widget.CustomHorizontalPicker;
import com.fenmedex.uehome.R;

public class ActivityDeviceGroupThermostatKD5P601_ViewBinding implements Unbinder {
	public ActivityDeviceGroupThermostatKD5P601 target;

	/**
	 * The only clickable view here, so it is the only one unbind needs to detach a listener from.
	 */
	public View viewButtonPower;

	public ActivityDeviceGroupThermostatKD5P601_ViewBinding(final ActivityDeviceGroupThermostatKD5P601 target, View source) {
		this.target = target;

		View view;
		view = ViewBindUtils.findRequiredView(source, R.id.buttonPower, "field 'mButtonPower' and method 'onButtonPowerClicked'");
		target.mButtonPower = ViewBindUtils.castView(view, R.id.buttonPower, "field 'mButtonPower'", Button.class);
		viewButtonPower = view;
		view.setOnClickListener(new ClickHandler() {
			@Override
			public void doClick(View v) {
				target.onButtonPowerClicked();
			}
		});
		// Bound as a field only; no listener is attached, so unbind has nothing to detach for it.
		target.mHorizontalPicker = ViewBindUtils.castView(
				ViewBindUtils.findRequiredView(source, R.id.horizontalPicker, "field 'mHorizontalPicker'"),
				R.id.horizontalPicker, "field 'mHorizontalPicker'", CustomHorizontalPicker.class);
		target.mLayoutTemp = ViewBindUtils.castView(
				ViewBindUtils.findRequiredView(source, R.id.layoutTemp, "field 'mLayoutTemp'"),
				R.id.layoutTemp, "field 'mLayoutTemp'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		ActivityDeviceGroupThermostatKD5P601 target = this.target;
		// A null target means unbind already ran; a second pass would otherwise call
		// setOnClickListener on the now-null viewButtonPower.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.mButtonPower = null;
		target.mHorizontalPicker = null;
		target.mLayoutTemp = null;

		viewButtonPower.setOnClickListener(null);
		viewButtonPower = null;
	}
}

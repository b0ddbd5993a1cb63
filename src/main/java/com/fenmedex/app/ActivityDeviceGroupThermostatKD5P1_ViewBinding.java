/*
 * Wires a thermostat group screen's views to fields on the target activity, sends clicks on four
 * buttons to its handler methods, and undoes all of it in unbind. The constructor finds each view
 * under the given source view and stores the cast result on the target. For each clickable button
 * it also keeps the raw view in a field here, so unbind can later detach that button's listener.
 * unbind may run once after the constructor completes; a second call throws because target has
 * been set to null.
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

public class ActivityDeviceGroupThermostatKD5P1_ViewBinding implements Unbinder {
	/**
	 * Held only until unbind; null afterwards marks the binding as cleared and makes later unbind
	 * calls fail.
	 */
	public ActivityDeviceGroupThermostatKD5P1 target;

	/**
	 * Kept apart from target.mButtonPower because unbind nulls the target fields first and still
	 * needs these references to remove the listeners.
	 */
	public View viewButtonPower;
	public View viewButtonMode;
	public View viewButtonLock;
	public View viewButtonSmart;

	public ActivityDeviceGroupThermostatKD5P1_ViewBinding(final ActivityDeviceGroupThermostatKD5P1 target, View source) {
		this.target = target;

		View view;
		// The description string names both the field and the handler, so a lookup failure can say
		// which binding it was for.
		view = ViewBindUtils.findRequiredView(source, R.id.buttonPower, "field 'mButtonPower' and method 'onButtonPowerClicked'");
		target.mButtonPower = ViewBindUtils.castView(view, R.id.buttonPower, "field 'mButtonPower'", Button.class);
		viewButtonPower = view;
		view.setOnClickListener(new ClickHandler() {
			@Override
			public void doClick(View v) {
				target.onButtonPowerClicked();
			}
		});
		view = ViewBindUtils.findRequiredView(source, R.id.buttonLock, "field 'mButtonLock' and method 'onButtonLockClicked'");
		target.mButtonLock = ViewBindUtils.castView(view, R.id.buttonLock, "field 'mButtonLock'", Button.class);
		viewButtonLock = view;
		view.setOnClickListener(new ClickHandler() {
			@Override
			public void doClick(View v) {
				target.onButtonLockClicked();
			}
		});
		view = ViewBindUtils.findRequiredView(source, R.id.buttonMode, "field 'mButtonMode' and method 'onButtonModeClicked'");
		target.mButtonMode = ViewBindUtils.castView(view, R.id.buttonMode, "field 'mButtonMode'", Button.class);
		viewButtonMode = view;
		view.setOnClickListener(new ClickHandler() {
			@Override
			public void doClick(View v) {
				// The mode handler is the only one given the clicked view; the other handlers take
				// no arguments.
				target.onButtonModeClicked(v);
			}
		});
		view = ViewBindUtils.findRequiredView(source, R.id.buttonSmart, "field 'mButtonSmart' and method 'onButtonSmartClicked'");
		target.mButtonSmart = ViewBindUtils.castView(view, R.id.buttonSmart, "field 'mButtonSmart'", Button.class);
		viewButtonSmart = view;
		view.setOnClickListener(new ClickHandler() {
			@Override
			public void doClick(View v) {
				target.onButtonSmartClicked();
			}
		});
		// The picker and the temperature layout are bound as fields only, with no click listener,
		// so unbind just nulls them.
		target.mHorizontalPicker = ViewBindUtils.castView(
				ViewBindUtils.findRequiredView(source, R.id.horizontalPicker, "field 'mHorizontalPicker'"),
				R.id.horizontalPicker, "field 'mHorizontalPicker'", CustomHorizontalPicker.class);
		target.mLayoutTemp = ViewBindUtils.castView(
				ViewBindUtils.findRequiredView(source, R.id.layoutTemp, "field 'mLayoutTemp'"),
				R.id.layoutTemp, "field 'mLayoutTemp'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		ActivityDeviceGroupThermostatKD5P1 target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		// Cleared before any other step, so from here on the guard above rejects any further call.
		this.target = null;

		target.mButtonPower = null;
		target.mButtonLock = null;
		target.mButtonMode = null;
		target.mButtonSmart = null;
		target.mHorizontalPicker = null;
		target.mLayoutTemp = null;

		// Replacing the listener with null drops the anonymous handler, which captured target, so
		// the button no longer reaches the activity through it.
		viewButtonPower.setOnClickListener(null);
		viewButtonPower = null;
		viewButtonLock.setOnClickListener(null);
		viewButtonLock = null;
		viewButtonMode.setOnClickListener(null);
		viewButtonMode = null;
		viewButtonSmart.setOnClickListener(null);
		viewButtonSmart = null;
	}
}

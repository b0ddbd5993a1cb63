/*
 * Binds the views of a thermostat group screen onto the target activity and sends clicks on the
 * power, lock, mode and wind buttons to its handlers. Each clickable button is found under source,
 * cast to Button and assigned to the target, and its raw View is also kept here. The picker and
 * the temperature layout are bound without listeners. unbind nulls the target fields, then removes
 * each stored listener, and throws if the bindings were already cleared.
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

public class ActivityDeviceGroupThermostatKD5P5_ViewBinding implements Unbinder {
	/**
	 * Non-null between construction and the first unbind; unbind uses its null state to reject a
	 * second call.
	 */
	public ActivityDeviceGroupThermostatKD5P5 target;

	public View viewButtonPower;
	public View viewButtonMode;
	public View viewButtonLock;
	/**
	 * The wind button is bound last, after the picker and layout, but unbind clears its field and
	 * its listener along with the other buttons.
	 */
	public View viewButtonWind;

	public ActivityDeviceGroupThermostatKD5P5_ViewBinding(final ActivityDeviceGroupThermostatKD5P5 target, View source) {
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
				// As in the other group screens, the mode handler is the only one that receives
				// the clicked view.
				target.onButtonModeClicked(v);
			}
		});
		target.mHorizontalPicker = ViewBindUtils.castView(
				ViewBindUtils.findRequiredView(source, R.id.horizontalPicker, "field 'mHorizontalPicker'"),
				R.id.horizontalPicker, "field 'mHorizontalPicker'", CustomHorizontalPicker.class);
		target.mLayoutTemp = ViewBindUtils.castView(
				ViewBindUtils.findRequiredView(source, R.id.layoutTemp, "field 'mLayoutTemp'"),
				R.id.layoutTemp, "field 'mLayoutTemp'", LinearLayout.class);
		// Bindings are made in order, so if this lookup throws, the fields assigned above are
		// already set on the target.
		view = ViewBindUtils.findRequiredView(source, R.id.buttonWind, "field 'mButtonWind' and method 'onButtonWindClicked'");
		target.mButtonWind = ViewBindUtils.castView(view, R.id.buttonWind, "field 'mButtonWind'", Button.class);
		viewButtonWind = view;
		view.setOnClickListener(new ClickHandler() {
			@Override
			public void doClick(View v) {
				target.onButtonWindClicked();
			}
		});
	}

	@Override
	public void unbind() {
		// Copied into a local so the field can be nulled first while the rest of the method still
		// reaches the activity.
		ActivityDeviceGroupThermostatKD5P5 target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.mButtonPower = null;
		target.mButtonLock = null;
		target.mButtonMode = null;
		target.mHorizontalPicker = null;
		target.mLayoutTemp = null;
		target.mButtonWind = null;

		// Listeners are removed through the stored views because the target's button fields were
		// just nulled.
		viewButtonPower.setOnClickListener(null);
		viewButtonPower = null;
		viewButtonLock.setOnClickListener(null);
		viewButtonLock = null;
		viewButtonMode.setOnClickListener(null);
		viewButtonMode = null;
		viewButtonWind.setOnClickListener(null);
		viewButtonWind = null;
	}
}

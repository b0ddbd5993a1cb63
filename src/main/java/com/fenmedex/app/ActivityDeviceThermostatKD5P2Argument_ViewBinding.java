/*
 * Binds a settings screen with one switch and six parameter rows onto the target activity. Each
 * row is a TextView showing a value plus a LinearLayout that takes clicks and calls that row's own
 * handler on the target. A confirm image gets a seventh listener but no target field. The
 * constructor keeps every clickable view in a field here, and unbind uses those fields to remove
 * the listeners after it has nulled the target fields; it throws if the bindings were already
 * cleared.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import binding.ClickHandler;
import binding.ViewBindUtils;
import butterknife.Unbinder;

import com.fenmedex.uehome.R;

public class ActivityDeviceThermostatKD5P2Argument_ViewBinding implements Unbinder {
	public ActivityDeviceThermostatKD5P2Argument target;

	/**
	 * The seven click views below pair one to one with the seven listeners set in the constructor
	 * and the seven detach calls in unbind.
	 */
	public View viewLayoutCorrectionTemp;
	public View viewLayoutTolerance;
	public View viewLayoutUpperLimit;
	public View viewLayoutProtectTemp;
	public View viewLayoutTriggerProtectTime;
	public View viewLayoutProtectTime;
	public View viewImageOk;

	public ActivityDeviceThermostatKD5P2Argument_ViewBinding(final ActivityDeviceThermostatKD5P2Argument target, View source) {
		this.target = target;

		View view;
		// The switch gets no listener from this binding; unbind only nulls its field.
		target.mSwitchShowFloorTemp = ViewBindUtils.castView(
				ViewBindUtils.findRequiredView(source, R.id.switchShowFloorTemp, "field 'mSwitchShowFloorTemp'"),
				R.id.switchShowFloorTemp, "field 'mSwitchShowFloorTemp'", SwitchCompat.class);
		// Each value TextView is bound just before the row layout that carries its click handler;
		// the text view itself gets no listener here.
		target.mTextCorrectionTemp = ViewBindUtils.castView(
				ViewBindUtils.findRequiredView(source, R.id.textCorrectionTemp, "field 'mTextCorrectionTemp'"),
				R.id.textCorrectionTemp, "field 'mTextCorrectionTemp'", TextView.class);
		// One lookup serves both purposes for a row: the same View is cast into the target field
		// and kept in viewLayoutCorrectionTemp for unbind.
		view = ViewBindUtils.findRequiredView(source, R.id.layoutCorrectionTemp, "field 'mLayoutCorrectionTemp' and method 'onLayoutCorrectionTempClicked'");
		target.mLayoutCorrectionTemp = ViewBindUtils.castView(view, R.id.layoutCorrectionTemp, "field 'mLayoutCorrectionTemp'", LinearLayout.class);
		viewLayoutCorrectionTemp = view;
		view.setOnClickListener(new ClickHandler() {
			@Override
			public void doClick(View v) {
				target.onLayoutCorrectionTempClicked();
			}
		});
		target.mTextTolerance = ViewBindUtils.castView(
				ViewBindUtils.findRequiredView(source, R.id.textTolerance, "field 'mTextTolerance'"),
				R.id.textTolerance, "field 'mTextTolerance'", TextView.class);
		// Same pattern as the correction row: the tolerance layout becomes the target field and
		// also receives the click listener.
		view = ViewBindUtils.findRequiredView(source, R.id.layoutTolerance, "field 'mLayoutTolerance' and method 'onLayoutToleranceClicked'");
		target.mLayoutTolerance = ViewBindUtils.castView(view, R.id.layoutTolerance, "field 'mLayoutTolerance'", LinearLayout.class);
		viewLayoutTolerance = view;
		view.setOnClickListener(new ClickHandler() {
			@Override
			public void doClick(View v) {
				target.onLayoutToleranceClicked();
			}
		});
		target.mTextUpperLimit = ViewBindUtils.castView(
				ViewBindUtils.findRequiredView(source, R.id.textUpperLimit, "field 'mTextUpperLimit'"),
				R.id.textUpperLimit, "field 'mTextUpperLimit'", TextView.class);
		view = ViewBindUtils.findRequiredView(source, R.id.layoutUpperLimit, "field 'mLayoutUpperLimit' and method 'onLayoutUpperLimitClicked'");
		target.mLayoutUpperLimit = ViewBindUtils.castView(view, R.id.layoutUpperLimit, "field 'mLayoutUpperLimit'", LinearLayout.class);
		viewLayoutUpperLimit = view;
		view.setOnClickListener(new ClickHandler() {
			@Override
			public void doClick(View v) {
				target.onLayoutUpperLimitClicked();
			}
		});
		target.mTextProtectTemp = ViewBindUtils.castView(
				ViewBindUtils.findRequiredView(source, R.id.textProtectTemp, "field 'mTextProtectTemp'"),
				R.id.textProtectTemp, "field 'mTextProtectTemp'", TextView.class);
		view = ViewBindUtils.findRequiredView(source, R.id.layoutProtectTemp, "field 'mLayoutProtectTemp' and method 'onLayoutProtectTempClicked'");
		target.mLayoutProtectTemp = ViewBindUtils.castView(view, R.id.layoutProtectTemp, "field 'mLayoutProtectTemp'", LinearLayout.class);
		viewLayoutProtectTemp = view;
		view.setOnClickListener(new ClickHandler() {
			@Override
			public void doClick(View v) {
				target.onLayoutProtectTempClicked();
			}
		});
		target.mTextTriggerProtectTime = ViewBindUtils.castView(
				ViewBindUtils.findRequiredView(source, R.id.textTriggerProtectTime, "field 'mTextTriggerProtectTime'"),
				R.id.textTriggerProtectTime, "field 'mTextTriggerProtectTime'", TextView.class);
		view = ViewBindUtils.findRequiredView(source, R.id.layoutTriggerProtectTime, "field 'mLayoutTriggerProtectTime' and method 'onLayoutTriggerProtectTimeClicked'");
		target.mLayoutTriggerProtectTime = ViewBindUtils.castView(view, R.id.layoutTriggerProtectTime, "field 'mLayoutTriggerProtectTime'", LinearLayout.class);
		viewLayoutTriggerProtectTime = view;
		view.setOnClickListener(new ClickHandler() {
			@Override
			public void doClick(View v) {
				target.onLayoutTriggerProtectTimeClicked();
			}
		});
		target.mTextProtectTime = ViewBindUtils.castView(
				ViewBindUtils.findRequiredView(source, R.id.textProtectTime, "field 'mTextProtectTime'"),
				R.id.textProtectTime, "field 'mTextProtectTime'", TextView.class);
		view = ViewBindUtils.findRequiredView(source, R.id.layoutProtectTime, "field 'mLayoutProtectTime' and method 'onLayoutProtectTimeClicked'");
		target.mLayoutProtectTime = ViewBindUtils.castView(view, R.id.layoutProtectTime, "field 'mLayoutProtectTime'", LinearLayout.class);
		viewLayoutProtectTime = view;
		view.setOnClickListener(new ClickHandler() {
			@Override
			public void doClick(View v) {
				target.onLayoutProtectTimeClicked();
			}
		});
		// The confirm image has no target field, which is why its description names only the
		// handler.
		view = ViewBindUtils.findRequiredView(source, R.id.imageOk, "method 'onImageOkClicked'");
		viewImageOk = view;
		view.setOnClickListener(new ClickHandler() {
			@Override
			public void doClick(View v) {
				target.onImageOkClicked();
			}
		});
	}

	@Override
	public void unbind() {
		// A local copy lets the guard and the field clearing use the activity after this.target is
		// nulled.
		ActivityDeviceThermostatKD5P2Argument target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		// Thirteen target fields are cleared: the switch plus six text and layout pairs; the
		// confirm image has no field to clear.
		target.mSwitchShowFloorTemp = null;
		target.mTextCorrectionTemp = null;
		target.mLayoutCorrectionTemp = null;
		target.mTextTolerance = null;
		target.mLayoutTolerance = null;
		target.mTextUpperLimit = null;
		target.mLayoutUpperLimit = null;
		target.mTextProtectTemp = null;
		target.mLayoutProtectTemp = null;
		target.mTextTriggerProtectTime = null;
		target.mLayoutTriggerProtectTime = null;
		target.mTextProtectTime = null;
		target.mLayoutProtectTime = null;

		// Listeners are detached through the stored views because the layout fields on the target
		// are already null; the order follows the order of binding.
		viewLayoutCorrectionTemp.setOnClickListener(null);
		viewLayoutCorrectionTemp = null;
		viewLayoutTolerance.setOnClickListener(null);
		viewLayoutTolerance = null;
		viewLayoutUpperLimit.setOnClickListener(null);
		viewLayoutUpperLimit = null;
		viewLayoutProtectTemp.setOnClickListener(null);
		viewLayoutProtectTemp = null;
		viewLayoutTriggerProtectTime.setOnClickListener(null);
		viewLayoutTriggerProtectTime = null;
		viewLayoutProtectTime.setOnClickListener(null);
		viewLayoutProtectTime = null;
		// The confirm image is the one view detached here with no matching target field cleared
		// above.
		viewImageOk.setOnClickListener(null);
		viewImageOk = null;
	}
}

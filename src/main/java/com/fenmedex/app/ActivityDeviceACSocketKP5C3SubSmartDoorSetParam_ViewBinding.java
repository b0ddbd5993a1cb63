/*
 * Binds the smart door parameter page. Five SwitchCompat toggles forward their checked-state
 * changes to the page's handlers as a boolean. Cancel and complete texts forward their clicks with
 * the clicked view. The constructor wires each view right after looking it up. unbind nulls the
 * five switch fields, removes all seven listeners through the binder's stored views, and throws on
 * a second call.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import viewbind.BindingClickListener;
import viewbind.BindingUtils;

public class ActivityDeviceACSocketKP5C3SubSmartDoorSetParam_ViewBinding implements Unbinder {
  public ActivityDeviceACSocketKP5C3SubSmartDoorSetParam target;

  /**
   * Each switch is kept as a plain View and cast to CompoundButton both when the listener is added
   * and when it is removed.
   */
  public View viewSwitchSmartManual;

  public View viewSwitchInductionIn;

  public View viewSwitchInductionOut;

  public View viewSwitchIn;

  public View viewSwitchOut;

  /**
   * The cancel and complete texts have no page fields, so these references are the only way unbind
   * can reach them.
   */
  public View viewTextCancel;

  public View viewTextComplete;

  public ActivityDeviceACSocketKP5C3SubSmartDoorSetParam_ViewBinding(
      final ActivityDeviceACSocketKP5C3SubSmartDoorSetParam target, View source) {
    this.target = target;

    View view;
    view = BindingUtils.findRequiredView(source, R.id.switchSmartManual, "field 'mSwitchSmartManual' and method 'onSmartManualCheckedChanged'");
    // Cast to SwitchCompat for the field, while the listener below only needs CompoundButton, a
    // superclass of SwitchCompat.
    target.mSwitchSmartManual = BindingUtils.castView(view, R.id.switchSmartManual, "field 'mSwitchSmartManual'", SwitchCompat.class);
    viewSwitchSmartManual = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          // CompoundButton reports state changes made through setChecked as well as by touch, so
          // page code that sets a switch will also reach its handler.
          @Override
          public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Only isChecked reaches the page because the button argument is dropped, so each
            // switch needs its own handler method.
            target.onSmartManualCheckedChanged(isChecked);
          }
        });
    // The remaining switches repeat this pattern; each handler is tied to its id, so swapping ids
    // in the layout would swap which handler fires.
    view = BindingUtils.findRequiredView(source, R.id.switchInductionIn, "field 'mSwitchInductionIn' and method 'onInductionInCheckedChanged'");
    target.mSwitchInductionIn = BindingUtils.castView(view, R.id.switchInductionIn, "field 'mSwitchInductionIn'", SwitchCompat.class);
    viewSwitchInductionIn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            target.onInductionInCheckedChanged(isChecked);
          }
        });
    view = BindingUtils.findRequiredView(source, R.id.switchInductionOut, "field 'mSwitchInductionOut' and method 'onInductionOutCheckedChanged'");
    target.mSwitchInductionOut = BindingUtils.castView(view, R.id.switchInductionOut, "field 'mSwitchInductionOut'", SwitchCompat.class);
    viewSwitchInductionOut = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            target.onInductionOutCheckedChanged(isChecked);
          }
        });
    view = BindingUtils.findRequiredView(source, R.id.switchIn, "field 'mSwitchIn' and method 'onSwitchInCheckedChanged'");
    target.mSwitchIn = BindingUtils.castView(view, R.id.switchIn, "field 'mSwitchIn'", SwitchCompat.class);
    viewSwitchIn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            target.onSwitchInCheckedChanged(isChecked);
          }
        });
    view = BindingUtils.findRequiredView(source, R.id.switchOut, "field 'mSwitchOut' and method 'onSwitchOutCheckedChanged'");
    target.mSwitchOut = BindingUtils.castView(view, R.id.switchOut, "field 'mSwitchOut'", SwitchCompat.class);
    viewSwitchOut = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            target.onSwitchOutCheckedChanged(isChecked);
          }
        });
    view = BindingUtils.findRequiredView(source, R.id.textCancel, "method 'onCancelClick'");
    viewTextCancel = view;
    view.setOnClickListener(new BindingClickListener() {
      @Override
      public void doClick(View clicked) {
        // Click handlers receive the clicked view, unlike the switch handlers, which receive only
        // the new checked state.
        target.onCancelClick(clicked);
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.textComplete, "method 'onCompleteClick'");
    viewTextComplete = view;
    view.setOnClickListener(new BindingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCompleteClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityDeviceACSocketKP5C3SubSmartDoorSetParam target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind fails the check above.
    this.target = null;

    // Only the five switches have page fields; the two texts were bound by handler only.
    target.mSwitchSmartManual = null;
    target.mSwitchInductionIn = null;
    target.mSwitchInductionOut = null;
    target.mSwitchIn = null;
    target.mSwitchOut = null;

    ((CompoundButton) viewSwitchSmartManual).setOnCheckedChangeListener(null);
    // The cast mirrors the one used at registration; the null listener set above removes the link
    // to the captured page.
    viewSwitchSmartManual = null;
    ((CompoundButton) viewSwitchInductionIn).setOnCheckedChangeListener(null);
    viewSwitchInductionIn = null;
    ((CompoundButton) viewSwitchInductionOut).setOnCheckedChangeListener(null);
    viewSwitchInductionOut = null;
    ((CompoundButton) viewSwitchIn).setOnCheckedChangeListener(null);
    viewSwitchIn = null;
    ((CompoundButton) viewSwitchOut).setOnCheckedChangeListener(null);
    viewSwitchOut = null;
    viewTextCancel.setOnClickListener(null);
    viewTextCancel = null;
    viewTextComplete.setOnClickListener(null);
    viewTextComplete = null;
  }
}

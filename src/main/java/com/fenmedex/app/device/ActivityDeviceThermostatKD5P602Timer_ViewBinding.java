/*
 * Connects a timer screen's views to its activity. The constructor finds the recycler view and
 * three clickable views inside the given source view. It stores the recycler view on the activity
 * and makes each click call the matching activity method. The three clickable views are also kept
 * in this object's fields so unbind can remove their listeners. unbind may run only once after
 * construction; a second call throws because target is already null.
 */
package com.fenmedex.app.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import bindutils.ClickHandler;
import bindutils.ViewBindUtils;

public class ActivityDeviceThermostatKD5P602Timer_ViewBinding implements Unbinder {
  /**
   * Receives the bound view and the click callbacks; it is set to null by unbind, which is how a
   * repeated unbind is detected.
   */
  public ActivityDeviceThermostatKD5P602Timer target;

  /**
   * Kept only so unbind can remove this view's click listener; the next two fields serve the same
   * purpose.
   */
  public View buttonCancel;

  public View buttonOk;

  public View imageButtonAdd;

  public ActivityDeviceThermostatKD5P602Timer_ViewBinding(ActivityDeviceThermostatKD5P602Timer target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = ViewBindUtils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClicked'");
    buttonCancel = view;
    // The listener captures the constructor parameter target, not the field, so nulling the field
    // in unbind does not stop it; only removing the listener breaks the link.
    view.setOnClickListener(new ClickHandler() {
      @Override
      public void doClick(View v) {
        target.onButtonCancelClicked();
      }
    });
    view = ViewBindUtils.findRequiredView(source, R.id.button_ok, "method 'onButtonOkClicked'");
    buttonOk = view;
    view.setOnClickListener(new ClickHandler() {
      @Override
      public void doClick(View v) {
        target.onButtonOkClicked();
      }
    });
    view = ViewBindUtils.findRequiredView(source, R.id.image_button_add, "method 'onImageButtonAddClicked'");
    imageButtonAdd = view;
    view.setOnClickListener(new ClickHandler() {
      @Override
      public void doClick(View v) {
        target.onImageButtonAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released; a second call
    // then finds null and throws.
    ActivityDeviceThermostatKD5P602Timer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Each listener is removed before its view reference is dropped, since the view cannot be
    // reached afterwards.
    buttonCancel.setOnClickListener(null);
    buttonCancel = null;
    buttonOk.setOnClickListener(null);
    buttonOk = null;
    imageButtonAdd.setOnClickListener(null);
    imageButtonAdd = null;
  }
}

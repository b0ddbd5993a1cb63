/*
 * Binds a list view and a message text onto the target activity and forwards clicks on the add
 * button to its handler. unbind clears the two fields, removes the single listener it set, and
 * throws if the bindings were cleared before.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import binding.ClickHandler;
import binding.ViewBindUtils;
import butterknife.Unbinder;

import com.fenmedex.uehome.R;

public class ActivityDeviceThermostatKD5P2V3SmartConfig3_ViewBinding implements Unbinder {
  public ActivityDeviceThermostatKD5P2V3SmartConfig3 target;

  /**
   * Held here only so unbind can detach the listener; the add button is not stored on the target.
   */
  public View viewImageButtonAdd;

  public ActivityDeviceThermostatKD5P2V3SmartConfig3_ViewBinding(
      final ActivityDeviceThermostatKD5P2V3SmartConfig3 target, View source) {
    this.target = target;

    View view;
    target.mListView = ViewBindUtils.castView(
        ViewBindUtils.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'", ListView.class);
    target.mTextMsg = ViewBindUtils.castView(
        ViewBindUtils.findRequiredView(source, R.id.textMsg, "field 'mTextMsg'"), R.id.textMsg, "field 'mTextMsg'", TextView.class);
    view = ViewBindUtils.findRequiredView(source, R.id.imageButtonAdd, "method 'onButtonAddClicked'");
    viewImageButtonAdd = view;
    view.setOnClickListener(new ClickHandler() {
      @Override
      public void doClick(View v) {
        target.onButtonAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityDeviceThermostatKD5P2V3SmartConfig3 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Nulled before the fields are cleared, so a repeated unbind stops at the guard above instead
    // of reaching the already cleared button view.
    this.target = null;

    target.mListView = null;
    target.mTextMsg = null;

    viewImageButtonAdd.setOnClickListener(null);
    viewImageButtonAdd = null;
  }
}

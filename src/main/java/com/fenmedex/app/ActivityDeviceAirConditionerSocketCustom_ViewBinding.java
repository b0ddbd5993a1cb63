/*
 * Binds the air conditioner socket custom page: a background LinearLayout and twelve Buttons
 * gathered into one list field. No listeners are set, so the binder keeps no view references of
 * its own. unbind only nulls the two page fields and throws if the binding was already cleared.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import viewbind.BindingUtils;

public class ActivityDeviceAirConditionerSocketCustom_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; a null value means unbind has already run.
   */
  public ActivityDeviceAirConditionerSocketCustom target;

  /**
   * target is not final here because no anonymous listener captures it.
   */
  public ActivityDeviceAirConditionerSocketCustom_ViewBinding(
      ActivityDeviceAirConditionerSocketCustom target, View source) {
    this.target = target;

    target.mLayoutBackground = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.layoutBackground, "field 'mLayoutBackground'"), R.id.layoutBackground, "field 'mLayoutBackground'", LinearLayout.class);
    // The array holds button1 through button12 in that order and is passed to listOf to build
    // mButtonList. Each element repeats the lookup and cast for its own id, all labeled with the
    // field name mButtonList.
    target.mButtonList = BindingUtils.listOf(new Button[]{
        BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.button1, "field 'mButtonList'"), R.id.button1, "field 'mButtonList'", Button.class),
        BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.button2, "field 'mButtonList'"), R.id.button2, "field 'mButtonList'", Button.class),
        BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.button3, "field 'mButtonList'"), R.id.button3, "field 'mButtonList'", Button.class),
        BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.button4, "field 'mButtonList'"), R.id.button4, "field 'mButtonList'", Button.class),
        BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.button5, "field 'mButtonList'"), R.id.button5, "field 'mButtonList'", Button.class),
        BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.button6, "field 'mButtonList'"), R.id.button6, "field 'mButtonList'", Button.class),
        BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.button7, "field 'mButtonList'"), R.id.button7, "field 'mButtonList'", Button.class),
        BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.button8, "field 'mButtonList'"), R.id.button8, "field 'mButtonList'", Button.class),
        BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.button9, "field 'mButtonList'"), R.id.button9, "field 'mButtonList'", Button.class),
        BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.button10, "field 'mButtonList'"), R.id.button10, "field 'mButtonList'", Button.class),
        BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.button11, "field 'mButtonList'"), R.id.button11, "field 'mButtonList'", Button.class),
        BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.button12, "field 'mButtonList'"), R.id.button12, "field 'mButtonList'", Button.class)});
  }

  @Override
  public void unbind() {
    ActivityDeviceAirConditionerSocketCustom target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a repeated call fails the check above.
    this.target = null;

    target.mLayoutBackground = null;
    // Only the list reference is cleared; the twelve buttons carry no listeners from this binder,
    // so nothing else needs detaching.
    target.mButtonList = null;
  }
}

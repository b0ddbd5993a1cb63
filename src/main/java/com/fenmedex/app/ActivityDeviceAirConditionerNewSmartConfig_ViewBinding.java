/*
 * Binds the air conditioner smart config page: heat and cool radio buttons with their group, a
 * list view and an open button. Clicks on the open button call the page's onViewClicked with no
 * argument, and clicks on addConfig call OnClick with the clicked view. unbind clears the five
 * fields and both listeners, and fails on a second call.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import viewbind.BindingClickListener;
import viewbind.BindingUtils;

public class ActivityDeviceAirConditionerNewSmartConfig_ViewBinding implements Unbinder {
  public ActivityDeviceAirConditionerNewSmartConfig target;

  public View viewButtonOpen;

  public View viewAddConfig;

  public ActivityDeviceAirConditionerNewSmartConfig_ViewBinding(
      final ActivityDeviceAirConditionerNewSmartConfig target, View source) {
    this.target = target;

    View view;
    // The radio buttons and group are bound without listeners, so selection changes are not
    // forwarded by this binder.
    target.mRadioAcHeat = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.radioAcHeat, "field 'mRadioAcHeat'"), R.id.radioAcHeat, "field 'mRadioAcHeat'", RadioButton.class);
    target.mRadioAcCool = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.radioAcCool, "field 'mRadioAcCool'"), R.id.radioAcCool, "field 'mRadioAcCool'", RadioButton.class);
    target.mRadioGroup = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'"), R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mListView = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'", ListView.class);
    // One lookup supplies both the buttonOpen field and its listener, so the same View is cast,
    // stored and wired.
    view = BindingUtils.findRequiredView(source, R.id.buttonOpen, "field 'buttonOpen' and method 'onViewClicked'");
    target.buttonOpen = BindingUtils.castView(view, R.id.buttonOpen, "field 'buttonOpen'", Button.class);
    viewButtonOpen = view;
    view.setOnClickListener(new BindingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // addConfig is bound by handler only, so viewAddConfig is its sole reference for unbind.
    view = BindingUtils.findRequiredView(source, R.id.addConfig, "method 'OnClick'");
    viewAddConfig = view;
    view.setOnClickListener(new BindingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityDeviceAirConditionerNewSmartConfig target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioAcHeat = null;
    target.mRadioAcCool = null;
    target.mRadioGroup = null;
    target.mListView = null;
    target.buttonOpen = null;

    // Listeners are detached through the binder's views rather than page fields, since addConfig
    // has no field.
    viewButtonOpen.setOnClickListener(null);
    viewButtonOpen = null;
    viewAddConfig.setOnClickListener(null);
    viewAddConfig = null;
  }
}

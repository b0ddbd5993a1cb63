/*
 * Binds a time-list screen onto the target activity: a list view, a name text view, seven weekday
 * check boxes gathered into one array, and three image buttons whose clicks go to the target's
 * handlers. Unlike the other bindings here, it uses Butter Knife's own Utils and
 * DebouncingOnClickListener. unbind nulls the fields, detaches the three listeners and throws on a
 * second call.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.fenmedex.uehome.R;

public class ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime_ViewBinding implements Unbinder {
  public ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime target;

  /**
   * None of the three image buttons is assigned to a target field; each is held only so unbind can
   * detach its listener.
   */
  public View viewImageButtonComplete;

  public View viewImageButtonAdd;

  public View viewImageButtonBack;

  public ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime_ViewBinding(
      final ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime target, View source) {
    this.target = target;

    View view;
    target.mListViewTime = Utils.castView(
        Utils.findRequiredView(source, R.id.listViewTime, "field 'mListViewTime'"), R.id.listViewTime, "field 'mListViewTime'", ListView.class);
    target.mTextViewName = Utils.castView(
        Utils.findRequiredView(source, R.id.textViewName, "field 'mTextViewName'"), R.id.textViewName, "field 'mTextViewName'", TextView.class);
    // The complete button goes to the general onClick handler, which, unlike the other two
    // handlers, is passed the clicked view.
    view = Utils.findRequiredView(source, R.id.imageButtonComplete, "method 'onClick'");
    viewImageButtonComplete = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive in quick succession before
    // it forwards one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonAdd, "method 'onButtonAddClicked'");
    viewImageButtonAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonAddClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonBack, "method 'onImageButtonBackClicked'");
    viewImageButtonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageButtonBackClicked();
      }
    });
    // The array order is fixed by this list: index 0 is Sunday and index 6 is Saturday, so
    // checkBoxes[1] is the Monday box. findRequiredView throws rather than returning null, so the
    // null filter keeps all seven entries.
    target.checkBoxes = Utils.arrayFilteringNull(new CheckBox[]{
        Utils.castView(Utils.findRequiredView(source, R.id.checkBoxSunday, "field 'checkBoxes'"), R.id.checkBoxSunday, "field 'checkBoxes'", CheckBox.class),
        Utils.castView(Utils.findRequiredView(source, R.id.checkBoxMonday, "field 'checkBoxes'"), R.id.checkBoxMonday, "field 'checkBoxes'", CheckBox.class),
        Utils.castView(Utils.findRequiredView(source, R.id.checkBoxTuesday, "field 'checkBoxes'"), R.id.checkBoxTuesday, "field 'checkBoxes'", CheckBox.class),
        Utils.castView(Utils.findRequiredView(source, R.id.checkBoxWednesday, "field 'checkBoxes'"), R.id.checkBoxWednesday, "field 'checkBoxes'", CheckBox.class),
        Utils.castView(Utils.findRequiredView(source, R.id.checkBoxThursday, "field 'checkBoxes'"), R.id.checkBoxThursday, "field 'checkBoxes'", CheckBox.class),
        Utils.castView(Utils.findRequiredView(source, R.id.checkBoxFriday, "field 'checkBoxes'"), R.id.checkBoxFriday, "field 'checkBoxes'", CheckBox.class),
        Utils.castView(Utils.findRequiredView(source, R.id.checkBoxSaturday, "field 'checkBoxes'"), R.id.checkBoxSaturday, "field 'checkBoxes'", CheckBox.class)});
  }

  @Override
  public void unbind() {
    ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mListViewTime = null;
    target.mTextViewName = null;
    // Nulling the array field drops the whole group at once; the check boxes had no listeners to
    // detach.
    target.checkBoxes = null;

    viewImageButtonComplete.setOnClickListener(null);
    viewImageButtonComplete = null;
    viewImageButtonAdd.setOnClickListener(null);
    viewImageButtonAdd = null;
    viewImageButtonBack.setOnClickListener(null);
    viewImageButtonBack = null;
  }
}

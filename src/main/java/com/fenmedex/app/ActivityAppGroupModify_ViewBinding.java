/*
 * Binds the group-modify screen to an ActivityAppGroupModify. It stores the group-name EditText
 * and the modify Button in the activity's fields and sends debounced button clicks to onClick.
 * unbind clears both fields and the click listener, and throws if the binding was already cleared.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityAppGroupModify_ViewBinding implements Unbinder {
  public ActivityAppGroupModify target;

  public View modifyBtnView;

  public ActivityAppGroupModify_ViewBinding(ActivityAppGroupModify target, View source) {
    this.target = target;

    View view;
    target.inputLayoutGroupName = Utils.findRequiredViewAsType(source, R.id.inputLayoutGroupName, "field 'inputLayoutGroupName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modifyExistGroupBtn, "field 'modifyExistGroupBtn' and method 'onClick'");
    target.modifyExistGroupBtn = Utils.castView(view, R.id.modifyExistGroupBtn, "field 'modifyExistGroupBtn'", Button.class);
    // The button is kept here as well as in the activity field, because unbind nulls the activity
    // field before removing the listener.
    modifyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAppGroupModify target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLayoutGroupName = null;
    target.modifyExistGroupBtn = null;

    modifyBtnView.setOnClickListener(null);
    modifyBtnView = null;
  }
}

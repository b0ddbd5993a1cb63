/*
 * Binds an ActivityAppAddDeviceGroup: an EditText and a MyGridView are stored on the target. The
 * buttonNextStep button is both stored and routed through a debounced listener to OnClick with the
 * clicked view. unbind nulls the three target fields and removes the listener, throwing if the
 * binding was already cleared.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.app.util.MyGridView;
import com.fenmedex.uehome.R;

public class ActivityAppAddDeviceGroup_ViewBinding implements Unbinder {
  public ActivityAppAddDeviceGroup target;

  public View viewButtonNextStep;

  public ActivityAppAddDeviceGroup_ViewBinding(final ActivityAppAddDeviceGroup target,
      View source) {
    this.target = target;

    View view;
    target.mEditGroupName = Utils.castView(Utils.findRequiredView(source, R.id.editGroupName, "field 'mEditGroupName'"), R.id.editGroupName, "field 'mEditGroupName'", EditText.class);
    // castView checks against MyGridView, so the view at mygridView in the layout must be that
    // class or a subclass of it, not a plain GridView.
    target.mGridView = Utils.castView(Utils.findRequiredView(source, R.id.mygridView, "field 'mGridView'"), R.id.mygridView, "field 'mGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.buttonNextStep, "field 'mButtonNextStep' and method 'OnClick'");
    target.mButtonNextStep = Utils.castView(view, R.id.buttonNextStep, "field 'mButtonNextStep'", Button.class);
    viewButtonNextStep = view;
    // The debounce keeps a fast double tap on buttonNextStep from calling OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAppAddDeviceGroup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditGroupName = null;
    target.mGridView = null;
    target.mButtonNextStep = null;

    viewButtonNextStep.setOnClickListener(null);
    viewButtonNextStep = null;
  }
}

/*
 * Binds an ActivityAddDeviceGroupList: the ListView and two buttons are stored on the target, and
 * each button also gets a debounced click listener. Taps on complete go to OnClick with the
 * clicked view, and taps on buttonSelect go to onButtonSelectClicked with no argument. unbind must
 * be called only once; it nulls the three target fields, removes both listeners and clears its own
 * view fields.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityAddDeviceGroupList_ViewBinding implements Unbinder {
  public ActivityAddDeviceGroupList target;

  public View viewComplete;

  public View viewButtonSelect;

  public ActivityAddDeviceGroupList_ViewBinding(final ActivityAddDeviceGroupList target,
      View source) {
    this.target = target;

    View view;
    target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'", ListView.class);
    // One lookup serves two purposes: the same view is cast to Button for the target's complete
    // field and kept uncast in viewComplete for removing the listener later.
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'OnClick'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", Button.class);
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Reassigning view here is harmless, because viewComplete already holds the first button.
    view = Utils.findRequiredView(source, R.id.buttonSelect, "field 'mButtonSelect' and method 'onButtonSelectClicked'");
    target.mButtonSelect = Utils.castView(view, R.id.buttonSelect, "field 'mButtonSelect'", Button.class);
    viewButtonSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonSelectClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAddDeviceGroupList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.complete = null;
    target.mButtonSelect = null;

    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewButtonSelect.setOnClickListener(null);
    viewButtonSelect = null;
  }
}

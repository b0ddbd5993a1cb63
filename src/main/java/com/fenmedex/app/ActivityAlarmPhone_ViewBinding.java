/*
 * Binds an ActivityAlarmPhone: the RecyclerView at myAlarmPhone is cast and stored on the target.
 * The addItem view gets a debounced listener that calls onViewClicked without passing the view.
 * unbind nulls the RecyclerView field, detaches the listener and throws on a repeat call.
 */
package com.fenmedex.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityAlarmPhone_ViewBinding implements Unbinder {
  public ActivityAlarmPhone target;

  public View viewAddItem;

  public ActivityAlarmPhone_ViewBinding(final ActivityAlarmPhone target, View source) {
    this.target = target;

    View view;
    // castView throws if the view at myAlarmPhone in the layout is not an androidx RecyclerView.
    target.myAlarmPhone = Utils.castView(Utils.findRequiredView(source, R.id.myAlarmPhone, "field 'myAlarmPhone'"), R.id.myAlarmPhone, "field 'myAlarmPhone'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addItem, "method 'onViewClicked'");
    viewAddItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAlarmPhone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myAlarmPhone = null;

    // viewAddItem is non-null here, because the constructor either set it or threw.
    viewAddItem.setOnClickListener(null);
    viewAddItem = null;
  }
}

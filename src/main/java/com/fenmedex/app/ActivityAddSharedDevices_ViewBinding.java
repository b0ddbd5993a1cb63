/*
 * Binds an ActivityAddSharedDevices: the ListView at list_view is stored on the target, and taps
 * on button_ok reach onOkClicked through a debounced listener. unbind clears the list field and
 * the listener, and throws if the binding was already cleared.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityAddSharedDevices_ViewBinding implements Unbinder {
  public ActivityAddSharedDevices target;

  public View viewButtonOk;

  public ActivityAddSharedDevices_ViewBinding(final ActivityAddSharedDevices target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.list_view, "field 'mListView'"), R.id.list_view, "field 'mListView'", ListView.class);
    // The OK button is looked up without a cast, because only its click listener is needed.
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onOkClicked'");
    viewButtonOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAddSharedDevices target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    // Removing the listener lets the button drop its captured reference to the activity.
    viewButtonOk.setOnClickListener(null);
    viewButtonOk = null;
  }
}

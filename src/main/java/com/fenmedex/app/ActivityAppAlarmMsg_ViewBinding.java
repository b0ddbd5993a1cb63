/*
 * Binds an ActivityAppAlarmMsg: a TextView and a ListView are stored on the target, and the
 * buttonDel view gets a debounced listener that calls onClick with no argument. unbind nulls both
 * fields, removes the listener and throws on a second call.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityAppAlarmMsg_ViewBinding implements Unbinder {
  public ActivityAppAlarmMsg target;

  public View viewButtonDel;

  public ActivityAppAlarmMsg_ViewBinding(final ActivityAppAlarmMsg target, View source) {
    this.target = target;

    View view;
    target.mTextNoNews = Utils.castView(Utils.findRequiredView(source, R.id.textNoNews, "field 'mTextNoNews'"), R.id.textNoNews, "field 'mTextNoNews'", TextView.class);
    target.mListMsg = Utils.castView(Utils.findRequiredView(source, R.id.listMsg, "field 'mListMsg'"), R.id.listMsg, "field 'mListMsg'", ListView.class);
    // The button is bound for its click only; the target's onClick takes no view, so no target
    // field is kept for it.
    view = Utils.findRequiredView(source, R.id.buttonDel, "method 'onClick'");
    viewButtonDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAppAlarmMsg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextNoNews = null;
    target.mListMsg = null;

    // Only one listener was set, so viewButtonDel is the only view that needs clearing.
    viewButtonDel.setOnClickListener(null);
    viewButtonDel = null;
  }
}

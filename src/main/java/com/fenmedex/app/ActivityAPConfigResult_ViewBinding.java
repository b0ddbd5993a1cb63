/*
 * Binds the result image of an ActivityAPConfigResult and sends taps on the complete button
 * through a debounced listener to onButtonCompleteClicked, which receives no view argument. unbind
 * reverses both steps and throws if it is called a second time.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityAPConfigResult_ViewBinding implements Unbinder {
  public ActivityAPConfigResult target;

  public View viewButtonComplete;

  public ActivityAPConfigResult_ViewBinding(final ActivityAPConfigResult target, View source) {
    this.target = target;

    View view;
    target.mImageResult = Utils.castView(Utils.findRequiredView(source, R.id.image_result, "field 'mImageResult'"), R.id.image_result, "field 'mImageResult'", ImageView.class);
    // The button is only looked up, not cast or stored on the target, because the handler needs
    // nothing but the click.
    view = Utils.findRequiredView(source, R.id.button_complete, "method 'onButtonCompleteClicked'");
    viewButtonComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonCompleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAPConfigResult target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageResult = null;

    // Detaching the listener releases the reference to target that it captured.
    viewButtonComplete.setOnClickListener(null);
    viewButtonComplete = null;
  }
}

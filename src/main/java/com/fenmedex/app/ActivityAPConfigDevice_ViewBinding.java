/*
 * Wires an ActivityAPConfigDevice's layout into its fields and its stop-button handler, and later
 * undoes that wiring. The constructor looks up eleven views in source by resource id, casts each
 * to ImageView or TextView, and stores it on the target. It then attaches a debounced listener to
 * the stop button that passes the clicked view to onButtonStopClicked. unbind may run once after
 * construction: it clears the target link, nulls every field it set and detaches the listener.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityAPConfigDevice_ViewBinding implements Unbinder {
  public ActivityAPConfigDevice target;

  /**
   * Kept only so unbind can remove the listener, because the stop button itself is never stored on
   * the target.
   */
  public View viewButtonStop;

  public ActivityAPConfigDevice_ViewBinding(final ActivityAPConfigDevice target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not an ImageView, so a layout mismatch fails here at bind time rather than later as a null
    // field.
    target.mImageLedQuick = Utils.castView(Utils.findRequiredView(source, R.id.image_led_quick, "field 'mImageLedQuick'"), R.id.image_led_quick, "field 'mImageLedQuick'", ImageView.class);
    target.mImageLedSlow = Utils.castView(Utils.findRequiredView(source, R.id.image_led_slow, "field 'mImageLedSlow'"), R.id.image_led_slow, "field 'mImageLedSlow'", ImageView.class);
    target.mImageRing0 = Utils.castView(Utils.findRequiredView(source, R.id.image_ring0, "field 'mImageRing0'"), R.id.image_ring0, "field 'mImageRing0'", ImageView.class);
    target.mImageRing1 = Utils.castView(Utils.findRequiredView(source, R.id.image_ring1, "field 'mImageRing1'"), R.id.image_ring1, "field 'mImageRing1'", ImageView.class);
    target.mImageRing2 = Utils.castView(Utils.findRequiredView(source, R.id.image_ring2, "field 'mImageRing2'"), R.id.image_ring2, "field 'mImageRing2'", ImageView.class);
    target.mImageRing3 = Utils.castView(Utils.findRequiredView(source, R.id.image_ring3, "field 'mImageRing3'"), R.id.image_ring3, "field 'mImageRing3'", ImageView.class);
    target.mImageRing4 = Utils.castView(Utils.findRequiredView(source, R.id.image_ring4, "field 'mImageRing4'"), R.id.image_ring4, "field 'mImageRing4'", ImageView.class);
    target.mImageRing5 = Utils.castView(Utils.findRequiredView(source, R.id.image_ring5, "field 'mImageRing5'"), R.id.image_ring5, "field 'mImageRing5'", ImageView.class);
    target.mTextCountDown = Utils.castView(Utils.findRequiredView(source, R.id.text_count_down, "field 'mTextCountDown'"), R.id.text_count_down, "field 'mTextCountDown'", TextView.class);
    target.mText1 = Utils.castView(Utils.findRequiredView(source, R.id.text1, "field 'mText1'"), R.id.text1, "field 'mText1'", TextView.class);
    target.mText2 = Utils.castView(Utils.findRequiredView(source, R.id.text2, "field 'mText2'"), R.id.text2, "field 'mText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_stop, "method 'onButtonStopClicked'");
    viewButtonStop = view;
    // The debouncing listener ignores taps that arrive before the previous click has been
    // released, so a quick double tap calls onButtonStopClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonStopClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAPConfigDevice target = this.target;
    // A second call fails loudly here instead of touching the fields of an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageLedQuick = null;
    target.mImageLedSlow = null;
    target.mImageRing0 = null;
    target.mImageRing1 = null;
    target.mImageRing2 = null;
    target.mImageRing3 = null;
    target.mImageRing4 = null;
    target.mImageRing5 = null;
    target.mTextCountDown = null;
    target.mText1 = null;
    target.mText2 = null;

    // Removing the listener drops the view's hold on the anonymous class, which captured target,
    // so the button no longer keeps the activity reachable.
    viewButtonStop.setOnClickListener(null);
    viewButtonStop = null;
  }
}

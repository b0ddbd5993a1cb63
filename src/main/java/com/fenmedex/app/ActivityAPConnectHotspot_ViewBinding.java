/*
 * Connects an ActivityAPConnectHotspot to its layout: two TextViews are stored on the target, and
 * two buttons get debounced listeners. One button calls onButtonChangeWifiClicked and the other
 * calls onButtonNextClicked. The local variable view is reused for each button, so each button is
 * saved in its own field before the next lookup replaces it. unbind nulls the text fields, removes
 * both listeners and refuses to run twice.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityAPConnectHotspot_ViewBinding implements Unbinder {
  public ActivityAPConnectHotspot target;

  public View viewButtonConnectHotspot;

  public View viewButtonNext;

  public ActivityAPConnectHotspot_ViewBinding(final ActivityAPConnectHotspot target, View source) {
    this.target = target;

    View view;
    target.mTextHotspot = Utils.castView(Utils.findRequiredView(source, R.id.text_hotspot, "field 'mTextHotspot'"), R.id.text_hotspot, "field 'mTextHotspot'", TextView.class);
    target.mTextMessage = Utils.castView(Utils.findRequiredView(source, R.id.text_message, "field 'mTextMessage'"), R.id.text_message, "field 'mTextMessage'", TextView.class);
    // The id is button_connect_hotspot but the handler is onButtonChangeWifiClicked. The
    // description string names the method, so a missing view produces an error that says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.button_connect_hotspot, "method 'onButtonChangeWifiClicked'");
    viewButtonConnectHotspot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonChangeWifiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_next, "method 'onButtonNextClicked'");
    viewButtonNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAPConnectHotspot target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextHotspot = null;
    target.mTextMessage = null;

    // Both fields are non-null here, because the constructor either set them or threw.
    viewButtonConnectHotspot.setOnClickListener(null);
    viewButtonConnectHotspot = null;
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
  }
}

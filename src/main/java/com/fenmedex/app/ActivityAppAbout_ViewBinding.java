/*
 * Binds an ActivityAppAbout: the TextViews at aboutVersion and textViewURL are stored on the
 * target, and two buttons are both stored and given debounced listeners. Taps on the disclaimer
 * button go to onButtonDisclaimerClick, and taps on the privacy-policy button go to
 * onButtonPrivacyPolicyClick, each with the clicked view. unbind throws if it has already run;
 * otherwise it nulls four target fields and removes both listeners.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityAppAbout_ViewBinding implements Unbinder {
  public ActivityAppAbout target;

  public View viewButtonDisclaimer;

  public View viewButtonPrivacyPolicy;

  public ActivityAppAbout_ViewBinding(final ActivityAppAbout target, View source) {
    this.target = target;

    View view;
    target.mTextVersionName = Utils.castView(Utils.findRequiredView(source, R.id.aboutVersion, "field 'mTextVersionName'"), R.id.aboutVersion, "field 'mTextVersionName'", TextView.class);
    target.mTextViewURL = Utils.castView(Utils.findRequiredView(source, R.id.textViewURL, "field 'mTextViewURL'"), R.id.textViewURL, "field 'mTextViewURL'", TextView.class);
    // The description names both the field and the method, since a missing buttonDisclaimer breaks
    // both bindings and the error message reports both.
    view = Utils.findRequiredView(source, R.id.buttonDisclaimer, "field 'mButtonDisclaimer' and method 'onButtonDisclaimerClick'");
    // The cast result goes to the target field, while the uncast view is kept in
    // viewButtonDisclaimer; both refer to the same object.
    target.mButtonDisclaimer = Utils.castView(view, R.id.buttonDisclaimer, "field 'mButtonDisclaimer'", Button.class);
    viewButtonDisclaimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonDisclaimerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPrivacyPolicy, "field 'mButtonPrivacyPolicy' and method 'onButtonPrivacyPolicyClick'");
    target.mButtonPrivacyPolicy = Utils.castView(view, R.id.buttonPrivacyPolicy, "field 'mButtonPrivacyPolicy'", Button.class);
    viewButtonPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonPrivacyPolicyClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAppAbout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the fields are reset, so any second call hits the check above.
    this.target = null;

    target.mTextVersionName = null;
    target.mTextViewURL = null;
    target.mButtonDisclaimer = null;
    target.mButtonPrivacyPolicy = null;

    viewButtonDisclaimer.setOnClickListener(null);
    viewButtonDisclaimer = null;
    viewButtonPrivacyPolicy.setOnClickListener(null);
    viewButtonPrivacyPolicy = null;
  }
}

/*
 * Binds the phone-entry page's TextInputLayout into mPhone and routes clicks on the sign-in button
 * to the page's argument-less onClick. unbind clears the field, detaches the listener, and throws
 * if the binding was already cleared.
 */
package com.fenmedex.app;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.fenmedex.uehome.R;

import viewbind.BindingClickListener;
import viewbind.BindingUtils;

public class ActivityAppSmsInputPhonePage_ViewBinding implements Unbinder {
  public ActivityAppSmsInputPhonePage target;

  public View viewPhoneSignInButton;

  public ActivityAppSmsInputPhonePage_ViewBinding(
      final ActivityAppSmsInputPhonePage target,
      View source) {
    this.target = target;

    View view;
    target.mPhone = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.phone, "field 'mPhone'"), R.id.phone, "field 'mPhone'", TextInputLayout.class);
    // Only the handler is bound for this button, so the view is kept in viewPhoneSignInButton for
    // unbind instead of in a page field.
    view = BindingUtils.findRequiredView(source, R.id.phoneSignInButton, "method 'onClick'");
    viewPhoneSignInButton = view;
    view.setOnClickListener(new BindingClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAppSmsInputPhonePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;

    viewPhoneSignInButton.setOnClickListener(null);
    viewPhoneSignInButton = null;
  }
}

/*
 * Binds the phone-and-code sign-in page: two EditTexts for phone and code, a button that calls
 * OnCodeClick, and a confirm button that calls onDoneClick with the clicked view. Lookups run in
 * the constructor. unbind nulls the four page fields, then detaches both listeners through the
 * binder's own view references.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import viewbind.BindingClickListener;
import viewbind.BindingUtils;

public class ActivityAppSmsPhoneCode_ViewBinding implements Unbinder {
  public ActivityAppSmsPhoneCode target;

  public View viewCode;

  public View viewPhoneSignInButton;

  public ActivityAppSmsPhoneCode_ViewBinding(final ActivityAppSmsPhoneCode target, View source) {
    this.target = target;

    View view;
    target.mEditPhone = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.phone, "field 'mEditPhone'"), R.id.phone, "field 'mEditPhone'", EditText.class);
    // The id named code holds the button, not the code text; the code text comes from editTextCode
    // below.
    view = BindingUtils.findRequiredView(source, R.id.code, "field 'mButtonCode' and method 'OnCodeClick'");
    target.mButtonCode = BindingUtils.castView(view, R.id.code, "field 'mButtonCode'", Button.class);
    viewCode = view;
    view.setOnClickListener(new BindingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnCodeClick();
      }
    });
    target.mEditTextCode = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.editTextCode, "field 'mEditTextCode'"), R.id.editTextCode, "field 'mEditTextCode'", EditText.class);
    // The confirm button uses the phoneSignInButton id while its field is mButtonOK, so both names
    // refer to the same view.
    view = BindingUtils.findRequiredView(source, R.id.phoneSignInButton, "field 'mButtonOK' and method 'onDoneClick'");
    target.mButtonOK = BindingUtils.castView(view, R.id.phoneSignInButton, "field 'mButtonOK'", Button.class);
    viewPhoneSignInButton = view;
    view.setOnClickListener(new BindingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDoneClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAppSmsPhoneCode target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditPhone = null;
    target.mButtonCode = null;
    target.mEditTextCode = null;
    target.mButtonOK = null;

    viewCode.setOnClickListener(null);
    viewCode = null;
    viewPhoneSignInButton.setOnClickListener(null);
    viewPhoneSignInButton = null;
  }
}

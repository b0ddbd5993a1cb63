/*
 * Binds the phone-login screen to an ActivityAppLoginPhone. The phone and password EditTexts are
 * stored in the activity, and the register, forget and sign-in views all forward clicks to one
 * onClick(View) handler. unbind nulls the two fields, removes the three click listeners and
 * rejects a second call.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityAppLoginPhone_ViewBinding implements Unbinder {
  public ActivityAppLoginPhone target;

  public View registerView;

  public View forgetView;

  public View phoneSignInButtonView;

  public ActivityAppLoginPhone_ViewBinding(ActivityAppLoginPhone target, View source) {
    this.target = target;

    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    // None of the three clickable views has an activity field; the binder's own fields are what
    // unbind uses to clear their listeners.
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners pass the clicked view, so the shared onClick can tell register,
        // forget and sign-in apart by that argument, for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget, "method 'onClick'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneSignInButton, "method 'onClick'");
    phoneSignInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAppLoginPhone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mPassword = null;

    registerView.setOnClickListener(null);
    registerView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    phoneSignInButtonView.setOnClickListener(null);
    phoneSignInButtonView = null;
  }
}

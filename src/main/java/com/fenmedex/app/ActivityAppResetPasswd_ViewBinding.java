/*
 * Binds the password-reset screen to an ActivityAppResetPasswd. It stores the phone
 * TextInputLayout and the two password EditTexts in the activity and routes debounced clicks on
 * the sign-in button to onClick. unbind nulls those three fields, removes the listener, and throws
 * if the binding is already cleared.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.fenmedex.uehome.R;

public class ActivityAppResetPasswd_ViewBinding implements Unbinder {
  public ActivityAppResetPasswd target;

  public View phoneSignInButtonView;

  public ActivityAppResetPasswd_ViewBinding(ActivityAppResetPasswd target, View source) {
    this.target = target;

    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextInputLayout.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mPasswordComfirm = Utils.findRequiredViewAsType(source, R.id.passwordComfirm, "field 'mPasswordComfirm'", EditText.class);
    // The button has no activity field, so phoneSignInButtonView is the reference unbind uses to
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.phoneSignInButton, "method 'onClick'");
    phoneSignInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAppResetPasswd target = this.target;
    // A repeat call finds target already null and throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mPassword = null;
    target.mPasswordComfirm = null;

    phoneSignInButtonView.setOnClickListener(null);
    phoneSignInButtonView = null;
  }
}

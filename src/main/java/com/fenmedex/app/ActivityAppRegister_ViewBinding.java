/*
 * Binds the registration screen to an ActivityAppRegister. The phone TextInputLayout, the two
 * password EditTexts, the form layout and a progress bar are stored in the activity, and the
 * sign-in button forwards debounced clicks to a no-argument onClick. unbind nulls those five
 * fields, removes the button listener, and throws if it runs twice.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.fenmedex.uehome.R;

public class ActivityAppRegister_ViewBinding implements Unbinder {
  public ActivityAppRegister target;

  public View phoneSignInButtonView;

  public ActivityAppRegister_ViewBinding(ActivityAppRegister target, View source) {
    this.target = target;

    View view;
    // R.id.phone must be a TextInputLayout here, not an EditText, so the lookup fails if the
    // layout places a plain EditText under that id.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextInputLayout.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mPasswordComfirm = Utils.findRequiredViewAsType(source, R.id.passwordComfirm, "field 'mPasswordComfirm'", EditText.class);
    target.mLoginForm = Utils.findRequiredViewAsType(source, R.id.loginForm, "field 'mLoginForm'", LinearLayout.class);
    target.mLoginProgress = Utils.findRequiredViewAsType(source, R.id.loginProgress, "field 'mLoginProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.phoneSignInButton, "method 'onClick'");
    // Only the button gets a listener; keeping it in this binder lets unbind clear it even though
    // the activity has no field for it.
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
    ActivityAppRegister target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mPassword = null;
    target.mPasswordComfirm = null;
    target.mLoginForm = null;
    target.mLoginProgress = null;

    phoneSignInButtonView.setOnClickListener(null);
    phoneSignInButtonView = null;
  }
}

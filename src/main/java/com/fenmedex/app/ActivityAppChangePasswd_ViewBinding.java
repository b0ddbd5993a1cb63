/*
 * Binds an ActivityAppChangePasswd: three EditTexts are stored on the target, and the third also
 * gets an editor-action listener. phoneSignInButton gets a debounced click listener that calls
 * attemptDone. The editor listener passes only the action id to onEditorAction and returns its
 * boolean, which tells the TextView whether the action was consumed. unbind nulls the three
 * fields, removes both listeners and throws if it is called again.
 */
package com.fenmedex.app;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityAppChangePasswd_ViewBinding implements Unbinder {
  public ActivityAppChangePasswd target;

  public View viewNewPassword2;

  public View viewPhoneSignInButton;

  public ActivityAppChangePasswd_ViewBinding(final ActivityAppChangePasswd target, View source) {
    this.target = target;

    View view;
    target.mPasswordOldView = Utils.castView(Utils.findRequiredView(source, R.id.oldPassword, "field 'mPasswordOldView'"), R.id.oldPassword, "field 'mPasswordOldView'", EditText.class);
    target.mPasswordNewView = Utils.castView(Utils.findRequiredView(source, R.id.newPassword, "field 'mPasswordNewView'"), R.id.newPassword, "field 'mPasswordNewView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.newPassword2, "field 'mPasswordNew2View' and method 'onEditorAction'");
    target.mPasswordNew2View = Utils.castView(view, R.id.newPassword2, "field 'mPasswordNew2View'", EditText.class);
    // viewNewPassword2 keeps the uncast view, so unbind can remove the editor listener by casting
    // it back to TextView.
    viewNewPassword2 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // A true result consumes the editor action, so the default keyboard handling for it does
        // not run; false lets that handling proceed.
        return target.onEditorAction(actionId);
      }
    });
    // Unlike the editor listener, this one is debounced, so a rapid double tap on the button calls
    // attemptDone once.
    view = Utils.findRequiredView(source, R.id.phoneSignInButton, "method 'attemptDone'");
    viewPhoneSignInButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.attemptDone();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAppChangePasswd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordOldView = null;
    target.mPasswordNewView = null;
    target.mPasswordNew2View = null;

    ((TextView) viewNewPassword2).setOnEditorActionListener(null);
    viewNewPassword2 = null;
    viewPhoneSignInButton.setOnClickListener(null);
    viewPhoneSignInButton = null;
  }
}

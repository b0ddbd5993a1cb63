/*
 * Binds the device-modify screen to an ActivityAppDeviceModify. Three password EditTexts each get
 * a watcher that forwards the current text to its own handler while the text is changing. One more
 * EditText is only stored, and the modify button's clicks go to onClick. Each watched view is held
 * together with its watcher in this binder, so unbind can later remove exactly that watcher.
 * unbind clears the activity's four fields, removes the three watchers and the click listener, and
 * throws if called a second time.
 */
package com.fenmedex.app;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityAppDeviceModify_ViewBinding implements Unbinder {
  public ActivityAppDeviceModify target;

  public View oldPasswdView;

  public TextWatcher oldPasswdWatcher;

  public View newPasswdView;

  public TextWatcher newPasswdWatcher;

  public View reNewPasswdView;

  public TextWatcher reNewPasswdWatcher;

  public View modifyBtnView;

  public ActivityAppDeviceModify_ViewBinding(ActivityAppDeviceModify target, View source) {
    this.target = target;

    View view;
    // The lookup throws with the quoted description if the id is missing or the view is not an
    // EditText, so all three password fields must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.existDeviceOldPasswd, "field 'mExistDeviceOldPasswd' and method 'onOldPasswdTextChanged'");
    target.mExistDeviceOldPasswd = Utils.castView(view, R.id.existDeviceOldPasswd, "field 'mExistDeviceOldPasswd'", EditText.class);
    oldPasswdView = view;
    oldPasswdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is forwarded from onTextChanged rather than afterTextChanged, so the handler
        // sees it while the change is in progress; the TextWatcher contract forbids modifying s
        // from this callback.
        target.onOldPasswdTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(oldPasswdWatcher);
    view = Utils.findRequiredView(source, R.id.existDeviceNewPasswd, "field 'mExistDeviceNewpasswd' and method 'onNewPasswdTextChanged'");
    target.mExistDeviceNewpasswd = Utils.castView(view, R.id.existDeviceNewPasswd, "field 'mExistDeviceNewpasswd'", EditText.class);
    newPasswdView = view;
    newPasswdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onNewPasswdTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(newPasswdWatcher);
    view = Utils.findRequiredView(source, R.id.existDeviceReNewPasswd, "field 'mExistDeviceRenewpasswd' and method 'onReNewPasswdTextChanged'");
    target.mExistDeviceRenewpasswd = Utils.castView(view, R.id.existDeviceReNewPasswd, "field 'mExistDeviceRenewpasswd'", EditText.class);
    reNewPasswdView = view;
    reNewPasswdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onReNewPasswdTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(reNewPasswdWatcher);
    // This field is stored without any listener, so unlike the password fields it needs no
    // reference kept in the binder.
    target.mInputLayoutDeviceName = Utils.findRequiredViewAsType(source, R.id.inputLayoutDeviceName, "field 'mInputLayoutDeviceName'", EditText.class);
    // The button has no activity field; modifyBtnView keeps the only reference unbind needs to
    // clear its click listener.
    view = Utils.findRequiredView(source, R.id.modifyExistDeviceBtn, "method 'onClick'");
    modifyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAppDeviceModify target = this.target;
    // target is nulled before the cleanup, so a repeat call fails this check instead of running
    // the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExistDeviceOldPasswd = null;
    target.mExistDeviceNewpasswd = null;
    target.mExistDeviceRenewpasswd = null;
    target.mInputLayoutDeviceName = null;

    ((TextView) oldPasswdView).removeTextChangedListener(oldPasswdWatcher);
    oldPasswdWatcher = null;
    oldPasswdView = null;
    ((TextView) newPasswdView).removeTextChangedListener(newPasswdWatcher);
    newPasswdWatcher = null;
    newPasswdView = null;
    ((TextView) reNewPasswdView).removeTextChangedListener(reNewPasswdWatcher);
    reNewPasswdWatcher = null;
    reNewPasswdView = null;
    modifyBtnView.setOnClickListener(null);
    modifyBtnView = null;
  }
}

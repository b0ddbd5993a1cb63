/*
 * Wires the SMS code-entry screen's views into an ActivityAppSmsInputCodePage and later undoes
 * that wiring. The constructor finds each view by id in source, casts it into the matching page
 * field, and attaches click listeners that forward to the page's handlers. unbind reverses both
 * steps and may run only once.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import viewbind.BindingClickListener;
import viewbind.BindingUtils;

public class ActivityAppSmsInputCodePage_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to detect a second call.
   */
  public ActivityAppSmsInputCodePage target;

  public View viewButtonOk;

  /**
   * The retry button has no field on the page, so this is the only reference unbind can use to
   * detach its listener.
   */
  public View viewButtonRetry;

  public ActivityAppSmsInputCodePage_ViewBinding(final ActivityAppSmsInputCodePage target,
      View source) {
    this.target = target;

    View view;
    target.mTextViewPhone = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.textViewPhone, "field 'mTextViewPhone'"), R.id.textViewPhone, "field 'mTextViewPhone'", TextView.class);
    target.mEditTextCode = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.editTextCode, "field 'mEditTextCode'"), R.id.editTextCode, "field 'mEditTextCode'", EditText.class);
    target.mTextViewTimer = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.textViewTimer, "field 'mTextViewTimer'"), R.id.textViewTimer, "field 'mTextViewTimer'", TextView.class);
    target.mRetryViewGroup = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.retryViewGroup, "field 'mRetryViewGroup'"), R.id.retryViewGroup, "field 'mRetryViewGroup'", LinearLayout.class);
    // A single lookup supplies both the field and the listener, so the same View object is cast,
    // stored and wired.
    view = BindingUtils.findRequiredView(source, R.id.buttonOk, "field 'mButtonOk' and method 'onButtonOkClick'");
    target.mButtonOk = BindingUtils.castView(view, R.id.buttonOk, "field 'mButtonOk'", Button.class);
    viewButtonOk = view;
    view.setOnClickListener(new BindingClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener captures the constructor parameter rather than this.target, so clearing
        // that field alone does not stop clicks; removing the listener in unbind does.
        target.onButtonOkClick(clicked);
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.buttonRetry, "method 'onButtonRetryClick'");
    viewButtonRetry = view;
    view.setOnClickListener(new BindingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonRetryClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAppSmsInputCodePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewPhone = null;
    target.mEditTextCode = null;
    target.mTextViewTimer = null;
    target.mRetryViewGroup = null;
    target.mButtonOk = null;

    viewButtonOk.setOnClickListener(null);
    viewButtonOk = null;
    viewButtonRetry.setOnClickListener(null);
    viewButtonRetry = null;
  }
}

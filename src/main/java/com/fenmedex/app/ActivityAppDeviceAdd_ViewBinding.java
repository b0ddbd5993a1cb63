/*
 * Connects the device-add screen's layout to an ActivityAppDeviceAdd instance. The constructor
 * looks up each required view under the source view and stores the typed views into the activity's
 * fields. It then attaches listeners that forward editor actions, text edits and clicks to the
 * activity's handler methods. Views that carry listeners are also kept in this object's own
 * fields, because button_add has no activity field and the activity fields are cleared first on
 * unbind. unbind must run at most once, after the constructor; it nulls the activity fields and
 * detaches every listener added here.
 */
package com.fenmedex.app;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityAppDeviceAdd_ViewBinding implements Unbinder {
  public ActivityAppDeviceAdd target;

  public View editDeviceNameView;

  public TextWatcher editDeviceNameWatcher;

  public View editDevicePasswdView;

  public TextWatcher editDevicePasswdWatcher;

  public View imageClearView;

  public View buttonAddView;

  /**
   * Each lookup throws with an exception whose message includes the quoted description when the id
   * is missing from source or the view has the wrong type, so a layout lacking any of these ids
   * stops binding at that point instead of leaving a null field.
   */
  public ActivityAppDeviceAdd_ViewBinding(ActivityAppDeviceAdd target, View source) {
    this.target = target;

    View view;
    target.mImageAdd = Utils.findRequiredViewAsType(source, R.id.image_add, "field 'mImageAdd'", ImageView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", LinearLayout.class);
    target.mEditDeviceSn = Utils.findRequiredViewAsType(source, R.id.edit_device_sn, "field 'mEditDeviceSn'", EditText.class);
    // The name field is looked up once as a plain View so that the same instance can be cast into
    // the activity field and also receive both the editor-action listener and the text watcher.
    view = Utils.findRequiredView(source, R.id.edit_device_name, "field 'mEditDeviceName', method 'onEditorAction', and method 'onEditDeviceNameAfterTextChanged'");
    target.mEditDeviceName = Utils.castView(view, R.id.edit_device_name, "field 'mEditDeviceName'", EditText.class);
    editDeviceNameView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The activity's return value is passed straight back; true tells the TextView the action
        // was consumed, so the default handling for that action is skipped.
        return target.onEditorAction(v, actionId, event);
      }
    });
    // The watcher is kept in a field because removeTextChangedListener needs the same instance; an
    // unreferenced anonymous watcher could not be detached in unbind.
    editDeviceNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // This runs from afterTextChanged, once per edit, where the Editable may be changed.
        target.onEditDeviceNameAfterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(editDeviceNameWatcher);
    view = Utils.findRequiredView(source, R.id.edit_device_passwd, "field 'mEditDevicePasswd' and method 'onEditDevicePasswdTextChanged'");
    target.mEditDevicePasswd = Utils.castView(view, R.id.edit_device_passwd, "field 'mEditDevicePasswd'", EditText.class);
    editDevicePasswdView = view;
    editDevicePasswdWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // The password watcher forwards only from afterTextChanged; castParam checks that the
        // Editable is a CharSequence before passing it on, which always holds since Editable
        // extends CharSequence.
        target.onEditDevicePasswdTextChanged(Utils.castParam(s, "afterTextChanged", 0, "onEditDevicePasswdTextChanged", 0, CharSequence.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    };
    ((TextView) view).addTextChangedListener(editDevicePasswdWatcher);
    view = Utils.findRequiredView(source, R.id.image_clear, "field 'mImageClear' and method 'onImageClearClicked'");
    target.mImageClear = Utils.castView(view, R.id.image_clear, "field 'mImageClear'", ImageView.class);
    imageClearView = view;
    // DebouncingOnClickListener suppresses repeated clicks delivered before the previous click has
    // finished being processed, so the handler is not re-entered by a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClearClicked();
      }
    });
    // button_add has no activity field, so buttonAddView is the only stored reference that unbind
    // can use to remove its click listener.
    view = Utils.findRequiredView(source, R.id.button_add, "method 'onButtonAddClicked'");
    buttonAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAppDeviceAdd target = this.target;
    // Clearing target before the cleanup means a second unbind call reaches this check and throws,
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageAdd = null;
    target.mHeader = null;
    target.mEditDeviceSn = null;
    target.mEditDeviceName = null;
    target.mEditDevicePasswd = null;
    target.mImageClear = null;

    ((TextView) editDeviceNameView).setOnEditorActionListener(null);
    ((TextView) editDeviceNameView).removeTextChangedListener(editDeviceNameWatcher);
    editDeviceNameWatcher = null;
    editDeviceNameView = null;
    ((TextView) editDevicePasswdView).removeTextChangedListener(editDevicePasswdWatcher);
    editDevicePasswdWatcher = null;
    editDevicePasswdView = null;
    imageClearView.setOnClickListener(null);
    imageClearView = null;
    buttonAddView.setOnClickListener(null);
    buttonAddView = null;
  }
}

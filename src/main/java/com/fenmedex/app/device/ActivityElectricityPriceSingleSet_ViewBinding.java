/*
 * Connects the single electricity-price editing screen to its activity. Two EditTexts get
 * TextWatchers that pass each text change on to the activity. Three TextViews are only assigned to
 * activity fields. The save button and the date layout pass their clicks on to the activity. Each
 * watcher is kept in a field together with its view, because removing a TextWatcher needs the same
 * instance that was added. unbind clears the activity's fields, removes both watchers and then the
 * click listeners; calling it twice throws.
 */
package com.fenmedex.app.device;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import bindutils.ClickHandler;
import bindutils.ViewBindUtils;

public class ActivityElectricityPriceSingleSet_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public ActivityElectricityPriceSingleSet target;

  public View editPrice;

  /**
   * Kept because removeTextChangedListener needs the exact instance added in the constructor;
   * without this reference unbind could not detach it.
   */
  public TextWatcher priceWatcher;

  public View editOtherPrice;

  public TextWatcher otherPriceWatcher;

  public View buttonSave;

  public View layoutDate;

  public ActivityElectricityPriceSingleSet_ViewBinding(ActivityElectricityPriceSingleSet target,
      View source) {
    this.target = target;

    View view;
    view = ViewBindUtils.findRequiredView(source, R.id.editPrice, "field 'mEditPrice' and method 'onPriceTextChanged'");
    target.mEditPrice = ViewBindUtils.castView(view, R.id.editPrice, "field 'mEditPrice'", EditText.class);
    editPrice = view;
    // Only onTextChanged passes anything on, and it hands over the whole current text, not the
    // changed range. For example, when "0.1" becomes "0.15", start is 3, before is 0 and count is
    // 1, and the activity receives "0.15".
    priceWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPriceTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(priceWatcher);
    // These three text views only fill activity fields and get no listeners.
    target.mTextDate = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textDate, "field 'mTextDate'"), R.id.textDate, "field 'mTextDate'", TextView.class);
    target.mTextOther1 = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textOther1, "field 'mTextOther1'"), R.id.textOther1, "field 'mTextOther1'", TextView.class);
    target.mTextOther2 = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textOther2, "field 'mTextOther2'"), R.id.textOther2, "field 'mTextOther2'", TextView.class);
    view = ViewBindUtils.findRequiredView(source, R.id.editOtherPrice, "field 'mEditOtherPrice' and method 'onOtherPriceTextChanged'");
    target.mEditOtherPrice = ViewBindUtils.castView(view, R.id.editOtherPrice, "field 'mEditOtherPrice'", EditText.class);
    editOtherPrice = view;
    // This works like the price watcher but calls onOtherPriceTextChanged, so each field reports
    // to its own handler.
    otherPriceWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onOtherPriceTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(otherPriceWatcher);
    // The save button and date layout have no activity field; they are found only to attach a
    // click listener and are kept here for unbind.
    view = ViewBindUtils.findRequiredView(source, R.id.buttonSave, "method 'onButtonSaveClicked'");
    buttonSave = view;
    view.setOnClickListener(new ClickHandler() {
      @Override
      public void doClick(View v) {
        target.onButtonSaveClicked();
      }
    });
    view = ViewBindUtils.findRequiredView(source, R.id.layoutDate, "method 'onLayoutDateClicked'");
    layoutDate = view;
    view.setOnClickListener(new ClickHandler() {
      @Override
      public void doClick(View v) {
        target.onLayoutDateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first; a second call finds null and throws.
    ActivityElectricityPriceSingleSet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditPrice = null;
    target.mTextDate = null;
    target.mTextOther1 = null;
    target.mTextOther2 = null;
    target.mEditOtherPrice = null;

    ((TextView)editPrice).removeTextChangedListener(priceWatcher);
    // The watcher reference is cleared only after the removal above; clearing it first would pass
    // null to removeTextChangedListener and leave the original watcher attached.
    priceWatcher = null;
    editPrice = null;
    ((TextView)editOtherPrice).removeTextChangedListener(otherPriceWatcher);
    otherPriceWatcher = null;
    editOtherPrice = null;

    // Click listeners are removed last, through the views kept in this object, since neither view
    // is stored on the activity.
    buttonSave.setOnClickListener(null);
    buttonSave = null;
    layoutDate.setOnClickListener(null);
    layoutDate = null;
  }
}

/*
 * Wires an ActivityAddShareDeviceQRCode: a ZXingView and a TextView are stored on the target, and
 * three views get debounced listeners. All three listeners call the same OnClivkListener with the
 * clicked view, so that handler must tell the views apart from the view it receives, for example
 * by its id. Only handsInputShareCode is also stored on the target, as a plain View. unbind nulls
 * the three target fields, detaches all three listeners and throws if it is called again.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.fenmedex.uehome.R;

public class ActivityAddShareDeviceQRCode_ViewBinding implements Unbinder {
  public ActivityAddShareDeviceQRCode target;

  public View viewHandsInputShareCode;

  public View viewPhotoSeleteCode;

  public View viewZXingClose;

  public ActivityAddShareDeviceQRCode_ViewBinding(final ActivityAddShareDeviceQRCode target,
      View source) {
    this.target = target;

    View view;
    // castView throws unless the view with id zx_view is a ZXingView.
    target.mZXingView = Utils.castView(Utils.findRequiredView(source, R.id.zx_view, "field 'mZXingView'"), R.id.zx_view, "field 'mZXingView'", ZXingView.class);
    target.mTextInputCode = Utils.castView(Utils.findRequiredView(source, R.id.textInputCode, "field 'mTextInputCode'"), R.id.textInputCode, "field 'mTextInputCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.handsInputShareCode, "field 'mHandsInputShareCode' and method 'OnClivkListener'");
    // No castView is needed, because the view is assigned to the field as a plain View.
    target.mHandsInputShareCode = view;
    viewHandsInputShareCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClivkListener(v);
      }
    });
    // photoSeleteCode and ZXingClose are bound only for clicks, so the target has no field for
    // either of them.
    view = Utils.findRequiredView(source, R.id.photoSeleteCode, "method 'OnClivkListener'");
    viewPhotoSeleteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClivkListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ZXingClose, "method 'OnClivkListener'");
    viewZXingClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClivkListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAddShareDeviceQRCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
    target.mTextInputCode = null;
    target.mHandsInputShareCode = null;

    viewHandsInputShareCode.setOnClickListener(null);
    viewHandsInputShareCode = null;
    viewPhotoSeleteCode.setOnClickListener(null);
    viewPhotoSeleteCode = null;
    viewZXingClose.setOnClickListener(null);
    viewZXingClose = null;
  }
}

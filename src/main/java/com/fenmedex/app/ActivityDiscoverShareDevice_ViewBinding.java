/*
 * Binds a device-sharing screen: an image view, a code text view, and two text views that are also
 * click targets. The shared and refresh views are each looked up once, stored on the activity and
 * registered for clicks. Both clicks go to the same target.OnClick with the clicked view, and
 * unbind() clears the four activity fields, then detaches both listeners.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binder.ClickHandler;
import binder.ViewBindUtils;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

public class ActivityDiscoverShareDevice_ViewBinding implements Unbinder {
    public ActivityDiscoverShareDevice target;

    public View shareButton;
    public View refreshButton;

    public ActivityDiscoverShareDevice_ViewBinding(ActivityDiscoverShareDevice target, View source) {
        this.target = target;

        target.sharedImageCode = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.shared_QRCode, "field 'sharedImageCode'"), R.id.shared_QRCode, "field 'sharedImageCode'", ImageView.class);
        // The text field mTextViewShareCode is filled from R.id.QRC_code, while the image comes
        // from R.id.shared_QRCode; the two ids are easy to confuse.
        target.mTextViewShareCode = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.QRC_code, "field 'mTextViewShareCode'"), R.id.QRC_code, "field 'mTextViewShareCode'", TextView.class);

        View view;
        // One view from R.id.shared becomes both mshare on the activity and the shareButton
        // reference used later to detach its listener.
        view = ViewBindUtils.findRequiredView(source, R.id.shared, "field 'mshare' and method 'OnClick'");
        target.mshare = ViewBindUtils.castView(view, R.id.shared, "field 'mshare'", TextView.class);
        shareButton = view;
        shareButton.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });

        view = ViewBindUtils.findRequiredView(source, R.id.refresh, "field 'mrefresh' and method 'OnClick'");
        target.mrefresh = ViewBindUtils.castView(view, R.id.refresh, "field 'mrefresh'", TextView.class);
        refreshButton = view;
        refreshButton.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clicked) {
                // Share and refresh both land in target.OnClick, so the activity distinguishes
                // them by the clicked view.
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityDiscoverShareDevice target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sharedImageCode = null;
        target.mTextViewShareCode = null;
        target.mshare = null;
        target.mrefresh = null;

        // Each handler captures the activity through target, so removing the listener is what
        // stops it from reaching the activity after unbind.
        shareButton.setOnClickListener(null);
        shareButton = null;
        refreshButton.setOnClickListener(null);
        refreshButton = null;
    }
}

/*
 * Binds the device-search screen, placing a recycler list, a scan image, an animated GIF view and
 * a time text view onto the activity. Tapping the time text calls onScanClicked. Only the time
 * view gets a listener, so it alone is also held by the binding for unbind to detach. The GIF view
 * comes from an external animated-GIF library and is cast like any other view.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ClickHandler;
import bindings.ViewBindUtils;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import pl.droidsonroids.gif.GifImageView;

public class ActivityDeviceAirConditionerSocketKP5C3SearchDevice_ViewBinding implements Unbinder {
    public ActivityDeviceAirConditionerSocketKP5C3SearchDevice target;

    /**
     * Kept so unbind can remove the listener after the activity's mTextTime field has been nulled.
     */
    public View timeView;

    public ActivityDeviceAirConditionerSocketKP5C3SearchDevice_ViewBinding(ActivityDeviceAirConditionerSocketKP5C3SearchDevice target, View source) {
        this.target = target;

        target.deviceFindList = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.deviceFindList, "field 'deviceFindList'"), R.id.deviceFindList, "field 'deviceFindList'", RecyclerView.class);
        target.scanDeviceImageView = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.scanDeviceImageView, "field 'scanDeviceImageView'"), R.id.scanDeviceImageView, "field 'scanDeviceImageView'", ImageView.class);
        target.mGifImageView = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.gifImageView, "field 'mGifImageView'"), R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);

        View view;
        view = ViewBindUtils.findView(source, R.id.textTime, "field 'mTextTime' and method 'onScanClicked'");
        target.mTextTime = ViewBindUtils.castView(view, R.id.textTime, "field 'mTextTime'", TextView.class);
        timeView = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onScanClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityDeviceAirConditionerSocketKP5C3SearchDevice target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deviceFindList = null;
        target.scanDeviceImageView = null;
        target.mGifImageView = null;
        target.mTextTime = null;

        // Removing the listener stops taps from reaching the activity through the handler, which
        // captured the constructor's target rather than this.target.
        timeView.setOnClickListener(null);
        timeView = null;
    }
}

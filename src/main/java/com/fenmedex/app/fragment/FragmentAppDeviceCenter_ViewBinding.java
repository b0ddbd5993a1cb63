/*
 * Connects each view field of FragmentAppDeviceCenter to its view in the inflated layout and
 * clears them again. The constructor fills all eight fields from source by id, with the field's
 * description passed along, and unbind sets them back to null.
 */
package com.fenmedex.app.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FragmentAppDeviceCenter_ViewBinding implements Unbinder {
    public FragmentAppDeviceCenter target;

    public FragmentAppDeviceCenter_ViewBinding(FragmentAppDeviceCenter target, View source) {
        this.target = target;

        target.mToolbar = r1.d_2.b(r1.d_2.c(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTextViewTemp = r1.d_2.b(r1.d_2.c(source, R.id.textViewTemp, "field 'mTextViewTemp'"), R.id.textViewTemp, "field 'mTextViewTemp'", TextView.class);
        target.mTextViewCity = r1.d_2.b(r1.d_2.c(source, R.id.textViewCity, "field 'mTextViewCity'"), R.id.textViewCity, "field 'mTextViewCity'", TextView.class);
        target.mLayoutTemp = r1.d_2.b(r1.d_2.c(source, R.id.layoutTemp, "field 'mLayoutTemp'"), R.id.layoutTemp, "field 'mLayoutTemp'", RelativeLayout.class);
        target.mRecycle = r1.d_2.b(r1.d_2.c(source, R.id.recycle, "field 'mRecycle'"), R.id.recycle, "field 'mRecycle'", RecyclerView.class);
        target.mSwipeRefreshLayout = r1.d_2.b(r1.d_2.c(source, R.id.swipeContainer, "field 'mSwipeRefreshLayout'"), R.id.swipeContainer, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
        target.linearLayoutJump = r1.d_2.b(r1.d_2.c(source, R.id.linearLayoutJump, "field 'linearLayoutJump'"), R.id.linearLayoutJump, "field 'linearLayoutJump'", RelativeLayout.class);
        target.mBanner = r1.d_2.b(r1.d_2.c(source, R.id.banner, "field 'mBanner'"), R.id.banner, "field 'mBanner'", Banner.class);
    }

    @Override
    public void unbind() {
        FragmentAppDeviceCenter target = this.target;
        // A second unbind call throws, because target is cleared before the fields are reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTextViewTemp = null;
        target.mTextViewCity = null;
        target.mLayoutTemp = null;
        target.mRecycle = null;
        target.mSwipeRefreshLayout = null;
        target.linearLayoutJump = null;
        target.mBanner = null;
    }
}

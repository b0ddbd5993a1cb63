/*
 * Binds a screen with a recycler view and a search text view onto the activity. Tapping the search
 * text calls onViewClicked with no arguments. The search view is held twice, on the activity and
 * in searchView, so unbind can null the activity field and still detach the listener.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ClickHandler;
import bindings.ViewBindUtils;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

public class ActivityDeviceAirConditionerSocketKP5C3_ViewBinding implements Unbinder {
    public ActivityDeviceAirConditionerSocketKP5C3 target;

    public View searchView;

    public ActivityDeviceAirConditionerSocketKP5C3_ViewBinding(ActivityDeviceAirConditionerSocketKP5C3 target, View source) {
        this.target = target;

        View view;
        // The recycler lookup does not depend on the search-view lookup that follows, so the two
        // steps can be reordered.
        target.recyclerViewProtector = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.recyclerViewProtector, "field 'recyclerViewProtector'"), R.id.recyclerViewProtector, "field 'recyclerViewProtector'", RecyclerView.class);
        view = ViewBindUtils.findView(source, R.id.textSearch, "field 'mTextSearch' and method 'onViewClicked'");
        target.mTextSearch = ViewBindUtils.castView(view, R.id.textSearch, "field 'mTextSearch'", TextView.class);
        searchView = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityDeviceAirConditionerSocketKP5C3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewProtector = null;
        target.mTextSearch = null;

        // Detaching the listener ends the handler's hold on the captured activity.
        searchView.setOnClickListener(null);
        searchView = null;
    }
}

/*
 * Binds the channel list screen: the constructor stores the RecyclerView with id recycler in the
 * target's mRecycler field and makes buttonAdd call onButtonAddClicked through a debounced click
 * listener. unbind clears the field, detaches the listener, and throws IllegalStateException if it
 * is called a second time.
 */
package com.fenmedex.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityDeviceAirConditionerSocketTVOrStbChannelList_ViewBinding implements Unbinder {
    public ActivityDeviceAirConditionerSocketTVOrStbChannelList target;

    public View viewButtonAdd;

    public ActivityDeviceAirConditionerSocketTVOrStbChannelList_ViewBinding(ActivityDeviceAirConditionerSocketTVOrStbChannelList target, View source) {
        this.target = target;

        View view;
        target.mRecycler = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'mRecycler'"), R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        // buttonAdd is bound for its click only, so its widget type is never checked and the
        // target gets no field for it; viewButtonAdd is the only reference unbind can use.
        view = Utils.findRequiredView(source, R.id.buttonAdd, "method 'onButtonAddClicked'");
        viewButtonAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonAddClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityDeviceAirConditionerSocketTVOrStbChannelList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;

        viewButtonAdd.setOnClickListener(null);
        viewButtonAdd = null;
    }
}

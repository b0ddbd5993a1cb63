/*
 * Binds the timer list screen: it puts the ListView into the activity's mListView and sends taps
 * on the add button to onButtonAddClicked. unbind undoes both, and it throws if called a second
 * time.
 */
package com.fenmedex.app.device;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import viewbind.ClickHandler;
import viewbind.ViewBindUtils;

public class ActivityDeviceThermostatKD5P601TimeList_ViewBinding implements Unbinder {
    public ActivityDeviceThermostatKD5P601TimeList target;

    public View buttonAddView;

    public ActivityDeviceThermostatKD5P601TimeList_ViewBinding(ActivityDeviceThermostatKD5P601TimeList target, View source) {
        this.target = target;

        target.mListView = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'", ListView.class);

        // The add button is bound only as a click source, so the stored view is the only reference
        // to it kept here.
        View linkA = ViewBindUtils.findRequiredView(source, R.id.imageButtonAdd, "method 'onButtonAddClicked'");
        buttonAddView = linkA;
        linkA.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonAddClicked();
            }
        });

    }

    @Override
    public void unbind() {
        ActivityDeviceThermostatKD5P601TimeList cast = target;
        if(cast == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the field and listener, so a repeat call fails at the null check
            // rather than on a null view.
            target = null;

            cast.mListView = null;

            buttonAddView.setOnClickListener(null);
            buttonAddView = null;

        }

    }
}

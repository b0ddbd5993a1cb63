/*
 * Binds a timer screen's list view and wires two text buttons to the activity. The cancel and
 * complete views each call their own handler and pass the clicked view along. Those two views are
 * kept in this class so unbind() can remove their listeners after the list field is cleared.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.ListView;

import binder.ClickHandler;
import binder.ViewBindUtils;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

public class ActivityDeviceTimer_ViewBinding implements Unbinder {
    public ActivityDeviceTimer target;

    public View cancelButton;
    public View completeButton;

    public ActivityDeviceTimer_ViewBinding(ActivityDeviceTimer target, View source) {
        this.target = target;

        target.mListTimer = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.listTimer, "field 'mListTimer'"), R.id.listTimer, "field 'mListTimer'", ListView.class);

        // Each handler captures the constructor's target parameter, so it keeps reaching the
        // activity until unbind() removes the listener.
        cancelButton = ViewBindUtils.findRequiredView(source, R.id.textCancel, "method 'onTextCancelClick'");
        cancelButton.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clicked) {
                target.onTextCancelClick(clicked);
            }
        });

        completeButton = ViewBindUtils.findRequiredView(source, R.id.textComplete, "method 'onTextCompleteClick'");
        completeButton.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clicked) {
                target.onTextCompleteClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityDeviceTimer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListTimer = null;

        cancelButton.setOnClickListener(null);
        cancelButton = null;
        completeButton.setOnClickListener(null);
        completeButton = null;
    }
}

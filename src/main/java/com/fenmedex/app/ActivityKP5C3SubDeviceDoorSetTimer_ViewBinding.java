/*
 * Binds a door timer screen's list view and wires its cancel and complete text views to the
 * activity. Unlike the similar timer screen, both views call the same target.onClick with the
 * clicked view, so the activity has to branch on which view was pressed. The two views are held
 * here only so unbind() can detach them.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.ListView;

import binder.ClickHandler;
import binder.ViewBindUtils;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

public class ActivityKP5C3SubDeviceDoorSetTimer_ViewBinding implements Unbinder {
    public ActivityKP5C3SubDeviceDoorSetTimer target;

    public View cancelButton;
    public View completeButton;

    public ActivityKP5C3SubDeviceDoorSetTimer_ViewBinding(ActivityKP5C3SubDeviceDoorSetTimer target, View source) {
        this.target = target;

        target.mListTimer = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.listTimer, "field 'mListTimer'"), R.id.listTimer, "field 'mListTimer'", ListView.class);

        // The handler holds the constructor's target parameter, so it keeps calling into the
        // activity until unbind() removes it.
        cancelButton = ViewBindUtils.findRequiredView(source, R.id.textCancel, "method 'onClick'");
        cancelButton.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        completeButton = ViewBindUtils.findRequiredView(source, R.id.textComplete, "method 'onClick'");
        completeButton.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityKP5C3SubDeviceDoorSetTimer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListTimer = null;

        cancelButton.setOnClickListener(null);
        cancelButton = null;
        completeButton.setOnClickListener(null);
        completeButton = null;
    }
}

/*
 * Binds the group timer screen. The timer list is stored on the target, and the cancel and
 * complete texts get click listeners that pass the clicked view to the target's handlers. Call
 * unbind once, after construction; it clears the list field, detaches both listeners and drops the
 * stored references.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.ListView;

import binding.ClickHandler;
import binding.ViewBindUtils;
import butterknife.Unbinder;

import com.fenmedex.uehome.R;

public class ActivityDeviceGroupSetTimer_ViewBinding implements Unbinder {
    public ActivityDeviceGroupSetTimer target;

    public View viewTextCancel;

    public View viewTextComplete;

    public ActivityDeviceGroupSetTimer_ViewBinding(final ActivityDeviceGroupSetTimer target, View source) {
        this.target = target;

        View view;
        // The list gets a field but no listener, so unbind only nulls it.
        target.mListTimer = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.listTimer, "field 'mListTimer'"), R.id.listTimer, "field 'mListTimer'", ListView.class);
        view = ViewBindUtils.findRequiredView(source, R.id.textCancel, "method 'onTextCancelClick'");
        viewTextCancel = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                // Unlike the no-argument handlers in the other bindings, this handler receives the
                // view that was clicked, which is the cancel text itself.
                target.onTextCancelClick(view);
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.textComplete, "method 'onTextCompleteClick'");
        viewTextComplete = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onTextCompleteClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityDeviceGroupSetTimer target = this.target;
        // A second call finds the target already nulled and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListTimer = null;

        // Removing the listeners drops the anonymous classes that captured the target.
        viewTextCancel.setOnClickListener(null);
        viewTextCancel = null;
        viewTextComplete.setOnClickListener(null);
        viewTextComplete = null;
    }
}

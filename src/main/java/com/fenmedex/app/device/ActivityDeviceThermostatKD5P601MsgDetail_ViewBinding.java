/*
 * Binds an ActivityDeviceThermostatKD5P601MsgDetail to two text views and routes clicks on the
 * buttonRelieve view to target.onButtonRelieveClicked; unbind undoes both, once.
 */
package com.fenmedex.app.device;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import viewbind.ClickHandler;
import viewbind.ViewBindUtils;

public class ActivityDeviceThermostatKD5P601MsgDetail_ViewBinding implements Unbinder {
    public View buttonRelieveView;
    public ActivityDeviceThermostatKD5P601MsgDetail target;

    public ActivityDeviceThermostatKD5P601MsgDetail_ViewBinding(final ActivityDeviceThermostatKD5P601MsgDetail target, View source) {
        this.target = target;
        target.mTextDate = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textDate, "field 'mTextDate'"), R.id.textDate, "field 'mTextDate'", TextView.class);
        target.mTextContent = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textContent, "field 'mTextContent'"), R.id.textContent, "field 'mTextContent'", TextView.class);
        // Looked up only for its click handler: no target field receives this view, so its sole
        // reference here lives in buttonRelieveView.
        View view = ViewBindUtils.findRequiredView(source, R.id.buttonRelieve, "method 'onButtonRelieveClicked'");
        this.buttonRelieveView = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                // Reaches the captured final target, so the call keeps working after this.target
                // is cleared unless the listener is removed.
                target.onButtonRelieveClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityDeviceThermostatKD5P601MsgDetail target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest, so repeating unbind throws rather than nulling twice.
        this.target = null;
        target.mTextDate = null;
        target.mTextContent = null;
        this.buttonRelieveView.setOnClickListener(null);
        this.buttonRelieveView = null;
    }
}

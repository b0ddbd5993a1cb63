/*
 * Binds ActivityAppDeviceConfigWarning's faqConfig button from a source view and routes its clicks
 * to onFaqConfigClicked, passing the clicked view along. unbind releases the field and the
 * listener once; calling it again throws IllegalStateException.
 */
package com.fenmedex.app.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import viewbind.ClickHandler;
import viewbind.ViewBindUtils;

public class ActivityAppDeviceConfigWarning_ViewBinding implements Unbinder {
    public ActivityAppDeviceConfigWarning target;

    public View faqConfigView;

    public ActivityAppDeviceConfigWarning_ViewBinding(ActivityAppDeviceConfigWarning target, View source) {
        this.target = target;

        View view;
        view = ViewBindUtils.findRequiredView(source, R.id.faqConfig, "field 'faqConfig' and method 'onFaqConfigClicked'");
        target.faqConfig = ViewBindUtils.castView(view, R.id.faqConfig, "field 'faqConfig'", Button.class);
        faqConfigView = view;
        // Unlike handlers that call no-argument methods, this one forwards the view it receives.
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onFaqConfigClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target before clearing faqConfig lets the check above reject any later unbind.
        ActivityAppDeviceConfigWarning target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.faqConfig = null;
         faqConfigView.setOnClickListener(null);
         faqConfigView = null;
    }
}

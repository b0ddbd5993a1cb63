/*
 * Shows the device configuration warning screen: it inflates the layout, checks that the FAQ
 * button and the toolbar exist, and then connects the FAQ button to a ClickDispatchListener that
 * dispatches through this activity. If either view is missing, it throws a NullPointerException
 * that names the view.
 */
package com.fenmedex.app.activity;

import viewbinding.ViewFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.ClickDispatchListener;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;

public class ActivityAppDeviceConfigWarning extends BaseActivity {

    public static final int NO_FLAGS = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_app_device_config_warning, null, false);
        int missingId = R.id.faqConfig;
        Button faqConfig = (Button) ViewFinder.findChildViewById(view, R.id.faqConfig);
        if (faqConfig != null) {
            missingId = R.id.toolbar;
            // The toolbar is only checked for presence and is not kept, so a layout without it
            // still fails here.
            if ((MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar) != null) {
                setContentView((LinearLayout) view);
                faqConfig.setOnClickListener(new ClickDispatchListener(this));
                return;
            }
        }
        // missingId holds the last id tried, so the message names faqConfig if it is absent and
        // otherwise names toolbar.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}

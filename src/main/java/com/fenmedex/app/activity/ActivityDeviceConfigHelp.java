/*
 * Shows the device configuration help screen. It inflates the layout, checks that the feedback
 * button and the toolbar exist, and then sets the LinearLayout root as the content. If either view
 * is missing, it throws with that view's resource name.
 */
package com.fenmedex.app.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import viewbinding.ViewFinder;

public class ActivityDeviceConfigHelp extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_config_help, null, false);
        // Switches to the toolbar's ID only once feedback has been found, so the exception names
        // the first view that is missing.
        int id = R.id.feedback;
        Button feedback = (Button) ViewFinder.findChildViewById(view, R.id.feedback);
        if (feedback != null) {
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                setContentView((LinearLayout) view);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Shows the about screen: the app version, two buttons wired to AboutLinkClickListener with flags
 * 0 and 1, and a URL line that a boolean resource can hide. setupToolbar is overridden without
 * calling the base version and only makes the status bar translucent over the content. onCreate
 * binds the views in order and throws, naming the first missing view, if any lookup fails.
 */
package com.fenmedex.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;
import app.binding2.DialogTimePickerBinding;
import com.jaeger.library.StatusBarUtil;
import viewbinding.ViewFinder;

public class ActivityAppAbout extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public DialogTimePickerBinding binding;

    @Override
    public void setupToolbar() {
        // Alpha 0 makes the status bar fully transparent; null means no view is pushed down below
        // it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_app_about, null, false);
        // missingId is moved forward before each lookup, so the exception after the nested ifs
        // names the first missing view.
        int missingId = R.id.aboutVersion;
        TextView versionView = (TextView) ViewFinder.findChildViewById(view, R.id.aboutVersion);
        if (versionView != null) {
            missingId = R.id.buttonDisclaimer;
            Button disclaimerButton = (Button) ViewFinder.findChildViewById(view, R.id.buttonDisclaimer);
            if (disclaimerButton != null) {
                missingId = R.id.buttonPrivacyPolicy;
                Button privacyPolicyButton = (Button) ViewFinder.findChildViewById(view, R.id.buttonPrivacyPolicy);
                if (privacyPolicyButton != null) {
                    missingId = R.id.textViewURL;
                    TextView urlView = (TextView) ViewFinder.findChildViewById(view, R.id.textViewURL);
                    if (urlView != null) {
                        missingId = R.id.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            FrameLayout rootView = (FrameLayout) view;
                            binding = new DialogTimePickerBinding(rootView, versionView, disclaimerButton, privacyPolicyButton, urlView, toolbar);
                            setContentView(rootView);

                            ((Button) binding.primaryView).setOnClickListener(new AboutLinkClickListener(this, DEFAULT_VALUE));
                            ((Button) binding.secondaryView).setOnClickListener(new AboutLinkClickListener(this, 1));

                            ((TextView) binding.tertiaryView).setText(String.format("V%s", "3.5.51"));

                            // INVISIBLE hides the URL text but keeps its space, so the layout does
                            // not shift; both buttons are then made visible whatever their layout
                            // default is.
                            if (!getResources().getBoolean(R.bool.is_show_about_url)) {
                                ((TextView) binding.quaternaryView).setVisibility(View.INVISIBLE);
                            }
                            ((Button) binding.primaryView).setVisibility(View.VISIBLE);
                            ((Button) binding.secondaryView).setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}

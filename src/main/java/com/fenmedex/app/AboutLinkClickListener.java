/*
 * Click handler for the about screen that opens a web page in MainWebActivity, chosen by caseId.
 * Case 0 opens a fixed disclaimer address, and any other value opens the privacy policy, whose
 * base URL comes from a string resource. Both branches add platform and flavor query parameters
 * before starting the page.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenmedex.app.activity.MainWebActivity;
import com.fenmedex.uehome.R;

public final class AboutLinkClickListener implements View.OnClickListener {
    public final int caseId;
    public final ActivityAppAbout activity;

    public AboutLinkClickListener(ActivityAppAbout activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                ActivityAppAbout about = activity;
                // about.getClass() works as a null check: a null activity throws
                // NullPointerException here, before any URL is built.
                about.getClass();
                // Uri.Builder encodes appended query values, so an app name containing spaces
                // still forms a valid URL.
                Uri uri = Uri.parse("https://link.vendor.example/app/disclaimer")
                        .buildUpon()
                        .appendQueryParameter("platform", "android")
                        .appendQueryParameter("flavor", about.getString(R.string.app_name))
                        .build();
                Intent intent = new Intent(about, MainWebActivity.class);
                intent.setData(uri);
                // The page title goes in the "title" string extra, and the URI goes in the intent
                // data.
                intent.putExtra("title", about.getString(R.string.menu_disclaimer));
                about.startActivity(intent);
                return;
            default:
                about = activity;
                // Unlike case 0, the privacy URL also carries a developer parameter taken from a
                // string resource.
                uri = Uri.parse(about.getString(R.string.privacy_policy_url))
                        .buildUpon()
                        .appendQueryParameter("platform", "android")
                        .appendQueryParameter("flavor", about.getString(R.string.app_name))
                        .appendQueryParameter("developer", about.getString(R.string.developer_name))
                        .build();
                intent = new Intent(about, MainWebActivity.class);
                intent.setData(uri);
                intent.putExtra("title", about.getString(R.string.menu_privacy_policy));
                about.startActivity(intent);
        }
    }
}

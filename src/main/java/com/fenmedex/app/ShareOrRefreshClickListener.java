/*
 * Handles the two buttons of ActivityDiscoverShareDevice. Action 0 sends the activity's QR text as
 * plain text through the system chooser. Any other action asks the activity for an auth code.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.view.View;

public final class ShareOrRefreshClickListener implements View.OnClickListener {

    public final int action;
    public final ActivityDiscoverShareDevice activity;

    public ShareOrRefreshClickListener(ActivityDiscoverShareDevice activity, int kind) {

        this.action = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0:
                ActivityDiscoverShareDevice activity = this.activity;
                String content = activity.qrText;
                // A plain-text ACTION_SEND carries qrText as EXTRA_TEXT with no subject, so any
                // app that accepts shared text can receive it.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, (String) null);
                shareIntent.putExtra(Intent.EXTRA_TEXT, content);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // A null title lets the chooser use its default heading.
                activity.startActivity(Intent.createChooser(shareIntent, null));
                break;
            default:
                ActivityDiscoverShareDevice owner = this.activity;
                int n = ActivityDiscoverShareDevice.NONE;
                // Every action other than 0 ends up here.
                owner.requestAuthCode();
                break;
        }
    }

}

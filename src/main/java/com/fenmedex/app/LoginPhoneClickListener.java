/*
 * Click handler for the phone login screen, chosen by kind. Kind 0 opens the SMS code page with
 * request code 33, kind 1 opens the phone input page with request code 34, and any other kind
 * calls the activity's sign-in.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.view.View;

public final class LoginPhoneClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityAppLoginPhone activity;

    @Override
    public void onClick(View v) {
        switch (kind){
            case 0:
                activity.startActivityForResult(new Intent(activity, ActivityAppSmsPhoneCode.class), 33);
                return;
            case 1:
                activity.startActivityForResult(new Intent(activity, ActivityAppSmsInputPhonePage.class), 34);
                return;
            default:
                activity.signIn();
        }
    }

    public LoginPhoneClickListener(ActivityAppLoginPhone activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}

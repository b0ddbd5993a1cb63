/*
 * Dialog button handlers shared as constants, each picking its behaviour by an integer action code
 * fixed at construction. Codes 0, 1, 2, 6 and any other code dismiss the dialog. Codes 3 and 5 do
 * nothing. Code 4 posts an auth failure event on the app event bus without dismissing.
 */
package com.fenmedex.app;

import android.content.DialogInterface;

import util.AppEventHub;
import app.event.AuthFailureEvent;

public final class DialogButtonHandler implements DialogInterface.OnClickListener {
    public static final DialogButtonHandler DISMISS_ADD_GROUP_LIST = new DialogButtonHandler(0);
    public static final DialogButtonHandler DISMISS_ADD_GROUP_POPUP_FIRST = new DialogButtonHandler(1);
    public static final DialogButtonHandler DISMISS_ADD_GROUP_POPUP_SECOND = new DialogButtonHandler(2);
    public static final DialogButtonHandler ACCOUNT_IGNORE_FIRST = new DialogButtonHandler(3);
    public static final DialogButtonHandler ACCOUNT_SIGN_OUT = new DialogButtonHandler(4);
    public static final DialogButtonHandler ACCOUNT_IGNORE_SECOND = new DialogButtonHandler(5);
    public static final DialogButtonHandler DISMISS_CLEAN_DEVICE = new DialogButtonHandler(6);
    public static final DialogButtonHandler DISMISS_CLEAN_DEVICE_ITEM = new DialogButtonHandler(7);
    /**
     * Selects the branch in onClick. The constants use 0 to 7, and 7 has no case of its own, so it
     * reaches the default branch and dismisses.
     */
    public final int action;

    public DialogButtonHandler(int action) {
        this.action = action;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (action) {
            case 0:
            case 1:
            case 2:
                dialog.dismiss();
                return;
            case 3:
                return;
            case 4:
                // 发布认证失效事件
                AppEventHub.instance.bus.onNext(new AuthFailureEvent());
                return;
            case 5:
                return;
            case 6:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
        }
    }
}

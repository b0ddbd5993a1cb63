package com.fenmedex.app;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.PopupWindow;

import util.ActivityHelper;

public final class PopupUtils {
    /**
     * 设置 PopupWindow 的背景为透明色
     *
     * @param popupWindow PopupWindow 实例
     */
    public static void setTransparentBackground(PopupWindow popupWindow) {
        // A ColorDrawable built with no color has color 0, which is fully transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Shows the popup in the middle of the activity's window and dims the window behind it to half;
     * the popup's dismiss listener puts the alpha back.
     */
    public static void showCenter(PopupWindow popupWindow, Activity activity) {
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        ActivityHelper.setBackgroundAlpha(activity, 0.5f);
    }
}

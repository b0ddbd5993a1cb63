package com.fenmedex.app;

import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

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
}

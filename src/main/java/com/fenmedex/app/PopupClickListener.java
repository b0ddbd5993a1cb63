package com.fenmedex.app;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes a popup from one of its buttons. kind only names the button that was wired; every kind
 * dismisses the popup.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final int kind;

    public PopupClickListener(PopupWindow popupWindow, int kind) {
        this.popupWindow = popupWindow;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
    }
}

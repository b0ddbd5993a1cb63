/*
 * Click listener that holds a PopupWindow and an action number; any click on the attached view
 * dismisses that popup.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissListener2 implements View.OnClickListener {
    public final int action;

    public final PopupWindow popup;

    public PopupDismissListener2(PopupWindow popupWindow, int action) {
        this.action = action;
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        // Every action only closes the popup
        this.popup.dismiss();
    }
}

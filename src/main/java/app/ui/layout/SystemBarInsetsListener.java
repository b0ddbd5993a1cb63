/*
 * Recomputes on each layout pass whether the owner layout draws its top and bottom inset
 * foregrounds. Top is on only when the layout sits at screen y 0. Bottom is on when the activity's
 * content view is exactly as tall as the layout and the navigation bar colour is not fully
 * transparent.
 */
package app.ui.layout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.ViewTreeObserver;

import insets.InsetsDrawer;

public class SystemBarInsetsListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ScrimInsetsLayout owner;

    public SystemBarInsetsListener(ScrimInsetsLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        // 1. 将视图的屏幕位置存入已有的 location 数组
        this.owner.getLocationOnScreen(this.owner.location);

        // 2. 如果视图在屏幕最顶部（y=0），设置顶部系统窗格遮罩开启
        boolean topInsetVisible = (
                this.owner.location[1] == 0
        );

        InsetsDrawer insetsDrawer = this.owner.insetsDrawer;
        // Refreshes the drawer only on a change, since this listener fires on every layout pass.
        if (insetsDrawer.drawTop != topInsetVisible) {
            insetsDrawer.drawTop = topInsetVisible;
            insetsDrawer.refresh();
        }

        this.owner.setDrawTopInsetForeground(topInsetVisible);

        // 3. 获取所属的 Activity
        Context context = this.owner.getContext();
        Activity activity = null;
        // Unwraps context wrappers until an Activity is found; if none is, the bottom flag keeps
        // its previous value.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        // 4. 根据 Activity 的状态判断是否需要底部系统窗格遮罩
        if (activity != null) {
            boolean bottomInsetVisible = (
                    activity.findViewById(android.R.id.content).getHeight() == this.owner.getHeight()
            ) && Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;

            this.owner.setDrawBottomInsetForeground(bottomInsetVisible);
        }
    }
}

package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for StatusBarUtil (com.jaeger.statusbarutil, not served by any registry): lays the screen out under a
 * see-through status bar. Only the member the app calls.
 */
public class StatusBarUtil {
    private static final int SHADE_ID = View.generateViewId();
    private static final Set<View> OFFSET_VIEWS = Collections.newSetFromMap(new WeakHashMap<>());

    private StatusBarUtil() {
    }

    /**
     * Draws the content under the status bar, shaded black at statusBarAlpha (0..255), and moves needOffsetView
     * (if any; usually the toolbar) down by the status bar's height, once, so that it is not covered.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        int statusBarHeight = statusBarHeight(activity);
        ViewGroup decorGroup = (ViewGroup) decor;
        View shade = decorGroup.findViewById(SHADE_ID);
        if (shade == null) {
            shade = new View(activity);
            shade.setId(SHADE_ID);
            decorGroup.addView(shade, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
        }
        shade.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
        shade.setVisibility(statusBarAlpha == 0 ? View.GONE : View.VISIBLE);

        if (needOffsetView != null && !OFFSET_VIEWS.contains(needOffsetView)
                && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            params.topMargin += statusBarHeight;
            needOffsetView.setLayoutParams(params);
            OFFSET_VIEWS.add(needOffsetView);
        }
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }
}

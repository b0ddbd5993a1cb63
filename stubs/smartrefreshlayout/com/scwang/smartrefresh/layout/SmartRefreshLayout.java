/*
 * Shows no header while pulling or refreshing, unlike the library, which draws one above the
 * content. The content view itself is only moved down and back by its translation.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): pull-to-refresh
 * around one content view. Pulling the content down, while it is scrolled to its top, moves it with the finger;
 * letting go past the trigger distance holds it there and calls the refresh listener, and {@link #finishRefresh()}
 * moves it back, keeping the pulled state on screen for at least 300 ms. This stand-in has no footer: the app
 * only ever turns loading more off. Only the members the app calls.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int MIN_REFRESH_MS = 300;
    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener refreshListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private long refreshStartMillis;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (!refreshing) {
            return this;
        }
        long elapsed = System.currentTimeMillis() - refreshStartMillis;
        int delay = (int) Math.min(Math.max(0, MIN_REFRESH_MS - elapsed), MIN_REFRESH_MS);
        postDelayed(() -> {
            refreshing = false;
            moveContentTo(0, true);
        }, delay);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && event.getY() - downY > touchSlop && !contentCanScrollUp()) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return !refreshing && !contentCanScrollUp();
            case MotionEvent.ACTION_MOVE:
                if (refreshing) {
                    return false;
                }
                dragging = true;
                moveContentTo(Math.max(0, (event.getY() - downY) / 2), false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (getContent() != null && getContent().getTranslationY() >= triggerDistance
                        && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else {
                    moveContentTo(0, true);
                }
                return true;
            default:
                return false;
        }
    }

    private void startRefresh() {
        refreshing = true;
        refreshStartMillis = System.currentTimeMillis();
        moveContentTo(triggerDistance, true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private boolean contentCanScrollUp() {
        View content = getContent();
        return content != null && content.canScrollVertically(-1);
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void moveContentTo(float offset, boolean animate) {
        View content = getContent();
        if (content == null) {
            return;
        }
        if (animate) {
            content.animate().translationY(offset).setDuration(200).start();
        } else {
            content.setTranslationY(offset);
        }
    }
}

package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served by any registry): the layout handed to
 * the refresh listener, which ends the refresh through it.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh();
}

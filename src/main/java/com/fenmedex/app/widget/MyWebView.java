/*
 * WebView subclass built on DWebView that sets the app's defaults in its constructor. Those
 * defaults are JavaScript and DOM storage on, zoom and overscroll off, cookies accepted and an app
 * user agent. It rejects malformed URLs with a toast instead of loading them. destroy tears the
 * view down in a fixed order before the base destroy runs. getUrl reports a blank page as null.
 */
package com.fenmedex.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.fenmedex.uehome.R;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import wendu.dsbridge.DWebView;

public class MyWebView extends DWebView {

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout editor preview skips all WebView and cookie setup.
        if (isInEditMode()) {
            return;
        }

        WebView.setWebContentsDebuggingEnabled(false);
        // An initial scale of 0 leaves the WebView's default scaling in place.
        setInitialScale(0);

        setVerticalScrollBarEnabled(false);
        setScrollContainer(false);
        setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        WebSettings settings = getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setSaveFormData(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        // The user agent is the system default with the app token appended.
        settings.setUserAgentString(getDefaultAppUserAgent());

        settings.setUseWideViewPort(true);

        CookieManager.setAcceptFileSchemeCookies(true);
        CookieManager.getInstance().setAcceptCookie(true);
    }

    @Override
    public void destroy() {
        stopLoading();
        // Loading empty HTML replaces the current page's content before teardown. With a null base
        // URL the page becomes about:blank, which getUrl then hides.
        loadDataWithBaseURL(null, "", "text/html", StandardCharsets.UTF_8.name(), null);
        clearHistory();
        removeAllViews();
        //将WebView从父布局中移除
        ViewParent parent = getParent();
        // The view is detached from its parent before super.destroy runs.
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
        }
        // Cookies are written to persistent storage before the WebView goes away.
        CookieManager.getInstance().flush();
        super.destroy();
    }

    public String getDefaultAppUserAgent() {
        return WebSettings.getDefaultUserAgent(getContext()) + " UeHome/3.5.51";
    }

    @Override
    public String getUrl() {
        if ("about:blank".equals(super.getUrl())) {
            return null;
        }

        return super.getUrl();
    }

    @Override
    public void loadUrl(String url) {
        // A string without a scheme that URLUtil recognises is never passed to the engine. Only a
        // short toast is shown instead.
        if (!URLUtil.isValidUrl(url)) {
            Toast.makeText(getContext(), R.string.web_view_error_url, Toast.LENGTH_SHORT).show();
        } else {
            super.loadUrl(url);
        }
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (!URLUtil.isValidUrl(url)) {
            Toast.makeText(getContext(), R.string.web_view_error_url, Toast.LENGTH_SHORT).show();
        } else {
            super.loadUrl(url, additionalHttpHeaders);
        }
    }

    public void setAppUserAgent(String userAgent) {
        // A null or empty argument restores the default app user agent.
        getSettings().setUserAgentString(TextUtils.isEmpty(userAgent) ? getDefaultAppUserAgent() : userAgent);
    }
}

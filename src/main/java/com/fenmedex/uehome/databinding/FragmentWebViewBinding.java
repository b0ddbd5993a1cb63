/*
 * Keeps the views of a web page screen: a MyWebView, a ProgressBar and a LinearLayout, held under
 * a FrameLayout root and stored once in final fields by the constructor.
 */
package com.fenmedex.uehome.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.fenmedex.app.widget.MyWebView;

/**
 * Views of the web page fragment.
 */
public final class FragmentWebViewBinding {

    private final FrameLayout rootView;
    public final LinearLayout errorView;
    public final ProgressBar loadingView;
    public final MyWebView webView;

    public FragmentWebViewBinding(FrameLayout rootView, LinearLayout errorView, ProgressBar loadingView, MyWebView webView) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}

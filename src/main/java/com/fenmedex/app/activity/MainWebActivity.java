/*
 * Hosts one web view fragment that loads the URI carried by the launching intent, with the title
 * extra as the screen title. The fragment is created once and tagged with its class name, and is
 * found again by that tag after recreation. Back presses step back through web history before they
 * close the activity.
 */
package com.fenmedex.app.activity;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.fenmedex.app.widget.MyWebView;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;
import app.base.WebViewFragment;

import app.electricityprice.listeners.WebFragmentLifecycleCallback;

public class MainWebActivity extends BaseActivity implements WebViewFragment.WebHost {

    public static final int DEFAULT_REQUEST_CODE = 0;

    public WebViewFragment webFragment;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // The attach listener is added here, before onCreate, so it also sees fragments the
        // manager restores during super.onCreate.
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.addFragmentOnAttachListener(new WebFragmentLifecycleCallback(this));
    }

    @Override
    public void onBackPressed() {
        // Back moves through the web view's own history first. The activity only closes once there
        // is no page left to go back to.
        if (((MyWebView) webFragment.binding.webView).canGoBack()) {
            ((MyWebView) webFragment.binding.webView).goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_web);


        // 状态栏设置
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The layout is drawn behind a transparent status bar, and fitsSystemWindows on the
        // toolbar pads it below the bar.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getToolbar().setFitsSystemWindows(true);

        if (savedInstanceState == null) {
            Uri data = getIntent().getData();
            if (data == null) {
                // Callers must set the intent data to the page URI. Without it the activity fails
                // at once instead of opening with nothing to load.
                throw new AssertionError();
            } else {
                String title = getIntent().getStringExtra("title");
                setTitle(title);

                // 加载 WebFragment
                String url = data.toString();
                WebViewFragment fragment = new WebViewFragment();
                Bundle args = new Bundle();
                // The URI is passed to the fragment as a string argument under the url key.
                args.putString("url", url);
                fragment.setArguments(args);
                webFragment = fragment;
                FragmentManager fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Using the class name as the tag is what lets the restore branch below find this
                // same fragment.
                transaction.replace(R.id.web_view_fragment_container, webFragment, WebViewFragment.class.getName());
                transaction.commit();
            }
        } else {
            // 恢复 WebFragment
            webFragment = (WebViewFragment) getSupportFragmentManager().findFragmentByTag(WebViewFragment.class.getName());
        }
    }

}

/*
 * Sets up each WebViewFragment attached under MainWebActivity and ignores any other fragment. It
 * sets the activity as the fragment's host and creates one WebJsApi, stored in the fragment's
 * jsBridges map under a null key. If the fragment's view binding already exists, it adds the
 * bridge to the web view under a null name and gives the bridge the page's current URI. It always
 * copies the "user_agent" intent extra into the fragment.
 */
package app.electricityprice.listeners;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentOnAttachListener;
import com.fenmedex.uehome.databinding.FragmentWebViewBinding;
import androidx.fragment.app.FragmentManager;

import com.fenmedex.app.activity.MainWebActivity;
import com.fenmedex.app.widget.MyWebView;

import app.base.WebViewFragment;
import app.web.jsbridge.WebJsApi;
import app.web.jsbridge.WebJsApiBase;

import java.util.Objects;

public final class WebFragmentLifecycleCallback implements FragmentOnAttachListener {
    public final MainWebActivity activity;

    public WebFragmentLifecycleCallback(MainWebActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onAttachFragment(FragmentManager manager, Fragment fragment) {
        MainWebActivity activity = this.activity;
        int i = MainWebActivity.DEFAULT_REQUEST_CODE;
        Objects.requireNonNull(activity);
        if (fragment instanceof WebViewFragment) {
            WebViewFragment webViewFragment = (WebViewFragment) fragment;
            webViewFragment.host = activity;
            WebJsApiBase webJsApi = new WebJsApi(activity);
            // The null key matches the null name used for addJavascriptObject below.
            webViewFragment.jsBridges.put(null, webJsApi);
            FragmentWebViewBinding binding = webViewFragment.binding;
            // Only when the binding is already set does the bridge reach the web view here;
            // otherwise only the jsBridges entry is stored.
            if (binding != null) {
                ((MyWebView) binding.webView).addJavascriptObject(webJsApi, null);
                String url = ((MyWebView) webViewFragment.binding.webView).getUrl();
                // getUrl returns null before any page has loaded, and the bridge's uri then stays
                // null.
                if (url == null) {
                    webJsApi.uri = null;
                } else {
                    webJsApi.uri = Uri.parse(url);
                }
            }

            // getStringExtra returns null when the intent has no "user_agent" extra, so userAgent
            // is then null.
            webViewFragment.userAgent = activity.getIntent().getStringExtra("user_agent");
        }
    }
}

/*
 * Hosts a web page and connects it to the app. A WebChromeClient drives the progress bar, passes
 * page titles to the host activity, and handles fullscreen video and file uploads. A WebViewClient
 * sorts links by scheme, shows the error view when a main-frame load fails, and injects the theme
 * colour as a CSS variable. The url argument is read in onCreate, views are bound in onCreateView,
 * and onViewCreated installs the clients, JavaScript bridges and user agent before loading. Both
 * clients share errorShown, filePathCallback links onShowFileChooser to the activity result, and
 * pause, resume and destroy are passed on to the WebView.
 */
package app.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import com.fenmedex.uehome.databinding.FragmentWebViewBinding;

import com.fenmedex.app.ClickDispatchListener;
import com.fenmedex.app.activity.MainWebActivity;
import com.fenmedex.app.widget.MyWebView;
import com.fenmedex.uehome.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.web.jsbridge.WebJsApiBase;
import com.orhanobut.logger.Logger;
import app.deeplink.DeepLinkHandler;

public class WebViewFragment extends Fragment {
    public static final int NO_REQUEST = 0;

    /**
     * Whenever it is set it must be a MainWebActivity, because every use casts it; while it is
     * null, titles and fullscreen changes are not passed on, and internal links go to the
     * external-app path.
     */
    public WebHost host;

    public FragmentWebViewBinding binding;

    public String url;
    /**
     * Applied only in onViewCreated, so it must be set before the view is created.
     */
    public String userAgent;
    /**
     * Bridge objects keyed by the JavaScript name they are exposed under; like userAgent, they are
     * attached only in onViewCreated, and each one receives the current page Uri on every page
     * start.
     */
    public final Map<String, WebJsApiBase> jsBridges = new HashMap<>();

    /**
     * Set by onReceivedError for a main-frame failure and consumed by the next onReceivedTitle.
     */
    public boolean errorShown = false;

    /**
     * Where the camera writes a captured photo; the result callback returns it when the chooser
     * comes back without data.
     */
    public Uri cameraImageUri;

    /**
     * The WebView's pending upload callback, held from onShowFileChooser until the activity
     * result; null when no upload is waiting.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Pushes the theme's primary colour into the page as a CSS variable.
     *
     * @param view {@link MyWebView}
     */
    public static void injectThemeCss(WebViewFragment fragment, WebView view) {
        Logger.d("chromium:\u5f00\u59cb\u6ce8\u5165css");
        int colorPrimary = fragment.getResources().getColor(R.color.theme_color_primary);

        // The Color helpers split the ARGB int into 0–255 channels, and alpha is scaled to 0–1.
        // Example: 0xFF2196F3 gives rgba(33,150,243,1.000000). Locale.US keeps the decimal point a
        // dot in any device language, and the documentElement check avoids a script error when the
        // page has no root yet.
        view.evaluateJavascript(String.format(Locale.US, "document.documentElement&&document.documentElement.style.setProperty('--theme-primary-color', 'rgba(%d,%d,%d,%f)');",
                Color.red(colorPrimary), Color.green(colorPrimary), Color.blue(colorPrimary), Color.alpha(colorPrimary) / 255f), value -> {
                });
    }


    // region FileUpload
    public final ActivityResultLauncher<Intent> fileChooserLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> {
        // Starts empty, so a cancelled or failed chooser answers the page with an empty array
        // rather than null.
        Uri[] results = new Uri[0];

        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            // A camera capture returns no data intent, or one without data. The photo was already
            // written to cameraImageUri, which was passed as EXTRA_OUTPUT.
            if (intent == null || intent.getDataString() == null) {
                if (cameraImageUri != null) {
                    results = new Uri[]{cameraImageUri};
                }
            } else if (intent.getDataString() != null) {
                // Files picked in a content app are read out of the result intent by the platform
                // helper.
                results = WebChromeClient.FileChooserParams.parseResult(result.getResultCode(), intent);
            }
        }

        // Every chooser result, cancel included, answers the pending callback, if any, once. It is
        // then dropped so onShowFileChooser sees no request outstanding.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(results);
        }
        filePathCallback = null;
    });

    public final WebChromeClient chromeClient = new WebChromeClient() {

        public View customView;

        @Override
        public Bitmap getDefaultVideoPoster() {
            // When super returns null, a blank 20x20 bitmap is returned instead, so the poster is
            // never null.
            Bitmap bitmap = super.getDefaultVideoPoster();
            return bitmap == null ? Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888) : bitmap;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Reverses onShowCustomView: the video view is removed, the WebView is shown again,
            // and the host's window flags, orientation and toolbar are restored.
            binding.getRoot().removeView(customView);
            ((MyWebView) binding.webView).setVisibility(View.VISIBLE);
            customView = null;

            if (host != null) {
                // Leave fullscreen video mode
                MainWebActivity activity = (MainWebActivity) host;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                activity.getToolbar().setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The animated setProgress overload exists only from API 24.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ((ProgressBar) binding.loadingView).setProgress(newProgress, true);
            } else {
                ((ProgressBar) binding.loadingView).setProgress(newProgress);
            }

            // Below 99 the bar is fully opaque; at 99 or 100 it fades out over 300 ms and is reset
            // to 0 when the fade ends, so the next load starts from an empty bar.
            if (newProgress < 99) {
                ((ProgressBar) binding.loadingView).setAlpha(1f);
            } else {
                ((ProgressBar) binding.loadingView).animate().alpha(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ((ProgressBar) binding.loadingView).setProgress(0);
                    }
                });
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            Logger.d("chromium:onReceivedTitle");

            // After a failed main-frame load, this title callback only blanks the page and clears
            // the flag, so theme injection and the host title update are skipped for the error
            // page.
            if (errorShown) {
                // Replace the title and content of the failed page
                view.evaluateJavascript(String.format("document.title = '%s';", getString(R.string.web_view_title_load_failed)), null);
                view.evaluateJavascript("document&&document.body&&(document.body.innerHTML='')", null);
                errorShown = false;
                return;
            }

            // onPageFinished also calls this, so the CSS variable is set both when the title
            // arrives and when loading ends.
            injectThemeCss(WebViewFragment.this, view);

            // A title of exactly Loading is not shown, and a null title clears the host title.
            if (!"Loading".equals(title)) {
                if (title == null) {
                    title = "";
                }
                if (host != null) {
                    ((MainWebActivity) host).setTitle(title);
                }
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            // Index 0 puts the video view beneath the root FrameLayout's other children, which
            // draw after it; the WebView is hidden while the video plays.
            binding.getRoot().addView(view, 0, new ViewGroup.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT)
            );

            ((MyWebView) binding.webView).setVisibility(View.GONE);
            customView = view;
            if (host != null) {
                // Enter fullscreen landscape video mode
                MainWebActivity activity = (MainWebActivity) host;
                activity.getToolbar().setVisibility(View.GONE);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // A request still pending is answered with null before the new callback replaces it,
            // so the earlier request is not left unanswered.
            if (WebViewFragment.this.filePathCallback != null) {
                WebViewFragment.this.filePathCallback.onReceiveValue(null);
            }

            WebViewFragment.this.filePathCallback = filePathCallback;

            Intent intentContent = fileChooserParams.createIntent();

            boolean capture = fileChooserParams.isCaptureEnabled();
            Context context = getContext();
            boolean ok;

            // With no attached context, no chooser is launched and false is returned.
            if (context == null) {
                ok = false;
            } else {
                String acceptTypes = intentContent.getType();

                List<Intent> extraIntents = new ArrayList<>();
                if (capture) {
                    // Offer the camera for image uploads
                    if (acceptTypes != null && acceptTypes.startsWith("image/")) {
                        try {
                            Intent intentImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // Every capture reuses the same cache file name, and createNewFile
                            // leaves an existing file in place; any failure here only drops the
                            // camera option.
                            File tempFile = new File(requireContext().getCacheDir(), "webview_photo.jpg");
                            tempFile.createNewFile();

                            Uri uri = com.blankj.utilcode.util.UriUtils.file2Uri(tempFile);
                            cameraImageUri = uri;
                            intentImage.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

                            extraIntents.add(intentImage);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }

                Intent intentChooser = Intent.createChooser(intentContent, null);
                // The camera intent, if one was built, is listed next to the content pickers in
                // the chooser.
                intentChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents.toArray(new Intent[0]));

                fileChooserLauncher.launch(intentChooser, null);

                ok = true;
            }

            return ok;
        }
    };

    public final WebViewClient webViewClient = new WebViewClient() {

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Both overloads go through shouldHandleUri; returning true stops the WebView from
            // loading the link itself.
            return shouldHandleUri(request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return shouldHandleUri(Uri.parse(url));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Persist cookies
            CookieManager.getInstance().flush();
            // Runs after the cookie flush, setting the theme variable again once the page has
            // fully loaded.
            injectThemeCss(WebViewFragment.this, view);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            ((LinearLayout) binding.errorView).setVisibility(View.GONE);

            // Each bridge receives the Uri of the page now loading, or null when the url is null.
            for (Map.Entry<String, WebJsApiBase> entry : jsBridges.entrySet()) {
                entry.getValue().uri = url == null ? null : Uri.parse(url);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Failures of subresources such as images or scripts are ignored; only a failed main
            // page shows the error view.
            if (!request.isForMainFrame()) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Logger.e(error.getDescription().toString());
            }

            errorShown = true;
            ((LinearLayout) binding.errorView).setVisibility(View.VISIBLE);
        }
    };

    public boolean shouldHandleUri(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        }

        switch (scheme) {
            case "internal": {
                if (host != null) {
                    MainWebActivity activity = (MainWebActivity) host;
                    if (!DeepLinkHandler.handleDeepLink(activity, uri)) {
                        Toast.makeText(activity, "\u65e0\u6cd5\u5904\u7406\u6b64\u8bf7\u6c42", Toast.LENGTH_LONG).show();
                    }
                    return true;
                }
                // Without a host, an internal link falls through to the external-app path below.
                break;
            }
            case "http":
            case "https": {
                return false;
            }
        }

        // Any other scheme is handed to an external app
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(requireContext().getPackageManager()) == null) {
            Toast.makeText(requireContext(), "\u65e0\u6cd5\u5904\u7406\u6b64\u8bf7\u6c42", Toast.LENGTH_LONG).show();
        } else {
            startActivity(intent);
        }
        return true;
    }
    // endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, url stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            url = arguments.getString("url");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_web_view, container, false);
        // id tracks the view being looked up, so the exception names the first required child
        // missing from the layout, checked in the order error view, loading bar, web view.
        int id = R.id.view_error;
        LinearLayout errorView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.view_error);
        if (errorView != null) {
            id = R.id.view_loading;
            ProgressBar loadingView = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.view_loading);
            if (loadingView != null) {
                id = R.id.web_view;
                MyWebView webView = (MyWebView) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.web_view);
                if (webView != null) {
                    // Reached only when all three children exist; the binding is kept for the
                    // other callbacks.
                    return (binding = new FragmentWebViewBinding((FrameLayout) v, errorView, loadingView, webView)).getRoot();
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    /**
     * The fragment's clients are replaced and removed before destroy, so callbacks stop reaching
     * this fragment once its view is gone.
     */
    @Override
    public void onDestroyView() {
        ((MyWebView) binding.webView).setWebViewClient(new WebViewClient());
        ((MyWebView) binding.webView).setWebChromeClient(null);
        ((MyWebView) binding.webView).destroy();

        super.onDestroyView();
    }

    /**
     * pauseTimers pauses JavaScript timers for every WebView in the process, not just this one;
     * onResume undoes both calls in reverse order.
     */
    @Override
    public void onPause() {
        ((MyWebView) binding.webView).pauseTimers();
        ((MyWebView) binding.webView).onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MyWebView) binding.webView).onResume();
        ((MyWebView) binding.webView).resumeTimers();
    }

    /**
     * Saves the WebView's back/forward state into the bundle that onViewCreated later passes to
     * restoreState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        ((MyWebView) binding.webView).saveState(outState);

    }

    /**
     * Clients, bridges and user agent are installed before any load, and the url is loaded only
     * when restoreState brought back no page, so a recreated fragment keeps its history instead of
     * reloading.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((MyWebView) binding.webView).setWebViewClient(webViewClient);
        ((MyWebView) binding.webView).setWebChromeClient(chromeClient);

        for (Map.Entry<String, WebJsApiBase> entry : jsBridges.entrySet()) {
            ((MyWebView) binding.webView).addJavascriptObject(entry.getValue(), entry.getKey());
        }

        if (userAgent != null) {
            ((MyWebView) binding.webView).setAppUserAgent(userAgent);
        }

        if (savedInstanceState != null) {
            ((MyWebView) binding.webView).restoreState(savedInstanceState);
        }

        if (((MyWebView) binding.webView).getUrl() == null) {
            ((MyWebView) binding.webView).loadUrl(url);
        }

        ((LinearLayout) binding.errorView).setOnClickListener(new ClickDispatchListener(this));
    }

    /**
     * Has no members; every use of host casts it to MainWebActivity.
     */
    public interface WebHost {

    }
}

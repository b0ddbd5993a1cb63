/*
 * Builds one OkHttpClient whose cookies live in the Android WebView CookieManager, so HTTP calls
 * and WebViews share a session. The client runs three interceptors in the order they are added:
 * locale, then user agent, then request rebuild. The rebuild interceptor receives this holder
 * before httpClient is assigned.
 */
package app.network;

import android.webkit.CookieManager;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HttpClientHolder {

    public final OkHttpClient httpClient;

    public HttpClientHolder(int timeoutInMillis) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cookieJar(new WebViewCookieJar());
        // validate and apply the timeout
        // A negative timeout throws IllegalStateException, not IllegalArgumentException.
        builder.connectTimeout(timeoutInMillis, TimeUnit.MILLISECONDS);
        builder.addInterceptor(new LocaleInterceptor());
        builder.addInterceptor(new UserAgentInterceptor());
        // Application interceptors run in the order added, so Accept-Language and User-Agent are
        // already set when this one runs.
        builder.addInterceptor(new RequestRebuildInterceptor(this));
        httpClient = builder.build();
    }

    public static class WebViewCookieJar implements CookieJar {

        public final CookieManager cookieManager = CookieManager.getInstance();

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            for (Cookie cookie : cookies) {
                // Cookie.toString gives a Set-Cookie style string with its attributes, stored
                // under the full request URL.
                cookieManager.setCookie(url.toString(), cookie.toString());
            }
            // Flushing writes the new cookies to persistent storage.
            cookieManager.flush();
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            ArrayList<Cookie> cookies = new ArrayList<>();

            String cookieStr = cookieManager.getCookie(url.toString());
            if (cookieStr != null) {
                // getCookie returns name=value pairs such as "a=1; b=2", which yields cookies a
                // and b; pairs that Cookie.parse rejects come back null and are skipped.
                for (String pair : cookieStr.split("[,;]")) {
                    Cookie cookie = Cookie.parse(url, pair.trim());
                    if (cookie != null) {
                        cookies.add(cookie);
                    }
                }
            }

            return cookies;
        }
    }
}

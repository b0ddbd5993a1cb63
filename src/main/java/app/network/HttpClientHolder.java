package app.network;

import android.webkit.CookieManager;

import ia.m_2;
import ia.o_2;
import ia.v_2;
import ia.y_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds one client that uses the WebView cookie store and the interceptors below.
 */
public class HttpClientHolder {

    public final y_2 httpClient;

    public HttpClientHolder(int timeoutInMillis) {
        y_2.a_2 builder = new y_2.a_2();
        builder.j = new WebViewCookieJar();
        // validate and apply the timeout
        long timeout = timeoutInMillis;
        // A negative timeout throws IllegalStateException, not IllegalArgumentException.
        if (timeout < 0L) {
            throw new IllegalStateException("timeout < 0");
        }
        long millis = TimeUnit.MILLISECONDS.toMillis(timeout);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        if (millis == 0L && timeout > 0L) {
            throw new IllegalArgumentException("timeout too small.");
        }
        // Stored as an int, e.g. 15000 stays 15000.
        builder.r = (int) millis;
        // Interceptors are appended in this order.
        builder.c.add(new LocaleInterceptor());
        builder.c.add(new UserAgentInterceptor());
        // this is passed before httpClient is assigned. The interceptor only stores it, so it must
        // not read httpClient during construction.
        builder.c.add(new RequestRebuildInterceptor(this));
        httpClient = new y_2(builder);
    }

    public static class WebViewCookieJar implements o_2 {

        public final CookieManager cookieManager = CookieManager.getInstance();

        @Override
        public void a(v_2 url, List<m_2> cookies) {
            for (m_2 cookie : cookies) {
                cookieManager.setCookie(url.i, cookie.toString());
            }
            // flush persists the cookies just set for the url.
            cookieManager.flush();
        }

        @Override
        public List<m_2> b(v_2 url) {
            ArrayList<m_2> cookies = new ArrayList<>();

            String cookieStr = cookieManager.getCookie(url.i);
            // No stored cookies gives an empty list.
            if (cookieStr != null) {
                // Pairs are split on ';' or ',' and trimmed before parsing against the url.
                for (String pair : cookieStr.split("[,;]")) {
                    cookies.add(m_2.a_2.b(url, pair.trim()));
                }
            }

            return cookies;
        }
    }
}

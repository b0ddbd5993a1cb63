/*
 * Replaces User-Agent on every request with a fixed app name, version and build number plus the
 * device's API level, manufacturer and model.
 */
package app.network;

import android.os.Build;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;


public class UserAgentInterceptor implements Interceptor {

    private final String headerUserAgent = "User-Agent";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // 重构请求
        Request request = chain.request();
        // 设置User-Agent
        String userAgent = String.format(Locale.ROOT,
                "%s/%s (%s; build:%d; Android %d) okhttp/3 manufacturer/%s model/%s", "SmartHub", "3.5.51",
                "com.example.smarthub", Integer.valueOf(357), Integer.valueOf(Build.VERSION.SDK_INT),
                asciiOnly(Build.MANUFACTURER), asciiOnly(Build.MODEL));
        // The format above uses Locale.ROOT so %d prints ASCII digits on any device locale;
        // header() replaces any User-Agent already set.
        Request newRequest = request.newBuilder().header(headerUserAgent, userAgent).build();
        // 继续执行请求
        return chain.proceed(newRequest);
    }

    /**
     * OkHttp rejects non-ASCII header values, so each char outside 0x20 to 0x7E becomes '?', e.g.
     * "Café" gives "Caf?"; a null value becomes the text "null" through String.valueOf.
     */
    private static String asciiOnly(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            sb.append(c >= 0x20 && c < 0x7f ? c : '?');
        }
        return sb.toString();
    }

}

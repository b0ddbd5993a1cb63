package app.network;

import android.os.Build;

import ia.a0_2;
import ia.c0_2;
import ia.d0_2;
import ia.u_2;
import ia.v_2;
import ia.w_2;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import u9.s_2;

/**
 * Sets a fixed User-Agent on every request, e.g. "SmartHub/3.5.51 (com.example.smarthub;
 * build:357; Android 33) okhttp/3 manufacturer/… model/…".
 */
public class UserAgentInterceptor implements w_2 {

    private final String headerUserAgent = "User-Agent";

    @Override
    public d0_2 a(w_2.a_2 chain) throws IOException {
        // 重构请求
        na.g_2 realChain = (na.g_2) chain;
        a0_2 request = realChain.f;
        v_2 url = request.b;
        String method = request.c;
        c0_2 body = request.e;
        Map tags;
        if (request.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(request.f);
        }
        u_2.a_2 headersBuilder = request.d.c();
        // 设置User-Agent
        String userAgent = String.format(Locale.getDefault(),
                "%s/%s (%s; build:%d; Android %d) okhttp/3 manufacturer/%s model/%s", "SmartHub", "3.5.51",
                "com.example.smarthub", Integer.valueOf(357), Integer.valueOf(Build.VERSION.SDK_INT), Build.MANUFACTURER,
                Build.MODEL);
        u_2.b_2 headerChecks = u_2.c;
        headerChecks.a(headerUserAgent);
        headerChecks.b(userAgent, headerUserAgent);
        // The old value is removed before adding, so any caller-supplied User-Agent is replaced
        // rather than duplicated.
        headersBuilder.c(headerUserAgent);
        headersBuilder.a(headerUserAgent, userAgent);
        // The check runs after the headers are set but before the request is built.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        u_2 headers = headersBuilder.b();
        Map immutableTags;
        // Empty tags share one map. Non-empty tags are copied, so the request is detached from the
        // local map.
        if (tags.isEmpty()) {
            immutableTags = s_2.b;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        // 继续执行请求
        return realChain.b(new a0_2(url, method, headers, body, immutableTags));
    }

}

package app.network;

import android.os.Build;
import android.os.LocaleList;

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
 * Sets Accept-Language from the device locale on every request. The rest of the request is rebuilt
 * unchanged.
 */
public class LocaleInterceptor implements w_2 {

    private final String headerAcceptLanguage = "Accept-Language";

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
        // 设置用户请求语言
        String languageTag;
        // API 24 and up sends every preferred locale, e.g. "en-US,fr-FR". Older versions send only
        // the primary language, e.g. "en".
        if (Build.VERSION.SDK_INT >= 24) {
            languageTag = LocaleList.getDefault().toLanguageTags();
        } else {
            languageTag = Locale.getDefault().getLanguage();
        }
        u_2.b_2 headerChecks = u_2.c;
        headerChecks.a(headerAcceptLanguage);
        headerChecks.b(languageTag, headerAcceptLanguage);
        // The old value is removed before adding, so the header has exactly one value and
        // overrides any caller-supplied one.
        headersBuilder.c(headerAcceptLanguage);
        headersBuilder.a(headerAcceptLanguage, languageTag);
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

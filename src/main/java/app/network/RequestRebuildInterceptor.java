package app.network;

import ia.a0_2;
import ia.c0_2;
import ia.d0_2;
import ia.u_2;
import ia.v_2;
import ia.w_2;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import u9.s_2;

/**
 * Rebuilds each request with the same url, method, body and tags, and a headers builder copied
 * from the original.
 */
public final class RequestRebuildInterceptor implements w_2 {

    public final HttpClientHolder client;

    public RequestRebuildInterceptor(HttpClientHolder client) {
        this.client = client;
    }

    @Override
    public final d0_2 a(w_2.a_2 chain) throws IOException {
        // 获取原本请求
        na.g_2 realChain = (na.g_2) chain;
        a0_2 originRequest = realChain.f;
        // 新建Builder
        v_2 url = originRequest.b;
        String method = originRequest.c;
        c0_2 body = originRequest.e;
        Map tags;
        // Tags are copied into an insertion-ordered map, so their order survives the rebuild.
        if (originRequest.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(originRequest.f);
        }
        u_2.a_2 headersBuilder = originRequest.d.c();
        // add the extra headers
        for (Map.Entry entry : new HashMap<>().entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            u_2.b_2 headerChecks = u_2.c;
            headerChecks.a(key);
            headerChecks.b(value, key);
            headersBuilder.a(key, value);
        }
        // The check runs before the new request is built.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        // 构建新的请求
        u_2 headers = headersBuilder.b();
        Map immutableTags;
        // Empty tags share one map. Non-empty tags are copied again, so later changes to the local
        // map cannot reach the request.
        if (tags.isEmpty()) {
            immutableTags = s_2.b;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        // 继续执行请求
        return realChain.b(new a0_2(url, method, headers, body, immutableTags));
    }
}

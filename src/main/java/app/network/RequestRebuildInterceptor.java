/*
 * Copies each outgoing request into a new builder, adds each entry of the iterated map as a
 * header, and forwards the rebuilt request down the chain.
 */
package app.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;


public final class RequestRebuildInterceptor implements Interceptor {

    public final HttpClientHolder client;

    public RequestRebuildInterceptor(HttpClientHolder client) {
        this.client = client;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // 获取原本请求
        Request originRequest = chain.request();
        // 新建Builder
        Request.Builder builder = originRequest.newBuilder();
        // add the extra headers
        for (Map.Entry entry : new HashMap<>().entrySet()) {
            // Entries come from a raw Map, so a key or value that is not a String would throw
            // ClassCastException here.
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // addHeader appends, so a name already on the request keeps its old value alongside
            // the new one.
            builder.addHeader(key, value);
        }
        // 构建新的请求
        // 继续执行请求
        return chain.proceed(builder.build());
    }
}

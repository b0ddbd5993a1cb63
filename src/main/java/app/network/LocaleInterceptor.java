/*
 * Sets Accept-Language on every outgoing request from the device's locale settings before passing
 * the request down the chain.
 */
package app.network;

import android.os.Build;
import android.os.LocaleList;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;


public class LocaleInterceptor implements Interceptor {

    private final String headerAcceptLanguage = "Accept-Language";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // 重构请求
        Request request = chain.request();
        // 设置用户请求语言
        String languageTag;
        // From API 24, LocaleList gives all user locales as comma-separated tags, e.g.
        // "en-US,fr-FR"; older versions send only the primary language code, e.g. "en".
        if (Build.VERSION.SDK_INT >= 24) {
            languageTag = LocaleList.getDefault().toLanguageTags();
        } else {
            languageTag = Locale.getDefault().getLanguage();
        }
        // header() replaces any existing Accept-Language value instead of adding a second one.
        Request newRequest = request.newBuilder().header(headerAcceptLanguage, languageTag).build();
        // 继续执行请求
        return chain.proceed(newRequest);
    }
}

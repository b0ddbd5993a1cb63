/*
 * Methods that a page in the WebView calls through the JavaScript bridge. Synchronous ones return
 * a JsResponse string; asynchronous ones report through the CompletionHandler. Most first check
 * isBlocked() from the base class, which matches the page's host against getAllowedHosts(), and
 * answer with a denial when that check fails. UI work is posted to the activity's UI thread.
 */
package app.web.jsbridge;

import android.webkit.JavascriptInterface;

import com.fasterxml.jackson.databind.JsonNode;


import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.app.utils.JsonUtils;

import java.util.Map;

import app.event.AuthFailureEvent;


import util.AppEventHub;

import com.fenmedex.app.activity.MainWebActivity;

import wendu.dsbridge.CompletionHandler;

public class WebJsApi extends WebJsApiBase {

    public final MainWebActivity activity;

    public WebJsApi(MainWebActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public String[] getAllowedHosts() {
        // One entry; the base check also admits any subdomain of it.
        return new String[]{"vendor.example"};
    }

    @JavascriptInterface
    public String getAppInfo(Object _p) {
        if (isBlocked()) {
            return JsResponse.denied();
        }

        var appInfo = Map.of(
                "application_id", "com.example.uehome",
                "debug", false,
                "flavor", "UeHome",
                "version_code", 357,
                "version_name", "3.5.51",
                "os", "Android"
        );

        return JsResponse.data(appInfo);
    }

    @JavascriptInterface
    public String getUserInfo(Object _p) {
        if (isBlocked()) {
            return JsResponse.denied();
        }

        // Map.of rejects null values, so a missing user or session id makes this call throw
        // NullPointerException instead of returning.
        String userId = UserAuthStore.InstanceHolder.instance.getUserId();
        String sessionId = UserAuthStore.InstanceHolder.instance.getSessionId();

        var userInfo = Map.of(
                "user_id", userId,
                "token", sessionId
        );

        return JsResponse.data(userInfo);
    }

    @JavascriptInterface
    public String getFlavorConfig(Object _p) {
        if (isBlocked()) {
            return JsResponse.denied();
        }

        var flavorConfig = Map.of(
                "flavor", "UeHome"
        );

        return JsResponse.data(flavorConfig);
    }

    @JavascriptInterface
    public String closePage(Object _p) {
        if (isBlocked()) {
            return JsResponse.denied();
        }

        // Bridge calls arrive off the UI thread, so finish() is posted to it.
        activity.runOnUiThread(activity::finish);
        return JsResponse.ok();
    }

    @JavascriptInterface
    public void toast(Object _p, CompletionHandler<String> handler) throws Exception {
        // The page is answered before parsing, so a malformed argument throws after the page has
        // already received ok. A missing msg becomes an empty string and a missing long_duration
        // becomes false.
        handler.complete(JsResponse.ok());

        JsonNode p = JsonUtils.parseJson(_p.toString());
        String message = p.path("msg").asText();
        boolean longDuration = p.path("long_duration").asBoolean();

        activity.runOnUiThread(new ToastTask(this, message, longDuration));
    }

    @JavascriptInterface
    public void showLoading(Object _p, CompletionHandler<String> handler) {
        handler.complete(JsResponse.ok());

        // onRequestStarted shows the progress and onRequestFinished hides it.
        activity.onRequestStarted();
    }

    @JavascriptInterface
    public void hideLoading(Object _p, CompletionHandler<String> handler) {
        handler.complete(JsResponse.ok());

        activity.onRequestFinished();
    }

    @JavascriptInterface
    public void logout(Object _p, CompletionHandler<String> handler) {
        if (isBlocked()) {
            handler.complete(JsResponse.denied());
            return;
        }

        handler.complete(JsResponse.ok());
        // The event goes to the app-wide bus, and its subscribers react to it.
        AppEventHub.instance.bus.onNext(new AuthFailureEvent());
    }

    @JavascriptInterface
    public void testAsync(Object _p, CompletionHandler<String> handler) throws Exception {
        JsonNode p = JsonUtils.parseJson(_p.toString());
        // Echoes msg with a tag naming the bridge mode, so both async and sync calls can be
        // checked.
        handler.complete(JsResponse.data(String.format("%s [async:%s]", p.path("msg").asText(), "com.example.uehome")));
    }

    @JavascriptInterface
    public String testSync(Object _p) throws Exception {
        JsonNode p = JsonUtils.parseJson(_p.toString());
        return JsResponse.data(String.format("%s [sync:%s]", p.path("msg").asText(), "com.example.uehome"));
    }
}

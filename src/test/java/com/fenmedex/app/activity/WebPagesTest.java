package com.fenmedex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.app;
import static testing.Screens.open;
import static testing.Screens.text;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.fenmedex.uehome.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import testing.Home;
import testing.Screens;

/** The in-app web page (area K): the page a link opens, with the script bridge its page calls. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void pageOfTheVendorGetsTheUserAndClosesTheScreen() throws Exception {
        String session = Home.userWith();
        MainWebActivity web = openPage("https://link.vendor.example/app/privacy?platform=android");
        assertTrue(text(web.getWindow().getDecorView()).contains(web.getString(R.string.menu_privacy_policy)));
        JSONObject user = new JSONObject(pageCalls(web, "getUserInfo"));
        assertEquals(session, new JSONObject(user.getString("data")).getJSONObject("data").getString("token"));
        pageCalls(web, "closePage");
        Screens.idle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void pageOfAnotherHostIsDeniedTheUserAndCannotClose() throws Exception {
        String session = Home.userWith();
        MainWebActivity web = openPage("https://elsewhere.example/page");
        assertFalse(pageCalls(web, "getUserInfo").contains(session));
        pageCalls(web, "closePage");
        Screens.idle();
        assertFalse(web.isFinishing());
    }

    /** MainWebActivity as the about screen's privacy link opens it, once its web view starts the page. */
    private static MainWebActivity openPage(String url) throws Exception {
        MainWebActivity web = open(new Intent(app(), MainWebActivity.class).setData(Uri.parse(url))
                .putExtra("title", app().getString(R.string.menu_privacy_policy)));
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
        return web;
    }

    /** What the page's script gets back when it calls the method through the bridge (window._dsbridge.call). */
    private static String pageCalls(MainWebActivity web, String method) throws Exception {
        Object bridge = shadowOf((WebView) web.findViewById(R.id.web_view)).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return (String) call.invoke(bridge, method, "{\"data\":{}}");
    }
}

package com.fenmedex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.app;
import static testing.Screens.idle;
import static testing.Screens.open;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.fenmedex.uehome.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import testing.Cloud;

/** A web page in the app and what its script may ask of the app. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private String session;

    @Before
    public void setUp() throws Exception {
        Cloud.start();
        Cloud.pointAppHere();
        session = Cloud.signIn(Cloud.newUser("secret1"), "secret1");
    }

    /** Opens the page as the about screen does and lets the web engine start loading it. */
    private MainWebActivity openPage(String url) throws Exception {
        MainWebActivity screen = open(new Intent(app(), MainWebActivity.class).setData(Uri.parse(url))
                .putExtra("title", "Disclaimer"));
        WebView web = screen.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        return screen;
    }

    /** The app's reply to a call from the page's script through the bridge the page sees as window._dsbridge. */
    private static JSONObject script(MainWebActivity screen, String method) throws Exception {
        return new JSONObject(call(screen, method, "{}").getString("data"));
    }

    /** The bridge's answer to a call from the page's script; "_dscbstub" names the script's callback of an async call. */
    private static JSONObject call(MainWebActivity screen, String method, String arguments) throws Exception {
        Object bridge = shadowOf((WebView) screen.findViewById(R.id.web_view)).getJavascriptInterface("_dsbridge");
        java.lang.reflect.Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        JSONObject answer = new JSONObject((String) call.invoke(bridge, method, arguments));
        idle();
        return answer;
    }

    @Test
    public void ownPageGetsTheUserAndClosesItself() throws Exception {
        MainWebActivity screen = openPage("https://link.vendor.example/app/disclaimer?platform=android");
        assertEquals("Disclaimer", screen.getTitle().toString());
        JSONObject user = script(screen, "getUserInfo");
        assertEquals(session, user.getJSONObject("data").getString("token"));
        script(screen, "closePage");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pageShowsAndHidesTheProgress() throws Exception {
        MainWebActivity screen = openPage("https://link.vendor.example/app/disclaimer");
        call(screen, "showLoading", "{\"_dscbstub\":\"shown\"}");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(screen.progressHud.isShowing());
        call(screen, "hideLoading", "{\"_dscbstub\":\"hidden\"}");
        assertFalse(screen.progressHud.isShowing());
    }

    @Test
    public void pageOfAnotherHostIsDenied() throws Exception {
        MainWebActivity screen = openPage("https://xvendor.example/app/disclaimer");
        assertEquals("denied", script(screen, "getUserInfo").getString("msg"));
        script(screen, "closePage");
        assertFalse(screen.isFinishing());
    }
}

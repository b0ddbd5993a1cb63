package app.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.widget.m_2;

import app.electricityprice.listeners.DeepLinkRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.orhanobut.logger.Logger;

import t1.b_2;
import t1.e_2;
import t1.f_2;
import t1.g_2;
import t1.h_2;

import u9.s_2;

/**
 * Resolves a uri against the deep link registry, runs whatever the match yields, and broadcasts
 * the outcome.
 */
public class DeepLinkHandler {

    public static Uri lastUri;

    public static boolean handleDeepLink(Activity context, Uri uri) {

        t1.a_2 deepLinkDelegate = new DeepLinkRegistry(new ViewReadyCallback());

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        g_2 result = resolve(deepLinkDelegate, context, intent);

        f_2 payload = result.e;
        // Only one action runs. A callback on the payload takes precedence, and the intent is
        // started only when there is no callback.
        if (payload.b != null) {
            payload.b.c();
        } else if (payload.a != null) {
            context.startActivity(payload.a);
        }

        boolean successful = result.a;

        e_2 matcher = result.d;
        String uriTemplate = matcher == null ? null : matcher.b.a;

        String errorMessage = result.c;

        Intent infoIntent = new Intent();
        infoIntent.setAction("com.airbnb.deeplinkdispatch.DEEPLINK_ACTION");
        // A missing uri or template is sent as an empty string, never null.
        infoIntent.putExtra("com.airbnb.deeplinkdispatch.EXTRA_URI", intent.getData() == null ? "" : intent.getData().toString());
        infoIntent.putExtra("com.airbnb.deeplinkdispatch.EXTRA_URI_TEMPLATE", uriTemplate == null ? "" : uriTemplate);
        infoIntent.putExtra("com.airbnb.deeplinkdispatch.EXTRA_SUCCESSFUL", successful);
        // The error message is only attached on failure.
        if (!successful) {
            infoIntent.putExtra("com.airbnb.deeplinkdispatch.EXTRA_ERROR_MESSAGE", errorMessage);
        }
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(infoIntent);

        Logger.d(result.toString());

        return result.a;
    }

    private static g_2 resolve(t1.a_2 registry, Activity context, Intent intent) {
        // The activity must be non-null, or this throws NullPointerException before any matching.
        Objects.requireNonNull(context, "activity == null");
        Uri uri = intent.getData();
        // With no data there is nothing to match, so the registry gets a null match.
        if (uri == null) {
            return registry.a(context, intent, null);
        }

        final String uriString = uri.toString();

        final List<e_2> results = new ArrayList<>();

        // collect the matches of every registry for this uri
        h_2 uriHelper = h_2.f(uriString);
        for (b_2 uriMatcher : registry.a) {
            final e_2 matcher;
            // A null helper means no matcher is tried, so results stay empty.
            if (uriHelper == null) {
                matcher = null;
            } else {
                matcher = uriMatcher.b.g(uriHelper, (List) new m_2(uriHelper).c, s_2.b, 0, 0, uriMatcher.b.a.length, registry.b);
            }
            if (matcher != null) {
                results.add(matcher);
            }
        }

        final e_2 result;
        if (results.isEmpty()) {
            result = null;
        } else if (results.size() == 1) {
            result = results.get(0);
        } else {
            // Sorting puts the chosen match first. Collections.sort is stable, so equal matches
            // keep registry order, and the earliest registered one wins a tie.
            Collections.sort(results);
            // After sorting, a tie with the winner can only show at index 1, so one comparison is
            // enough to warn.
            if (results.get(0).compareTo(results.get(1)) == 0) {
                Log.w("DeepLinkDelegate", "More than one match with the same concreteness!! (" + results.get(0).toString() + ") vs. (" + results.get(1).toString() + ")");
            }
            result = results.get(0);
        }

        return registry.a(context, intent, result);
    }
}

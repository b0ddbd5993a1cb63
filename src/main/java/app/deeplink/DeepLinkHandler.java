/*
 * Dispatches a URI through DeepLinkRegistry by wrapping it in an ACTION_VIEW intent and sending it
 * from the given activity, then logs the result and reports whether dispatch succeeded.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.electricityprice.listeners.DeepLinkRegistry;

import com.orhanobut.logger.Logger;

import com.airbnb.deeplinkdispatch.DeepLinkResult;

public class DeepLinkHandler {

    public static Uri lastUri;

    public static boolean handleDeepLink(Activity context, Uri uri) {

        // Each call builds a fresh registry with its own ViewReadyCallback.
        DeepLinkRegistry deepLinkDelegate = new DeepLinkRegistry(new ViewReadyCallback());

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        DeepLinkResult result = deepLinkDelegate.dispatchFrom(context, intent);
        Logger.d(result.toString());

        return result.isSuccessful();
    }
}


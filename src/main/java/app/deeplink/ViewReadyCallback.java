package app.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.fenmedex.app.ActivityAddSharedDevices;

import java.util.Collections;
import java.util.List;

/**
 * The registry of the app's deep links (the screens marked with AppDeepLink). The share link that
 * ShareDeviceCallback puts in its QR code opens ActivityAddSharedDevices; the dispatcher hands its
 * "code" query parameter over as an extra.
 */
public final class ViewReadyCallback implements Parser {

    public static final List<DeepLinkEntry> REGISTRY = Collections.singletonList(
            new DeepLinkEntry("http://link.example/link/app/share", DeepLinkEntry.Type.CLASS, ActivityAddSharedDevices.class, null));

    /**
     * Returns the first entry whose template matches the uri, or null when none does.
     */
    @Override
    public DeepLinkEntry parseUri(String uri) {
        for (DeepLinkEntry entry : REGISTRY) {
            if (entry.matches(uri)) {
                return entry;
            }
        }
        return null;
    }
}

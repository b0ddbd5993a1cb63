package app.electricityprice.listeners;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;

import java.util.Collections;

import app.deeplink.ViewReadyCallback;

/**
 * The deep link dispatcher of the app: DeepLinkDispatch's delegate over the app's one registry.
 */
public final class DeepLinkRegistry extends BaseDeepLinkDelegate {

    public DeepLinkRegistry(ViewReadyCallback registry) {
        super(Collections.singletonList(registry));
    }
}

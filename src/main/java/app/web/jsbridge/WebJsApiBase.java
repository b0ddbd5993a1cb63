/*
 * Gate for bridge calls: a call is blocked unless the current page uri, set by the owner, is http
 * or https with a host in the subclass's allow list.
 */
package app.web.jsbridge;

import android.content.Context;
import android.net.Uri;

import com.orhanobut.logger.Logger;

public abstract class WebJsApiBase {

    public Uri uri;

    public WebJsApiBase(Context context) {
    }

    public String[] getAllowedHosts() {
        return new String[0];
    }

    public boolean isBlocked() {
        boolean allowed = false;

        if (uri != null) {
            Logger.d("检查url:%s", uri.toString());

            String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                var host = uri.getHost();
                if (host != null) {
                    for (var e : getAllowedHosts()) {
                        // Matches the host itself or a subdomain: with entry site.test,
                        // x.site.test passes but xsite.test fails because of the dot.
                        if (host.equals(e) || host.endsWith("." + e)) {
                            allowed = true;
                            break;
                        }
                    }
                }
            }
        }

        return !allowed;
    }
}

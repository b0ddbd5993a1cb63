package app.web.jsbridge;

import android.widget.Toast;

/**
 * Shows the page's toast on the UI thread: long_duration picks Toast.LENGTH_LONG, otherwise
 * Toast.LENGTH_SHORT.
 */
public final class ToastTask implements Runnable {

    public final WebJsApi api;
    public final String message;
    public final boolean longDuration;

    public ToastTask(WebJsApi api, String message, boolean longDuration) {
        this.api = api;
        this.message = message;
        this.longDuration = longDuration;
    }

    @Override
    public void run() {
        Toast.makeText(api.activity, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}

/*
 * One RxJava consumer class serves three roles for a DevicePollActivity, chosen by kind. Kind 0
 * receives a Disposable, kind 1 a status result, and any other kind an error. Status results are
 * filtered before they reach onStatusChanged, and failures end as a snackbar message rather than
 * propagating.
 */
package app.base;

import java.util.Objects;

import org.json.JSONObject;

import app.dialog.SnackbarHelper;
import com.orhanobut.logger.Logger;
import app.crash.CrashReporter;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class DeviceInfoCallback implements Consumer {
    public final int kind;
    public final DevicePollActivity owner;

    public DeviceInfoCallback(DevicePollActivity devicePollActivity, int kind) {
        this.kind = kind;
        this.owner = devicePollActivity;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                DevicePollActivity devicePollActivity = this.owner;
                Throwable throwable = (Throwable) object;
                Objects.requireNonNull(devicePollActivity);
                SnackbarHelper.showInActivity(devicePollActivity, throwable.getLocalizedMessage());
                return;
            }
            case 1: {
                DevicePollActivity devicePollActivity = this.owner;
                JSONObject status = (JSONObject) object;
                Objects.requireNonNull(devicePollActivity);
                // An empty object, and a result whose serialized text equals lastInfo's, are only
                // logged, so onStatusChanged runs only for non-empty, changed data.
                if (status.length() == 0) {
                    Logger.i("data:数据为空！");
                } else if (status.toString().equals(devicePollActivity.lastInfo.toString())) {
                    Logger.i("data:数据未变化！");
                } else {
                    // A throwing handler is logged, shown and sent to the crash reporter, and the
                    // exception is not rethrown into the stream.
                    try {
                        devicePollActivity.onStatusChanged(status);
                    } catch (java.lang.Exception exception) {
                        Logger.e("Error:refreshStatus");
                        exception.printStackTrace();
                        SnackbarHelper.showInActivity(devicePollActivity, exception.getLocalizedMessage());
                        CrashReporter.report(exception);
                    }
                }
                return;
            }
            case 0: {
                DevicePollActivity devicePollActivity = this.owner;
                Disposable disposable = (Disposable) object;
                // Receiving the Disposable cancels every pending poll posted on the activity's
                // handler.
                DevicePollActivity.onPollTick(devicePollActivity, disposable);
                return;
            }
        }
    }
}

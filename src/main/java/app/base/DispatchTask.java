/*
 * Bundles several unrelated callbacks into one class, whose behaviour is set by the kind that each
 * constructor overload fixes for its target type. One instance can serve as an activity-result
 * callback, an Rx Action, an Rx Function, an adapter long-click listener or an emitter source.
 * Each method casts target to the type its branch expects, so an instance must only be handed to
 * the role matching its constructor, or a ClassCastException follows. The Function branches turn
 * HTTP responses and transport errors into the HttpException family, so later handlers can test
 * errors by type.
 */
package app.base;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601TimeList;
import app.device.ElectricityMonthFragment;
import com.fenmedex.app.device.KP01C5610.ActivityDeviceThermostatKP01C5610Param;
import app.device.YearBarChartFragment;
import app.device.YearBarChartFragment2;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631EnergyData;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631OperationRecord;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631Subdev;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631SubdevAdd;
import com.fenmedex.app.device.kd05p6101.ActivityKD05P6101ModeParam;
import app.device.thermostat.DeviceControlActivity;
import app.device.thermostat.ThermostatCallbackConsumer;
import app.device.thermostat.ThermostatSubdevClickListener;
import app.api.request.DeviceApi;
import app.dialog.BottomSheetColorDialog;
import app.error.PasswordErrorDialogFragment;
import app.network.HttpClientHolder;
import app.network.IoExceptionSupplier;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.app.utils.http.exception.HttpAuthFailureException;
import com.fenmedex.app.utils.http.exception.HttpCanceledException;
import com.fenmedex.app.utils.http.exception.HttpException;
import com.fenmedex.app.utils.http.exception.HttpForbiddenException;
import com.fenmedex.app.utils.http.exception.HttpNetworkErrorException;
import com.fenmedex.app.utils.http.exception.HttpNoConnectionException;
import com.fenmedex.app.utils.http.exception.HttpNotFoundException;
import com.fenmedex.app.utils.http.exception.HttpServerException;
import com.fenmedex.app.utils.http.exception.HttpServiceUnavailableException;
import com.fenmedex.app.utils.http.exception.HttpTimeoutException;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Single;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

import org.apache.http.conn.ConnectTimeoutException;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;

public final class DispatchTask implements ActivityResultCallback, Action, BaseQuickAdapter.OnItemLongClickListener, Function<Object, Object> {
    /**
     * Fixed by the constructor chosen; apply and run switch on it, while onActivityResult,
     * onItemLongClick and emitWhilePressed ignore it and rely on the target's type alone.
     */
    public final int kind;
    /**
     * The object the selected branch acts on; its runtime type must match the one the kind
     * implies, because each branch casts it without checking.
     */
    public final Object target;

    @Override
    public void onActivityResult(Object activityResult) {
        // Completes the WebView file chooser: a non-null filePathCallback means a request is
        // pending, and it gets exactly one answer here before being cleared.
        WebViewFragment fragment = (WebViewFragment) target;
        ActivityResult result = (ActivityResult) activityResult;
        int resultCode = result.getResultCode();
        android.content.Intent data = result.getData();
        android.webkit.ValueCallback filePathCallback = fragment.filePathCallback;
        if (filePathCallback != null) {
            Uri[] uris;
            // -1 is Activity.RESULT_OK; any other code, such as a cancel, answers the chooser with
            // null so the page sees no selection.
            if (resultCode != -1) {
                uris = null;
            } else if (data != null && data.getData() != null) {
                uris = android.webkit.WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            } else {
                // With no URI in the intent, the result is taken as a camera capture written to
                // the URI the fragment stored beforehand; clearing it stops a later pick from
                // resending the same photo.
                Uri cameraImageUri = fragment.cameraImageUri;
                if (cameraImageUri != null) {
                    uris = new Uri[]{cameraImageUri};
                    fragment.cameraImageUri = null;
                } else {
                    // Neither an intent URI nor a stored camera URI is available, so the platform
                    // helper decides from the raw result.
                    uris = android.webkit.WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                }
            }
            filePathCallback.onReceiveValue(uris);
            // Clearing the callback marks the request as answered, so a repeated result delivery
            // is ignored by the null check above.
            fragment.filePathCallback = null;
        }
    }

    @Override
    public Object apply(Object input) {
        try {
            switch (kind) {
                case 7: {
                    DeviceControlActivity activity = (DeviceControlActivity) target;
                    // The request sends subdev_index as -1; errors go to
                    // ThermostatCallbackConsumer kind 4 and then become plain completion, so a
                    // failed config fetch does not end the outer stream with an error.
                    ObjectNode node = JsonUtils.newObjectNode().put("subdev_index", -1);
                    return DeviceApi.getConfig(activity.device.name, node).doOnError(new ThermostatCallbackConsumer(activity, 4)).onErrorComplete();
                }
                case 8: {
                    Activity activity = (ActivityKD05P6101ModeParam) target;
                    // A value of 1 is shown as the localized close text and any other value as
                    // whole degrees Celsius, for example 25 becomes "25 ℃"; a null input throws on
                    // unboxing.
                    Integer value = (Integer) input;
                    return value.intValue() == 1 ? activity.getString(com.fenmedex.uehome.R.string.text_close)
                            : String.format(Locale.getDefault(), "%d \u2103", value);
                }
                case 13: {
                    // Any 2xx code passes the same response object through; every other code is
                    // logged and converted to a typed exception.
                    okhttp3.Response response = (okhttp3.Response) input;
                    int code = response.code();
                    if (code >= 200 && code <= 299) {
                        return response;
                    }
                    if (code == 401) {
                        Logger.e(response.toString());
                        throw new HttpAuthFailureException();
                    }
                    if (code == 503) {
                        Logger.e(response.toString());
                        throw new HttpServiceUnavailableException();
                    }
                    if (code == 403) {
                        Logger.e(response.toString());
                        throw new HttpForbiddenException();
                    }
                    // Every code not matched above and not 404, including 1xx and 3xx, becomes
                    // HttpServerException carrying the body text, so a 500 with body "busy" throws
                    // HttpServerException("busy"). string() consumes the body, and a null body
                    // throws whatever IoExceptionSupplier.IO_FIRST supplies.
                    if (code != 404) {
                        String message = ((okhttp3.ResponseBody) Optional.ofNullable(response.body()).orElseThrow(IoExceptionSupplier.IO_FIRST)).string();
                        Logger.e(response.toString() + ", msg=" + message);
                        throw new HttpServerException(message);
                    }
                    Logger.e(response.toString());
                    throw new HttpNotFoundException();
                }
                default: {
                    // Serves kind 14, where target is a log tag, and maps any upstream error into
                    // a failed Single carrying an HttpException subtype where one fits.
                    String tag = (String) target;
                    Throwable error = (Throwable) input;
                    Single result;
                    // Errors already in the HttpException family pass on unchanged and unlogged,
                    // so errors mapped by an earlier stage are not wrapped again.
                    if (error instanceof HttpException) {
                        Objects.requireNonNull(error, "throwable is null");
                        result = Single.error(error);
                    } else {
                        Logger.e(new StringBuilder().append(tag).append(" : ").append(error.toString()).toString());
                        // Socket and connect timeouts both become HttpTimeoutException. This test
                        // runs first because SocketTimeoutException is itself an
                        // InterruptedIOException and would otherwise reach the message check
                        // below.
                        if (!(error instanceof SocketTimeoutException) && !(error instanceof ConnectTimeoutException)) {
                            if (error instanceof UnknownHostException) {
                                HttpNetworkErrorException exception = new HttpNetworkErrorException();
                                result = Single.error(exception);
                            } else if (error instanceof ConnectException) {
                                HttpNoConnectionException exception = new HttpNoConnectionException();
                                result = Single.error(exception);
                            } else if (error instanceof InterruptedIOException && "timeout".equals(error.getMessage())) {
                                HttpTimeoutException exception = new HttpTimeoutException();
                                result = Single.error(exception);
                            } else if (error instanceof IOException && "Canceled".equals(error.getMessage())) {
                                HttpCanceledException exception = new HttpCanceledException();
                                result = Single.error(exception);
                            } else if (TextUtils.isEmpty(error.getLocalizedMessage())) {
                                HttpException exception = new HttpException(error.toString());
                                result = Single.error(exception);
                            } else {
                                result = Single.error(error);
                            }
                        } else {
                            HttpTimeoutException exception = new HttpTimeoutException();
                            result = Single.error(exception);
                        }
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so HttpAuthFailureException or an I/O failure while
            // reading the body reaches the Rx error channel with its own type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Serves kind 15 and blocks the calling thread; on the main thread, touch handling would stall
     * and isPressed could never turn false. After a one-second wait it emits while the view stays
     * pressed, then completes on release or disposal; a view released within that first second
     * yields no items.
     */
    public void emitWhilePressed(ObservableEmitter emitter) {
        View view = (View) target;
        SystemClock.sleep(1000L);
        int count = 0;
        while (view.isPressed()) {
            if (emitter.isDisposed()) {
                break;
            }
            // Items are numbered from 1, and the sleep after item n is 200 ms up to 10, 150 ms up
            // to 20, 100 ms up to 30 and 50 ms beyond, so item 31 arrives about 1000 + 2000 + 1500
            // + 1000 = 5500 ms after the start.
            count++;
            Integer value = count;
            emitter.onNext(value);
            // emit faster the longer the view stays pressed
            SystemClock.sleep(count > 30 ? 50L : count > 20 ? 100L : count > 10 ? 150L : 200L);
        }
        emitter.onComplete();
    }

    /**
     * Shows the subdevice menu for position. All five views are required. Each findChildViewById call
     * records its ID in missingId first, so a null result throws naming that ID and no dialog is
     * shown.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Serves kind 5; the menu is inflated fresh on every long press and shown in a new
        // BottomSheetColorDialog, so nothing carries over between presses.
        ActivityDeviceThermostatKD05P0631Subdev activity = (ActivityDeviceThermostatKD05P0631Subdev) target;
        View menuView = LayoutInflater.from(activity)
                .inflate(com.fenmedex.uehome.R.layout.view_pop_menu_kd05p0631_subdev, null, false);
        int missingId = com.fenmedex.uehome.R.id.textCancel;
        TextView textCancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(menuView, com.fenmedex.uehome.R.id.textCancel);
        if (textCancel != null) {
            missingId = com.fenmedex.uehome.R.id.text_change_name;
            TextView textChangeName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(menuView, com.fenmedex.uehome.R.id.text_change_name);
            if (textChangeName != null) {
                missingId = com.fenmedex.uehome.R.id.text_delete;
                TextView textDelete = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(menuView, com.fenmedex.uehome.R.id.text_delete);
                if (textDelete != null) {
                    missingId = com.fenmedex.uehome.R.id.text_lock;
                    TextView textLock = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(menuView, com.fenmedex.uehome.R.id.text_lock);
                    if (textLock != null) {
                        missingId = com.fenmedex.uehome.R.id.text_power;
                        TextView textPower = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(menuView, com.fenmedex.uehome.R.id.text_power);
                        if (textPower != null) {
                            // The layout's root must be a LinearLayout, otherwise this cast fails
                            // even after all five views were found.
                            LinearLayout layout = (LinearLayout) menuView;
                            BottomSheetColorDialog dialog = new BottomSheetColorDialog(activity);
                            dialog.setContentView(layout);
                            dialog.show();
                            // Each action button gets its own ThermostatSubdevClickListener with
                            // the same dialog and row position and a distinct code from 0 to 3,
                            // matching the change-name, power, lock and delete view IDs in that
                            // order.
                            textChangeName.setOnClickListener(new ThermostatSubdevClickListener(activity, dialog, position, 0));
                            textPower.setOnClickListener(new ThermostatSubdevClickListener(activity, dialog, position, 1));
                            textLock.setOnClickListener(new ThermostatSubdevClickListener(activity, dialog, position, 2));
                            textDelete.setOnClickListener(new ThermostatSubdevClickListener(activity, dialog, position, 3));
                            // Cancel only dismisses the dialog, through DismissClickListener with
                            // result 20; the adapter receives false as this listener's result.
                            ViewClickBinder.setDismissOnClick(dialog, 20, textCancel);
                            return false;
                        }
                    }
                }
            }
        }
        // Reached only when a findChildViewById call returned null; getResourceName turns
        // missingId into its package:type/name form for the message.
        String resourceName = menuView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Kinds 1 to 4, 6 and 9 to 11 call the target's hideLoading. Any other kind treats target as a
     * ConfirmClickListener, calls its host's progressHud.dismiss() and dismisses a showing dialog.
     */
    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((ActivityDeviceThermostatKD5P601TimeList) target).hideLoading();
                break;
            case 2:
                ((ActivityDeviceThermostatKP01C5610Param) target).hideLoading();
                break;
            case 3:
                ((ActivityDeviceThermostatKD05P0631EnergyData) target).hideLoading();
                break;
            case 4:
                ((ActivityDeviceThermostatKD05P0631OperationRecord) target).hideLoading();
                break;
            case 6:
                ((ActivityDeviceThermostatKD05P0631SubdevAdd) target).hideLoading();
                break;
            case 9: {
                // Each fragment case casts to its concrete class first, so a target of the wrong
                // fragment type fails here instead of dismissing another fragment's progress.
                BaseProgressFragment fragment = (ElectricityMonthFragment) target;
                fragment.dismissProgress();
                break;
            }
            case 10: {
                BaseProgressFragment fragment = (YearBarChartFragment) target;
                fragment.dismissProgress();
                break;
            }
            case 11: {
                BaseProgressFragment fragment = (YearBarChartFragment2) target;
                fragment.dismissProgress();
                break;
            }
            default: {
                // Reached for kind 12, and also for kinds without a case here such as 0, 5, 7, 8
                // or 13, whose targets fail this cast.
                PasswordErrorDialogFragment host = (PasswordErrorDialogFragment) target;
                host.progressHud.dismiss();
                Dialog dialog = host.getDialog();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            }
        }
    }

    /**
     * The overload is picked at compile time from the argument's static type, and that fixes kind:
     * View 15, DeviceControlActivity 7, String 14, PasswordErrorDialogFragment 12, WebViewFragment
     * 0, HttpClientHolder 13. A bare null argument matches several overloads and does not compile.
     */
    public DispatchTask(View target) {
        this.kind = 15;
        this.target = target;
    }

    public DispatchTask(DeviceControlActivity target) {
        this.kind = 7;
        this.target = target;
    }

    public DispatchTask(ActivityDeviceThermostatKD5P601TimeList target) {
        this.kind = 1;
        this.target = target;
    }

    public DispatchTask(ActivityDeviceThermostatKP01C5610Param target) {
        this.kind = 2;
        this.target = target;
    }

    public DispatchTask(ActivityDeviceThermostatKD05P0631EnergyData target) {
        this.kind = 3;
        this.target = target;
    }

    public DispatchTask(ActivityDeviceThermostatKD05P0631OperationRecord target) {
        this.kind = 4;
        this.target = target;
    }

    public DispatchTask(ActivityDeviceThermostatKD05P0631Subdev target) {
        this.kind = 5;
        this.target = target;
    }

    public DispatchTask(ActivityDeviceThermostatKD05P0631SubdevAdd target) {
        this.kind = 6;
        this.target = target;
    }

    public DispatchTask(ActivityKD05P6101ModeParam target) {
        this.kind = 8;
        this.target = target;
    }

    public DispatchTask(ElectricityMonthFragment target) {
        this.kind = 9;
        this.target = target;
    }

    public DispatchTask(YearBarChartFragment target) {
        this.kind = 10;
        this.target = target;
    }

    public DispatchTask(YearBarChartFragment2 target) {
        this.kind = 11;
        this.target = target;
    }

    public DispatchTask(String target) {
        this.kind = 14;
        this.target = target;
    }

    public DispatchTask(PasswordErrorDialogFragment target) {
        this.kind = 12;
        this.target = target;
    }

    /**
     * Kind 0 has no switch case anywhere; its WebViewFragment target is read by onActivityResult,
     * which does not check kind.
     */
    public DispatchTask(WebViewFragment target) {
        this.kind = 0;
        this.target = target;
    }

    public DispatchTask(HttpClientHolder target) {
        this.kind = 13;
        this.target = target;
    }

    // rethrows checked exceptions from apply without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

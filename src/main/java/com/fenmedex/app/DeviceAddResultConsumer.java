/*
 * Handles results from several RxJava streams on the device-add screen with one Consumer class.
 * The type fixed at construction picks the branch that accept runs. Type 0 limits the nickname to
 * 30 bytes and toggles its clear icon, and type 1 strips the device code to ASCII letters and
 * digits. Types 2 and 5 show loading, type 3 handles a successful add, and type 4 and any other
 * type report a Throwable. Each branch casts the item to its own type, so an instance must only be
 * subscribed to a stream of the matching kind.
 */
package com.fenmedex.app;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity;
import app.choose.DeviceEntry;
import app.dialog.SnackbarHelper;
import app.error.UiHelper;
import app.event.DeviceAddEvent;
import util.AppEventHub;
import com.fenmedex.app.utils.JSONRpc.exception.DeviceExistException;
import com.fenmedex.uehome.R;

import java.util.Objects;
import java.util.regex.Pattern;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class DeviceAddResultConsumer implements Consumer {
    /**
     * Selects the branch in accept. Any value other than 0 to 5 falls to the default branch, which
     * treats the item as a Throwable.
     */
    public final int type;
    public final ActivityAppDeviceAdd activity;

    public DeviceAddResultConsumer(ActivityAppDeviceAdd activityAppDeviceAdd, int i) {
        this.type = i;
        // The switch has only a default arm, so the activity is stored whatever the type is.
        switch (i) {
            default:
                this.activity = activityAppDeviceAdd;
                return;
        }
    }

    @Override
    public final void accept(Object item) {
        // A wrong item type for the chosen branch fails with ClassCastException at the cast.
        switch (type) {
            case 0:
                ActivityAppDeviceAdd activityAppDeviceAdd = activity;
                TextViewAfterTextChangeEvent afterTextChangeEvent = (TextViewAfterTextChangeEvent) item;
                Objects.requireNonNull(activityAppDeviceAdd);
                Editable editable = afterTextChangeEvent.getEditable();
                // A null editable skips both the byte limit and the clear-icon update.
                if (editable != null) {
                    String nickname = editable.toString().trim();
                    // Under the UTF-8 default, ten 3-byte characters make exactly 30 bytes and
                    // pass, while eleven would be truncated.
                    if (nickname.getBytes().length > 30) {
                        // The shortened text is written back and the cursor is put at its end. The
                        // clear-name icon is then shown only while the field holds any text.
                        nickname = UiHelper.truncateToBytes(nickname, 30);
                        ((EditText) activityAppDeviceAdd.binding.editDeviceName).setText(nickname);
                        ((EditText) activityAppDeviceAdd.binding.editDeviceName).setSelection(nickname.length());
                    }
                    ((ImageView) activityAppDeviceAdd.binding.imageClearName).setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
                    return;
                }
                return;
            case 1:
                ActivityAppDeviceAdd activityAppDeviceAdd2 = activity;
                TextViewTextChangeEvent afterTextChangeEvent2 = (TextViewTextChangeEvent) item;
                Objects.requireNonNull(activityAppDeviceAdd2);
                String str = afterTextChangeEvent2.getText().toString();
                // Every character that is not an ASCII letter or digit is removed; for example
                // "ab-12 c" becomes "ab12c".
                String replaceAll = Pattern.compile("[^a-zA-Z0-9]").matcher(str).replaceAll("").trim();
                // The text is rewritten only when cleaning changed it. The setText call fires a
                // new text event whose text is already clean, so this check ends the loop.
                if (!str.equals(replaceAll)) {
                    ((EditText) activityAppDeviceAdd2.binding.editDeviceCode).setText(replaceAll);
                    ((EditText) activityAppDeviceAdd2.binding.editDeviceCode).setSelection(replaceAll.length());
                    return;
                }
                return;
            case 2:
                // Both response types, here and in case 5, only show the loading indicator.
                BaseActivity activityAppDeviceAdd3 = activity;
                Disposable cloudResponse = (Disposable) item;
                activityAppDeviceAdd3.showLoading();
                return;
            case 3:
                ActivityAppDeviceAdd activityAppDeviceAdd4 = activity;
                DeviceEntry device = (DeviceEntry) item;
                // In the config-add flow the add event is always posted first. After that the flow
                // shows either the next-step dialog or goes home.
                if (activityAppDeviceAdd4.isConfigAdd) {
                    AppEventHub.instance.bus.onNext(new DeviceAddEvent(activityAppDeviceAdd4.deviceInfo));
                    if (activityAppDeviceAdd4.showNextStepDialog) {
                        // The dialog cannot be cancelled, so the user must choose back-to-home
                        // (listener mode 3) or continue network setup (listener mode 4).
                        AlertDialog.Builder a = new AlertDialog.Builder(activityAppDeviceAdd4);
                        a.setTitle(R.string.title_add_success);
                        a.setMessage(R.string.text_select_next_action);
                        a.setNegativeButton(R.string.text_back_to_home, new DeviceAddClickListener(activityAppDeviceAdd4, 3));
                        a.setPositiveButton(R.string.text_continue_config_network, new DeviceAddClickListener(activityAppDeviceAdd4, 4));
                        a.setCancelable(false);
                        a.create().show();
                        return;
                    }
                    activityAppDeviceAdd4.goHome();
                } else if ("123456".equals(activityAppDeviceAdd4.deviceId)) {
                    // When the device id equals this literal, the reset-password dialog opens with
                    // the first error message. No add event is posted, and the activity stays
                    // open.
                    activityAppDeviceAdd4.showResetPasswordDialog(activityAppDeviceAdd4.errorMessages[0]);
                } else {
                    // Any other plain add posts the event and closes the screen.
                    AppEventHub.instance.bus.onNext(new DeviceAddEvent(activityAppDeviceAdd4.deviceInfo));
                    activityAppDeviceAdd4.finish();
                    return;
                }
                return;
            case 4:
                ActivityAppDeviceAdd activityAppDeviceAdd5 = activity;
                Throwable throwable = (Throwable) item;
                Objects.requireNonNull(activityAppDeviceAdd5);
                // A DeviceExistException gets a dialog that cannot be cancelled and has one
                // confirm button (listener mode 0). Every other error only shows a snackbar.
                if (throwable instanceof DeviceExistException) {
                    String localizedMessage = throwable.getLocalizedMessage();
                    AlertDialog.Builder a2 = new AlertDialog.Builder(activityAppDeviceAdd5);
                    a2.setMessage(localizedMessage);
                    a2.setCancelable(false);
                    a2.setPositiveButton(R.string.text_confirm_and_return_device_list, new DeviceAddClickListener(activityAppDeviceAdd5, 0));
                    a2.show();
                    return;
                }
                SnackbarHelper.showInActivity(activityAppDeviceAdd5, throwable.getLocalizedMessage());
                return;
            case 5:
                BaseActivity activityAppDeviceAdd6 = activity;
                Disposable response = (Disposable) item;
                activityAppDeviceAdd6.showLoading();
                return;
            default:
                // Any type above 5 reports the error's localized message in a snackbar.
                ActivityAppDeviceAdd activityAppDeviceAdd7 = activity;
                Throwable throwable2 = (Throwable) item;
                Objects.requireNonNull(activityAppDeviceAdd7);
                SnackbarHelper.showInActivity(activityAppDeviceAdd7, throwable2.getLocalizedMessage());
                return;
        }

    }
}

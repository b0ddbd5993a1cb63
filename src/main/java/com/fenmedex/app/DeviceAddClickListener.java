/*
 * Handles a dialog button in ActivityAppDeviceAdd, with the behavior chosen by the action code
 * fixed at construction. Codes 0 and 3 go home. Code 1 validates the three password fields and, if
 * all pass, sends a password change request bound to the activity's lifecycle. Code 2 publishes a
 * DeviceAddEvent and finishes. Any other code returns the device name as a result and finishes.
 */
package com.fenmedex.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.fenmedex.uehome.R;

import app.api.request.DeviceApi;
import app.event.DeviceAddEvent;
import util.AppEventHub;
import autodispose2.AutoDisposeConverter;
import autodispose2.SingleSubscribeProxy;

public final class DeviceAddClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ActivityAppDeviceAdd activity;

    public DeviceAddClickListener(ActivityAppDeviceAdd activityAppDeviceAdd, int i) {
        this.action = i;
        this.activity = activityAppDeviceAdd;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                ActivityAppDeviceAdd activityAppDeviceAdd = this.activity;
                int i2 = ActivityAppDeviceAdd.defaultValue;
                activityAppDeviceAdd.goHome();
                return;
            case 1:
                ActivityAppDeviceAdd activityAppDeviceAdd2 = this.activity;
                String oldPassword = activityAppDeviceAdd2.oldPasswordView.getText().toString();
                String newPassword = activityAppDeviceAdd2.newPasswordView.getText().toString();
                String confirmPassword = activityAppDeviceAdd2.confirmPasswordView.getText().toString();
                // Earlier errors are cleared first so that only the field failing this attempt
                // shows one.
                activityAppDeviceAdd2.oldPasswordView.setError(null);
                activityAppDeviceAdd2.newPasswordView.setError(null);
                activityAppDeviceAdd2.confirmPasswordView.setError(null);
                // Fields are checked in order and only the first failure is reported. The old
                // password must equal the activity's deviceId, be non-empty and not be too short.
                // Each failing branch shows the dialog with errorMessages at index 1, 2 or 3.
                if (!oldPassword.equals(activityAppDeviceAdd2.deviceId) || TextUtils.isEmpty(oldPassword) || activityAppDeviceAdd2.isPasswordTooShort(oldPassword)) {
                    activityAppDeviceAdd2.oldPasswordView.setError(activityAppDeviceAdd2.getString(R.string.msg_common_passwd_error));
                    activityAppDeviceAdd2.showResetPasswordDialog(activityAppDeviceAdd2.errorMessages[1]);
                } else if (TextUtils.isEmpty(newPassword) || activityAppDeviceAdd2.isPasswordTooShort(newPassword)) {
                    activityAppDeviceAdd2.newPasswordView.setError(activityAppDeviceAdd2.getString(R.string.msg_error_password_too_short));
                    activityAppDeviceAdd2.showResetPasswordDialog(activityAppDeviceAdd2.errorMessages[2]);
                } else if (!confirmPassword.equals(newPassword)) {
                    // The confirmation must match exactly; equals compares the raw text,
                    // untrimmed.
                    activityAppDeviceAdd2.confirmPasswordView.setError(activityAppDeviceAdd2.getString(R.string.msg_error_password_confirm));
                    activityAppDeviceAdd2.showResetPasswordDialog(activityAppDeviceAdd2.errorMessages[3]);
                } else {
                    ((SingleSubscribeProxy) ((AutoDisposeConverter) activityAppDeviceAdd2.bindLifecycle()).apply(DeviceApi.changePassword(activityAppDeviceAdd2.deviceSn, activityAppDeviceAdd2.deviceId, newPassword).doOnSubscribe(new DeviceAddResultConsumer(activityAppDeviceAdd2, 5)).doFinally(new DeviceCreateTask(activityAppDeviceAdd2, 3)))).subscribe(new ResponseConsumer(activityAppDeviceAdd2, newPassword), new DeviceAddResultConsumer(activityAppDeviceAdd2, 6));
                }
                // When the change request is sent, it completes asynchronously. Its success and
                // error handlers run after this return, and the doFinally task runs on either
                // outcome.
                return;
            case 2:
                ActivityAppDeviceAdd activityAppDeviceAdd3 = this.activity;
                int i3 = ActivityAppDeviceAdd.defaultValue;
                // Subscribers on the shared event bus receive the activity's deviceInfo before the
                // screen closes.
                AppEventHub.instance.bus.onNext(new DeviceAddEvent(activityAppDeviceAdd3.deviceInfo));
                activityAppDeviceAdd3.finish();
                return;
            case 3:
                ActivityAppDeviceAdd activityAppDeviceAdd4 = this.activity;
                int i4 = ActivityAppDeviceAdd.defaultValue;
                activityAppDeviceAdd4.goHome();
                return;
            default:
                ActivityAppDeviceAdd activityAppDeviceAdd5 = this.activity;
                int i5 = ActivityAppDeviceAdd.defaultValue;
                Intent intent = new Intent();
                // The caller reads the device name under the "sn" key; -1 below is RESULT_OK.
                intent.putExtra("sn", activityAppDeviceAdd5.deviceInfo.name);
                activityAppDeviceAdd5.setResult(-1, intent);
                activityAppDeviceAdd5.finish();
                return;
        }
    }
}

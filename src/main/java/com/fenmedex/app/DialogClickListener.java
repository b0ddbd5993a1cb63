/*
 * DialogInterface.OnClickListener shared by nine screens. Each constructor records caseId 0 to 8
 * from the target's type, and onClick casts the target back and runs that screen's action. The
 * actions close the page, delete stored alarm messages, stop the device search, log in by uuid, or
 * report Boolean.FALSE to a permission callback. Only cases 0, 5, 6 and 7 call dialog.dismiss()
 * themselves.
 */
package com.fenmedex.app;

import android.content.DialogInterface;
import android.text.TextUtils;

import app.alarm.AlarmDao;
import app.choose.AlarmMsgAdapter;
import app.device.CancelAccountFragment;
import com.fenmedex.app.activity.ActivityAppSearchingDevice;
import com.fenmedex.app.activity.LoginActivity;
import permission.PermissionHelper;

import java.util.ArrayList;
import java.util.Objects;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int caseId;
    public final Object target;

    public DialogClickListener(ActivityAPConfigDevice target) {
        caseId = 0;
        this.target = target;
    }

    public DialogClickListener(ActivityAppSmsInputCodePage target) {
        caseId = 1;
        this.target = target;
    }

    public DialogClickListener(ActivityAppSmsPhoneCode target) {
        caseId = 2;
        this.target = target;
    }

    public DialogClickListener(ActivityDeviceAirConditionerSocketKP5C3 target) {
        caseId = 3;
        this.target = target;
    }

    public DialogClickListener(ActivityDeviceAirConditionerSocketKP5C3SubDevMessage target) {
        caseId = 4;
        this.target = target;
    }

    public DialogClickListener(ActivityAppSearchingDevice target) {
        caseId = 5;
        this.target = target;
    }

    public DialogClickListener(LoginActivity target) {
        caseId = 6;
        this.target = target;
    }

    public DialogClickListener(CancelAccountFragment target) {
        caseId = 7;
        this.target = target;
    }

    public DialogClickListener(PermissionHelper target) {
        caseId = 8;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (caseId) {
            case 0:
                ActivityAPConfigDevice configActivity = (ActivityAPConfigDevice) target;
                int defaultCode = ActivityAPConfigDevice.defaultCode;
                Objects.requireNonNull(configActivity);
                // The dialog is dismissed before the activity finishes, so it is detached first.
                dialog.dismiss();
                configActivity.finish();
                return;
            case 1:
                ((ActivityAppSmsInputCodePage) target).finish();
                return;
            case 2:
                ((ActivityAppSmsPhoneCode) target).finish();
                return;
            case 3:
                ActivityDeviceAirConditionerSocketKP5C3 socketActivity = (ActivityDeviceAirConditionerSocketKP5C3) target;
                // Deletion is skipped when deviceId is the empty string. A null deviceId would
                // throw NullPointerException at equals.
                if (!socketActivity.deviceId.equals("")) {
                    AlarmDao.deleteMessages(socketActivity.device.name, socketActivity.deviceId, socketActivity.getBaseContext());
                }

                return;
            case 4:
                ActivityDeviceAirConditionerSocketKP5C3SubDevMessage messageActivity = (ActivityDeviceAirConditionerSocketKP5C3SubDevMessage) target;
                // Unlike case 3, TextUtils.isEmpty also treats a null iEEEAddr as empty, so
                // deletion is skipped rather than throwing.
                if (!TextUtils.isEmpty(messageActivity.iEEEAddr)) {
                    AlarmDao.deleteMessages(messageActivity.device.name, messageActivity.iEEEAddr, messageActivity.getBaseContext());
                }

                AlarmMsgAdapter adapter = messageActivity.adapter;
                // The adapter's list is replaced and redrawn even when no deletion ran, so this
                // branch always leaves an empty list on screen.
                adapter.items = new ArrayList<>();
                adapter.notifyDataSetChanged();
                return;
            case 5:
                ActivityAppSearchingDevice searchingActivity = (ActivityAppSearchingDevice) target;
                int anInt = ActivityAppSearchingDevice.ZERO;
                // The search is stopped before the dialog closes and the page finishes.
                searchingActivity.stopSearching();
                dialog.dismiss();
                searchingActivity.finish();
                return;
            case 6:
                LoginActivity loginActivity = (LoginActivity) target;
                int defaultRequestCode = LoginActivity.DEFAULT_REQUEST_CODE;
                Objects.requireNonNull(loginActivity);
                dialog.dismiss();
                loginActivity.loginByUuid();
                return;
            case 7:
                CancelAccountFragment fragment = (CancelAccountFragment) target;
                int none = CancelAccountFragment.NONE;
                Objects.requireNonNull(fragment);
                dialog.dismiss();
                // The fragment finishes its hosting activity. requireActivity throws
                // IllegalStateException if the fragment is not attached.
                fragment.requireActivity().finish();
                return;
            default:
                ((PermissionHelper) target).callback.onActivityResult(Boolean.FALSE);
        }
    }
}

/*
 * An RxJava consumer that runs one of several small UI reactions, chosen by the mode fixed at
 * construction. Modes 0 to 2 receive text change events and strip every character that is not an
 * ASCII letter or digit, writing the cleaned text back into the field. Modes 3 and 5 receive a
 * subscription handle, hide the keyboard and then show the activity's loading indicator. Mode 4
 * and every other value receive a Throwable and show its localized message in a snackbar.
 */
package com.fenmedex.app;

import android.widget.EditText;

import app.base.BaseActivity;
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;
import app.dialog.SnackbarHelper;
import util.ActivityHelper;

import java.util.Objects;
import java.util.regex.Pattern;

public final class DeviceModifyConsumer implements Consumer {
    /**
     * Picks the branch in accept: 0–2 filter text, 3 and 5 show loading, anything else (4, 6,
     * negatives) shows an error snackbar.
     */
    public final int mode;
    public final ActivityAppDeviceModify activity;

    /**
     * The switch has only a default branch, so the activity is stored for every mode.
     */
    public DeviceModifyConsumer(ActivityAppDeviceModify activity, int mode) {
        this.mode = mode;
        switch (mode) {
            default:
                this.activity = activity;
                break;
        }
    }

    /**
     * The argument is cast to the type the mode expects, so an event of the wrong type for this
     * mode fails with ClassCastException.
     */
    @Override
    public final void accept(Object t) {
        switch (mode) {
            case 0: {
                ActivityAppDeviceModify activityAppDeviceModify = activity;
                TextViewTextChangeEvent textChangeEvent2 = (TextViewTextChangeEvent) t;
                int i = ActivityAppDeviceModify.requestCode;
                Objects.requireNonNull(activityAppDeviceModify);
                String charSequence = textChangeEvent2.getText().toString();
                // Removes everything outside a–z, A–Z and 0–9, so "ab-12 c" becomes "ab12c";
                // whitespace is already removed by the regex before trim runs. The pattern is
                // compiled again on every event.
                String replaceAll = Pattern.compile("[^a-zA-Z0-9]").matcher(charSequence).replaceAll("").trim();
                // Only changed text is written back. The setText call raises another change event
                // whose text is already clean, so that event passes through without another write.
                if (!charSequence.equals(replaceAll)) {
                    ((EditText) textChangeEvent2.getView()).setText(replaceAll);
                    ((EditText) textChangeEvent2.getView()).setSelection(replaceAll.length());
                    return;
                }
                return;
            }
            // Same filtering as mode 0, applied to whichever text stream this instance is
            // subscribed to.
            case 1: {
                ActivityAppDeviceModify activity = this.activity;
                TextViewTextChangeEvent textChangeEvent22 = (TextViewTextChangeEvent) t;
                int i2 = ActivityAppDeviceModify.requestCode;
                Objects.requireNonNull(activity);
                String charSequence = textChangeEvent22.getText().toString();
                String replaceAll = Pattern.compile("[^a-zA-Z0-9]").matcher(charSequence).replaceAll("").trim();
                if (!charSequence.equals(replaceAll)) {
                    ((EditText) textChangeEvent22.getView()).setText(replaceAll);
                    ((EditText) textChangeEvent22.getView()).setSelection(replaceAll.length());
                    return;
                }
                return;
            }
            case 2: {
                ActivityAppDeviceModify modifyActivity = this.activity;
                TextViewTextChangeEvent textChangeEvent23 = (TextViewTextChangeEvent) t;
                int i3 = ActivityAppDeviceModify.requestCode;
                Objects.requireNonNull(modifyActivity);
                String charSequence2 = textChangeEvent23.getText().toString();
                String replaceAll2 = Pattern.compile("[^a-zA-Z0-9]").matcher(charSequence2).replaceAll("").trim();
                if (!charSequence2.equals(replaceAll2)) {
                    ((EditText) textChangeEvent23.getView()).setText(replaceAll2);
                    ((EditText) textChangeEvent23.getView()).setSelection(replaceAll2.length());
                    return;
                }
                return;
            }
            case 3: {
                BaseActivity baseActivity = this.activity;
                Disposable handle = (Disposable) t;
                int i6 = ActivityAppDeviceModify.requestCode;
                // The keyboard is hidden before the loading indicator is shown.
                // The subscription handle itself is not used.
                ActivityHelper.hideKeyboard(baseActivity);
                baseActivity.showLoading();
                return;
            }
            case 4: {
                ActivityAppDeviceModify activity2 = this.activity;
                // The message from getLocalizedMessage is passed to the snackbar helper as is,
                // even when the Throwable has none.
                Throwable th = (Throwable) t;
                int i4 = ActivityAppDeviceModify.requestCode;
                Objects.requireNonNull(activity2);
                SnackbarHelper.showInActivity(activity2, th.getLocalizedMessage());
                return;
            }
            case 5: {
                BaseActivity baseActivity2 = this.activity;
                Disposable handle2 = (Disposable) t;
                int i7 = ActivityAppDeviceModify.requestCode;
                ActivityHelper.hideKeyboard(baseActivity2);
                baseActivity2.showLoading();
                return;
            }
            // Reached for every mode without its own case, and behaves exactly like mode 4.
            default: {
                ActivityAppDeviceModify activity3 = this.activity;
                Throwable th2 = (Throwable) t;
                int i5 = ActivityAppDeviceModify.requestCode;
                Objects.requireNonNull(activity3);
                SnackbarHelper.showInActivity(activity3, th2.getLocalizedMessage());
                return;
            }
        }
    }
}

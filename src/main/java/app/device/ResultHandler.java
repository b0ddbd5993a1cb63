/*
 * Reacts to RxJava emissions for the account-cancellation screen of CancelAccountFragment, with
 * code choosing the reaction. Some codes handle subscription start by disabling a button or
 * showing progress and hiding the keyboard. Others handle results: input length gates the primary
 * button, a code-send success starts the countdown and caches the send time, and the final success
 * clears the saved account entry and restarts at login. Errors show their localized message in a
 * snackbar.
 */
package app.device;

import android.content.Intent;
import android.text.Editable;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenmedex.app.activity.LoginActivity;
import com.fenmedex.app.application.App;
import com.fenmedex.app.user.UserInfoStore;
import com.fenmedex.uehome.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import app.dialog.SnackbarHelper;
import util.ActivityHelper;

import org.json.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ResultHandler implements Consumer<Object> {
    /**
     * Picks the switch branch, and each branch casts its argument to a different type, so an
     * instance must only be subscribed where that type is emitted or the cast throws
     * ClassCastException.
     */
    public final int code;
    public final CancelAccountFragment fragment;

    public /* synthetic */ ResultHandler(CancelAccountFragment fragment, int code) {
        this.code = code;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        switch (code) {
            case 0: {
                CancelAccountFragment fragment = this.fragment;
                com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent event = (com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent) o;
                int unused = CancelAccountFragment.NONE;

                Editable text = event.getEditable();
                // The primary button is enabled only when the trimmed input has at least six
                // characters, so " 12345 " trims to five and stays disabled.
                if (text != null) {
                    ((Button) fragment.binding.primaryView).setEnabled(text.toString().trim().length() >= 6);
                    break;
                }
                break;
            }
            case 1: {
                CancelAccountFragment fragment = this.fragment;
                // From subscription onward the secondary button stays disabled until
                // ViewUpdateTask kind 0 re-enables it.
                Disposable disposable = (Disposable) o;
                ((Button) fragment.binding.secondaryView).setEnabled(false);
                break;
            }
            case 2: {
                CancelAccountFragment fragment = this.fragment;
                // The message stays in the quaternary view until ViewUpdateTask kind 0 clears it
                // back to empty.
                String message = (String) o;
                ((TextView) fragment.binding.quaternaryView).setText(message);
                break;
            }
            case 3: {
                CancelAccountFragment fragment = this.fragment;
                Disposable disposable = (Disposable) o;
                int unused = CancelAccountFragment.NONE;
                // Shows the progress indicator and hides the keyboard while the request runs.
                fragment.showProgress();
                ActivityHelper.hideKeyboard(fragment.requireActivity());
                break;
            }
            case 4: {
                CancelAccountFragment fragment = this.fragment;
                JSONObject result = (JSONObject) o;
                int unused = CancelAccountFragment.NONE;

                // The countdown starts with zero seconds already elapsed.
                fragment.startCountdown(0L);

                // Records the send time in epoch seconds, milliseconds divided by 1000, under
                // code_timestamp in the Account disk cache.
                com.blankj.utilcode.util.CacheDiskUtils.getInstance("Account").put("code_timestamp", System.currentTimeMillis() / 1000);

                SnackbarHelper.showInView(fragment.getView(), fragment.getString(R.string.sms_verification_code), 0);
                break;
            }
            case 5: {
                Fragment fragment = this.fragment;
                Throwable throwable = (Throwable) o;
                int unused = CancelAccountFragment.NONE;
                SnackbarHelper.showInView(fragment.getView(), throwable.getLocalizedMessage(), 0);
                break;
            }
            case 6: {
                CancelAccountFragment fragment = this.fragment;
                Disposable disposable = (Disposable) o;
                int unused = CancelAccountFragment.NONE;
                // Shows the progress indicator and hides the keyboard while the request runs.
                fragment.showProgress();
                ActivityHelper.hideKeyboard(fragment.requireActivity());
                break;
            }
            case 7: {
                Fragment fragment = this.fragment;
                Boolean result = (Boolean) o;
                int unused = CancelAccountFragment.NONE;
                // Removes the AccountManagement preference entry keyed by the current user's
                // phone; apply writes it in the background rather than blocking.
                App.instance
                        .getSharedPreferences("AccountManagement", 0)
                        .edit()
                        .remove(UserInfoStore.InstanceHolder.instance.getUserPhone())
                        .apply();

                Intent intent = new Intent(fragment.requireContext(), LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK discards the existing task, so LoginActivity
                // becomes its only activity and back cannot return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                fragment.requireContext().startActivity(intent);
                break;
            }
            // Any code above 7, or a negative one, lands here and is treated as an error, like
            // code 5.
            default: {
                Fragment fragment = this.fragment;
                Throwable throwable = (Throwable) o;
                int unused = CancelAccountFragment.NONE;
                SnackbarHelper.showInView(fragment.getView(), throwable.getLocalizedMessage(), 0);
                break;
            }
        }
    }
}

/*
 * Dialog that collects a device password and submits it with DeviceApi.changePassword. show() adds
 * one non-cancelable instance. onAttach builds the progress HUD, onCreateDialog inflates the input
 * view and reads the device from the arguments, and the show listener wires the text watcher and
 * OK handler once the buttons exist. The watcher keeps only letters and digits and enables OK at
 * four or more characters; a click starts the request, with ResultConsumer showing the HUD on
 * subscribe and errors in a snackbar. onDetach clears the request scope and dismisses the HUD, and
 * Cancel finishes the host activity.
 */
package app.error;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fenmedex.app.ResponseConsumer;
import com.fenmedex.uehome.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.Objects;
import java.util.regex.Pattern;

import app.api.request.DeviceApi;
import app.choose.DeviceEntry;
import binding.ScopeBinder;
import binding.ScopedStream;
import disposal.DisposeScope;
import com.orhanobut.logger.Logger;
import app.base.DispatchTask;
import io.reactivex.rxjava3.core.Single;

public class PasswordErrorDialogFragment extends DialogFragment {
    /**
     * activity, editText and okButton stay null until showListener runs, and the text watcher and
     * button listeners rely on that order.
     */
    public Activity activity;
    public KProgressHUD progressHud;
    public DeviceEntry device;
    public EditText editText;
    public Button okButton;
    /**
     * Scope the change-password request is bound to; onDetach clears it.
     */
    public final DisposeScope scope = new DisposeScope();

    /**
     * The "password_error" tag keeps a second dialog from being added while one exists. The device
     * also goes in the arguments, so a fragment rebuilt after a configuration change has it.
     */
    public static void show(FragmentManager manager, DeviceEntry deviceEntry) {
        if (manager.findFragmentByTag("password_error") == null) {
            PasswordErrorDialogFragment passwordErrorDialogFragment = new PasswordErrorDialogFragment();
            // Also assigned directly, although onCreateDialog reloads it from the arguments.
            passwordErrorDialogFragment.device = deviceEntry;
            Bundle arguments = new Bundle();
            arguments.putParcelable("device", deviceEntry);
            passwordErrorDialogFragment.setArguments(arguments);
            passwordErrorDialogFragment.setCancelable(false);
            // showNow commits at once, so a call made right after already finds the tag.
            passwordErrorDialogFragment.showNow(manager, "password_error");
            return;
        }
        Logger.i("password_error对话框已存在");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The HUD is built here because ResultConsumer uses it when the request starts and onDetach()
        // uses it at teardown.
        KProgressHUD hud = new KProgressHUD(context);
        hud.setCancellable(true);
        hud.setGraceTime(200);
        hud.setBackgroundColor(android.R.color.transparent);
        hud.setCustomView(new ProgressBar(context));
        this.progressHud = hud;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.device = requireArguments().getParcelable("device");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(requireContext().getString(R.string.msg_error_invalid_device_password));
        builder.setView(View.inflate(getContext(), R.layout.view_app_device_passwd_error, null));
        // The listener is null here because the OK handler is set on the button itself in
        // showListener. A tap then does not dismiss the dialog automatically, so it stays up while
        // the request runs.
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setNegativeButton(android.R.string.cancel, this.cancelClickListener);
        Dialog dialog = builder.create();
        // getButton returns the buttons only once the dialog is shown, which is why they are wired
        // in an OnShowListener.
        dialog.setOnShowListener(this.showListener);
        dialog.getWindow().setSoftInputMode(5);
        return dialog;
    }

    @Override
    public void onDetach() {
        // Clears the request scope and then the HUD that ResultConsumer showed, before the
        // fragment loses its context.
        this.scope.clear();
        this.progressHud.dismiss();
        super.onDetach();
    }

    public final DialogInterface.OnShowListener showListener = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialogInterface) {
            PasswordErrorDialogFragment.this.activity = getActivity();
            PasswordErrorDialogFragment.this.editText = (EditText) PasswordErrorDialogFragment.this.requireDialog().findViewById(R.id.editText);
            PasswordErrorDialogFragment.this.okButton = ((AlertDialog) PasswordErrorDialogFragment.this.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
            // Starts disabled, and the watcher enables it at four characters.
            PasswordErrorDialogFragment.this.okButton.setEnabled(false);
            PasswordErrorDialogFragment.this.editText.addTextChangedListener(PasswordErrorDialogFragment.this.textWatcher);
            PasswordErrorDialogFragment.this.okButton.setOnClickListener(PasswordErrorDialogFragment.this.okClickListener);
        }
    };
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // An empty field and 1–3 characters both disable OK but show different errors, e.g.
            // "abc" shows the too-short error. Four or more characters enable OK.
            if (editable.length() == 0) {
                PasswordErrorDialogFragment.this.okButton.setEnabled(false);
                PasswordErrorDialogFragment.this.editText.setError(PasswordErrorDialogFragment.this.getString(R.string.msg_error_cannot_be_empty));
            } else if (editable.length() < 4) {
                PasswordErrorDialogFragment.this.okButton.setEnabled(false);
                PasswordErrorDialogFragment.this.editText.setError(PasswordErrorDialogFragment.this.getString(R.string.msg_error_password_too_short));
            } else {
                PasswordErrorDialogFragment.this.okButton.setEnabled(true);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String str = s.toString();
            // Strips everything but ASCII letters and digits, e.g. "a b#1" becomes "ab1".
            String strTrim = Pattern.compile("[^a-zA-Z0-9]").matcher(str).replaceAll("").trim();
            if (!str.equals(strTrim)) {
                // setText calls this watcher again, and that pass finds nothing to strip, so it
                // stops. The cursor is moved to the end because setText resets it.
                PasswordErrorDialogFragment.this.editText.setText(strTrim);
                PasswordErrorDialogFragment.this.editText.setSelection(strTrim.length());
            }
        }
    };
    public final View.OnClickListener okClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clears any earlier error before submitting.
            PasswordErrorDialogFragment.this.editText.setError(null);
            String string = PasswordErrorDialogFragment.this.editText.getText().toString();
            // The entered text is passed as both the second and third argument. Subscribing runs
            // ResultConsumer 0, which hides the keyboard and shows the HUD.
            Single request = DeviceApi.changePassword(PasswordErrorDialogFragment.this.device.name, string, string)
                    .doOnSubscribe(new ResultConsumer(PasswordErrorDialogFragment.this, 0));
            // DispatchTask runs once the request ends, whether by success, error or disposal.
            Single mapped = request.doFinally(new DispatchTask(PasswordErrorDialogFragment.this));
            DisposeScope scope = PasswordErrorDialogFragment.this.scope;
            // Success goes to ResponseConsumer with the new password, and failure goes to
            // ResultConsumer 1, which shows the error in a snackbar.
            Objects.requireNonNull(scope, "scope == null");
            ((ScopedStream) new ScopeBinder(scope).apply(mapped))
                    .subscribe(new ResponseConsumer(PasswordErrorDialogFragment.this, string), new ResultConsumer(PasswordErrorDialogFragment.this, 1));
        }
    };
    public final DialogInterface.OnClickListener cancelClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Finishes the host activity captured in onShow, with no intent extra.
            PasswordErrorDialogFragment.this.activity.finish();
        }
    };
}

/*
 * Shows a phone sign-up form and sends a registration request once its fields pass validation.
 * onCreate binds the views, wires the button and the confirm field's editor action, and, when the
 * intent has extras, fixes the phone number and keeps the SMS code. attemptRegister checks the
 * password, the confirmation and the phone number. If every check passes, it hashes the password
 * and calls the "phone_user_sign_up_by_flavor" RPC with the phone, the hash and the SMS code, and
 * RegisterCallback instances with modes 0, 1 and 2 handle the start, success and error of the
 * call.
 */
package com.fenmedex.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.action.ActionDispatcher;
import app.api.request.PhonePasswordPinParams;
import app.base.BaseActivity;
import app.error.UiHelper;
import app.net.JsonRpcClient;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.databinding.ActivityAppRegisterBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.fenmedex.uehome.R;
import org.json.JSONObject;
import core.PasswordHasher;
import viewbinding.ViewFinder;

public class ActivityAppRegister extends BaseActivity {

    // UI references.
    public ActivityAppRegisterBinding binding;
    /**
     * The EditText inside the phone TextInputLayout, taken after the binding is set.
     */
    public EditText phoneInput;
    /**
     * Starts empty. It is replaced from the "sms_code" extra, which is null when the bundle has no
     * such key.
     */
    public String smsCode = "";

    public static final int DEFAULT_INDEX = 0;

    /**
     * Every check runs, even after one has failed, so several fields can show errors at once. The
     * phone check runs last, so when it fails, the phone field gets focus over any password error.
     */
    public final void attemptRegister() {
        // Reset errors.
        phoneInput.setError(null);
        ((EditText) binding.passwordText).setError(null);
        ((EditText) binding.passwordConfirmText).setError(null);
        // Store values at the time of the register attempt.
        String userName = EditTextUtils.getTrimmedText(phoneInput);
        // Unlike the phone number, the password is used untrimmed, so spaces count toward its
        // length.
        String password = ((EditText) binding.passwordText).getText().toString();
        String passwordConfirm = ((EditText) binding.passwordConfirmText).getText().toString();

        View focusView = null;
        // cancel is set by any failed check, and focusView ends at the last failing field.
        boolean cancel = false;

        // Check for a valid password.
        if (TextUtils.isEmpty(password) || password.length() <= 4) {
            ((EditText) binding.passwordText).setError(getString(R.string.msg_error_password_too_short));
            focusView = (EditText) binding.passwordText;
            cancel = true;
        }

        // A password needs at least 5 characters; "abcd" fails. The match check then runs
        // separately, so a short password that also differs from its confirmation sets both
        // errors.
        if (!password.equals(passwordConfirm)) {
            ((EditText) binding.passwordConfirmText).setError(getString(R.string.msg_error_password_confirm));
            focusView = (EditText) binding.passwordConfirmText;
            cancel = true;
        }

        // Check for a valid phone number.
        if (TextUtils.isEmpty(userName)) {
            phoneInput.setError(getString(R.string.msg_error_cannot_be_empty));
            focusView = phoneInput;
            cancel = true;
        } else if (!(userName.length() == 11 && UiHelper.isValidPhone(userName))) {
            phoneInput.setError(getString(R.string.msg_error_invalid_phone_number));
            focusView = phoneInput;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt to register and focus the
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Send the sign-up request.

            String hashedPass = PasswordHasher.hash(password);
            String pinCode = smsCode;

            PhonePasswordPinParams param = new PhonePasswordPinParams(userName, hashedPass, pinCode);

            JSONObject jReq = new JSONObject(param);

            // Mode 0 runs on subscription. The ActionDispatcher in doFinally runs after either
            // success or error. The stream passes through bindLifecycle() before being subscribed,
            // with mode 1 on success and mode 2 on error.
            JsonRpcClient.defaultClient.callRpcWithJson(
                    "sms_mgr", "phone_user_sign_up_by_flavor", jReq)
                    .doOnSubscribe(new RegisterCallback(this, 0))
                    .doFinally(new ActionDispatcher(this))
                    .to(bindLifecycle())
                    .subscribe(new RegisterCallback(this, 1),
                            new RegisterCallback(this, 2));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_app_register, null, false);
        // missingId always names the view currently being looked up, so the exception reports the
        // first absent one.
        int missingId = R.id.loginForm;
        LinearLayout loginForm = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.loginForm);
        if (loginForm != null) {
            missingId = R.id.loginProgress;
            ProgressBar loginProgress = (ProgressBar) ViewFinder.findChildViewById(rootView, R.id.loginProgress);
            if (loginProgress != null) {
                missingId = R.id.password;
                EditText passwordText = (EditText) ViewFinder.findChildViewById(rootView, R.id.password);
                if (passwordText != null) {
                    missingId = R.id.passwordComfirm;
                    EditText passwordConfirmText = (EditText) ViewFinder.findChildViewById(rootView, R.id.passwordComfirm);
                    if (passwordConfirmText != null) {
                        missingId = R.id.phone;
                        TextInputLayout phoneLayout = (TextInputLayout) ViewFinder.findChildViewById(rootView, R.id.phone);
                        if (phoneLayout != null) {
                            missingId = R.id.phoneSignInButton;
                            Button signInButton = (Button) ViewFinder.findChildViewById(rootView, R.id.phoneSignInButton);
                            if (signInButton != null) {
                                missingId = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(rootView, R.id.toolbar);
                                if (toolbar != null) {
                                    binding = new ActivityAppRegisterBinding((LinearLayout) rootView, loginForm, loginProgress,
                                            passwordText, passwordConfirmText, phoneLayout, signInButton, toolbar);
                                    setContentView(binding.getRoot());

                                    // Set up the login form.
                                    phoneInput = ((TextInputLayout) binding.phoneLayout).getEditText();

                                    ((Button) binding.signInButton).setOnClickListener(new ClickDispatchListener(this));
                                    ((EditText) binding.passwordConfirmText).setOnEditorActionListener(new EditorActionHandler(this));

                                    // Extras are optional. When present, the user name defaults to
                                    // "" and the phone field is made non-editable by removing its
                                    // key listener.
                                    Bundle b = getIntent().getExtras();
                                    if (b != null) {
                                        String userName = b.getString("user_name", "");
                                        phoneInput.setText(userName);
                                        phoneInput.setKeyListener(null);
                                        smsCode = b.getString("sms_code");
                                    }
                                    // Returning skips the missing-view exception below.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view lookup returned null; the message includes the view's
        // resource name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

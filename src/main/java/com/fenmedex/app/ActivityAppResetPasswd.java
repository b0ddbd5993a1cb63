/*
 * Runs the password-reset form: onCreate inflates the layout, checks that each required view
 * exists, builds the binding and wires the sign-in button and the confirm field's keyboard action
 * to submit. The launching intent's extras can supply a user name, which fills the account field
 * and locks it, and an SMS code kept in smsCode. submit checks the password length, that both
 * passwords match and that the phone is valid, and focuses the last field that failed. If
 * everything passes, it sends the phone, the hashed password and smsCode over JSON-RPC, then shows
 * a snackbar and finishes.
 */
package com.fenmedex.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.action.ActionDispatcher;
import app.api.request.PhonePasswordPinAltParams;
import app.base.BaseActivity;
import app.binding2.DialogWeekConfigBinding;
import app.dialog.SnackbarHelper;
import app.error.UiHelper;
import app.net.JsonRpcClient;
import core.PasswordHasher;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.fenmedex.uehome.R;

import org.json.JSONObject;

import viewbinding.ViewFinder;

public class ActivityAppResetPasswd extends BaseActivity {

    /**
     * Compared with editor action ids; its value 0 is the same id as EditorInfo.IME_NULL.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Starts as ""; onCreate overwrites it from the "sms_code" extra, and submit sends it with the
     * reset request.
     */
    public String smsCode = "";

    /**
     * Assigned once in onCreate after every view lookup succeeds; submit reads the password fields
     * through it.
     */
    public DialogWeekConfigBinding binding;


    // UI references.
    public EditText accountEdit;
    /**
     * Each lookup is nested inside the previous one, so the first absent view stops setup and
     * reaches the throw at the end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_app_reset_passwd, null, false);
        // missingId is updated before each lookup, so the exception names exactly the view that
        // was not found.
        int missingId = R.id.loginForm;
        LinearLayout loginForm = (LinearLayout) ViewFinder.findChildViewById(view, R.id.loginForm);
        if (loginForm != null) {
            missingId = R.id.password;
            EditText password = (EditText) ViewFinder.findChildViewById(view, R.id.password);
            if (password != null) {
                missingId = R.id.passwordComfirm;
                EditText passwordConfirm = (EditText) ViewFinder.findChildViewById(view, R.id.passwordComfirm);
                if (passwordConfirm != null) {
                    missingId = R.id.phone;
                    TextInputLayout phone = (TextInputLayout) ViewFinder.findChildViewById(view, R.id.phone);
                    if (phone != null) {
                        missingId = R.id.phoneSignInButton;
                        Button phoneSignInButton = (Button) ViewFinder.findChildViewById(view, R.id.phoneSignInButton);
                        if (phoneSignInButton != null) {
                            missingId = R.id.toolbar;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                binding = new DialogWeekConfigBinding((LinearLayout) view, loginForm, password,
                                        passwordConfirm, phone, phoneSignInButton, toolbar);
                                setContentView(binding.getRoot());

                                // Set up the login form.

                                accountEdit = ((TextInputLayout) binding.quaternaryView).getEditText();

                                ((Button) binding.headerView).setOnClickListener(v -> {
                                    // A button click runs the same validation as the keyboard
                                    // action on the confirm field.
                                    submit();
                                });

                                ((EditText) binding.secondaryView).setOnEditorActionListener((textView, id, keyEvent) -> {
                                    // Done, IME_NULL (which is also sent for the Enter key) and
                                    // the 0 flag all submit; returning true consumes the event so
                                    // the keyboard does no default action.
                                    if (id == DEFAULT_FLAG || id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                                        submit();
                                        return true;
                                    }
                                    return false;
                                });

                                // Without extras the account field stays editable and smsCode
                                // stays "".
                                Bundle bundle = getIntent().getExtras();
                                if (bundle != null) {
                                    String userName = bundle.getString("user_name", "");

                                    // 自动填入用户名
                                    UiHelper.setTextSafely((TextInputLayout) binding.quaternaryView, userName);

                                    // 手机号码不允许修改
                                    accountEdit.setKeyListener(null);

                                    // getString without a default returns null when the key is
                                    // absent, which replaces the "" start value.
                                    smsCode = bundle.getString("sms_code");
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full resource name
        // of that id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    /**
     * Clears old errors, then runs the checks in order; each failing check overwrites focusView,
     * so focus lands on the last failure. Example: password "abc", confirm "abd", empty phone
     * flags all three fields and focuses the account field.
     */
    public final void submit() {
        accountEdit.setError(null);
        ((EditText) binding.primaryView).setError(null);
        ((EditText) binding.secondaryView).setError(null);

        // Only the phone is trimmed; passwords are read as typed, so spaces count toward length
        // and matching.
        String phone = EditTextUtils.getTrimmedText(accountEdit);
        String password = ((EditText) binding.primaryView).getText().toString();
        String passwordConfirm = ((EditText) binding.secondaryView).getText().toString();

        boolean cancel = false;
        View focusView = null;

        // 密码验证
        if (TextUtils.isEmpty(password) || password.length() <= 4) {
            ((EditText) binding.primaryView).setError(getString(R.string.msg_error_password_too_short));
            // The check above rejects four characters or fewer: "abcd" fails and "abcde" passes.
            focusView = (EditText) binding.primaryView;
            cancel = true;
        }

        // 密码验证
        if (!password.equals(passwordConfirm)) {
            ((EditText) binding.secondaryView).setError(getString(R.string.msg_error_password_confirm));
            // This check is independent of the length check, so both password errors can show at
            // once.
            focusView = (EditText) binding.secondaryView;
            cancel = true;
        }

        // 账号验证
        if (TextUtils.isEmpty(phone)) {
            accountEdit.setError(getString(R.string.msg_error_cannot_be_empty));
            focusView = accountEdit;
            cancel = true;
        } else if (!(phone.length() == 11 && UiHelper.isValidPhone(phone))) {
            // && short-circuits, so a 10-character input fails on length before
            // UiHelper.isValidPhone is called.
            accountEdit.setError(getString(R.string.msg_error_invalid_phone_number));
            focusView = accountEdit;
            cancel = true;
        }
        // Every branch that sets cancel also sets focusView, so it is non-null here.
        if (cancel) {
            focusView.requestFocus();
            return;
        }

        // The password is hashed with PasswordHasher before it goes into the request together with
        // the phone and smsCode.
        JSONObject object = new JSONObject(new PhonePasswordPinAltParams(phone, PasswordHasher.hash(password), smsCode));
        // Calls phone_user_reset_pwd on sms_mgr; doFinally runs ActionDispatcher after success or
        // error, bindUntilDestroy ties the call to this activity, and errors show as a snackbar on
        // the content view.
        JsonRpcClient.defaultClient.callRpcWithJson("sms_mgr", "phone_user_reset_pwd", object)
                .doOnSuccess(result -> {
                    // The snackbar is shown before finish so the confirmation appears as the
                    // screen closes.
                    SnackbarHelper.showInActivity(ActivityAppResetPasswd.this, getString(R.string.msg_change_passwd_finish));
                    finish();
                })
                .doFinally(new ActionDispatcher(this))
                .to(bindUntilDestroy())
                .subscribe(result -> {
                }, err -> UiHelper.showSnackBarForError(err, getWindow().getDecorView().findViewById(android.R.id.content)));
    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    public void onStop() {
        super.onStop();
    }
}

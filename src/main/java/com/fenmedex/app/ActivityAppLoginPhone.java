/*
 * Signs a user in with a phone number and password, and forwards results from verification screens
 * to registration or password reset. onCreate requires six views, then wires a keyboard action
 * handler, two watchers that clear field errors and three click handlers before prefilling the
 * stored phone number. signIn validates both fields and stops at the first failure, showing it on
 * that field. It then sends a user_login JSON-RPC call whose start, end, success and error go to
 * handlers that receive this activity. onActivityResult turns an OK result for request code 0x21
 * or 0x22 into the matching next screen, passing the phone and SMS code along.
 */
package com.fenmedex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import org.json.JSONObject;

import app.action.ActionDispatcher;
import app.api.request.LoginParams;
import app.base.BaseActivity;
import app.binding2.DialogWeekConfigBinding;
import com.fenmedex.app.user.UserInfoStore;
import app.net.JsonRpcClient;
import app.error.UiHelper;
import viewbinding.ViewFinder;

public class ActivityAppLoginPhone extends BaseActivity {
    public final static int requestCode = 0;
    public DialogWeekConfigBinding binding;
    /**
     * The watcher reads binding only when it fires, which happens only after onCreate has assigned
     * binding and added the watcher, so it never sees binding unset even though this field is
     * initialized first.
     */
    public final TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            ((EditText) binding.secondaryView).setError(null);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };
    public final TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            ((EditText) binding.primaryView).setError(null);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_app_login_phone, null, false);
        // Id of the view that is looked up next, reported if it is missing
        int missingId = R.id.forget;
        TextView forget = (TextView) ViewFinder.find(view, R.id.forget);
        if (forget != null) {
            missingId = R.id.password;
            EditText passwordText = (EditText) ViewFinder.find(view, R.id.password);
            if (passwordText != null) {
                missingId = R.id.phone;
                EditText phoneText = (EditText) ViewFinder.find(view, R.id.phone);
                if (phoneText != null) {
                    missingId = R.id.phoneSignInButton;
                    Button signInButton = (Button) ViewFinder.find(view, R.id.phoneSignInButton);
                    if (signInButton != null) {
                        missingId = R.id.register;
                        TextView register = (TextView) ViewFinder.find(view, R.id.register);
                        if (register != null) {
                            missingId = R.id.toolbar;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.find(view, R.id.toolbar);
                            if (toolbar != null) {
                                binding = new DialogWeekConfigBinding((LinearLayout) view, forget, passwordText,
                                        phoneText, signInButton, register, toolbar);
                                setContentView(binding.getRootLayout());

                                ((EditText) binding.primaryView).setOnEditorActionListener(new EditorActionHandler(this));

                                ((EditText) binding.secondaryView).addTextChangedListener(phoneWatcher);
                                ((EditText) binding.primaryView).addTextChangedListener(passwordWatcher);
                                ((TextView) binding.quaternaryView).setOnClickListener(new LoginPhoneClickListener(this, 0));
                                ((TextView) binding.headerView).setOnClickListener(new LoginPhoneClickListener(this, 1));
                                ((Button) binding.tertiaryView).setOnClickListener(new LoginPhoneClickListener(this, 2));

                                // The stored phone is written after the watchers are added, so
                                // this setText also runs phoneWatcher, which only clears an error
                                // that is not yet set.
                                String userPhone = UserInfoStore.InstanceHolder.instance.getUserPhone();
                                if (!TextUtils.isEmpty(userPhone)) {
                                    ((EditText) binding.secondaryView).setText(userPhone);
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Both errors are cleared first so messages from a previous attempt don't linger; the phone is
     * checked before the password, so at most one error is shown per attempt.
     */
    public final void signIn() {
        ((EditText) binding.secondaryView).setError(null);
        ((EditText) binding.primaryView).setError(null);
        String component1 = EditTextUtils.getTrimmedText((EditText) binding.secondaryView);
        String password = ((EditText) binding.primaryView).getText().toString();
        try {
            // validatePhone signals failure by throwing; its message is shown on the phone field
            // and no request is sent.
            validatePhone(component1);
        } catch (IllegalArgumentException e) {
            ((EditText) binding.secondaryView).setError(e.getLocalizedMessage());
            return;
        }
        try {
            // Lengths up to 4 are rejected, so "abcd" fails and "abcde" passes; the password is
            // used exactly as typed.
            if (password.length() <= 4) {
                throw new IllegalArgumentException(getString(R.string.msg_error_password_too_short));
            }
        } catch (IllegalArgumentException e2) {
            ((EditText) binding.primaryView).setError(e2.getLocalizedMessage());
            return;
        }
        LoginParams loginParams = new LoginParams(component1, password);
        // The request starts only on subscribe: doOnSubscribe runs its handler as it starts,
        // doFinally runs ActionDispatcher once the call succeeds, fails or is disposed, and the
        // two handlers in subscribe receive the result or the error.
        JsonRpcClient.defaultClient.callRpcWithJson("db_agent2", "user_login", new JSONObject(loginParams))
                .doOnSubscribe(new AppLoginPhoneConsumer(this, 0)).doFinally(new ActionDispatcher(this)).to(bindUntilDestroy())
                .subscribe(new AppLoginPhoneConsumer(this, 1), new AppLoginPhoneConsumer(this, 2));
    }

    /**
     * Checks run in order: empty, then exact length 11, then UiHelper.isValidPhone. A 10-character
     * entry, for example, fails the length check before the pattern check runs, and both of those
     * later failures share the same message.
     */
    public final void validatePhone(String phone) throws IllegalArgumentException {
        if (TextUtils.isEmpty(phone)) {
            throw new IllegalArgumentException(getString(R.string.msg_error_cannot_be_empty));
        } else if (phone.length() != 11) {
            throw new IllegalArgumentException(getString(R.string.msg_error_invalid_phone_number));
        } else if (!UiHelper.isValidPhone(phone)) {
            throw new IllegalArgumentException(getString(R.string.msg_error_invalid_phone_number));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and results without data start nothing, and an OK result for any other
        // request code is ignored too.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String phone = data.getStringExtra("phone");
            String smsCode = data.getStringExtra("sms_code");
            // 0x21 continues with registration, 0x22 with password reset
            if (requestCode == 0x21) {
                // The two branches build the same extras and differ only in the activity they
                // start.
                Intent intent = new Intent();
                intent.setClass(this, ActivityAppRegister.class);
                Bundle extras = new Bundle();
                extras.putString("user_name", phone);
                extras.putString("sms_code", smsCode);
                extras.putString("sms_country", "86");
                intent.putExtras(extras);
                startActivity(intent);
            } else if (requestCode == 0x22) {
                Intent intent = new Intent();
                intent.setClass(this, ActivityAppResetPasswd.class);
                Bundle extras = new Bundle();
                extras.putString("user_name", phone);
                extras.putString("sms_code", smsCode);
                extras.putString("sms_country", "86");
                intent.putExtras(extras);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

/*
 * Runs a screen where the user enters a phone number, asks for an SMS code and submits. The
 * get-code button and the sign-in button share SmsPhoneClickListener, told apart by index 0 and 1.
 * ResendTimer is built in onCreate for 60 s with 1 s ticks. While it runs, it keeps the get-code
 * button disabled with a seconds-left label, and it enables the button again when it finishes.
 * While the button is disabled, back and the up arrow ask for confirmation instead of leaving.
 * onDestroy cancels the timer.
 */
package com.fenmedex.app;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity;
import app.error.UiHelper;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import viewbinding.ViewFinder;

public class ActivityAppSmsPhoneCode extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Its value 0 is the same id as EditorInfo.IME_NULL.
     */
    public static final int DEFAULT_FLAG = 0;

    public com.fenmedex.uehome.databinding.ActivityAppRegisterCodeBinding binding;

    public String phone;

    /**
     * Built in onCreate and cancelled in onDestroy; its callbacks change buttonGetCode.
     */
    public ResendTimer timer;

    /**
     * An inner class, so its callbacks reach the enclosing activity's binding.
     */
    public class ResendTimer extends CountDownTimer {
        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Integer division truncates the seconds, so 59500 ms left shows 59 in the label.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            ((Button) binding.buttonGetCode).setEnabled(false);
            ((Button) binding.buttonGetCode).setClickable(false);
            ((Button) binding.buttonGetCode).setText("重试(" + millisUntilFinished / 1000 + ")");
        }

        /**
         * Enables the button again; back and up read that enabled state to decide whether to
         * confirm.
         */
        @Override
        public void onFinish() {
            ((Button) binding.buttonGetCode).setEnabled(true);
            ((Button) binding.buttonGetCode).setText("重新获取");
            ((Button) binding.buttonGetCode).setClickable(true);
        }
    }

    @Override
    public boolean showHomeAsUp() {
        return false;
    }

    /**
     * Returns true unless the number is exactly 11 characters and passes UiHelper.isValidPhone; a
     * null argument throws on length(), and a 10-character input fails without calling the helper.
     */
    public final boolean isPhoneInvalid(String phone) {
        return !(phone.length() == 11 && UiHelper.isValidPhone(phone));
    }

    /**
     * The negative button only dismisses; the positive button is handled by DialogClickListener.
     */
    public final void showRetryConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(android.R.string.dialog_alert_title);
        builder.setMessage("验证码短信可能稍有延迟,确定返回?");
        builder.setPositiveButton("返回吧", new DialogClickListener(this));
        builder.setNegativeButton("再等等", null);
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // A disabled get-code button means the countdown is running, so back asks first; otherwise
        // back works as normal.
        if (!((Button) binding.buttonGetCode).isEnabled()) {
            showRetryConfirm();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_app_register_code, null, false);
        // Same pattern as in other screens: missingId names the first view not found.
        int missingId = R.id.code;
        Button codeButton = (Button) ViewFinder.findChildViewById(view, R.id.code);
        if (codeButton != null) {
            missingId = R.id.editText2;
            TextView editText2 = (TextView) ViewFinder.findChildViewById(view, R.id.editText2);
            if (editText2 != null) {
                missingId = R.id.editTextCode;
                EditText editTextCode = (EditText) ViewFinder.findChildViewById(view, R.id.editTextCode);
                if (editTextCode != null) {
                    missingId = R.id.loginForm;
                    LinearLayout loginForm = (LinearLayout) ViewFinder.findChildViewById(view, R.id.loginForm);
                    if (loginForm != null) {
                        missingId = R.id.phone;
                        EditText phoneText = (EditText) ViewFinder.findChildViewById(view, R.id.phone);
                        if (phoneText != null) {
                            missingId = R.id.phoneSignInButton;
                            Button phoneSignInButton = (Button) ViewFinder.findChildViewById(view, R.id.phoneSignInButton);
                            if (phoneSignInButton != null) {
                                missingId = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    binding = new com.fenmedex.uehome.databinding.ActivityAppRegisterCodeBinding((LinearLayout) view,
                                            codeButton, editText2, editTextCode, loginForm, phoneText, phoneSignInButton, toolbar);
                                    setContentView(binding.getRoot());

                                    ((Button) binding.buttonGetCode).setOnClickListener(new SmsPhoneClickListener(this, 0));

                                    ((Button) binding.phoneSignInButton).setOnClickListener(new SmsPhoneClickListener(this, 1));
                                    // Created but not started here: 60000 ms total with a tick
                                    // every 1000 ms.
                                    timer = new ResendTimer(60000, 1000);

                                    // Set up the login form.

                                    Bundle bundle = getIntent().getExtras();
                                    if (bundle != null) {
                                        // The "" default keeps trim() from running on null when
                                        // the key is absent.
                                        String userName = bundle.getString("user_name", "").trim();
                                        EditText phoneView = (EditText) binding.editPhone;
                                        if (userName != null && !userName.isEmpty() && phoneView != null) {
                                            phoneView.requestFocus();
                                            phoneView.setText(userName);
                                            // Focus is requested before setting the text, and the
                                            // selection puts the cursor after the prefilled name.
                                            phoneView.setSelection(userName.length());
                                        }
                                    }

                                    ((EditText) binding.editCode).setOnEditorActionListener((textView, id, keyEvent) -> {
                                        // Done and Enter are consumed without submitting; only the
                                        // sign-in button's listener acts.
                                        if (id == DEFAULT_FLAG || id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                                            return true;
                                        }
                                        return false;
                                    });
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so no later tick updates views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow asks first only while the countdown is running; otherwise it falls
            // through to the default handling.
            if (!((Button) binding.buttonGetCode).isEnabled()) {
                showRetryConfirm();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

}

/*
 * Runs the phone entry step: openNextPage checks the number (non-empty, exactly 11 characters,
 * UiHelper.isValidPhone) and starts ActivityAppSmsInputCodePage for result with request code 1,
 * passing the number as "phone". When that page returns RESULT_OK with data, this activity passes
 * the same result back to its caller and finishes. Extras can prefill the trimmed user name. The
 * sign-in button is handled by ClickDispatchListener.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.base.BaseActivity;
import app.error.UiHelper;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.fenmedex.uehome.R;

import viewbinding.ViewFinder;

public class ActivityAppSmsInputPhonePage extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;


    public com.fenmedex.uehome.databinding.ActivityAppSmsInputPhonePageBinding binding;
    // UI references.
    public EditText phoneEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this).inflate(R.layout.activity_app_sms_input_phone_page, null, false);
        // Same pattern as in other screens: missingId names the first view not found.
        int missingId = R.id.phone;
        TextInputLayout phoneLayout = (TextInputLayout) ViewFinder.findChildViewById(view, R.id.phone);
        if (phoneLayout != null) {
            missingId = R.id.phoneSignInButton;
            Button phoneSignInButton = (Button) ViewFinder.findChildViewById(view, R.id.phoneSignInButton);
            if (phoneSignInButton != null) {
                missingId = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    binding = new com.fenmedex.uehome.databinding.ActivityAppSmsInputPhonePageBinding((LinearLayout) view, phoneLayout, phoneSignInButton, toolbar);
                    setContentView(binding.getRoot());

                    // Set up the login form.
                    ((Button) binding.phoneSignInButton).setOnClickListener(new ClickDispatchListener(this));

                    // The inner EditText of the TextInputLayout; openNextPage reads it and clears
                    // its error.
                    phoneEdit = ((TextInputLayout) binding.phoneLayout).getEditText();

                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                        // The "" default keeps trim() from running on null when the key is absent.
                        String userName = bundle.getString("user_name", "").trim();

                        // 自动填入用户名
                        UiHelper.setTextSafely((TextInputLayout) binding.phoneLayout, userName);
                    }
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with non-null data and request code 1 is passed on; a cancelled code page
        // leaves this page open.
        if (resultCode == RESULT_OK) {
            if (data == null) return;
            if (requestCode == 1) {
                // Returns the code page's own Intent, so the caller receives its extras unchanged.
                setResult(RESULT_OK, data);
                finish();
            }
        }

    }

    @Override
    public void onResume() {
        // Both lifecycle overrides only call super.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void openNextPage() {
        // Errors are cleared on both the EditText and its layout, but new errors are set only on
        // the layout.
        phoneEdit.setError(null);
        ((TextInputLayout) binding.phoneLayout).setError(null);

        String phone = EditTextUtils.getTrimmedText(phoneEdit);

        // The null check comes first because getTrimmedText's result is tested before use.
        if (phone == null || phone.isEmpty()) {
            ((TextInputLayout) binding.phoneLayout).setError(getString(R.string.msg_error_cannot_be_empty));
        } else if (phone.length() == 11 && UiHelper.isValidPhone(phone)) {
            // The code page reads this number from the "phone" extra and displays it.
            Intent intent = new Intent(this, ActivityAppSmsInputCodePage.class);
            intent.putExtra("phone", phone);
            startActivityForResult(intent, 1);
        } else {
            ((TextInputLayout) binding.phoneLayout).setError(getString(R.string.msg_error_invalid_phone_number));
        }
    }
}

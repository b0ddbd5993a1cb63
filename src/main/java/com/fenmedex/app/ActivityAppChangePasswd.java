/*
 * Password-change form for the signed-in user. onCreate checks six views, sends the sign-in
 * button's clicks to ClickDispatchListener and the confirmation field's editor action to
 * EditorActionHandler. submitPasswordChange clears old errors and validates in order: old password
 * present and long enough, new password long enough, then the confirmation matches. It stops at
 * the first failure, setting an error and focus on that field. When all checks pass, it calls
 * "user_change_pwd" on "db_agent2" through JsonRpcClient, with ChangePasswdConsumer variants 0, 1
 * and 2 for start, success and error, and the call is bound to the activity's lifetime.
 */
package com.fenmedex.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.uehome.R;

import app.action.ActionDispatcher;
import app.base.BaseActivity;
import core.PasswordHasher;
import app.binding2.DialogWeekConfigBinding;
import app.net.JsonRpcClient;
import app.api.request.PasswordChangeParams;
import viewbinding.ViewFinder;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAppChangePasswd extends BaseActivity {
    public static final int REQ_REGISTER = 0;

    public DialogWeekConfigBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_app_change_passwd, null, false);
        // missingId follows the lookup in progress, so the exception reports the first absent view
        // in declaration order.
        int missingId = R.id.newPassword;
        EditText newPasswordEdit = (EditText) ViewFinder.findChildViewById(view, R.id.newPassword);
        if (newPasswordEdit != null) {
            missingId = R.id.newPassword2;
            EditText newPassword2Edit = (EditText) ViewFinder.findChildViewById(view, R.id.newPassword2);
            if (newPassword2Edit != null) {
                missingId = R.id.oldPassword;
                EditText oldPasswordEdit = (EditText) ViewFinder.findChildViewById(view, R.id.oldPassword);
                if (oldPasswordEdit != null) {
                    missingId = R.id.phone;
                    TextInputLayout phoneLayout = (TextInputLayout) ViewFinder.findChildViewById(view, R.id.phone);
                    if (phoneLayout != null) {
                        missingId = R.id.phoneSignInButton;
                        Button signInButton = (Button) ViewFinder.findChildViewById(view, R.id.phoneSignInButton);
                        if (signInButton != null) {
                            missingId = R.id.toolbar;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                binding = new DialogWeekConfigBinding((LinearLayout) view, newPasswordEdit,
                                        newPassword2Edit, oldPasswordEdit, phoneLayout, signInButton, toolbar);
                                setContentView(binding.getRoot());

                                ((Button) binding.headerView).setOnClickListener(new ClickDispatchListener(this));
                                ((EditText) binding.secondaryView).setOnEditorActionListener(new EditorActionHandler(this));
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
     * As read below, tertiaryView holds the old password, primaryView the new one and
     * secondaryView the confirmation; all three errors are cleared first so earlier messages do
     * not linger.
     */
    public final void submitPasswordChange() {
        ((EditText) binding.tertiaryView).setError(null);
        ((EditText) binding.primaryView).setError(null);
        ((EditText) binding.secondaryView).setError(null);

        String oldPasswd = ((EditText) binding.tertiaryView).getText().toString();
        String newPasswd = ((EditText) binding.primaryView).getText().toString();
        String newPasswd2 = ((EditText) binding.secondaryView).getText().toString();

        // An empty old password gets its own message before the length check.
        if (TextUtils.isEmpty(oldPasswd)) {
            ((EditText) binding.tertiaryView).setError(getString(R.string.msg_error_cannot_be_empty));
            ((EditText) binding.tertiaryView).requestFocus();
            return;
        }

        // The limit is inclusive: "abcd" (4 characters) is rejected and "abcde" (5) passes, so the
        // minimum is five characters.
        boolean tooShort = oldPasswd.length() <= 4;
        if (tooShort) {
            ((EditText) binding.tertiaryView).setError(getString(R.string.msg_error_password_too_short));
            ((EditText) binding.tertiaryView).requestFocus();
            return;
        }

        // The new password uses the same five-character minimum, and the empty case is folded into
        // the too-short message.
        tooShort = TextUtils.isEmpty(newPasswd) || newPasswd.length() <= 4;
        if (tooShort) {
            ((EditText) binding.primaryView).setError(getString(R.string.msg_error_password_too_short));
            ((EditText) binding.primaryView).requestFocus();
            return;
        }

        // The comparison is exact and case-sensitive, so "Abcde" and "abcde" do not match.
        boolean equals = newPasswd.equals(newPasswd2);
        if (!equals) {
            ((EditText) binding.secondaryView).setError(getString(R.string.msg_error_password_confirm));
            ((EditText) binding.secondaryView).requestFocus();
            return;
        }

        JSONObject smartUserPasswd = new JSONObject();
        // If filling this object throws JSONException, the method returns before any request is
        // sent.
        try {
            smartUserPasswd.put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
            smartUserPasswd.put("passwd_o", PasswordHasher.hash(oldPasswd));
            smartUserPasswd.put("passwd_n", PasswordHasher.hash(newPasswd));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // The request parameters are built from the plain text of the old and new fields.
        JSONObject params = new JSONObject(new PasswordChangeParams(oldPasswd, newPasswd));

        // doOnSubscribe fires variant 0 as the call starts, and doFinally runs ActionDispatcher
        // after either outcome; bindUntilDestroy drops results once the activity is destroyed.
        JsonRpcClient.defaultClient
                .callRpcWithJson("db_agent2", "user_change_pwd", params)
                .doOnSubscribe(new ChangePasswdConsumer(this, 0))
                .doFinally(new ActionDispatcher(this))
                .to(bindUntilDestroy())
                .subscribe(new ChangePasswdConsumer(this, 1), new ChangePasswdConsumer(this, 2));
    }

    @Override
    public void onStop() {
        super.onStop();

    }
}

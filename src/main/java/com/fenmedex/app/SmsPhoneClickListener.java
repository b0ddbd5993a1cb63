/*
 * Click handler for the SMS phone-code screen, with the constructor's kind choosing the action.
 * Kind 0 validates the phone field and opens a confirmation dialog whose OK button gets a
 * DialogClickListener3 holding the phone. Other kinds validate both phone and code, then call
 * sms_mgr phone_user_check_pin over JsonRpcClient. That request wires SmsPhoneCodeCallback kinds
 * 0, 1 and 2 to subscribe, success and error, runs SmsPhoneCodeRunnable at the end, and is bound
 * to the activity lifecycle. Both paths store the trimmed phone in activity.phone before
 * validating it.
 */
package com.fenmedex.app;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.api.request.PhonePinParams;
import app.net.JsonRpcClient;

import com.fenmedex.uehome.R;

import org.json.JSONObject;
import io.reactivex.rxjava3.core.Single;
import autodispose2.AutoDisposeConverter;
import autodispose2.SingleSubscribeProxy;

public final class SmsPhoneClickListener implements View.OnClickListener {

    public SmsPhoneClickListener(ActivityAppSmsPhoneCode activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Validate the phone number, then ask for confirmation before sending the code
                boolean cancel = true;
                ((EditText) activity.binding.editPhone).setError(null);
                // Each failing branch below assigns focusView, so it is non-null whenever cancel
                // stays true.
                View focusView;
                // The assignment inside the condition stores the trimmed text on the activity even
                // when it then fails validation.
                if (TextUtils.isEmpty(activity.phone = ((EditText) activity.binding.editPhone).getText().toString().trim())) {
                    ((EditText) activity.binding.editPhone).setError(activity.getString(R.string.msg_error_cannot_be_empty));
                    focusView = (EditText) activity.binding.editPhone;
                } else if (activity.isPhoneInvalid(activity.phone)) {
                    ((EditText) activity.binding.editPhone).setError(activity.getString(R.string.msg_error_invalid_phone_number));
                    focusView = (EditText) activity.binding.editPhone;
                } else {
                    focusView = null;
                    cancel = false;
                }
                if (cancel) {
                    focusView.requestFocus();
                } else {
                    // The phone is captured now and handed to the dialog listener, so OK uses the
                    // number that was shown in the message.
                    String phone = activity.phone;
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    builder.setTitle("\u786e\u8ba4\u624b\u673a\u53f7");
                    String message = "\u77ed\u4fe1\u9a8c\u8bc1\u7801\u5c06\u53d1\u9001\u5230" + phone;
                    builder.setMessage(message);
                    builder.setPositiveButton(android.R.string.ok, new DialogClickListener3(activity, phone));
                    // A null listener means Cancel only closes the dialog.
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.show();
                }
                break;
            }
            default: {
                // Validate phone and code, then check the code with the server
                if (TextUtils.isEmpty(activity.phone = ((EditText) activity.binding.editPhone).getText().toString().trim())) {
                    ((EditText) activity.binding.editPhone).setError(activity.getString(R.string.msg_error_cannot_be_empty));
                    ((EditText) activity.binding.editPhone).requestFocus();
                } else if (activity.isPhoneInvalid(activity.phone)) {
                    ((EditText) activity.binding.editPhone).setError(activity.getString(R.string.msg_error_invalid_phone_number));
                    ((EditText) activity.binding.editPhone).requestFocus();
                } else if (TextUtils.isEmpty(((EditText) activity.binding.editCode).getText().toString().trim())) {
                    ((EditText) activity.binding.editCode).setError("\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                    ((EditText) activity.binding.editCode).requestFocus();
                } else {
                    // Trimmed the same way as in the empty check above, so the sent code matches
                    // what was validated.
                    String code = ((EditText) activity.binding.editCode).getText().toString().trim();
                    String phone = activity.phone;
                    JSONObject params = new JSONObject(new PhonePinParams(phone, code));
                    // doOnSubscribe runs callback kind 0 as soon as the request is subscribed,
                    // before any reply arrives.
                    Single observable = JsonRpcClient.defaultClient.callRpcWithJson("sms_mgr", "phone_user_check_pin", params)
                            .doOnSubscribe(new SmsPhoneCodeCallback(activity, 0));
                    SmsPhoneCodeRunnable action = new SmsPhoneCodeRunnable(activity, 0);
                    // doFinally runs the action once the Single succeeds, fails or is disposed, so
                    // it fires on every outcome.
                    Single request = observable.doFinally(action);
                    ((SingleSubscribeProxy) ((AutoDisposeConverter) activity.bindLifecycle()).apply(request))
                            .subscribe(new SmsPhoneCodeCallback(activity, 1), new SmsPhoneCodeCallback(activity, 2));
                }
            }
        }

    }

    public final int kind;
    public final ActivityAppSmsPhoneCode activity;
}

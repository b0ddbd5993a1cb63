/*
 * Click handler for the SMS code page, chosen by caseId. Case 0 checks the typed code against the
 * page's phone over JSON-RPC, and any other value sends a new code to that phone. Each request
 * reports its start, success and error to SmsInputResultConsumer, and an SmsCodeCountdownTask runs
 * in doFinally.
 */
package com.fenmedex.app;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.api.request.PhonePinParams;
import app.api.request.SmsPinApi;
import app.net.JsonRpcClient;
import io.reactivex.rxjava3.core.Single;
import org.json.JSONObject;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;

public final class SmsCodeClickListener implements View.OnClickListener {
    public final int caseId;
    public final ActivityAppSmsInputCodePage activity;

    public SmsCodeClickListener(ActivityAppSmsInputCodePage activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                ActivityAppSmsInputCodePage verifyPage = activity;
                // The input is trimmed, so a field holding only spaces counts as empty and shows
                // an error instead of sending a request.
                boolean codeEmpty = TextUtils.isEmpty(((EditText) verifyPage.binding.topPanel).getText().toString().trim());
                if (codeEmpty) {
                    ((EditText) verifyPage.binding.topPanel).setError("验证码不能为空");
                } else {
                    String code = ((EditText) verifyPage.binding.topPanel).getText().toString().trim();
                    String phone = verifyPage.phone;
                    // PhonePinParams pairs the phone with the trimmed code to form the params for
                    // sms_mgr's phone_user_check_pin call.
                    JSONObject params = new JSONObject(new PhonePinParams(phone, code));
                    Single checkRequest = JsonRpcClient.defaultClient.callRpcWithJson("sms_mgr", "phone_user_check_pin", params).doOnSubscribe(new SmsInputResultConsumer(verifyPage, 0));
                    SmsCodeCountdownTask countdown = new SmsCodeCountdownTask(verifyPage, 0);
                    // doFinally runs countdown case 0 once the check succeeds or fails. Start,
                    // success and error go to SmsInputResultConsumer cases 0, 1 and 2.
                    Single checkTask = checkRequest.doFinally(countdown);
                    ((SingleSubscribeProxy) ((AutoDisposeConverter) verifyPage.bindUntilDestroy()).apply(checkTask)).subscribe(new SmsInputResultConsumer(verifyPage, 1), new SmsInputResultConsumer(verifyPage, 2));
                }
                return;
            default:
                ActivityAppSmsInputCodePage resendPage = activity;
                // sendPinSms gets the phone and false. Start, success and error go to
                // SmsInputResultConsumer cases 3, 4 and 5, and countdown case 1 runs in doFinally.
                Single sendRequest = SmsPinApi.sendPinSms(resendPage.phone, false).doOnSubscribe(new SmsInputResultConsumer(resendPage, 3));
                SmsCodeCountdownTask resendCountdown = new SmsCodeCountdownTask(resendPage, 1);
                Single sendTask = sendRequest.doFinally(resendCountdown);
                ((SingleSubscribeProxy) ((AutoDisposeConverter) resendPage.bindUntilDestroy()).apply(sendTask)).subscribe(new SmsInputResultConsumer(resendPage, 4), new SmsInputResultConsumer(resendPage, 5));
        }
    }
}

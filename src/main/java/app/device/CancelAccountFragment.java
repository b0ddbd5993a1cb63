/*
 * Runs the screen where the user types an SMS verification code to cancel the account.
 * onCreateView binds the code field, two buttons and two labels; onViewCreated, which needs that
 * binding, wires listeners and either sends a code at once or resumes a countdown from a cached
 * send time. sendSmsCode, startCountdown and verifyAndCancel each build an RxJava chain whose
 * subscribe, finish and result steps go to ResultHandler and ViewUpdateTask with a numeric code,
 * and each chain passes through bindUntilDestroy before subscribing. isSatisfied answers a leave
 * request with a confirmation dialog.
 */
package app.device;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.DialogClickListener;
import com.fenmedex.app.EditTextUtils;
import com.fenmedex.app.EditorActionHandler;
import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.app.user.UserInfoStore;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.TimeUnit;

import app.api.request.SmsPinApi;
import app.base.BaseProgressFragment;
import app.base.Condition;
import app.binding2.DialogTimePickerBinding;
import app.error.UiHelper;
import thermostat.ErrorHandlingConsumer;
import app.helper.RxUtils;
import app.net.JsonRpcClient;
import autodispose2.ObservableSubscribeProxy;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import autodispose2.AutoDisposeConverter;
import autodispose2.SingleSubscribeProxy;
import rxview.RxViews;
import viewbinding.ViewFinder;

public class CancelAccountFragment extends BaseProgressFragment implements Condition {
    public static final int NONE = 0;
    public DialogTimePickerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_cancel_account, viewgroup, false);
        // i is moved to each ID just before that view is looked up, so the exception at the end
        // names the first required view the layout lacks.
        int i = R.id.button_ok;
        Button button = (Button) ViewFinder.findChildView(view, R.id.button_ok);
        if (button != null) {
            i = R.id.button_retry;
            Button button1 = (Button) ViewFinder.findChildView(view, R.id.button_retry);
            if (button1 != null) {
                i = R.id.edit_code1;
                EditText dualButtonBar = (EditText) ViewFinder.findChildView(view, R.id.edit_code1);
                if (dualButtonBar != null) {
                    i = R.id.text_phone;
                    TextView textView = (TextView) ViewFinder.findChildView(view, R.id.text_phone);
                    if (textView != null) {
                        i = R.id.text_timer;
                        TextView textView2 = (TextView) ViewFinder.findChildView(view, R.id.text_timer);
                        if (textView2 != null) {
                            binding = new DialogTimePickerBinding((ConstraintLayout) view, button, button1, dualButtonBar, textView, textView2);
                            return (ConstraintLayout) view;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Every text change in the code field goes to ResultHandler with code 0; the keyboard's
        // editor action goes to EditorActionHandler, and the two buttons get ClickHandler codes 0
        // and 1.
        RxViews.afterTextChangeEvents((EditText) binding.toolbar).to(bindUntilDestroy()).subscribe(new ResultHandler(this, 0), ErrorHandlingConsumer.PRINT_STACK_TRACE_19);
        ((EditText) binding.toolbar).setOnEditorActionListener(new EditorActionHandler(this));
        ((Button) binding.secondaryView).setOnClickListener(new ClickHandler(this, 0));
        ((Button) binding.primaryView).setOnClickListener(new ClickHandler(this, 1));
        ((TextView) binding.tertiaryView).setText(String.format(getString(R.string.text_cod_has_been_sent_to), UserInfoStore.InstanceHolder.instance.getUserPhone()));
        // Time the last code was sent, kept in the disk cache; 0 when nothing is cached
        // Stays 0L unless a cached value is read. 0 means a new code is sent right away.
        Object timestamp = com.blankj.utilcode.util.CacheDiskUtils.getInstance("Account").getSerializable("code_timestamp", 0L);
        // The cast assumes the cache holds a Long, which the 0L default also is.
        long longValue = (Long) timestamp;
        if (longValue == 0L) {
            sendSmsCode();
        } else {
            // The cache holds seconds since the epoch, so this passes the seconds already elapsed:
            // a stored 1000 with a current time of 1030 seconds gives 30.
            startCountdown((System.currentTimeMillis() / 1000L) - longValue);
        }
    }

    /**
     * Always answers false after showing a non-cancelable dialog; only its OK button, through
     * DialogClickListener, acts further, while Cancel just closes it.
     */
    @Override
    public boolean isSatisfied() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(android.R.string.dialog_alert_title);
        builder.setMessage(R.string.confirm_return_and_restart);
        builder.setCancelable(false);
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setPositiveButton(android.R.string.ok, new DialogClickListener(this));
        builder.show();
        return false;
    }

    public final void startCountdown(long elapsedSeconds) {
        // Emits 0, 1, ... 59 once a second, the first at once, and completes after the 60th tick.
        Observable interval = Observable.interval(0L, 1L, TimeUnit.SECONDS).take(60L);
        CountdownMapper mapper = new CountdownMapper(elapsedSeconds, 0);
        Observable mapped = interval.filter(mapper);
        CountdownMapper mapper1 = new CountdownMapper(elapsedSeconds, 1);
        // Values are delivered on the main thread so the subscriber can touch views; ResultHandler
        // code 1 runs on subscribe.
        Observable chain = mapped.map(mapper1).observeOn(AndroidSchedulers.mainThread()).compose(new RxUtils.Transformer<>()).doOnSubscribe(new ResultHandler(this, 1));
        ViewUpdateTask task = new ViewUpdateTask(this, 0);
        // doFinally runs ViewUpdateTask code 0 whether the countdown completes, fails or is
        // disposed.
        Observable finallyObservable = chain.doFinally(task);
        ((ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(finallyObservable)).subscribe(new ResultHandler(this, 2));
    }

    public final void verifyAndCancel() {
        String a = EditTextUtils.getTrimmedText((EditText) binding.toolbar);
        // An empty or all-whitespace code marks the field with an error and sends no request.
        if (TextUtils.isEmpty(a)) {
            ((EditText) binding.toolbar).setError("验证码不能为空");
            return;
        }

        ObjectNode objectNode = JsonUtils.newObjectNode();
        objectNode.put("flavor", "DemoApp");
        objectNode.put("phone", UserInfoStore.InstanceHolder.instance.getUserPhone());
        objectNode.put("pin", a);
        objectNode.put("lang", UiHelper.getLanguageCode());
        objectNode.put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
        // Calls phone_user_cancel on the sms_mgr service with the phone, code, language and user
        // ID; ResultHandler code 6 runs when the call is subscribed.
        Single request = JsonRpcClient.defaultClient.callRpc("sms_mgr", "phone_user_cancel", objectNode).doOnSubscribe(new ResultHandler(this, 6));
        RpcResponseMapper mapper = RpcResponseMapper.userInfoFetcher;
        Single mapped = request.flatMap(mapper);
        ViewUpdateTask task = new ViewUpdateTask(this, 2);
        // ViewUpdateTask code 2 runs once the call ends in any way; results reach ResultHandler
        // code 7 and errors code 8.
        Single finallySingle = mapped.doFinally(task);
        ((SingleSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(finallySingle)).subscribe(new ResultHandler(this, 7), new ResultHandler(this, 8));
    }

    public final void sendSmsCode() {
        // Requests a new PIN SMS for the stored phone with false as second argument; handler codes
        // 3, 4 and 5 cover subscribe, success and error, and ViewUpdateTask code 1 runs at the
        // end.
        SmsPinApi.sendPinSms(UserInfoStore.InstanceHolder.instance.getUserPhone(), false).doOnSubscribe(new ResultHandler(this, 3)).doFinally(new ViewUpdateTask(this, 1)).to(bindUntilDestroy())
                .subscribe(new ResultHandler(this, 4), new ResultHandler(this, 5));
    }
}

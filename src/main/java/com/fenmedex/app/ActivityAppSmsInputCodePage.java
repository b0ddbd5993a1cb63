/*
 * Runs the SMS code entry screen for the phone number passed in the "phone" extra. onCreate shows
 * that number and posts countdownRunnable on the handler. The runnable hides bottomPanel and shows
 * a waiting text with the seconds left, reposting itself every second until 60 ticks pass, then
 * restores the panel. Back and the up arrow both open a confirm dialog whose positive button goes
 * to DialogClickListener. The OK and retry views share SmsCodeClickListener, told apart by index 0
 * and 1. onDestroy removes pending posts and drops the handler.
 */
package com.fenmedex.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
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
import app.binding2.VariantPanelBinding;
import app.dialog.SnackbarHelper;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import viewbinding.ViewFinder;

@SuppressLint("DefaultLocale")
public class ActivityAppSmsInputCodePage extends BaseActivity {

    /**
     * Its value 0 is the same id as EditorInfo.IME_NULL.
     */
    public static final int DEFAULT_FLAG = 0;


    public VariantPanelBinding binding;

    /**
     * Filled from the "phone" extra and shown in detailText; stays "" if there are no extras.
     */
    public String phone = "";

    /**
     * Created with the activity, so it posts to the thread that built it.
     */
    public Handler handler = new Handler();

    /**
     * Ticks counted by countdownRunnable, from 0 to 60; reset to 0 when the countdown ends.
     */
    public int elapsedSeconds = 0;

    /**
     * Each run shows 60 - elapsedSeconds: the first run shows 60 and the last shows 1 (at 59), and
     * the run at 60 restores the panel, so about 60 seconds pass.
     */
    public final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            ((LinearLayout) binding.bottomPanel).setVisibility(View.GONE);
            ((TextView) binding.extraText).setVisibility(View.VISIBLE);
            // Example: with elapsedSeconds 45 the text shows 15 seconds, then the count becomes 46
            // and the next run is scheduled.
            if (elapsedSeconds < 60) {
                ((TextView) binding.extraText).setText(getString(R.string.text_transform_string_int_string_null,
                        getString(R.string.text_please_wait), 60 - elapsedSeconds, getString(R.string.common_unit_seconds)));
                elapsedSeconds++;
                // Reschedules itself, so the countdown stops only on reaching 60 or when onDestroy
                // removes the callbacks.
                handler.postDelayed(this, 1000);
            } else {
                ((LinearLayout) binding.bottomPanel).setVisibility(View.VISIBLE);
                ((TextView) binding.extraText).setVisibility(View.GONE);
                // The reset lets a later post of the runnable start a full 60-second countdown
                // again.
                elapsedSeconds = 0;
            }
        }
    };

    /**
     * The negative button has no listener, so it only dismisses; the positive button is handled by
     * DialogClickListener.
     */
    public final void showRetryConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(android.R.string.dialog_alert_title);
        builder.setMessage("验证码短信可能稍有延迟,确定返回并重新开始?");
        builder.setPositiveButton("返回吧", new DialogClickListener(this));
        builder.setNegativeButton("再等等", null);
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; it always asks first.
        showRetryConfirm();
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_app_sms_input_code_page, null, false);
        int missingId = R.id.buttonOk;
        Button buttonOk = (Button) ViewFinder.findChildViewById(view, R.id.buttonOk);
        if (buttonOk != null) {
            missingId = R.id.buttonRetry;
            TextView buttonRetry = (TextView) ViewFinder.findChildViewById(view, R.id.buttonRetry);
            if (buttonRetry != null) {
                missingId = R.id.editTextCode;
                EditText editTextCode = (EditText) ViewFinder.findChildViewById(view, R.id.editTextCode);
                if (editTextCode != null) {
                    missingId = R.id.retryViewGroup;
                    LinearLayout retryViewGroup = (LinearLayout) ViewFinder.findChildViewById(view, R.id.retryViewGroup);
                    if (retryViewGroup != null) {
                        missingId = R.id.textView4;
                        TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.textView4);
                        if (textView4 != null) {
                            missingId = R.id.textViewPhone;
                            TextView textViewPhone = (TextView) ViewFinder.findChildViewById(view, R.id.textViewPhone);
                            if (textViewPhone != null) {
                                missingId = R.id.textViewTimer;
                                TextView textViewTimer = (TextView) ViewFinder.findChildViewById(view, R.id.textViewTimer);
                                if (textViewTimer != null) {
                                    missingId = R.id.toolbar;
                                    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        binding = new VariantPanelBinding((LinearLayout) view, buttonOk, buttonRetry,
                                                editTextCode, retryViewGroup, textView4, textViewPhone, textViewTimer, toolbar);
                                        setContentView(binding.getRoot());

                                        ((Button) binding.leftButton).setOnClickListener(new SmsCodeClickListener(this, 0));
                                        ((TextView) binding.titleText).setOnClickListener(new SmsCodeClickListener(this, 1));

                                        Bundle bundle = getIntent().getExtras();
                                        if (bundle != null) {
                                            phone = bundle.getString("phone", "");
                                        }

                                        ((TextView) binding.detailText).setText(phone);

                                        // Starts the countdown on the handler's next message pass,
                                        // without an initial delay.
                                        handler.post(countdownRunnable);

                                        ((EditText) binding.topPanel).setOnEditorActionListener((textView, id, keyEvent) -> {
                                            // Done and Enter are consumed without submitting; only
                                            // the OK button's listener acts on the code.
                                            if (id == DEFAULT_FLAG || id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                                                return true;
                                            }
                                            return false;
                                        });
                                        // An optional "msg" extra is shown once as a snackbar when
                                        // the screen opens.
                                        String snackTip = getIntent().getStringExtra("msg");
                                        if (snackTip != null) {
                                            SnackbarHelper.showInActivity(this, snackTip);
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view was not found; missingId names it.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing every pending post stops countdownRunnable from touching views after destroy;
        // the handler is cleared after that.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through the same confirm dialog as back.
        if (item.getItemId() == android.R.id.home) {
            showRetryConfirm();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}

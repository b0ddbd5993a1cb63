/*
 * Runs the device search screen. It pulses an LED drawable and three staggered ring animations,
 * shows a 60-second countdown, and follows configuration progress sent as local
 * "configStatusChange" broadcasts. Status 0 highlights the first step label and status 1 the
 * second. Status 1 also starts polling every five seconds through ActionDispatcher, with results
 * going to ResponseConsumer and errors to TaskResultConsumer. If the countdown ends while
 * configSucceeded is false, the screen opens ActivityAPConfigResult with the failure image and
 * title and then finishes. onCreate binds APConfigService and registers the receiver, and
 * onDestroy undoes that setup along with pending handler posts, the timer and the animations.
 */
package com.fenmedex.app;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.service.APConfigService;
import com.fenmedex.uehome.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.action.ActionDispatcher;
import app.base.BaseActivity;
import binding.ActivityApConfigDeviceBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import com.jaeger.library.StatusBarUtil;
import viewbinding.ViewFinder;

/**
 * 搜索设备界面
 */
public class ActivityAPConfigDevice extends BaseActivity {

    public static final int defaultCode = 0;

    public ActivityApConfigDeviceBinding binding;

    public ConfigTimer countDownTimer;

    public String ssid;

    public String ssidPassword;

    /**
     * Created while the activity is built, so posts from it run on the main thread. onDestroy
     * clears all pending posts, so a countdown that has not started yet is dropped.
     */
    public final Handler handler = new Handler();

    /**
     * Holds the three ring sets built in onCreate. Entries stay null if onCreate throws before
     * building them, which is why onDestroy checks each one.
     */
    private final AnimatorSet[] ringAnimations = new AnimatorSet[3];

    public APConfigService.LocalBinder configService;
    /**
     * Kept so onDestroy can unbind the same connection that was bound; null means nothing is
     * bound.
     */
    public ServiceConnection serviceConnection;

    /**
     * Read by ConfigTimer.onFinish. While false, the timeout sends the user to the failure result;
     * once true, the timeout does nothing.
     */
    public boolean configSucceeded = false;

    @Override
    public void setupToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, getToolbar());
    }

    /**
     * Asks the user to confirm leaving the search. The dialog can't be dismissed by back or an
     * outside touch, so only its buttons close it. Cancel just closes it, and OK hands over to
     * DialogClickListener.
     */
    public final void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.cancel_searching);
        // 不可取消
        builder.setCancelable(false);
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setPositiveButton(android.R.string.ok, new DialogClickListener(this));
        builder.show();
    }

    /**
     * Registered with LocalBroadcastManager in onCreate. It acts only on the "configStatusChange"
     * action and branches on the int "status" extra.
     */
    public final BroadcastReceiver configStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("configStatusChange".equals(action)) {
                // A missing status extra reads as 0, so it is treated like the first step. Values
                // other than 0 and 1 are ignored.
                int status = intent.getIntExtra("status", 0);
                switch (status) {
                    case 0: {
                        // Step one is active: the first label is selected at full opacity, and the
                        // second is unselected and dimmed to 0.4.
                        binding.text1.setSelected(true);
                        binding.text1.setAlpha(1.0f);

                        ((TextView) binding.text2).setSelected(false);
                        ((TextView) binding.text2).setAlpha(0.4f);
                        break;
                    }
                    case 1: {
                        // The device info sent with status 1 is handed to both the poller and the
                        // response consumer.
                        APConfigService.DeviceInfo deviceInfo = (APConfigService.DeviceInfo) intent.getSerializableExtra("data");

                        // Step two is active: both labels are selected, but the first is dimmed to
                        // 0.4 and the second is shown at full opacity.
                        binding.text1.setSelected(true);
                        binding.text1.setAlpha(0.4f);

                        ((TextView) binding.text2).setSelected(true);
                        ((TextView) binding.text2).setAlpha(1.0f);

                        // Emits after 1 second and then every 5 seconds (at 1 s, 6 s, 11 s and so
                        // on). Each tick is mapped through an ActionDispatcher built with
                        // deviceInfo into a Maybe, and flatMapMaybe lets a new tick start before
                        // the previous result arrives. Results go to ResponseConsumer, and an
                        // error ends the stream at TaskResultConsumer. Every status-1 broadcast
                        // starts its own stream.
                        Observable
                                .interval(1L, 5L, TimeUnit.SECONDS)
                                .flatMapMaybe((Function<Long, Maybe<Object>>) new ActionDispatcher(deviceInfo))
                                .to(bindUntilDestroy())
                                .subscribe(
                                        new ResponseConsumer(ActivityAPConfigDevice.this, deviceInfo),
                                        new TaskResultConsumer(ActivityAPConfigDevice.this));
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
    };

    /**
     * Builds one ring pulse but does not start it. view0 fades from 1 to 0 while growing from 1x
     * to 4x, and view1 fades from 0 to 1, each over 3000 ms and repeating without end (repeat
     * count -1). The set's start delay offsets only the first run. With delays of 0, 1000 and 2000
     * ms and a 3000 ms cycle, the three rings stay a third of a cycle apart.
     */
    public final AnimatorSet startRingAnimation(int startDelay, View view0, View view1) {
        ObjectAnimator animation00 = ObjectAnimator.ofFloat(view0, "alpha", 1.0f, 0.0f)
                .setDuration(3000);
        animation00.setRepeatCount(-1);

        ObjectAnimator animation01 = ObjectAnimator.ofFloat(view0, "scaleX", 1.0f, 4.0f)
                .setDuration(3000);
        animation01.setRepeatCount(-1);

        ObjectAnimator animation02 = ObjectAnimator.ofFloat(view0, "scaleY", 1.0f, 4.0f)
                .setDuration(3000);
        animation02.setRepeatCount(-1);

        ObjectAnimator animation1 = ObjectAnimator.ofFloat(view1, "alpha", 0.0f, 1.0f)
                .setDuration(3000);
        animation1.setRepeatCount(-1);
        animation1.setRepeatMode(ValueAnimator.RESTART);

        AnimatorSet animation = new AnimatorSet();
        // All four animators run together as one set, so cancelling the set stops the whole pulse.
        animation.play(animation00).with(animation1).with(animation01).with(animation02);
        animation.setStartDelay(startDelay);

        return animation;
    }

    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are looked up by hand from a layout inflated without a parent. Each step stores
        // its ID in id before the lookup, so the exception below names the first missing view. For
        // example, a missing text2 leaves id at R.id.text2.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_ap_config_device, null, false);
        int id = R.id.button_stop;
        Button buttonStop = (Button) ViewFinder.find(view, R.id.button_stop);
        if (buttonStop != null) {
            id = R.id.image_led_quick;
            ImageView imageLedQuick = (ImageView) ViewFinder.find(view, R.id.image_led_quick);
            if (imageLedQuick != null) {
                id = R.id.image_led_slow;
                ImageView imageLedSlow = (ImageView) ViewFinder.find(view, R.id.image_led_slow);
                if (imageLedSlow != null) {
                    id = R.id.image_ring0;
                    ImageView imageRing0 = (ImageView) ViewFinder.find(view, R.id.image_ring0);
                    if (imageRing0 != null) {
                        id = R.id.image_ring1;
                        ImageView imageRing1 = (ImageView) ViewFinder.find(view, R.id.image_ring1);
                        if (imageRing1 != null) {
                            id = R.id.image_ring2;
                            ImageView imageRing2 = (ImageView) ViewFinder.find(view, R.id.image_ring2);
                            if (imageRing2 != null) {
                                id = R.id.image_ring3;
                                ImageView imageRing3 = (ImageView) ViewFinder.find(view, R.id.image_ring3);
                                if (imageRing3 != null) {
                                    id = R.id.image_ring4;
                                    ImageView imageRing4 = (ImageView) ViewFinder.find(view, R.id.image_ring4);
                                    if (imageRing4 != null) {
                                        id = R.id.image_ring5;
                                        ImageView imageRing5 = (ImageView) ViewFinder.find(view, R.id.image_ring5);
                                        if (imageRing5 != null) {
                                            id = R.id.text1;
                                            TextView text1 = (TextView) ViewFinder.find(view, R.id.text1);
                                            if (text1 != null) {
                                                id = R.id.text2;
                                                TextView text2 = (TextView) ViewFinder.find(view, R.id.text2);
                                                if (text2 != null) {
                                                    id = R.id.text_count_down;
                                                    TextView textCountDown = (TextView) ViewFinder.find(view, R.id.text_count_down);
                                                    if (textCountDown != null) {
                                                        id = R.id.toolbar;
                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.find(view, R.id.toolbar);
                                                        if (toolbar != null) {
                                                            // The binding is built and the rest of setup runs
                                                            // only when every required view is present.
                                                            binding = new ActivityApConfigDeviceBinding((LinearLayout) view,
                                                                    buttonStop, imageLedQuick, imageLedSlow, imageRing0,
                                                                    imageRing1, imageRing2, imageRing3, imageRing4,
                                                                    imageRing5, text1, text2, textCountDown, toolbar);
                                                            setContentView(binding.getRootLayout());

                                                            ((Button) binding.buttonStop).setOnClickListener(new ClickDispatchListener(this));

                                                            Intent extraIntent = getIntent();
                                                            // Both values come from the launching intent and are
                                                            // null when the extra is absent.
                                                            ssid = extraIntent.getStringExtra("ssid");
                                                            ssidPassword = extraIntent.getStringExtra("ssid_password");

                                                            // Posted rather than called, so the countdown starts
                                                            // on a later pass of the main loop. If the activity
                                                            // is destroyed first, onDestroy removes the post.
                                                            handler.post(this::startCountDown);

                                                            ((AnimationDrawable) ((ImageView) binding.imageLedQuick).getDrawable()).start();

                                                            // Each set pairs one of rings 0 to 2, fading out and
                                                            // growing, with one of rings 3 to 5, fading in. The
                                                            // three sets start 0, 1000 and 2000 ms apart.
                                                            ringAnimations[0] = startRingAnimation(0, (ImageView) binding.imageRing0, (ImageView) binding.imageRing3);
                                                            ringAnimations[1] = startRingAnimation(1000, (ImageView) binding.imageRing1, (ImageView) binding.imageRing4);
                                                            ringAnimations[2] = startRingAnimation(2000, (ImageView) binding.imageRing2, (ImageView) binding.imageRing5);
                                                            for (AnimatorSet ringAnimation : ringAnimations) {
                                                                ringAnimation.start();
                                                            }

                                                            // 广播接收配置流程
                                                            IntentFilter filter = new IntentFilter("configStatusChange");
                                                            // Pairs with the unregister in onDestroy. A local
                                                            // registration hears only broadcasts sent inside
                                                            // this app process.
                                                            LocalBroadcastManager.getInstance(this).registerReceiver(configStatusReceiver, filter);

                                                            serviceConnection = new APConfigServiceConnection(this);
                                                            // BIND_AUTO_CREATE creates APConfigService if it is
                                                            // not running. The connection is saved so onDestroy
                                                            // can unbind it.
                                                            bindService(new Intent(this, APConfigService.class), serviceConnection, BIND_AUTO_CREATE);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message carries that view's full
        // resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        // 清空消息代码
        handler.removeCallbacksAndMessages(null);

        // Cancelling here stops onFinish from opening the result screen and stops onTick from
        // writing to the views after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        for (AnimatorSet ringAnimation : ringAnimations) {
            if (ringAnimation != null) {
                ringAnimation.cancel();
            }
        }

        if (configService != null) {
            configService = null;
        }

        // Unbinds only when a connection was set, since onCreate may throw before binding.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(configStatusReceiver);

        super.onDestroy();
    }

    /**
     * Starts the search's one-minute countdown, shown in seconds.
     */
    public final void startCountDown() {
        // Replaces whatever timer the field held, ticking every 1000 ms over 60000 ms. onDestroy
        // cancels the timer held in the field.
        countDownTimer = new ConfigTimer(60000, 1000);
        countDownTimer.start();
    }

    /**
     * Inner timer that reads configSucceeded and writes to the enclosing activity's binding, so it
     * must not outlive the activity; onDestroy cancels it.
     */
    public class ConfigTimer extends CountDownTimer {

        public ConfigTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // 已收到配置成功的消息时，就不在这里进行跳转了。
            if (configSucceeded == false) {
                // Failure path: the fail icon goes in imageId and the failed title in title, the
                // two extras ActivityAPConfigResult reads. finish then keeps back from returning
                // here.
                startActivity(
                        new Intent()
                                .setClass(ActivityAPConfigDevice.this, ActivityAPConfigResult.class)
                                .putExtra("imageId", R.drawable.config_device_ap_icon_fail)
                                .putExtra("title", getString(R.string.title_device_configuration_failed))
                );
                finish();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, and the format pads to two digits. For
            // example, 45300 ms shows "45s" and 5999 ms shows "05s".
            int second = (int) (millisUntilFinished / 1000);
            ((TextView) binding.textCountDown).setText(String.format(Locale.getDefault(), "%02ds", second));
        }
    }
}

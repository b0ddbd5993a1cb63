/*
 * Shows an upgrade screen for one device passed in the intent. onCreate binds the views and wires
 * the two buttons to UpgradeClickListener codes 0 and 1. It then prepares three pulsing alpha
 * animators and calls DeviceApi.checkUpgrade with the device's name, retrying up to three times.
 * checkForUpdate is a separate chain that polls every 10 seconds through DeviceUpgradeHandler and
 * Functions stages and reports through DeviceUpgradeCallback codes 2 to 4. Both chains are
 * disposed when the activity is destroyed.
 */
package com.fenmedex.app;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.api.request.DeviceApi;
import app.base.BaseDeviceActivity;
import control.AcModeController;
import databinding.DeviceUpgradeBinding;
import function.Functions;
import app.choose.DeviceEntry;
import com.jaeger.library.StatusBarUtil;
import util.LifecycleBinder;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import autodispose2.AutoDisposeConverter;
import autodispose2.SingleSubscribeProxy;
import autodispose2.ObservableSubscribeProxy;

public class ActivityDeviceUpgrade extends BaseDeviceActivity {
    public static final int NONE = 0;

    /**
     * Pulses the logo's alpha. It is built in onCreate but not started there.
     */
    public ObjectAnimator upgradingAnimator;
    /**
     * Pulses layoutUpgrading in the same way and is likewise only built in onCreate.
     */
    public ObjectAnimator textAnimator;
    /**
     * Starts empty; onCreate does not set it.
     */
    public String versionText = "";
    public DeviceUpgradeBinding binding;

    /**
     * StatusBarUtil is called with alpha 0, so no tint is drawn over the status bar. The toolbar
     * is passed as the view to move below the status bar.
     */
    @Override
    public void setupToolbar() {
        // Makes the status bar translucent over the toolbar.
        StatusBarUtil.setTranslucentForImageView(this, 0, getToolbar());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent, so every lookup below searches the detached tree.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_upgrade, null, false);
        // id tracks the lookup in progress, so the exception at the end names the first view that
        // was missing.
        int id = R.id.button_update_success;
        Button buttonUpdateSuccess = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_update_success);
        if (buttonUpdateSuccess != null) {
            id = R.id.button_upgrade;
            Button buttonUpgrade = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_upgrade);
            if (buttonUpgrade != null) {
                id = R.id.image_logo;
                ImageView imageLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_logo);
                if (imageLogo != null) {
                    id = R.id.layout_check_update;
                    LinearLayout layoutCheckUpdate = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_check_update);
                    if (layoutCheckUpdate != null) {
                        id = R.id.layout_update;
                        LinearLayout layoutUpdate = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_update);
                        if (layoutUpdate != null) {
                            id = R.id.layout_update_success;
                            LinearLayout layoutUpdateSuccess = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_update_success);
                            if (layoutUpdateSuccess != null) {
                                id = R.id.layout_upgrading;
                                LinearLayout layoutUpgrading = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_upgrading);
                                if (layoutUpgrading != null) {
                                    id = R.id.layout_version;
                                    LinearLayout layoutVersion = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_version);
                                    if (layoutVersion != null) {
                                        id = R.id.text_check;
                                        TextView textCheck = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_check);
                                        if (textCheck != null) {
                                            id = R.id.text_no_new_version;
                                            TextView textNoNewVersion = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_no_new_version);
                                            if (textNoNewVersion != null) {
                                                id = R.id.text_update_log;
                                                TextView textUpdateLog = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_update_log);
                                                if (textUpdateLog != null) {
                                                    id = R.id.text_update_success_tips;
                                                    TextView textUpdateSuccessTips = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                            R.id.text_update_success_tips);
                                                    if (textUpdateSuccessTips != null) {
                                                        id = R.id.text_upgrade;
                                                        TextView textUpgrade = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_upgrade);
                                                        if (textUpgrade != null) {
                                                            id = R.id.text_version;
                                                            TextView textVersion = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                    R.id.text_version);
                                                            if (textVersion != null) {
                                                                id = R.id.text_version_new;
                                                                TextView textVersionNew = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                        R.id.text_version_new);
                                                                if (textVersionNew != null) {
                                                                    id = R.id.toolbar;
                                                                    MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                            R.id.toolbar);
                                                                    if (toolbar != null) {
                                                                        // The cast requires the layout's top element to be a
                                                                        // LinearLayout.
                                                                        LinearLayout root = (LinearLayout) view;
                                                                        binding = new DeviceUpgradeBinding(root,
                                                                                buttonUpdateSuccess, buttonUpgrade,
                                                                                imageLogo, layoutCheckUpdate,
                                                                                layoutUpdate, layoutUpdateSuccess,
                                                                                layoutUpgrading, layoutVersion,
                                                                                textCheck, textNoNewVersion,
                                                                                textUpdateLog, textUpdateSuccessTips,
                                                                                textUpgrade, textVersion,
                                                                                textVersionNew, toolbar);
                                                                        setContentView(root);
                                                                        // buttonUpdateSuccess sends code 1 and buttonUpgrade
                                                                        // sends code 0 to UpgradeClickListener.
                                                                        binding.buttonUpdateSuccess.setOnClickListener(new UpgradeClickListener(this, 1));
                                                                        binding.buttonUpgrade.setOnClickListener(new UpgradeClickListener(this, 0));

                                                                        // Assigns the inherited device field. The extra must
                                                                        // hold a DeviceEntry, because device.name is read
                                                                        // below without a null check.
                                                                        device = (DeviceEntry) getIntent().getParcelableExtra("device");

                                                                        // Three keyframes over 2000 ms with a linear
                                                                        // interpolator: alpha falls from 1 to 0.2 in the
                                                                        // first second and returns to 1 in the next. Because
                                                                        // the curve is symmetric, REVERSE playback looks the
                                                                        // same as forward.
                                                                        upgradingAnimator = ObjectAnimator.ofFloat(binding.imageLogo, "alpha", 1F, 0.2F, 1F).setDuration(2000);
                                                                        upgradingAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                                                                        // INFINITE keeps the animation repeating until the
                                                                        // animator is cancelled.
                                                                        upgradingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                                                                        upgradingAnimator.setInterpolator(new LinearInterpolator());

                                                                        textAnimator = ObjectAnimator.ofFloat(binding.layoutUpgrading, "alpha", 1F, 0.2F, 1F)
                                                                                .setDuration(2000);
                                                                        textAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                                                                        textAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                                                                        textAnimator.setInterpolator(new LinearInterpolator());

                                                                        // This third animator, on textUpgrade, is the only
                                                                        // one handed to the upgrade check below.
                                                                        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.textUpgrade, "alpha", 1F, 0.2F, 1F)
                                                                                .setDuration(2000);
                                                                        animator.setRepeatMode(ObjectAnimator.REVERSE);
                                                                        animator.setRepeatCount(ObjectAnimator.INFINITE);
                                                                        animator.setInterpolator(new LinearInterpolator());


                                                                        // Receives the textUpgrade animator and is run by
                                                                        // doOnSubscribe each time the check is subscribed.
                                                                        com.fenmedex.app.ResponseConsumer responseConsumer = new com.fenmedex.app.ResponseConsumer(this, animator);
                                                                        // retry(3) sits below doOnSubscribe, so a check that
                                                                        // keeps failing is subscribed up to four times.
                                                                        // responseConsumer runs on every attempt.
                                                                        Single rpc = DeviceApi.checkUpgrade(new String[]{device.name})
                                                                                .doOnSubscribe(responseConsumer).retry(3L);

                                                                        // Gets the same animator. Through doFinally it runs
                                                                        // once, after success, the final error or disposal,
                                                                        // and not once per retry.
                                                                        AcModeController mask = new AcModeController(animator);
                                                                        Single action = rpc.doFinally(mask);
                                                                        ((SingleSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(action)).
                                                                                subscribe(
                                                                                        new DeviceUpgradeCallback(this, 0),
                                                                                        new DeviceUpgradeCallback(this, 1));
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
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }


    /**
     * Polls about every 10 seconds and lets at most one result through per 300 seconds.
     * Subscribing runs DeviceUpgradeCallback code 2, items go to code 3 and errors to code 4, and
     * the subscription is disposed at ON_DESTROY.
     */
    public final void checkForUpdate() {
        TimeUnit intervalUnit = TimeUnit.SECONDS;
        // The first tick comes after 1 s, then at 11 s, 21 s and so on, on the computation
        // scheduler by default. switchMap disposes the previous inner call when a new tick
        // arrives.
        Observable observable = Observable.interval(1L, 10L, intervalUnit)
                .switchMap(new DeviceUpgradeHandler(this, 0));

        Functions progress = Functions.PROGRESS;
        // Each item is mapped by Functions.PROGRESS and then by DeviceUpgradeHandler code 1.
        Observable operatorB1 = observable.map(progress);
        DeviceUpgradeHandler filter = new DeviceUpgradeHandler(this, 1);
        Observable operator = operatorB1.map(filter);
        Functions filterErrors = Functions.FILTER_ERRORS;
        // On an error the chain continues with the observable that FILTER_ERRORS returns; the
        // interval above is not resubscribed.
        Observable filterObservable = operator.onErrorResumeNext(filterErrors);
        Functions mapResult = Functions.MAP_RESULT;
        // MAP_RESULT is used here as the filter predicate; items it rejects never reach the
        // callbacks.
        Observable mappingObservable = filterObservable.filter(mapResult);

        Scheduler schedulerObj = Schedulers.computation();
        Objects.requireNonNull(schedulerObj, "scheduler is null");
        // intervalUnit is reused, so the window is 300 seconds: an item let through at 11 s blocks
        // later items until 311 s.
        Observable operatorDebounce = mappingObservable.throttleFirst(300L, intervalUnit, schedulerObj)
                .doOnSubscribe(new DeviceUpgradeCallback(this, 2));
        // Runs once the polling ends for any reason, including disposal at ON_DESTROY.
        DeviceUpgradeHandler b1 = new DeviceUpgradeHandler(this, 2);
        Observable updater = operatorDebounce.doFinally(b1);

        ((ObservableSubscribeProxy) ((AutoDisposeConverter) LifecycleBinder.bindUntil(this, Lifecycle.Event.ON_DESTROY)).apply(updater))
                .subscribe(
                        new DeviceUpgradeCallback(this, 3),
                        new DeviceUpgradeCallback(this, 4));
    }

}

/*
 * Runs the screen that connects to a device's access point, using the home Wi-Fi SSID, its
 * password and the device SSID taken from the launching Intent. onCreate checks every required
 * child view, builds the binding, wires two buttons and follows configStep through a stream that
 * ends on ON_DESTROY. It then shows the device SSID, fires the second button's listener at once
 * and listens for local "configStatusChange" broadcasts. The public fields (configStep, countdown,
 * connected, savedNetworkId, handler, scanHelper, serviceConnection) are state shared with the
 * listener and receiver objects. onDestroy undoes the registrations in a way that depends on the
 * API level, and openResultPage replaces this screen with the result screen.
 */
package com.fenmedex.app;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import alert.AlertParams;
import base.BaseActivity;
import binder.LifecycleBinder;
import common.ExitListener;
import common.ProxyConnection;
import core.LifecycleScope;
import databinding.ActivityAPConfigAutoConnectBinding;
import dialog.AlertBuilder;
import functions.Mapper;
import help.HelpPage;
import rx.ValueSubject;
import scan.ScanHelper;
import scoped.ScopedStream;
import stream.TransformedStream;
import views.ViewFinder;

public class ActivityAPConfigAutoConnect extends BaseActivity {

    /**
     * Assigned only in onCreate, after every required view has been found, so it stays null if
     * that lookup throws.
     */
    public ActivityAPConfigAutoConnectBinding binding;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity;
     * onDestroy drops all its pending work.
     */
    public final Handler handler = new Handler();
    /**
     * These three fields are filled from Intent extras in onCreate and are null when an extra is
     * absent.
     */
    public String ssid;
    public String ssidPassword;
    public String deviceSsid;
    public ConnectivityManager connectivityManager;
    public ScanHelper scanHelper;
    public ProxyConnection serviceConnection;
    /**
     * Starts at 0; onCreate maps each value through Mapper(15) before ResultCallback(3) receives
     * it.
     */
    public final ValueSubject configStep = new ValueSubject(0);
    public int countdown = 39;
    /**
     * A single instance is kept so that the same object can be passed to unregisterNetworkCallback
     * in onDestroy.
     */
    public final WifiNetworkCallback networkCallback = new WifiNetworkCallback(this);
    public boolean connected = false;
    /**
     * -1 marks that no network id was saved, and onDestroy re-enables a network only when this has
     * changed.
     */
    public int savedNetworkId = -1;
    /**
     * Both receivers share a class and differ only by the second argument; configStatusReceiver
     * goes through LocalBroadcastManager, while networkReceiver is unregistered from the context
     * below API 29.
     */
    public final ConfigStatusReceiver networkReceiver = new ConfigStatusReceiver(this, 0);
    public final ConfigStatusReceiver configStatusReceiver = new ConfigStatusReceiver(this, 1);
    @Override
    public final void onBackPressed() {
        // super is not called, so Back only opens this dialog; OK runs ExitListener(this, 3), and
        // Cancel has a null listener, so it only dismisses.
        AlertBuilder builder = new AlertBuilder(this);
        builder.setMessage(2131952207);
        ((AlertParams) builder.params).cancelable = false;
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setPositiveButton(android.R.string.ok, new ExitListener(this, 3));
        builder.show();
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        // Inflated with no parent and not attached; setContentView later installs the root.
        View view = LayoutInflater.from(this).inflate(2131558435, null, false);
        // id always holds the view being looked up, so a failed lookup reports that view's
        // resource name in the exception below.
        int id = 2131362083;
        MaterialButton firstButton = (MaterialButton) ViewFinder.findChildViewById(2131362083, view);
        if (firstButton != null) {
            id = 2131362091;
            MaterialButton secondButton = (MaterialButton) ViewFinder.findChildViewById(2131362091, view);
            if (secondButton != null) {
                id = 2131362435;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362435, view);
                if (imageView != null) {
                    id = 2131362541;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131362541, view);
                    if (constraintLayout != null) {
                        id = 2131362547;
                        // Some views are only checked for presence and are never stored in the
                        // binding.
                        if (ViewFinder.findChildViewById(2131362547, view) != null) {
                            id = 2131362991;
                            TextView firstText = (TextView) ViewFinder.findChildViewById(2131362991, view);
                            if (firstText != null) {
                                id = 2131362992;
                                TextView secondText = (TextView) ViewFinder.findChildViewById(2131362992, view);
                                if (secondText != null) {
                                    id = 2131363224;
                                    if (ViewFinder.findChildViewById(2131363224, view) != null) {
                                        id = 2131363239;
                                        TextView thirdText = (TextView) ViewFinder.findChildViewById(2131363239, view);
                                        if (thirdText != null) {
                                            id = 2131363251;
                                            TextView fourthText = (TextView) ViewFinder.findChildViewById(2131363251, view);
                                            if (fourthText != null) {
                                                id = 2131363303;
                                                if (ViewFinder.findChildViewById(2131363303, view) != null) {
                                                    // The layout root must be a LinearLayout, otherwise
                                                    // this cast throws ClassCastException.
                                                    LinearLayout root = (LinearLayout) view;
                                                    binding = new ActivityAPConfigAutoConnectBinding(root, firstButton,
                                                            secondButton, imageView, constraintLayout, firstText,
                                                            secondText, thirdText, fourthText);
                                                    setContentView(root);

                                                    ((MaterialButton) binding.countryButton).setOnClickListener(new ButtonClickListener(this,0));
                                                    ((MaterialButton) binding.txtCameraModelText).setOnClickListener(new ButtonClickListener(this,1));

                                                    // configStep values go through Mapper(15) and the
                                                    // LifecycleBinder transformer, and the scope ends
                                                    // the subscription at ON_DESTROY, so
                                                    // ResultCallback(3) never runs after the activity is
                                                    // destroyed.
                                                    new ScopedStream(
                                                            new TransformedStream(configStep.observe(), new Mapper(15), 1)
                                                                    .compose(new LifecycleBinder.Transformer()),
                                                            (LifecycleScope) LifecycleBinder.bind(this, Lifecycle.Event.ON_DESTROY).scope,
                                                            2)
                                                            .subscribe(new ResultCallback(this,3));

                                                    // The extra keys must match the ones
                                                    // ActivityAPConfigSearchWiFi.connectToNetwork puts
                                                    // in, including "ssid_password".
                                                    Intent intent = getIntent();

                                                    ssid = intent.getStringExtra("ssid");
                                                    ssidPassword= intent.getStringExtra("ssid_password");
                                                    deviceSsid = intent.getStringExtra("dev_ssid");

                                                    ((TextView) binding.txtMsgExp).setText(deviceSsid);
                                                    ((MaterialButton) binding.txtCameraModelText).callOnClick();
                                                    // The local receiver is registered last and is
                                                    // unregistered in onDestroy.
                                                    LocalBroadcastManager.getInstance(this).registerReceiver(configStatusReceiver, new IntentFilter("configStatusChange"));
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
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onShowHelp() {
        HelpPage.open(this, 0, getHelpUrl());
    }

    public final void openResultPage(){
        Intent intent = new Intent();
        intent.setClass(ActivityAPConfigAutoConnect.this, ActivityAPConfigResult.class);
        // The result screen receives an image resource id and a title string; finish() removes
        // this screen so Back does not return to it.
        intent.putExtra("imageId", 2131231116);
        intent.putExtra("title", getString(2131952668));
        startActivity(intent);
        finish();
    }

    @Override
    public final void onDestroy() {
        // A null token removes every pending callback and message, so nothing posted earlier runs
        // on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // On API 29 and above the network callback is unregistered; earlier versions unregister
        // networkReceiver and re-enable the saved network, where enableNetwork(id, true) also
        // disables the other configured networks.
        if (Build.VERSION.SDK_INT >= 29) {
            ConnectivityManager cm = connectivityManager;
            if (cm != null){
                cm.unregisterNetworkCallback(networkCallback);
            }
        } else {

            unregisterReceiver(networkReceiver);
            // -1 means no network id was saved
            if (savedNetworkId != -1) {
                // The application context is used to get the WifiManager.
                WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                manager.enableNetwork(savedNetworkId, true);
            }
        }
        if (scanHelper != null) {
            scanHelper = null;
        }
        // The connection is cleared after unbinding, so it is never unbound twice.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        // unregister the local config status receiver
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        lbm.unregisterReceiver(configStatusReceiver);
        // super.onDestroy runs only after all of this activity's teardown is done.
        super.onDestroy();
    }
}

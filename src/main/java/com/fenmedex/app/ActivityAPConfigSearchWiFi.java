/*
 * Shows a scanning screen where three staggered pulse animations run while nearby Wi-Fi scan
 * results fill a RecyclerView. onCreate registers a WifiScanReceiver for scan-result and
 * Wi-Fi-state broadcasts, asks for fine-location permission through PermissionHelper and attaches
 * an adapter whose item and child clicks go to WifiItemClickListener. connectToNetwork takes the
 * chosen ScanResult and forwards it, with the SSID and password this screen was started with, to
 * ActivityAPConfigAutoConnect, and then finishes. onDestroy cancels the animations and unregisters
 * the receiver; networkMap is state shared with the callback objects.
 */
package com.fenmedex.app;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.HashMap;

import base.BaseActivity;
import common.WifiScanReceiver;
import databinding.ActivityAPConfigSearchWiFiBinding;
import help.HelpPage;
import permission.PermissionHelper;
import views.ViewFinder;

public class ActivityAPConfigSearchWiFi extends BaseActivity {

    public ActivityAPConfigSearchWiFiBinding binding;
    /**
     * Built with the activity itself, so its WifiItemClickListener exists before onCreate makes
     * the permission request.
     */
    public final PermissionHelper permissionHelper = new PermissionHelper(this, new WifiItemClickListener(this));
    public WifiListAdapter adapter;
    /**
     * One slot for each pulse pair, filled in onCreate; onDestroy skips slots that are null, which
     * happens if onCreate threw before filling them.
     */
    private final AnimatorSet[] pulseAnimations = new AnimatorSet[3];

    public final HashMap networkMap = new HashMap<>();
    /**
     * Registered in onCreate for both Wi-Fi actions and unregistered in onDestroy.
     */
    public final WifiScanReceiver scanReceiver = new WifiScanReceiver(this, 3);

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        View view = LayoutInflater.from(this).inflate(2131558438, null, false);
        // id tracks the view being looked up, so the exception at the end names the first missing
        // view.
        int id = 2131362436;
        ImageView iv1 = (ImageView) ViewFinder.findChildViewById(2131362436, view);
        if (iv1 != null) {
            id = 2131362437;
            ImageView iv2 = (ImageView) ViewFinder.findChildViewById(2131362437, view);
            if (iv2 != null) {
                id = 2131362438;
                ImageView iv3 = (ImageView) ViewFinder.findChildViewById(2131362438, view);
                if (iv3 != null) {
                    id = 2131362439;
                    ImageView iv4 = (ImageView) ViewFinder.findChildViewById(2131362439, view);
                    if (iv4 != null) {
                        id = 2131362440;
                        ImageView iv5 = (ImageView) ViewFinder.findChildViewById(2131362440, view);
                        if (iv5 != null) {
                            id = 2131362441;
                            ImageView iv6 = (ImageView) ViewFinder.findChildViewById(2131362441, view);
                            if (iv6 != null) {
                                id = 2131362573;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131362573, view);
                                if (constraintLayout != null) {
                                    id = 2131362574;
                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(2131362574, view);
                                    if (linearLayout != null) {
                                        id = 2131362846;
                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(2131362846, view);
                                        if (recyclerView != null) {
                                            id = 2131363188;
                                            TextView textView = (TextView) ViewFinder.findChildViewById(2131363188, view);
                                            if (textView != null) {
                                                id = 2131363303;
                                                if (ViewFinder.findChildViewById(2131363303, view) != null) {
                                                    // The layout root must be a LinearLayout, or this
                                                    // cast fails.
                                                    LinearLayout root = (LinearLayout) view;
                                                    binding = new ActivityAPConfigSearchWiFiBinding(root, iv1, iv2, iv3,
                                                            iv4, iv5, iv6, constraintLayout, linearLayout, recyclerView,
                                                            textView);
                                                    setContentView(root);

                                                    // One filter holds both actions, so a single
                                                    // receiver handles scan results and Wi-Fi state
                                                    // changes.
                                                    IntentFilter filter = new IntentFilter();
                                                    filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
                                                    filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                                                    registerReceiver(scanReceiver, filter);

                                                    // The permission message is one string resource
                                                    // formatted with another string resource as its
                                                    // argument.
                                                    String requiredText = getString(2131952035, getString(2131951663));
                                                    permissionHelper.request(Manifest.permission.ACCESS_FINE_LOCATION, 28, requiredText, Integer.MAX_VALUE);

                                                    adapter = new WifiListAdapter((byte) 0, 0);
                                                    ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this, 1, false));
                                                    adapter.bindToRecyclerView((RecyclerView) binding.recyclerView);
                                                    // Item clicks and child clicks each get their own
                                                    // listener instance.
                                                    adapter.setOnItemClickListener(new WifiItemClickListener(this));
                                                    adapter.setOnItemChildClickListener(new WifiItemClickListener(this));

                                                    (pulseAnimations[0] = buildPulseAnimator((ImageView) binding.iv1, (ImageView) binding.iv4, 0)).start();
                                                    (pulseAnimations[1] = buildPulseAnimator((ImageView) binding.iv2, (ImageView) binding.iv5, 1000)).start();
                                                    (pulseAnimations[2] = buildPulseAnimator((ImageView) binding.iv3, (ImageView) binding.iv6, 2000)).start();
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onShowHelp() {
        HelpPage.open(this, 0, getHelpUrl());
    }

    /**
     * Builds an AnimatorSet, returned unstarted, in which view1 fades from 1 to 0 and grows
     * fourfold on both axes while view2 fades from 0 to 1, all four animations lasting 3000 ms and
     * repeating forever.
     */
    public static AnimatorSet buildPulseAnimator(View view1, View view2, int startDelayMillis) {
        Animator ringAnimator = ObjectAnimator.ofFloat(view1, "alpha", 1.0f, 0f).setDuration(3000);
        ((ValueAnimator) ringAnimator).setRepeatCount(-1);

        Animator aurola1 = ObjectAnimator.ofFloat(view1, "scaleX", 1.0f, 4.0f).setDuration(3000);
        ((ValueAnimator) aurola1).setRepeatCount(-1);

        Animator aurola2 = ObjectAnimator.ofFloat(view1, "scaleY", 1.0f, 4.0f).setDuration(3000);
        ((ValueAnimator) aurola2).setRepeatCount(-1);

        Animator frameAnimator = ObjectAnimator.ofFloat(view2, "alpha", 0f, 1.0f).setDuration(3000);

        ((ValueAnimator) frameAnimator).setRepeatCount(-1);
        ((ValueAnimator) frameAnimator).setRepeatMode(ValueAnimator.RESTART);
        // build animation relationship.
        AnimatorSet pulseSet = new AnimatorSet();
        // play(...).with(...) starts all four animators together, so the ring's fade, its scaling
        // and the frame's fade-in stay in step.
        pulseSet.play(ringAnimator).with(frameAnimator).with(aurola1).with(aurola2);
        // The start delay applies only before the first start, not between repeats.
        pulseSet.setStartDelay(startDelayMillis);
        return pulseSet;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Infinite animators keep running and hold their views until they are cancelled.
        for (AnimatorSet pulseAnimation : pulseAnimations) {
            if (pulseAnimation != null) {
                pulseAnimation.cancel();
            }
        }
        unregisterReceiver(scanReceiver);
    }

    /**
     * position indexes the adapter's data, so it must be within range or get() throws; the element
     * must be a ScanResult for the cast to succeed.
     */
    public final void connectToNetwork(int position) {
        // The wireless network name selected by the user
        ScanResult selectedNetwork = (ScanResult) adapter.getData().get(position);

        // Get the SSID and password of the target network entered by the user from the parameter
        Intent intent = getIntent();
        String ssidInput = intent.getStringExtra("ssid");
        // The password arrives under "password" and is forwarded under "ssid_password", the key
        // ActivityAPConfigAutoConnect reads.
        String pwdInput = intent.getStringExtra("password");

        // open connect activity.
        Intent target = new Intent(this, ActivityAPConfigAutoConnect.class);
        target.putExtra("ssid", ssidInput);
        target.putExtra("ssid_password", pwdInput);
        target.putExtra("dev_ssid", selectedNetwork.SSID);
        startActivity(target);
        // Finishing this screen means Back from the connect screen skips the network list.
        finish();
    }
}

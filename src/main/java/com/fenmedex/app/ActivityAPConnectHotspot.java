/*
 * Shows how to join the device's hotspot. After checking five required views, it derives a hotspot
 * name from a 12-character "sn" extra and fills the hotspot and message texts; otherwise it shows
 * a generic tip. Both buttons use HotspotClickListener, told apart by the codes 0 and 1. A
 * process-wide lifecycle observer, added in onCreate and removed in onDestroy, asks
 * PermissionHelper for fine location each time the app returns to the foreground while this screen
 * is started.
 */
package com.fenmedex.app;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import app.action.ActionDispatcher;
import app.base.BaseActivity;
import app.binding2.DialogTimePickerBinding;
import com.orhanobut.logger.Logger;
import permission.PermissionHelper;
import com.jaeger.library.StatusBarUtil;
import strings.StringUtils;
import viewbinding.ViewFinder;

/**
 * 热点连接，显示输入连接热点提示界面。
 */
public class ActivityAPConnectHotspot extends BaseActivity {

    public static final int defaultCode = 0;

    public DialogTimePickerBinding binding;

    /**
     * Built during field initialization with this activity and an ActionDispatcher wrapping it;
     * the lifecycle observer below makes the request through it.
     */
    public final PermissionHelper permissionHelper = new PermissionHelper(this, new ActionDispatcher(this));

    @Override
    public void setupToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, getToolbar());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this).inflate(R.layout.activity_ap_connect_hotspot, null, false);
        int id = R.id.button_connect_hotspot;
        Button buttonConnectHotspot = (Button) ViewFinder.find(view, R.id.button_connect_hotspot);
        if (buttonConnectHotspot != null) {
            id = R.id.button_next;
            Button buttonNext = (Button) ViewFinder.find(view, R.id.button_next);
            if (buttonNext != null) {
                id = R.id.text_hotspot;
                TextView textHotspot = (TextView) ViewFinder.find(view, R.id.text_hotspot);
                if (textHotspot != null) {
                    id = R.id.text_message;
                    TextView textMessage = (TextView) ViewFinder.find(view, R.id.text_message);
                    if (textMessage != null) {
                        id = R.id.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.find(view, R.id.toolbar);
                        if (toolbar != null) {
                            binding = new DialogTimePickerBinding((LinearLayout) view, buttonConnectHotspot, buttonNext,
                                    textHotspot, textMessage, toolbar);
                            setContentView(binding.getRootLayout());

                            androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
                            ((Button) binding.primaryView).setOnClickListener(new HotspotClickListener(this, 0));
                            ((Button) binding.secondaryView).setOnClickListener(new HotspotClickListener(this, 1));

                            Intent intent = getIntent();
                            String sn = intent.getStringExtra("sn");
                            // Only a non-empty serial of exactly 12 characters is used, and its
                            // last six characters form the name. For example, "ABCDEF123456" gives
                            // "iEN_123456". Any other value leaves the hotspot text as laid out
                            // and shows the generic tip.
                            if (TextUtils.isEmpty(sn) == false && sn.length() == 12) {
                                String ssid = String.format("iEN_%s", sn.substring(6, 12));

                                ((TextView) binding.tertiaryView).setText(ssid);

                                ((TextView) binding.quaternaryView).setText(getString(R.string.text_ap_config_device_hotsport, ssid));
                            } else {
                                ((TextView) binding.quaternaryView).setText(R.string.text_ap_config_tips_1);
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; id names the first one not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        // The process lifecycle outlives this activity, so the observer must be removed here.
        // Otherwise it would keep firing and keep a reference to the destroyed activity.
        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);

        super.onDestroy();
    }

    /**
     * ProcessLifecycleOwner calls onStart whenever the app as a whole comes to the foreground,
     * even when another screen is on top. The check on this activity's own state limits the
     * request to when this screen is at least STARTED.
     */
    public final DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onStart(LifecycleOwner owner) {
            // Logs the process lifecycle state, not the state of this activity.
            Logger.d(StringUtils.concat("切换到前台 status:", owner.getLifecycle().getCurrentState().toString()));
            if (ActivityAPConnectHotspot.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                permissionHelper.request(28, Integer.MAX_VALUE, Manifest.permission.ACCESS_FINE_LOCATION, null);
            }
        }
    };

}

/*
 * Reads device ids and an optional group id from the intent, asks the "device_auth_mgr" JSON-RPC
 * target for an auth code, and runs a once-a-second countdown. The start, result and end of both
 * flows are passed by code to ShareDeviceCallback and ShareDeviceRefreshTask. Both flows are
 * disposed when the activity is destroyed.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.api.request.GroupDevicesParams;
import app.base.BaseActivity;
import app.binding2.DialogTimePickerBinding;
import function.Functions;
import app.net.JsonRpcClient;
import util.LifecycleBinder;
import app.helper.RxUtils;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import autodispose2.AutoDisposeConverter;
import autodispose2.SingleSubscribeProxy;
import autodispose2.ObservableSubscribeProxy;

public class ActivityDiscoverShareDevice extends BaseActivity {
    public static final int NONE = 0;
    public DialogTimePickerBinding binding;
    public String[] deviceIds;
    public Integer groupId;
    public String qrText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.activity_discover_share_device, null, false);
        // id tracks the lookup in progress, so the exception names the first view that was
        // missing.
        int id = R.id.QRC_code;
        TextView qrcCode = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.QRC_code);
        if (qrcCode != null) {
            id = R.id.refresh;
            TextView refresh = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.refresh);
            if (refresh != null) {
                id = R.id.shared;
                TextView shared = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.shared);
                if (shared != null) {
                    id = R.id.shared_QRCode;
                    ImageView sharedQrCode = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.shared_QRCode);
                    if (sharedQrCode != null) {
                        id = R.id.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            this.binding = new DialogTimePickerBinding((LinearLayout) view, qrcCode, refresh, shared,
                                    sharedQrCode, toolbar);
                            this.setContentView(this.binding.getRootLayout());
                            ((TextView) binding.primaryView).setOnClickListener(new ShareOrRefreshClickListener(this, 0));
                            ((TextView) binding.quaternaryView).setOnClickListener(new ShareOrRefreshClickListener(this, 1));
                            Intent intent = this.getIntent();
                            // A missing "devices" extra becomes an empty array. A missing
                            // "groupId" stays null; -1 appears only when the extra exists but is
                            // not an int.
                            this.deviceIds = intent.hasExtra("devices") ? intent.getStringArrayExtra("devices") : new String[0];
                            this.groupId = intent.hasExtra("groupId") ? intent.getIntExtra("groupId", -1) : null;
                            // Sends the first request as soon as the views and extras are in
                            // place.
                            this.requestAuthCode();
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each call sends one auth-code request and starts its own countdown, and both are bound to
     * the activity's destruction.
     */
    public final void requestAuthCode() {
        String[] ids = this.deviceIds;
        // Guards against deviceIds having been set to null, so the params always carry an array.
        if (ids == null) {
            ids = new String[0];
        }
        String method = "device_auth_mgr";
        // groupId may be null here when the intent had no "groupId".
        JSONObject params = new JSONObject(new GroupDevicesParams(this.groupId, ids));
        Single b2 = JsonRpcClient.defaultClient
                .callRpcWithJson(method, "get_auth_code", params)
                .doOnSubscribe(new ShareDeviceCallback(this, 2));
        // Code 1 runs after the request succeeds, fails or is disposed. ShareDeviceCallback codes
        // 3 and 4 receive the result and the error.
        ShareDeviceRefreshTask refreshTask = new ShareDeviceRefreshTask(this, 1);
        Single action = b2.doFinally(refreshTask);
        ((SingleSubscribeProxy) ((AutoDisposeConverter) this.bindUntilDestroy()).apply(action))
                .subscribe(new ShareDeviceCallback(this, 3), new ShareDeviceCallback(this, 4));
        // Ticks at once and then every second: 0, 1, 2 and so on.
        Observable ticker = Observable.interval(0L, 1L, TimeUnit.SECONDS);
        Functions countValues = Functions.COUNT_VALUES;
        // takeWhile completes the countdown at the first tick that COUNT_VALUES rejects.
        Observable counted = ticker.takeWhile(countValues);
        Functions tickMapper = Functions.TICK_MAPPER;
        // An error ends the countdown as a normal completion, so the subscribe below, which has
        // only an item consumer, never receives an error.
        Observable countdown = counted.map(tickMapper)
                .onErrorResumeWith(Observable.empty())
                .compose(new RxUtils.Transformer<>())
                .doOnSubscribe(new ShareDeviceCallback(this, 0));
        // Code 0 runs when the countdown completes or is disposed at ON_DESTROY, and
        // ShareDeviceCallback code 1 receives each mapped tick.
        ShareDeviceRefreshTask updater = new ShareDeviceRefreshTask(this, 0);
        Observable updateObservable = countdown.doFinally(updater);
        ((ObservableSubscribeProxy) ((AutoDisposeConverter) LifecycleBinder.bindUntil(this, Lifecycle.Event.ON_DESTROY)).apply(updateObservable))
                .subscribe(new ShareDeviceCallback(this, 1));
    }
}

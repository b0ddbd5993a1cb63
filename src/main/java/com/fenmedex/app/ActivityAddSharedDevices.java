/*
 * Loads the details of a device share named by an auth code and offers an OK button over a result
 * list. onCreate binds the views, reads the code from the "code" extra, and sends it to
 * get_auth_code_detail. That request is bound to the activity lifecycle, with separate callbacks
 * for subscribe, success, error and finally. ShareParams shapes one result row as a map with
 * "name" and "sn" keys.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenmedex.uehome.databinding.ActivityAddSharedDeviceBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.component.deepLink.AppDeepLink;
import com.fenmedex.uehome.R;

import org.json.JSONObject;

import java.util.HashMap;

import app.api.request.AuthCodeOnlyParams;
import app.base.BaseActivity;
import app.net.JsonRpcClient;
import autodispose2.AutoDisposeConverter;
import io.reactivex.rxjava3.core.Single;
import autodispose2.SingleSubscribeProxy;
import viewbinding.ViewFinder;

/**
 * 添加分享的设备
 */
@AppDeepLink
public class ActivityAddSharedDevices extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    public static final int DEFAULT_FLAG = 0;

    public ActivityAddSharedDeviceBinding binding;

    /**
     * Auth code from the launching intent; it is null when the extra is absent and is sent as it
     * stands.
     */
    public String code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //布局设置
        View view = LayoutInflater.from(this).inflate(R.layout.activity_add_shared_device, null, false);
        // missingId is moved forward before each lookup, so the exception after the nested ifs
        // names the first missing view.
        int missingId = R.id.button_ok;
        Button okButton = (Button) ViewFinder.findChildViewById(view, R.id.button_ok);
        if (okButton != null) {
            missingId = R.id.list_view;
            ListView listView = (ListView) ViewFinder.findChildViewById(view, R.id.list_view);
            if (listView != null) {
                missingId = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    setContentView((binding = new ActivityAddSharedDeviceBinding((LinearLayout) view, okButton, listView, toolbar)).getRoot());

                    Intent intent = getIntent();

                    // Both branches read the same "code" extra, so the deep-link flag does not
                    // change which code is used.
                    if (intent.getBooleanExtra("is_deep_link_flag", false)) {
                        //深度链接
                        code = intent.getStringExtra("code");
                    } else {
                        code = getIntent().getStringExtra("code");
                    }

                    ((Button) binding.okButton).setOnClickListener(new ClickDispatchListener(this));

                    JSONObject params = new JSONObject(new AuthCodeOnlyParams(code));
                    // The chain is built in steps with raw types; applying bindLifecycle's
                    // converter and subscribing through the resulting proxy does what
                    // to(bindLifecycle()) does elsewhere in this package.
                    Single call = JsonRpcClient.defaultClient
                            .callRpcWithJson("device_auth_mgr", "get_auth_code_detail", params)
                            .doOnSubscribe(new SharedDevicesResultConsumer(this, DEFAULT_FLAG));
                    SharedDevicesRunnable finishAction = new SharedDevicesRunnable(this, DEFAULT_FLAG);
                    Single finallyCall = call.doFinally(finishAction);
                    ((SingleSubscribeProxy) ((AutoDisposeConverter) bindLifecycle()).apply(finallyCall))
                            .subscribe(new SharedDevicesResultConsumer(this, DEFAULT_FLAG + 1), new SharedDevicesResultConsumer(this, 2));
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * One shared device as a row of the result list: its nickname under "name", its serial under
     * "sn".
     */
    public static class ShareParams extends HashMap<String, Object> {
        public ShareParams(ActivityAddSharedDevices activity, String sn, String nickname) {
            put("name", nickname);
            put("sn", sn);
        }
    }
}

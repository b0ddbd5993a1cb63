/*
 * Screen for setting a device's WiFi SSID and password. onCreate looks up each required view in
 * turn and wraps them in the binding. It then wires the OK button, the arrow button and the
 * password editor action, reads the device from the intent, and requests the device's access point
 * list with the "dev_ap_list_get" RPC. submitSsidChange sends the SSID and password fields,
 * together with the device serial and the user id, through "dev_ssid_set". Both requests go
 * through bindUntilDestroy, and their start, finish, success and error steps are handled by
 * SsidResultHandler and SsidScanTask instances told apart by a mode number.
 */
package com.fenmedex.app.device;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.EditTextUtils;
import com.fenmedex.app.EditorActionHandler;
import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import app.base.BaseDeviceActivity;

import app.binding2.DialogTimePickerBinding;

import listener.ButtonClickListener;
import app.thermostat.listener.SsidResultHandler;
import app.thermostat.listener.SsidScanTask;

import app.choose.DeviceEntry;

import app.net.JsonRpcClient;


import io.reactivex.rxjava3.core.Single;

import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;

import com.jaeger.library.StatusBarUtil;

import viewbinding.ViewFinder;

import java.util.ArrayList;

public class ActivityDeviceChangeSSID extends BaseDeviceActivity {

    /**
     * primaryView is cast to Button and quaternaryView to ImageButton, and submitSsidChange reads
     * the SSID from tertiaryView and the password from secondaryView.
     */
    public DialogTimePickerBinding binding;

    /**
     * Set from the "device" intent extra in onCreate; its name is sent as "sn" and its remark as
     * "p_w".
     */
    public DeviceEntry device;

    /**
     * Recreated empty on each onCreate, just before the access point list request is sent.
     */
    public ArrayList<String> ssidList;

    public static final int REQUEST_CODE = 0;

    @Override
    public void setupToolbar() {
        // Status bar alpha 0 (REQUEST_CODE), offset by the toolbar.
        int requestCode = REQUEST_CODE;
        StatusBarUtil.setTranslucentForImageView(ActivityDeviceChangeSSID.this, requestCode, getToolbar());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // --- 1. Load Layout ---
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_change_ssid, null, false);
        // missingId is set before every lookup, so when a lookup returns null the error below
        // names exactly that view.
        int missingId = R.id.button_ok;
        Button buttonOk = (Button) ViewFinder.findView(view, R.id.button_ok);
        if (buttonOk != null) {
            missingId = R.id.edit_pwd;
            EditText editPwd = (EditText) ViewFinder.findView(view, R.id.edit_pwd);
            if (editPwd != null) {
                missingId = R.id.edit_ssid;
                EditText editSsid = (EditText) ViewFinder.findView(view, R.id.edit_ssid);
                if (editSsid != null) {
                    missingId = R.id.image_button_arrow;
                    ImageButton imageButtonArrow = (ImageButton) ViewFinder.findView(view, R.id.image_button_arrow);
                    if (imageButtonArrow != null) {
                        missingId = R.id.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findView(view, R.id.toolbar);
                        if (toolbar != null) {
                            // Reached only when all five views were found; the root is cast to
                            // LinearLayout, so the layout root must be one.
                            binding = new DialogTimePickerBinding((LinearLayout) view, buttonOk, editPwd, editSsid,
                                    imageButtonArrow, toolbar);

                            setContentView(binding.getRootLayout());

                            // --- 2. Set Listeners ---
                            ((Button) binding.primaryView).setOnClickListener(new ButtonClickListener(this, 0)); // 确认修改按钮
                            ((ImageButton) binding.quaternaryView).setOnClickListener(new ButtonClickListener(this, 1)); // 箭头按钮
                            ((EditText) binding.secondaryView).setOnEditorActionListener(new EditorActionHandler(this)); // 监听回车键

                            // --- 3. Get Intent Data ---
                            this.device = getIntent().getParcelableExtra("device");

                            // --- 4. Fetch Initial Data ---
                            this.ssidList = new ArrayList<>();

                            // Throws NullPointerException if the intent carried no "device" extra,
                            // since getParcelableExtra then returns null.
                            String deviceSN = this.device.name;

                            // 构建并发送 RPC 请求以获取可用的 SSID 列表
                            ObjectNode params = JsonUtils.newObjectNode();
                            params.put("sn", deviceSN);
                            params.put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());

                            // doOnSubscribe runs handler mode 0 when the request starts, and
                            // doFinally runs SsidScanTask mode 0 after success, error or disposal.
                            // The result goes to handler mode 1 on success or mode 2 on error.
                            JsonRpcClient.defaultClient.callRpc("device_stats", "dev_ap_list_get", params)
                                    .doOnSubscribe(new SsidResultHandler(this, 0))
                                    .doFinally(new SsidScanTask(this, 0))
                                    .to(bindUntilDestroy())
                                    .subscribe(new SsidResultHandler(this, 1), new SsidResultHandler(this, 2));
                            // Skips the missing-view error below.
                            return;
                        }
                    }
                }
            }
        }
        // Example: if edit_ssid is absent, missingId still holds R.id.edit_ssid and the message
        // ends with its full resource name in package:id/edit_ssid form.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void submitSsidChange() {
        // 获取用户输入的新SSID
        String newSsid = EditTextUtils.getTrimmedText((EditText) binding.tertiaryView);

        // Only the SSID is required: input such as "   " trims to empty, which focuses the field,
        // shows the error and sends nothing, while an empty password is still sent.
        if (TextUtils.isEmpty(newSsid)) {
            ((EditText) binding.tertiaryView).requestFocus();
            ((EditText) binding.tertiaryView).setError(getString(R.string.msg_error_cannot_be_empty));
            return;
        }

        // 获取密码
        String password = EditTextUtils.getTrimmedText((EditText) binding.secondaryView);

        // 设备信息
        String deviceSN = this.device.name;
        // The device remark travels as the "p_w" parameter next to the serial.
        String pWait = this.device.remark;

        // 构建发送给服务器的JSON参数
        // 构建并发送 RPC 请求
        ObjectNode params = JsonUtils.newObjectNode();
        params.put("sn", deviceSN);
        params.put("p_w", pWait);
        params.put("ssid", newSsid);
        params.put("ssid_pwd", password);
        params.put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());

        Single rpcCall = JsonRpcClient.defaultClient.callRpc("device_stats", "dev_ssid_set", params)
                .doOnSubscribe(new SsidResultHandler(this, 3));

        // 执行RPC调用并处理成功或失败
        SsidScanTask scanTask = new SsidScanTask(this, 1);
        // Same request pattern as in onCreate, with handler modes 3, 4 and 5 and SsidScanTask mode
        // 1, written with raw types and explicit casts to apply the bindUntilDestroy converter.
        Single request = rpcCall.doFinally(scanTask);
        ((SingleSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(request))
                .subscribe(new SsidResultHandler(this, 4), new SsidResultHandler(this, 5));
    }
}

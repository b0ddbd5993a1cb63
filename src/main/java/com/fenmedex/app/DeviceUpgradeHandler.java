/*
 * Supplies the RxJava callbacks of ActivityDeviceUpgrade. run ends both animators and re-enables
 * the upgrade button labelled with the version text, whatever the kind. apply, for kind 0, turns
 * an incoming item into an "upgrade_start" call on the "dev_upgrade" service and returns its
 * Observable; for other kinds it checks an integer status, turning 3 and 4 into exceptions and
 * passing other values through.
 */
package com.fenmedex.app;

import android.app.Activity;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.exception.UnclassifiedException;
import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.app.utils.JSONRpc.exception.DeviceInvalidPasswordException;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;
import app.choose.DeviceEntry;
import app.net.JsonRpcClient;

import java.util.Objects;

public final class DeviceUpgradeHandler implements Action, Function {
    public final int kind;
    public final ActivityDeviceUpgrade owner;

    @Override
    public void run() {
        ((ActivityDeviceUpgrade) this.owner).textAnimator.end();
        ((ActivityDeviceUpgrade) this.owner).upgradingAnimator.end();
        ((ActivityDeviceUpgrade) this.owner).binding.buttonUpgrade.setEnabled(true);
        ((ActivityDeviceUpgrade) this.owner).binding.buttonUpgrade.setText(String.format(((ActivityDeviceUpgrade) this.owner).getString(R.string.text_update_to_the_latest_version), ((ActivityDeviceUpgrade) this.owner).versionText));
    }

    @Override
    public Object apply(Object object) throws UnclassifiedException, DeviceInvalidPasswordException {
        // The default block is written first but only runs for kinds other than 0; kind 0 lands on
        // the empty case label and continues after the switch.
        switch (this.kind) {
            default: {
                Activity activity = (Activity) this.owner;
                Integer n = (Integer) object;
                int n2 = ActivityDeviceUpgrade.NONE;
                Objects.requireNonNull(activity);
                // Status 3 raises DeviceInvalidPasswordException and 4 raises
                // UnclassifiedException with the missing-upgrade-file message, so the stream
                // errors instead of emitting.
                if (n == 3) {
                    throw new DeviceInvalidPasswordException();
                }
                if (n == 4) {
                    throw new UnclassifiedException(activity.getString(R.string.text_upgrade_file_not_exist));
                }
                return n;
            }
            case 0:
                
        }
        ActivityDeviceUpgrade activityDeviceUpgrade = (ActivityDeviceUpgrade) this.owner;
        Long l = (Long) object;
        int n3 = ActivityDeviceUpgrade.NONE;
        DeviceEntry deviceInfo = activityDeviceUpgrade.device;
        String string = deviceInfo.name;
        String string2 = deviceInfo.remark;
        ObjectNode objectNode = JsonUtils.newObjectNode();
        // Each of "p_w" and "devices" holds a one-element array: the device remark and the device
        // name respectively.
        objectNode.put("p_w", JsonUtils.toArrayNode(new String[]{string2}));
        objectNode.put("devices", JsonUtils.toArrayNode(new String[]{string}));
        objectNode.put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
        return JsonRpcClient.defaultClient.callRpc("dev_upgrade", "upgrade_start", objectNode).toObservable();
    }

    public DeviceUpgradeHandler(ActivityDeviceUpgrade activityDeviceUpgrade, int n) {
        this.kind = n;
        this.owner = activityDeviceUpgrade;
    }
}

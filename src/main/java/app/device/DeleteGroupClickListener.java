/*
 * Handles the confirming button of a group-deletion dialog by sending a group_del JSON-RPC request
 * for one group id and routing the request's start, end, success and error back to
 * DeviceCenterFragment through small listener objects.
 */
package app.device;

import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Objects;

import app.api.request.GroupIdUserParams;
import app.choose.DeviceEntry;
import app.net.JsonRpcClient;

import org.json.JSONObject;

public final class DeleteGroupClickListener implements DialogInterface.OnClickListener {
    public DeleteGroupClickListener(DeviceCenterFragment fragment, int groupId) {
        this.group = fragment;
        this.groupId = groupId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Success goes to DeviceListConsumer type 10 and errors to type 11, type 9 runs on
        // subscribe, and bindUntilDestroy ties the request to the fragment's lifetime.
        final DeviceCenterFragment fragment = this.group;
        int groupId = this.groupId;
        HashMap<String, DeviceEntry> devices = DeviceCenterFragment.devices;
        Objects.requireNonNull(fragment);
        JSONObject params = new JSONObject(new GroupIdUserParams(groupId));
        // Sends "group_del" on "group_conf" with only the group id. The type 6
        // DeviceCenterMenuListener passed to f calls dismissProgress.
        JsonRpcClient.defaultClient.callRpcWithJson("group_conf", "group_del", params)
                .doOnSubscribe(new DeviceListConsumer(fragment, 9))
                .doFinally(new DeviceCenterMenuListener(fragment, 6))
                .to(fragment.bindUntilDestroy())
                .subscribe(new DeviceListConsumer(fragment, 10), new DeviceListConsumer(fragment, 11));
    }

    /**
     * Despite its name this holds the fragment; every consumer built in onClick receives it.
     */
    public final DeviceCenterFragment group;
    public final int groupId;
}

/*
 * Handles the two buttons of the add-devices-to-group screen, chosen by type: 0 confirms the
 * selection and any other value toggles select-all. Confirm does one of three things. It warns
 * when nothing is chosen, creates the group over JSON-RPC when the activity's group id is still
 * -1, or saves the chosen devices into the existing group. Select-all rewrites the activity's
 * selectedNames, hands it to the adapter and flips the activity's selectAll flag, so the two
 * classes share that state.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.Button;


import com.fenmedex.uehome.R;
import app.net.JsonRpcClient;
import org.json.JSONObject;
import app.api.request.GroupParams;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;
import io.reactivex.rxjava3.core.Single;

public final class AddDeviceGroupClickListener implements View.OnClickListener {
    public final int type;
    public final ActivityAddDeviceGroupList activity;

    public AddDeviceGroupClickListener(ActivityAddDeviceGroupList activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityAddDeviceGroupList activity;

        activity = this.activity;
        switch (type) {
            case 0: {
                if (activity.selectedNames.size() == 0) {
                    androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    b.setMessage("请选择要添加的设备");
                    String str = activity.getString(R.string.device_selection);
                    b.setTitle(str);
                    DialogButtonHandler dialogButtonHandler = DialogButtonHandler.DISMISS_ADD_GROUP_LIST;
                    b.setPositiveButton("确定", dialogButtonHandler);
                    b.create().show();
                } else if (activity.groupId == -1) {
                    // A new group is requested with the activity's device type, a fixed 0 and its
                    // group name. The RPC reports through DeviceGroupCallback 3 on subscribe, 4 on
                    // success and 5 on error, and AddDeviceGroupListRunnable runs after either
                    // outcome.
                    JSONObject jsonObject = new JSONObject(new GroupParams(activity.devType, 0, activity.groupName));
                    Single request = JsonRpcClient.defaultClient.callRpcWithJson("group_conf", "group_add", jsonObject)
                            .doOnSubscribe(new DeviceGroupCallback(activity, 3));
                    Single finallyRequest = request.doFinally(new AddDeviceGroupListRunnable(activity, 1));
                    ((SingleSubscribeProxy) ((AutoDisposeConverter) activity.bindLifecycle()).apply(finallyRequest))
                            .subscribe(new DeviceGroupCallback(activity, 4), new DeviceGroupCallback(activity, 5));
                } else {
                    activity.saveGroupDevices();
                }
                return;
            }
            default: {
                // selectAll names the next action. When true, the list is cleared and then filled
                // with every device name, so no name is added twice; when false, the list is
                // emptied.
                if (activity.selectAll) {
                    activity.selectedNames.clear();
                    for (int i = 0; i < activity.devices.size(); i++) {
                        String name = activity.devices.get(i).name;
                        activity.selectedNames.add(name);
                    }
                } else {
                    activity.selectedNames.clear();
                }
                ActivityAddDeviceGroupList.GroupDeviceAdapter adapter = activity.adapter;
                // The adapter is given the same list reference, so it sees later changes to
                // selectedNames.
                adapter.selectedNames = activity.selectedNames;
                adapter.notifyDataSetChanged();
                // The flag flips only after the list has changed, so the button label shows the
                // action the next click will take.
                boolean selectAll = activity.selectAll = !activity.selectAll;
                ((Button) activity.binding.primaryView).setText(activity.getString(selectAll ? R.string.selectedAll : R.string.cancelAll));
                return;
            }
        }
    }
}

/*
 * Acts on a choice made in a device or group popup menu. Each selection reads the owner layout's
 * callback, casts it to DeviceSelectCallback, and uses its type to pick the branch: type 0 treats
 * the target as a DeviceEntry, and any other type treats it as a DeviceGroup. Either branch
 * dismisses the popup dialog first. It then starts a modify or share activity from the fragment,
 * shows a delete confirmation dialog, or shows device info. Nothing happens when the owner has no
 * callback.
 */
package app.ui.layout;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;

import com.fenmedex.app.ActivityAppDeviceModify;
import com.fenmedex.app.ActivityAppGroupModify;
import com.fenmedex.app.ActivityDiscoverShareDevice;
import com.fenmedex.app.DeleteDeviceClickListener;
import com.fenmedex.app.DialogButtonHandler;
import com.fenmedex.uehome.R;

import app.device.DeleteGroupClickListener;
import device.DeviceCenterFragment;
import app.device.DeviceSelectCallback;
import dialog.PopupDialog;
import logging.Logger;
import app.choose.DeviceEntry;
import model.DeviceGroup;

public class DevicePopupMenuListener implements MenuBuilder.Callback {

    /**
     * Read on every selection rather than captured at construction, so the callback current at
     * click time is the one used.
     */
    public final ScrimInsetsLayout owner;

    public DevicePopupMenuListener(ScrimInsetsLayout owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        ScrimInsetsLayout.OnItemSelectedListener listener = this.owner.callback;
        // The listener must be a DeviceSelectCallback; the cast below throws for any other type.
        if (listener != null) {
            DeviceSelectCallback callback = (DeviceSelectCallback) listener;
            // 0：设备菜单；其他：分组菜单
            switch (callback.type) {
                case 0: {
                    DeviceCenterFragment fragment = callback.fragment;
                    PopupDialog dialog = callback.dialog;
                    DeviceEntry device = (DeviceEntry) callback.target;
                    // Dismissed before the item id is checked, so the popup closes even for ids
                    // with no matching case.
                    dialog.dismiss();
                    switch (item.getItemId()) {
                        case R.id.btn_change_dev_name: {
                            String message = "btn_change_dev_name clicked! " + device.id;
                            Logger.INSTANCE.log(message);
                            Intent intent = new Intent(fragment.W(), ActivityAppDeviceModify.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("dev_id", device.id);
                            bundle.putString("dev_name", device.name);
                            bundle.putString("op", "change_name");
                            intent.putExtras(bundle);
                            // Request code 38 marks a rename result when it comes back to the
                            // fragment; the password change below uses 37 and the group rename
                            // uses 3.
                            fragment.startActivityForResult(intent, 38);
                            break;
                        }
                        case R.id.btn_change_dev_passwd: {
                            Intent intent = new Intent(fragment.W(), ActivityAppDeviceModify.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("dev_id", device.id);
                            // Unlike the rename case, no current name is passed, only the id and
                            // the op value.
                            bundle.putString("op", "change_passwd");
                            intent.putExtras(bundle);
                            fragment.startActivityForResult(intent, 37);
                            break;
                        }
                        case R.id.btn_del_device: {
                            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.W());
                            String title = fragment.getString(R.string.title_delete_device);
                            builder.setTitle(title);
                            String warning = fragment.getString(R.string.msg_warning_delete);
                            builder.setMessage(warning);
                            // Nothing is deleted here; removal is left to the listener bound to
                            // OK, which receives the fragment and the device.
                            builder.setPositiveButton(android.R.string.ok, new DeleteDeviceClickListener(fragment, device));
                            builder.setNegativeButton(android.R.string.cancel, DialogButtonHandler.CANCEL_DELETE_DEVICE);
                            builder.create();
                            builder.show();
                            break;
                        }
                        case R.id.btn_dev_info:
                            fragment.showDeviceInfo(device);
                            break;
                        case R.id.btn_share_device: {
                            Intent intent = new Intent(fragment.W(), ActivityDiscoverShareDevice.class);
                            // The id goes in as a one-element array under "devices", while the
                            // group branch passes an int under "groupId".
                            intent.putExtra("devices", new String[]{device.id});
                            fragment.startActivity(intent);
                            break;
                        }
                        default:
                            break;
                    }
                    break;
                }
                default: {
                    DeviceCenterFragment fragment = callback.fragment;
                    PopupDialog dialog = callback.dialog;
                    DeviceGroup group = (DeviceGroup) callback.target;
                    dialog.dismiss();
                    int itemId = item.getItemId();
                    if (itemId == R.id.btn_change_group_name) {
                        Intent intent = new Intent(fragment.W(), ActivityAppGroupModify.class);
                        Bundle bundle = new Bundle();
                        // The group id is an int but goes in as a string here, whereas the share
                        // case below puts it as an int extra, so the receiving activity must read
                        // the matching type.
                        bundle.putString("groupId", String.valueOf(group.id));
                        bundle.putString("groupName", group.name);
                        intent.putExtras(bundle);
                        fragment.startActivityForResult(intent, 3);
                    } else if (itemId == R.id.btn_del_group) {
                        int groupId = group.id;
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.W());
                        String title = fragment.getString(R.string.menu_del_group);
                        builder.setTitle(title);
                        String warning = fragment.getString(R.string.msg_warning_delete);
                        builder.setMessage(warning);
                        // Only the int id is handed to the listener, not the DeviceGroup object.
                        builder.setPositiveButton(android.R.string.ok, new DeleteGroupClickListener(fragment, groupId));
                        builder.setNegativeButton(android.R.string.cancel, DialogButtonHandler.CANCEL_DELETE_GROUP);
                        builder.create();
                        builder.show();
                    } else if (itemId == R.id.btn_share_device) {
                        // No request code is used, so no result is delivered back for sharing.
                        Intent intent = new Intent();
                        intent.setClass(fragment.W(), ActivityDiscoverShareDevice.class);
                        intent.putExtra("groupId", group.id);
                        fragment.startActivity(intent);
                    }
                    break;
                }
            }
        }
        // Returns false for every item, so the selection is never reported as consumed by this
        // callback.
        return false;
    }

    /**
     * Mode changes need no handling; only item selection is acted on.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}

/*
 * Handles one menu choice from the dialog listing actions for a single device or group in the
 * device center fragment. The constructor overload fixes the kind, and the handler casts the
 * stored item back by that kind, so the two always agree. A device can be renamed, have its
 * password changed, be deleted after confirmation, be shown in detail or be shared. A group can be
 * renamed, deleted after confirmation or shared. Menu ids outside the matching branch do nothing
 * after the dialog closes.
 */
package app.device;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import app.choose.DeviceEntry;
import app.choose.TypedOption;
import com.fenmedex.app.ActivityAppDeviceModify;
import com.fenmedex.app.ActivityAppGroupModify;
import com.fenmedex.app.ActivityDiscoverShareDevice;
import com.fenmedex.app.DialogButtonHandler;
import com.fenmedex.app.DialogClickListener3;
import com.fenmedex.uehome.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Selection callback of the {@link DeviceCenterFragment} that holds the dialog and the selected
 * device (kind 0) or group (kind 1).
 */
public final class DeviceSelectCallback implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * 0 means item holds a DeviceEntry and 1 means a TypedOption. Only the constructors set it.
     */
    public final int kind;
    public final DeviceCenterFragment fragment;
    public final AlertDialog dialog;
    public final Object item;

    public DeviceSelectCallback(DeviceCenterFragment fragment, AlertDialog dialog, DeviceEntry item) {
        this.kind = 0;
        this.fragment = fragment;
        this.dialog = dialog;
        this.item = item;
    }

    public DeviceSelectCallback(DeviceCenterFragment fragment, AlertDialog dialog, TypedOption option) {
        this.kind = 1;
        this.fragment = fragment;
        this.dialog = dialog;
        this.item = option;
    }

    /**
     * The menu closes first. Renames return through the fragment's onActivityResult with request
     * codes 38 (device name), 37 (device password) and 3 (group name); deletions ask first.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        DeviceCenterFragment fragment = this.fragment;
        dialog.dismiss();
        int itemId = menuItem.getItemId();
        // Device choices end at the return inside this branch, so group menu ids are never checked
        // for a device.
        if (kind == 0) {
            DeviceEntry device = (DeviceEntry) item;
            if (itemId == R.id.btn_change_dev_name) {
                Intent intent = new Intent(fragment.requireContext(), ActivityAppDeviceModify.class);
                // The extra keys do not match the field names: the device name goes out as dev_id
                // and its address as dev_name.
                intent.putExtra("dev_id", device.name);
                intent.putExtra("dev_name", device.address);
                intent.putExtra("op", "change_name");
                fragment.startActivityForResult(intent, 38);
            } else if (itemId == R.id.btn_change_dev_passwd) {
                Intent intent = new Intent(fragment.requireContext(), ActivityAppDeviceModify.class);
                intent.putExtra("dev_id", device.name);
                // A password change sends only the id, with no address.
                intent.putExtra("op", "change_passwd");
                fragment.startActivityForResult(intent, 37);
            } else if (itemId == R.id.btn_del_device) {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                builder.setTitle(R.string.title_delete_device);
                builder.setMessage(R.string.msg_warning_delete);
                // Confirming hands the whole device to DialogClickListener3. Cancelling uses the
                // shared DISMISS_CLEAN_DEVICE handler, which the group delete dialog also uses.
                builder.setPositiveButton(android.R.string.ok, new DialogClickListener3(fragment, device));
                builder.setNegativeButton(android.R.string.cancel, DialogButtonHandler.DISMISS_CLEAN_DEVICE);
                builder.show();
            } else if (itemId == R.id.btn_dev_info) {
                fragment.openDeviceInfo(device);
            } else if (itemId == R.id.btn_share_device) {
                Intent intent = new Intent(fragment.requireContext(), ActivityDiscoverShareDevice.class);
                // Sharing one device still sends an array, here with one element, under the
                // devices key.
                intent.putExtra("devices", new String[]{device.name});
                fragment.startActivity(intent);
            }
            // Returning false keeps NavigationView from showing the tapped item as selected.
            return false;
        }
        TypedOption group = (TypedOption) item;
        if (itemId == R.id.btn_change_group_name) {
            Intent intent = new Intent(fragment.requireContext(), ActivityAppGroupModify.class);
            // The group index is sent as a String under groupId here but as an int under the same
            // key when sharing, so each receiving screen must read the matching extra type.
            intent.putExtra("groupId", String.valueOf(group.index));
            intent.putExtra("groupName", group.label);
            fragment.startActivityForResult(intent, 3);
        } else if (itemId == R.id.btn_del_group) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            builder.setTitle(R.string.menu_del_group);
            builder.setMessage(R.string.msg_warning_delete);
            // The delete listener receives only the group index, not the whole option.
            builder.setPositiveButton(android.R.string.ok, new DeleteGroupClickListener(fragment, group.index));
            builder.setNegativeButton(android.R.string.cancel, DialogButtonHandler.DISMISS_CLEAN_DEVICE);
            builder.show();
        } else if (itemId == R.id.btn_share_device) {
            Intent intent = new Intent(fragment.requireContext(), ActivityDiscoverShareDevice.class);
            intent.putExtra("groupId", (int) group.index);
            fragment.startActivity(intent);
        }
        return false;
    }
}

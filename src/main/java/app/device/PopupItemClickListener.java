/*
 * Handles taps on the items of DeviceCenterFragment's add popup: each type code starts one
 * activity from the fragment, then dismisses the popup. Codes 0 and 1 use startActivity and expect
 * no result. Code 2 calls startActivityForResult with request code 257, while code 3 and any other
 * value call it with 161, so those two screens deliver their results to the fragment's
 * onActivityResult.
 */
package app.device;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.fenmedex.app.ActivityAddShareDeviceQRCode;
import com.fenmedex.app.ActivityAppAddDeviceGroup;
import com.fenmedex.app.ActivityAppConfigNewDevice;
import com.fenmedex.app.ActivityAppDeviceAdd;

import java.util.HashMap;
import java.util.Objects;

import app.choose.DeviceEntry;

public final class PopupItemClickListener implements View.OnClickListener {

    public PopupItemClickListener(@NonNull DeviceCenterFragment fragment, PopupWindow popupWindow, int type) {
        this.type = type;
        this.fragment = fragment;
        this.popup = popupWindow;
    }


    @Override
    public final void onClick(@NonNull View view) {
        // Code 3 and any unknown code share the last branch.
        switch(this.type) {
            case 0:
                PopupWindow popup = this.popup;
                DeviceCenterFragment fragment = this.fragment;
                HashMap<String, DeviceEntry> devices = DeviceCenterFragment.devices;
                Objects.requireNonNull(fragment);
                // Case 0 builds its intent from requireActivity, the others from requireContext;
                // each throws if the fragment is no longer attached.
                Intent it = new Intent(fragment.requireActivity(), ActivityAppDeviceAdd.class);
                fragment.startActivity(it);
                // Dismissing after the start means the popup's dismiss listener runs once the
                // activity has been requested.
                popup.dismiss();
                return;
            case 1:
                PopupWindow popup1 = this.popup;
                DeviceCenterFragment fragment1 = this.fragment;
                HashMap<String, DeviceEntry> devices1 = DeviceCenterFragment.devices;
                Objects.requireNonNull(fragment1);
                Intent it1 = new Intent(fragment1.requireContext(), ActivityAppConfigNewDevice.class);
                fragment1.startActivity(it1);
                popup1.dismiss();
                return;
            case 2:
                PopupWindow popup2 = this.popup;
                DeviceCenterFragment fragment2 = this.fragment;
                HashMap<String, DeviceEntry> devices2 = DeviceCenterFragment.devices;
                Objects.requireNonNull(fragment2);
                Intent it2 = new Intent(fragment2.requireContext(), ActivityAppAddDeviceGroup.class);
                // Request code 257 identifies the result returned by the group-creation screen.
                fragment2.startActivityForResult(it2, 257);
                popup2.dismiss();
                return;
            case 3:
            default:
                PopupWindow popup3 = this.popup;
                DeviceCenterFragment fragment3 = this.fragment;
                HashMap<String, DeviceEntry> devices3 = DeviceCenterFragment.devices;
                Objects.requireNonNull(fragment3);
                Intent it3 = new Intent(fragment3.requireContext(), ActivityAddShareDeviceQRCode.class);
                // Request code 161 identifies the result returned by the QR-code screen.
                fragment3.startActivityForResult(it3, 161);
                popup3.dismiss();
        }
    }

    /**
     * Selects which activity onClick starts; values outside 0 to 2 act as 3.
     */
    public final int type;
    public final DeviceCenterFragment fragment;
    public final PopupWindow popup;
}

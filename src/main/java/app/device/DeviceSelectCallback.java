package app.device;

import androidx.appcompat.app.AlertDialog;

import app.choose.DeviceEntry;
import app.choose.TypedOption;
import com.google.android.material.navigation.NavigationView;

/**
 * Selection callback of the {@link DeviceCenterFragment} that holds the dialog and the selected
 * device (kind 0) or group (kind 1).
 */
public final class DeviceSelectCallback implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The constructor sets the kind: 0 means item is a DeviceEntry, 1 means it is a TypedOption.
     * Casts of item must match it.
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
}

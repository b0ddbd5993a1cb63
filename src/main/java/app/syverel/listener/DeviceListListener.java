/*
 * Serves the Bluetooth scan fragment as list click handler, result callback and tick filter.
 * Clicks on a row or on its child view open the device's configuration unless the device's sn is
 * already a key in deviceNames, the map that ConfigEventConsumer fills. How a result is handled
 * depends on mode: a single permission, a permission map or an activity result can each start the
 * scan.
 */
package app.syverel.listener;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import io.reactivex.rxjava3.functions.Predicate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmedex.app.syveRel.BleScanner;
import com.fenmedex.app.syveRel.BluetoothScanFragment;
import com.fenmedex.uehome.R;

import java.util.Map;
import java.util.Objects;

import app.dialog.SnackbarHelper;

public final class DeviceListListener implements ActivityResultCallback, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, Predicate {
    public final BluetoothScanFragment host;
    public final int mode;

    public DeviceListListener(BluetoothScanFragment f, int m) {
        this.mode = m;
        host = f;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data; a device that was already added is ignored.
        BleScanner.BleDeviceInfo item = host.adapter.getData().get(position);
        if (!host.deviceNames.containsKey(item.sn)) {
            host.openDeviceConfig(item);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BleScanner.BleDeviceInfo item = host.adapter.getData().get(position);
        // Same rule as a child click, so tapping anywhere on the row behaves the same way.
        if (!host.deviceNames.containsKey(item.sn)) {
            host.openDeviceConfig(item);
        }
    }

    @Override
    public void onActivityResult(Object o) {
        switch (mode){
            case 0: {
                BluetoothScanFragment fragment = host;
                // Unboxing a null result would throw here.
                boolean granted = (Boolean) o;
                if (!granted) {
                    SnackbarHelper.showInActivity(fragment.getActivity(), fragment.getString(R.string.app_exception_permission_denied));
                } else {
                    fragment.startScan();
                }
                break;
            }
            case 1: {
                BluetoothScanFragment fragment = host;
                Map<String, Boolean> permissions = (Map<String, Boolean>) o;
                Objects.requireNonNull(fragment);
                // Every requested permission must be granted. allMatch counts an empty map as
                // granted, so the scan would start.
                boolean granted = permissions.values().stream().allMatch(Boolean::booleanValue);

                if (!granted) {
                    SnackbarHelper.showInActivity(fragment.getActivity(), fragment.getString(R.string.app_exception_permission_denied));
                } else {
                    fragment.startScan();
                }
                break;
            }
            default: {
                BluetoothScanFragment fragment = host;
                ActivityResult result = (ActivityResult) o;
                Objects.requireNonNull(fragment);
                // -1 is Activity.RESULT_OK; any other code, such as a cancel, leaves the scan
                // stopped.
                if (result.getResultCode() == -1) {
                    fragment.startScan();
                }
                break;
            }
        }

    }

    @Override
    public boolean test(Object o) {
        BluetoothScanFragment fragment = host;
        Long t = (Long) o;
        Objects.requireNonNull(fragment);
        // Passes ticks 0 through 29 and rejects 30 and above.
        return t < 30L;
    }
}

/*
 * Consumes two event streams for the Bluetooth scan screen, chosen by mode. Mode 0 records each
 * added device so the list can mark it; any other mode stops the scan on a timer tick.
 */
package app.syverel.listener;

import com.fenmedex.app.syveRel.BluetoothScanFragment;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;

import app.event.DeviceAddEvent;

public final class ConfigEventConsumer implements Consumer {
    public final BluetoothScanFragment host;
    public final int mode;

    public ConfigEventConsumer(BluetoothScanFragment f, int m) {
        this.mode = m;
        host = f;
    }

    @Override
    public final void accept(Object o) {
        switch(mode){
            case 0: {
                BluetoothScanFragment fragment = host;
                DeviceAddEvent event = (DeviceAddEvent) o;
                Objects.requireNonNull(fragment);
                String sn = event.device.name;

                // The map is keyed by name, so a repeated name overwrites its one entry. The
                // adapter is handed the same map and redrawn.
                fragment.deviceNames.put(sn,sn);

                fragment.adapter.addedSns = fragment.deviceNames;
                fragment.adapter.notifyDataSetChanged();
                break;
            }

            default: {
                BluetoothScanFragment fragment = host;
                Long t = (Long) o;
                Objects.requireNonNull(fragment);
                // The scan stops at tick 29, the last value that DeviceListListener.test still
                // lets through.
                if (t >= 29L) {
                    fragment.stopScan();
                }
                break;
            }
        }
    }
}

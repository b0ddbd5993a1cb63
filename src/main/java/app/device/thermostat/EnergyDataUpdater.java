/*
 * Acts as one RxJava consumer for the energy-data screen. The kind, fixed at construction, picks
 * which stream event it handles: a subscription start, a JSON totals reply, or an error. Each
 * branch casts the input to the type its kind expects, then updates the bound activity's loading
 * state, its total labels or a snackbar.
 */
package app.device.thermostat;

import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631EnergyData;

import java.util.Locale;

import app.base.BaseActivity;
import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class EnergyDataUpdater implements Consumer<Object> {

    public final int kind;
    public final ActivityDeviceThermostatKD05P0631EnergyData activity;

    public EnergyDataUpdater(ActivityDeviceThermostatKD05P0631EnergyData activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object input) {
        // The input must match the kind: a Disposable for kind 0, a JsonNode for kind 1 and a
        // Throwable for any other kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                final BaseActivity activity = this.activity;
                Disposable response = (Disposable) input;
                int i = ActivityDeviceThermostatKD05P0631EnergyData.DEFAULT_INDEX;
                activity.showLoading();
                break;
            case 1:
                final ActivityDeviceThermostatKD05P0631EnergyData self = this.activity;
                JsonNode jsonNode = (JsonNode) input;
                int i2 = ActivityDeviceThermostatKD05P0631EnergyData.DEFAULT_INDEX;
                self.getClass();

                // Raw integers are scaled by float division, and missing fields read as 0 through
                // path and asInt. Example: E_M_all 12345 gives 1.2345, shown as 1.23, and TRUN_all
                // 5400 seconds gives 1.5 hours, shown as 1.50h.
                float totalCost = jsonNode.path("E_M_all").asInt() / 10000.0f;
                float totalEnergy = jsonNode.path("E_all").asInt() / 100.0f ;
                float totalTime = jsonNode.path("TRUN_all").asInt() / 60.0f / 60.0f;

                ((TextView) self.binding.textTotalTime).setText(String.format(Locale.getDefault(), "总时长 %.2fh", totalTime));
                ((TextView) self.binding.textTotalEnergy).setText(String.format(Locale.getDefault(), "总电量 %.2fkW·h", totalEnergy));
                ((TextView) self.binding.textTotalCost).setText(String.format(Locale.getDefault(), "总电费 %.2f元", totalCost));
                break;
            default:
                final ActivityDeviceThermostatKD05P0631EnergyData self2 = this.activity;
                Throwable throwable = (Throwable) input;
                int i3 = ActivityDeviceThermostatKD05P0631EnergyData.DEFAULT_INDEX;
                self2.getClass();
                SnackbarHelper.showInActivity(self2, throwable.getLocalizedMessage());
        }
    }
}

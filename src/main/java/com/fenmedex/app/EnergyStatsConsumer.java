/*
 * Reactive callback for a thermostat data screen. Kind 0 fills the instant power, total energy and
 * total price text views from a JSON reply. Any other kind shows the received error's message in a
 * snackbar.
 */
package com.fenmedex.app;

import android.widget.TextView;

import app.dialog.SnackbarHelper;

import io.reactivex.rxjava3.functions.Consumer;

import com.fenmedex.uehome.R;

import java.util.Locale;

import org.json.JSONObject;

public final class EnergyStatsConsumer implements Consumer {
    public final int kind;
    public final DeviceThermostatDataShowFragment owner;

    @Override
    public void accept(final Object json) {
        switch (kind){
            case 0: {
                JSONObject data = (JSONObject) json;
                // A reply without key_P shows a power of 0.
                int power = data.has("key_P") ? data.optInt("key_P") : 0;
                ((TextView) owner.binding.textViewInstance).setText(owner.getResources().getString(R.string.text_transform_int_null, power));
                // E_stats is read in hundredths, so 1234 shows as 12.34 through the two-decimal
                // format.
                int energy = data.optInt("E_stats");
                ((TextView) owner.binding.textViewTotal).setText(owner.getResources().getString(R.string.text_transform_float_two_null, energy / 100.0F));
                // Price defaults to 0.0 and prints with two decimals in the device locale, so 3.5
                // shows as 3.50.
                double price = data.optDouble("E_price", 0.0);
                ((TextView) owner.binding.textTotalPrice).setText(String.format(Locale.getDefault(), "%.2f", price));
                return;
            }
            case 1:
                SnackbarHelper.showInActivity(owner.requireActivity(), ((Throwable) json).getLocalizedMessage());
                return;
            default:
                SnackbarHelper.showInActivity(owner.requireActivity(), ((Throwable) json).getLocalizedMessage());
        }
    }

    public EnergyStatsConsumer(DeviceThermostatDataShowFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}

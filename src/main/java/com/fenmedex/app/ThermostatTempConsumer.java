/*
 * Consumes temperature statistics for ThermostatTempTabFragment, with the role fixed by type. Type
 * 0 fills the minimum, maximum and average labels, and every other type shows the error in a
 * snackbar over the fragment's activity.
 */
package com.fenmedex.app;

import android.widget.TextView;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;

import org.json.JSONObject;

public final class ThermostatTempConsumer implements Consumer {
    public final int type;
    public final ThermostatTempTabFragment target;

    public ThermostatTempConsumer(ThermostatTempTabFragment thermostatTempTabFragment, int type) {
        this.type = type;
        this.target = thermostatTempTabFragment;
    }

    @Override
    public final void accept(Object object) {
        switch (type) {
            case 0: {
                ThermostatTempTabFragment fragment = target;
                JSONObject jsonObject = (JSONObject) object;
                int n = ThermostatTempTabFragment.TAB_HOUR;
                // optInt yields 0 for a missing or non-numeric key, so an absent bound shows 0.
                int min = jsonObject.optInt("temp_min");
                int max = jsonObject.optInt("temp_max");
                ((TextView) fragment.binding.textMinTemp).setText(String.valueOf(min));
                ((TextView) fragment.binding.textMaxTemp).setText(String.valueOf(max));
                // Without "temp_avg" the average is the integer midpoint, truncated toward zero:
                // 18 and 25 give 21, and -3 and 0 give -1.
                int middle = (min + max) / 2;
                int average = jsonObject.has("temp_avg") ? jsonObject.optInt("temp_avg") : middle;
                ((TextView) fragment.binding.textAverageTemp).setText(String.valueOf(average));
                return;
            }
            case 1: {
                ThermostatTempTabFragment thermostatTempTabFragment = target;
                Throwable throwable = (Throwable) object;
                int n = ThermostatTempTabFragment.TAB_HOUR;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the error arrives.
                SnackbarHelper.showInActivity(thermostatTempTabFragment.requireActivity(), throwable.getLocalizedMessage());
                return;
            }
            default: {
                ThermostatTempTabFragment fragment = target;
                Throwable throwable = (Throwable) object;
                int n = ThermostatTempTabFragment.TAB_HOUR;
                SnackbarHelper.showInActivity(fragment.requireActivity(), throwable.getLocalizedMessage());
            }
        }
    }
}

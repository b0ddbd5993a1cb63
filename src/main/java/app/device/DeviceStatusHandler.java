/*
 * Handles results for the power statistics screen, with behavior chosen by the type code given at
 * construction. Type 0 shows a single power reading. Type 2 shows two per-channel readings. Type
 * 1, and any other code, treats the value as a Throwable and shows its message in a snackbar.
 */
package app.device;

import android.widget.TextView;

import app.dialog.SnackbarHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;

public final class DeviceStatusHandler implements Consumer {

    public final int type;

    public final PowerStatsFragment fragment;

    public DeviceStatusHandler(PowerStatsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                PowerStatsFragment fragment = this.fragment;
                JSONObject result = (JSONObject) obj;
                // A missing key_P shows as 0. The text is set only while the fragment still has a
                // context.
                int optInt = result.optInt("key_P", 0);
                if (fragment.getContext() != null) {
                    ((TextView) fragment.binding.textPower).setText(String.valueOf(optInt));
                }
                return;
            }
            case 1: {
                SnackbarHelper.showInActivity(this.fragment.requireActivity(), ((Throwable) obj).getLocalizedMessage());
                return;
            }
            case 2: {
                PowerStatsFragment fragment = this.fragment;
                JSONObject result = (JSONObject) obj;
                JSONArray powers = result.optJSONArray("P");
                // Only the first two entries of P are used, and a missing entry shows 0. A missing
                // array leaves both texts unchanged.
                if (powers != null) {
                    ((TextView) fragment.binding.textPowerFirst).setText(String.valueOf(powers.optInt(0, 0)));
                    ((TextView) fragment.binding.textPowerSecond).setText(String.valueOf(powers.optInt(1, 0)));
                }
                return;
            }
            default: {
                SnackbarHelper.showInActivity(this.fragment.requireActivity(), ((Throwable) obj).getLocalizedMessage());
                return;
            }
        }
    }
}

/*
 * Sets target to value, then returns the named int extra from intent, or defaultValue when the
 * extra is absent.
 */
package app.device.thermostat;

import android.content.Intent;

public final class IntentHelper {
    public static int refreshIntExtra(final int value,final androidx.appcompat.widget.ObservableValue target,final Intent intent,final String name,final int defaultValue) {
        target.setValue(value);
        return intent.getIntExtra(name, defaultValue);
    }
}

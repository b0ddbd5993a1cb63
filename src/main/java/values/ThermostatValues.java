package values;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resources the thermostat screens look up by id.
 */
public final class ThermostatValues {

    private ThermostatValues() {
    }

    /**
     * The drawable with the given id, or null for id 0.
     */
    public static Drawable resolve(Context context, int drawableRes) {
        return drawableRes == 0 ? null : ContextCompat.getDrawable(context, drawableRes);
    }
}

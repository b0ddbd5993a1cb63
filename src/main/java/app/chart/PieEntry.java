package app.chart;

import android.annotation.SuppressLint;
import android.util.Log;

/**
 * The class carries no Parcelable creator, so the lint check for one is silenced here.
 */
@SuppressLint("ParcelCreator")
public class PieEntry extends ChartEntry
{

    /**
     * Pie charts don't use the x value of entries; logs a notice and returns the stored value.
     */
    @Override
    @Deprecated
    public float getX()
    {
        // Logs on every call, but still returns the stored x so callers that read it keep working.
        Log.i("DEPRECATED", "Pie entries do not have x values");
        return x;
    }
}

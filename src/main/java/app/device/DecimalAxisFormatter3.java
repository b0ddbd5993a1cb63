/*
 * Chart marker whose text is the highlighted value rounded to two decimals in the default locale.
 * For example, 3.14159 shows as 3.14, or 3,14 in a locale that uses a decimal comma.
 */
package app.device;

import android.content.Context;

import app.dialog.ChartMarkerView;

import java.util.Locale;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class DecimalAxisFormatter3 extends ChartMarkerView {


    public DecimalAxisFormatter3(ElectricityMonthFragment fragment, Context context) {
        super(context);
    }

    @Override
    public String formatContent(float value, Entry entry, Highlight highlight) {
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}

/*
 * Renders each number-picker position as text by looking up that index in the shared options list.
 * Types 0, 1 and 2 show the label of a mode, fan or swing entry; any other type shows the raw
 * entry followed by ℃, so "26" displays as "26℃".
 */
package app.timer.detail;

import android.widget.NumberPicker;

import java.util.List;
import java.util.Locale;

public final class PickerLabelFormatter implements NumberPicker.Formatter {

    public final int type;
    public final List options;

    public PickerLabelFormatter(final List options, final int type) {
        this.type = type;
        this.options = options;
    }

    @Override
    public final String format(final int value) {
        switch (type) {
            case 1: {
                return ((FanOption) this.options.get(value)).label;
            }
            case 2: {
                return ((ModeSelectListener) this.options.get(value)).label;
            }
            default: {
                return String.format(Locale.getDefault(), "%s℃", this.options.get(value));
            }
            case 0: {
                return ((TimerModeOption) this.options.get(value)).label;
            }
        }
    }
}

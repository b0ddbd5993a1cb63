/*
 * Holds the power screen's root layout, its three value texts and its toolbar, each set once by
 * the constructor; getRoot hands back the root for the screen to display.
 */
package widget;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the KD05P0631 sub-device power screen.
 */
public final class ActivityBinding {

    private final LinearLayout rootView;
    public final TextView currentText;
    public final TextView powerText;
    public final TextView voltageText;
    public final MaterialToolbar toolbar;

    /**
     * Mind the argument order: current, power, then voltage, the same order as the fields.
     */
    public ActivityBinding(LinearLayout rootView, TextView currentText, TextView powerText, TextView voltageText, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.currentText = currentText;
        this.powerText = powerText;
        this.voltageText = voltageText;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

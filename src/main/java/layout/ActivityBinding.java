/*
 * Holds the views of the group thermostat screen: the power button, the horizontal picker, the
 * temperature layout and the toolbar. All are set once in the constructor, and getRoot returns the
 * root layout.
 */
package layout;

import android.widget.Button;
import android.widget.LinearLayout;

import com.fenmedex.app.widget.CustomHorizontalPicker;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the KD5P601 group thermostat screen.
 */
public final class ActivityBinding {

    private final LinearLayout rootView;
    public final Button buttonPower;
    public final CustomHorizontalPicker horizontalPicker;
    public final LinearLayout layoutTemp;
    public final MaterialToolbar toolbar;

    /**
     * No view is looked up or checked here; the caller passes views it has already found.
     */
    public ActivityBinding(LinearLayout rootView, Button buttonPower, CustomHorizontalPicker horizontalPicker, LinearLayout layoutTemp, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonPower = buttonPower;
        this.horizontalPicker = horizontalPicker;
        this.layoutTemp = layoutTemp;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

package app.binding2;

import android.widget.Button;
import android.widget.LinearLayout;

import com.fenmedex.app.widget.CustomHorizontalPicker;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the KD5P5 and KD5P4130 group thermostat screens, which share one set of views.
 */
public final class ThermostatKD5P5Binding {

    /**
     * Which of the layouts built this binding, as its caller numbered them.
     */
    public final int variant;
    private final LinearLayout rootView;
    public final Button buttonLock;
    public final Button buttonMode;
    public final Button buttonPower;
    public final Button buttonWind;
    public final CustomHorizontalPicker horizontalPicker;
    public final LinearLayout layoutTemp;
    public final MaterialToolbar toolbar;

    /**
     * The same views under the names the KD5P4130 group screen's listeners read.
     */
    public Button buttonKeyLock;
    public Button buttonFanSpeed;
    public CustomHorizontalPicker temperaturePicker;
    public LinearLayout temperatureLayout;

    public ThermostatKD5P5Binding(LinearLayout rootView, Button buttonLock, Button buttonMode, Button buttonPower, Button buttonWind, CustomHorizontalPicker horizontalPicker, LinearLayout layoutTemp, MaterialToolbar toolbar, int variant) {
        this.buttonKeyLock = buttonLock;
        this.buttonFanSpeed = buttonWind;
        this.temperaturePicker = horizontalPicker;
        this.temperatureLayout = layoutTemp;
        this.variant = variant;
        this.rootView = rootView;
        this.buttonLock = buttonLock;
        this.buttonMode = buttonMode;
        this.buttonPower = buttonPower;
        this.buttonWind = buttonWind;
        this.horizontalPicker = horizontalPicker;
        this.layoutTemp = layoutTemp;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

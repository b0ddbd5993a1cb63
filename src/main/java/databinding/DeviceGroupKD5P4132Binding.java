package databinding;

import android.widget.Button;
import android.widget.LinearLayout;

import com.fenmedex.app.widget.CustomHorizontalPicker;

/**
 * Views of the KD5P4132 group thermostat screen.
 */
public final class DeviceGroupKD5P4132Binding {

    private final LinearLayout rootView;
    public final Button model;
    public final Button temp;
    public final Button power;
    public final Button childLock;
    public final CustomHorizontalPicker pickerTemp;
    public final LinearLayout contentLayout;

    public DeviceGroupKD5P4132Binding(LinearLayout rootView, Button model, Button temp, Button power, Button childLock, CustomHorizontalPicker pickerTemp, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.model = model;
        this.temp = temp;
        this.power = power;
        this.childLock = childLock;
        this.pickerTemp = pickerTemp;
        this.contentLayout = contentLayout;
    }
}

package databinding;

import android.widget.Button;
import android.widget.LinearLayout;

import com.fenmedex.app.widget.CustomHorizontalPicker;

/**
 * Views of the KD05P6101 and KD5P8 group thermostat screens, which share one set of views.
 */
public final class ActivityDeviceGroupBinding {

    private final LinearLayout rootView;
    public final Button model;
    public final Button childLock;
    public final Button power;
    public final CustomHorizontalPicker pickerTemp;
    public final LinearLayout contentLayout;

    public ActivityDeviceGroupBinding(LinearLayout rootView, Button model, Button childLock, Button power, CustomHorizontalPicker pickerTemp, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.model = model;
        this.childLock = childLock;
        this.power = power;
        this.pickerTemp = pickerTemp;
        this.contentLayout = contentLayout;
    }
}

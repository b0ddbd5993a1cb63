/*
 * Holds the thirteen views of the simple KD5P601 thermostat screen. Compared with the full
 * screen's binding it has no dehumidify or timer buttons, no rate or target-temperature rows and
 * no tip texts, but it adds an imageRing icon. The constructor only stores what it is given and
 * checks nothing.
 */
package app.binding2;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the simple KD5P601 thermostat screen.
 */
public final class ActivityDeviceThermostatKD5P601SimpleBinding {

    private final LinearLayout rootView;
    public final ImageButton buttonAdd;
    public final ImageButton buttonLock;
    public final ImageButton buttonPower;
    public final ImageButton buttonReduce;
    public final ImageView imageLock;
    public final ImageView imageRing;
    public final LinearLayout layoutAlarmMsg;
    public final LinearLayout layoutFloorTemp;
    public final TextView textCurrentTemp;
    public final TextView textFloorTemp;
    public final TextView textMsg;
    public final TextView textTargetTemp;
    public final MaterialToolbar toolbar;

    /**
     * Parameters follow field order; several share a type, so a swapped argument compiles and
     * binds the wrong view.
     */
    public ActivityDeviceThermostatKD5P601SimpleBinding(LinearLayout rootView, ImageButton buttonAdd, ImageButton buttonLock, ImageButton buttonPower, ImageButton buttonReduce, ImageView imageLock, ImageView imageRing, LinearLayout layoutAlarmMsg, LinearLayout layoutFloorTemp, TextView textCurrentTemp, TextView textFloorTemp, TextView textMsg, TextView textTargetTemp, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonAdd = buttonAdd;
        this.buttonLock = buttonLock;
        this.buttonPower = buttonPower;
        this.buttonReduce = buttonReduce;
        this.imageLock = imageLock;
        this.imageRing = imageRing;
        this.layoutAlarmMsg = layoutAlarmMsg;
        this.layoutFloorTemp = layoutFloorTemp;
        this.textCurrentTemp = textCurrentTemp;
        this.textFloorTemp = textFloorTemp;
        this.textMsg = textMsg;
        this.textTargetTemp = textTargetTemp;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

package app.binding2;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the KD05P6036 thermostat screen.
 */
public final class ThermostatLayoutBinding {

    private final CoordinatorLayout rootView;
    public final LinearLayout bottomSheet;
    public final ImageButton buttonAdd;
    public final Button buttonLock;
    public final MaterialButton buttonManual;
    public final MaterialButton buttonPower;
    public final ImageButton buttonReduce;
    public final Button buttonSmart;
    public final ImageView imageHeat;
    public final ImageView imageLock;
    public final ImageView imageModeStatus;
    public final ImageView imagePull;
    public final ImageView imageRing;
    public final CardView layoutAlarmMsg;
    public final LinearLayout layoutTargetTemp;
    public final LinearLayout layoutTempControl;
    public final LinearLayout layoutView;
    public final TextView textMsg;
    public final TextView textTargetTemp;
    public final TextView textTargetTips;
    public final TextView textTemp;
    public final MaterialToolbar toolbar;

    public ThermostatLayoutBinding(CoordinatorLayout rootView, LinearLayout bottomSheet, ImageButton buttonAdd, Button buttonLock, MaterialButton buttonManual, MaterialButton buttonPower, ImageButton buttonReduce, Button buttonSmart, ImageView imageHeat, ImageView imageLock, ImageView imageModeStatus, ImageView imagePull, ImageView imageRing, CardView layoutAlarmMsg, LinearLayout layoutTargetTemp, LinearLayout layoutTempControl, LinearLayout layoutView, TextView textMsg, TextView textTargetTemp, TextView textTargetTips, TextView textTemp, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.buttonAdd = buttonAdd;
        this.buttonLock = buttonLock;
        this.buttonManual = buttonManual;
        this.buttonPower = buttonPower;
        this.buttonReduce = buttonReduce;
        this.buttonSmart = buttonSmart;
        this.imageHeat = imageHeat;
        this.imageLock = imageLock;
        this.imageModeStatus = imageModeStatus;
        this.imagePull = imagePull;
        this.imageRing = imageRing;
        this.layoutAlarmMsg = layoutAlarmMsg;
        this.layoutTargetTemp = layoutTargetTemp;
        this.layoutTempControl = layoutTempControl;
        this.layoutView = layoutView;
        this.textMsg = textMsg;
        this.textTargetTemp = textTargetTemp;
        this.textTargetTips = textTargetTips;
        this.textTemp = textTemp;
        this.toolbar = toolbar;
    }
}

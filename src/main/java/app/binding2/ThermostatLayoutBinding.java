/*
 * Holds the views of one CoordinatorLayout thermostat screen in final fields, all set once by the
 * single constructor. The class declares no inflate or bind, so callers must find the views
 * themselves and pass them in. After storing the 21 views under their own names, the constructor
 * stores eleven of them again under alias names, so two fields reference each of those objects.
 * These views match the CoordinatorLayout screen of ThermostatKd5p602Binding, except for its
 * comfortable, dehumidify, energy-save and go-out buttons.
 */
package app.binding2;

import android.view.View;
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
    /**
     * All fields are final, so each alias stays bound to the same object as its plain field for
     * the life of the instance.
     */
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
    /**
     * Typed CardView here, and stored again as imageError under the plain View type.
     */
    public final CardView layoutAlarmMsg;
    public final LinearLayout layoutTargetTemp;
    public final LinearLayout layoutTempControl;
    public final LinearLayout layoutView;
    public final TextView textMsg;
    public final TextView textTargetTemp;
    public final TextView textTargetTips;
    public final TextView textTemp;
    public final MaterialToolbar toolbar;
    /**
     * The same views under the names the KD05P6036 screen's ThermostatActionConsumer reads: ring
     * tint, temperature text, lock, mode and heating images, the target label and value, the
     * alarm card and its message, and the plus and minus buttons.
     */
    public final ImageView imageState;
    /**
     * textDataLabel is textTemp, and imageLoop is imageLock.
     */
    public final TextView textDataLabel;
    public final ImageView imageLoop;
    public final ImageView imageSignal;
    public final ImageView imageHeating;
    public final TextView textTargetLabel;
    public final TextView textTargetValue;
    /**
     * Typed View even though it holds the CardView layoutAlarmMsg, so CardView methods need a cast
     * or the original field.
     */
    public final View imageError;
    public final TextView textTime;
    public final ImageButton buttonTempUp;
    public final ImageButton buttonTempDown;

    /**
     * Stores the plain fields first, then the aliases. For example, buttonTempUp receives
     * buttonAdd and buttonTempDown receives buttonReduce, so the plus and minus controls are
     * reachable under both names.
     */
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
        this.imageState = imageRing;
        this.textDataLabel = textTemp;
        this.imageLoop = imageLock;
        this.imageSignal = imageModeStatus;
        this.imageHeating = imageHeat;
        this.textTargetLabel = textTargetTips;
        this.textTargetValue = textTargetTemp;
        this.imageError = layoutAlarmMsg;
        this.textTime = textMsg;
        this.buttonTempUp = buttonAdd;
        this.buttonTempDown = buttonReduce;
    }
}

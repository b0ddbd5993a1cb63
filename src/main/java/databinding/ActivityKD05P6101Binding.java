package databinding;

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
 * Views of the KD05P6101 thermostat screen.
 */
public final class ActivityKD05P6101Binding {

    private final CoordinatorLayout rootView;
    public final LinearLayout bottomSheet;
    public final ImageButton buttonAdd;
    public final Button buttonLock;
    public final MaterialButton buttonManual;
    public final MaterialButton buttonPower;
    public final ImageButton buttonReduce;
    public final Button buttonSmart;
    public final Button buttonWisdom;
    public final ImageView imageHeat;
    public final ImageView imageLock;
    public final ImageView imageModeStatus;
    public final ImageView imagePull;
    public final ImageView imageRing;
    public final ImageView imageWisdom;
    public final CardView layoutAlarmMsg;
    public final LinearLayout layoutTargetTemp;
    public final LinearLayout layoutTempControl;
    public final LinearLayout layoutView;
    public final TextView textMsg;
    public final TextView textTargetTemp;
    public final TextView textTargetTips;
    public final TextView textTemp;
    public final MaterialToolbar toolbar;
    // The status updaters (e7.ViewUpdater) name the same views after what they show.
    public final MaterialButton buttonManualMode;
    public final Button buttonSmartMode;
    public final ImageButton buttonTempDown;
    public final ImageButton buttonTempUp;
    public final CardView cardWarning;
    public final ImageView imageBadge;
    public final ImageView imageLevel;
    public final ImageView imageStatus;
    public final LinearLayout layoutControls;
    public final TextView textMessage;
    public final TextView textModeTitle;
    public final TextView textModeValue;
    public final TextView textStatus;
    public final ImageView viewIndicator;

    public ActivityKD05P6101Binding(CoordinatorLayout rootView, LinearLayout bottomSheet, ImageButton buttonAdd, Button buttonLock, MaterialButton buttonManual, MaterialButton buttonPower, ImageButton buttonReduce, Button buttonSmart, Button buttonWisdom, ImageView imageHeat, ImageView imageLock, ImageView imageModeStatus, ImageView imagePull, ImageView imageRing, ImageView imageWisdom, CardView layoutAlarmMsg, LinearLayout layoutTargetTemp, LinearLayout layoutTempControl, LinearLayout layoutView, TextView textMsg, TextView textTargetTemp, TextView textTargetTips, TextView textTemp, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.buttonAdd = buttonAdd;
        this.buttonLock = buttonLock;
        this.buttonManual = buttonManual;
        this.buttonPower = buttonPower;
        this.buttonReduce = buttonReduce;
        this.buttonSmart = buttonSmart;
        this.buttonWisdom = buttonWisdom;
        this.imageHeat = imageHeat;
        this.imageLock = imageLock;
        this.imageModeStatus = imageModeStatus;
        this.imagePull = imagePull;
        this.imageRing = imageRing;
        this.imageWisdom = imageWisdom;
        this.layoutAlarmMsg = layoutAlarmMsg;
        this.layoutTargetTemp = layoutTargetTemp;
        this.layoutTempControl = layoutTempControl;
        this.layoutView = layoutView;
        this.textMsg = textMsg;
        this.textTargetTemp = textTargetTemp;
        this.textTargetTips = textTargetTips;
        this.textTemp = textTemp;
        this.toolbar = toolbar;
        this.buttonManualMode = buttonManual;
        this.buttonSmartMode = buttonWisdom;
        this.buttonTempDown = buttonReduce;
        this.buttonTempUp = buttonAdd;
        this.cardWarning = layoutAlarmMsg;
        this.imageBadge = imageWisdom;
        this.imageLevel = imageModeStatus;
        this.imageStatus = imageRing;
        this.layoutControls = layoutTempControl;
        this.textMessage = textMsg;
        this.textModeTitle = textTargetTips;
        this.textModeValue = textTargetTemp;
        this.textStatus = textTemp;
        this.viewIndicator = imageHeat;
    }
}

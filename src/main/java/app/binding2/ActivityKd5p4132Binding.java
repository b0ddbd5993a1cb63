package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the KD5P4132 and KD5P4130 thermostat screens, which share one set of views.
 */
public final class ActivityKd5p4132Binding {

    /**
     * Which of the layouts built this binding, as its caller numbered them.
     */
    public final int variant;
    public final FrameLayout rootView;
    public final ImageView animationWaterValue;
    public final ImageButton buttonAdd;
    public final ImageButton buttonFan;
    public final ImageButton buttonLock;
    public final ImageButton buttonMode;
    public final ImageButton buttonPower;
    public final ImageButton buttonReduce;
    public final ImageView imageAntifreeze;
    public final ImageView imageBackground;
    public final ImageView imageMode;
    public final TextView textCurrentTemp;
    public final TextView textFan;
    public final TextView textLock;
    public final TextView textMode;
    public final TextView textMsg;
    public final TextView textNextTime;
    public final TextView textTargetTemp;
    public final MaterialToolbar toolbar;
    public final View viewTempTip;
    /**
     * The same views under the names KD5P4130ViewUpdater reads, one per piece of state: power
     * (selectIndicator), key lock (toggleButton), fan (levelButton), mode (selectButton), room
     * temperature (titleText), its colour (colorBar), target temperature (subtitleText), mode
     * label (detailText), mode and background levels (statusIcon, indicatorIcon), lock and antifreeze
     * marks (optionLayout, extraLayout), the message (errorText) and the up and down buttons
     * (actionButton, auxButton).
     */
    public final ImageButton selectIndicator;
    public final ImageButton toggleButton;
    public final ImageButton levelButton;
    public final ImageButton selectButton;
    public final TextView titleText;
    public final View colorBar;
    public final TextView subtitleText;
    public final TextView detailText;
    public final ImageView statusIcon;
    public final ImageView indicatorIcon;
    public final TextView optionLayout;
    public final ImageView extraLayout;
    public final TextView errorText;
    public final ImageButton actionButton;
    public final ImageButton auxButton;

    public ActivityKd5p4132Binding(FrameLayout rootView, ImageView animationWaterValue, ImageButton buttonAdd, ImageButton buttonFan, ImageButton buttonLock, ImageButton buttonMode, ImageButton buttonPower, ImageButton buttonReduce, ImageView imageAntifreeze, ImageView imageBackground, ImageView imageMode, TextView textCurrentTemp, TextView textFan, TextView textLock, TextView textMode, TextView textMsg, TextView textNextTime, TextView textTargetTemp, MaterialToolbar toolbar, View viewTempTip, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.animationWaterValue = animationWaterValue;
        this.buttonAdd = buttonAdd;
        this.buttonFan = buttonFan;
        this.buttonLock = buttonLock;
        this.buttonMode = buttonMode;
        this.buttonPower = buttonPower;
        this.buttonReduce = buttonReduce;
        this.imageAntifreeze = imageAntifreeze;
        this.imageBackground = imageBackground;
        this.imageMode = imageMode;
        this.textCurrentTemp = textCurrentTemp;
        this.textFan = textFan;
        this.textLock = textLock;
        this.textMode = textMode;
        this.textMsg = textMsg;
        this.textNextTime = textNextTime;
        this.textTargetTemp = textTargetTemp;
        this.toolbar = toolbar;
        this.viewTempTip = viewTempTip;
        this.selectIndicator = buttonPower;
        this.toggleButton = buttonLock;
        this.levelButton = buttonFan;
        this.selectButton = buttonMode;
        this.titleText = textCurrentTemp;
        this.colorBar = viewTempTip;
        this.subtitleText = textTargetTemp;
        this.detailText = textMode;
        this.statusIcon = imageMode;
        this.indicatorIcon = imageBackground;
        this.optionLayout = textLock;
        this.extraLayout = imageAntifreeze;
        this.errorText = textMsg;
        this.actionButton = buttonAdd;
        this.auxButton = buttonReduce;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}

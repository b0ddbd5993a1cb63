/*
 * Holds references to the views of three device screens so their controllers can reach them
 * without repeated lookups. Two constructors fill two overlapping groups of fields and leave the
 * others null, and the variant number tells callers which group is live. inflate builds the KP5C1
 * socket layout, and bind looks up each required view in a fixed order and fails on the first
 * absent id before constructing with variant 2. When the first constructor gets variant 1 it also
 * fills a third group, partly by lookup under the root and partly by pointing new names at views
 * it was just given.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fenmedex.uehome.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the KD5P1V3 and KD5P7010 thermostat screens and of the KP5C1 AC socket screen.
 */
public final class ThermostatBinding3 {

    /**
     * Which of the layouts built this binding, as its caller numbered them.
     */
    public int variant;
    /**
     * Private, so callers reach it only through getRoot; on the bind path it is the inflated
     * layout cast to LinearLayout.
     */
    private LinearLayout rootView;
    /**
     * Filled by the first constructor; after the second constructor only buttonAdd, buttonMode,
     * buttonPower, buttonReduce, textTargetTemp and toolbar of this group are set, and the rest
     * stay null.
     */
    public ImageButton buttonAdd;
    public ImageButton buttonLock;
    public ImageButton buttonMode;
    public ImageButton buttonPower;
    public ImageButton buttonReduce;
    public ImageButton buttonSmart;
    public ImageView imageHeat;
    public ImageView imageLock;
    public ImageView imageModeStatus;
    public LinearLayout layoutAlarmMsg;
    public LinearLayout layoutFlorTemp;
    public LinearLayout layoutMode;
    public LinearLayout layoutTargetTemp;
    public TextView textCurSmartConfig;
    public TextView textCurrentTemp;
    public TextView textFloorTemp;
    public TextView textFloorTempTips;
    public TextView textModeStatusTips;
    public TextView textMsg;
    public TextView textTargetTemp;
    public TextView textTargetTempTips;
    public MaterialToolbar toolbar;
    /**
     * Filled only by the second constructor, which bind uses for the KP5C1 layout; after the first
     * constructor these stay null.
     */
    public LinearLayout activityLayout;
    public ImageButton buttonDownSwing;
    public ImageButton buttonFan;
    public ImageView imageAnimation;
    public ImageView modeIcon;
    public ImageView smallWind;
    public ImageView smallWindSpeed;
    public TextView textDelayShutdown;
    public TextView textElectricity;
    public TextView textLock;
    public TextView textNextTime;
    public TextView textViewActualTemperature;
    public TextView textViewMode;
    public View viewPowerTip;
    public View viewTempTip;
    /**
     * Filled only by bindUpdaterViews, so these are null unless the first constructor ran with
     * variant 1; several are the same objects as fields above rather than separate views.
     */
    public ImageButton buttonTimer;
    public ImageButton buttonSchedule;
    public ImageButton buttonHotWaterMinus;
    public ImageButton buttonHotWaterPlus;
    public ImageButton buttonModeManual;
    public ImageButton buttonModeAuto;
    public ImageButton buttonModeEco;
    public ImageButton buttonHotWater;
    public ImageView imageHeatingState;
    public ImageView iconFloorTemp;
    public ImageView imageWarning;
    public TextView textHotWaterTemp;
    public TextView textRoomTemp;
    public TextView textStatus;

    /**
     * Stores each argument as given, with no null checks, for callers that look up the KD5P1V3 or
     * KD5P7010 views themselves.
     */
    public ThermostatBinding3(LinearLayout rootView, ImageButton buttonAdd, ImageButton buttonLock, ImageButton buttonMode, ImageButton buttonPower, ImageButton buttonReduce, ImageButton buttonSmart, ImageView imageHeat, ImageView imageLock, ImageView imageModeStatus, LinearLayout layoutAlarmMsg, LinearLayout layoutFlorTemp, LinearLayout layoutMode, LinearLayout layoutTargetTemp, TextView textCurSmartConfig, TextView textCurrentTemp, TextView textFloorTemp, TextView textFloorTempTips, TextView textModeStatusTips, TextView textMsg, TextView textTargetTemp, TextView textTargetTempTips, MaterialToolbar toolbar, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.buttonAdd = buttonAdd;
        this.buttonLock = buttonLock;
        this.buttonMode = buttonMode;
        this.buttonPower = buttonPower;
        this.buttonReduce = buttonReduce;
        this.buttonSmart = buttonSmart;
        this.imageHeat = imageHeat;
        this.imageLock = imageLock;
        this.imageModeStatus = imageModeStatus;
        this.layoutAlarmMsg = layoutAlarmMsg;
        this.layoutFlorTemp = layoutFlorTemp;
        this.layoutMode = layoutMode;
        this.layoutTargetTemp = layoutTargetTemp;
        this.textCurSmartConfig = textCurSmartConfig;
        this.textCurrentTemp = textCurrentTemp;
        this.textFloorTemp = textFloorTemp;
        this.textFloorTempTips = textFloorTempTips;
        this.textModeStatusTips = textModeStatusTips;
        this.textMsg = textMsg;
        this.textTargetTemp = textTargetTemp;
        this.textTargetTempTips = textTargetTempTips;
        this.toolbar = toolbar;
        // The KD5P7010 screen (variant 1) passes only these views; its updaters set the rest.
        if (variant == 1) {
            // Runs after every assignment above because the aliases it sets copy buttonReduce,
            // buttonAdd, buttonMode, buttonSmart, imageModeStatus and textTargetTemp; called any
            // earlier, those aliases would all be null.
            bindUpdaterViews(rootView);
        }
    }

    /**
     * Finds the views of R.layout.activity_device_thermostat_kd5p7010 that ThermostatViewUpdater
     * sets and the KD5P7010 screen does not pass to the constructor.
     */
    private void bindUpdaterViews(View screenRoot) {
        // findViewById searches screenRoot and its descendants and returns null when the id is
        // absent, so a layout without one of these ids leaves that field null instead of throwing
        // as bind does.
        buttonTimer = (ImageButton) screenRoot.findViewById(R.id.buttonTimer);
        buttonSchedule = (ImageButton) screenRoot.findViewById(R.id.buttonSchedule);
        buttonHotWaterMinus = (ImageButton) screenRoot.findViewById(R.id.buttonHotWaterMinus);
        buttonHotWaterPlus = (ImageButton) screenRoot.findViewById(R.id.buttonHotWaterPlus);
        // The screen feeds these updater kinds with what its own keys show, as the KD5P1V3 screen
        // sets them: 14 - allowed, 16 + allowed, 17 mode key usable, 18/19 smart key usable and
        // selected, 7/8 the mode image's level and power state.
        buttonModeManual = buttonReduce;
        // These four assignments and imageHeatingState share the objects they copy, so a listener
        // or state set under either name acts on one view; for example, disabling buttonModeAuto
        // disables buttonAdd.
        buttonModeAuto = buttonAdd;
        buttonModeEco = buttonMode;
        buttonHotWater = buttonSmart;
        imageHeatingState = imageModeStatus;
        // Looked up like the buttons above, so each field is null when the layout lacks its id.
        iconFloorTemp = (ImageView) screenRoot.findViewById(R.id.iconFloorTemp);
        imageWarning = (ImageView) screenRoot.findViewById(R.id.imageWarning);
        // The updater's set-temperature text (hw_temp_set) is this screen's target temperature.
        textHotWaterTemp = textTargetTemp;
        textRoomTemp = (TextView) screenRoot.findViewById(R.id.textRoomTemp);
        textStatus = (TextView) screenRoot.findViewById(R.id.textStatus);
    }

    /**
     * Stores the KP5C1 views that bind found; unlike the first constructor it never calls
     * bindUpdaterViews, so the updater fields stay null whatever variant is passed.
     */
    public ThermostatBinding3(LinearLayout rootView, LinearLayout activityLayout, ImageButton buttonAdd, ImageButton buttonDownSwing, ImageButton buttonFan, ImageButton buttonMode, ImageButton buttonPower, ImageButton buttonReduce, ImageView imageAnimation, ImageView modeIcon, ImageView smallWind, ImageView smallWindSpeed, TextView textDelayShutdown, TextView textElectricity, TextView textLock, TextView textNextTime, TextView textTargetTemp, TextView textViewActualTemperature, TextView textViewMode, View viewPowerTip, View viewTempTip, MaterialToolbar toolbar, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.activityLayout = activityLayout;
        this.buttonAdd = buttonAdd;
        this.buttonDownSwing = buttonDownSwing;
        this.buttonFan = buttonFan;
        this.buttonMode = buttonMode;
        this.buttonPower = buttonPower;
        this.buttonReduce = buttonReduce;
        this.imageAnimation = imageAnimation;
        this.modeIcon = modeIcon;
        this.smallWind = smallWind;
        this.smallWindSpeed = smallWindSpeed;
        this.textDelayShutdown = textDelayShutdown;
        this.textElectricity = textElectricity;
        this.textLock = textLock;
        this.textNextTime = textNextTime;
        this.textTargetTemp = textTargetTemp;
        this.textViewActualTemperature = textViewActualTemperature;
        this.textViewMode = textViewMode;
        this.viewPowerTip = viewPowerTip;
        this.viewTempTip = viewTempTip;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same view bind received and cast; it is non-null whenever bind returned a
     * binding.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root's layout parameters have no
     * parent to resolve against and the caller must attach the returned root itself; any missing
     * id makes bind throw before a binding exists.
     */
    public static ThermostatBinding3 inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_device_air_conditioner_socket_kp5c1, null, false));
    }

    /**
     * Binds the views of R.layout.activity_device_air_conditioner_socket_kp5c1. Throws NullPointerException naming the first id
     * that the layout lacks.
     */
    private static ThermostatBinding3 bind(View rootView) {
        // Holds the id being checked and is set before each lookup, so when the block is left
        // early it still names the view that was not found.
        int id;
        // Labeled block: every failed lookup breaks past the return to the throw below, so the
        // constructor runs only once all 21 views are found.
        missingId: {
            id = R.id.activity_layout;
            // findChildViewById looks among rootView's children and their descendants, not at
            // rootView itself, and its generic result is cast to the declared type, so a view of
            // another class under this id throws ClassCastException instead of breaking out.
            LinearLayout activityLayout = ViewBindings.findChildViewById(rootView, id);
            if (activityLayout == null) {
                break missingId;
            }
            id = R.id.button_add;
            ImageButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
            if (buttonAdd == null) {
                break missingId;
            }
            id = R.id.button_down_swing;
            ImageButton buttonDownSwing = ViewBindings.findChildViewById(rootView, id);
            if (buttonDownSwing == null) {
                break missingId;
            }
            id = R.id.button_fan;
            ImageButton buttonFan = ViewBindings.findChildViewById(rootView, id);
            if (buttonFan == null) {
                break missingId;
            }
            id = R.id.button_mode;
            ImageButton buttonMode = ViewBindings.findChildViewById(rootView, id);
            if (buttonMode == null) {
                break missingId;
            }
            id = R.id.button_power;
            ImageButton buttonPower = ViewBindings.findChildViewById(rootView, id);
            if (buttonPower == null) {
                break missingId;
            }
            id = R.id.button_reduce;
            ImageButton buttonReduce = ViewBindings.findChildViewById(rootView, id);
            if (buttonReduce == null) {
                break missingId;
            }
            id = R.id.image_animation;
            ImageView imageAnimation = ViewBindings.findChildViewById(rootView, id);
            if (imageAnimation == null) {
                break missingId;
            }
            id = R.id.mode_icon;
            ImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
            if (modeIcon == null) {
                break missingId;
            }
            id = R.id.small_wind;
            ImageView smallWind = ViewBindings.findChildViewById(rootView, id);
            if (smallWind == null) {
                break missingId;
            }
            id = R.id.small_wind_speed;
            ImageView smallWindSpeed = ViewBindings.findChildViewById(rootView, id);
            if (smallWindSpeed == null) {
                break missingId;
            }
            id = R.id.text_delay_shutdown;
            TextView textDelayShutdown = ViewBindings.findChildViewById(rootView, id);
            if (textDelayShutdown == null) {
                break missingId;
            }
            id = R.id.text_electricity;
            TextView textElectricity = ViewBindings.findChildViewById(rootView, id);
            if (textElectricity == null) {
                break missingId;
            }
            id = R.id.text_lock;
            TextView textLock = ViewBindings.findChildViewById(rootView, id);
            if (textLock == null) {
                break missingId;
            }
            id = R.id.text_next_time;
            TextView textNextTime = ViewBindings.findChildViewById(rootView, id);
            if (textNextTime == null) {
                break missingId;
            }
            id = R.id.text_target_temp;
            TextView textTargetTemp = ViewBindings.findChildViewById(rootView, id);
            if (textTargetTemp == null) {
                break missingId;
            }
            id = R.id.text_view_actual_temperature;
            TextView textViewActualTemperature = ViewBindings.findChildViewById(rootView, id);
            if (textViewActualTemperature == null) {
                break missingId;
            }
            id = R.id.text_view_mode;
            TextView textViewMode = ViewBindings.findChildViewById(rootView, id);
            if (textViewMode == null) {
                break missingId;
            }
            id = R.id.view_power_tip;
            View viewPowerTip = ViewBindings.findChildViewById(rootView, id);
            if (viewPowerTip == null) {
                break missingId;
            }
            id = R.id.view_temp_tip;
            View viewTempTip = ViewBindings.findChildViewById(rootView, id);
            if (viewTempTip == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Variant 2 marks the KP5C1 layout for callers that branch on it. The cast of rootView
            // happens only here, after all lookups, so a root of another type fails even when
            // every id was found. The order of ids above only fixes which absent view is reported:
            // with both button_fan and toolbar absent, the message names button_fan.
            return new ThermostatBinding3((LinearLayout) rootView, activityLayout, buttonAdd, buttonDownSwing, buttonFan, buttonMode, buttonPower, buttonReduce, imageAnimation, modeIcon, smallWind, smallWindSpeed, textDelayShutdown, textElectricity, textLock, textNextTime, textTargetTemp, textViewActualTemperature, textViewMode, viewPowerTip, viewTempTip, toolbar, 2);
        }
        // Reached only by a break; getResourceName turns the numeric id into its
        // package:type/entry form, for example ending in id/button_fan.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

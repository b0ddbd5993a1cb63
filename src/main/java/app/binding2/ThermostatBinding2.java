/*
 * Holds the views of two unrelated screens in one class. The CoordinatorLayout constructor fills
 * the KD05P6032 fields and then copies most of them into a second set of fields named for the
 * state they show. The LinearLayout constructor fills the AC-socket fields along with buttonSleep,
 * textTemp, toolbar and buttonPower. inflate parses
 * R.layout.activity_device_air_conditioner_socket_select_control_type, and bind finds its thirty
 * ids in order, throwing on the first absent one and otherwise building through the second
 * constructor. Fields that the running constructor does not set stay null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.fenmedex.uehome.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the KD05P6032 thermostat screen and of the AC socket control screen.
 */
public final class ThermostatBinding2 {

    /**
     * Typed as View so that both the CoordinatorLayout and the LinearLayout root fit here; getRoot
     * returns it unchanged.
     */
    private View rootView;
    /**
     * bottomSheet to toolbar are set by the first constructor. The second also sets buttonSleep,
     * textTemp, toolbar and buttonPower, so only these fields are non-null under both screens.
     */
    public LinearLayout bottomSheet;
    public ImageButton buttonAdd;
    public Button buttonBlightOff;
    public Button buttonFanHigh;
    public Button buttonFanLow;
    public Button buttonFanMedium;
    public MaterialButton buttonFanOff;
    public Button buttonLock;
    public MaterialButton buttonManual;
    public MaterialButton buttonPower;
    public ImageButton buttonReduce;
    public Button buttonSleep;
    public Button buttonSmart;
    public ImageView imageFan;
    public ImageView imageHeat;
    public ImageView imageLock;
    public ImageView imageModeStatus;
    public ImageView imagePull;
    public ImageView imageRing;
    public CardView layoutAlarmMsg;
    public LinearLayout layoutNextTimer;
    public LinearLayout layoutTargetTemp;
    public LinearLayout layoutTempControl;
    public LinearLayout layoutView;
    public TextView textMsg;
    public TextView textSmartTemp;
    public TextView textSmartTime;
    public TextView textTargetTemp;
    public TextView textTemp;
    public MaterialToolbar toolbar;
    /**
     * buttonACMore to viewTempTip are set only by the second constructor, except textTemp, which
     * both constructors set, and viewTempTip, which neither constructor shown sets.
     */
    public Button buttonACMore;
    public Button buttonACPower;
    public Button buttonComfort;
    public Button customButton1;
    public Button customButton2;
    public Button customButton3;
    public Button customButton4;
    public Button buttonCustomMore;
    public Button buttonSTBChannelAdd;
    public Button buttonSTBChannelReduce;
    public Button buttonSTBMore;
    public Button buttonSTBMute;
    public Button buttonSTBPower;
    public Button buttonSocketData;
    public Button buttonSocketDelayed;
    public Button buttonSocketPower;
    public Button buttonSocketTime;
    public Button buttonSuperStrong;
    public Button buttonTVMore;
    public Button buttonTVOk;
    public Button buttonTVPower;
    public Button buttonTVVolumeAdd;
    public Button buttonTVVolumeReduce;
    public LinearLayout layoutSocket;
    public TextView textElectricity;
    public View viewPowerTip;
    public View viewTempTip;
    // The KD05P6032 screen's status consumers (thermostat.ThermostatActionConsumer and
    // ThermostatViewBinder) name the same views after the state they show.
    public LinearLayout sheet;
    /**
     * Every alias from sheet down to actionButton is a reference copy made by the first
     * constructor, so a change made through an alias affects the original field's view. The second
     * constructor leaves all of them null.
     */
    public LinearLayout tempPanel;
    public MaterialButton fanAutoButton;
    public Button fanLowButton;
    public Button lockButton;
    public Button sleepButton;
    public Button extraButton;
    public MaterialButton autoModeButton;
    public Button heatModeButton;
    public Button fanModeButton;
    public Button coolModeButton;
    public ImageView icon;
    public ImageView heatIcon;
    public ImageView statusIcon;
    public ImageView fanIcon;
    public ImageView errorIcon;
    public TextView statusText;
    public Button firstSelectableView;
    public Button secondSelectableView;
    public Button thirdSelectableView;
    public MaterialButton selectableButton;
    public Button toggleView;
    public LinearLayout firstOptionalLayout;
    public LinearLayout secondOptionalLayout;
    public TextView primaryText;
    public TextView secondaryText;
    public TextView valueText;
    public CardView indicatorView;
    public ImageButton firstImageButton;
    public ImageButton secondImageButton;
    public MaterialButton actionButton;

    public ThermostatBinding2(CoordinatorLayout rootView, LinearLayout bottomSheet, ImageButton buttonAdd, Button buttonBlightOff, Button buttonFanHigh, Button buttonFanLow, Button buttonFanMedium, MaterialButton buttonFanOff, Button buttonLock, MaterialButton buttonManual, MaterialButton buttonPower, ImageButton buttonReduce, Button buttonSleep, Button buttonSmart, ImageView imageFan, ImageView imageHeat, ImageView imageLock, ImageView imageModeStatus, ImageView imagePull, ImageView imageRing, CardView layoutAlarmMsg, LinearLayout layoutNextTimer, LinearLayout layoutTargetTemp, LinearLayout layoutTempControl, LinearLayout layoutView, TextView textMsg, TextView textSmartTemp, TextView textSmartTime, TextView textTargetTemp, TextView textTemp, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.buttonAdd = buttonAdd;
        this.buttonBlightOff = buttonBlightOff;
        this.buttonFanHigh = buttonFanHigh;
        this.buttonFanLow = buttonFanLow;
        this.buttonFanMedium = buttonFanMedium;
        this.buttonFanOff = buttonFanOff;
        this.buttonLock = buttonLock;
        this.buttonManual = buttonManual;
        this.buttonPower = buttonPower;
        this.buttonReduce = buttonReduce;
        this.buttonSleep = buttonSleep;
        this.buttonSmart = buttonSmart;
        this.imageFan = imageFan;
        this.imageHeat = imageHeat;
        this.imageLock = imageLock;
        this.imageModeStatus = imageModeStatus;
        this.imagePull = imagePull;
        this.imageRing = imageRing;
        this.layoutAlarmMsg = layoutAlarmMsg;
        this.layoutNextTimer = layoutNextTimer;
        this.layoutTargetTemp = layoutTargetTemp;
        this.layoutTempControl = layoutTempControl;
        this.layoutView = layoutView;
        this.textMsg = textMsg;
        this.textSmartTemp = textSmartTemp;
        this.textSmartTime = textSmartTime;
        this.textTargetTemp = textTargetTemp;
        this.textTemp = textTemp;
        this.toolbar = toolbar;
        // sheet holds the bottom sheet and tempPanel holds the temperature control row; they are
        // the same objects as bottomSheet and layoutTempControl.
        this.sheet = bottomSheet;
        this.tempPanel = layoutTempControl;
        // The mode 0 (manual) and mode 1 (smart) buttons, selected by the mode.
        this.fanAutoButton = buttonManual;
        // buttonManual therefore has three names: buttonManual, fanAutoButton and actionButton.
        this.actionButton = buttonManual;
        this.fanLowButton = buttonSmart;
        // The toggles: key lock, sleep and backlight off.
        this.lockButton = buttonLock;
        this.sleepButton = buttonSleep;
        this.extraButton = buttonBlightOff;
        // buttonBlightOff is reachable as extraButton and as toggleView.
        this.toggleView = buttonBlightOff;
        // The fan speed buttons, selected by fan_speed 3 (off, the fan icon hidden), 2, 1 and 0.
        this.autoModeButton = buttonFanOff;
        // Each fan speed button gets two aliases pointing to the same object; for example,
        // buttonFanOff, autoModeButton and selectableButton are all one button.
        this.selectableButton = buttonFanOff;
        this.heatModeButton = buttonFanLow;
        this.thirdSelectableView = buttonFanLow;
        this.fanModeButton = buttonFanMedium;
        this.secondSelectableView = buttonFanMedium;
        this.coolModeButton = buttonFanHigh;
        this.firstSelectableView = buttonFanHigh;
        // These aliases do not follow the names of the fields they copy: heatIcon holds imageLock,
        // fanIcon holds imageHeat, errorIcon holds imageFan, and statusText holds textTemp.
        this.icon = imageRing;
        this.heatIcon = imageLock;
        this.statusIcon = imageModeStatus;
        this.fanIcon = imageHeat;
        this.errorIcon = imageFan;
        this.statusText = textTemp;
        // The two optional rows are the next-timer and target-temperature layouts; primaryText and
        // secondaryText are the smart time and smart temperature texts, and indicatorView is the
        // alarm card.
        this.firstOptionalLayout = layoutNextTimer;
        this.secondOptionalLayout = layoutTargetTemp;
        this.primaryText = textSmartTime;
        this.secondaryText = textSmartTemp;
        this.valueText = textTargetTemp;
        this.indicatorView = layoutAlarmMsg;
        // firstImageButton holds buttonReduce and secondImageButton holds buttonAdd, so in the
        // alias order the reduce button comes before the add button.
        this.firstImageButton = buttonReduce;
        this.secondImageButton = buttonAdd;
    }

    /**
     * Sets buttonSleep, textTemp and toolbar, which the first constructor also fills, so code that
     * reads only those fields works with either screen. The KD05P6032 fields, and every alias
     * apart from buttonPower, stay null.
     */
    public ThermostatBinding2(LinearLayout rootView, Button buttonACMore, Button buttonACPower, Button buttonComfort, Button customButton1, Button customButton2, Button customButton3, Button customButton4, Button buttonCustomMore, Button buttonSTBChannelAdd, Button buttonSTBChannelReduce, Button buttonSTBMore, Button buttonSTBMute, Button buttonSTBPower, Button buttonSleep, Button buttonSocketData, Button buttonSocketDelayed, Button buttonSocketPower, Button buttonSocketTime, Button buttonSuperStrong, Button buttonTVMore, Button buttonTVOk, Button buttonTVPower, Button buttonTVVolumeAdd, Button buttonTVVolumeReduce, LinearLayout layoutSocket, TextView textElectricity, TextView textTemp, View viewPowerTip, View viewTempTip, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonACMore = buttonACMore;
        // bind's lookup checks only that button_acpower is a Button, so the MaterialButton cast
        // below is where a plain Button would throw ClassCastException.
        this.buttonACPower = buttonACPower;
        // The AC-socket screen reads its AC power key under this name too (power key, popup anchor).
        this.buttonPower = (MaterialButton) buttonACPower;
        this.buttonComfort = buttonComfort;
        this.customButton1 = customButton1;
        this.customButton2 = customButton2;
        this.customButton3 = customButton3;
        this.customButton4 = customButton4;
        this.buttonCustomMore = buttonCustomMore;
        this.buttonSTBChannelAdd = buttonSTBChannelAdd;
        this.buttonSTBChannelReduce = buttonSTBChannelReduce;
        this.buttonSTBMore = buttonSTBMore;
        this.buttonSTBMute = buttonSTBMute;
        this.buttonSTBPower = buttonSTBPower;
        this.buttonSleep = buttonSleep;
        this.buttonSocketData = buttonSocketData;
        this.buttonSocketDelayed = buttonSocketDelayed;
        this.buttonSocketPower = buttonSocketPower;
        this.buttonSocketTime = buttonSocketTime;
        this.buttonSuperStrong = buttonSuperStrong;
        this.buttonTVMore = buttonTVMore;
        this.buttonTVOk = buttonTVOk;
        this.buttonTVPower = buttonTVPower;
        this.buttonTVVolumeAdd = buttonTVVolumeAdd;
        this.buttonTVVolumeReduce = buttonTVVolumeReduce;
        this.layoutSocket = layoutSocket;
        this.textElectricity = textElectricity;
        this.textTemp = textTemp;
        this.viewPowerTip = viewPowerTip;
        this.viewTempTip = viewTempTip;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root as View; it is a CoordinatorLayout or a LinearLayout depending on the
     * constructor that ran.
     */
    public View getRoot() {
        return rootView;
    }

    /**
     * Parses with a null parent and attachToRoot false, so the caller adds getRoot() to its
     * container itself.
     */
    public static ThermostatBinding2 inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_device_air_conditioner_socket_select_control_type, null, false));
    }

    /**
     * Binds the views of R.layout.activity_device_air_conditioner_socket_select_control_type. Throws NullPointerException naming the first id
     * that the layout lacks.
     */
    private static ThermostatBinding2 bind(View rootView) {
        // id is reassigned before each lookup, so after a break it holds the id that returned
        // null.
        int id;
        // A null result at any step breaks out of this block; because the block ends in a return,
        // the code after it runs only on a failed lookup.
        missingId: {
            id = R.id.button_acmore;
            // The generic result is checked against Button on assignment, so a view of a different
            // class with this id throws ClassCastException instead of breaking.
            Button buttonACMore = ViewBindings.findChildViewById(rootView, id);
            if (buttonACMore == null) {
                break missingId;
            }
            id = R.id.button_acpower;
            Button buttonACPower = ViewBindings.findChildViewById(rootView, id);
            if (buttonACPower == null) {
                break missingId;
            }
            id = R.id.button_comfort;
            Button buttonComfort = ViewBindings.findChildViewById(rootView, id);
            if (buttonComfort == null) {
                break missingId;
            }
            id = R.id.button_custom1;
            Button customButton1 = ViewBindings.findChildViewById(rootView, id);
            if (customButton1 == null) {
                break missingId;
            }
            id = R.id.button_custom2;
            Button customButton2 = ViewBindings.findChildViewById(rootView, id);
            if (customButton2 == null) {
                break missingId;
            }
            id = R.id.button_custom3;
            Button customButton3 = ViewBindings.findChildViewById(rootView, id);
            if (customButton3 == null) {
                break missingId;
            }
            id = R.id.button_custom4;
            Button customButton4 = ViewBindings.findChildViewById(rootView, id);
            if (customButton4 == null) {
                break missingId;
            }
            id = R.id.button_custom_more;
            Button buttonCustomMore = ViewBindings.findChildViewById(rootView, id);
            if (buttonCustomMore == null) {
                break missingId;
            }
            id = R.id.button_stbchannel_add;
            Button buttonSTBChannelAdd = ViewBindings.findChildViewById(rootView, id);
            if (buttonSTBChannelAdd == null) {
                break missingId;
            }
            id = R.id.button_stbchannel_reduce;
            Button buttonSTBChannelReduce = ViewBindings.findChildViewById(rootView, id);
            if (buttonSTBChannelReduce == null) {
                break missingId;
            }
            id = R.id.button_stbmore;
            Button buttonSTBMore = ViewBindings.findChildViewById(rootView, id);
            if (buttonSTBMore == null) {
                break missingId;
            }
            id = R.id.button_stbmute;
            Button buttonSTBMute = ViewBindings.findChildViewById(rootView, id);
            if (buttonSTBMute == null) {
                break missingId;
            }
            id = R.id.button_stbpower;
            Button buttonSTBPower = ViewBindings.findChildViewById(rootView, id);
            if (buttonSTBPower == null) {
                break missingId;
            }
            id = R.id.button_sleep;
            Button buttonSleep = ViewBindings.findChildViewById(rootView, id);
            if (buttonSleep == null) {
                break missingId;
            }
            id = R.id.button_socket_data;
            Button buttonSocketData = ViewBindings.findChildViewById(rootView, id);
            if (buttonSocketData == null) {
                break missingId;
            }
            id = R.id.button_socket_delayed;
            Button buttonSocketDelayed = ViewBindings.findChildViewById(rootView, id);
            if (buttonSocketDelayed == null) {
                break missingId;
            }
            id = R.id.button_socket_power;
            Button buttonSocketPower = ViewBindings.findChildViewById(rootView, id);
            if (buttonSocketPower == null) {
                break missingId;
            }
            id = R.id.button_socket_time;
            Button buttonSocketTime = ViewBindings.findChildViewById(rootView, id);
            if (buttonSocketTime == null) {
                break missingId;
            }
            id = R.id.button_super_strong;
            Button buttonSuperStrong = ViewBindings.findChildViewById(rootView, id);
            if (buttonSuperStrong == null) {
                break missingId;
            }
            id = R.id.button_tvmore;
            Button buttonTVMore = ViewBindings.findChildViewById(rootView, id);
            if (buttonTVMore == null) {
                break missingId;
            }
            id = R.id.button_tvok;
            Button buttonTVOk = ViewBindings.findChildViewById(rootView, id);
            if (buttonTVOk == null) {
                break missingId;
            }
            id = R.id.button_tvpower;
            Button buttonTVPower = ViewBindings.findChildViewById(rootView, id);
            if (buttonTVPower == null) {
                break missingId;
            }
            id = R.id.button_tvvolume_add;
            Button buttonTVVolumeAdd = ViewBindings.findChildViewById(rootView, id);
            if (buttonTVVolumeAdd == null) {
                break missingId;
            }
            id = R.id.button_tvvolume_reduce;
            Button buttonTVVolumeReduce = ViewBindings.findChildViewById(rootView, id);
            if (buttonTVVolumeReduce == null) {
                break missingId;
            }
            id = R.id.layout_socket;
            LinearLayout layoutSocket = ViewBindings.findChildViewById(rootView, id);
            if (layoutSocket == null) {
                break missingId;
            }
            id = R.id.text_electricity;
            TextView textElectricity = ViewBindings.findChildViewById(rootView, id);
            if (textElectricity == null) {
                break missingId;
            }
            id = R.id.text_temp;
            TextView textTemp = ViewBindings.findChildViewById(rootView, id);
            if (textTemp == null) {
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
            // Reached only when all thirty lookups succeeded; the cast requires the layout's root
            // to be a LinearLayout, which selects the AC-socket constructor.
            return new ThermostatBinding2((LinearLayout) rootView, buttonACMore, buttonACPower, buttonComfort, customButton1, customButton2, customButton3, customButton4, buttonCustomMore, buttonSTBChannelAdd, buttonSTBChannelReduce, buttonSTBMore, buttonSTBMute, buttonSTBPower, buttonSleep, buttonSocketData, buttonSocketDelayed, buttonSocketPower, buttonSocketTime, buttonSuperStrong, buttonTVMore, buttonTVOk, buttonTVPower, buttonTVVolumeAdd, buttonTVVolumeReduce, layoutSocket, textElectricity, textTemp, viewPowerTip, viewTempTip, toolbar);
        }
        // getResourceName turns the id left by the failed step into package:type/entry form, so a
        // missing button_tvok gives a message ending in id/button_tvok.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

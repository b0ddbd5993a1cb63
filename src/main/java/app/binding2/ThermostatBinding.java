/*
 * Gathers the views of five layouts into one class: each constructor fills its own subset of
 * public fields and leaves the rest null, so which fields are usable depends on which constructor
 * built the instance. inflate parses R.layout.activity_device_thermostat_kd5p1v4, and bind looks
 * up its sixteen ids in order, throwing on the first one that is absent and otherwise using the
 * LinearLayout-rooted constructor. Because the root is held as a plain View, getRoot returns a
 * FrameLayout, ConstraintLayout or LinearLayout depending on the constructor. The fields are not
 * final, so callers may replace them.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fenmedex.uehome.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of the thermostat screens of the KD5P8, KD5P9, KP01C5610 and KD5P1V4 models and of the
 * Wi-Fi configuration fragment; the first four build this binding themselves.
 */
public final class ThermostatBinding {

    /**
     * Typed as View so that the FrameLayout, ConstraintLayout and LinearLayout roots of the
     * different constructors all fit here.
     */
    private View rootView;
    /**
     * animationWaterValue to viewTempTip are filled by the first two constructors; the first also
     * sets textFan, and the second sets layoutAnimationWaterValue in its place.
     */
    public ImageView animationWaterValue;
    public ImageButton buttonAdd;
    public ImageButton buttonFan;
    public ImageButton buttonLock;
    public ImageButton buttonMode;
    public ImageButton buttonPower;
    public ImageButton buttonReduce;
    public ImageView imageAnimation;
    public ImageView imageAntifreeze;
    public ImageView imageBackground;
    public ImageView imageMode;
    public TextView textCurrentTemp;
    public TextView textFan;
    public TextView textLock;
    public TextView textMode;
    public TextView textNextTime;
    public TextView textTargetTemp;
    /**
     * Set by every constructor except the fourth, which is the one with the ConstraintLayout root.
     */
    public MaterialToolbar toolbar;
    public View viewTempTip;
    /**
     * Of the constructors, only the second sets this field.
     */
    public LinearLayout layoutAnimationWaterValue;
    /**
     * layoutControl to textTempTitle are filled by the third constructor. That constructor also
     * sets the six image buttons, imageBackground, imageMode, textMode, textTargetTemp and
     * toolbar, and leaves the animation images and textCurrentTemp null.
     */
    public MaterialCardView layoutControl;
    public ConstraintLayout layoutStatus;
    public ConstraintLayout layoutStatus2;
    public TextView textDeviceStatus;
    public TextView textNextTimer;
    public TextView textTargetTitle;
    public TextView textTemp;
    public TextView textTempTitle;
    /**
     * buttonApConfigNext to textTips are filled by the fourth constructor, which sets no other
     * field apart from the root.
     */
    public Button buttonApConfigNext;
    public Button buttonChangeWifi;
    public Button buttonConfigHelp;
    public Button buttonSmartConfig;
    public CheckBox checkRememberPsw;
    public FrameLayout layoutContainer;
    public EditText editPassword;
    public EditText edtWifiName;
    public ImageView imageLedAnim;
    public LinearLayout layoutConnect;
    public LinearLayout layoutImage;
    public LinearLayout layoutMessage;
    public LinearLayout layoutSsid;
    public ConstraintLayout layoutTips;
    public CardView layoutWifi;
    public TextView textIsNot24g;
    public TextView textIsNot24g2;
    public TextView textIsNot24g3;
    public TextView textTips;
    /**
     * imageHeat to textTargetTempTips are filled by the fifth constructor, the one bind uses. It
     * also sets buttonAdd, buttonLock, buttonPower, buttonReduce, textCurrentTemp, textTargetTemp
     * and toolbar.
     */
    public ImageView imageHeat;
    public ImageView imageLock;
    public LinearLayout layoutAlarmMsg;
    public LinearLayout layoutFlorTemp;
    public TextView textCurSmartConfig;
    public TextView textFloorTemp;
    public TextView textFloorTempTips;
    public TextView textMsg;
    public TextView textTargetTempTips;

    /**
     * Each of the first two constructors takes twenty parameters and a FrameLayout root. They are
     * told apart only at the thirteenth parameter, TextView here against LinearLayout in the next
     * one, so passing a null literal in that position makes the call ambiguous.
     */
    public ThermostatBinding(FrameLayout rootView, ImageView animationWaterValue, ImageButton buttonAdd, ImageButton buttonFan, ImageButton buttonLock, ImageButton buttonMode, ImageButton buttonPower, ImageButton buttonReduce, ImageView imageAnimation, ImageView imageAntifreeze, ImageView imageBackground, ImageView imageMode, TextView textCurrentTemp, TextView textFan, TextView textLock, TextView textMode, TextView textNextTime, TextView textTargetTemp, MaterialToolbar toolbar, View viewTempTip) {
        this.rootView = rootView;
        this.animationWaterValue = animationWaterValue;
        this.buttonAdd = buttonAdd;
        this.buttonFan = buttonFan;
        this.buttonLock = buttonLock;
        this.buttonMode = buttonMode;
        this.buttonPower = buttonPower;
        this.buttonReduce = buttonReduce;
        this.imageAnimation = imageAnimation;
        this.imageAntifreeze = imageAntifreeze;
        this.imageBackground = imageBackground;
        this.imageMode = imageMode;
        this.textCurrentTemp = textCurrentTemp;
        this.textFan = textFan;
        this.textLock = textLock;
        this.textMode = textMode;
        this.textNextTime = textNextTime;
        this.textTargetTemp = textTargetTemp;
        this.toolbar = toolbar;
        this.viewTempTip = viewTempTip;
    }

    /**
     * Takes layoutAnimationWaterValue instead of textFan, so textFan stays null in a binding built
     * here.
     */
    public ThermostatBinding(FrameLayout rootView, ImageView animationWaterValue, ImageButton buttonAdd, ImageButton buttonFan, ImageButton buttonLock, ImageButton buttonMode, ImageButton buttonPower, ImageButton buttonReduce, ImageView imageAnimation, ImageView imageAntifreeze, ImageView imageBackground, ImageView imageMode, LinearLayout layoutAnimationWaterValue, TextView textCurrentTemp, TextView textLock, TextView textMode, TextView textNextTime, TextView textTargetTemp, MaterialToolbar toolbar, View viewTempTip) {
        this.rootView = rootView;
        this.animationWaterValue = animationWaterValue;
        this.buttonAdd = buttonAdd;
        this.buttonFan = buttonFan;
        this.buttonLock = buttonLock;
        this.buttonMode = buttonMode;
        this.buttonPower = buttonPower;
        this.buttonReduce = buttonReduce;
        this.imageAnimation = imageAnimation;
        this.imageAntifreeze = imageAntifreeze;
        this.imageBackground = imageBackground;
        this.imageMode = imageMode;
        this.layoutAnimationWaterValue = layoutAnimationWaterValue;
        this.textCurrentTemp = textCurrentTemp;
        this.textLock = textLock;
        this.textMode = textMode;
        this.textNextTime = textNextTime;
        this.textTargetTemp = textTargetTemp;
        this.toolbar = toolbar;
        this.viewTempTip = viewTempTip;
    }

    /**
     * Leaves the animation images, imageAntifreeze, textCurrentTemp, textFan, textLock,
     * textNextTime and viewTempTip null; this constructor stores textNextTimer and textTemp
     * instead.
     */
    public ThermostatBinding(FrameLayout rootView, ImageButton buttonAdd, ImageButton buttonFan, ImageButton buttonLock, ImageButton buttonMode, ImageButton buttonPower, ImageButton buttonReduce, ImageView imageBackground, ImageView imageMode, MaterialCardView layoutControl, ConstraintLayout layoutStatus, ConstraintLayout layoutStatus2, TextView textDeviceStatus, TextView textMode, TextView textNextTimer, TextView textTargetTemp, TextView textTargetTitle, TextView textTemp, TextView textTempTitle, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonAdd = buttonAdd;
        this.buttonFan = buttonFan;
        this.buttonLock = buttonLock;
        this.buttonMode = buttonMode;
        this.buttonPower = buttonPower;
        this.buttonReduce = buttonReduce;
        this.imageBackground = imageBackground;
        this.imageMode = imageMode;
        this.layoutControl = layoutControl;
        this.layoutStatus = layoutStatus;
        this.layoutStatus2 = layoutStatus2;
        this.textDeviceStatus = textDeviceStatus;
        this.textMode = textMode;
        this.textNextTimer = textNextTimer;
        this.textTargetTemp = textTargetTemp;
        this.textTargetTitle = textTargetTitle;
        this.textTemp = textTemp;
        this.textTempTitle = textTempTitle;
        this.toolbar = toolbar;
    }

    /**
     * The only constructor with a ConstraintLayout root; it fills no thermostat control, so every
     * button and temperature field stays null in a binding built here.
     */
    public ThermostatBinding(ConstraintLayout rootView, Button buttonApConfigNext, Button buttonChangeWifi, Button buttonConfigHelp, Button buttonSmartConfig, CheckBox checkRememberPsw, FrameLayout layoutContainer, EditText editPassword, EditText edtWifiName, ImageView imageLedAnim, LinearLayout layoutConnect, LinearLayout layoutImage, LinearLayout layoutMessage, LinearLayout layoutSsid, ConstraintLayout layoutTips, CardView layoutWifi, TextView textIsNot24g, TextView textIsNot24g2, TextView textIsNot24g3, TextView textTips) {
        this.rootView = rootView;
        this.buttonApConfigNext = buttonApConfigNext;
        this.buttonChangeWifi = buttonChangeWifi;
        this.buttonConfigHelp = buttonConfigHelp;
        this.buttonSmartConfig = buttonSmartConfig;
        this.checkRememberPsw = checkRememberPsw;
        this.layoutContainer = layoutContainer;
        this.editPassword = editPassword;
        this.edtWifiName = edtWifiName;
        this.imageLedAnim = imageLedAnim;
        this.layoutConnect = layoutConnect;
        this.layoutImage = layoutImage;
        this.layoutMessage = layoutMessage;
        this.layoutSsid = layoutSsid;
        this.layoutTips = layoutTips;
        this.layoutWifi = layoutWifi;
        this.textIsNot24g = textIsNot24g;
        this.textIsNot24g2 = textIsNot24g2;
        this.textIsNot24g3 = textIsNot24g3;
        this.textTips = textTips;
    }

    /**
     * Used by bind. It takes no fan or mode button and no background or mode image, so buttonFan,
     * buttonMode, imageBackground and imageMode stay null.
     */
    public ThermostatBinding(LinearLayout rootView, ImageButton buttonAdd, ImageButton buttonLock, ImageButton buttonPower, ImageButton buttonReduce, ImageView imageHeat, ImageView imageLock, LinearLayout layoutAlarmMsg, LinearLayout layoutFlorTemp, TextView textCurSmartConfig, TextView textCurrentTemp, TextView textFloorTemp, TextView textFloorTempTips, TextView textMsg, TextView textTargetTemp, TextView textTargetTempTips, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonAdd = buttonAdd;
        this.buttonLock = buttonLock;
        this.buttonPower = buttonPower;
        this.buttonReduce = buttonReduce;
        this.imageHeat = imageHeat;
        this.imageLock = imageLock;
        this.layoutAlarmMsg = layoutAlarmMsg;
        this.layoutFlorTemp = layoutFlorTemp;
        this.textCurSmartConfig = textCurSmartConfig;
        this.textCurrentTemp = textCurrentTemp;
        this.textFloorTemp = textFloorTemp;
        this.textFloorTempTips = textFloorTempTips;
        this.textMsg = textMsg;
        this.textTargetTemp = textTargetTemp;
        this.textTargetTempTips = textTargetTempTips;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root as View whatever layout type it is; callers must know which constructor ran
     * before casting it.
     */
    public View getRoot() {
        return rootView;
    }

    /**
     * Parses with a null parent and attachToRoot false, so the tree is not attached anywhere; the
     * caller adds getRoot() to its window or container.
     */
    public static ThermostatBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_device_thermostat_kd5p1v4, null, false));
    }

    /**
     * Binds the views of R.layout.activity_device_thermostat_kd5p1v4. Throws NullPointerException naming the first id
     * that the layout lacks.
     */
    private static ThermostatBinding bind(View rootView) {
        // id is assigned before each lookup, so after a break it still names the view that was not
        // found.
        int id;
        // Each null result breaks out of this labelled block; the return at its end means the code
        // after the block runs only on a failed lookup.
        missingId: {
            id = R.id.button_add;
            // The generic result is checked against ImageButton on assignment, so a view of a
            // different class with this id throws ClassCastException rather than taking the
            // missing-view path.
            ImageButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
            if (buttonAdd == null) {
                break missingId;
            }
            id = R.id.button_lock;
            ImageButton buttonLock = ViewBindings.findChildViewById(rootView, id);
            if (buttonLock == null) {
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
            id = R.id.image_heat;
            ImageView imageHeat = ViewBindings.findChildViewById(rootView, id);
            if (imageHeat == null) {
                break missingId;
            }
            id = R.id.image_lock;
            ImageView imageLock = ViewBindings.findChildViewById(rootView, id);
            if (imageLock == null) {
                break missingId;
            }
            id = R.id.layout_alarm_msg;
            LinearLayout layoutAlarmMsg = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlarmMsg == null) {
                break missingId;
            }
            id = R.id.layout_flor_temp;
            LinearLayout layoutFlorTemp = ViewBindings.findChildViewById(rootView, id);
            if (layoutFlorTemp == null) {
                break missingId;
            }
            id = R.id.text_cur_smart_config;
            TextView textCurSmartConfig = ViewBindings.findChildViewById(rootView, id);
            if (textCurSmartConfig == null) {
                break missingId;
            }
            id = R.id.text_current_temp;
            TextView textCurrentTemp = ViewBindings.findChildViewById(rootView, id);
            if (textCurrentTemp == null) {
                break missingId;
            }
            id = R.id.text_floor_temp;
            TextView textFloorTemp = ViewBindings.findChildViewById(rootView, id);
            if (textFloorTemp == null) {
                break missingId;
            }
            id = R.id.text_floor_temp_tips;
            TextView textFloorTempTips = ViewBindings.findChildViewById(rootView, id);
            if (textFloorTempTips == null) {
                break missingId;
            }
            id = R.id.text_msg;
            TextView textMsg = ViewBindings.findChildViewById(rootView, id);
            if (textMsg == null) {
                break missingId;
            }
            id = R.id.text_target_temp;
            TextView textTargetTemp = ViewBindings.findChildViewById(rootView, id);
            if (textTargetTemp == null) {
                break missingId;
            }
            id = R.id.text_target_temp_tips;
            TextView textTargetTempTips = ViewBindings.findChildViewById(rootView, id);
            if (textTargetTempTips == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only when all sixteen views were found; the cast assumes the layout's root
            // is a LinearLayout and throws ClassCastException otherwise.
            return new ThermostatBinding((LinearLayout) rootView, buttonAdd, buttonLock, buttonPower, buttonReduce, imageHeat, imageLock, layoutAlarmMsg, layoutFlorTemp, textCurSmartConfig, textCurrentTemp, textFloorTemp, textFloorTempTips, textMsg, textTargetTemp, textTargetTempTips, toolbar);
        }
        // getResourceName gives the package:type/entry form of the id left by the failed step, so
        // a missing layout_flor_temp yields a message ending in id/layout_flor_temp.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

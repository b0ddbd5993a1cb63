/*
 * Keeps view references for four thermostat screens in one class. Each of the four constructors
 * fills one screen's fields and leaves the rest null. Some names are shared between screens:
 * toolbar is set by all four constructors, textMsg by the first three, and imageHeat, imageLock,
 * layoutAlarmMsg, layoutTargetTemp and textTargetTemp by the second and third. inflate inflates
 * only the KD5P601 argument layout, and bind looks up that layout's 25 required children in order,
 * then builds the instance through the fourth constructor or throws naming the first absent id.
 * The third constructor, whose root is a CoordinatorLayout, also stores its views under alias
 * names for code that reads those names.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.fenmedex.uehome.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the KD5P602, KD05P0631, temperature monitor and KD5P601 parameter screens.
 */
public final class ThermostatKd5p602Binding {

    /**
     * This field is typed View because three constructors pass a LinearLayout root and the third
     * passes a CoordinatorLayout. Code that needs a specific layout type must cast according to
     * which constructor built the instance.
     */
    private View rootView;
    /**
     * The complete button, pointer images, numbered layouts, temperature rows and number picker
     * are assigned only by the first constructor. The four pointers, layouts and texts arrive as
     * separate parameters in 0 to 3 order.
     */
    public ImageButton imageButtonComplete;
    public ImageView imagePointer0;
    public ImageView imagePointer1;
    public ImageView imagePointer2;
    public ImageView imagePointer3;
    public LinearLayout layout0;
    public LinearLayout layout1;
    public LinearLayout layout2;
    public LinearLayout layout3;
    public RelativeLayout layoutHighTemp;
    public RelativeLayout layoutLowTemp;
    public RelativeLayout layoutSetHighTemp;
    public RelativeLayout layoutSetLowTemp;
    /**
     * Only the first constructor sets this; on every other path it is null.
     */
    public NumberPicker numberPicker;
    public TextView text0;
    public TextView text1;
    public TextView text2;
    public TextView text3;
    public TextView textHighTemp;
    public TextView textLowTemp;
    /**
     * The first three constructors assign this field. The fourth, which bind uses, leaves it null.
     */
    public TextView textMsg;
    public TextView textSetHighTemp;
    public TextView textSetLowTemp;
    public TextView textViewName;
    /**
     * Every constructor sets this. On the bind path the toolbar is the last lookup, so a layout
     * without one fails only after all other ids have been found.
     */
    public MaterialToolbar toolbar;
    /**
     * The image buttons, images and texts from here to textTargetTempTips are assigned only by the
     * second constructor, apart from the names it shares with the third.
     */
    public ImageButton addButton;
    public ImageButton dehumButton;
    public ImageButton lockButton;
    public ImageButton modeButton;
    public ImageButton powerButton;
    public ImageButton reduceButton;
    public ImageView imageDehum;
    public ImageView imageFgpStatus;
    public ImageView imageHeat;
    public ImageView imageLock;
    public ImageView imageMode;
    /**
     * The second constructor passes a LinearLayout here and the third a CardView. The common
     * ViewGroup type lets one field hold either, while infoCard keeps the CardView type for the
     * third screen.
     */
    public ViewGroup layoutAlarmMsg;
    public LinearLayout layoutFloorTemp;
    public LinearLayout layoutRate;
    public LinearLayout layoutTargetTemp;
    public TextView textCurSmartConfig;
    public TextView textCurrentTemp;
    public TextView textFloorTemp;
    public TextView textFloorTempTips;
    public TextView textRateOfWorkTips;
    public TextView textRealTimePower;
    public TextView textTargetTemp;
    public TextView textTargetTempTips;
    /**
     * The bottom-sheet screen's fields are assigned only by the third constructor, whose root is a
     * CoordinatorLayout.
     */
    public LinearLayout bottomSheet;
    public ImageButton buttonAdd;
    public Button buttonComfortable;
    public Button buttonDehum;
    public Button buttonEnergySave;
    public Button buttonGoOut;
    public Button buttonLock;
    /**
     * buttonManual and buttonPower are MaterialButtons while the other mode buttons are plain
     * Buttons. Their aliases, modeZeroButton and secondaryButton, keep the MaterialButton type.
     */
    public MaterialButton buttonManual;
    public MaterialButton buttonPower;
    public ImageButton buttonReduce;
    public Button buttonSmart;
    public ImageView imageModeStatus;
    public ImageView imagePull;
    public ImageView imageRing;
    public LinearLayout layoutTempControl;
    public LinearLayout layoutView;
    public TextView textTargetTips;
    public TextView textTemp;
    /**
     * The argument screen's fields are assigned only by the fourth constructor. It is the one bind
     * calls, so an inflated instance has values only in these fields, rootView and toolbar.
     */
    public ImageView imageOk;
    public LinearLayout layoutAntifreeze;
    public LinearLayout layoutCorrectionTemp;
    public LinearLayout layoutDehum;
    public LinearLayout layoutProtectTemp;
    public LinearLayout layoutProtectTime;
    public LinearLayout layoutTolerance;
    public LinearLayout layoutTriggerProtectTime;
    public LinearLayout layoutUpperLimit;
    /**
     * These three use the same snake_case names as the ids bind looks them up by.
     */
    public LinearLayout layout_temp_comfortable;
    public LinearLayout layout_temp_energy_save;
    public LinearLayout layout_temp_go_out;
    /**
     * This is the only SwitchCompat in the class, and it comes from the required id
     * switch_show_floor_temp.
     */
    public SwitchCompat switchShowFloorTemp;
    public TextView textAntifreeze;
    public TextView textCorrectionTemp;
    public TextView textDehum;
    public TextView textProtectTemp;
    public TextView textProtectTime;
    public TextView textTolerance;
    public TextView textTriggerProtectTime;
    public TextView textUpperLimit;
    public TextView text_temp_comfortable;
    public TextView text_temp_energy_save;
    public TextView text_temp_go_out;
    /**
     * The KD05P0631 screen's views under the names ThermostatStateConsumer reads: the five mode
     * buttons by the mode they send, the power, lock and dehumidify buttons, the temperature
     * control, the minus and plus buttons, the ring, lock, heating and mode images, the
     * temperature and target texts, the alarm card and its message.
     */
    public MaterialButton modeZeroButton;
    /**
     * Like modeZeroButton, these aliases are assigned only by the third constructor and are null
     * after inflate or any other constructor.
     */
    public Button modeOneButton;
    public Button modeTwoButton;
    public Button modeThreeButton;
    public Button modeFourButton;
    /**
     * This references the same MaterialButton as buttonPower, and toggleButton and switchButton
     * reference buttonLock and buttonDehum.
     */
    public MaterialButton secondaryButton;
    public Button toggleButton;
    public Button switchButton;
    /**
     * Typed View, it holds layoutTempControl, so only View methods are available through this name
     * without a cast.
     */
    public View optionView;
    public ImageButton firstImageButton;
    public ImageButton secondImageButton;
    public ImageView tintedImage;
    public ImageView indicatorImage;
    public ImageView levelImage;
    public ImageView indicatorView;
    public TextView statusText;
    public TextView pairFirstText;
    public TextView pairSecondText;
    /**
     * The same object as layoutAlarmMsg, but typed CardView, so CardView methods can be called
     * without a cast.
     */
    public CardView infoCard;
    public TextView labelText;

    /**
     * The first screen's constructor. It sets the root, the 24 views listed and the toolbar.
     */
    public ThermostatKd5p602Binding(LinearLayout rootView, ImageButton imageButtonComplete, ImageView imagePointer0, ImageView imagePointer1, ImageView imagePointer2, ImageView imagePointer3, LinearLayout layout0, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, RelativeLayout layoutHighTemp, RelativeLayout layoutLowTemp, RelativeLayout layoutSetHighTemp, RelativeLayout layoutSetLowTemp, NumberPicker numberPicker, TextView text0, TextView text1, TextView text2, TextView text3, TextView textHighTemp, TextView textLowTemp, TextView textMsg, TextView textSetHighTemp, TextView textSetLowTemp, TextView textViewName, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.imageButtonComplete = imageButtonComplete;
        this.imagePointer0 = imagePointer0;
        this.imagePointer1 = imagePointer1;
        this.imagePointer2 = imagePointer2;
        this.imagePointer3 = imagePointer3;
        this.layout0 = layout0;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layoutHighTemp = layoutHighTemp;
        this.layoutLowTemp = layoutLowTemp;
        this.layoutSetHighTemp = layoutSetHighTemp;
        this.layoutSetLowTemp = layoutSetLowTemp;
        this.numberPicker = numberPicker;
        this.text0 = text0;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.textHighTemp = textHighTemp;
        this.textLowTemp = textLowTemp;
        this.textMsg = textMsg;
        this.textSetHighTemp = textSetHighTemp;
        this.textSetLowTemp = textSetLowTemp;
        this.textViewName = textViewName;
        this.toolbar = toolbar;
    }

    /**
     * The second screen's constructor. It takes the alarm layout as a LinearLayout, which the
     * ViewGroup field accepts.
     */
    public ThermostatKd5p602Binding(LinearLayout rootView, ImageButton addButton, ImageButton dehumButton, ImageButton lockButton, ImageButton modeButton, ImageButton powerButton, ImageButton reduceButton, ImageView imageDehum, ImageView imageFgpStatus, ImageView imageHeat, ImageView imageLock, ImageView imageMode, LinearLayout layoutAlarmMsg, LinearLayout layoutFloorTemp, LinearLayout layoutRate, LinearLayout layoutTargetTemp, TextView textCurSmartConfig, TextView textCurrentTemp, TextView textFloorTemp, TextView textFloorTempTips, TextView textMsg, TextView textRateOfWorkTips, TextView textRealTimePower, TextView textTargetTemp, TextView textTargetTempTips, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.dehumButton = dehumButton;
        this.lockButton = lockButton;
        this.modeButton = modeButton;
        this.powerButton = powerButton;
        this.reduceButton = reduceButton;
        this.imageDehum = imageDehum;
        this.imageFgpStatus = imageFgpStatus;
        this.imageHeat = imageHeat;
        this.imageLock = imageLock;
        this.imageMode = imageMode;
        this.layoutAlarmMsg = layoutAlarmMsg;
        this.layoutFloorTemp = layoutFloorTemp;
        this.layoutRate = layoutRate;
        this.layoutTargetTemp = layoutTargetTemp;
        this.textCurSmartConfig = textCurSmartConfig;
        this.textCurrentTemp = textCurrentTemp;
        this.textFloorTemp = textFloorTemp;
        this.textFloorTempTips = textFloorTempTips;
        this.textMsg = textMsg;
        this.textRateOfWorkTips = textRateOfWorkTips;
        this.textRealTimePower = textRealTimePower;
        this.textTargetTemp = textTargetTemp;
        this.textTargetTempTips = textTargetTempTips;
        this.toolbar = toolbar;
    }

    /**
     * The third screen's constructor. It takes a CoordinatorLayout root and a CardView alarm
     * layout, stores all 25 views, then fills the alias fields from them.
     */
    public ThermostatKd5p602Binding(CoordinatorLayout rootView, LinearLayout bottomSheet, ImageButton buttonAdd, Button buttonComfortable, Button buttonDehum, Button buttonEnergySave, Button buttonGoOut, Button buttonLock, MaterialButton buttonManual, MaterialButton buttonPower, ImageButton buttonReduce, Button buttonSmart, ImageView imageHeat, ImageView imageLock, ImageView imageModeStatus, ImageView imagePull, ImageView imageRing, CardView layoutAlarmMsg, LinearLayout layoutTargetTemp, LinearLayout layoutTempControl, LinearLayout layoutView, TextView textMsg, TextView textTargetTemp, TextView textTargetTips, TextView textTemp, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.buttonAdd = buttonAdd;
        this.buttonComfortable = buttonComfortable;
        this.buttonDehum = buttonDehum;
        this.buttonEnergySave = buttonEnergySave;
        this.buttonGoOut = buttonGoOut;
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
        // Each alias copies a reference to the view assigned just above, so for example
        // modeZeroButton and buttonManual name one MaterialButton. The fields are not final, so
        // reassigning a plain field afterwards leaves its alias pointing at the old view.
        this.modeZeroButton = buttonManual;
        this.modeOneButton = buttonSmart;
        this.modeTwoButton = buttonGoOut;
        this.modeThreeButton = buttonEnergySave;
        this.modeFourButton = buttonComfortable;
        this.secondaryButton = buttonPower;
        this.toggleButton = buttonLock;
        this.switchButton = buttonDehum;
        this.optionView = layoutTempControl;
        this.firstImageButton = buttonReduce;
        this.secondImageButton = buttonAdd;
        this.tintedImage = imageRing;
        this.indicatorImage = imageLock;
        this.levelImage = imageModeStatus;
        this.indicatorView = imageHeat;
        this.statusText = textTemp;
        this.pairFirstText = textTargetTips;
        this.pairSecondText = textTargetTemp;
        this.infoCard = layoutAlarmMsg;
        this.labelText = textMsg;
    }

    /**
     * The fourth screen's constructor, and the only one bind calls. It assigns rootView, the 24
     * argument-screen views and the toolbar.
     */
    public ThermostatKd5p602Binding(LinearLayout rootView, ImageView imageOk, LinearLayout layoutAntifreeze, LinearLayout layoutCorrectionTemp, LinearLayout layoutDehum, LinearLayout layoutProtectTemp, LinearLayout layoutProtectTime, LinearLayout layoutTolerance, LinearLayout layoutTriggerProtectTime, LinearLayout layoutUpperLimit, LinearLayout layout_temp_comfortable, LinearLayout layout_temp_energy_save, LinearLayout layout_temp_go_out, SwitchCompat switchShowFloorTemp, TextView textAntifreeze, TextView textCorrectionTemp, TextView textDehum, TextView textProtectTemp, TextView textProtectTime, TextView textTolerance, TextView textTriggerProtectTime, TextView textUpperLimit, TextView text_temp_comfortable, TextView text_temp_energy_save, TextView text_temp_go_out, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.imageOk = imageOk;
        this.layoutAntifreeze = layoutAntifreeze;
        this.layoutCorrectionTemp = layoutCorrectionTemp;
        this.layoutDehum = layoutDehum;
        this.layoutProtectTemp = layoutProtectTemp;
        this.layoutProtectTime = layoutProtectTime;
        this.layoutTolerance = layoutTolerance;
        this.layoutTriggerProtectTime = layoutTriggerProtectTime;
        this.layoutUpperLimit = layoutUpperLimit;
        this.layout_temp_comfortable = layout_temp_comfortable;
        this.layout_temp_energy_save = layout_temp_energy_save;
        this.layout_temp_go_out = layout_temp_go_out;
        this.switchShowFloorTemp = switchShowFloorTemp;
        this.textAntifreeze = textAntifreeze;
        this.textCorrectionTemp = textCorrectionTemp;
        this.textDehum = textDehum;
        this.textProtectTemp = textProtectTemp;
        this.textProtectTime = textProtectTime;
        this.textTolerance = textTolerance;
        this.textTriggerProtectTime = textTriggerProtectTime;
        this.textUpperLimit = textUpperLimit;
        this.text_temp_comfortable = text_temp_comfortable;
        this.text_temp_energy_save = text_temp_energy_save;
        this.text_temp_go_out = text_temp_go_out;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root as a plain View whichever constructor ran. On the inflate path that root is
     * the LinearLayout checked in bind.
     */
    public View getRoot() {
        return rootView;
    }

    /**
     * Always inflates the KD5P601 argument layout, so this path yields only the fourth
     * constructor's shape. The other three screens must be built by calling their constructors
     * directly. With a null parent and attachToRoot false, the returned root is not attached
     * anywhere.
     */
    public static ThermostatKd5p602Binding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_device_thermostat_kd5p601_argument, null, false));
    }

    /**
     * Binds the views of R.layout.activity_device_thermostat_kd5p601_argument. Throws NullPointerException naming the first id
     * that the layout lacks.
     */
    private static ThermostatKd5p602Binding bind(View rootView) {
        // id is declared outside the labelled block so that, after a break, it still holds the id
        // whose lookup failed.
        int id;
        // Any null lookup breaks straight out to the throw below. The return is reached only when
        // all 25 children exist.
        missingId: {
            // findChildViewById is generic, so the assignment to a typed local casts the result. A
            // view of another class under an id throws ClassCastException here, before any null
            // check runs.
            id = R.id.image_ok;
            ImageView imageOk = ViewBindings.findChildViewById(rootView, id);
            if (imageOk == null) {
                break missingId;
            }
            id = R.id.layout_antifreeze;
            LinearLayout layoutAntifreeze = ViewBindings.findChildViewById(rootView, id);
            if (layoutAntifreeze == null) {
                break missingId;
            }
            id = R.id.layout_correction_temp;
            LinearLayout layoutCorrectionTemp = ViewBindings.findChildViewById(rootView, id);
            if (layoutCorrectionTemp == null) {
                break missingId;
            }
            id = R.id.layout_dehum;
            LinearLayout layoutDehum = ViewBindings.findChildViewById(rootView, id);
            if (layoutDehum == null) {
                break missingId;
            }
            id = R.id.layout_protect_temp;
            LinearLayout layoutProtectTemp = ViewBindings.findChildViewById(rootView, id);
            if (layoutProtectTemp == null) {
                break missingId;
            }
            id = R.id.layout_protect_time;
            LinearLayout layoutProtectTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutProtectTime == null) {
                break missingId;
            }
            id = R.id.layout_tolerance;
            LinearLayout layoutTolerance = ViewBindings.findChildViewById(rootView, id);
            if (layoutTolerance == null) {
                break missingId;
            }
            id = R.id.layout_trigger_protect_time;
            LinearLayout layoutTriggerProtectTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutTriggerProtectTime == null) {
                break missingId;
            }
            id = R.id.layout_upper_limit;
            LinearLayout layoutUpperLimit = ViewBindings.findChildViewById(rootView, id);
            if (layoutUpperLimit == null) {
                break missingId;
            }
            id = R.id.layout_temp_comfortable;
            LinearLayout layout_temp_comfortable = ViewBindings.findChildViewById(rootView, id);
            if (layout_temp_comfortable == null) {
                break missingId;
            }
            id = R.id.layout_temp_energy_save;
            LinearLayout layout_temp_energy_save = ViewBindings.findChildViewById(rootView, id);
            if (layout_temp_energy_save == null) {
                break missingId;
            }
            id = R.id.layout_temp_go_out;
            LinearLayout layout_temp_go_out = ViewBindings.findChildViewById(rootView, id);
            if (layout_temp_go_out == null) {
                break missingId;
            }
            // The view under switch_show_floor_temp must be a SwitchCompat or a subclass of it, or
            // this assignment throws ClassCastException.
            id = R.id.switch_show_floor_temp;
            SwitchCompat switchShowFloorTemp = ViewBindings.findChildViewById(rootView, id);
            if (switchShowFloorTemp == null) {
                break missingId;
            }
            id = R.id.text_antifreeze;
            TextView textAntifreeze = ViewBindings.findChildViewById(rootView, id);
            if (textAntifreeze == null) {
                break missingId;
            }
            id = R.id.text_correction_temp;
            TextView textCorrectionTemp = ViewBindings.findChildViewById(rootView, id);
            if (textCorrectionTemp == null) {
                break missingId;
            }
            id = R.id.text_dehum;
            TextView textDehum = ViewBindings.findChildViewById(rootView, id);
            if (textDehum == null) {
                break missingId;
            }
            id = R.id.text_protect_temp;
            TextView textProtectTemp = ViewBindings.findChildViewById(rootView, id);
            if (textProtectTemp == null) {
                break missingId;
            }
            id = R.id.text_protect_time;
            TextView textProtectTime = ViewBindings.findChildViewById(rootView, id);
            if (textProtectTime == null) {
                break missingId;
            }
            id = R.id.text_tolerance;
            TextView textTolerance = ViewBindings.findChildViewById(rootView, id);
            if (textTolerance == null) {
                break missingId;
            }
            id = R.id.text_trigger_protect_time;
            TextView textTriggerProtectTime = ViewBindings.findChildViewById(rootView, id);
            if (textTriggerProtectTime == null) {
                break missingId;
            }
            id = R.id.text_upper_limit;
            TextView textUpperLimit = ViewBindings.findChildViewById(rootView, id);
            if (textUpperLimit == null) {
                break missingId;
            }
            id = R.id.text_temp_comfortable;
            TextView text_temp_comfortable = ViewBindings.findChildViewById(rootView, id);
            if (text_temp_comfortable == null) {
                break missingId;
            }
            id = R.id.text_temp_energy_save;
            TextView text_temp_energy_save = ViewBindings.findChildViewById(rootView, id);
            if (text_temp_energy_save == null) {
                break missingId;
            }
            id = R.id.text_temp_go_out;
            TextView text_temp_go_out = ViewBindings.findChildViewById(rootView, id);
            if (text_temp_go_out == null) {
                break missingId;
            }
            // toolbar is looked up last, so its absence is reported only if every earlier id was
            // present.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The argument layout's root must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new ThermostatKd5p602Binding((LinearLayout) rootView, imageOk, layoutAntifreeze, layoutCorrectionTemp, layoutDehum, layoutProtectTemp, layoutProtectTime, layoutTolerance, layoutTriggerProtectTime, layoutUpperLimit, layout_temp_comfortable, layout_temp_energy_save, layout_temp_go_out, switchShowFloorTemp, textAntifreeze, textCorrectionTemp, textDehum, textProtectTemp, textProtectTime, textTolerance, textTriggerProtectTime, textUpperLimit, text_temp_comfortable, text_temp_energy_save, text_temp_go_out, toolbar);
        }
        // Reports only the first absent id in lookup order. For example, if image_ok and
        // layout_antifreeze exist but layout_correction_temp does not, id holds
        // R.id.layout_correction_temp and the message names that one, even if later ids are also
        // absent.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

/*
 * Keeps view references for four separate screens in one class, and each of the four constructors
 * fills only its own screen's fields and leaves every other field null. inflate inflates the
 * smart-config set-time layout, and bind finds that layout's thirteen required children in a fixed
 * order. bind builds the instance through the fourth constructor, or throws as soon as one id is
 * absent. The first constructor also stores its layout as rootLayout, and the third stores its six
 * parameter texts a second time under other names. Callers must read only the fields that the
 * constructor they used has assigned.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fenmedex.uehome.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the KD5P5 thermostat, the custom AC socket, the KD5P4130 parameter and the smart
 * configuration time screens.
 */
public final class ThermostatKd5p5Binding {

    /**
     * Every constructor assigns this field, and getRoot returns it. On the inflate path it is the
     * inflated layout's root, cast to LinearLayout.
     */
    public LinearLayout root;
    /**
     * The twelve buttons are assigned only by the first constructor. Its parameters run in the
     * same 1, 10, 11, 12, 2 … 9 order as these fields, so arguments passed in numeric order would
     * land on the wrong fields.
     */
    public Button button1;
    public Button button10;
    public Button button11;
    public Button button12;
    public Button button2;
    public Button button3;
    public Button button4;
    public Button button5;
    public Button button6;
    public Button button7;
    public Button button8;
    public Button button9;
    /**
     * Only the first constructor sets this, and it stores the same view in rootLayout as well.
     */
    public LinearLayout layout;
    public MaterialToolbar toolbar;
    /**
     * The fan through mode fields belong to the second screen and are assigned only by the second
     * constructor.
     */
    public Button fanButton;
    public Button lockButton;
    public Button modeButton;
    public Button powerButton;
    public ImageView imageRing;
    public RelativeLayout imageringRelative;
    public LinearLayout layoutActualWet;
    /**
     * The first constructor fills this with the same object as layout, and the second fills it
     * from its own parameter. On the other two paths it stays null.
     */
    public LinearLayout rootLayout;
    public LinearLayout targetTempLayout;
    public TextView textTargetTemp;
    public TextView textViewActualTemperature;
    public TextView textViewActualWet;
    public TextView textMode;
    /**
     * The parameter screen's layouts and texts are assigned only by the third constructor.
     */
    public ImageView imageComplete;
    public RelativeLayout layoutAntifreezeTemp;
    public RelativeLayout layoutCoolMinTemp;
    public RelativeLayout layoutFanCloseDelay;
    public RelativeLayout layoutHeatMaxTemp;
    public RelativeLayout layoutTempCorrection;
    public RelativeLayout layoutTempTolerance;
    /**
     * The third constructor stores each of these texts a second time in one of the alias fields
     * further down. Both names then reference one TextView, so text set through either name shows
     * in the same view.
     */
    public TextView textAntifreezeTemp;
    public TextView textCoolMinTemp;
    public TextView textFanCloseDelay;
    public TextView textHeatMaxTemp;
    public TextView textTempCorrection;
    public TextView textTempTolerance;
    /**
     * The set-time fields are assigned only by the fourth constructor, which is the one bind
     * calls.
     */
    public TextView addActionText;
    public TextView addTempText;
    public Button cancelButton;
    public Button completeButton;
    /**
     * bind fills dayBox0 from checkBoxSunday through dayBox6 from checkBoxSaturday, so the index
     * counts days from Sunday (0) to Saturday (6).
     */
    public CheckBox dayBox0;
    public CheckBox dayBox1;
    public CheckBox dayBox2;
    public CheckBox dayBox3;
    public CheckBox dayBox4;
    public CheckBox dayBox5;
    public CheckBox dayBox6;
    public ListView timeList;
    public TextView titleText;
    /**
     * The parameter texts of the KD5P4130 parameter screen under the names ParamSettingViewUpdater
     * reads: fan close delay, correction, tolerance, antifreeze, heating maximum and cooling
     * minimum.
     */
    public TextView valueText;
    /**
     * Like valueText, these aliases are assigned only by the third constructor and are null on
     * every other path.
     */
    public TextView summaryText;
    public TextView stateText;
    public TextView infoText;
    public TextView detailText;
    public TextView hintText;

    /**
     * The first screen's constructor. It sets the twelve buttons, the layout (under both names)
     * and the toolbar.
     */
    public ThermostatKd5p5Binding(LinearLayout rootView, Button button1, Button button10, Button button11, Button button12, Button button2, Button button3, Button button4, Button button5, Button button6, Button button7, Button button8, Button button9, LinearLayout layout, MaterialToolbar toolbar) {
        this.root = rootView;
        this.button1 = button1;
        this.button10 = button10;
        this.button11 = button11;
        this.button12 = button12;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.layout = layout;
        // The custom-key screen anchors its popups to the root under this name.
        this.rootLayout = layout;
        this.toolbar = toolbar;
    }

    /**
     * The second screen's constructor. It assigns only the root, the control buttons, the ring
     * images, the temperature and humidity views and the toolbar.
     */
    public ThermostatKd5p5Binding(LinearLayout rootView, Button fanButton, Button lockButton, Button modeButton, Button powerButton, ImageView imageRing, RelativeLayout imageringRelative, LinearLayout layoutActualWet, LinearLayout rootLayout, LinearLayout targetTempLayout, TextView textTargetTemp, TextView textViewActualTemperature, TextView textViewActualWet, TextView textMode, MaterialToolbar toolbar) {
        this.root = rootView;
        this.fanButton = fanButton;
        this.lockButton = lockButton;
        this.modeButton = modeButton;
        this.powerButton = powerButton;
        this.imageRing = imageRing;
        this.imageringRelative = imageringRelative;
        this.layoutActualWet = layoutActualWet;
        this.rootLayout = rootLayout;
        this.targetTempLayout = targetTempLayout;
        this.textTargetTemp = textTargetTemp;
        this.textViewActualTemperature = textViewActualTemperature;
        this.textViewActualWet = textViewActualWet;
        this.textMode = textMode;
        this.toolbar = toolbar;
    }

    /**
     * The third screen's constructor. After storing each layout and text under its own name, it
     * stores the six texts again under the alias names.
     */
    public ThermostatKd5p5Binding(LinearLayout rootView, ImageView imageComplete, RelativeLayout layoutAntifreezeTemp, RelativeLayout layoutCoolMinTemp, RelativeLayout layoutFanCloseDelay, RelativeLayout layoutHeatMaxTemp, RelativeLayout layoutTempCorrection, RelativeLayout layoutTempTolerance, TextView textAntifreezeTemp, TextView textCoolMinTemp, TextView textFanCloseDelay, TextView textHeatMaxTemp, TextView textTempCorrection, TextView textTempTolerance, MaterialToolbar toolbar) {
        this.root = rootView;
        this.imageComplete = imageComplete;
        this.layoutAntifreezeTemp = layoutAntifreezeTemp;
        this.layoutCoolMinTemp = layoutCoolMinTemp;
        this.layoutFanCloseDelay = layoutFanCloseDelay;
        this.layoutHeatMaxTemp = layoutHeatMaxTemp;
        this.layoutTempCorrection = layoutTempCorrection;
        this.layoutTempTolerance = layoutTempTolerance;
        this.textAntifreezeTemp = textAntifreezeTemp;
        this.textCoolMinTemp = textCoolMinTemp;
        this.textFanCloseDelay = textFanCloseDelay;
        this.textHeatMaxTemp = textHeatMaxTemp;
        this.textTempCorrection = textTempCorrection;
        this.textTempTolerance = textTempTolerance;
        // Each alias copies the reference once, when the object is built. Because the fields are
        // not final, later reassigning textFanCloseDelay does not change valueText, and the same
        // holds for the other five pairs.
        this.valueText = textFanCloseDelay;
        this.summaryText = textTempCorrection;
        this.stateText = textTempTolerance;
        this.infoText = textAntifreezeTemp;
        this.detailText = textHeatMaxTemp;
        this.hintText = textCoolMinTemp;
        this.toolbar = toolbar;
    }

    /**
     * This constructor takes no toolbar, so on the bind path toolbar stays null along with every
     * field of the other three screens.
     */
    public ThermostatKd5p5Binding(LinearLayout rootView, TextView addActionText, TextView addTempText, Button cancelButton, Button completeButton, CheckBox dayBox0, CheckBox dayBox1, CheckBox dayBox2, CheckBox dayBox3, CheckBox dayBox4, CheckBox dayBox5, CheckBox dayBox6, ListView timeList, TextView titleText) {
        this.root = rootView;
        this.addActionText = addActionText;
        this.addTempText = addTempText;
        this.cancelButton = cancelButton;
        this.completeButton = completeButton;
        this.dayBox0 = dayBox0;
        this.dayBox1 = dayBox1;
        this.dayBox2 = dayBox2;
        this.dayBox3 = dayBox3;
        this.dayBox4 = dayBox4;
        this.dayBox5 = dayBox5;
        this.dayBox6 = dayBox6;
        this.timeList = timeList;
        this.titleText = titleText;
    }

    /**
     * Returns whichever root the constructor received, typed as LinearLayout, because every
     * constructor takes a LinearLayout root.
     */
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passing a null parent with attachToRoot false leaves the inflated tree unattached and
     * ignores the XML root's layout parameters. The caller must add getRoot() to a window or
     * parent itself.
     */
    public static ThermostatKd5p5Binding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_device_thermostat_smart_config3_set_time_v2, null, false));
    }

    /**
     * Binds the views of R.layout.activity_device_thermostat_smart_config3_set_time_v2. Throws NullPointerException naming the first id
     * that the layout lacks.
     */
    private static ThermostatKd5p5Binding bind(View rootView) {
        // id is declared outside the block so that, after a break, it still holds the id whose
        // lookup returned null.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below. Control reaches
        // the return only if all thirteen children were found.
        missingId: {
            id = R.id.add_action_text;
            TextView addActionText = ViewBindings.findChildViewById(rootView, id);
            if (addActionText == null) {
                break missingId;
            }
            id = R.id.add_temp_text;
            TextView addTempText = ViewBindings.findChildViewById(rootView, id);
            if (addTempText == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.complete_button;
            Button completeButton = ViewBindings.findChildViewById(rootView, id);
            if (completeButton == null) {
                break missingId;
            }
            // ViewBindings.findChildViewById returns a generic type, so a view of another class
            // under this id fails with ClassCastException on assignment, not with the missing-view
            // exception.
            id = R.id.checkBoxSunday;
            CheckBox dayBox0 = ViewBindings.findChildViewById(rootView, id);
            if (dayBox0 == null) {
                break missingId;
            }
            id = R.id.checkBoxMonday;
            CheckBox dayBox1 = ViewBindings.findChildViewById(rootView, id);
            if (dayBox1 == null) {
                break missingId;
            }
            id = R.id.checkBoxTuesday;
            CheckBox dayBox2 = ViewBindings.findChildViewById(rootView, id);
            if (dayBox2 == null) {
                break missingId;
            }
            id = R.id.checkBoxWednesday;
            CheckBox dayBox3 = ViewBindings.findChildViewById(rootView, id);
            if (dayBox3 == null) {
                break missingId;
            }
            id = R.id.checkBoxThursday;
            CheckBox dayBox4 = ViewBindings.findChildViewById(rootView, id);
            if (dayBox4 == null) {
                break missingId;
            }
            id = R.id.checkBoxFriday;
            CheckBox dayBox5 = ViewBindings.findChildViewById(rootView, id);
            if (dayBox5 == null) {
                break missingId;
            }
            id = R.id.checkBoxSaturday;
            CheckBox dayBox6 = ViewBindings.findChildViewById(rootView, id);
            if (dayBox6 == null) {
                break missingId;
            }
            id = R.id.time_list;
            ListView timeList = ViewBindings.findChildViewById(rootView, id);
            if (timeList == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The layout's root must itself be a LinearLayout, or this cast throws
            // ClassCastException.
            return new ThermostatKd5p5Binding((LinearLayout) rootView, addActionText, addTempText, cancelButton, completeButton, dayBox0, dayBox1, dayBox2, dayBox3, dayBox4, dayBox5, dayBox6, timeList, titleText);
        }
        // The lookup order decides which id is reported. For example, if add_action_text and
        // add_temp_text are found but cancel_button is not, id holds R.id.cancel_button and the
        // message names it, even when later ids are absent too.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

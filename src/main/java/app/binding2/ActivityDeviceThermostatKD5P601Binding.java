/*
 * Inflates the KD5P601 thermostat layout and finds each of its twenty-four views by id, so a
 * screen reaches them through final fields instead of searching the view tree. inflate builds the
 * tree without a parent and passes its root to bind. bind looks the views up one at a time in a
 * fixed order and stops at the first id it cannot find. It builds the binding only when every view
 * was found and throws otherwise, so a binding made by bind never holds a null view. The caller
 * still has to attach getRoot, since inflate does not.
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
 * Views of the KD5P601 thermostat screen.
 */
public final class ActivityDeviceThermostatKD5P601Binding {

    /**
     * The root of the inflated layout; bind casts the tree's root view to LinearLayout, so the
     * layout's top element must be one.
     */
    private final LinearLayout rootView;
    /**
     * Each button is the view bind found under the id of the same name in snake case, for example
     * buttonAdd from R.id.button_add.
     */
    public final ImageButton buttonAdd;
    public final ImageButton buttonDehum;
    public final ImageButton buttonLock;
    public final ImageButton buttonPower;
    public final ImageButton buttonReduce;
    public final ImageButton buttonTime;
    /**
     * Icons found under image_dehum, image_fgp_status, image_heat and image_lock; bind only finds
     * them and sets no image.
     */
    public final ImageView imageDehum;
    public final ImageView imageFgpStatus;
    public final ImageView imageHeat;
    public final ImageView imageLock;
    /**
     * Row containers found under the four layout_ ids; the generic lookup casts at the assignment,
     * so a view of another type under one of these ids fails with ClassCastException rather than
     * the missing-view error.
     */
    public final LinearLayout layoutAlarmMsg;
    public final LinearLayout layoutFloorTemp;
    public final LinearLayout layoutRate;
    public final LinearLayout layoutTargetTemp;
    /**
     * Nine text views found under the text_ ids; bind leaves their contents as the layout sets
     * them.
     */
    public final TextView textCurSmartConfig;
    public final TextView textCurrentTemp;
    public final TextView textFloorTemp;
    public final TextView textFloorTempTips;
    public final TextView textMsg;
    public final TextView textRateOfWorkTips;
    public final TextView textRealTimePower;
    public final TextView textTargetTemp;
    public final TextView textTargetTempTips;
    public final MaterialToolbar toolbar;

    /**
     * Stores the views without checks, so only bind guarantees that none is null; many parameters
     * share a type, so a swapped argument in the call from bind would still compile and bind the
     * wrong view.
     */
    public ActivityDeviceThermostatKD5P601Binding(LinearLayout rootView, ImageButton buttonAdd, ImageButton buttonDehum, ImageButton buttonLock, ImageButton buttonPower, ImageButton buttonReduce, ImageButton buttonTime, ImageView imageDehum, ImageView imageFgpStatus, ImageView imageHeat, ImageView imageLock, LinearLayout layoutAlarmMsg, LinearLayout layoutFloorTemp, LinearLayout layoutRate, LinearLayout layoutTargetTemp, TextView textCurSmartConfig, TextView textCurrentTemp, TextView textFloorTemp, TextView textFloorTempTips, TextView textMsg, TextView textRateOfWorkTips, TextView textRealTimePower, TextView textTargetTemp, TextView textTargetTempTips, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonAdd = buttonAdd;
        this.buttonDehum = buttonDehum;
        this.buttonLock = buttonLock;
        this.buttonPower = buttonPower;
        this.buttonReduce = buttonReduce;
        this.buttonTime = buttonTime;
        this.imageDehum = imageDehum;
        this.imageFgpStatus = imageFgpStatus;
        this.imageHeat = imageHeat;
        this.imageLock = imageLock;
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
     * Returns the same root the constructor stored, the view that contains every other field.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the tree is neither attached nor
     * given layout params from a parent; the caller attaches it, for example by passing getRoot to
     * setContentView.
     */
    public static ActivityDeviceThermostatKD5P601Binding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_device_thermostat_kd5p601, null, false));
    }

    /**
     * Binds the views of R.layout.activity_device_thermostat_kd5p601. Throws NullPointerException naming the first id
     * that the layout lacks.
     */
    private static ActivityDeviceThermostatKD5P601Binding bind(View rootView) {
        // Holds the id being looked up; after a break it still holds the id that failed, and that
        // is the id the error message names.
        int id;
        // A break out of this labeled block skips the return and falls through to the throw below;
        // getting through every lookup returns instead.
        missingId: {
            // Lookups run in field order, so if button_add and toolbar are both absent the message
            // names button_add.
            id = R.id.button_add;
            // findChildViewById returns null when no view under rootView has this id, which sends
            // control to the throw.
            ImageButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
            if (buttonAdd == null) {
                break missingId;
            }
            id = R.id.button_dehum;
            ImageButton buttonDehum = ViewBindings.findChildViewById(rootView, id);
            if (buttonDehum == null) {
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
            id = R.id.button_time;
            ImageButton buttonTime = ViewBindings.findChildViewById(rootView, id);
            if (buttonTime == null) {
                break missingId;
            }
            id = R.id.image_dehum;
            ImageView imageDehum = ViewBindings.findChildViewById(rootView, id);
            if (imageDehum == null) {
                break missingId;
            }
            id = R.id.image_fgp_status;
            ImageView imageFgpStatus = ViewBindings.findChildViewById(rootView, id);
            if (imageFgpStatus == null) {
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
            id = R.id.layout_floor_temp;
            LinearLayout layoutFloorTemp = ViewBindings.findChildViewById(rootView, id);
            if (layoutFloorTemp == null) {
                break missingId;
            }
            id = R.id.layout_rate;
            LinearLayout layoutRate = ViewBindings.findChildViewById(rootView, id);
            if (layoutRate == null) {
                break missingId;
            }
            id = R.id.layout_target_temp;
            LinearLayout layoutTargetTemp = ViewBindings.findChildViewById(rootView, id);
            if (layoutTargetTemp == null) {
                break missingId;
            }
            // The text lookups follow the layout lookups, so a missing layout_ id is reported
            // before any missing text_ id.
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
            id = R.id.text_rate_of_work_tips;
            TextView textRateOfWorkTips = ViewBindings.findChildViewById(rootView, id);
            if (textRateOfWorkTips == null) {
                break missingId;
            }
            id = R.id.text_real_time_power;
            TextView textRealTimePower = ViewBindings.findChildViewById(rootView, id);
            if (textRealTimePower == null) {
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
            // The toolbar is the last lookup; once it is found, every local here is non-null.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The cast of rootView throws ClassCastException, not the NullPointerException below,
            // if the layout's top element is not a LinearLayout.
            return new ActivityDeviceThermostatKD5P601Binding((LinearLayout) rootView, buttonAdd, buttonDehum, buttonLock, buttonPower, buttonReduce, buttonTime, imageDehum, imageFgpStatus, imageHeat, imageLock, layoutAlarmMsg, layoutFloorTemp, layoutRate, layoutTargetTemp, textCurSmartConfig, textCurrentTemp, textFloorTemp, textFloorTempTips, textMsg, textRateOfWorkTips, textRealTimePower, textTargetTemp, textTargetTempTips, toolbar);
        }
        // getResourceName gives the full name of the failing id in the form package:id/entry, for
        // example com.fenmedex.uehome:id/text_msg, so the message points at the exact layout
        // entry.
        String missingName = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout that lacks a view fail when it is bound, not later at the
        // first use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

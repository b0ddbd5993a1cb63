/*
 * Binds thirteen views of an activity's layout into its fields and routes clicks on five of them
 * (the power, mode, lock and fan buttons and the target-temperature layout) to matching handler
 * methods on the activity. Each clickable view is looked up once and stored both in a field of
 * this binding and, cast to its widget class, on the activity, then given a debouncing listener.
 * unbind() clears the activity fields, detaches the five listeners and throws if called a second
 * time.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityDeviceThermostatKD5P5_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(); null means the bindings are already cleared.
     */
    public ActivityDeviceThermostatKD5P5 target;

    /**
     * The five View fields hold the clickable views so unbind() can remove their listeners; each
     * is the same object stored in the matching target field.
     */
    public View buttonPowerView;
    public View buttonModeView;
    public View buttonLockView;
    public View buttonFanView;
    public View layoutTargetTempView;

    public ActivityDeviceThermostatKD5P5_ViewBinding(ActivityDeviceThermostatKD5P5 target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from source or the view is not of the
        // given class, leaving earlier assignments on target in place. source must therefore be a
        // layout that holds all thirteen ids.
        target.mTextRSSI = Utils.castView(Utils.findRequiredView(source, R.id.textRSSI, "field 'mTextRSSI'"), R.id.textRSSI, "field 'mTextRSSI'", TextView.class);
        target.mRelativeRSSI = Utils.castView(Utils.findRequiredView(source, R.id.relativeRSSI, "field 'mRelativeRSSI'"), R.id.relativeRSSI, "field 'mRelativeRSSI'", RelativeLayout.class);
        target.mTextViewActualWet = Utils.castView(Utils.findRequiredView(source, R.id.textViewActualWet, "field 'mTextViewActualWet'"), R.id.textViewActualWet, "field 'mTextViewActualWet'", TextView.class);
        target.mLayoutActualWet = Utils.castView(Utils.findRequiredView(source, R.id.layoutActualWet, "field 'mLayoutActualWet'"), R.id.layoutActualWet, "field 'mLayoutActualWet'", LinearLayout.class);
        target.mTextViewActualTemperature = Utils.castView(Utils.findRequiredView(source, R.id.textViewActualTemperature, "field 'mTextViewActualTemperature'"), R.id.textViewActualTemperature, "field 'mTextViewActualTemperature'", TextView.class);
        target.mTextViewMode = Utils.castView(Utils.findRequiredView(source, R.id.textViewMode, "field 'mTextViewMode'"), R.id.textViewMode, "field 'mTextViewMode'", TextView.class);

        // The description names both the field and the handler, so an error for a missing view
        // shows both uses.
        buttonPowerView = Utils.findRequiredView(source, R.id.buttonPower, "field 'mButtonPower' and method 'onButtonPowerClicked'");
        // Casting the view that was already found avoids a second lookup and keeps the field and
        // the listener on one object.
        target.mButtonPower = Utils.castView(buttonPowerView, R.id.buttonPower, "field 'mButtonPower'", Button.class);

        // Debouncing ignores a repeat click that comes before the previous one has been processed,
        // so one quick double tap produces a single handler call.
        buttonPowerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // Uses the captured constructor parameter, not the field, so clicks reach the
                // activity until unbind() removes the listener itself.
                target.onButtonPowerClicked();
            }
        });

        buttonModeView = Utils.findRequiredView(source, R.id.buttonMode, "field 'mButtonMode' and method 'onButtonModeClicked'");
        target.mButtonMode = Utils.castView(buttonModeView, R.id.buttonMode, "field 'mButtonMode'", Button.class);

        buttonModeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onButtonModeClicked();
            }
        });

        buttonLockView = Utils.findRequiredView(source, R.id.buttonLock, "field 'mButtonLock' and method 'onButtonLockClicked'");
        target.mButtonLock = Utils.castView(buttonLockView, R.id.buttonLock, "field 'mButtonLock'", Button.class);

        buttonLockView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onButtonLockClicked();
            }
        });

        target.mTextTargetTemp = Utils.castView(Utils.findRequiredView(source, R.id.textTargetTemp, "field 'mTextTargetTemp'"), R.id.textTargetTemp, "field 'mTextTargetTemp'", TextView.class);

        buttonFanView = Utils.findRequiredView(source, R.id.buttonFan, "field 'mButtonFan' and method 'onButtonFanClicked'");
        target.mButtonFan = Utils.castView(buttonFanView, R.id.buttonFan, "field 'mButtonFan'", Button.class);

        buttonFanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onButtonFanClicked();
            }
        });

        layoutTargetTempView = Utils.findRequiredView(source, R.id.layoutTargetTemp, "field 'mLayoutTargetTemp' and method 'onLayoutTargetTempClicked'");
        target.mLayoutTargetTemp = Utils.castView(layoutTargetTempView, R.id.layoutTargetTemp, "field 'mLayoutTargetTemp'", LinearLayout.class);

        layoutTargetTempView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onLayoutTargetTempClicked();
            }
        });

        // Looked up last and only stored; no click handler is attached.
        target.mLayoutKd5p5 = Utils.castView(Utils.findRequiredView(source, R.id.layoutKd5p5, "field 'mLayoutKd5p5'"), R.id.layoutKd5p5, "field 'mLayoutKd5p5'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the activity's fields be cleared after this.target is set to null.
        ActivityDeviceThermostatKD5P5 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the field before anything else makes a repeat call fail at the check above,
        // instead of reaching View fields that have already been set to null below.
        this.target = null;

        target.mTextRSSI = null;
        target.mRelativeRSSI = null;
        target.mTextViewActualWet = null;
        target.mLayoutActualWet = null;
        target.mTextViewActualTemperature = null;
        target.mTextViewMode = null;
        target.mButtonPower = null;
        target.mButtonMode = null;
        target.mButtonLock = null;
        target.mTextTargetTemp = null;
        target.mButtonFan = null;
        target.mLayoutTargetTemp = null;
        target.mLayoutKd5p5 = null;

        // Each listener is removed before its field is nulled, because the field is the only
        // reference this binding keeps to the view; removal drops the listener's hold on the
        // activity.
        buttonPowerView.setOnClickListener(null);
        buttonPowerView = null;

        buttonModeView.setOnClickListener(null);
        buttonModeView = null;

        buttonLockView.setOnClickListener(null);
        buttonLockView = null;

        buttonFanView.setOnClickListener(null);
        buttonFanView = null;

        layoutTargetTempView.setOnClickListener(null);
        layoutTargetTempView = null;
    }
}

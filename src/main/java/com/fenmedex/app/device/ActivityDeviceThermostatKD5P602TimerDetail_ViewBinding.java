/*
 * Binds the timer detail editor. Five text views show time, week, power, mode and temperature, and
 * seven clickable views send taps to handlers that edit, save or cancel the timer. Only the mode
 * and temperature layouts are also stored in the activity. Cancel, save, time, week and power are
 * click-only, so the five views kept here are the only references to them in this binding. unbind
 * nulls the seven activity fields and detaches all seven listeners, and it can run only once.
 */
package com.fenmedex.app.device;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import viewbind.ClickHandler;
import viewbind.ViewBindUtils;

public class ActivityDeviceThermostatKD5P602TimerDetail_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. It is nulled by unbind so a repeat call is detected.
     */
    public ActivityDeviceThermostatKD5P602TimerDetail target;

    /**
     * All seven clickable views are kept so their listeners can be removed. Each is non-null after
     * construction because its listener was set.
     */
    public View layoutModeView;
    public View layoutTempView;
    public View buttonCancelView;
    public View buttonSaveView;
    public View layoutTimeView;
    public View layoutWeekView;
    public View layoutPowerView;

    public ActivityDeviceThermostatKD5P602TimerDetail_ViewBinding(ActivityDeviceThermostatKD5P602TimerDetail target, View source) {
        this.target = target;

        // The five text views are display-only, so unbind only nulls them.
        target.mTextTime = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.text_time, "field 'mTextTime'"), R.id.text_time, "field 'mTextTime'", TextView.class);
        target.mTextWeek = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.text_week, "field 'mTextWeek'"), R.id.text_week, "field 'mTextWeek'", TextView.class);
        target.mTextPower = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.text_power, "field 'mTextPower'"), R.id.text_power, "field 'mTextPower'", TextView.class);
        target.mTextMode = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.text_mode, "field 'mTextMode'"), R.id.text_mode, "field 'mTextMode'", TextView.class);
        target.mTextTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.text_temp, "field 'mTextTemp'"), R.id.text_temp, "field 'mTextTemp'", TextView.class);

        // The mode layout is a ConstraintLayout that is both a field and a click source, with taps
        // going to onLayoutModeClicked.
        View linkA = ViewBindUtils.findRequiredView(source, R.id.layout_mode, "field 'mLayoutMode' and method 'onLayoutModeClicked'");
        target.mLayoutMode = ViewBindUtils.castView(linkA, R.id.layout_mode, "field 'mLayoutMode'", ConstraintLayout.class);
        layoutModeView = linkA;
        linkA.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onLayoutModeClicked();
            }
        });

        // The temperature layout follows the same pattern, with taps going to onLayoutTempClicked.
        View linkB = ViewBindUtils.findRequiredView(source, R.id.layout_temp, "field 'mLayoutTemp' and method 'onLayoutTempClicked'");
        target.mLayoutTemp = ViewBindUtils.castView(linkB, R.id.layout_temp, "field 'mLayoutTemp'", ConstraintLayout.class);
        layoutTempView = linkB;
        linkB.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onLayoutTempClicked();
            }
        });

        // Cancel is bound only as a click source, so the activity has no field for this button.
        View linkC = ViewBindUtils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClicked'");
        buttonCancelView = linkC;
        linkC.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonCancelClicked();
            }
        });

        // Save is also click-only, and its taps go to onButtonSaveClicked.
        View linkD = ViewBindUtils.findRequiredView(source, R.id.button_save, "method 'onButtonSaveClicked'");
        buttonSaveView = linkD;
        linkD.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonSaveClicked();
            }
        });

        // The time, week and power layouts are click-only. Their text views were bound separately
        // above as fields.
        View linkE = ViewBindUtils.findRequiredView(source, R.id.layout_time, "method 'onLayoutTimeClicked'");
        layoutTimeView = linkE;
        linkE.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onLayoutTimeClicked();
            }
        });

        View linkF = ViewBindUtils.findRequiredView(source, R.id.layout_week, "method 'onLayoutWeekClicked'");
        layoutWeekView = linkF;
        linkF.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onLayoutWeekClicked();
            }
        });

        View linkG = ViewBindUtils.findRequiredView(source, R.id.layout_power, "method 'onLayoutPowerClicked'");
        layoutPowerView = linkG;
        linkG.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onLayoutPowerClicked();
            }
        });

    }

    @Override
    public void unbind() {
        ActivityDeviceThermostatKD5P602TimerDetail cast = target;
        // Throws on a second call, because target was nulled the first time.
        if(cast == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;

            // Seven fields in all: five texts plus the mode and temperature layouts.
            cast.mTextTime = null;
            cast.mTextWeek = null;
            cast.mTextPower = null;
            cast.mTextMode = null;
            cast.mTextTemp = null;
            cast.mLayoutMode = null;
            cast.mLayoutTemp = null;

            // Seven listeners are removed, matching the seven kept views. This drops each captured
            // reference to the activity before the view is released.
            layoutModeView.setOnClickListener(null);
            layoutModeView = null;
            layoutTempView.setOnClickListener(null);
            layoutTempView = null;
            buttonCancelView.setOnClickListener(null);
            buttonCancelView = null;
            buttonSaveView.setOnClickListener(null);
            buttonSaveView = null;
            layoutTimeView.setOnClickListener(null);
            layoutTimeView = null;
            layoutWeekView.setOnClickListener(null);
            layoutWeekView = null;
            layoutPowerView.setOnClickListener(null);
            layoutPowerView = null;

        }

    }
}

/*
 * Binds the main control screen, filling twenty-one view fields on the activity and attaching
 * click handlers to seven of them. Five clickable views share one handler, onViewClick, which
 * receives the clicked view: the actual-temperature text and the power, mode, fan and down-swing
 * buttons. The reduce and add buttons each get their own no-argument handler. Every clickable view
 * is stored both on the activity and in a binding field, because unbind nulls the activity fields
 * first and still needs the views to detach listeners.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bindings.ClickHandler;
import bindings.ViewBindUtils;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

public class ActivityDeviceAirConditionerSocketKP5C1_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings. It is null after unbind, which is how a repeated unbind is
     * detected.
     */
    public ActivityDeviceAirConditionerSocketKP5C1 target;

    /**
     * These are binding-side copies of the seven clickable views, independent of the activity's
     * fields, so listener removal in unbind does not depend on them.
     */
    public View actualTemperatureView;
    public View powerButton;
    public View modeButton;
    public View fanButton;
    public View downSwingButton;
    public View reduceButton;
    public View addButton;

    /**
     * source is the inflated root searched for every id. target receives the typed references and
     * the click calls, so it must expose every field and handler named below.
     */
    public ActivityDeviceAirConditionerSocketKP5C1_ViewBinding(ActivityDeviceAirConditionerSocketKP5C1 target, View source) {
        this.target = target;

        View view;
        // A single lookup feeds both the typed activity field and the listener, so the same View
        // object is cast, stored and wired.
        view = ViewBindUtils.findView(source, R.id.textViewActualTemperature, "field 'mTextViewActualTemperature' and method 'onViewClick'");
        target.mTextViewActualTemperature = ViewBindUtils.castView(view, R.id.textViewActualTemperature, "field 'mTextViewActualTemperature'", TextView.class);
        actualTemperatureView = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through. Because five controls share this handler,
                // that view is the only thing telling onViewClick which one fired.
                target.onViewClick(clickedView);
            }
        });
        // The display-only views from here on get no listener and are not kept by the binding, so
        // unbind only nulls them on the activity.
        target.mTextViewMode = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.textViewMode, "field 'mTextViewMode'"), R.id.textViewMode, "field 'mTextViewMode'", TextView.class);

        view = ViewBindUtils.findView(source, R.id.buttonPower, "field 'mButtonPower' and method 'onViewClick'");
        target.mButtonPower = ViewBindUtils.castView(view, R.id.buttonPower, "field 'mButtonPower'", ImageButton.class);
        powerButton = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });

        view = ViewBindUtils.findView(source, R.id.buttonMode, "field 'mButtonMode' and method 'onViewClick'");
        target.mButtonMode = ViewBindUtils.castView(view, R.id.buttonMode, "field 'mButtonMode'", ImageButton.class);
        modeButton = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });

        view = ViewBindUtils.findView(source, R.id.buttonFan, "field 'mButtonFan' and method 'onViewClick'");
        target.mButtonFan = ViewBindUtils.castView(view, R.id.buttonFan, "field 'mButtonFan'", ImageButton.class);
        fanButton = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });

        view = ViewBindUtils.findView(source, R.id.buttonDownSwing, "field 'mButtonDownSwing' and method 'onViewClick'");
        target.mButtonDownSwing = ViewBindUtils.castView(view, R.id.buttonDownSwing, "field 'mButtonDownSwing'", ImageButton.class);
        downSwingButton = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });

        target.textNextTime = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.textNextTime, "field 'textNextTime'"), R.id.textNextTime, "field 'textNextTime'", TextView.class);
        target.textTargetTemp = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.textTargetTemp, "field 'textTargetTemp'"), R.id.textTargetTemp, "field 'textTargetTemp'", TextView.class);
        target.layoutBackground = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.layoutBackground, "field 'layoutBackground'"), R.id.layoutBackground, "field 'layoutBackground'", LinearLayout.class);
        target.textElectricity = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.textElectricity, "field 'textElectricity'"), R.id.textElectricity, "field 'textElectricity'", TextView.class);
        target.activityLayout = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.activityLayout, "field 'activityLayout'"), R.id.activityLayout, "field 'activityLayout'", LinearLayout.class);
        target.modeIcon = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.modeIcon, "field 'modeIcon'"), R.id.modeIcon, "field 'modeIcon'", ImageView.class);

        // Unlike the five controls above, reduce and add call dedicated handlers that receive no
        // view.
        view = ViewBindUtils.findView(source, R.id.buttonReduce, "field 'buttonReduce' and method 'onButtonReduceClicked'");
        target.buttonReduce = ViewBindUtils.castView(view, R.id.buttonReduce, "field 'buttonReduce'", ImageButton.class);
        reduceButton = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonReduceClicked();
            }
        });

        view = ViewBindUtils.findView(source, R.id.buttonAdd, "field 'buttonAdd' and method 'onButtonAddClicked'");
        target.buttonAdd = ViewBindUtils.castView(view, R.id.buttonAdd, "field 'buttonAdd'", ImageButton.class);
        // This is the last listener-bearing view; unbind detaches all seven in the order they were
        // wired.
        addButton = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonAddClicked();
            }
        });

        target.smallWindSpeed = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.smallWindSpeed, "field 'smallWindSpeed'"), R.id.smallWindSpeed, "field 'smallWindSpeed'", ImageView.class);
        target.smallWind = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.smallWind, "field 'smallWind'"), R.id.smallWind, "field 'smallWind'", ImageView.class);
        // These two are stored as the found View, without the cast check the other fields go
        // through.
        target.mViewTempTip = ViewBindUtils.findView(source, R.id.viewTempTip, "field 'mViewTempTip'");
        target.mViewPowerTip = ViewBindUtils.findView(source, R.id.viewPowerTip, "field 'mViewPowerTip'");
        target.mImageAnimation = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.imageAnimation, "field 'mImageAnimation'"), R.id.imageAnimation, "field 'mImageAnimation'", ImageView.class);
        target.mTextLock = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.textLock, "field 'mTextLock'"), R.id.textLock, "field 'mTextLock'", TextView.class);
        target.mTextDelayShutdown = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.textDelayShutdown, "field 'mTextDelayShutdown'"), R.id.textDelayShutdown, "field 'mTextDelayShutdown'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityDeviceAirConditionerSocketKP5C1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later unbind call throw rather than
        // repeat the teardown.
        this.target = null;

        // The activity fields are nulled first. The binding's own fields still hold the seven
        // clickable views for the listener removal below.
        target.mTextViewActualTemperature = null;
        target.mTextViewMode = null;
        target.mButtonPower = null;
        target.mButtonMode = null;
        target.mButtonFan = null;
        target.mButtonDownSwing = null;
        target.textNextTime = null;
        target.textTargetTemp = null;
        target.layoutBackground = null;
        target.textElectricity = null;
        target.activityLayout = null;
        target.modeIcon = null;
        target.buttonReduce = null;
        target.buttonAdd = null;
        target.smallWindSpeed = null;
        target.smallWind = null;
        target.mViewTempTip = null;
        target.mViewPowerTip = null;
        target.mImageAnimation = null;
        target.mTextLock = null;
        target.mTextDelayShutdown = null;

        // Detaching matters because each handler captured the constructor's target parameter.
        // Without this, the handlers would still call into the activity after this.target is
        // cleared.
        actualTemperatureView.setOnClickListener(null);
        actualTemperatureView = null;
        powerButton.setOnClickListener(null);
        powerButton = null;
        modeButton.setOnClickListener(null);
        modeButton = null;
        fanButton.setOnClickListener(null);
        fanButton = null;
        downSwingButton.setOnClickListener(null);
        downSwingButton = null;
        reduceButton.setOnClickListener(null);
        reduceButton = null;
        addButton.setOnClickListener(null);
        addButton = null;
    }
}

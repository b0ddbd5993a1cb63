/*
 * Binds the new smart-config thermostat screen to its activity. The constructor looks up each view
 * by id in source, casts it to the field's widget type, and assigns ten activity fields. Only the
 * addConfig image also gets a click listener, which passes the clicked view to the activity's
 * OnClick. unbind nulls the fields, detaches that single listener, and throws if called a second
 * time.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import viewbind.ClickHandler;
import viewbind.ViewBindUtils;

public class ActivityDeviceThermostatNewSmartConfig_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, which nulls it first and refuses to run again once it is null.
     */
    public ActivityDeviceThermostatNewSmartConfig target;

    /**
     * The one clickable view, kept here so unbind can clear its listener after it has nulled the
     * activity's addconfig field.
     */
    public View viewAddConfig;

    public ActivityDeviceThermostatNewSmartConfig_ViewBinding(final ActivityDeviceThermostatNewSmartConfig target, View source) {
        this.target = target;

        View view;
        // The resource id is addConfig while the activity field is addconfig; the description
        // string uses the field's spelling.
        view = ViewBindUtils.findRequiredView(source, R.id.addConfig, "field 'addconfig' and method 'OnClick'");
        target.addconfig = ViewBindUtils.castView(view, R.id.addConfig, "field 'addconfig'", ImageView.class);
        viewAddConfig = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                // OnClick receives the clicked view itself, unlike the no-argument handlers, so
                // the activity can inspect which view fired.
                target.OnClick(v);
            }
        });
        // The five radio buttons, their group, the list, the slip button and the smart-on layout
        // get no listener from this binding, so unbind only nulls them.
        target.mRadioAcHeat = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.radioAcHeat, "field 'mRadioAcHeat'"), R.id.radioAcHeat, "field 'mRadioAcHeat'", RadioButton.class);
        target.mRadioAcCool = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.radioAcCool, "field 'mRadioAcCool'"), R.id.radioAcCool, "field 'mRadioAcCool'", RadioButton.class);
        target.mRadioAcAeration = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.radioAcAeration, "field 'mRadioAcAeration'"), R.id.radioAcAeration, "field 'mRadioAcAeration'", RadioButton.class);
        target.mRadioFloorHeat = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.radioFloorHeat, "field 'mRadioFloorHeat'"), R.id.radioFloorHeat, "field 'mRadioFloorHeat'", RadioButton.class);
        target.mRadioAllHeat = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.radioAllHeat, "field 'mRadioAllHeat'"), R.id.radioAllHeat, "field 'mRadioAllHeat'", RadioButton.class);
        target.mRadioGroup = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'"), R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.mListView = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'", ListView.class);
        // SlipButton has no import, so it resolves within com.fenmedex.app.
        target.mSlipButton = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.slipButton, "field 'mSlipButton'"), R.id.slipButton, "field 'mSlipButton'", SlipButton.class);
        target.mLayoutSmartOn = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.layoutSmartOn, "field 'mLayoutSmartOn'"), R.id.layoutSmartOn, "field 'mLayoutSmartOn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Nulls the field before any cleanup so that a repeated call fails the null check and
        // throws.
        ActivityDeviceThermostatNewSmartConfig target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addconfig = null;
        target.mRadioAcHeat = null;
        target.mRadioAcCool = null;
        target.mRadioAcAeration = null;
        target.mRadioFloorHeat = null;
        target.mRadioAllHeat = null;
        target.mRadioGroup = null;
        target.mListView = null;
        target.mSlipButton = null;
        target.mLayoutSmartOn = null;

        // The anonymous handler captures the activity, so it is detached before the binding drops
        // its own reference to the view.
        viewAddConfig.setOnClickListener(null);
        viewAddConfig = null;
    }
}

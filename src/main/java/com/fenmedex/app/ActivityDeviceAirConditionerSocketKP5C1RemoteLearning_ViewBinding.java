/*
 * Binds six views of the remote-learning screen straight onto the activity: three text views, two
 * linear layouts and one button, each passed with its expected widget class. No click listeners
 * are set, so unbind only has to null the activity's fields. The binding holds nothing of its own
 * beyond the target reference.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import bindings.ViewBindUtils;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

public class ActivityDeviceAirConditionerSocketKP5C1RemoteLearning_ViewBinding implements Unbinder {
    public ActivityDeviceAirConditionerSocketKP5C1RemoteLearning target;

    public ActivityDeviceAirConditionerSocketKP5C1RemoteLearning_ViewBinding(ActivityDeviceAirConditionerSocketKP5C1RemoteLearning target, View source) {
        this.target = target;

        // Each lookup searches source by resource id and then casts to the class passed last. The
        // quoted string names the field being filled.
        target.textManual = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.textManual, "field 'textManual'"), R.id.textManual, "field 'textManual'", TextView.class);
        target.linearLearning = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.linearLearning, "field 'linearLearning'"), R.id.linearLearning, "field 'linearLearning'", LinearLayout.class);
        target.linearChooseBrand = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.linearChooseBrand, "field 'linearChooseBrand'"), R.id.linearChooseBrand, "field 'linearChooseBrand'", LinearLayout.class);
        target.textBrand = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.textBrand, "field 'textBrand'"), R.id.textBrand, "field 'textBrand'", TextView.class);
        target.textModel = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.textModel, "field 'textModel'"), R.id.textModel, "field 'textModel'", TextView.class);
        target.buttonReLearning = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.buttonReLearning, "field 'buttonReLearning'"), R.id.buttonReLearning, "field 'buttonReLearning'", Button.class);
    }

    @Override
    public void unbind() {
        ActivityDeviceAirConditionerSocketKP5C1RemoteLearning target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent before the activity's view fields are
        // nulled. Calling unbind again throws.
        this.target = null;

        target.textManual = null;
        target.linearLearning = null;
        target.linearChooseBrand = null;
        target.textBrand = null;
        target.textModel = null;
        target.buttonReLearning = null;
    }
}

/*
 * Binds the remote learning screen: it stores the brand choice Button and three TextViews for
 * brand, model and learning text on the target, and wires the button to onButtonChoseBrandClicked
 * with a debounced click listener. unbind nulls the four target fields, detaches the listener and
 * throws if run twice.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning_ViewBinding implements Unbinder {
    public ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning target;

    public View viewButtonChoseBrand;

    public ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning_ViewBinding(ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning target, View source) {
        this.target = target;

        View view;
        // The button needs both a field and a click handler, so its view is both cast onto the
        // target and kept here for listener removal.
        view = Utils.findRequiredView(source, R.id.buttonChoseBrand, "field 'mButtonChoseBrand' and method 'onButtonChoseBrandClicked'");
        target.mButtonChoseBrand = Utils.castView(view, R.id.buttonChoseBrand, "field 'mButtonChoseBrand'", Button.class);
        viewButtonChoseBrand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonChoseBrandClicked();
            }
        });
        // The three text views are display-only: each is found and cast to TextView, with no
        // listener attached, so unbind only has to null them on the target.
        target.textBrand = Utils.castView(Utils.findRequiredView(source, R.id.textBrand, "field 'textBrand'"), R.id.textBrand, "field 'textBrand'", TextView.class);
        target.textModel = Utils.castView(Utils.findRequiredView(source, R.id.textModel, "field 'textModel'"), R.id.textModel, "field 'textModel'", TextView.class);
        target.mTextLearning = Utils.castView(Utils.findRequiredView(source, R.id.textLearning, "field 'mTextLearning'"), R.id.textLearning, "field 'mTextLearning'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonChoseBrand = null;
        target.textBrand = null;
        target.textModel = null;
        target.mTextLearning = null;

        viewButtonChoseBrand.setOnClickListener(null);
        viewButtonChoseBrand = null;
    }
}

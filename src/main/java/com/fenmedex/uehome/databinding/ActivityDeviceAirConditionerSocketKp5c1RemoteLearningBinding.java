/*
 * Inflates one layout and binds seven of its views. inflate creates the view tree and passes it to
 * bind, which looks up seven child ids in a fixed order and then either builds the binding or
 * throws. The constructor stores what bind found in final fields, and getRoot returns the root
 * that bind received, cast to LinearLayout. The public constructor also accepts views found some
 * other way, with no checks.
 */
package com.fenmedex.uehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fenmedex.uehome.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the air conditioner remote learning screen: the brand choice, or the learned brand and
 * model with a button to learn again.
 */
public final class ActivityDeviceAirConditionerSocketKp5c1RemoteLearningBinding {

    private final LinearLayout rootView;
    public final Button buttonReLearning;
    public final LinearLayout linearChooseBrand;
    public final LinearLayout linearLearning;
    public final TextView textBrand;
    public final TextView textManual;
    public final TextView textModel;
    public final MaterialToolbar toolbar;

    public ActivityDeviceAirConditionerSocketKp5c1RemoteLearningBinding(LinearLayout rootView, Button buttonReLearning, LinearLayout linearChooseBrand, LinearLayout linearLearning, TextView textBrand, TextView textManual, TextView textModel, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonReLearning = buttonReLearning;
        this.linearChooseBrand = linearChooseBrand;
        this.linearLearning = linearLearning;
        this.textBrand = textBrand;
        this.textManual = textManual;
        this.textModel = textModel;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with a null parent and attachToRoot false returns a root with no parent, and the
     * XML root's layout_ attributes are not turned into layout params.
     */
    public static ActivityDeviceAirConditionerSocketKp5c1RemoteLearningBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_device_air_conditioner_socket_kp5c1_remote_learning, null, false));
    }

    /**
     * Throws NullPointerException naming the first id that the layout lacks.
     */
    private static ActivityDeviceAirConditionerSocketKp5c1RemoteLearningBinding bind(View rootView) {
        // Holds the id being checked, so after a break it names the view that was not found.
        int id;
        // Each lookup breaks out of this labeled block on null; reaching the return means all
        // seven views were found.
        missingId: {
            // The two ids the screen's onClick switches on.
            id = R.id.buttonReLearning;
            // findChildViewById searches below rootView and returns null, rather than throwing,
            // when the id is absent.
            Button buttonReLearning = ViewBindings.findChildViewById(rootView, id);
            if (buttonReLearning == null) {
                break missingId;
            }
            id = R.id.linear_choose_brand;
            LinearLayout linearChooseBrand = ViewBindings.findChildViewById(rootView, id);
            if (linearChooseBrand == null) {
                break missingId;
            }
            id = R.id.linear_learning;
            LinearLayout linearLearning = ViewBindings.findChildViewById(rootView, id);
            if (linearLearning == null) {
                break missingId;
            }
            id = R.id.text_brand;
            TextView textBrand = ViewBindings.findChildViewById(rootView, id);
            if (textBrand == null) {
                break missingId;
            }
            id = R.id.textManual;
            TextView textManual = ViewBindings.findChildViewById(rootView, id);
            if (textManual == null) {
                break missingId;
            }
            id = R.id.text_model;
            TextView textModel = ViewBindings.findChildViewById(rootView, id);
            if (textModel == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here instead of the missing-id error.
            return new ActivityDeviceAirConditionerSocketKp5c1RemoteLearningBinding((LinearLayout) rootView, buttonReLearning, linearChooseBrand, linearLearning, textBrand, textManual, textModel, toolbar);
        }
        // getResourceName gives the full package:type/entry form; for example, a missing toolbar
        // is reported with a name ending in id/toolbar.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

/*
 * Inflates a layout holding an address row and a two-option radio group, and collects its seven
 * child views into final fields. inflate() creates a detached tree and passes it to bind(), which
 * checks each id in field order and throws on the first absent one. As a result, a returned
 * binding has every field non-null.
 */
package com.fenmedex.uehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fenmedex.uehome.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the screen that picks the address and the kind of tariff (single or peak and valley).
 */
public final class ActivityElectricityPriceSetBinding {

    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final LinearLayout layoutLocation;
    public final TextView textAddress;
    /**
     * The group and its two RadioButtons are bound separately. A caller can test
     * radioButtonSingle.isChecked() or compare radioGroup.getCheckedRadioButtonId() with
     * R.id.radioButtonSingle.
     */
    public final RadioGroup radioGroup;
    public final RadioButton radioButtonSingle;
    public final RadioButton radioButtonPeakValley;
    public final Button buttonNext;

    public ActivityElectricityPriceSetBinding(LinearLayout rootView, MaterialToolbar toolbar, LinearLayout layoutLocation, TextView textAddress, RadioGroup radioGroup, RadioButton radioButtonSingle, RadioButton radioButtonPeakValley, Button buttonNext) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.layoutLocation = layoutLocation;
        this.textAddress = textAddress;
        this.radioGroup = radioGroup;
        this.radioButtonSingle = radioButtonSingle;
        this.radioButtonPeakValley = radioButtonPeakValley;
        this.buttonNext = buttonNext;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityElectricityPriceSetBinding inflate(LayoutInflater inflater) {
        // The tree is not attached to any parent, so the caller must add getRoot() itself, for
        // example with setContentView. Root layout attributes from the XML are not applied without
        // a parent.
        return bind(inflater.inflate(R.layout.activity_electricity_price_set, null, false));
    }

    /**
     * Binds the views of R.layout.activity_electricity_price_set. Throws NullPointerException naming the first id
     * that the layout lacks.
     */
    private static ActivityElectricityPriceSetBinding bind(View rootView) {
        int id;
        // Every missing-view break lands after this block with id still set to the failing lookup.
        // For example, a layout lacking radioButtonPeakValley leaves id at
        // R.id.radioButtonPeakValley, and the message ends in id/radioButtonPeakValley.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.layoutLocation;
            LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
            if (layoutLocation == null) {
                break missingId;
            }
            id = R.id.textAddress;
            TextView textAddress = ViewBindings.findChildViewById(rootView, id);
            if (textAddress == null) {
                break missingId;
            }
            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }
            id = R.id.radioButtonSingle;
            RadioButton radioButtonSingle = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonSingle == null) {
                break missingId;
            }
            id = R.id.radioButtonPeakValley;
            RadioButton radioButtonPeakValley = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonPeakValley == null) {
                break missingId;
            }
            id = R.id.buttonNext;
            Button buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }
            // Reached only after all seven lookups succeeded. The unchecked cast of the root then
            // requires the layout's top element to be a LinearLayout.
            return new ActivityElectricityPriceSetBinding((LinearLayout) rootView, toolbar, layoutLocation, textAddress, radioGroup, radioButtonSingle, radioButtonPeakValley, buttonNext);
        }
        // Resolves the int id back to its resource name so the exception is readable instead of
        // showing a number.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

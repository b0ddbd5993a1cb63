/*
 * Binds the electricity price setup screen. The constructor stores the location text, the radio
 * group and its single-price and peak-valley radio buttons in the activity's fields. It also
 * routes debounced clicks on the location row and the next button to the activity's handlers.
 * unbind may run once; it clears those fields and detaches both listeners through the view
 * references kept in this binding.
 */
package com.fenmedex.app.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityElectricityPriceSet_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses null to detect a repeated call.
     */
    public ActivityElectricityPriceSet target;

    public View layoutLocationView;
    public View buttonNextView;

    /**
     * Throws during binding if any required id is missing or holds the wrong widget type, naming
     * the field or method in the message.
     */
    public ActivityElectricityPriceSet_ViewBinding(final ActivityElectricityPriceSet target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.textLocation, "field 'mTextLocation'");
        target.mTextLocation = Utils.castView(view, R.id.textLocation, "field 'mTextLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
        target.mRadioGroup = Utils.castView(view, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.radioSinglePrice, "field 'mRadioSinglePrice'");
        target.mRadioSinglePrice = Utils.castView(view, R.id.radioSinglePrice, "field 'mRadioSinglePrice'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.radioPeakValleyPrice, "field 'mRadioPeakValleyPrice'");
        target.mRadioPeakValleyPrice = Utils.castView(view, R.id.radioPeakValleyPrice, "field 'mRadioPeakValleyPrice'", RadioButton.class);
        // The location row is never stored on the activity, so layoutLocationView is the only
        // handle for removing its listener later.
        view = Utils.findRequiredView(source, R.id.layoutLocation, "method 'onLayoutLocationClicked'");
        layoutLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutLocationClicked();
            }
        });
        // The view with id buttonNext calls onButtonConfigClicked; like the location row it is
        // kept only in this binding.
        view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onButtonConfigClicked'");
        buttonNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonConfigClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityElectricityPriceSet target = this.target;
        // A second call throws here, because the first call nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextLocation = null;
        target.mRadioGroup = null;
        target.mRadioSinglePrice = null;
        target.mRadioPeakValleyPrice = null;

        // Detaching the listeners also releases the activity they captured, and nulling the saved
        // views leaves the binding holding nothing.
        layoutLocationView.setOnClickListener(null);
        layoutLocationView = null;
        buttonNextView.setOnClickListener(null);
        buttonNextView = null;
    }
}

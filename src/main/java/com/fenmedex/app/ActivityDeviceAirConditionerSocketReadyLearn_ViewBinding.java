/*
 * Binds the ready-to-learn screen's next button using Butterknife's own helpers rather than the
 * bindings package the other bindings use. findRequiredView throws if the id is absent from
 * source. DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
 * thread runs, so a quick double tap does not trigger onButtonNextClicked twice.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

public class ActivityDeviceAirConditionerSocketReadyLearn_ViewBinding implements Unbinder {
    public ActivityDeviceAirConditionerSocketReadyLearn target;

    public View nextButtonView;

    public ActivityDeviceAirConditionerSocketReadyLearn_ViewBinding(ActivityDeviceAirConditionerSocketReadyLearn target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.buttonNext, "field 'mButtonNext' and method 'onButtonNextClicked'");
        target.mButtonNext = Utils.castView(view, R.id.buttonNext, "field 'mButtonNext'", Button.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonNextClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityDeviceAirConditionerSocketReadyLearn target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonNext = null;

        // Cleared after the activity field, using the binding's own reference to the same button.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}

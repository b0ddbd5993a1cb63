/*
 * Binds the model-selection screen. It puts one text view onto the activity and wires five
 * clickable views to no-argument handlers on the activity, then undoes both on unbind. The binding
 * keeps its own reference to each clickable view, because the activity has no fields for them and
 * unbind still needs them to detach listeners. Construct once per inflated layout; unbind may be
 * called at most once.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.TextView;

import bindings.ClickHandler;
import bindings.ViewBindUtils;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

public class ActivityDeviceAirConditionerSocketKP5C1ChooseModel_ViewBinding implements Unbinder {
    public ActivityDeviceAirConditionerSocketKP5C1ChooseModel target;

    /**
     * These fields are held only so unbind can remove the click listeners. They are null once
     * unbind has run.
     */
    public View previousImageView;
    public View nextImageView;
    public View quitButton;
    public View matchSuccessButton;
    public View cardView;

    public ActivityDeviceAirConditionerSocketKP5C1ChooseModel_ViewBinding(ActivityDeviceAirConditionerSocketKP5C1ChooseModel target, View source) {
        this.target = target;

        target.mTextModel = ViewBindUtils.castView(ViewBindUtils.findView(source, R.id.text_model, "field 'mTextModel'"), R.id.text_model, "field 'mTextModel'", TextView.class);

        View view;
        view = ViewBindUtils.findView(source, R.id.imagePrevious, "method 'onPreviousClicked'");
        previousImageView = view;
        // The anonymous handler calls the constructor's target parameter, not this.target. Clicks
        // therefore keep reaching the activity until the listener itself is detached.
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onPreviousClicked();
            }
        });

        view = ViewBindUtils.findView(source, R.id.imageNext, "method 'onNextClicked'");
        nextImageView = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onNextClicked();
            }
        });

        view = ViewBindUtils.findView(source, R.id.buttonQuit, "method 'onQuitClicked'");
        quitButton = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onQuitClicked();
            }
        });

        view = ViewBindUtils.findView(source, R.id.buttonMatchSuccess, "method 'onMatchSuccessClicked'");
        matchSuccessButton = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onMatchSuccessClicked();
            }
        });

        view = ViewBindUtils.findView(source, R.id.cardView, "method 'onCardViewClicked'");
        cardView = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onCardViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityDeviceAirConditionerSocketKP5C1ChooseModel target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is nulled before anything else is cleared, so a second unbind call throws at the
        // check above instead of touching released views.
        this.target = null;

        target.mTextModel = null;

        // Listeners are cleared before the view references are dropped. Otherwise each view would
        // keep its handler, and through it the activity, reachable after unbind.
        previousImageView.setOnClickListener(null);
        previousImageView = null;
        nextImageView.setOnClickListener(null);
        nextImageView = null;
        quitButton.setOnClickListener(null);
        quitButton = null;
        matchSuccessButton.setOnClickListener(null);
        matchSuccessButton = null;
        cardView.setOnClickListener(null);
        cardView = null;
    }
}

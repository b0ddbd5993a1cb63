/*
 * Wires the electricity price configuration screen's layout into its activity. The constructor
 * looks up each required view under the source root and stores a typed reference in the activity's
 * fields. It also attaches text watchers and click listeners that forward user input to the
 * activity's handler methods. The binding keeps its own reference to every view that gets a
 * listener, because the date layout and the add and save buttons are never stored on the activity,
 * and unbind clears the activity's fields before it detaches listeners. unbind may run once after
 * construction; it clears the activity's fields, detaches each watcher and listener, and drops its
 * own references.
 */
package com.fenmedex.app.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.app.widget.FullRecyclerView;
import com.fenmedex.uehome.R;

/**
 * Implements the Butter Knife Unbinder contract so the activity can hold this object and release
 * the bindings later; all state is in the public fields below, set by the constructor and cleared
 * by unbind.
 */
public class ActivityElectricityPriceConfig_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null and treats null as the already-unbound marker, so
     * it must stay non-null until then.
     */
    public ActivityElectricityPriceConfig target;

    /**
     * Each View field is paired with the watcher or click listener attached to it; the watcher
     * objects must be the same instances that were added, because removeTextChangedListener only
     * removes a listener it was given.
     */
    public View editPricePeakView;
    public TextWatcher editPricePeakTextWatcher;
    public View editPriceFlatView;
    public TextWatcher editPriceFlatTextWatcher;
    public View editPriceFlatOtherView;
    public TextWatcher editPriceFlatOtherTextWatcher;
    public View buttonAddOtherView;
    public View editPricePeakOtherView;
    public TextWatcher editPricePeakOtherTextWatcher;
    public View editPriceValleyOtherView;
    public TextWatcher editPriceValleyOtherTextWatcher;
    public View editPriceValleyView;
    public TextWatcher editPriceValleyTextWatcher;
    public View layoutDateView;
    public View buttonAddView;
    public View buttonSaveView;

    /**
     * source is the root to search; findRequiredView throws when an id is absent and castView
     * throws when the view is not the expected class, quoting the description string, so a layout
     * that lacks any of these ids fails here instead of leaving a null field.
     */
    public ActivityElectricityPriceConfig_ViewBinding(final ActivityElectricityPriceConfig target, View source) {
        this.target = target;

        // Scratch variable reused by every lookup; anything still needed after the next lookup is
        // copied into a field first.
        View view;
        view = Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = Utils.castView(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
        target.mRadioGroup = Utils.castView(view, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.editPricePeak, "field 'mEditPricePeak' and method 'onPricePeakTextChanged'");
        target.mEditPricePeak = Utils.castView(view, R.id.editPricePeak, "field 'mEditPricePeak'", EditText.class);
        // Saved here as well as on the activity because unbind nulls target.mEditPricePeak before
        // it removes this watcher.
        editPricePeakView = view;
        // Built as an instance, not inline, so the identical object can be passed to
        // removeTextChangedListener in unbind.
        editPricePeakTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Receives the whole current text on every change, including programmatic setText
                // calls, since TextView notifies watchers for those too; the other two callbacks
                // exist only to satisfy the interface.
                target.onPricePeakTextChanged(sequence);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(editPricePeakTextWatcher);
        view = Utils.findRequiredView(source, R.id.textDate, "field 'mTextDate'");
        target.mTextDate = Utils.castView(view, R.id.textDate, "field 'mTextDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textDateOther, "field 'mTextDateOther'");
        target.mTextDateOther = Utils.castView(view, R.id.textDateOther, "field 'mTextDateOther'", TextView.class);
        view = Utils.findRequiredView(source, R.id.radioButtonPeakOther, "field 'mRadioButtonPeakOther'");
        target.mRadioButtonPeakOther = Utils.castView(view, R.id.radioButtonPeakOther, "field 'mRadioButtonPeakOther'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.radioButtonValleyOther, "field 'mRadioButtonValleyOther'");
        target.mRadioButtonValleyOther = Utils.castView(view, R.id.radioButtonValleyOther, "field 'mRadioButtonValleyOther'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.radioButtonFlatOther, "field 'mRadioButtonFlatOther'");
        target.mRadioButtonFlatOther = Utils.castView(view, R.id.radioButtonFlatOther, "field 'mRadioButtonFlatOther'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.radioGroupOther, "field 'mRadioGroupOther'");
        target.mRadioGroupOther = Utils.castView(view, R.id.radioGroupOther, "field 'mRadioGroupOther'", RadioGroup.class);
        // This field's watcher calls onPriceOtherTextChanged, while the valley and flat "Other"
        // fields each call their own handler.
        view = Utils.findRequiredView(source, R.id.editPricePeakOther, "field 'mEditPricePeakOther' and method 'onPriceOtherTextChanged'");
        target.mEditPricePeakOther = Utils.castView(view, R.id.editPricePeakOther, "field 'mEditPricePeakOther'", EditText.class);
        editPricePeakOtherView = view;
        editPricePeakOtherTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Sends the full text of the peak "Other" field, so the handler gets the whole
                // value and not just the edited range.
                target.onPriceOtherTextChanged(sequence);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(editPricePeakOtherTextWatcher);
        // This id is bound both as a field and as a click target, so the button is stored on the
        // activity and its listener is also kept in buttonAddOtherView.
        view = Utils.findRequiredView(source, R.id.buttonAddOther, "field 'mButtonAddOther' and method 'onButtonAddOtherClicked'");
        target.mButtonAddOther = Utils.castView(view, R.id.buttonAddOther, "field 'mButtonAddOther'", ImageButton.class);
        buttonAddOtherView = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself, so a
        // quick double tap reaches onButtonAddOtherClicked once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonAddOtherClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.recyclerViewOther, "field 'mRecyclerViewOther'");
        // Cast to FullRecyclerView, so the layout must declare that widget class for this id; a
        // plain RecyclerView would fail the cast at bind time.
        target.mRecyclerViewOther = Utils.castView(view, R.id.recyclerViewOther, "field 'mRecyclerViewOther'", FullRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.textPrice, "field 'mTextPrice'");
        target.mTextPrice = Utils.castView(view, R.id.textPrice, "field 'mTextPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textTime, "field 'mTextTime'");
        target.mTextTime = Utils.castView(view, R.id.textTime, "field 'mTextTime'", TextView.class);
        // The valley, flat and "Other" price fields below repeat the peak pattern: store the
        // field, save the view, and attach a watcher that forwards each text change to its
        // handler.
        view = Utils.findRequiredView(source, R.id.editPriceValley, "field 'mEditPriceValley' and method 'onPriceValleyTextChanged'");
        target.mEditPriceValley = Utils.castView(view, R.id.editPriceValley, "field 'mEditPriceValley'", EditText.class);
        editPriceValleyView = view;
        editPriceValleyTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                target.onPriceValleyTextChanged(sequence);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(editPriceValleyTextWatcher);
        view = Utils.findRequiredView(source, R.id.editPriceFlat, "field 'mEditPriceFlat' and method 'onPriceFlatTextChanged'");
        target.mEditPriceFlat = Utils.castView(view, R.id.editPriceFlat, "field 'mEditPriceFlat'", EditText.class);
        editPriceFlatView = view;
        editPriceFlatTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                target.onPriceFlatTextChanged(sequence);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(editPriceFlatTextWatcher);
        view = Utils.findRequiredView(source, R.id.editPriceValleyOther, "field 'mEditPriceValleyOther' and method 'onPriceValleyOtherTextChanged'");
        target.mEditPriceValleyOther = Utils.castView(view, R.id.editPriceValleyOther, "field 'mEditPriceValleyOther'", EditText.class);
        editPriceValleyOtherView = view;
        editPriceValleyOtherTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                target.onPriceValleyOtherTextChanged(sequence);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(editPriceValleyOtherTextWatcher);
        view = Utils.findRequiredView(source, R.id.editPriceFlatOther, "field 'mEditPriceFlatOther' and method 'onPriceFlatOtherTextChanged'");
        target.mEditPriceFlatOther = Utils.castView(view, R.id.editPriceFlatOther, "field 'mEditPriceFlatOther'", EditText.class);
        editPriceFlatOtherView = view;
        editPriceFlatOtherTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                target.onPriceFlatOtherTextChanged(sequence);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(editPriceFlatOtherTextWatcher);
        // The two time layouts are plain field bindings with no listeners, so unbind only nulls
        // them.
        view = Utils.findRequiredView(source, R.id.layoutConfigTime, "field 'mLayoutConfigTime'");
        target.mLayoutConfigTime = Utils.castView(view, R.id.layoutConfigTime, "field 'mLayoutConfigTime'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layoutConfigTimeOther, "field 'mLayoutConfigTimeOther'");
        target.mLayoutConfigTimeOther = Utils.castView(view, R.id.layoutConfigTimeOther, "field 'mLayoutConfigTimeOther'", LinearLayout.class);
        // Only a click handler is bound for the date layout; it is never assigned to the activity,
        // so layoutDateView is the only reference unbind has for detaching it.
        view = Utils.findRequiredView(source, R.id.layoutDate, "method 'onLayoutDateClicked'");
        layoutDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutDateClicked();
            }
        });
        // Like the date layout, the add and save buttons exist for the activity only through their
        // click handlers.
        view = Utils.findRequiredView(source, R.id.buttonAdd, "method 'onButtonAddClicked'");
        buttonAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonAddClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonSave, "method 'onButtonSaveClicked'");
        buttonSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonSaveClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local and nulls the field before any cleanup, so a second call hits
        // the check below and throws instead of touching the views again.
        ActivityElectricityPriceConfig target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field the constructor set, so the activity stops holding the view
        // hierarchy once unbound.
        target.mRecyclerView = null;
        target.mRadioGroup = null;
        target.mEditPricePeak = null;
        target.mTextDate = null;
        target.mTextDateOther = null;
        target.mRadioButtonPeakOther = null;
        target.mRadioButtonValleyOther = null;
        target.mRadioButtonFlatOther = null;
        target.mRadioGroupOther = null;
        target.mEditPricePeakOther = null;
        target.mButtonAddOther = null;
        target.mRecyclerViewOther = null;
        target.mTextPrice = null;
        target.mTextTime = null;
        target.mEditPriceValley = null;
        target.mEditPriceFlat = null;
        target.mEditPriceValleyOther = null;
        target.mEditPriceFlatOther = null;
        target.mLayoutConfigTime = null;
        target.mLayoutConfigTimeOther = null;

        ((TextView) editPricePeakView).removeTextChangedListener(editPricePeakTextWatcher);
        // After removing the saved watcher instance, both the watcher and its view are dropped so
        // the binding keeps no reference to the layout.
        editPricePeakTextWatcher = null;
        editPricePeakView = null;
        ((TextView) editPricePeakOtherView).removeTextChangedListener(editPricePeakOtherTextWatcher);
        editPricePeakOtherTextWatcher = null;
        editPricePeakOtherView = null;
        // Setting a null listener detaches the debounced listener, which also releases the target
        // it captured.
        buttonAddOtherView.setOnClickListener(null);
        buttonAddOtherView = null;
        ((TextView) editPriceValleyView).removeTextChangedListener(editPriceValleyTextWatcher);
        editPriceValleyTextWatcher = null;
        editPriceValleyView = null;
        ((TextView) editPriceFlatView).removeTextChangedListener(editPriceFlatTextWatcher);
        editPriceFlatTextWatcher = null;
        editPriceFlatView = null;
        ((TextView) editPriceValleyOtherView).removeTextChangedListener(editPriceValleyOtherTextWatcher);
        editPriceValleyOtherTextWatcher = null;
        editPriceValleyOtherView = null;
        ((TextView) editPriceFlatOtherView).removeTextChangedListener(editPriceFlatOtherTextWatcher);
        editPriceFlatOtherTextWatcher = null;
        editPriceFlatOtherView = null;
        // The date layout and the add and save buttons are reachable only through these saved
        // views, since the activity never held them.
        layoutDateView.setOnClickListener(null);
        layoutDateView = null;
        buttonAddView.setOnClickListener(null);
        buttonAddView = null;
        buttonSaveView.setOnClickListener(null);
        buttonSaveView = null;
    }
}

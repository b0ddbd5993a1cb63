/*
 * Inflates the price configuration layout and gathers its twenty child views into one object, so
 * screen code reaches each view through a typed final field. The static inflate() builds the view
 * tree and hands it to bind(), which looks each id up in a fixed order and stops at the first one
 * missing. Only when all are found is the constructor called, with the root cast to LinearLayout.
 * Each inflate() call returns a new tree and a new binding.
 */
package com.fenmedex.uehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fenmedex.app.widget.FullRecyclerView;
import com.fenmedex.uehome.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the screen that sets the peak, flat and valley prices and their time slots, for the
 * chosen date range and for the rest of the year.
 */
public final class ActivityElectricityPriceConfigBinding {

    /**
     * The inflated layout's top view. It is kept private and returned by getRoot(), and it is the
     * view to attach, for example with setContentView.
     */
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final LinearLayout layoutDate;
    public final TextView textDate;
    public final RadioGroup radioGroupType;
    public final EditText editPeakPrice;
    public final EditText editFlatPrice;
    public final EditText editValleyPrice;
    public final LinearLayout peakTimeConfig;
    public final ImageButton buttonAdd;
    public final FullRecyclerView recyclerView;
    /**
     * From here the fields repeat the first block's kinds of view in the same order: date text,
     * radio group, three price inputs, time-slot section, add button and list. Most are suffixed
     * Other, and each is a separate view from its first-block counterpart.
     */
    public final LinearLayout layoutOther;
    public final TextView textDateOther;
    public final RadioGroup radioGroupTypeOther;
    public final EditText editPeakPriceOther;
    public final EditText editFlatPriceOther;
    public final EditText editValleyPriceOther;
    public final LinearLayout specialTimeConfig;
    public final ImageButton buttonAddOther;
    public final FullRecyclerView recyclerViewOther;
    public final Button buttonSave;

    /**
     * Arguments are positional and unchecked. Several parameters share a type (six EditTexts, four
     * LinearLayouts, two RadioGroups, two ImageButtons, two FullRecyclerViews), so a swapped pair
     * still compiles yet binds the wrong view; bind() passes them in field order.
     */
    public ActivityElectricityPriceConfigBinding(LinearLayout rootView, MaterialToolbar toolbar, LinearLayout layoutDate, TextView textDate, RadioGroup radioGroupType, EditText editPeakPrice, EditText editFlatPrice, EditText editValleyPrice, LinearLayout peakTimeConfig, ImageButton buttonAdd, FullRecyclerView recyclerView, LinearLayout layoutOther, TextView textDateOther, RadioGroup radioGroupTypeOther, EditText editPeakPriceOther, EditText editFlatPriceOther, EditText editValleyPriceOther, LinearLayout specialTimeConfig, ImageButton buttonAddOther, FullRecyclerView recyclerViewOther, Button buttonSave) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.layoutDate = layoutDate;
        this.textDate = textDate;
        this.radioGroupType = radioGroupType;
        this.editPeakPrice = editPeakPrice;
        this.editFlatPrice = editFlatPrice;
        this.editValleyPrice = editValleyPrice;
        this.peakTimeConfig = peakTimeConfig;
        this.buttonAdd = buttonAdd;
        this.recyclerView = recyclerView;
        this.layoutOther = layoutOther;
        this.textDateOther = textDateOther;
        this.radioGroupTypeOther = radioGroupTypeOther;
        this.editPeakPriceOther = editPeakPriceOther;
        this.editFlatPriceOther = editFlatPriceOther;
        this.editValleyPriceOther = editValleyPriceOther;
        this.specialTimeConfig = specialTimeConfig;
        this.buttonAddOther = buttonAddOther;
        this.recyclerViewOther = recyclerViewOther;
        this.buttonSave = buttonSave;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent with attachToRoot false inflates a detached tree, so the caller must
     * attach getRoot() itself. With no parent, layout parameters set on the root element in XML
     * are not applied.
     */
    public static ActivityElectricityPriceConfigBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_electricity_price_config, null, false));
    }

    /**
     * Binds the views of R.layout.activity_electricity_price_config. Throws NullPointerException naming the first id
     * that the layout lacks.
     */
    private static ActivityElectricityPriceConfigBinding bind(View rootView) {
        // Holds the id being looked up. After a break it still names the view that was not found,
        // and the error message below relies on that.
        int id;
        // Each lookup breaks out of this labelled block on null, skipping the rest. A full pass
        // returns from inside, so falling out of the block always leads to the exception.
        missingId: {
            // Ids are checked in field order, so with two views missing the message names the
            // earlier one. For example, with both textDate and buttonSave absent, id is
            // R.id.textDate when the break happens.
            id = R.id.toolbar;
            // findChildViewById searches the root's descendants, and its generic result is cast to
            // the declared variable type. A view of another class under this id therefore fails
            // with ClassCastException rather than giving null.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.layoutDate;
            LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
            if (layoutDate == null) {
                break missingId;
            }
            id = R.id.textDate;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }
            id = R.id.radioGroupType;
            RadioGroup radioGroupType = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupType == null) {
                break missingId;
            }
            id = R.id.editPeakPrice;
            EditText editPeakPrice = ViewBindings.findChildViewById(rootView, id);
            if (editPeakPrice == null) {
                break missingId;
            }
            id = R.id.editFlatPrice;
            EditText editFlatPrice = ViewBindings.findChildViewById(rootView, id);
            if (editFlatPrice == null) {
                break missingId;
            }
            id = R.id.editValleyPrice;
            EditText editValleyPrice = ViewBindings.findChildViewById(rootView, id);
            if (editValleyPrice == null) {
                break missingId;
            }
            id = R.id.peakTimeConfig;
            LinearLayout peakTimeConfig = ViewBindings.findChildViewById(rootView, id);
            if (peakTimeConfig == null) {
                break missingId;
            }
            id = R.id.buttonAdd;
            ImageButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
            if (buttonAdd == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            // The list slots are typed as FullRecyclerView, so the layout must declare that class
            // for these ids, not a plain RecyclerView.
            FullRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.layoutOther;
            LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
            if (layoutOther == null) {
                break missingId;
            }
            id = R.id.textDateOther;
            TextView textDateOther = ViewBindings.findChildViewById(rootView, id);
            if (textDateOther == null) {
                break missingId;
            }
            id = R.id.radioGroupTypeOther;
            RadioGroup radioGroupTypeOther = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupTypeOther == null) {
                break missingId;
            }
            id = R.id.editPeakPriceOther;
            EditText editPeakPriceOther = ViewBindings.findChildViewById(rootView, id);
            if (editPeakPriceOther == null) {
                break missingId;
            }
            id = R.id.editFlatPriceOther;
            EditText editFlatPriceOther = ViewBindings.findChildViewById(rootView, id);
            if (editFlatPriceOther == null) {
                break missingId;
            }
            id = R.id.editValleyPriceOther;
            EditText editValleyPriceOther = ViewBindings.findChildViewById(rootView, id);
            if (editValleyPriceOther == null) {
                break missingId;
            }
            id = R.id.specialTimeConfig;
            LinearLayout specialTimeConfig = ViewBindings.findChildViewById(rootView, id);
            if (specialTimeConfig == null) {
                break missingId;
            }
            id = R.id.buttonAddOther;
            ImageButton buttonAddOther = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddOther == null) {
                break missingId;
            }
            id = R.id.recyclerViewOther;
            FullRecyclerView recyclerViewOther = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewOther == null) {
                break missingId;
            }
            id = R.id.buttonSave;
            Button buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }
            // The root is cast without a check, so a layout whose top element is not a
            // LinearLayout throws ClassCastException here, after every child lookup has passed.
            return new ActivityElectricityPriceConfigBinding((LinearLayout) rootView, toolbar, layoutDate, textDate, radioGroupType, editPeakPrice, editFlatPrice, editValleyPrice, peakTimeConfig, buttonAdd, recyclerView, layoutOther, textDateOther, radioGroupTypeOther, editPeakPriceOther, editFlatPriceOther, editValleyPriceOther, specialTimeConfig, buttonAddOther, recyclerViewOther, buttonSave);
        }
        // getResourceName gives the full package:type/entry name, so a missing buttonSave yields a
        // message ending in id/buttonSave rather than a bare number.
        String missingName = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

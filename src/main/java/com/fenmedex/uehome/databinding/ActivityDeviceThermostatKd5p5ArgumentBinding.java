/*
 * Inflates one parameter layout and binds twelve child views: five row layouts, five TextViews
 * named to match them, an ok button and a toolbar. inflate passes the new tree to bind, which
 * looks up the ids one by one and throws at the first absent one. Only when all are found does it
 * build the binding, whose constructor stores the views in final fields. getRoot returns the root
 * that bind received, cast to LinearLayout.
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
 * Views of the KD5P5 thermostat parameter screen.
 */
public final class ActivityDeviceThermostatKd5p5ArgumentBinding {

    private final LinearLayout rootView;
    public final Button buttonOk;
    /**
     * Each row layout has a TextView field with the same topic in its name: layoutCoolLimit with
     * textCoolLimit, and so on for the other four.
     */
    public final LinearLayout layoutCoolLimit;
    public final LinearLayout layoutCorrectionTemp;
    public final LinearLayout layoutHeatLimit;
    public final LinearLayout layoutRunMode;
    public final LinearLayout layoutTolerance;
    public final TextView textCoolLimit;
    public final TextView textCorrectionTemp;
    public final TextView textHeatLimit;
    public final TextView textRunMode;
    public final TextView textTolerance;
    public final MaterialToolbar toolbar;

    /**
     * Thirteen parameters, root first, then the views in field order; swapping two of the same
     * type would put views under the wrong names without any error.
     */
    public ActivityDeviceThermostatKd5p5ArgumentBinding(LinearLayout rootView, Button buttonOk, LinearLayout layoutCoolLimit, LinearLayout layoutCorrectionTemp, LinearLayout layoutHeatLimit, LinearLayout layoutRunMode, LinearLayout layoutTolerance, TextView textCoolLimit, TextView textCorrectionTemp, TextView textHeatLimit, TextView textRunMode, TextView textTolerance, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonOk = buttonOk;
        this.layoutCoolLimit = layoutCoolLimit;
        this.layoutCorrectionTemp = layoutCorrectionTemp;
        this.layoutHeatLimit = layoutHeatLimit;
        this.layoutRunMode = layoutRunMode;
        this.layoutTolerance = layoutTolerance;
        this.textCoolLimit = textCoolLimit;
        this.textCorrectionTemp = textCorrectionTemp;
        this.textHeatLimit = textHeatLimit;
        this.textRunMode = textRunMode;
        this.textTolerance = textTolerance;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDeviceThermostatKd5p5ArgumentBinding inflate(LayoutInflater inflater) {
        // A null parent and attachToRoot false return the root alone, so the XML root's layout_
        // attributes are not turned into layout params here.
        return bind(inflater.inflate(R.layout.activity_device_thermostat_kd5p5_argument, null, false));
    }

    /**
     * Binds the views of R.layout.activity_device_thermostat_kd5p5_argument. Throws NullPointerException naming the first id
     * that the layout lacks.
     */
    private static ActivityDeviceThermostatKd5p5ArgumentBinding bind(View rootView) {
        // Written before each lookup; the error path reads it to name the view that was missing.
        int id;
        // Any break below jumps past the return to the throw, so the binding is never built with a
        // null field.
        missingId: {
            // The ids are checked in this fixed order; for example, if both layoutRunMode and
            // text_tolerance are absent, the error names layoutRunMode because its check comes
            // first.
            id = R.id.button_ok;
            Button buttonOk = ViewBindings.findChildViewById(rootView, id);
            if (buttonOk == null) {
                break missingId;
            }
            // The row layouts use camelCase ids, while their TextViews use snake_case ids, as the
            // R.id names here show.
            id = R.id.layoutCoolLimit;
            LinearLayout layoutCoolLimit = ViewBindings.findChildViewById(rootView, id);
            if (layoutCoolLimit == null) {
                break missingId;
            }
            id = R.id.layoutCorrectionTemp;
            LinearLayout layoutCorrectionTemp = ViewBindings.findChildViewById(rootView, id);
            if (layoutCorrectionTemp == null) {
                break missingId;
            }
            id = R.id.layoutHeatLimit;
            LinearLayout layoutHeatLimit = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeatLimit == null) {
                break missingId;
            }
            id = R.id.layoutRunMode;
            LinearLayout layoutRunMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutRunMode == null) {
                break missingId;
            }
            id = R.id.layoutTolerance;
            LinearLayout layoutTolerance = ViewBindings.findChildViewById(rootView, id);
            if (layoutTolerance == null) {
                break missingId;
            }
            // Each TextView is checked after all five row layouts, not next to its own row.
            id = R.id.text_cool_limit;
            TextView textCoolLimit = ViewBindings.findChildViewById(rootView, id);
            if (textCoolLimit == null) {
                break missingId;
            }
            id = R.id.text_correction_temp;
            TextView textCorrectionTemp = ViewBindings.findChildViewById(rootView, id);
            if (textCorrectionTemp == null) {
                break missingId;
            }
            id = R.id.text_heat_limit;
            TextView textHeatLimit = ViewBindings.findChildViewById(rootView, id);
            if (textHeatLimit == null) {
                break missingId;
            }
            id = R.id.text_run_mode;
            TextView textRunMode = ViewBindings.findChildViewById(rootView, id);
            if (textRunMode == null) {
                break missingId;
            }
            id = R.id.text_tolerance;
            TextView textTolerance = ViewBindings.findChildViewById(rootView, id);
            if (textTolerance == null) {
                break missingId;
            }
            // Checked last of the twelve, so it is reported only if the eleven before it were
            // found.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException instead of
            // the missing-view error.
            return new ActivityDeviceThermostatKd5p5ArgumentBinding((LinearLayout) rootView, buttonOk, layoutCoolLimit, layoutCorrectionTemp, layoutHeatLimit, layoutRunMode, layoutTolerance, textCoolLimit, textCorrectionTemp, textHeatLimit, textRunMode, textTolerance, toolbar);
        }
        // getResourceName resolves the id to its full resource name, which makes the
        // NullPointerException message readable.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

/*
 * Wires an activity to its inflated layout. The constructor looks up ten views by resource id in
 * source, casts each to its widget class and stores it in a field of target, then gives the OK
 * button a click listener that calls target.onClick(). unbind() reverses this by clearing the
 * activity's fields and detaching the listener, and it may run only once, after the constructor
 * has returned.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityDeviceThermostatKD5P5Argument_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses its null state to reject a second
     * call.
     */
    public ActivityDeviceThermostatKD5P5Argument target;

    /**
     * Kept only so unbind() can detach its listener; the button itself is never stored on target.
     */
    public View buttonOkView;

    public ActivityDeviceThermostatKD5P5Argument_ViewBinding(ActivityDeviceThermostatKD5P5Argument target, View source) {
        this.target = target;

        // findRequiredView throws an IllegalStateException naming the field when the id is absent
        // from source, and castView does the same on a type mismatch; a failure leaves fields
        // assigned by earlier lines in place.
        target.mTextCorrectionTemp = Utils.castView(Utils.findRequiredView(source, R.id.textCorrectionTemp, "field 'mTextCorrectionTemp'"), R.id.textCorrectionTemp, "field 'mTextCorrectionTemp'", TextView.class);
        target.mLayoutCorrectionTemp = Utils.castView(Utils.findRequiredView(source, R.id.layoutCorrectionTemp, "field 'mLayoutCorrectionTemp'"), R.id.layoutCorrectionTemp, "field 'mLayoutCorrectionTemp'", LinearLayout.class);
        target.mTextTolerance = Utils.castView(Utils.findRequiredView(source, R.id.textTolerance, "field 'mTextTolerance'"), R.id.textTolerance, "field 'mTextTolerance'", TextView.class);
        target.mLayoutTolerance = Utils.castView(Utils.findRequiredView(source, R.id.layoutTolerance, "field 'mLayoutTolerance'"), R.id.layoutTolerance, "field 'mLayoutTolerance'", LinearLayout.class);
        target.mTextHeatLimit = Utils.castView(Utils.findRequiredView(source, R.id.textHeatLimit, "field 'mTextHeatLimit'"), R.id.textHeatLimit, "field 'mTextHeatLimit'", TextView.class);
        target.mLayoutHeatLimit = Utils.castView(Utils.findRequiredView(source, R.id.layoutHeatLimit, "field 'mLayoutHeatLimit'"), R.id.layoutHeatLimit, "field 'mLayoutHeatLimit'", LinearLayout.class);
        target.mTextCoolLimit = Utils.castView(Utils.findRequiredView(source, R.id.textCoolLimit, "field 'mTextCoolLimit'"), R.id.textCoolLimit, "field 'mTextCoolLimit'", TextView.class);
        target.mLayoutCoolLimit = Utils.castView(Utils.findRequiredView(source, R.id.layoutCoolLimit, "field 'mLayoutCoolLimit'"), R.id.layoutCoolLimit, "field 'mLayoutCoolLimit'", LinearLayout.class);
        target.mTextRunMode = Utils.castView(Utils.findRequiredView(source, R.id.textRunMode, "field 'mTextRunMode'"), R.id.textRunMode, "field 'mTextRunMode'", TextView.class);
        target.mLayoutRunMode = Utils.castView(Utils.findRequiredView(source, R.id.layoutRunMode, "field 'mLayoutRunMode'"), R.id.layoutRunMode, "field 'mLayoutRunMode'", LinearLayout.class);

        buttonOkView = Utils.findRequiredView(source, R.id.buttonOk, "method 'onClick'");
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap calls onClick() once.
        buttonOkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // This is the captured constructor parameter, not the field, so nulling the field
                // in unbind() does not silence it; only removing the listener does.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityDeviceThermostatKD5P5Argument target = this.target;
        if (target == null) {
            // A second unbind() stops here before any view is touched.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTextCorrectionTemp = null;
        target.mLayoutCorrectionTemp = null;
        target.mTextTolerance = null;
        target.mLayoutTolerance = null;
        target.mTextHeatLimit = null;
        target.mLayoutHeatLimit = null;
        target.mTextCoolLimit = null;
        target.mLayoutCoolLimit = null;
        target.mTextRunMode = null;
        target.mLayoutRunMode = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        buttonOkView.setOnClickListener(null);
        buttonOkView = null;
    }
}

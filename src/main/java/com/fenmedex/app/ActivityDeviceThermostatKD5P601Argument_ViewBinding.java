/*
 * Connects an activity to eighteen views of its layout and to twelve click handlers. The
 * constructor finds each view by resource id in source, casts it to its widget class (TextView,
 * LinearLayout or SwitchCompat) and stores it on target. Twelve views also get a debouncing
 * listener that calls one handler on target each. Six of these clickable views (correction
 * temperature, upper limit, tolerance, trigger protect time, protect time and the OK image) are
 * kept only in this binding and never stored on target. unbind() must follow the constructor
 * exactly once; it nulls the eighteen target fields and then detaches all twelve listeners.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityDeviceThermostatKD5P601Argument_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind(); unbind() reads its null state to reject a second
     * call.
     */
    public ActivityDeviceThermostatKD5P601Argument target;

    /**
     * Each of these twelve fields holds a view that has a click listener, so that unbind() can
     * reach it. Six match a target field; the rest exist only here.
     */
    public View layoutProtectTempView;
    public View layoutDehumView;
    public View layoutAntifreezeView;
    public View layoutTempGoOutView;
    public View layoutTempEnergySaveView;
    public View layoutTempComfortableView;
    public View layoutCorrectionTempView;
    public View layoutUpperLimitView;
    public View layoutToleranceView;
    public View layoutTriggerProtectTimeView;
    public View layoutProtectTimeView;
    public View imageOkView;

    public ActivityDeviceThermostatKD5P601Argument_ViewBinding(ActivityDeviceThermostatKD5P601Argument target, View source) {
        this.target = target;

        // If any lookup from here on throws, the constructor never returns a binding, so fields
        // already set on target stay set and there is no binding on which to call unbind().
        target.mSwitchShowFloorTemp = Utils.castView(Utils.findRequiredView(source, R.id.switchShowFloorTemp, "field 'mSwitchShowFloorTemp'"), R.id.switchShowFloorTemp, "field 'mSwitchShowFloorTemp'", SwitchCompat.class);
        // The correction-temperature text is stored on target, but its enclosing layout is bound
        // further down only as a click source.
        target.mTextCorrectionTemp = Utils.castView(Utils.findRequiredView(source, R.id.textCorrectionTemp, "field 'mTextCorrectionTemp'"), R.id.textCorrectionTemp, "field 'mTextCorrectionTemp'", TextView.class);
        target.mTextTolerance = Utils.castView(Utils.findRequiredView(source, R.id.textTolerance, "field 'mTextTolerance'"), R.id.textTolerance, "field 'mTextTolerance'", TextView.class);
        target.mTextUpperLimit = Utils.castView(Utils.findRequiredView(source, R.id.textUpperLimit, "field 'mTextUpperLimit'"), R.id.textUpperLimit, "field 'mTextUpperLimit'", TextView.class);
        target.mTextProtectTemp = Utils.castView(Utils.findRequiredView(source, R.id.textProtectTemp, "field 'mTextProtectTemp'"), R.id.textProtectTemp, "field 'mTextProtectTemp'", TextView.class);

        // One lookup serves both the field and the listener, and the description lists both so
        // that a missing-id error names both uses.
        layoutProtectTempView = Utils.findRequiredView(source, R.id.layoutProtectTemp, "field 'mLayoutProtectTemp' and method 'onLayoutProtectTempClicked'");
        target.mLayoutProtectTemp = Utils.castView(layoutProtectTempView, R.id.layoutProtectTemp, "field 'mLayoutProtectTemp'", LinearLayout.class);

        // Debouncing drops a click that arrives before the previous one has been handled, so a
        // double tap calls the handler once.
        layoutProtectTempView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // This target is the constructor parameter captured by the anonymous class, so
                // clearing the field in unbind() does not stop it; removing the listener does.
                target.onLayoutProtectTempClicked();
            }
        });

        target.mTextTriggerProtectTime = Utils.castView(Utils.findRequiredView(source, R.id.textTriggerProtectTime, "field 'mTextTriggerProtectTime'"), R.id.textTriggerProtectTime, "field 'mTextTriggerProtectTime'", TextView.class);
        target.mTextProtectTime = Utils.castView(Utils.findRequiredView(source, R.id.textProtectTime, "field 'mTextProtectTime'"), R.id.textProtectTime, "field 'mTextProtectTime'", TextView.class);
        target.mTextAntifreeze = Utils.castView(Utils.findRequiredView(source, R.id.textAntifreeze, "field 'mTextAntifreeze'"), R.id.textAntifreeze, "field 'mTextAntifreeze'", TextView.class);
        target.mTextDehum = Utils.castView(Utils.findRequiredView(source, R.id.textDehum, "field 'mTextDehum'"), R.id.textDehum, "field 'mTextDehum'", TextView.class);

        layoutDehumView = Utils.findRequiredView(source, R.id.layoutDehum, "field 'mLayoutDehum' and method 'onLayoutDehumClicked'");
        target.mLayoutDehum = Utils.castView(layoutDehumView, R.id.layoutDehum, "field 'mLayoutDehum'", LinearLayout.class);

        layoutDehumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onLayoutDehumClicked();
            }
        });

        layoutAntifreezeView = Utils.findRequiredView(source, R.id.layoutAntifreeze, "field 'mLayoutAntifreeze' and method 'onLayoutAntifreezeClicked'");
        target.mLayoutAntifreeze = Utils.castView(layoutAntifreezeView, R.id.layoutAntifreeze, "field 'mLayoutAntifreeze'", LinearLayout.class);

        layoutAntifreezeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onLayoutAntifreezeClicked();
            }
        });

        // From here through the comfortable block, each setting binds its text view first and then
        // its layout, which serves as both a target field and a click source.
        target.mTextTempGoOut = Utils.castView(Utils.findRequiredView(source, R.id.text_temp_go_out, "field 'mTextTempGoOut'"), R.id.text_temp_go_out, "field 'mTextTempGoOut'", TextView.class);

        layoutTempGoOutView = Utils.findRequiredView(source, R.id.layout_temp_go_out, "field 'mLayoutTempGoOut' and method 'onLayoutTempGoOutClicked'");
        target.mLayoutTempGoOut = Utils.castView(layoutTempGoOutView, R.id.layout_temp_go_out, "field 'mLayoutTempGoOut'", LinearLayout.class);

        layoutTempGoOutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onLayoutTempGoOutClicked();
            }
        });

        target.mTextTempEnergySave = Utils.castView(Utils.findRequiredView(source, R.id.text_temp_energy_save, "field 'mTextTempEnergySave'"), R.id.text_temp_energy_save, "field 'mTextTempEnergySave'", TextView.class);

        layoutTempEnergySaveView = Utils.findRequiredView(source, R.id.layout_temp_energy_save, "field 'mLayoutTempEnergySave' and method 'onLayoutTempEnergySaveClicked'");
        target.mLayoutTempEnergySave = Utils.castView(layoutTempEnergySaveView, R.id.layout_temp_energy_save, "field 'mLayoutTempEnergySave'", LinearLayout.class);

        layoutTempEnergySaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onLayoutTempEnergySaveClicked();
            }
        });

        target.mTextTempComfortable = Utils.castView(Utils.findRequiredView(source, R.id.text_temp_comfortable, "field 'mTextTempComfortable'"), R.id.text_temp_comfortable, "field 'mTextTempComfortable'", TextView.class);

        layoutTempComfortableView = Utils.findRequiredView(source, R.id.layout_temp_comfortable, "field 'mLayoutTempComfortable' and method 'onLayoutTempComfortableClicked'");
        target.mLayoutTempComfortable = Utils.castView(layoutTempComfortableView, R.id.layout_temp_comfortable, "field 'mLayoutTempComfortable'", LinearLayout.class);

        layoutTempComfortableView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onLayoutTempComfortableClicked();
            }
        });

        // From here on, views are looked up only for their click handlers, with no castView step
        // and no target field. A wrong widget class cannot fail here, but a missing id still
        // throws.
        layoutCorrectionTempView = Utils.findRequiredView(source, R.id.layoutCorrectionTemp, "method 'onLayoutCorrectionTempClicked'");

        layoutCorrectionTempView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onLayoutCorrectionTempClicked();
            }
        });

        layoutUpperLimitView = Utils.findRequiredView(source, R.id.layoutUpperLimit, "method 'onLayoutUpperLimitClicked'");

        layoutUpperLimitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onLayoutUpperLimitClicked();
            }
        });

        layoutToleranceView = Utils.findRequiredView(source, R.id.layoutTolerance, "method 'onLayoutToleranceClicked'");

        layoutToleranceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onLayoutToleranceClicked();
            }
        });

        layoutTriggerProtectTimeView = Utils.findRequiredView(source, R.id.layoutTriggerProtectTime, "method 'onLayoutTriggerProtectTimeClicked'");

        layoutTriggerProtectTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onLayoutTriggerProtectTimeClicked();
            }
        });

        layoutProtectTimeView = Utils.findRequiredView(source, R.id.layoutProtectTime, "method 'onLayoutProtectTimeClicked'");

        layoutProtectTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onLayoutProtectTimeClicked();
            }
        });

        // The OK image is the last view bound, so its listener is attached only if every lookup
        // above succeeded.
        imageOkView = Utils.findRequiredView(source, R.id.imageOk, "method 'onImageOkClicked'");

        imageOkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onImageOkClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the activity's fields be cleared after the binding's own reference
        // is gone.
        ActivityDeviceThermostatKD5P601Argument target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field first means a repeated unbind() stops at the check instead of calling
        // setOnClickListener on a View field that has already been nulled.
        this.target = null;

        // Nulls exactly the eighteen fields assigned in the constructor; the six method-only views
        // never reached target, so nothing needs clearing for them there.
        target.mSwitchShowFloorTemp = null;
        target.mTextCorrectionTemp = null;
        target.mTextTolerance = null;
        target.mTextUpperLimit = null;
        target.mTextProtectTemp = null;
        target.mLayoutProtectTemp = null;
        target.mTextTriggerProtectTime = null;
        target.mTextProtectTime = null;
        target.mTextAntifreeze = null;
        target.mTextDehum = null;
        target.mLayoutDehum = null;
        target.mLayoutAntifreeze = null;
        target.mTextTempGoOut = null;
        target.mLayoutTempGoOut = null;
        target.mTextTempEnergySave = null;
        target.mLayoutTempEnergySave = null;
        target.mTextTempComfortable = null;
        target.mLayoutTempComfortable = null;

        // Each listener is removed before its field is nulled, because the field is the binding's
        // only way back to the view; removal drops the anonymous listener's hold on the activity.
        layoutProtectTempView.setOnClickListener(null);
        layoutProtectTempView = null;

        layoutDehumView.setOnClickListener(null);
        layoutDehumView = null;

        layoutAntifreezeView.setOnClickListener(null);
        layoutAntifreezeView = null;

        layoutTempGoOutView.setOnClickListener(null);
        layoutTempGoOutView = null;

        layoutTempEnergySaveView.setOnClickListener(null);
        layoutTempEnergySaveView = null;

        layoutTempComfortableView.setOnClickListener(null);
        layoutTempComfortableView = null;

        // The six method-only views are released the same way, and this is the only reason they
        // are kept in fields at all.
        layoutCorrectionTempView.setOnClickListener(null);
        layoutCorrectionTempView = null;

        layoutUpperLimitView.setOnClickListener(null);
        layoutUpperLimitView = null;

        layoutToleranceView.setOnClickListener(null);
        layoutToleranceView = null;

        layoutTriggerProtectTimeView.setOnClickListener(null);
        layoutTriggerProtectTimeView = null;

        layoutProtectTimeView.setOnClickListener(null);
        layoutProtectTimeView = null;

        imageOkView.setOnClickListener(null);
        imageOkView = null;
    }
}

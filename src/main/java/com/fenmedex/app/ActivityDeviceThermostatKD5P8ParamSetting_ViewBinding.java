/*
 * Connects the KD5P8 parameter-setting screen's layout to its activity. The constructor looks up
 * views by resource id inside source. It assigns eight of them to activity fields and attaches a
 * ClickHandler to eight clickable views, each forwarding to one of the activity's no-argument
 * handler methods. The binding keeps its own reference to every clickable view so that unbind can
 * detach those listeners later. Build it once per inflated layout and call unbind once; unbind
 * nulls the activity fields, drops the listeners, and throws IllegalStateException on a second
 * call.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import viewbind.ClickHandler;
import viewbind.ViewBindUtils;

public class ActivityDeviceThermostatKD5P8ParamSetting_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; unbind treats null as meaning the binding was
     * already released.
     */
    public ActivityDeviceThermostatKD5P8ParamSetting target;

    /**
     * These fields keep the clickable views only so unbind can remove their listeners. Apart from
     * the correction row, none of these views is stored on the activity, so these are the only
     * references the binding holds to them.
     */
    public View viewImageComplete;

    public View viewLayoutCorrectionTemp;

    public View viewLayoutAntifreezeTemp;

    public View viewLayoutCoolMinTemp;

    public View viewLayoutHeatMaxTemp;

    public View viewLayoutFanCloseDelay;

    public View viewLayoutSeasonSelection;

    public View viewLayoutTempAlw;

    /**
     * target is captured by every anonymous handler below, which needs it to be final. The
     * handlers call the activity directly and never read the shared local view.
     */
    public ActivityDeviceThermostatKD5P8ParamSetting_ViewBinding(final ActivityDeviceThermostatKD5P8ParamSetting target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the mLayoutCorrectionTemp field and its click handler, as the
        // description string records. The same View is also kept in viewLayoutCorrectionTemp for
        // unbind.
        view = ViewBindUtils.findRequiredView(source, R.id.layoutCorrectionTemp, "field 'mLayoutCorrectionTemp' and method 'onCorrectionTempClicked'");
        target.mLayoutCorrectionTemp = ViewBindUtils.castView(view, R.id.layoutCorrectionTemp, "field 'mLayoutCorrectionTemp'", RelativeLayout.class);
        viewLayoutCorrectionTemp = view;
        // The clicked view passed to doClick is ignored; onCorrectionTempClicked takes no
        // arguments.
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onCorrectionTempClicked();
            }
        });
        // Display-only text fields: each is found and cast to TextView in one expression. None
        // gets a listener, so none needs a binding field for cleanup.
        target.mTextTempCorrection = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textTempCorrection, "field 'mTextTempCorrection'"), R.id.textTempCorrection, "field 'mTextTempCorrection'", TextView.class);
        target.mTextTempAlw = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textTempAlw, "field 'mTextTempAlw'"), R.id.textTempAlw, "field 'mTextTempAlw'", TextView.class);
        target.mTextHeatMaxTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textHeatMaxTemp, "field 'mTextHeatMaxTemp'"), R.id.textHeatMaxTemp, "field 'mTextHeatMaxTemp'", TextView.class);
        target.mTextCoolMinTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textCoolMinTemp, "field 'mTextCoolMinTemp'"), R.id.textCoolMinTemp, "field 'mTextCoolMinTemp'", TextView.class);
        target.mTextFanCloseDelay = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textFanCloseDelay, "field 'mTextFanCloseDelay'"), R.id.textFanCloseDelay, "field 'mTextFanCloseDelay'", TextView.class);
        target.mTextAntifreezeTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textAntifreezeTemp, "field 'mTextAntifreezeTemp'"), R.id.textAntifreezeTemp, "field 'mTextAntifreezeTemp'", TextView.class);
        target.mTextSeasonSelection = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textSeasonSelection, "field 'mTextSeasonSelection'"), R.id.textSeasonSelection, "field 'mTextSeasonSelection'", TextView.class);
        // The remaining rows are bound for clicks only. No activity field is assigned from them,
        // so they skip castView and stay plain Views.
        view = ViewBindUtils.findRequiredView(source, R.id.layoutTempAlw, "method 'onTempAlwClicked'");
        viewLayoutTempAlw = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onTempAlwClicked();
            }
        });
        // If any lookup up to here throws, the activity fields already assigned stay set, and no
        // listener from this point on is attached.
        view = ViewBindUtils.findRequiredView(source, R.id.imageComplete, "method 'onCompleteClicked'");
        viewImageComplete = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onCompleteClicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.layoutHeatMaxTemp, "method 'onLayoutHeatMaxTempClicked'");
        viewLayoutHeatMaxTemp = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onLayoutHeatMaxTempClicked();
            }
        });
        // The description string repeats the handler name onLayoutCollMinTempClicked exactly, so a
        // rename of that method has to change both places together.
        view = ViewBindUtils.findRequiredView(source, R.id.layoutCoolMinTemp, "method 'onLayoutCollMinTempClicked'");
        viewLayoutCoolMinTemp = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onLayoutCollMinTempClicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.layoutFanCloseDelay, "method 'onLayoutFanCloseDelayClicked'");
        viewLayoutFanCloseDelay = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onLayoutFanCloseDelayClicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.layoutAntifreezeTemp, "method 'onLayoutAntifreezeTempClicked'");
        viewLayoutAntifreezeTemp = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onLayoutAntifreezeTempClicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.layoutSeasonSelection, "method 'onLayoutSeasonSelectionClicked'");
        viewLayoutSeasonSelection = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onLayoutSeasonSelectionClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled before any clearing, so a repeated call finds
        // null and throws instead of clearing twice.
        ActivityDeviceThermostatKD5P8ParamSetting target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the eight fields the constructor assigned are nulled, so the activity stops holding
        // views from this layout.
        target.mLayoutCorrectionTemp = null;
        target.mTextTempCorrection = null;
        target.mTextTempAlw = null;
        target.mTextHeatMaxTemp = null;
        target.mTextCoolMinTemp = null;
        target.mTextFanCloseDelay = null;
        target.mTextAntifreezeTemp = null;
        target.mTextSeasonSelection = null;

        // Each listener is an anonymous ClickHandler that captures the activity. Setting it to
        // null removes that reference from the view before the binding drops its own pointer to
        // the view.
        viewLayoutCorrectionTemp.setOnClickListener(null);
        viewLayoutCorrectionTemp = null;
        viewLayoutTempAlw.setOnClickListener(null);
        viewLayoutTempAlw = null;
        viewImageComplete.setOnClickListener(null);
        viewImageComplete = null;
        viewLayoutHeatMaxTemp.setOnClickListener(null);
        viewLayoutHeatMaxTemp = null;
        viewLayoutCoolMinTemp.setOnClickListener(null);
        viewLayoutCoolMinTemp = null;
        viewLayoutFanCloseDelay.setOnClickListener(null);
        viewLayoutFanCloseDelay = null;
        viewLayoutAntifreezeTemp.setOnClickListener(null);
        viewLayoutAntifreezeTemp = null;
        viewLayoutSeasonSelection.setOnClickListener(null);
        viewLayoutSeasonSelection = null;
    }
}

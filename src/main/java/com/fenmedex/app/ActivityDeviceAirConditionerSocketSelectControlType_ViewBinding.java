/*
 * Binds the views of the activity's layout to the activity and routes their clicks to its handler
 * methods, and undoes all of it on request. The constructor looks up each view by id inside the
 * given source view. It stores some views in the activity's own fields and keeps every clickable
 * one in a field here. It also attaches a click listener that calls the matching activity method.
 * unbind() reverses this: it nulls the activity's fields, detaches every listener and drops the
 * stored views. Bind and unbind run at most once per instance, since a second unbind throws.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

/**
 * Holds the activity as target, plus one View field per clickable view, so that unbind() can still
 * reach each listener after the activity's own references have been cleared.
 */
public class ActivityDeviceAirConditionerSocketSelectControlType_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). It is set to null there, and unbind() checks for
     * null first, so only one unbind can succeed.
     */
    public ActivityDeviceAirConditionerSocketSelectControlType target;

    /**
     * Each of these 24 fields holds a view that got a click listener in the constructor. unbind()
     * dereferences all of them without a null check, so it relies on the constructor having
     * finished.
     */
    public View viewButtonACPower;

    public View viewButtonCustom1;

    public View viewButtonCustom2;

    public View viewButtonCustom3;

    public View viewButtonCustom4;

    public View viewButtonSocketPower;

    public View viewButtonSocketTime;

    public View viewButtonSocketDelayed;

    public View viewButtonSocketData;

    public View viewButtonSuperStrong;

    public View viewButtonComfort;

    public View viewButtonSleep;

    public View viewButtonACMore;

    public View viewButtonTVPower;

    public View viewButtonTVOk;

    public View viewButtonTVVolumeAdd;

    public View viewButtonTVVolumeReduce;

    public View viewButtonTVMore;

    public View viewButtonSTBPower;

    public View viewButtonSTBMute;

    public View viewButtonSTBChannelAdd;

    public View viewButtonSTBChannelReduce;

    public View viewButtonSTBMore;

    public View viewButtonCustomMore;

    /**
     * Wires views in one pass. If any id is missing from source, or a view has the wrong type, the
     * constructor throws part way through. Views bound before the failure keep their listeners,
     * and no Unbinder is returned to undo them.
     */
    public ActivityDeviceAirConditionerSocketSelectControlType_ViewBinding(ActivityDeviceAirConditionerSocketSelectControlType target, View source) {
        this.target = target;

        // Reused for each clickable view in turn. Each block reads it and stores it in its own
        // field before the next lookup overwrites it.
        View view;
        // The description string names the activity field and handler that need this view. The
        // library puts it in the exception message if buttonACPower is not found under source, so
        // a layout without this id fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.buttonACPower, "field 'mButtonACPower' and method 'onButtonACPowerClicked'");
        // Casts the view found above to Button and assigns it to the activity's field. The same
        // View object is also kept in viewButtonACPower, so both refer to one widget.
        target.mButtonACPower = Utils.castView(view, R.id.buttonACPower, "field 'mButtonACPower'", Button.class);
        viewButtonACPower = view;
        // The debouncing listener drops a click that arrives before the previous one has finished
        // dispatching. Two quick taps therefore trigger the handler once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the constructor parameter captured by the anonymous class, not
                // this.target. So the listener keeps the activity reachable until unbind() removes
                // the listener.
                target.onButtonACPowerClicked();
            }
        });
        // The four custom buttons follow the same pattern as the AC power button: a required
        // lookup, a Button field on the activity, a field here and a debounced handler.
        view = Utils.findRequiredView(source, R.id.buttonCustom1, "field 'mButtonCustom1' and method 'onButtonCustom1Clicked'");
        target.mButtonCustom1 = Utils.castView(view, R.id.buttonCustom1, "field 'mButtonCustom1'", Button.class);
        viewButtonCustom1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonCustom1Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonCustom2, "field 'mButtonCustom2' and method 'onButtonCustom2Clicked'");
        target.mButtonCustom2 = Utils.castView(view, R.id.buttonCustom2, "field 'mButtonCustom2'", Button.class);
        viewButtonCustom2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonCustom2Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonCustom3, "field 'mButtonCustom3' and method 'onButtonCustom3Clicked'");
        target.mButtonCustom3 = Utils.castView(view, R.id.buttonCustom3, "field 'mButtonCustom3'", Button.class);
        viewButtonCustom3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonCustom3Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonCustom4, "field 'mButtonCustom4' and method 'onButtonCustom4Clicked'");
        target.mButtonCustom4 = Utils.castView(view, R.id.buttonCustom4, "field 'mButtonCustom4'", Button.class);
        viewButtonCustom4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonCustom4Clicked();
            }
        });
        // Views with no click handler are assigned straight to the activity and get no field in
        // this class, because unbind() only needs to null them on the activity.
        target.mTextTemp = Utils.castView(Utils.findRequiredView(source, R.id.textTemp, "field 'mTextTemp'"), R.id.textTemp, "field 'mTextTemp'", TextView.class);
        // Assigned as a plain View without a cast, so any widget type under viewTempTip is
        // accepted. textTemp and textElectricity, by contrast, must be TextViews or the cast
        // throws.
        target.mViewTempTip = Utils.findRequiredView(source, R.id.viewTempTip, "field 'mViewTempTip'");
        target.mTextElectricity = Utils.castView(Utils.findRequiredView(source, R.id.textElectricity, "field 'mTextElectricity'"), R.id.textElectricity, "field 'mTextElectricity'", TextView.class);
        target.mViewPowerTip = Utils.findRequiredView(source, R.id.viewPowerTip, "field 'mViewPowerTip'");
        // The socket buttons are bound both to activity fields and to handlers, like the AC power
        // button. Their debouncers are separate instances, so a tap on one socket button does not
        // suppress a tap on another.
        view = Utils.findRequiredView(source, R.id.buttonSocketPower, "field 'mButtonSocketPower' and method 'onButtonSocketPowerClicked'");
        target.mButtonSocketPower = Utils.castView(view, R.id.buttonSocketPower, "field 'mButtonSocketPower'", Button.class);
        viewButtonSocketPower = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonSocketPowerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonSocketTime, "field 'mButtonSocketTime' and method 'onButtonSocketTimeClicked'");
        target.mButtonSocketTime = Utils.castView(view, R.id.buttonSocketTime, "field 'mButtonSocketTime'", Button.class);
        viewButtonSocketTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonSocketTimeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonSocketDelayed, "field 'mButtonSocketDelayed' and method 'onButtonSocketDelayedClicked'");
        target.mButtonSocketDelayed = Utils.castView(view, R.id.buttonSocketDelayed, "field 'mButtonSocketDelayed'", Button.class);
        viewButtonSocketDelayed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonSocketDelayedClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonSocketData, "field 'mButtonSocketData' and method 'onButtonSocketDataClicked'");
        target.mButtonSocketData = Utils.castView(view, R.id.buttonSocketData, "field 'mButtonSocketData'", Button.class);
        viewButtonSocketData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonSocketDataClicked();
            }
        });
        // Must be a CardView or the cast fails. It is the last view stored in an activity field;
        // every view after it is bound only for clicks.
        target.mLayoutSocket = Utils.castView(Utils.findRequiredView(source, R.id.layoutSocket, "field 'mLayoutSocket'"), R.id.layoutSocket, "field 'mLayoutSocket'", CardView.class);
        // Here the description names only a method: the activity has no field for this button. The
        // view is reachable only through viewButtonSuperStrong, which exists so unbind() can
        // remove the listener.
        view = Utils.findRequiredView(source, R.id.buttonSuperStrong, "method 'onButtonSuperStrongClicked'");
        viewButtonSuperStrong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonSuperStrongClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonComfort, "method 'onButtonComfortClicked'");
        viewButtonComfort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonComfortClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonSleep, "method 'onButtonSleepClicked'");
        viewButtonSleep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonSleepClicked();
            }
        });
        // The AC More button ends the air-conditioner group. The TV and set-top-box buttons that
        // follow are handler-only as well, each with its own field here and no field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.buttonACMore, "method 'onButtonACMoreClicked'");
        viewButtonACMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonACMoreClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonTVPower, "method 'onButtonTVPowerClicked'");
        viewButtonTVPower = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonTVPowerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonTVOk, "method 'onButtonTVOkClicked'");
        viewButtonTVOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonTVOkClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonTVVolumeAdd, "method 'onButtonTVVolumeAddClicked'");
        viewButtonTVVolumeAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonTVVolumeAddClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonTVVolumeReduce, "method 'onButtonTVVolumeReduceClicked'");
        viewButtonTVVolumeReduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonTVVolumeReduceClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonTVMore, "method 'onButtonTVMoreClicked'");
        viewButtonTVMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonTVMoreClicked();
            }
        });
        // Lookup order matters only for errors: the first missing id in this sequence is the one
        // reported, and nothing after it is bound.
        view = Utils.findRequiredView(source, R.id.buttonSTBPower, "method 'onButtonSTBPowerClicked'");
        viewButtonSTBPower = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonSTBPowerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonSTBMute, "method 'onButtonSTBMuteClicked'");
        viewButtonSTBMute = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonSTBMuteClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonSTBChannelAdd, "method 'onButtonSTBChannelAddClicked'");
        viewButtonSTBChannelAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonSTBChannelAddClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonSTBChannelReduce, "method 'onButtonSTBChannelReduceClicked'");
        viewButtonSTBChannelReduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonSTBChannelReduceClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonSTBMore, "method 'onButtonSTBMoreClicked'");
        viewButtonSTBMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonSTBMoreClicked();
            }
        });
        // The last of the 24 clickable views. Once this listener is set, every View field of this
        // class is non-null, which unbind() assumes.
        view = Utils.findRequiredView(source, R.id.buttonCustomMore, "method 'onButtonCustomMoreClicked'");
        viewButtonCustomMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonCustomMoreClicked();
            }
        });
    }

    /**
     * Clears bindings in two stages. The 14 activity fields set in the constructor are nulled,
     * then each of the 24 stored views has its listener removed and its field cleared. After this
     * the views and the activity no longer refer to each other through this binding.
     */
    @Override
    public void unbind() {
        ActivityDeviceAirConditionerSocketSelectControlType target = this.target;
        // A second call finds target already null and throws, so callers must call unbind()
        // exactly once, after a successful construction.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so an exception later in this method still leaves the
        // binding marked as unbound.
        this.target = null;

        // Nulls only the fields the constructor assigned on the activity. The nine button fields
        // here point to the same views whose listeners are detached below.
        target.mButtonACPower = null;
        target.mButtonCustom1 = null;
        target.mButtonCustom2 = null;
        target.mButtonCustom3 = null;
        target.mButtonCustom4 = null;
        target.mTextTemp = null;
        target.mViewTempTip = null;
        target.mTextElectricity = null;
        target.mViewPowerTip = null;
        target.mButtonSocketPower = null;
        target.mButtonSocketTime = null;
        target.mButtonSocketDelayed = null;
        target.mButtonSocketData = null;
        target.mLayoutSocket = null;

        // Setting the listener to null removes the anonymous listener, and with it the captured
        // activity reference, from each view. A view that outlives the activity then cannot call a
        // handler on it.
        viewButtonACPower.setOnClickListener(null);
        viewButtonACPower = null;
        viewButtonCustom1.setOnClickListener(null);
        viewButtonCustom1 = null;
        viewButtonCustom2.setOnClickListener(null);
        viewButtonCustom2 = null;
        viewButtonCustom3.setOnClickListener(null);
        viewButtonCustom3 = null;
        viewButtonCustom4.setOnClickListener(null);
        viewButtonCustom4 = null;
        viewButtonSocketPower.setOnClickListener(null);
        viewButtonSocketPower = null;
        viewButtonSocketTime.setOnClickListener(null);
        viewButtonSocketTime = null;
        viewButtonSocketDelayed.setOnClickListener(null);
        viewButtonSocketDelayed = null;
        viewButtonSocketData.setOnClickListener(null);
        viewButtonSocketData = null;
        viewButtonSuperStrong.setOnClickListener(null);
        viewButtonSuperStrong = null;
        viewButtonComfort.setOnClickListener(null);
        viewButtonComfort = null;
        viewButtonSleep.setOnClickListener(null);
        viewButtonSleep = null;
        viewButtonACMore.setOnClickListener(null);
        viewButtonACMore = null;
        viewButtonTVPower.setOnClickListener(null);
        viewButtonTVPower = null;
        viewButtonTVOk.setOnClickListener(null);
        viewButtonTVOk = null;
        viewButtonTVVolumeAdd.setOnClickListener(null);
        viewButtonTVVolumeAdd = null;
        viewButtonTVVolumeReduce.setOnClickListener(null);
        viewButtonTVVolumeReduce = null;
        viewButtonTVMore.setOnClickListener(null);
        viewButtonTVMore = null;
        viewButtonSTBPower.setOnClickListener(null);
        viewButtonSTBPower = null;
        viewButtonSTBMute.setOnClickListener(null);
        viewButtonSTBMute = null;
        viewButtonSTBChannelAdd.setOnClickListener(null);
        viewButtonSTBChannelAdd = null;
        viewButtonSTBChannelReduce.setOnClickListener(null);
        viewButtonSTBChannelReduce = null;
        viewButtonSTBMore.setOnClickListener(null);
        viewButtonSTBMore = null;
        // Last pair of the detach sequence. Every View field assigned in the constructor is both
        // detached and nulled here, so none keeps a listener after unbind() returns.
        viewButtonCustomMore.setOnClickListener(null);
        viewButtonCustomMore = null;
    }
}

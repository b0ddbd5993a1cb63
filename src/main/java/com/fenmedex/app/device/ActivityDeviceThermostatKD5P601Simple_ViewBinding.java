/*
 * Puts the simple thermostat screen's views into the activity's fields and sends taps on five of
 * them to the activity's handler methods. The constructor finds each view by resource id in the
 * given root and casts it to the type its field expects. For each clickable view it also keeps the
 * found view in a field of this object, so unbind can later detach that listener. The activity and
 * this binding share state only through the activity's fields. unbind can run only once, after
 * which the activity holds no view references from here.
 */
package com.fenmedex.app.device;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import viewbind.ClickHandler;
import viewbind.ViewBindUtils;

public class ActivityDeviceThermostatKD5P601Simple_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. It is set to null by unbind, which is how a second unbind
     * call is caught.
     */
    public ActivityDeviceThermostatKD5P601Simple target;

    /**
     * Views that were given click listeners, kept so unbind can remove each one. All five are
     * non-null once the constructor returns, since a null lookup would already have failed at
     * setOnClickListener.
     */
    public View buttonReduceView;
    public View buttonPowerView;
    public View buttonAddView;
    public View buttonLockView;
    public View layoutAlarmMsgView;

    public ActivityDeviceThermostatKD5P601Simple_ViewBinding(ActivityDeviceThermostatKD5P601Simple target, View source) {
        this.target = target;

        // Display-only views are bound as fields with no listener, so unbind only has to null
        // them.
        target.mTextCurrentTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.text_current_temp, "field 'mTextCurrentTemp'"), R.id.text_current_temp, "field 'mTextCurrentTemp'", TextView.class);
        target.mImageLock = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.image_lock, "field 'mImageLock'"), R.id.image_lock, "field 'mImageLock'", ImageView.class);
        target.mTextTargetTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.text_target_temp, "field 'mTextTargetTemp'"), R.id.text_target_temp, "field 'mTextTargetTemp'", TextView.class);

        // One lookup serves both as the field value and as the click source. The description
        // string names both the field and the handler this view feeds.
        View linkA = ViewBindUtils.findRequiredView(source, R.id.button_reduce, "field 'mButtonReduce' and method 'onButtonReduceClicked'");
        target.mButtonReduce = ViewBindUtils.castView(linkA, R.id.button_reduce, "field 'mButtonReduce'", ImageButton.class);
        buttonReduceView = linkA;
        // The anonymous listener captures the activity, so the view keeps a reference back to it
        // until unbind clears the listener.
        linkA.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonReduceClicked();
            }
        });

        View linkB = ViewBindUtils.findRequiredView(source, R.id.button_power, "field 'mButtonPower' and method 'onButtonPowerClicked'");
        target.mButtonPower = ViewBindUtils.castView(linkB, R.id.button_power, "field 'mButtonPower'", ImageButton.class);
        buttonPowerView = linkB;
        linkB.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonPowerClicked();
            }
        });

        View linkC = ViewBindUtils.findRequiredView(source, R.id.button_add, "field 'mButtonAdd' and method 'onButtonAddClicked'");
        target.mButtonAdd = ViewBindUtils.castView(linkC, R.id.button_add, "field 'mButtonAdd'", ImageButton.class);
        buttonAddView = linkC;
        linkC.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonAddClicked();
            }
        });

        View linkD = ViewBindUtils.findRequiredView(source, R.id.button_lock, "field 'mButtonLock' and method 'onButtonLockClicked'");
        target.mButtonLock = ViewBindUtils.castView(linkD, R.id.button_lock, "field 'mButtonLock'", ImageButton.class);
        buttonLockView = linkD;
        linkD.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonLockClicked();
            }
        });

        // Ring image, floor-temperature text and layout, and message text are plain fields with no
        // click handling here.
        target.mImageRing = ViewBindUtils.castView(
            ViewBindUtils.findRequiredView(source, R.id.image_ring, "field 'mImageRing'"), R.id.image_ring, "field 'mImageRing'", ImageView.class);

        target.mTextFloorTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.text_floor_temp, "field 'mTextFloorTemp'"), R.id.text_floor_temp, "field 'mTextFloorTemp'", TextView.class);
        target.mLayoutFloorTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.layout_floor_temp, "field 'mLayoutFloorTemp'"), R.id.layout_floor_temp, "field 'mLayoutFloorTemp'", LinearLayout.class);
        target.mTextMsg = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.text_msg, "field 'mTextMsg'"), R.id.text_msg, "field 'mTextMsg'", TextView.class);

        // The alarm message layout is a LinearLayout made clickable here, and its taps go to
        // onLayoutAlarmMsgClicked.
        View linkE = ViewBindUtils.findRequiredView(source, R.id.layout_alarm_msg, "field 'mLayoutAlarmMsg' and method 'onLayoutAlarmMsgClicked'");
        target.mLayoutAlarmMsg = ViewBindUtils.castView(linkE, R.id.layout_alarm_msg, "field 'mLayoutAlarmMsg'", LinearLayout.class);
        layoutAlarmMsgView = linkE;
        linkE.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onLayoutAlarmMsgClicked();
            }
        });

    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing it, so the activity's fields can still be
        // reached. Clearing target first makes a repeat call hit the null check and throw, instead
        // of touching the views twice.
        ActivityDeviceThermostatKD5P601Simple cast = target;
        if(cast == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;

            // Nulls all twelve fields the constructor set, matching them one for one. A field
            // added to the constructor must also be cleared here.
            cast.mTextCurrentTemp = null;
            cast.mImageLock = null;
            cast.mTextTargetTemp = null;
            cast.mButtonReduce = null;
            cast.mButtonPower = null;
            cast.mButtonAdd = null;
            cast.mButtonLock = null;
            cast.mImageRing = null;
            cast.mTextFloorTemp = null;
            cast.mLayoutFloorTemp = null;
            cast.mTextMsg = null;
            cast.mLayoutAlarmMsg = null;

            // Removing each listener drops the view's captured reference to the activity. Only
            // then is the stored view released, since the view is needed to reach
            // setOnClickListener.
            buttonReduceView.setOnClickListener(null);
            buttonReduceView = null;
            buttonPowerView.setOnClickListener(null);
            buttonPowerView = null;
            buttonAddView.setOnClickListener(null);
            buttonAddView = null;
            buttonLockView.setOnClickListener(null);
            buttonLockView = null;
            layoutAlarmMsgView.setOnClickListener(null);
            layoutAlarmMsgView = null;

        }

    }
}

/*
 * Connects the TV remote layout to its screen. The constructor looks up every key of the remote
 * and stores fourteen of them on fields of the target, as image buttons or image views. It gives
 * all twenty-seven keys a click listener, and each listener calls one no-argument handler on the
 * target. Each view that gets a listener is also kept on this binding so that unbind can detach
 * the listeners and drop the references. Call unbind once, after construction.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import binding.ClickHandler;
import binding.ViewBindUtils;
import butterknife.Unbinder;

import com.fenmedex.uehome.R;

public class ActivityDeviceAirConditionerSocketTV_ViewBinding implements Unbinder {
    /**
     * Holds the screen until unbind and is null afterwards; that null is what makes a second
     * unbind throw.
     */
    public ActivityDeviceAirConditionerSocketTV target;

    /**
     * There is one field per view that got a click listener, including keys the target has no
     * field for. unbind uses these fields to detach the listeners.
     */
    public View viewBtnHome;

    public View viewBtnTop;

    public View viewBtnMute;

    public View viewBtnLeft;

    public View viewBtnOk;

    public View viewBtnRight;

    public View viewBtnBack;

    public View viewBtnBottom;

    public View viewBtnMenu;

    public View viewBtnChannelAdd;

    public View viewBtnChannelReduce;

    public View viewBtnPower;

    public View viewBtnVolumeAdd;

    public View viewBtnVolumeReduce;

    /**
     * The digit keys text1 through text0, plus textJump and textDelete further down, are held only
     * here, because the target never receives them as fields.
     */
    public View viewText1;

    public View viewText2;

    public View viewText3;

    public View viewText4;

    public View viewText5;

    public View viewText6;

    public View viewText7;

    public View viewText8;

    public View viewText9;

    public View viewText0;

    public View viewTextJump;

    public View viewTextDelete;

    /**
     * Kept only so its listener can be removed, like the text keys; the target has no field for
     * the signal-source key.
     */
    public View viewBtnSignalSource;

    public ActivityDeviceAirConditionerSocketTV_ViewBinding(final ActivityDeviceAirConditionerSocketTV target, View source) {
        this.target = target;

        // This local is reused for every lookup in turn. Each listener is set on whatever view it
        // holds at that moment, so moving a setOnClickListener call past the next assignment would
        // attach it to the wrong view.
        View view;
        // The description string names both the field and the handler, because this one lookup
        // serves both: the view is cast into a field and also given a listener.
        view = ViewBindUtils.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'onBtnHomeClicked'");
        target.btnHome = ViewBindUtils.castView(view, R.id.btnHome, "field 'btnHome'", ImageButton.class);
        viewBtnHome = view;
        // The listener ignores the clicked view and calls a handler that takes no arguments. Each
        // key has its own fixed handler.
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onBtnHomeClicked();
            }
        });
        // Top, left, OK, right and bottom are bound exactly like home; only the resource id, the
        // target field and the handler differ from block to block.
        view = ViewBindUtils.findRequiredView(source, R.id.btnTop, "field 'btnTop' and method 'onBtnTopClicked'");
        target.btnTop = ViewBindUtils.castView(view, R.id.btnTop, "field 'btnTop'", ImageButton.class);
        viewBtnTop = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onBtnTopClicked();
            }
        });
        // Blocks can be reordered without changing behaviour, because each one touches only its
        // own view, field and listener.
        view = ViewBindUtils.findRequiredView(source, R.id.btnMute, "field 'btnMute' and method 'onBtnMuteClicked'");
        target.btnMute = ViewBindUtils.castView(view, R.id.btnMute, "field 'btnMute'", ImageButton.class);
        viewBtnMute = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onBtnMuteClicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onBtnLeftClicked'");
        target.btnLeft = ViewBindUtils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageButton.class);
        viewBtnLeft = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onBtnLeftClicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onBtnOkClicked'");
        target.btnOk = ViewBindUtils.castView(view, R.id.btnOk, "field 'btnOk'", ImageButton.class);
        viewBtnOk = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onBtnOkClicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onBtnRightClicked'");
        target.btnRight = ViewBindUtils.castView(view, R.id.btnRight, "field 'btnRight'", ImageButton.class);
        viewBtnRight = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onBtnRightClicked();
            }
        });
        // Back and menu follow the same three steps as the other keyed blocks: look up the view,
        // cast and store it on the target, then remember it and attach a listener.
        view = ViewBindUtils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBtnBackClicked'");
        target.btnBack = ViewBindUtils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        viewBtnBack = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onBtnBackClicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.btnBottom, "field 'btnBottom' and method 'onBtnBottomClicked'");
        target.btnBottom = ViewBindUtils.castView(view, R.id.btnBottom, "field 'btnBottom'", ImageButton.class);
        viewBtnBottom = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onBtnBottomClicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.btnMenu, "field 'btnMenu' and method 'onBtnMenuClicked'");
        target.btnMenu = ViewBindUtils.castView(view, R.id.btnMenu, "field 'btnMenu'", ImageButton.class);
        viewBtnMenu = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onBtnMenuClicked();
            }
        });
        // Both channel keys are cast to ImageView, unlike the other keyed fields, which are cast
        // to ImageButton.
        view = ViewBindUtils.findRequiredView(source, R.id.btnChannelAdd, "field 'btnChannelAdd' and method 'onBtnChannelAddClicked'");
        target.btnChannelAdd = ViewBindUtils.castView(view, R.id.btnChannelAdd, "field 'btnChannelAdd'", ImageView.class);
        viewBtnChannelAdd = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onBtnChannelAddClicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.btnChannelReduce, "field 'btnChannelReduce' and method 'onBtnChannelReduceClicked'");
        target.btnChannelReduce = ViewBindUtils.castView(view, R.id.btnChannelReduce, "field 'btnChannelReduce'", ImageView.class);
        viewBtnChannelReduce = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onBtnChannelReduceClicked();
            }
        });
        // Power and the two volume keys go back to ImageButton casts, matching the navigation
        // keys.
        view = ViewBindUtils.findRequiredView(source, R.id.btnPower, "field 'btnPower' and method 'onBtnPowerClicked'");
        target.btnPower = ViewBindUtils.castView(view, R.id.btnPower, "field 'btnPower'", ImageButton.class);
        viewBtnPower = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onBtnPowerClicked();
            }
        });
        // The handler names follow the ids, so a press on btnVolumeAdd calls onBtnVolumeAddClicked
        // and nothing else.
        view = ViewBindUtils.findRequiredView(source, R.id.btnVolumeAdd, "field 'btnVolumeAdd' and method 'onBtnVolumeAddClicked'");
        target.btnVolumeAdd = ViewBindUtils.castView(view, R.id.btnVolumeAdd, "field 'btnVolumeAdd'", ImageButton.class);
        viewBtnVolumeAdd = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onBtnVolumeAddClicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.btnVolumeReduce, "field 'btnVolumeReduce' and method 'onBtnVolumeReduceClicked'");
        target.btnVolumeReduce = ViewBindUtils.castView(view, R.id.btnVolumeReduce, "field 'btnVolumeReduce'", ImageButton.class);
        viewBtnVolumeReduce = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onBtnVolumeReduceClicked();
            }
        });
        // From here on, each lookup carries only a method description. These views are clicked but
        // never cast or stored on the target, and setOnClickListener exists on every View, so
        // their layout type does not matter to this binding.
        view = ViewBindUtils.findRequiredView(source, R.id.text1, "method 'onText1Clicked'");
        viewText1 = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                // Each digit key has its own handler rather than one shared handler that takes the
                // digit: text1 calls onText1Clicked, and so on through text0.
                target.onText1Clicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.text2, "method 'onText2Clicked'");
        viewText2 = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onText2Clicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.text3, "method 'onText3Clicked'");
        viewText3 = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onText3Clicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.text4, "method 'onText4Clicked'");
        viewText4 = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onText4Clicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.text5, "method 'onText5Clicked'");
        viewText5 = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onText5Clicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.text6, "method 'onText6Clicked'");
        viewText6 = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onText6Clicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.text7, "method 'onText7Clicked'");
        viewText7 = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onText7Clicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.text8, "method 'onText8Clicked'");
        viewText8 = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onText8Clicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.text9, "method 'onText9Clicked'");
        viewText9 = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onText9Clicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.text0, "method 'onText0Clicked'");
        viewText0 = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onText0Clicked();
            }
        });
        // textJump and textDelete are bound like the digits; what they do is decided entirely by
        // the target's handlers.
        view = ViewBindUtils.findRequiredView(source, R.id.textJump, "method 'onTextJumpClicked'");
        viewTextJump = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onTextJumpClicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.textDelete, "method 'onTextDeleteClicked'");
        viewTextDelete = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onTextDeleteClicked();
            }
        });
        // The last key bound is a click-only view even though its id carries the btn prefix.
        view = ViewBindUtils.findRequiredView(source, R.id.btnSignalSource, "method 'onSignalSourceClicked'");
        viewBtnSignalSource = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onSignalSourceClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local first, so the check and the field clearing below still
        // work on it after this.target is nulled.
        ActivityDeviceAirConditionerSocketTV target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference before the fields means a second call fails at the check instead
        // of dereferencing view fields that are already null.
        this.target = null;

        // Only the fourteen keys stored as fields are cleared on the target; the thirteen
        // click-only views were never assigned to it.
        target.btnHome = null;
        target.btnTop = null;
        target.btnMute = null;
        target.btnLeft = null;
        target.btnOk = null;
        target.btnRight = null;
        target.btnBack = null;
        target.btnBottom = null;
        target.btnMenu = null;
        // The channel fields, typed as ImageView, are cleared the same way as the buttons.
        target.btnChannelAdd = null;
        target.btnChannelReduce = null;
        target.btnPower = null;
        target.btnVolumeAdd = null;
        target.btnVolumeReduce = null;

        // Each click listener is an anonymous class holding the final target parameter, so
        // removing the listeners releases the target from the views. Each view field is then
        // nulled.
        viewBtnHome.setOnClickListener(null);
        viewBtnHome = null;
        viewBtnTop.setOnClickListener(null);
        viewBtnTop = null;
        viewBtnMute.setOnClickListener(null);
        viewBtnMute = null;
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
        viewBtnRight.setOnClickListener(null);
        viewBtnRight = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnBottom.setOnClickListener(null);
        viewBtnBottom = null;
        viewBtnMenu.setOnClickListener(null);
        viewBtnMenu = null;
        viewBtnChannelAdd.setOnClickListener(null);
        viewBtnChannelAdd = null;
        viewBtnChannelReduce.setOnClickListener(null);
        viewBtnChannelReduce = null;
        viewBtnPower.setOnClickListener(null);
        viewBtnPower = null;
        viewBtnVolumeAdd.setOnClickListener(null);
        viewBtnVolumeAdd = null;
        viewBtnVolumeReduce.setOnClickListener(null);
        viewBtnVolumeReduce = null;
        // The click-only views still need their listeners removed, because those listeners also
        // reference the target.
        viewText1.setOnClickListener(null);
        viewText1 = null;
        viewText2.setOnClickListener(null);
        viewText2 = null;
        viewText3.setOnClickListener(null);
        viewText3 = null;
        viewText4.setOnClickListener(null);
        viewText4 = null;
        viewText5.setOnClickListener(null);
        viewText5 = null;
        viewText6.setOnClickListener(null);
        viewText6 = null;
        viewText7.setOnClickListener(null);
        viewText7 = null;
        viewText8.setOnClickListener(null);
        viewText8 = null;
        viewText9.setOnClickListener(null);
        viewText9 = null;
        viewText0.setOnClickListener(null);
        viewText0 = null;
        viewTextJump.setOnClickListener(null);
        viewTextJump = null;
        viewTextDelete.setOnClickListener(null);
        viewTextDelete = null;
        // This is the last of the twenty-seven removals. A key added to the constructor needs a
        // matching removal here, or its listener keeps a reference to the target after unbind.
        viewBtnSignalSource.setOnClickListener(null);
        viewBtnSignalSource = null;
    }
}

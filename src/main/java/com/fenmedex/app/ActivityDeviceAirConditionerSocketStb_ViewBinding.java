/*
 * Connects the set-top-box remote screen of ActivityDeviceAirConditionerSocketStb to its layout.
 * The constructor looks up 31 views in source by resource id. It stores 14 of them as ImageButton
 * fields on the target and gives every one a debounced click listener that calls the matching
 * handler method on the target. Each looked-up view is also kept in a view field here, because
 * unbind needs it to detach the listener, even for views the target has no field for. The
 * constructor must run once the layout holding all these ids exists, and unbind may run only once;
 * afterwards the target's button fields are null and no view forwards clicks to it.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityDeviceAirConditionerSocketStb_ViewBinding implements Unbinder {
    /**
     * Holds the bound screen until unbind; unbind sets it to null first, and that null is how a
     * second unbind call is detected and rejected.
     */
    public ActivityDeviceAirConditionerSocketStb target;

    /**
     * Views for the 14 ImageButtons the target also holds as fields; kept here so unbind can
     * remove their click listeners after it has nulled the target's own references.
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
     * Views for the 17 click targets the target has no field for (digits, jump, delete and the
     * five playback or paging buttons); these fields are the only reference kept to them, so
     * unbind depends on them to detach the listeners.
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
     * Last group of method-only views; like the digit views, only a click handler is wired for
     * them.
     */
    public View viewButtonPlayOrPause;

    public View viewButtonQuickRetreat;

    public View viewButtonFastForward;

    public View viewButtonPreviousPage;

    public View viewButtonNextPage;

    /**
     * Order is fixed per view: find it, optionally cast and assign it to the target, remember it,
     * then attach the listener. If any id is missing from source, or a btn view is not an
     * ImageButton, an IllegalStateException is thrown part way through and the binding object is
     * never returned.
     */
    public ActivityDeviceAirConditionerSocketStb_ViewBinding(ActivityDeviceAirConditionerSocketStb target, View source) {
        this.target = target;

        // One local reused for every lookup; each block overwrites it, so the view has to be
        // copied into its own field before the next block runs.
        View view;
        // The description string is only used in the exception message when no view with this id
        // exists under source, naming both the field and the handler that needed it.
        view = Utils.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'onBtnHomeClicked'");
        // castView checks the type and throws IllegalStateException if the layout puts a different
        // widget class under btnHome, so the layout and the target's field type must change
        // together.
        target.btnHome = Utils.castView(view, R.id.btnHome, "field 'btnHome'", ImageButton.class);
        // Saved before the listener is attached so unbind can reach the same instance later.
        viewBtnHome = view;
        // The debouncing listener swallows a second click that arrives before the first has been
        // handled, so a quick double tap on a remote key calls the handler once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the constructor's target parameter, not the
                // field, so clearing this.target alone would not stop clicks from reaching the
                // screen; unbind removes the listener for that reason.
                target.onBtnHomeClicked();
            }
        });
        // Same five steps as btnHome; each of the 14 btn blocks differs only in the id, the target
        // field and the handler it calls.
        view = Utils.findRequiredView(source, R.id.btnTop, "field 'btnTop' and method 'onBtnTopClicked'");
        target.btnTop = Utils.castView(view, R.id.btnTop, "field 'btnTop'", ImageButton.class);
        viewBtnTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnTopClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnMute, "field 'btnMute' and method 'onBtnMuteClicked'");
        target.btnMute = Utils.castView(view, R.id.btnMute, "field 'btnMute'", ImageButton.class);
        viewBtnMute = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnMuteClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onBtnLeftClicked'");
        target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageButton.class);
        viewBtnLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnLeftClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onBtnOkClicked'");
        target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", ImageButton.class);
        viewBtnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnOkClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onBtnRightClicked'");
        target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", ImageButton.class);
        viewBtnRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnRightClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBtnBackClicked'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBottom, "field 'btnBottom' and method 'onBtnBottomClicked'");
        target.btnBottom = Utils.castView(view, R.id.btnBottom, "field 'btnBottom'", ImageButton.class);
        viewBtnBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnBottomClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnMenu, "field 'btnMenu' and method 'onBtnMenuClicked'");
        target.btnMenu = Utils.castView(view, R.id.btnMenu, "field 'btnMenu'", ImageButton.class);
        viewBtnMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnMenuClicked();
            }
        });
        // Channel and volume keys come in add and reduce pairs, each with its own id and handler.
        view = Utils.findRequiredView(source, R.id.btnChannelAdd, "field 'btnChannelAdd' and method 'onBtnChannelAddClicked'");
        target.btnChannelAdd = Utils.castView(view, R.id.btnChannelAdd, "field 'btnChannelAdd'", ImageButton.class);
        viewBtnChannelAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnChannelAddClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnChannelReduce, "field 'btnChannelReduce' and method 'onBtnChannelReduceClicked'");
        target.btnChannelReduce = Utils.castView(view, R.id.btnChannelReduce, "field 'btnChannelReduce'", ImageButton.class);
        viewBtnChannelReduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnChannelReduceClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPower, "field 'btnPower' and method 'onBtnPowerClicked'");
        target.btnPower = Utils.castView(view, R.id.btnPower, "field 'btnPower'", ImageButton.class);
        viewBtnPower = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnPowerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnVolumeAdd, "field 'btnVolumeAdd' and method 'onBtnVolumeAddClicked'");
        target.btnVolumeAdd = Utils.castView(view, R.id.btnVolumeAdd, "field 'btnVolumeAdd'", ImageButton.class);
        viewBtnVolumeAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnVolumeAddClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnVolumeReduce, "field 'btnVolumeReduce' and method 'onBtnVolumeReduceClicked'");
        target.btnVolumeReduce = Utils.castView(view, R.id.btnVolumeReduce, "field 'btnVolumeReduce'", ImageButton.class);
        viewBtnVolumeReduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnVolumeReduceClicked();
            }
        });

        // From here on the description names only the method: these views are looked up and
        // listened to, but nothing is assigned on the target, so their widget type is not checked.
        view = Utils.findRequiredView(source, R.id.text1, "method 'onMText1Clicked'");
        viewText1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMText1Clicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.text2, "method 'onMText2Clicked'");
        viewText2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMText2Clicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.text3, "method 'onMText3Clicked'");
        viewText3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMText3Clicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.text4, "method 'onMText4Clicked'");
        viewText4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMText4Clicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.text5, "method 'onMText5Clicked'");
        viewText5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMText5Clicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.text6, "method 'onMText6Clicked'");
        viewText6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMText6Clicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.text7, "method 'onMText7Clicked'");
        viewText7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMText7Clicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.text8, "method 'onMText8Clicked'");
        viewText8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMText8Clicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.text9, "method 'onMText9Clicked'");
        viewText9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMText9Clicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.text0, "method 'onMText0Clicked'");
        viewText0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMText0Clicked();
            }
        });

        // Jump and delete follow the digit keys and use the same method-only binding.
        view = Utils.findRequiredView(source, R.id.textJump, "method 'onMTextJumpClicked'");
        viewTextJump = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMTextJumpClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.textDelete, "method 'onMTextDeleteClicked'");
        viewTextDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMTextDeleteClicked();
            }
        });

        // Playback and paging controls use ids prefixed with button but are bound the same
        // method-only way as the text views.
        view = Utils.findRequiredView(source, R.id.buttonPlayOrPause, "method 'onButtonPlayOrPauseClicked'");
        viewButtonPlayOrPause = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonPlayOrPauseClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.buttonQuickRetreat, "method 'onButtonQuickRetreatClicked'");
        viewButtonQuickRetreat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonQuickRetreatClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.buttonFastForward, "method 'onButtonFastForwardClicked'");
        viewButtonFastForward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonFastForwardClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.buttonPreviousPage, "method 'onButtonPreviousPageClicked'");
        viewButtonPreviousPage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonPreviousPageClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.buttonNextPage, "method 'onButtonNextPageClicked'");
        viewButtonNextPage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonNextPageClicked();
            }
        });
    }

    /**
     * Undoes the constructor: clears the target's fields, then detaches every listener and drops
     * every stored view.
     */
    @Override
    public void unbind() {
        // Read into a local so the fields can still be cleared after this.target is set to null.
        ActivityDeviceAirConditionerSocketStb target = this.target;
        // A second unbind finds the field already null and fails here instead of touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work so that even a partly finished unbind cannot be run again.
        this.target = null;

        // Only the 14 btn fields exist on the target; the 17 method-only views were never assigned
        // there, so there is nothing of theirs to null on the target.
        target.btnHome = null;
        target.btnTop = null;
        target.btnMute = null;
        target.btnLeft = null;
        target.btnOk = null;
        target.btnRight = null;
        target.btnBack = null;
        target.btnBottom = null;
        target.btnMenu = null;
        target.btnChannelAdd = null;
        target.btnChannelReduce = null;
        target.btnPower = null;
        target.btnVolumeAdd = null;
        target.btnVolumeReduce = null;

        // Each listener is removed before the reference is dropped; once the view field is null
        // there is no way left to reach that view and detach it.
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
        // The digit, jump, delete and playback views are released in the same order they were
        // bound.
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
        viewButtonPlayOrPause.setOnClickListener(null);
        viewButtonPlayOrPause = null;
        viewButtonQuickRetreat.setOnClickListener(null);
        viewButtonQuickRetreat = null;
        viewButtonFastForward.setOnClickListener(null);
        viewButtonFastForward = null;
        viewButtonPreviousPage.setOnClickListener(null);
        viewButtonPreviousPage = null;
        // After this last pair every field of this object is null, and the screen is no longer
        // reachable from any bound view.
        viewButtonNextPage.setOnClickListener(null);
        viewButtonNextPage = null;
    }
}

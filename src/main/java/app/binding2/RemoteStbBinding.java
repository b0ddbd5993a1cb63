/*
 * Holds final references to the views of the set-top-box remote screen: nineteen image buttons,
 * ten numbered text views, delete and jump text views, and a toolbar. The constructor assigns each
 * reference once from views that the caller has already found, so this class does no lookup of its
 * own. No getter exposes the root, and every other field is public and cannot be reassigned.
 */
package app.binding2;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the set-top-box remote screen.
 */
public final class RemoteStbBinding {

    /**
     * Private, and no accessor for it is declared here, so holders of a binding cannot reach the
     * root through it.
     */
    private final LinearLayout rootView;
    public final ImageButton btnBack;
    public final ImageButton btnBottom;
    public final ImageButton btnChannelAdd;
    public final ImageButton btnChannelReduce;
    public final ImageButton btnHome;
    public final ImageButton btnLeft;
    public final ImageButton btnMenu;
    public final ImageButton btnMute;
    public final ImageButton btnOk;
    public final ImageButton btnPower;
    public final ImageButton btnRight;
    public final ImageButton btnTop;
    public final ImageButton btnVolumeAdd;
    public final ImageButton btnVolumeReduce;
    public final ImageButton buttonFastForward;
    public final ImageButton buttonNextPage;
    public final ImageButton buttonPlayOrPause;
    public final ImageButton buttonPreviousPage;
    public final ImageButton buttonQuickRetreat;
    /**
     * The ten digit views are separate fields, text0 to text9, rather than an array, so code that
     * picks one by digit has to name each field explicitly.
     */
    public final TextView text0;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final TextView text7;
    public final TextView text8;
    public final TextView text9;
    public final TextView textDelete;
    public final TextView textJump;
    public final MaterialToolbar toolbar;

    /**
     * The parameters follow the field order. The 32 views use only three types, so swapping two
     * arguments of the same type still compiles and binds the wrong key.
     */
    public RemoteStbBinding(LinearLayout rootView, ImageButton btnBack, ImageButton btnBottom, ImageButton btnChannelAdd, ImageButton btnChannelReduce, ImageButton btnHome, ImageButton btnLeft, ImageButton btnMenu, ImageButton btnMute, ImageButton btnOk, ImageButton btnPower, ImageButton btnRight, ImageButton btnTop, ImageButton btnVolumeAdd, ImageButton btnVolumeReduce, ImageButton buttonFastForward, ImageButton buttonNextPage, ImageButton buttonPlayOrPause, ImageButton buttonPreviousPage, ImageButton buttonQuickRetreat, TextView text0, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, TextView text7, TextView text8, TextView text9, TextView textDelete, TextView textJump, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnBottom = btnBottom;
        this.btnChannelAdd = btnChannelAdd;
        this.btnChannelReduce = btnChannelReduce;
        this.btnHome = btnHome;
        this.btnLeft = btnLeft;
        this.btnMenu = btnMenu;
        this.btnMute = btnMute;
        this.btnOk = btnOk;
        this.btnPower = btnPower;
        this.btnRight = btnRight;
        this.btnTop = btnTop;
        this.btnVolumeAdd = btnVolumeAdd;
        this.btnVolumeReduce = btnVolumeReduce;
        this.buttonFastForward = buttonFastForward;
        this.buttonNextPage = buttonNextPage;
        this.buttonPlayOrPause = buttonPlayOrPause;
        this.buttonPreviousPage = buttonPreviousPage;
        this.buttonQuickRetreat = buttonQuickRetreat;
        this.text0 = text0;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.textDelete = textDelete;
        this.textJump = textJump;
        this.toolbar = toolbar;
    }
}

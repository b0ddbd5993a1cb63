/*
 * Holds the views of the smart door parameter screen: five switches, three text views and a
 * toolbar. They are public final fields, set once in the constructor, and the root layout is kept
 * private.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the smart door sub-device parameter screen.
 */
public final class SubSmartDoorSetParamBinding {

    private final LinearLayout rootView;
    public final SwitchCompat switchIn;
    public final SwitchCompat switchInductionIn;
    public final SwitchCompat switchInductionOut;
    public final SwitchCompat switchOut;
    public final SwitchCompat switchSmartManual;
    public final TextView textCancel;
    public final TextView textComplete;
    public final TextView textTitle;
    public final MaterialToolbar toolbar;

    /**
     * Each view is stored as given, with no lookup or null check, so the caller must pass views it
     * has already found in the layout.
     */
    public SubSmartDoorSetParamBinding(LinearLayout rootView, SwitchCompat switchIn, SwitchCompat switchInductionIn, SwitchCompat switchInductionOut, SwitchCompat switchOut, SwitchCompat switchSmartManual, TextView textCancel, TextView textComplete, TextView textTitle, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.switchIn = switchIn;
        this.switchInductionIn = switchInductionIn;
        this.switchInductionOut = switchInductionOut;
        this.switchOut = switchOut;
        this.switchSmartManual = switchSmartManual;
        this.textCancel = textCancel;
        this.textComplete = textComplete;
        this.textTitle = textTitle;
        this.toolbar = toolbar;
    }
}

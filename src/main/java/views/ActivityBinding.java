/*
 * Holds the views of the peak and valley price switch screen, each set once by the constructor,
 * and returns the root layout from getRoot for the screen to show.
 */
package views;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the peak and valley price switch screen.
 */
public final class ActivityBinding {

    private final LinearLayout rootView;
    public final SwitchCompat switchCompat;
    public final TextView textMsgNoETips;
    public final TextView textSavePrice;
    public final MaterialToolbar toolbar;

    /**
     * Takes the views in field order and keeps them as given, without null checks.
     */
    public ActivityBinding(LinearLayout rootView, SwitchCompat switchCompat, TextView textMsgNoETips, TextView textSavePrice, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.switchCompat = switchCompat;
        this.textMsgNoETips = textMsgNoETips;
        this.textSavePrice = textSavePrice;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

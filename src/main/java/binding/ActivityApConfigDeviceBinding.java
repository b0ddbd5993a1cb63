/*
 * Gathers the views of the hotspot configuration progress screen into one object built from views
 * that already exist, so the screen reaches each view through a field and not through a lookup.
 */
package binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the hotspot configuration progress screen.
 */
public final class ActivityApConfigDeviceBinding {

    /**
     * Private, unlike the other views; callers reach it only through getRootLayout, not through a
     * getRoot method as the other bindings here name it.
     */
    private final LinearLayout rootView;
    public final Button buttonStop;
    public final ImageView imageLedQuick;
    public final ImageView imageLedSlow;
    /**
     * The six ring images are separate fields numbered 0 to 5, not an array, so each ring has to
     * be named on its own.
     */
    public final ImageView imageRing0;
    public final ImageView imageRing1;
    public final ImageView imageRing2;
    public final ImageView imageRing3;
    public final ImageView imageRing4;
    public final ImageView imageRing5;
    public final TextView text1;
    public final TextView text2;
    public final TextView textCountDown;
    public final MaterialToolbar toolbar;

    /**
     * The arguments are positional and many share a type, so swapping two ImageView or TextView
     * arguments still compiles but wires the wrong view; keep the order matched to the field list.
     */
    public ActivityApConfigDeviceBinding(LinearLayout rootView, Button buttonStop, ImageView imageLedQuick, ImageView imageLedSlow, ImageView imageRing0, ImageView imageRing1, ImageView imageRing2, ImageView imageRing3, ImageView imageRing4, ImageView imageRing5, TextView text1, TextView text2, TextView textCountDown, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonStop = buttonStop;
        this.imageLedQuick = imageLedQuick;
        this.imageLedSlow = imageLedSlow;
        this.imageRing0 = imageRing0;
        this.imageRing1 = imageRing1;
        this.imageRing2 = imageRing2;
        this.imageRing3 = imageRing3;
        this.imageRing4 = imageRing4;
        this.imageRing5 = imageRing5;
        this.text1 = text1;
        this.text2 = text2;
        this.textCountDown = textCountDown;
        this.toolbar = toolbar;
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }
}

package bindings;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the timer list screens (thermostat, KD5P602 and timer V2), which share one set of views.
 */
public final class TimerBinding {

    /**
     * Which of the layouts built this binding, as its caller numbered them.
     */
    public final int variant;
    private final LinearLayout rootView;
    public final Button buttonCancel;
    public final Button buttonOk;
    public final ImageButton imageButtonAdd;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public TimerBinding(LinearLayout rootView, Button buttonCancel, Button buttonOk, ImageButton imageButtonAdd, RecyclerView recyclerView, MaterialToolbar toolbar, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonOk = buttonOk;
        this.imageButtonAdd = imageButtonAdd;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
